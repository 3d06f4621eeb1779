/*
 * Shows one order's detail screen and runs its after-sale actions. The order number comes from the
 * launching intent. getData asks OrderDetailPresenter for the detail, and the presenter answers
 * through the IOrderView callbacks, chiefly getOrderDetail. That callback stores the result,
 * rebuilds the goods and package groups, fills the price and address rows and picks the bottom
 * buttons from the order's logic status. For status types other than 2, a second request fetches
 * the returnable goods, and refundTorder redraws the buttons when they arrive. The shared isClick
 * flag, reset in onResume, blocks a second screen launch until this screen is back in front.
 */
package com.mireno.activity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.databinding.ActivityOrderDetailBinding;
import com.mireno.activity.databinding.OrderDetailGroupBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.OrderDetailAdapter;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderShip;
import com.mireno.activity.ui.iView.IOrderView;
import com.mireno.activity.ui.presenter.OrderDetailPresenter;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderStatusUtil;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.TitleView;
import com.mireno.activity.wxapi.PayCallbackActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderDetailActivity extends PayCallbackActivity<ActivityOrderDetailBinding, OrderDetailPresenter>
        implements IOrderView, View.OnClickListener {

    /**
     * Presenter used for order requests here. getData creates it on first use, so it is a separate
     * object from the one setupPresenter creates.
     */
    public OrderDetailPresenter orderService;
    /**
     * Unreviewed items (isReview == 0) that concatOrderBean gathers during fillOrderPackageInfo;
     * they are handed to the comment screen as a parcelable list.
     */
    private List<OrderInfoItemsBean> commentList = new ArrayList<>();
    /**
     * Returnable goods, replaced by refundTorder. A non-empty list makes initButtons show the
     * refund button while waiting to ship, waiting for confirmation or waiting for a comment.
     */
    private List<OrderInfoItemsBean> returnGoodsList = new ArrayList<>();
    /**
     * Items whose refund status is anything other than NO_REFUND; they are taken out of the item
     * list and drawn in their own group at the bottom.
     */
    private List<OrderInfoItemsBean> returnMoneryList = new ArrayList<>();
    /**
     * Items from the latest detail response. fillOrderPackageInfo removes refunded entries from
     * this list in place, so the rest form the group without a package.
     */
    private List<OrderInfoItemsBean> orderGoodsInfoList;
    private String orderSn;
    private List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos;
    /**
     * Pay-deadline countdown, started only for WAIT_BUYER_PAY; it is cancelled before each button
     * redraw and in onDestroy so no tick writes to the view later.
     */
    private CountDownTimer countDownTimer;
    private String userId;
    private OrderInfoDetailResult orderInfo;
    /**
     * Taken from the intent extra "isHistory" (0 when absent) and sent on the first load, on
     * reload and on each resume; refreshes after confirm, cancel or countdown end send 0 instead.
     */
    private int isHistory;
    /**
     * Lets onResume skip the first resume, because initView has already asked for the detail;
     * every later resume fetches again so changes made on other screens appear.
     */
    private boolean isFirst = true;
    /**
     * Gates button drawing in fillOrderInfo. It starts true, so the first load draws buttons at
     * once. getOrderDetail sets it false after asking for the refund list, and refundTorder sets
     * it true again. fillOrderInfo runs before getOrderDetail changes the flag, so it reads the
     * value left by the previous load or callback.
     */
    private boolean isRefoundReturn = true;

    private View.OnClickListener commentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isClick stops fast double taps from opening the screen twice; it stays false until
            // onResume resets it.
            if (isClick) {
                isClick = false;
                Intent intent = new Intent(OrderDetailActivity.this, CommentActivity.class);
                if (orderInfo != null) {
                    // The cast holds because commentList starts as an ArrayList and is only ever
                    // cleared and appended to.
                    intent.putParcelableArrayListExtra("parcelable", (ArrayList<? extends Parcelable>) commentList);
                    intent.putExtra("orderSn", orderInfo.getTid());
                    // Request code 8 is the one onActivityResult checks before it shows the
                    // comment-submitted toast.
                    startActivityForResult(intent, 8);
                }
            }
        }
    };
    /**
     * 确认收货点击事件
     */
    private View.OnClickListener confirmReceiptOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Not guarded by isClick; the presenter's success arrives in confirmOrder, which shows
            // a toast and reloads the detail.
            orderService.confirmOrder(orderSn);
        }
    };
    private boolean isClick = true;
    private View.OnClickListener cancelOrder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog has only a positive button; the cancel request goes through the
            // presenter, and its success arrives in cancelOrder.
            CommonDialog.Builder.with(OrderDetailActivity.this)
                    .setTitle(R.string.order_tip_cancle_confirm)
                    .setContent(R.string.order_tip_cancle_kf)
                    .setPositiveText(R.string.i_know)
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderService.cancleOrder(orderSn);
                        }
                    })
                    .show();

        }
    };
    private View.OnClickListener payOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                // Pays through the base class's presenter using the order number. onResume resets
                // isClick, so the button works again once this screen is back in front.
                presenter.payWithOrderSn(OrderDetailActivity.this, orderSn);
            }
        }
    };

    @Override
    protected boolean needForward() {
        return false;
    }

    @Override
    protected void onPaySuccess() {

    }

    @Override
    protected OrderDetailPresenter setupPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before the fetch so that listeners guarded by isClick accept taps again after the
        // screens they opened are closed.
        isClick = true;
        if (isFirst) {
            isFirst = false;
        } else {
            // No fetch while no order number is known, for example when the intent had no
            // "orderSn".
            if (!StringUtils.isEmpty(orderSn))
                orderService.getOrderDetail(orderSn, isHistory);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView(TitleView titleView) {
        super.initView(titleView);
        titleView.setTopPaddingStatusBar(false);
        // The stock title bar is hidden; the layout's own header (vHide, tvTitleHide, imgArrow)
        // takes its place and is faded in by initScroll.
        titleView.setVisibility(View.GONE);
        // Makes this activity the layout binding's click listener; onClick below dispatches by
        // view id.
        binding.setListener(this);
        isHistory = getIntent().getIntExtra("isHistory", 0);
        userId = UserCenter.getUserId();
        orderSn = getIntent().getStringExtra("orderSn");
        // The intent values must be read before getData, which sends orderSn and isHistory to the
        // presenter.
        initScroll();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish, which would otherwise write to the view and
        // start a reload after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void initScroll() {
        // 顶部占位视图高度设为状态栏高度
        binding.vHide.getLayoutParams().height = BarUtils.getStatusBarHeight();
        //开始渐变位置
        final int scrollH = SizeUtils.dp2px(100);
        binding.orderDetailScrollview.setOnScrollChangeListener(new
                                                                                                       NestedScrollView
                                                                                                               .OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: 100 dp at density 3 is 300 px, so scrollY 299 keeps the header
                // transparent with the white arrow, and 300 makes it opaque with the other arrow.
                // Alpha is only ever 0 or 1, so the header switches rather than fades.
                if (scrollY < scrollH) {
                    binding.tvTitleHide.setAlpha(0);
                    binding.vHide.setAlpha(0);
                    binding.imgArrow.setImageDrawable(getResources().getDrawable(R
                            .mipmap.arrow_back_white));
                } else if (scrollY >= scrollH) {
                    binding.imgArrow.setImageDrawable(getResources().getDrawable(R
                            .mipmap.arrow_back));
                    binding.tvTitleHide.setAlpha(1);
                    binding.vHide.setAlpha(1);
                }
            }
        });
        // The reload button on the empty-state view repeats the whole fetch; getOrderDetail shows
        // that view when the presenter returns null.
        binding.llNodata.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    /**
     * Fills in any missing piece before the request. It creates the presenter on first use and
     * reads the user id and order number again if they are still empty. With no order number it
     * does nothing and leaves the current view as it is.
     */
    public void getData() {
        if (orderService == null) {
            orderService = new OrderDetailPresenter(this);
        }
        if (StringUtils.isEmpty(userId)) {
            userId = UserCenter.getUserId();
        }
        if (StringUtils.isEmpty(orderSn)) {
            orderSn = getIntent().getStringExtra("orderSn");
        }
        if (!StringUtils.isEmpty(orderSn))
            orderService.getOrderDetail(orderSn, isHistory);
    }


    /**
     * Fills the header, price and address rows from orderInfo, so it must run after getOrderDetail
     * has stored the response. Each amount goes through NumberUtil.formatMoney and then one of the
     * plain, plus or minus wrappers below.
     */
    private void fillOrderInfo() {
        //订单编号
        binding.tvOrderDetailOrdersn
                .setText(getString(R.string.order_detail_sn, orderInfo.getTid()));
        binding.tvCopy.setVisibility(View.VISIBLE);
        //下单时间
        binding.tvOrderDetailOrdertime
                .setText(getString(R.string.order_detail_time, orderInfo.getCreated()));
        // 商品总额
        binding.tvOrderDetailGoodsTotalPrice
                .setText(getMoneyString(NumberUtil.formatMoney(orderInfo.getTotalFee())));
        // An empty invoice name is replaced with a fixed placeholder text.
        binding.tvInvoiceName
                .setText(getString(R.string.order_invoice, StringUtils.isEmpty(orderInfo.getInvoice().getInvoiceName())
                        ? "无" : orderInfo.getInvoice().getInvoiceName()));
        // 支付方式
        binding.tvPayType
                .setText(getString(R.string.pay_style, getPayTypeStr(orderInfo.getPayType())));
        // 实际支付
        binding.tvTotalPayPrice
                .setText(getMoneyString(NumberUtil.formatMoney(orderInfo.getPayment())));
        //运费
        if (Double.valueOf(orderInfo.getExpressFee()) <= 0) {
            binding.tvOrderDetailShipping.setText(R.string.freight_or_not);
        } else {
            binding.tvOrderDetailShipping.setText(R.string.order_detail_ship);
        }
        binding.tvOrderDetailShippingPrice
                .setText(getPlusMoneyString(NumberUtil.formatMoney(orderInfo.getExpressFee())));
        //多免包邮优惠
        binding.tvOrderDetailPackagePrice
                .setText(getMinusMoneyString(NumberUtil.formatMoney(NumberUtil.subtract(
                        Double.valueOf(orderInfo.getDiscountFee()).doubleValue(),
                        Double.valueOf(orderInfo.getCouponFee()).doubleValue()))));
        // 优惠券优惠
        binding.tvOrderDetailCouponPrice
                .setText(getMinusMoneyString(NumberUtil.formatMoney(orderInfo.getCouponFee())));
        // 积分
        binding.tvOrderTotalIntegral
                .setText(getMinusMoneyString(NumberUtil.formatMoney(orderInfo.getUsePointsPrice())));
        // 邦购币
        binding.tvOrderTotalDalbeLixCoin
                .setText(getMinusMoneyString(NumberUtil.formatMoney(orderInfo.getDeductionDiscountFee())));
        //收货人
        binding.tvOrderDetailConsigee.setText(orderInfo.getReceiverName());
        binding.tvOrderDetailConsigneePhone.setText(orderInfo.getReceiverMobile());
        //收货地址
        String address = orderInfo.getReceiverState() + orderInfo.getReceiverCity() + orderInfo
                .getReceiverDistrict() + orderInfo.getReceiverAddress();
        binding.tvOrderDetailConsigeeAddress.setText(address);
        binding.tvOrderDetailConsigeeAddress.requestLayout();
        // See isRefoundReturn for when this draws the buttons and when refundTorder draws them
        // instead.
        if (isRefoundReturn)
            updateButtons();
        // For "seckill" promotions the invoice, coupon, points and coin rows are hidden; nothing
        // here makes them visible again for other types.
        if (orderInfo.getPromotionType().equals("seckill")) {
            binding.tvInvoiceName.setVisibility(View.GONE);
            binding.tvOrderDetailCoupon.setVisibility(View.GONE);
            binding.tvOrderDetailCouponPrice.setVisibility(View.GONE);
            binding.tvOrderTotalIntegral.setVisibility(View.GONE);
            binding.tvOrderDetailIntegral.setVisibility(View.GONE);
            binding.tvOrderTotalDalbeLixCoin.setVisibility(View.GONE);
            binding.tvOrderDetailDalbeLixCoin.setVisibility(View.GONE);
        }
    }


    /**
     * Draws the three bottom buttons for the current status. It is skipped until orderInfo is set,
     * which covers refundTorder arriving before any detail.
     */
    private void updateButtons() {
        if (orderInfo != null)
            initButtons(binding.tvOrderDetailLeftLeftButton, binding.tvOrderDetailLeftButton,
                    binding.tvOrderDetailRightButton, orderInfo.getLogicStatus());

    }

    /**
     * All three wrappers put an already formatted amount into a string resource; the only
     * difference between them is which resource they use.
     */
    private String getMoneyString(String money) {
        return getString(R.string.order_detail_money, money);
    }

    private String getPlusMoneyString(String money) {
        return getString(R.string.order_detail_money_plus, money);
    }

    private String getMinusMoneyString(String money) {
        return getString(R.string.order_detail_money_minus, money);
    }

    /**
     * Rebuilds the goods area from scratch. Items with a refund status go to returnMoneryList.
     * Then one group view is built per delivery package, one for the items still in
     * orderGoodsInfoList and one for the refunded items. commentList gathers the unreviewed items
     * from the remaining items and from the packages.
     */
    private void fillOrderPackageInfo() {
        binding.llOrderDetailPackageGoodsLayout.removeAllViews();
        commentList.clear();
        returnMoneryList.clear();
        if (orderGoodsInfoList != null && orderGoodsInfoList.size() > 0) {
            for (int i = 0; i < orderGoodsInfoList.size(); i++) {
                OrderInfoItemsBean orderGoodBean = orderGoodsInfoList.get(i);
                if (orderGoodBean != null) {
                    if (!orderGoodBean.getRefundStatus().equals("NO_REFUND")) {
                        orderGoodsInfoList.remove(i);
                        // Stepping the index back keeps the next element from being skipped.
                        // Example: in [A, B(refund), C], B is removed at i=1 and C shifts to index
                        // 1; i-- followed by i++ visits index 1 again, which now holds C.
                        i--;
                        returnMoneryList.add(orderGoodBean);
                    } else
                        concatOrderBean(orderGoodBean);
                }
            }
        }

        if (binding.llOrderDetailPackageGoodsLayout.getChildCount() > 0) {
            binding.llOrderDetailPackageGoodsLayout.removeAllViews();
        }
        if (deliveryInfos != null && deliveryInfos.size() > 0) {
            // 1-based package number for the "package N" title.
            int num = 0;
            for (int i = 0; i < deliveryInfos.size(); i++) {
                OrderInfoDetailResult.DeliveryInfosBean orderPackge = deliveryInfos.get(i);
                num++;
                OrderDetailGroupBinding view = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.order_detail_group, binding
                                .llOrderDetailPackageGoodsLayout, true);
                view.tvPackageName.setText(getString(R.string.order_detail_package_num, num));
                //是否已发货
                if (Integer.valueOf(orderPackge.getExpressState()) == 0) {
                    view.tvPackageStatus.setText(R.string.me_order_tx_2);
                    view.groupShip.setVisibility(View.GONE);
                } else {
                    OrderInfoDetailResult.DeliveryInfosBean.ShipDataBean orderShip = orderPackge.getData();
                    if (orderShip != null) {
                        // Each package gets its own listener holding that package, so the
                        // logistics screen receives that package's express number.
                        LogisticsOnClickListener logisticsOnClickListener = new LogisticsOnClickListener
                                (orderPackge);
                        view.tvShipDetail.setOnClickListener(logisticsOnClickListener);
                        view.groupShip.setVisibility(View.VISIBLE);
                        //物流时间
                        view.tvShipTime.setText(StringUtils.isEmpty(orderShip.getTime()) ? "" : orderShip
                                .getTime());
                        //物流详情
                        view.tvShipList.setText(StringUtils.isEmpty(orderShip.getContext()) ? "" : orderShip
                                .getContext());
                    } else {
                        view.groupShip.setVisibility(View.GONE);
                    }
                    view.tvPackageStatus.setText(getString(R.string.order_sended));
                }
                List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> deliveryGoods = orderPackge
                        .getNewDetails();
                // This local list hides the field of the same name and holds only this package's
                // items. Each item's num is set to its quantity in this package. The field is used
                // again after the loop.
                List<OrderInfoItemsBean> orderGoodsInfoList = new ArrayList<>();
                for (int j = 0; j < deliveryGoods.size(); j++) {
                    OrderInfoItemsBean info = deliveryGoods.get(j).getOrderInfo();
                    info.setNum(deliveryGoods.get(j).getNum());
                    orderGoodsInfoList.add(info);
                    // Packaged items also go through concatOrderBean, so unreviewed goods in a
                    // package can be commented on.
                    concatOrderBean(info);
                }
                // Package items use adapter mode 2, and the other two groups use mode 1; the
                // adapter decides what each mode shows.
                OrderDetailAdapter listAdapter = new OrderDetailAdapter
                        (orderGoodsInfoList, orderInfo, 2);
                view.orderGoodsList.setAdapter(listAdapter);
                // For the statuses in isHideStatus, the package number, shipping state and status
                // labels are hidden.
                if (isHideStatus(orderInfo.getLogicStatus())) {
                    view.tvPackageName.setVisibility(View.GONE);
                    view.tvPackageStatus.setVisibility(View.GONE);
                    view.tvStatus.setVisibility(View.GONE);
                }
            }
        }

        // Group for items left after the refunded ones were removed. It has no tracking and no
        // package title, and it shows the status label unless the status is one of isHideStatus's.
        if (orderGoodsInfoList != null && orderGoodsInfoList.size() > 0) {
            OrderDetailGroupBinding view = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.order_detail_group, binding
                            .llOrderDetailPackageGoodsLayout, true);
            view.groupShip.setVisibility(View.GONE);
            view.tvPackageName.setVisibility(View.GONE);
            view.tvPackageStatus.setVisibility(View.GONE);
            view.tvStatus.setVisibility(View.VISIBLE);
            OrderDetailAdapter listAdapter = new OrderDetailAdapter(orderGoodsInfoList,
                    orderInfo, 1);
            view.orderGoodsList.setAdapter(listAdapter);
            if (isHideStatus(orderInfo.getLogicStatus())) {
                view.tvPackageName.setVisibility(View.GONE);
                view.tvPackageStatus.setVisibility(View.GONE);
                view.tvStatus.setVisibility(View.GONE);
            }
        }
        // Refunded items, with every header label hidden whatever the status.
        if (returnMoneryList != null && returnMoneryList.size() > 0) {
            OrderDetailGroupBinding view = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.order_detail_group, binding
                            .llOrderDetailPackageGoodsLayout, true);
            view.groupShip.setVisibility(View.GONE);
            view.tvPackageName.setVisibility(View.GONE);
            view.tvPackageStatus.setVisibility(View.GONE);
            view.tvStatus.setVisibility(View.GONE);
            OrderDetailAdapter listAdapter = new OrderDetailAdapter(returnMoneryList,
                    orderInfo, 1);
            view.orderGoodsList.setAdapter(listAdapter);
        }
    }

    /**
     * Only items with isReview == 0 go into commentList; null beans are ignored.
     */
    private void concatOrderBean(OrderInfoItemsBean goodBean) {
        if (goodBean != null) {
            if (goodBean.getIsReview() == 0) {
                commentList.add(goodBean);
            }
        }
    }

    /**
     * Exact, case-sensitive matches against three statuses; status must not be null.
     */
    private boolean isHideStatus(String status) {
        return status.equals("WAIT_BUYER_PAY") || status.equals("TRADE_SUCCESS") || status.equals("TRADE_CLOSED");
    }

    /**
     * Runs on every detail load and on every refund callback. It first resets the shared header
     * views, then sets the buttons for one status. A status matched by no branch keeps the reset
     * header, and its buttons stay as they were last set.
     */
    private void initButtons(TextView leftLeftButton, TextView leftButton, TextView rightButton, String orderStatus) {
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvPayType.setVisibility(View.VISIBLE);
        binding.btnPay.setVisibility(View.GONE);
        binding.btnPay.setText(R.string.to_pay);
        binding.tvActivityTitleMoney.setVisibility(View.GONE);
        binding.clBottom.setVisibility(View.VISIBLE);
        binding.tvActivityTitle.setVisibility(View.VISIBLE);
        // A pay countdown from an earlier draw is stopped; only WAIT_BUYER_PAY starts a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // True only when refundTorder has stored a non-empty list; getOrderDetail empties the list
        // for type 2 statuses.
        boolean isReturn = CollectionUtils.isNotEmpty(returnGoodsList);
        //待支付 待收货 待评价
        if (orderStatus.equals("WAIT_BUYER_PAY")) {
            rightButton.setText(R.string.order_detail_pay_now);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(payOnClickListener);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(R.string.order_detail_cancle);
            leftButton.setOnClickListener(cancelOrder);
            //支付倒计时
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvActivityTitle.setVisibility(View.INVISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
            binding.tvActivityTitleMoney.setVisibility(View.VISIBLE);
            binding.tvActivityTitleMoney.setText(R.string.order_detail_wait_pay);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_dtail_time);
            binding.tvActivityTitleMoney.setCompoundDrawablesWithIntrinsicBounds
                    (drawable,
                            null, null, null);
            binding.tvActivityTitleMoney.setCompoundDrawablePadding(SizeUtils.dp2px
                    (6));
            // Remaining time is the first pay record's end time minus the device clock. Example:
            // an end time 15 minutes from now gives 900000 ms, so the timer ticks once a second
            // for 15 minutes. payInfos needs at least one entry.
            long timeRes = DateUtils.getLongString(orderInfo.getPayInfos().get(0).getPayEndTime())
                    - Calendar.getInstance().getTimeInMillis();
            // The prefix, with the amount due, is built once; each tick appends the formatted
            // remaining time to it.
            String title = getString(R.string.order_detail_need_pay, (NumberUtil.formatMoney(orderInfo.getPayment())))
                    + " " + getString(R.string.order_time_count_s);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (timeRes > 0) {
                countDownTimer = new CountDownTimer(timeRes, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.tvTitle.setText(title +
                                DateUtils.dateDiffFormatMin(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        binding.tvTitle.setText(title +
                                "00:00");
                        orderService.getOrderDetail(orderSn, 0);
                    }
                };
                countDownTimer.start();
            } else {
                binding.tvTitle.setText(title +
                        "00:00");
            }
            // btnPay gets the same guarded pay listener as the right button; setOnClickListener
            // replaces any earlier listener on that view.
            binding.btnPay.setOnClickListener(payOnClickListener);
            binding.tvPayType.setVisibility(View.GONE);
        } else
            // 待发货
            if ("WAIT_SELLER_SEND_GOODS".equals(orderStatus)) {
                binding.tvActivityTitle.setText(R.string.order_detail_not_send);
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                if (isReturn) {
                    leftLeftButton.setVisibility(View.VISIBLE);
                    leftLeftButton.setText(R.string.order_detail_drawback);
                    // Type 1 is sent for a refund before shipping; the later branches send type 2.
                    // ServiceOnClickListener passes it on to OrderServiceActivity.
                    leftLeftButton.setOnClickListener(new ServiceOnClickListener(1));
                } else {
                    leftLeftButton.setVisibility(View.GONE);
                }
                leftButton.setText(R.string.order_tip_send);
                // Each redraw creates a new reminder listener, so its one-time flag starts fresh
                // whenever the buttons are rebuilt.
                leftButton.setOnClickListener(new tipOrderClick(leftButton));
                // 待收货
            } else if (orderStatus.equals("WAIT_BUYER_CONFIRM_GOODS")) {
                binding.tvActivityTitle.setText(R.string.order_detail_sended);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                if (isReturn) {
                    leftLeftButton.setVisibility(View.VISIBLE);
                    leftLeftButton.setText(R.string.order_apply_drawback);
                    leftLeftButton.setOnClickListener(new ServiceOnClickListener(2));
                } else {
                    leftLeftButton.setVisibility(View.GONE);
                }
                rightButton.setText(R.string.order_confirm_receive);
                leftButton.setText(R.string.logistics);
                // Confirm goes through the presenter. The logistics button opens order-wide
                // tracking with no express number.
                rightButton.setOnClickListener(confirmReceiptOnClickListener);
                leftButton.setOnClickListener(new LogistOnClickListener());
                //待评价
            } else if ("WAIT_COMMENT".equals(orderStatus)) {
                binding.tvActivityTitle.setText(R.string.order_trade_success);
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(R.string.order_detail_tip_ths);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setText(R.string.order_wait_comment);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(R.string.logistics);
                if (isReturn) {
                    leftLeftButton.setVisibility(View.VISIBLE);
                    leftLeftButton.setText(R.string.order_apply_drawback);
                    leftLeftButton.setOnClickListener(new ServiceOnClickListener(2));
                } else {
                    leftLeftButton.setVisibility(View.GONE);
                }
                // Opens the comment screen with commentList under request code 8.
                rightButton.setOnClickListener(commentOnClickListener);
                leftButton.setOnClickListener(new LogistOnClickListener());
                //交易成功
            } else if ("TRADE_SUCCESS".equals(orderStatus)) {
                binding.tvActivityTitle.setVisibility(View.INVISIBLE);
                binding.tvActivityTitleMoney.setVisibility(View.VISIBLE);
                binding.tvActivityTitleMoney.setText(R.string.order_success);
                Drawable drawableFinished = getResources().getDrawable(R.mipmap.icon_order_complete);
                binding.tvActivityTitleMoney.setCompoundDrawablesWithIntrinsicBounds
                        (drawableFinished, null, null, null);
                binding.tvActivityTitleMoney.setCompoundDrawablePadding(SizeUtils
                        .dp2px(6));
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                leftLeftButton.setVisibility(View.GONE);
                // A completed order has no action buttons, only delete, whose confirmation dialog
                // is in onClick.
                binding.tvOrderDetailDeleteButton.setVisibility(View.VISIBLE);
                //交易关闭
            } else if (orderStatus.equals("TRADE_CLOSED")) {
                binding.tvActivityTitle.setText(R.string.order_close);
                binding.tvTitle.setVisibility(View.VISIBLE);
                // The close-reason text comes from OrderStatusUtil, using closeType and 0.
                String rturnReason = OrderStatusUtil.getRturnReason(orderInfo.getCloseType(), 0);
                binding.tvTitle.setText(getString(R.string.order_close_reason,
                        rturnReason));
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                leftLeftButton.setVisibility(View.GONE);
                binding.tvOrderDetailDeleteButton.setVisibility(View.VISIBLE);
                binding.tvPayType.setVisibility(View.GONE);
            }

    }

    /**
     * 确认收货
     */
    @Override
    public void confirmOrder() {
        showToast(getString(R.string.order_tip_receive_success));
        // Confirm and cancel both fetch with isHistory 0 so the new status redraws the buttons.
        orderService.getOrderDetail(orderSn, 0);
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder() {
        showToast(getString(R.string.order_tip_cancle_success));
        orderService.getOrderDetail(orderSn, 0);
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder() {
        // A deleted order has nothing left to show, so the screen closes.
        finish();
    }

    /**
     * 是否有售后退货数据
     */
    @Override
    public void refundTorder(final ArrayList<OrderInfoItemsBean> refundList) {
        // Stores the returnable goods and redraws the buttons; setting the flag also lets the next
        // fillOrderInfo draw buttons straight away.
        isRefoundReturn = true;
        returnGoodsList = refundList;
        updateButtons();
    }

    /**
     * Gives Unicorn the current user's id and data before opening its service screen, so the
     * session belongs to this user.
     */
    private void skipQY() {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = UserCenter.getUserId();
        userInfo.data = UserCenter.userInfoData();
        Unicorn.setUserInfo(userInfo);
        ConsultSource source = new ConsultSource(getString(R.string.web_dalbelix),
                getString(R.string.kf_online), null);
        Unicorn.openServiceActivity(this, getString(R.string.kf_online),
                source);
    }

    @Override
    public void getOrderDetail(OrderInfoDetailResult orderInfo) {
        // A null result shows the empty-state view with its reload button and leaves the other
        // views untouched.
        if (orderInfo != null) {
            binding.llNodata.getRoot().setVisibility(View.GONE);
            orderGoodsInfoList = orderInfo.getItems();
            this.orderInfo = orderInfo;
            deliveryInfos = orderInfo.getDeliveryInfos();
            // The goods groups are rebuilt first, then the text rows and buttons.
            fillOrderPackageInfo();
            fillOrderInfo();
            String status = this.orderInfo.getLogicStatus();
            int type = OrderStatusUtil.getTypeByOrderStatus(status);
            // Status type 2 needs no refund list, so the list is emptied. Any other type asks the
            // presenter, and the answer arrives in refundTorder.
            if (type != 2) {
                orderService.refundTorder(orderSn, type);
                isRefoundReturn = false;
            } else {
                isRefoundReturn = true;
                returnGoodsList = new ArrayList<>();
            }
        } else {
            binding.llNodata.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_arrow:
                onBackPressed();
                break;
            case R.id.btn_pay:
                showToast(getString(R.string.go_pay));
                break;
            case R.id.tv_copy: {// 拷贝订单号
                // This local orderSn hides the field and holds the order number on display (tid).
                // The android.text ClipboardManager's setText puts it on the clipboard as plain
                // text.
                String orderSn = orderInfo.getTid();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(orderSn);
                showToast(getString(R.string.order_tip_cut_sn));
                break;
            }
            case R.id.tv_order_detail_delete_button:
                //删除订单
                CommonDialog.Builder.with(this)
                        .setTitle(R.string.order_tip_delete_confirm)
                        .setContent(R.string.order_tip_delete_kf)
                        .setPositiveText(R.string.confirm)
                        .setNegativeText(R.string.cancel)
                        .setPositiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming asks the presenter to delete; success arrives in
                                // deleteOrder, which closes the screen.
                                orderService.deleteOrder(orderSn);
                            }
                        })
                        .show();
                break;
            default:
                break;

        }
    }

    // 评价成功
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8, the comment screen, is handled; the toast shows when that screen
        // returned "commit" as true. The detail itself is refreshed by onResume.
        if (data != null && requestCode == 8) {
            boolean iscommit = data.getBooleanExtra("commit", false);
            if (iscommit) {
                showToast(getResources().getString(R.string.order_commit_tip));
            }
        }
    }

    /**
     * Subtracts through BigDecimal values built from each Double's decimal string. So 0.3 minus
     * 0.1 gives 0.2, not the 0.19999999999999998 of plain double subtraction. A null argument
     * throws at toString.
     */
    public static Double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Codes 1, 2 and 3 map to fixed labels; any other value, including 0 or a negative, falls
     * through to the combined-payment label.
     */
    private String getPayTypeStr(int status) {
        int WX_T = 1;
        int ZFB_T = 2;
        int BAS_T = 3;
        if (status == WX_T) {
            return "微信";
        } else if (status == ZFB_T) {
            return "支付宝";
        } else if (status == BAS_T) {
            return "邦购币";
        }
        return "组合支付";
    }

    /**
     * Tracking listener for one package: it sends the order's tid and that package's express
     * number to LogisticsActivity, guarded by isClick.
     */
    private class LogisticsOnClickListener implements View.OnClickListener {

        private OrderInfoDetailResult.DeliveryInfosBean deliveryInfosBean;

        public LogisticsOnClickListener(OrderInfoDetailResult.DeliveryInfosBean deliveryInfosBean) {
            this.deliveryInfosBean = deliveryInfosBean;
        }

        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                Intent intent = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                intent.putExtra("orderSn", orderInfo.getTid());
                intent.putExtra("expressNo", deliveryInfosBean.getExpressNo());
                startActivity(intent);
            }
        }

    }

    /**
     * Opens the after-sale screen with the type chosen in initButtons, the order number and the
     * creation time, guarded by isClick.
     */
    private class ServiceOnClickListener implements View.OnClickListener {
        private int type;

        public ServiceOnClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                Intent intent = new Intent(OrderDetailActivity.this, OrderServiceActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("orderTime", orderInfo.getCreated());
                startActivity(intent);
            }
        }
    }

    /**
     * Reminder that stays on the device: the first tap shows a toast and greys the button text,
     * and later taps on the same instance do nothing. No request is sent from here.
     */
    private class tipOrderClick implements View.OnClickListener {
        TextView textView;
        boolean isTip = false;

        public tipOrderClick(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            if (!isTip) {
                isTip = true;
                ToastUtil.show(getString(R.string.order_tip_send_success));
                textView.setText(R.string.order_tip_send_over);
                textView.setTextColor(getResources().getColor(R.color.cccccc));
            }
        }
    }

    /**
     * Opens LogisticsActivity with only the order's tid, unlike LogisticsOnClickListener, which
     * also sends a package's express number.
     */
    private class LogistOnClickListener implements View.OnClickListener {
        private OrderShip orderShip;

        public LogistOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (isClick) {
                isClick = false;
                Intent intent = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                intent.putExtra("orderSn", orderInfo.getTid());
                startActivity(intent);
            }
        }
    }
}
