/*
 * Runs the screen where a user files a price-difference claim for one purchased item: choose a
 * channel, enter a claimed amount, attach images and accept the agreement before submitting. The
 * item comes from intent extras for a new claim, or, when the id extra is positive, from the
 * presenter's tradeSupperValueInfo callback for a saved record. afterTextChanged keeps returnMoney
 * in step with the amount field, and the reason dialog sets returnReason. The image adapter's
 * onItemChanged decides whether images must be uploaded. On confirm, applyReturnGoods validates
 * and may upload through AliUploadUtil; requestReturnGoods then builds the argument map for
 * presenter.addTradeSupperValue, and the returnGoods callback marks completion and closes the
 * screen.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityApplyBaojiaBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.adapter.ApplyBaoJiaGoodsAdapter;
import com.mireno.activity.ui.adapter.ApplyBaojiaSelectAdapter;
import com.mireno.activity.ui.callback.UploadCallback;
import com.mireno.activity.ui.entity.BaoJiaDetailBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IApplyBaoJiaView;
import com.mireno.activity.ui.presenter.ApplyBaoJiaPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.SelectMaterialUtil;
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
 * The activity is its own click listener, presenter view, amount-field text watcher and
 * image-adapter callback, so all of these routes write into the fields below.
 */
public class ApplyBaoJiaActivity extends BaseActivity<ActivityApplyBaojiaBinding, ApplyBaoJiaPresenter> implements View.OnClickListener, IApplyBaoJiaView, TextWatcher, ApplyBaojiaSelectAdapter.SelectCallback {
    /**
     * Column count of the image grid; SpaceItemDecoration adds the gaps between cells.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * The item the claim is about. It stays null until initData reads the extras or
     * tradeSupperValueInfo delivers a saved record, and requestReturnGoods reads it without a
     * check.
     */
    BaoJiaDetailBean orderGoods = null;
    private List<ReturnGoodsReason> returnGoodsReasons = new ArrayList<>();
    private ReturnGoodsReason returnReason = null;
    private String orderSn = "";
    private String oid = "";

    /**
     * True while the image adapter reports a selection, meaning images must be uploaded before
     * submitting; false means the URLs already in sourceUrlList are reused.
     */
    private boolean isSelected = false;

    /**
     * Image URLs for the claim; only the first is sent as auditImgUrl. It is cleared when the
     * selection is dropped and filled by upload or from a saved record.
     */
    private List<String> sourceUrlList = new ArrayList<>();
    private ApplyBaojiaSelectAdapter selectAdapter;
    /**
     * Set once the server accepts the claim; it blocks further confirm taps and makes
     * onBackPressed return a result.
     */
    private boolean isComplete = false;



    private ArrayList<OrderInfoItemsBean> goodsList = new ArrayList<>();
    private ApplyBaoJiaGoodsAdapter orderServiceGoodsAdapter;
    private int totalNum = 0;
    private double totalPrice = 0;
    private boolean isFulltoFree = false;
    private double fulltofreePrice = 0;
    private int fulltofreeNum = 0;
    private double otherPirce = 0;
    /**
     * Claimed amount, kept current by afterTextChanged; it must be greater than zero to submit.
     */
    private double returnMoney = 0;
    /**
     * Agreement HTML from queryArticleByArticleId, shown in a WebView dialog when the agreement
     * link is tapped.
     */
    private String contentTip;
    ReturnReasonDialog returnReasonDialog;
    /**
     * Record id from the intent, -1 when absent; it decides between loading a saved record and
     * starting a new claim.
     */
    private int id = -1;

    @Override
    protected ApplyBaoJiaPresenter setupPresenter() {
        return new ApplyBaoJiaPresenter(this);
    }

