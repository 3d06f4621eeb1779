/*
 * Shows the details of one refund or return request and lets the user act on it, depending on the
 * request's status. The screen is opened with a return serial number, an isHistory flag and a type
 * extra (1 refund, 2 return), and it asks the presenter for the detail on creation and on every
 * onResume. When the presenter answers through queryReturnDetail, the response is stored in
 * fields, and initDetail then fills in the texts, chooses buttons per status and may start a
 * send-back countdown; initGoods then draws the goods row. Return reasons come from SPUtil or the
 * presenter, and whichever of the reasons or the detail arrives last fills in the reason text.
 * Cancelling, whether by the user or by an expired countdown, goes through cancleRefund, and the
 * presenter's cancelRefund callback reloads the detail.
 */
package com.mireno.activity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityOrderReturnDetailBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.entity.ExchangeGoodsReturnShip;
import com.mireno.activity.ui.entity.OrderReturnItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsDetailBean;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.entity.ReturnInfoBean;
import com.mireno.activity.ui.iView.IOrderDrawbackDetailView;
import com.mireno.activity.ui.presenter.OrderDrawbackDetailPresenter;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderStatusUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderReturnDetailActivity extends BaseActivity<ActivityOrderReturnDetailBinding, OrderDrawbackDetailPresenter> implements IOrderDrawbackDetailView, View.OnClickListener {

    /**
     * Serial number of the return request, read from the intent extras and sent with every detail
     * query.
     */
    private String returnSn = "";
    /**
     * Read from the "isHistory" extra with a default of 0, and passed to the presenter as a string
     * on each query.
     */
    private int isHistory;
    private int applyForReturnType = 1;  // 退款类型  1 退款  2退货
    /**
     * Reason list used to turn the detail's reason code into text. It starts empty and is never
     * left null by initView, and getReturnReasonInfo refills this same list instance.
     */
    private List<ReturnGoodsReason> returnGoodsReasons = new ArrayList<>();
    /**
     * Last detail from the presenter. cancleRefund, the copy actions and initGoods read it, so
     * they depend on queryReturnDetail having run first.
     */
    private ReturnGoodsDetailBean returnGoodsDetailBean = null;
    /**
     * Receiver name, phone and address for sending goods back, shown in the return branches that
     * display the address group and copied by tv_copy.
     */
    private ReturnInfoBean returnInfo;
    /**
     * Courier list from the last response, searched by getCompanyName. It is only replaced when a
     * response carries a non-null list.
     */
    private List<ExchangeGoodsReturnShip> returnShips = new ArrayList<>();
    /**
     * Only one send-back countdown exists at a time. Any old one is cancelled before a new one is
     * created, and it is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private OrderReturnItemsBean orderGoodsInfo;
    /**
     * Resolved courier name in the waiting-for-confirmation state, kept so the copy action can add
     * it to the clipboard text.
     */
    private String expressCompany = "";

    @Override
    protected OrderDrawbackDetailPresenter setupPresenter() {
        return new OrderDrawbackDetailPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        Intent intent = getIntent();
        isHistory = intent.getIntExtra("isHistory", 0);
        Bundle bundle = intent.getExtras();
        // The extra is read with getInt, so a missing "type" gives 0, which overwrites the field
        // default of 1 and takes the else branches below.
        applyForReturnType = bundle.getInt("type");
        returnSn = bundle.getString("returnSn");
        // Cached reasons are kept under a different SPUtil key for refunds and for returns.
        if (applyForReturnType == 1) {
            returnGoodsReasons = SPUtil.getList("returnMoneyReason", ReturnGoodsReason.class);
        } else {
            returnGoodsReasons = SPUtil.getList("returnGoodsReason", ReturnGoodsReason.class);
        }
        if (returnGoodsReasons == null) {
            returnGoodsReasons = new ArrayList<>();
        }
        // Only an empty cache triggers a server fetch. The result arrives in getReturnReasonInfo,
        // possibly after the detail.
        if (returnGoodsReasons.size() <= 0) {
            presenter.getReturnReasonInfo(getReturnType());
        }
        update();
        // The reload button on the no-data view simply repeats the detail query.
        binding.llNodata.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    /**
     * Maps the screen type to the value the presenter's reason query expects, inverted: 1 gives 2,
     * and any other type gives 1.
     */
    private int getReturnType() {
        if (applyForReturnType == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    private void update() {
        presenter.queryReturnDetail(String.valueOf(isHistory), returnSn);
    }

    /**
     * Guard against opening the add-express screen twice. AddExpressClick clears it, and onResume
     * sets it back when the user returns.
     */
    private boolean isClick = true;

    /**
     * Re-queries on every resume, so coming back from another screen shows the latest status.
     * Together with initView, the first display queries twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isClick = true;
        update();
    }

    /**
     * Draws the goods row from orderGoodsInfo, which initDetail sets just before this is called.
     * It reads returnGoodsDetailBean for the item count.
     */
    private void initGoods() {
        if (orderGoodsInfo != null) {
            //加载图片
            String imageUrl = orderGoodsInfo.getPicPath();
            // A square thumbnail one quarter of the screen width, e.g. 1080 px wide gives 270×270,
            // and the image URL is asked for at that same size.
            int size = ScreenUtils.getScreenWidth() / 4;
            binding.lvGroup.lyGoods.ivGoodsIcon.getLayoutParams().width = size;
            binding.lvGroup.lyGoods.ivGoodsIcon.getLayoutParams().height = size;
            imageUrl = ImageUrlUtil.getImageUrl(imageUrl, size, size);
            GlideUtil.loadImage(binding.lvGroup.lyGoods.ivGoodsIcon, imageUrl, GlideUtil.HolderType.SQUARE_IMAGE);
            // Unit price is the paid total divided by the quantity, rounded to 3 places by
            // NumberUtil.div, e.g. payment 90 and num 3 show 30.
            binding.lvGroup.lyGoods.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(orderGoodsInfo.getPayment()), Double.valueOf(orderGoodsInfo.getNum()), 3)));
            //商品名称为必须显示
            binding.lvGroup.lyGoods.tvOrderItemGoodName.setVisibility(View.VISIBLE);
            binding.lvGroup.lyGoods.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderGoodsInfo.getBrandName(), orderGoodsInfo.getTitle()));
            binding.lvGroup.lyGoods.tvDesc.setText(orderGoodsInfo.getSkuPropertiesName());
            //商品金额
            binding.lvGroup.lyGoods.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
            // The count shown is the returned item count from the detail, not the order line's num
            // used for the price.
            binding.lvGroup.lyGoods.tvOrderItemTotalNumber.setText("x" + returnGoodsDetailBean.getItemNum());
            //处理活动标签
            //满赠
            if (!TextUtils.isEmpty(orderGoodsInfo.getPromotionType()) && orderGoodsInfo.getPromotionType().equals("fullToFree")) {
                binding.lvGroup.lyGoods.fullFree.setVisibility(View.VISIBLE);
                // The free-item badge shows the promotion count through the format, e.g. a count
                // of 2 yields "免x2".
                binding.lvGroup.lyGoods.fullFree.setText(String.format("免x%d", orderGoodsInfo.getPromotionNum()));
            }
            //抽奖
            if (!TextUtils.isEmpty(orderGoodsInfo.getPromotionType()) && orderGoodsInfo.getPromotionType().equals("luckDrawgGive")) {
                binding.lvGroup.lyGoods.prize.setVisibility(View.VISIBLE);
            }
            //新人赠品
            if (!TextUtils.isEmpty(orderGoodsInfo.getPromotionType()) && orderGoodsInfo.getPromotionType().equals("newUserGive")) {
                binding.lvGroup.lyGoods.prize.setVisibility(View.VISIBLE);
                binding.lvGroup.lyGoods.prize.setText(getResources().getString(R.string.text_prizes_newuser));
            }
        }
    }

    /**
     * 退货退款详情
     *
     * @param returnDetailResponse
     */
    private void initDetail(ReturnGoodsDetailBean returnDetailResponse) {
        // With a null detail no fields are filled, but the refund-number copy button below is
        // still shown and wired.
        if (returnDetailResponse != null) {
            orderGoodsInfo = returnDetailResponse.getOrderInfo();
            // Type 1 uses the refund wording and type 2 the return wording. Any other type keeps
            // whatever the layout had.
            if (applyForReturnType == 1) {
                binding.lvGroup.logistName.setText(getString(R.string.return_money_msg));
                binding.lvGroup.tvReason.setText(getResources().getString(R.string.return_money_detail));
            } else if (applyForReturnType == 2) {
                binding.lvGroup.logistName.setText(getString(R.string.return_goods_msg));
                binding.lvGroup.tvReason.setText(getResources().getString(R.string.return_goods_detail));
            }
            binding.lvGroup.tvTotalMoney.setText(NumberUtil.formatMoney(returnDetailResponse.getTotalFee()));
            binding.lvGroup.tvSnDetail.setText(returnDetailResponse.getRefundId());
            binding.tvCopy.setVisibility(View.VISIBLE);
            binding.lvGroup.tvTimeDetail.setText(returnDetailResponse.getCreated());
            binding.lvGroup.tvStyleDetail.setText(OrderStatusUtil.getReturnType(returnDetailResponse.getRefundMode()));
            // Runs here because the reasons may already be loaded. If they arrive later,
            // getReturnReasonInfo calls it again.
            updateReason();
            // The button layout depends on the type: type 1 goes to the refund switch and any
            // other value to the return switch.
            if (applyForReturnType == 1) {
                initReturnMoneyButtons(returnDetailResponse);
            } else {
                initReturnGoodsButtons(returnDetailResponse);
            }
        }
        binding.lvGroup.tvCopy1.setVisibility(View.VISIBLE);
        binding.lvGroup.tvCopy1.setOnClickListener(this);
    }

    /**
     * 退款按钮
     *
     * @param detailBean
     */
    private void initReturnMoneyButtons(ReturnGoodsDetailBean detailBean) {
        binding.groupTips.setVisibility(View.GONE);
        binding.groupAdress.setVisibility(View.GONE);
        binding.groupExpress.setVisibility(View.GONE);
        binding.tvOrderDetailDeleteButton.setVisibility(View.GONE);
        String status = detailBean.getStatus();
        switch (status) {
            case "WAIT_SELLER_AGREE":  //等待商家同意
            case "WAIT_CS_AGREE":  //等待客服同意
                binding.tvOrderDetailLeftButton.setVisibility(View.VISIBLE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailLeftButton.setText(getString(R.string.cancle_request));
                binding.tvActivityTitle.setText(getString(R.string.return_status_waitting));
                binding.groupTips.setVisibility(View.VISIBLE);
                binding.tvDetailTitle.setText(getString(R.string.return_money_tip_watting));
                // Builds a two-colour "last time / zero" span into the desc view, then the next
                // line replaces the text with an empty string.
                SpanUtils.with(binding.tvDetailDesc)
                        .append(getString(R.string.last_time)).setForegroundColor(getResources().getColor(R.color.e333333))
                        .append(getString(R.string.time_zero)).setForegroundColor(getResources().getColor(R.color.ff6a6a))
                        .create();
                binding.tvDetailDesc.setText("");
                binding.tvOrderDetailLeftButton.setOnClickListener(new CancleClick());
                break;
            case "SELLER_REFUSE_BUYER":  //商家拒绝   退款被驳回
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.VISIBLE);
                binding.tvActivityTitle.setText(getString(R.string.return_status_failure));
                binding.tvDetailTitle.setText(getString(R.string.return_failure_reason));
                // A blank refuse message from the merchant falls back to a fixed customer-service
                // tip.
                binding.tvDetailDesc.setText(StringUtils.isEmpty(detailBean.getRefuseMessage()) ?
                        getString(R.string.return_failure_tip_kf) : detailBean.getRefuseMessage());
                binding.tvOrderDetailRightButton.setText(getString(R.string.i_know));
                binding.tvOrderDetailRightButton.setOnClickListener(new IKnowClick());
                break;
            case "CS_REFUSE_BUYER":    //客服拒绝   客服驳回
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.VISIBLE);
                binding.tvActivityTitle.setText(getString(R.string.return_status_failure_sh));
                binding.tvDetailTitle.setText(getString(R.string.return_failure_reason_sh));
                binding.tvDetailDesc.setText(getString(R.string.return_failure_tip_kf_sh));
                binding.tvOrderDetailRightButton.setText(getString(R.string.i_know));
                binding.tvOrderDetailRightButton.setOnClickListener(new IKnowClick());
                break;
            case "SUCCESS":   //成功  退款完成
                binding.tvActivityTitle.setText(getString(R.string.return_money_success));
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvOrderDetailDeleteButton.setVisibility(View.GONE);
                binding.tvDetailTitle.setText(getString(R.string.return_money_success_time));
                // For a finished refund the detail's modified time is shown as the completion
                // time.
                binding.tvDetailDesc.setText(detailBean.getModified());
                break;
            case "CLOSED":  //关闭
                binding.tvActivityTitle.setText(getString(R.string.return_status_close));
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvDetailTitle.setText(getString(R.string.return_close_tip_money));
                binding.tvDetailDesc.setText(getString(R.string.return_close_tip_kf));
                binding.tvOrderDetailDeleteButton.setVisibility(View.GONE);
                break;
            case "SELLER_AGREE_REFUND":  //商家同意退款
                binding.tvActivityTitle.setText(getString(R.string.return_status_success));
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvDetailTitle.setText(getString(R.string.return_money_progress));
                binding.tvDetailDesc.setText(getString(R.string.return_success_tip));
                break;
        }
    }

    /**
     * 退货  按钮
     *
     * @param returnDetailResponse
     */
    private void initReturnGoodsButtons(ReturnGoodsDetailBean returnDetailResponse) {
        binding.groupTips.setVisibility(View.GONE);
        binding.groupAdress.setVisibility(View.GONE);
        binding.groupExpress.setVisibility(View.GONE);
        binding.tvOrderDetailDeleteButton.setVisibility(View.GONE);
        String status = returnDetailResponse.getStatus();
        switch (status) {
            case "WAIT_SELLER_AGREE":  //等待商家同意   退货申请提交中
            case "WAIT_CS_AGREE":  //等待客服同意   退货申请提交中
                binding.tvOrderDetailLeftButton.setVisibility(View.VISIBLE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvOrderDetailLeftButton.setText(getString(R.string.cancel_return_goods));
                binding.tvActivityTitle.setText(getString(R.string.return_status_waitting));
                binding.tvDetailTitle.setText(getString(R.string.return_goods_tip_waitting));
                binding.tvDetailDesc.setText("");
                binding.tvOrderDetailLeftButton.setOnClickListener(new CancleClick());
                break;
            case "SELLER_REFUSE_BUYER":  //商家拒绝
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.VISIBLE);
                binding.tvOrderDetailRightButton.setText(getString(R.string.return_kf));
                binding.tvActivityTitle.setText(getString(R.string.return_status_confirm_failure));
                binding.tvDetailTitle.setText(getString(R.string.return_status_confirm_failure));
                binding.tvDetailDesc.setText(getString(R.string.return_confirm_failure_tip_kf));
                binding.tvOrderDetailRightButton.setOnClickListener(new KFClick());
                break;
            case "CS_REFUSE_BUYER":    //客服拒绝   客服驳回
            case "SELLER_REFUSE_BUYER_RETURN_GOODS":
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.VISIBLE);
                binding.tvActivityTitle.setText(getString(R.string.return_status_failure_sh));
                binding.tvDetailTitle.setText(getString(R.string.return_failure_reason_sh));
                binding.tvDetailDesc.setText(getString(R.string.return_failure_tip_kf_sh));
                binding.tvOrderDetailRightButton.setText(getString(R.string.i_know));
                binding.tvOrderDetailRightButton.setOnClickListener(new IKnowClick());
                break;
            case "SUCCESS":   //成功  退货完成
                binding.tvActivityTitle.setText(getString(R.string.return_goods_success));
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvDetailTitle.setText(getString(R.string.return_goods_success_time));
                binding.tvDetailDesc.setText(returnDetailResponse.getModified());
                break;
            case "CLOSED":  //关闭
                binding.tvActivityTitle.setText(getString(R.string.return_status_close));
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvDetailTitle.setText(getString(R.string.return_close_tip_goods));
                binding.tvDetailDesc.setText(getString(R.string.return_goods_close_tip_kf));
                break;
            case "WAIT_SELLER_CONFIRM_GOODS":  //等待商家确认收货
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvActivityTitle.setText(getString(R.string.return_status_waitting_confirm));
                binding.tvDetailTitle.setText(getString(R.string.return_goods_isSend));
                binding.tvDetailDesc.setText(getString(R.string.return_watting_confirm_tip));
                binding.tvTitleAdress.setText(getString(R.string.express_message));
                binding.groupAdress.setVisibility(View.VISIBLE);
                // These lines read returnInfo without a null check, so this state relies on the
                // response including return info.
                binding.tvOrderDetailConsigee.setText(returnInfo.getManagerId());
                binding.tvOrderDetailConsigneePhone.setText(returnInfo.getTelephone());
                binding.tvOrderDetailAdressLbl.setText(getString(R.string.shipping_address, returnInfo.getReturnGoodsAddress()));
                binding.groupExpress.setVisibility(View.VISIBLE);
                // The express number comes from the detail. The courier name is looked up by code,
                // with a generic label when the code is empty or unknown.
                binding.tvExpressNo.setText(getString(R.string.consignee_express_no_s, returnDetailResponse.getExpressNo()));
                String company = getString(R.string.express_company_etc);
                if (!StringUtils.isEmpty(returnDetailResponse.getCompanyCode())) {
                    company = getCompanyName(returnDetailResponse.getCompanyCode());
                    expressCompany = company;
                } else {
                    expressCompany = getString(R.string.express_company_etc);
                }
                binding.tvExpressCompany.setText(getString(R.string.consignee_express_company_s, company));
                break;
            // The user still has to send the goods back: they can cancel or add an express number,
            // and a countdown shows the time left.
            case "WAIT_BUYER_RETURN_GOODS":  //等待买家寄出退货
                binding.tvOrderDetailLeftButton.setVisibility(View.VISIBLE);
                binding.tvOrderDetailRightButton.setVisibility(View.VISIBLE);
                binding.tvOrderDetailLeftButton.setText(getString(R.string.cancel_return_goods));
                binding.tvOrderDetailRightButton.setText(getString(R.string.add_express_no));
                binding.tvOrderDetailLeftButton.setOnClickListener(new CancleClick());
                binding.tvOrderDetailRightButton.setOnClickListener(new AddExpressClick());
                binding.tvActivityTitle.setText(getString(R.string.return_status_wait_goods));
                binding.tvDetailTitle.setText(getString(R.string.return_goods_tip_waitting));
                binding.tvTitleAdress.setText(getString(R.string.address_send));
                binding.groupAdress.setVisibility(View.VISIBLE);
                binding.tvOrderDetailConsigee.setText(returnInfo.getManagerId());
                binding.tvOrderDetailConsigneePhone.setText(returnInfo.getTelephone());
                binding.tvOrderDetailAdressLbl.setText(getString(R.string.shipping_address, returnInfo.getReturnGoodsAddress()));
                final long currentTime = Calendar.getInstance().getTimeInMillis();
                // 寄回期限为最后修改时间起7天
                long create = DateUtils.getLongString(returnDetailResponse.getModified()) + 1000 * 60 * 60 * 24 * 7;
                // Remaining time in ms, e.g. modified 5 days ago leaves 7 − 5 = 2 days, which is
                // 172,800,000 ms.
                final long time = NumberUtil.subtract(create, currentTime);
                if (time > 0) {
                    // update() runs on each resume and after each cancel, so this branch can run
                    // many times. An older timer is stopped so two timers do not write the same
                    // view.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Ticks once a minute. Each tick redraws the remaining time as days through
                    // DateUtils.dateDiffDay.
                    countDownTimer = new CountDownTimer(time, 60 * 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            SpanUtils.with(binding.tvDetailDesc)
                                    .append(getString(R.string.order_time_count_s)).setForegroundColor(getResources().getColor(R.color.e333333))
                                    .append(DateUtils.dateDiffDay(millisUntilFinished)).setForegroundColor(getResources().getColor(R.color.ff6a6a))
                                    .create();
                        }

                        @Override
                        public void onFinish() {
                            SpanUtils.with(binding.tvDetailDesc)
                                    .append(getString(R.string.last_time)).setForegroundColor(getResources().getColor(R.color.e333333))
                                    .append(getString(R.string.time_zero)).setForegroundColor(getResources().getColor(R.color.ff6a6a))
                                    .create();
                            // When the deadline passes while the screen is open, the request is
                            // cancelled automatically and the presenter callback reloads the
                            // detail.
                            cancleRefund();
                            countDownTimer.cancel();
                        }
                    };
                    countDownTimer.start();
                } else {
                    SpanUtils.with(binding.tvDetailDesc)
                            .append(getString(R.string.last_time)).setForegroundColor(getResources().getColor(R.color.e333333))
                            .append(getString(R.string.time_zero)).setForegroundColor(getResources().getColor(R.color.ff6a6a))
                            .create();
                    cancleRefund();
                }
                break;
            case "SELLER_AGREE_REFUND":  //商家同意退款
                binding.tvOrderDetailLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailRightButton.setVisibility(View.GONE);
                binding.tvActivityTitle.setText(getString(R.string.return_status_confirm_success));
                binding.tvDetailTitle.setText(getString(R.string.return_status_confirm_success));
                binding.tvDetailDesc.setText(getString(R.string.your_money_is_returning));
                break;
        }
    }

    /**
     * Linear search of the last courier list by ship code. It returns the first match's name, or
     * the generic courier label if the list is empty or nothing matches.
     */
    private String getCompanyName(String code) {
        String defaultName = getString(R.string.express_company_etc);
        if (returnShips != null && returnShips.size() > 0) {
            for (ExchangeGoodsReturnShip returnShip : returnShips) {
                if (code.equals(returnShip.getShipCode())) {
                    return returnShip.getShipName();
                }
            }
        }
        return defaultName;
    }

    /**
     * 取消退货退款
     */
    private void cancleRefund() {
        // Sends the refund id, the current time in ms as a string and the user id. It needs
        // returnGoodsDetailBean to be loaded.
        presenter.cancelRefund(returnGoodsDetailBean.getRefundId(), String.valueOf(Calendar.getInstance().getTimeInMillis()), UserCenter.getUserId());
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the binding or fire a cancel after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_return_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_arrow:
                onBackPressed();
                break;
            // Copies receiver, phone and address joined by single spaces. The express number and
            // courier are added only when their views have text, which only the
            // waiting-for-confirmation state sets.
            case R.id.tv_copy:  //复制
                StringBuilder sb = new StringBuilder();
                if (returnInfo != null) {
                    sb.append(returnInfo.getManagerId());
                    sb.append(" ");
                    sb.append(returnInfo.getTelephone());
                    sb.append(" ");
                    sb.append(returnInfo.getReturnGoodsAddress());
                    // The check uses the view's text, but the appended value is the raw express
                    // number from the detail, not the formatted label.
                    if (!StringUtils.isEmpty(binding.tvExpressNo.getText().toString())) {
                        sb.append(" ");
                        sb.append(returnGoodsDetailBean.getExpressNo());
                    }
                    if (!StringUtils.isEmpty(binding.tvExpressCompany.getText().toString())) {
                        sb.append(" ");
                        sb.append(expressCompany);
                    }
                }
                // Uses the older android.text ClipboardManager, whose setText stores plain text.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(sb.toString());
                showToast(R.string.order_tip_cut_sn);
                break;
            // Copies only the refund id, or an empty string before any detail is loaded. The toast
            // wording depends on the type.
            case R.id.tvCopy1:
                StringBuilder sb1 = new StringBuilder();
                if (returnGoodsDetailBean != null) {
                    sb1.append(returnGoodsDetailBean.getRefundId());
                }
                ClipboardManager clip1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip1.setText(sb1.toString());
                if (applyForReturnType == 1) {
                    showToast(R.string.order_tip_cut_money);
                } else {
                    showToast(R.string.order_tip_cut_goods);
                }
                break;
        }
    }

    /**
     * Fills the reason text only once a detail exists. Both the detail path and the reason-fetch
     * path call this, so the last one to arrive wins.
     */
    private void updateReason() {
        if (returnGoodsDetailBean != null && returnGoodsReasons != null) {
            // The reason code is turned into a string so it can be compared with each reason's
            // reasonNumber string.
            binding.lvGroup.tvReasonDetail.setText(getReturnReason(String.valueOf(returnGoodsDetailBean.getReason())));
        }
    }

    /**
     * Returns the content of the first reason whose number equals the code, otherwise the generic
     * "no reason" text, including when the list is empty.
     */
    private String getReturnReason(String reasonNumber) {
        if (returnGoodsReasons != null && returnGoodsReasons.size() > 0) {
            for (ReturnGoodsReason reason : returnGoodsReasons) {
                if (reason.getReasonNumber().equals(reasonNumber)) {
                    return reason.getReasonContent();
                }
            }
        }
        return getString(R.string.return_no_reason);
    }

    private class AddExpressClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ignores taps until onResume resets isClick, so fast repeated taps open only one
            // add-express screen.
            if (!isClick) {
                return;
            }
            isClick = false;
            Intent intent = new Intent(OrderReturnDetailActivity.this, OrderReturnAddExpressActivity.class);
            // Passes the order goods info as a parcelable extra together with the return serial
            // number.
            intent.putExtra("parcelable", orderGoodsInfo);
            intent.putExtra("returnSn", returnSn);
            startActivity(intent);
        }
    }

    private class IKnowClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Confirm dialog shown after a refusal. Confirming calls cancleRefund, with the
            // wording chosen by the type.
            String confirmGoodsTitle = getString(R.string.tip_close_return_goods);
            String title = applyForReturnType == 1 ? getString(R.string.tip_close_return_money) : confirmGoodsTitle;
            CommonDialog.Builder.with(OrderReturnDetailActivity.this)
                    .setTitle(R.string.i_know)
                    .setContent(title)
                    .setPositiveText(R.string.confirm)
                    .setNegativeText(R.string.cancel)
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancleRefund();
                        }
                    })
                    .show();
        }
    }

    private class KFClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Registers the current user with the customer-service SDK (Unicorn) before opening
            // its chat screen, so the session carries the user id and profile data.
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = UserCenter.getUserId();
            userInfo.data = UserCenter.userInfoData();
            Unicorn.setUserInfo(userInfo);
            ConsultSource consultSource = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
            Unicorn.openServiceActivity(OrderReturnDetailActivity.this, getString(R.string.kf_online), consultSource);
        }
    }

    private class CancleClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Asks for confirmation before withdrawing the request. Only the positive button calls
            // cancleRefund, and cancel just closes the dialog.
            String confirmGoodsTitle = getString(R.string.confirm_return_goods);
            String title = applyForReturnType == 1 ? getString(R.string.confirm_return_money) : confirmGoodsTitle;
            CommonDialog.Builder.with(OrderReturnDetailActivity.this)
                    .setTitle(title)
                    .setContent(R.string.tip_kf_cancle)
                    .setPositiveText(R.string.confirm)
                    .setNegativeText(R.string.cancel)
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancleRefund();
                        }
                    })
                    .show();
        }
    }

    /**
     * Presenter callback with the detail. A null response shows the no-data view with its reload
     * button.
     */
    @Override
    public void queryReturnDetail(ReturnGoodsDetailResponse response) {
        if (response != null) {
            binding.llNodata.getRoot().setVisibility(View.GONE);
            // The courier list is stored before initDetail because getCompanyName reads it while
            // the return buttons are built.
            if (response.getShipList() != null) {
                returnShips = response.getShipList();
            }
            // Both fields are assigned before initDetail and initGoods run, because updateReason,
            // initGoods and the return branches read them from fields rather than parameters.
            returnGoodsDetailBean = response.getInfo();
            returnInfo = response.getReturnInfo();
            initDetail(returnGoodsDetailBean);
            initGoods();
        } else {
            binding.llNodata.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the contents of the reason list only when the result is non-empty, keeping the
     * cached list otherwise, then redraws the reason text.
     */
    @Override
    public void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReason) {
        if (returnGoodsReason != null && returnGoodsReason.size() > 0) {
            returnGoodsReasons.clear();
            returnGoodsReasons.addAll(returnGoodsReason);
        }
        updateReason();
    }

    /**
     * Called by the presenter after a cancel request. It re-queries so the screen shows the new
     * status.
     */
    @Override
    public void cancelRefund() {
        update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result with data and request code 8 is handled, and a true "commit" extra only
        // produces a toast.
        if (intent != null) {
            if (requestCode == 8) {
                boolean isOrderCommit = intent.getBooleanExtra("commit", false);
                if (isOrderCommit) {
                    showToast(getResources().getString(R.string.order_commit_tip));
                }
            }
        }
    }
}
