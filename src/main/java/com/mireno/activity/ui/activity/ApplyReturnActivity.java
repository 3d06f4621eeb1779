/*
 * Runs the screen for asking to return one item of an order. It reads the chosen item and order
 * number from the Intent, asks the presenter for the order's items and the return reasons, and
 * shows the amount and a quantity stepper. On confirm, the agreement box and a reason are
 * required. If images were picked, storage permission is requested and the images are uploaded
 * before the request map goes to the presenter; otherwise the map is sent straight away. A success
 * callback marks the screen complete, which blocks later submits and changes what the back action
 * returns.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityOrderApplyReturnBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.adapter.ApplyReturnGoodsAdapter;
import com.mireno.activity.ui.adapter.ReturnGoodsSelectAdapter;
import com.mireno.activity.ui.callback.UploadCallback;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IOrderApplyReturnView;
import com.mireno.activity.ui.presenter.OrderApplyReturnPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.SelectMaterialUtil;
import com.mireno.activity.view.ReturnEditView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单-申请退/货申请
 */
public class ApplyReturnActivity extends BaseActivity<ActivityOrderApplyReturnBinding, OrderApplyReturnPresenter> implements View.OnClickListener, IOrderApplyReturnView, ReturnGoodsSelectAdapter.SelectCallback {
    /**
     * Holds the reasons from the presenter; the same list object is handed to the reason dialog
     * when it is first opened.
     */
    private List<ReturnGoodsReason> returnGoodsReasons = new ArrayList<>();
    private ReturnGoodsReason returnReason = null;
    private ReturnGoodsSelectAdapter selectAdapter;
    private static final int SPAN_COUNT = 4;
    ReturnReasonDialog returnReasonDialog;
    /**
     * Order number and the selected item's oid; both go into the return request and the item
     * query.
     */
    private String orderSn = "";
    private String oid = "";
    /**
     * Set by the image adapter; true means there are images to upload before submitting.
     */
    private boolean isSelected = false;
    /**
     * Becomes true only after the presenter reports a successful return; it blocks further
     * submits.
     */
    private boolean isComplete = false;
    private ApplyReturnGoodsAdapter orderServiceGoodsAdapter;
    private ArrayList<OrderInfoItemsBean> goodsList = new ArrayList<>();
    OrderInfoItemsBean orderGoods;
    /**
     * Quantity bound of the stepper, worked out in getMoneyStr from the loaded items.
     */
    private int totalNum = 0;
    private double totalPrice = 0.00;
    /**
     * Set when any loaded item has the promotion type "fullToFree"; that mode locks the stepper
     * and sends the item's own quantity and payment.
     */
    private boolean isFulltoFree = false;
    /**
     * The selected item's payment and quantity as passed in the Intent.
     */
    private double fulltofreePrice = 0.00;
    private int fulltofreeNum = 0;
    /**
     * Sum of payments of the other items in the order; it is added to the shown amount but is not
     * sent.
     */
    private double otherPirce = 0.00;
    /**
     * Amount sent for the selected item when not in fullToFree mode; it starts at the full payment
     * and is rescaled by the stepper.
     */
    private double returnMoney = 0.00;
    private List<String> sourceUrlList;

    @Override
    protected OrderApplyReturnPresenter setupPresenter() {
        return new OrderApplyReturnPresenter(this);
    }

    protected void initData() {
        addMarginTopEqualStatusBarHeight(binding.lyTitle);
        // The "parcelable" extra must be present and its payment must parse as a number, or the
        // lines below throw.
        orderGoods = getIntent().getParcelableExtra("parcelable");
        orderSn = getIntent().getStringExtra("orderSn");
        fulltofreeNum = orderGoods.getNum();
        fulltofreePrice = Double.valueOf(orderGoods.getPayment());
        returnMoney = fulltofreePrice;
        binding.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        binding.listImage.setLayoutManager(layoutManager);
        binding.listImage.addItemDecoration(new SpaceItemDecoration());
        // The list starts with one empty LocalMedia entry, which the adapter is given as its first
        // item.
        LocalMedia addMoudel = new LocalMedia();
        List<LocalMedia> paths = new ArrayList<>();
        paths.add(addMoudel);
        selectAdapter = new ReturnGoodsSelectAdapter(this, paths);
        binding.listImage.setAdapter(selectAdapter);
        TextView title = binding.lyTitle.findViewById(R.id.tv_activity_title);
        title.setText(R.string.order_detail_drawback_goods);
        oid = orderGoods.getOid();
        // Both requests run at startup; their results come back through presentTorder and
        // getReturnReasonInfo.
        presenter.presentTorder(orderSn,orderGoods.getOid());
        presenter.getReturnReasonInfo();
    }