    protected void initData() {
        addMarginTopEqualStatusBarHeight(binding.lyTitle);
        id = getIntent().getIntExtra("id", -1);
        // A positive id means a saved record; its data arrives in tradeSupperValueInfo. Otherwise
        // the item comes from the "parcelable" extra and the claim amount starts at zero until
        // the user enters one.
        if (id > 0) {
            presenter.tradeSupperValueInfo(id);
        } else {
            OrderInfoItemsBean bean = getIntent()
                    .getParcelableExtra("parcelable");
            orderGoods = new BaoJiaDetailBean(bean);
            orderSn = getIntent().getStringExtra("orderSn");
            fulltofreeNum = orderGoods.getNum();
            // Double.valueOf throws NumberFormatException if the payment text is not numeric.
            fulltofreePrice = Double.valueOf(orderGoods.getPayment());
            returnMoney = 0;
            oid = orderGoods.getOid();

            // The image adapter starts with one blank LocalMedia entry; the saved-record path
            // instead gives its entry the stored image URL.
            LocalMedia localMedia = new LocalMedia();
            List<LocalMedia> media = new ArrayList<>();
            media.add(localMedia);
            selectAdapter = new ApplyBaojiaSelectAdapter(this, media);
            binding.listImage.setAdapter(selectAdapter);
        }
        binding.setListener(this);
        GlideUtil.loadImageByWidth(binding.imgStep, "https://pic.shop.example/sources/images/support_step.jpg");

        // Grid and spacing apply in both paths; in the saved-record path the adapter is attached
        // later, in tradeSupperValueInfo.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        binding.listImage.setLayoutManager(gridLayoutManager);
        binding.listImage.addItemDecoration(new SpaceItemDecoration());
        TextView tv = binding.lyTitle.findViewById(R.id.tv_activity_title);
        tv.setText(R.string.applybaojia);
        // Registered after the extras are read; text set later in tradeSupperValueInfo still
        // passes through afterTextChanged.
        binding.editMoney.addTextChangedListener(this);

        //获取协议
        presenter.queryArticleByArticleId();

        initReason();
    }

    /**
     * Fixed list of seven channels with codes "1" to "7". getReturnReasonTypeById matches a saved
     * channel code against these codes, and getReturnReasonInfo may append more entries.
     */
    private void initReason() {
        returnGoodsReasons.add(new ReturnGoodsReason("天猫", "1"));
        returnGoodsReasons.add(new ReturnGoodsReason("拼多多", "2"));
        returnGoodsReasons.add(new ReturnGoodsReason("京东", "3"));
        returnGoodsReasons.add(new ReturnGoodsReason("苏宁", "4"));
        returnGoodsReasons.add(new ReturnGoodsReason("唯品会", "5"));
        returnGoodsReasons.add(new ReturnGoodsReason("快手", "6"));
        returnGoodsReasons.add(new ReturnGoodsReason("其他", "7"));

    }