    @Override
    protected void initView() {
        // initData runs first so the binding listener, the image grid and the presenter requests
        // are set up before the agreement text and goods list.
        initData();
        SpanUtils.with(binding.agreement)
                .append(getString(R.string.guide_apply_return))
                .setForegroundColor(ColorUtils.getColor(R.color.e999999))
                .append(getString(R.string.guide_apply_return_protocol))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false, view -> {
                    WebActivity.start(R.string.return_goods_protocol, Constant.H5.RETURN_AGREEMENT);
                })
                .create();
        binding.lyTitle.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.goodsList.setLayoutManager(manager);
        orderServiceGoodsAdapter = new ApplyReturnGoodsAdapter(goodsList,null,2,false);
        binding.goodsList.setAdapter(orderServiceGoodsAdapter);
    }

    @Override
    public void onAddClick() {
        goSelect();
    }

    private void goSelect() {
        // The adapter's current list is passed in, and the picker result replaces that list.
        SelectMaterialUtil.select(this, 3, PictureMimeType.ofImage(), selectAdapter.getPaths(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                selectAdapter.setList(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemChanged(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void onClick(View v) {
        // The layout routes clicks here via binding.setListener in initData.
        switch (v.getId()) {
            case R.id.ly_title:
                onBackPressed();
                break;
            case R.id.imgMoneyTip:
                CommonDialog.Builder.with(this)
                        .setTitle(R.string.price_description)
                        .setDesc(R.string.tip_kf)
                        .setContent(R.string.apply_return_money_tip_desc)
                        .setPositiveText(R.string.i_know).show();
                break;
            case R.id.imgNumTip:
                CommonDialog.Builder.with(this)
                        .setTitle(R.string.num_description)
                        .setDesc(R.string.tip_kf)
                        .setContent(R.string.apply_return_num_tip_desc)
                        .setPositiveText(R.string.i_know).show();
                break;
            case R.id.tv_confirm:
                // After success, or on a repeated tap within the debounce window, the click is
                // ignored.
                if (isComplete||FastClickUtil.isFastClick()) {
                    return;
                }
                if (binding.checkBox.isChecked()) {
                    applyReturnGoods();
                } else {
                    // Scrolls the ScrollView down by its own height before showing the agreement
                    // hint.
                    binding.scrollview.scrollTo(0, binding.scrollview.getHeight());
                    showToast(R.string.return_agreement_hint);
                }
                break;
            case R.id.tv_drawback_reason:
                showTip();
                break;
            case R.id.tv_kf:
                // The customer-service SDK is given the user's id and data before its service
                // screen opens.
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = UserCenter.getUserId();
                userInfo.data = UserCenter.userInfoData();
                Unicorn.setUserInfo(userInfo);
                ConsultSource source
                        = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
                Unicorn.openServiceActivity(this, getString(R.string.kf_online), source);
                break;
        }
    }

    private void applyReturnGoods() {
        if (returnReason == null) {
            showToast(R.string.choose_return_reason);
            return;
        }
        // When images are selected, storage permission comes first; if it is denied, nothing is
        // submitted.
        if (isSelected) {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            upload();
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
        } else {
            requestReturnGoods();
        }
    }

    /**
     * 申请退货退款
     */
    private void requestReturnGoods() {
        // Checked again because the upload callback also ends up here.
        if (returnReason == null) {
            showToast(R.string.choose_return_reason);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("oid", getOidStr());
        // In fullToFree mode the item's own payment and quantity are sent as numbers, and the
        // stepper is ignored; otherwise the stepper value and returnMoney are sent, with the price
        // as a String.
        if (isFulltoFree){
            map.put("goodsPrice",fulltofreePrice);
            map.put("planQty",fulltofreeNum);
        }else {
            map.put("planQty",binding.cusAddNum.getmValue());
            map.put("goodsPrice",String.valueOf(returnMoney));
        }
        map.put("reason", returnReason.getReasonNumber());
        map.put("desc", TextUtils.isEmpty(binding.etDrawbackDescrible.getText()) ? ""
                : binding.etDrawbackDescrible.getText().toString());
        // The URL string is empty when nothing was uploaded.
        map.put("imageUrl",getUrl());
        presenter.returnGoods(map);
    }

    private String getOidStr() {
        return oid;
    }

    /**
     * Joins the uploaded URLs with a comma after each one, the last included, so ["a","b"] gives
     * "a,b,"; a null or empty list gives "".
     */
    private String getUrl() {
        if(sourceUrlList!=null&&!sourceUrlList.isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : sourceUrlList) {
                stringBuilder.append(s);
                stringBuilder.append(",");
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * The loading indicator is hidden here only on failure; on success control passes to
     * requestReturnGoods with sourceUrlList filled.
     */
    private void upload() {
        showLoading();
        AliUploadUtil.upload("sources/pusher/refund/", getPathsFromLocalMedias(selectAdapter.getPaths()), new UploadCallback() {
            @Override
            public void onUploadFailed() {
                hideLoading();
                showToast(getString(R.string.upload_fail));
            }

            @Override
            public void onUploadSucceed(List<String> urls) {
                sourceUrlList = urls;
                requestReturnGoods();
            }
        });
    }

    /**
     * The dialog is built once and reused, so later opens show the same list instance that
     * getReturnReasonInfo fills.
     */
    private void showTip() {
        if (returnReasonDialog == null)
            returnReasonDialog = new ReturnReasonDialog(this
                    , getString(R.string.return_reason_title)
                    , returnGoodsReasons
                    , selectReturnReason
                    , 0);
        returnReasonDialog.show();
    }

    /**
     * Stores the chosen reason, which requestReturnGoods requires, and shows its text.
     */
    private ReturnReasonDialog.SelectReturnReason selectReturnReason = new ReturnReasonDialog.SelectReturnReason() {
        @Override
        public void select(ReturnGoodsReason returnGoodsReason, int position) {
            binding.tvReason.setText(returnGoodsReason.getReasonContent());
            returnReason = returnGoodsReason;
        }
    };

    @Override
    public void getReturnReasonInfo(List<ReturnGoodsReason> data) {
        // A null or empty response leaves the current reasons unchanged.
        if (data != null && data.size() > 0) {
            this.returnGoodsReasons.addAll(data);
        }
    }

    @Override
    public void returnGoods() {
        isComplete = true;
        showComplete();
    }

    /**
     * Runs once the item query returns; a null or empty list changes nothing on screen.
     */
    @Override
    public void presentTorder(ArrayList<OrderInfoItemsBean> list) {
        if(CollectionUtils.isNotEmpty(list)){
            goodsList = list;
            if (goodsList.size()>0){
                for (OrderInfoItemsBean bean : goodsList) {
                    if (!TextUtils.isEmpty(bean.getPromotionType())){
                        if(bean.getPromotionType().equals("fullToFree")){
                            isFulltoFree = true;
                        }
                    }
                }
            }
            // getMoneyStr must run before the stepper lines, because it sets totalNum, totalPrice
            // and otherPirce.
            binding.tvTotalMoney.setText(getMoneyStr());
            binding.cusAddNum.setmMaxValue(totalNum);
            binding.cusAddNum.setmValue(totalNum);
            binding.cusAddNum.setICallCack(new ReturnEditView.ICallCack() {
                @Override
                public void update(int value) {
                    upadtePrice(value);
                }
            });
            // In fullToFree mode the quantity cannot be changed, which matches the fixed quantity
            // and price sent in the request.
            if (isFulltoFree){
                binding.cusAddNum.setClickEnable(false);
            }
            orderServiceGoodsAdapter.resetList(goodsList);
        }
    }

    /**
     * At full quantity the exact payment is kept, so rounding cannot change it. Otherwise the
     * per-unit price (totalPrice over totalNum via NumberUtil.div with scale argument 3) is
     * multiplied by value and formatted. For example, if the unit price comes back as 10 and value
     * is 2, returnMoney becomes 20. The shown total then adds otherPirce.
     */
    private void upadtePrice(int value) {
        if (value == totalNum){
            returnMoney = totalPrice;
        }else {
            returnMoney = Double.valueOf(NumberUtil.formatMoney(Double.valueOf(NumberUtil.div(Double.valueOf(totalPrice), Double.valueOf(totalNum), 3) * value)));
        }
        binding.tvTotalMoney.setText(NumberUtil.formatMoney(returnMoney+otherPirce));
    }

    /**
     * Adds up the payments of the items whose oid is not the selected one. It sets totalNum to the
     * sum of all quantities in fullToFree mode, or to the item's own quantity otherwise. For
     * example, with the selected A (payment 30, quantity 3) and B (payment 10, quantity 1), the
     * normal mode gives otherPrice 10, totalNum 3 and a shown 30 + 10, while fullToFree makes
     * totalNum 4.
     */
    private String getMoneyStr() {
        double otherPrice = 0.00;
        if (CollectionUtils.isNotEmpty(goodsList)){
            for (int i = 0; i <goodsList.size() ; i++) {
                OrderInfoItemsBean goods = goodsList.get(i);
                if (!goods.getOid().equals(oid)){
                    otherPrice += Double.valueOf(goods.getPayment());
                }
                if (isFulltoFree){
                    totalNum  += goods.getNum();
                }else {
                    totalNum = fulltofreeNum;
                }
            }
        }
        otherPirce = otherPrice;
        totalPrice = fulltofreePrice;
        return NumberUtil.formatMoney(totalPrice + otherPrice);
    }

    /**
     * True only for a non-empty string that parses to zero; a non-numeric string throws.
     */
    private boolean isZero(String str) {
        return !TextUtils.isEmpty(str) && Double.valueOf(str) == 0.00;
    }

    private void showComplete() {
        binding.clSuccess.setVisibility(View.VISIBLE);
        binding.clKf.setVisibility(View.GONE);
    }

    /**
     * After success, the launching Intent is returned with result code 11 and "return" set to
     * true; before success the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (isComplete) {
            Intent intent = getIntent();
            intent.putExtra("return", isComplete);
            setResult(11, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_apply_return;
    }

    /**
     * Gives each image cell 15dp above and 3dp on its left and right sides in the four-column
     * grid.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = SizeUtils.dp2px(15);
            outRect.left = outRect.right = SizeUtils.dp2px(3);
        }
    }
}