    @Override
    protected void initView() {
        // initData runs first so that, for a new claim, orderGoods is already set when the goods
        // list is built below.
        initData();


        // Builds the agreement line: a grey lead-in followed by a clickable span that opens the
        // agreement in a dialog.
        SpanUtils.with(binding.agreement)
                .append(getString(R.string.guide_apply_return))
                .setForegroundColor(ColorUtils.getColor(R.color.e999999))
                .append(getString(R.string.baojia_apply_return_protocol))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebView webView = new WebView(ApplyBaoJiaActivity.this);
                        // contentTip is filled asynchronously by queryArticleByArticleId, so its
                        // content depends on that reply having arrived.
                        webView.loadData(contentTip, "text/html; charset=UTF-8", null);
                        CommonDialog.Builder.with(ApplyBaoJiaActivity.this)
                                .setWidthPercent(0.8)
                                .setContentView(webView)
                                .setContentViewHeightPercent(0.5)
                                .setPositiveWidthPercent(0.4f)
                                .setPositiveText(R.string.return_detail_iknow)
                                .setPositiveBgRes(R.color.red_FF6A6A)
                                .show();
                    }
                })
                .create();

        binding.lyTitle.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.goodsList.setLayoutManager(layoutManager);

        // Only the new-claim path has orderGoods at this point; the saved-record path builds the
        // same adapter in tradeSupperValueInfo.
        if (orderGoods != null) {
            goodsList.add(orderGoods);
            orderServiceGoodsAdapter = new ApplyBaoJiaGoodsAdapter(goodsList, null, 2, false);
            binding.goodsList.setAdapter(orderServiceGoodsAdapter);
        }

    }


    @Override
    public void onAddClick() {
        goSelect();
    }


    private void goSelect() {
        // Passes the current paths so the picker shows the existing selection; the result replaces
        // the adapter's whole list.
        SelectMaterialUtil.select(this, 3,
                PictureMimeType.ofImage(), selectAdapter.getPaths(), new OnResultCallbackListener<LocalMedia>() {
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
    public void onItemChanged(boolean isSelects) {
        isSelected = isSelects;
        if (!isSelected) {
            sourceUrlList.clear();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field directly rather than s; the text passes through NumberUtil.formatMoney
        // before Double.valueOf.
        final Editable sMoney = binding.editMoney.getText();
        String textMoney = "";
        if (sMoney != null) {
            textMoney = sMoney.toString().trim();
            // Empty text resets the amount to zero.
            if (!TextUtils.isEmpty(textMoney)) {
                returnMoney = Double.valueOf(NumberUtil.formatMoney(textMoney));
            } else {
                returnMoney = 0;
            }
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_apply_baojia;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kf:
                // Hands the current user's id and data to the customer-service SDK before opening
                // its session screen.
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = UserCenter.getUserId();
                userInfo.data = UserCenter.userInfoData();
                Unicorn.setUserInfo(userInfo);

                ConsultSource source = new ConsultSource(getString(R.string.web_dalbelix), getString(R.string.kf_online), null);
                Unicorn.openServiceActivity(this, getString(R.string.kf_online), source);
                break;
            case R.id.ly_title:
                onBackPressed();
                break;
            case R.id.tv_drawback_reason:
                showTip();
                break;
            case R.id.tv_confirm:
                // isComplete blocks taps after a successful submit, and FastClickUtil filters
                // rapid repeat taps.
                if (isComplete || FastClickUtil.isFastClick()) {
                    return;
                }
                if (binding.checkBox.isChecked()) {
                    applyReturnGoods();
                } else {
                    // With the agreement unchecked, scrolls down toward the checkbox and shows a
                    // hint instead of submitting.
                    binding.scrollview.scrollTo(0, binding.scrollview.getHeight());
                    showToast(R.string.baojia_agreement_hint);
                }
                break;
        }
    }

    private void applyReturnGoods() {
        // Checks run in order: channel, then a positive amount, then images, and each failure
        // shows its own toast.
        if (returnReason == null) {
            showToast(R.string.choose_baojia_reason);
            return;
        }
        if (returnMoney <= 0) {
            showToast(R.string.choose_baojia_money);
            return;
        }
        // Newly picked images must be uploaded first; otherwise the existing image URL is reused
        if (isSelected) {
            // The upload starts only after storage permission is granted; a denial does nothing
            // visible.
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    upload();
                }

                @Override
                public void onDenied() {

                }
            }).request();
        } else {
            // Reusing images requires at least one URL, from a saved record or an earlier upload.
            if (!CollectionUtils.isNotEmpty(sourceUrlList)) {
                showToast(R.string.please_upload_img);
                return;
            }
            requestReturnGoods();
        }
    }

    private void requestReturnGoods() {
        // These keys are what addTradeSupperValue receives. The item's payment goes as the bean
        // returns it, while the claimed amount goes as returnMoney, a double.
        HashMap<String, Object> args = new HashMap<>();
        args.put("tid", orderSn);
        args.put("productSysCode", orderGoods.getProductSysCode());
        args.put("barcodeSysCode", orderGoods.getBarcodeSysCode());
        args.put("productName", orderGoods.getProductName());
        args.put("num", orderGoods.getNum());
        args.put("channel", returnReason.getReasonNumber());
        args.put("auditImgUrl", sourceUrlList.get(0));
        args.put("diffPayment", returnMoney);
        args.put("payment", orderGoods.getPayment());
        // A blank channel code falls back to a fixed default code.
        args.put("channelCode", !StringUtils.isEmpty(orderGoods.getChannelCode()) ? orderGoods.getChannelCode() : "HQ01S116");
        presenter.addTradeSupperValue(args);
    }

    private void upload() {
        // The loading indicator is hidden here only on failure; on success the request continues
        // while it stays shown.
        showLoading();
        List<String> paths = getPathsFromLocalMedias(selectAdapter.getPaths());
        AliUploadUtil.upload("sources/pusher/refund/", paths, new UploadCallback() {
            @Override
            public void onUploadFailed() {
                hideLoading();
                showToast(getString(R.string.upload_fail));
            }

            @Override
            public void onUploadSucceed(List<String> pathList) {
                // Replaces the URL list with the upload results, so the submitted auditImgUrl is
                // the first uploaded image.
                sourceUrlList = pathList;
                requestReturnGoods();
            }
        });
    }

    /**
     * Callback from the reason dialog; the chosen entry becomes returnReason, which
     * applyReturnGoods requires.
     */
    private ReturnReasonDialog.SelectReturnReason selectReturnReason = new ReturnReasonDialog.SelectReturnReason() {
        @Override
        public void select(ReturnGoodsReason returnGoodsReason, int selectId) {
            binding.tvDrawbackReasonValue.setText(returnGoodsReason.getReasonContent());
            returnReason = returnGoodsReason;
        }
    };

    private void showTip() {
        // The dialog is built once, on first use, with the reason list as it is then, and is
        // reused afterwards.
        if (returnReasonDialog == null) {
            returnReasonDialog = new ReturnReasonDialog(ApplyBaoJiaActivity.this,
                    getString(R.string.return_reason_title), returnGoodsReasons, selectReturnReason, 0);
        }
        returnReasonDialog.show();
    }

    @Override
    public void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReasonList) {
        // Appends reasons from the server after the fixed entries; null or empty lists are
        // ignored.
        if (returnGoodsReasonList != null && returnGoodsReasonList.size() > 0) {
            returnGoodsReasons.addAll(returnGoodsReasonList);
        }
    }

    @Override
    public void returnGoods() {
        // isComplete must be set before onBackPressed, so that the screen returns result code 11
        // with the return flag and finishes.
        isComplete = true;
        onBackPressed();
        ActivityUtils.startActivity(BaoJiaListActivity.class);
    }

    @Override
    public void presentTorder(ArrayList<OrderInfoItemsBean> itemsBeans) {
        // Replaces the goods list, flags isFulltoFree when any item's promotion type is
        // fullToFree, and refreshes the adapter.
        if (CollectionUtils.isNotEmpty(itemsBeans)) {
            goodsList = itemsBeans;
            if (goodsList.size() > 0) {
                for (OrderInfoItemsBean orderInfoItemsBean : goodsList) {
                    if (!TextUtils.isEmpty(orderInfoItemsBean.getPromotionType()) && orderInfoItemsBean.getPromotionType().equals("fullToFree")) {
                        isFulltoFree = true;
                    }
                }
            }

            orderServiceGoodsAdapter.resetList(goodsList);
        }
    }

    @Override
    public void queryArticleByArticleId(IntergralRuleBean intergralRuleBean) {
        // Only the first result's content is kept as the agreement text.
        IntergralRuleBean.ResultBean data = intergralRuleBean.getResults().get(0);
        contentTip = data.getContent();
    }

    @Override
    public void tradeSupperValueInfo(BaoJiaDetailBean orderGoodsBean) {
        orderGoods = orderGoodsBean;
        orderSn = orderGoods.getTid();
        fulltofreeNum = orderGoods.getNum();
        fulltofreePrice = Double.valueOf(orderGoods.getPayment());
        oid = orderGoods.getOid();
        // This is overwritten just below. Setting editMoney fires afterTextChanged, which replaces
        // returnMoney with the saved diffPayment, or zero when that is empty. For example, a payment of
        // 199 with a saved difference of 20 leaves returnMoney at 20.
        returnMoney = fulltofreePrice;
        goodsList.add(orderGoods);
        orderServiceGoodsAdapter = new ApplyBaoJiaGoodsAdapter(goodsList, null, 2, false);
        binding.goodsList.setAdapter(orderServiceGoodsAdapter);
        binding.editMoney.setText(orderGoods.getDiffPayment());

        // Also sets returnReason as a side effect when the saved channel code matches one of the
        // current reasons.
        binding.tvDrawbackReasonValue.setText(getReturnReasonTypeById(orderGoods.getChannel()));

        // Shows the saved image as the only entry and records its URL, so confirm can resubmit it
        // without uploading.
        List<LocalMedia> imgMedia = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(orderGoods.getAuditImgUrl());
        sourceUrlList.clear();
        sourceUrlList.add(orderGoods.getAuditImgUrl());
        imgMedia.add(localMedia);
        selectAdapter = new ApplyBaojiaSelectAdapter(this, imgMedia);
        binding.listImage.setAdapter(selectAdapter);
        // Reset so that confirm reuses the saved URL unless the user picks new images.
        isSelected = false;

    }

    /**
     * Linear scan by code. It returns the first match's text and sets returnReason, or returns an
     * empty string and leaves returnReason unchanged.
     */
    private String getReturnReasonTypeById(String channel) {
        for (int i = 0; i < returnGoodsReasons.size(); i++) {
            if (returnGoodsReasons.get(i).getReasonNumber().equals(channel)) {
                returnReason = returnGoodsReasons.get(i);
                return returnGoodsReasons.get(i).getReasonContent();
            }
        }

        return "";
    }


    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Values are converted from dp to pixels: 15dp above each cell and 3dp on each side.
            outRect.top = SizeUtils.dp2px(15);
            outRect.left = outRect.right = SizeUtils.dp2px(3);
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful submit, passes the flag back with result code 11 and finishes;
        // otherwise the default back behavior applies.
        if (isComplete) {
            Intent intent = getIntent();
            intent.putExtra("return", isComplete);
            setResult(11, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
