/*
 * Displays one record fetched by the "id" intent extra. initData sends the request, and the
 * presenter's tradeSupperValueInfo callback fills the goods list, status text, amount, channel
 * label, order number, creation time and a one-image grid. The channel label is looked up in
 * returnGoodsReasons, which initReason fills right after the request is sent. Other
 * IApplyBaoJiaView callbacks update the shared goods list, the channel list and the completion
 * flag. onBackPressed uses that flag to decide whether to hand result code 11 back to the caller.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityDetailBaojiaBinding;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.adapter.ApplyBaoJiaGoodsAdapter;
import com.mireno.activity.ui.adapter.ApplyBaojiaSelectAdapter;
import com.mireno.activity.ui.entity.BaoJiaDetailBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IApplyBaoJiaView;
import com.mireno.activity.ui.presenter.ApplyBaoJiaPresenter;
import com.mireno.activity.util.SelectMaterialUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 *   报价详情
 */
public class BaoJiaDetailActivity extends BaseActivity<ActivityDetailBaojiaBinding, ApplyBaoJiaPresenter>
        implements View.OnClickListener, IApplyBaoJiaView, ApplyBaojiaSelectAdapter.SelectCallback {
    /**
     * Channel code-to-label table. It is seeded by initReason and extended by getReturnReasonInfo,
     * which keeps duplicates, so the earliest entry for a code is the one shown.
     */
    private List<ReturnGoodsReason> returnGoodsReasons = new ArrayList<>();
    private ReturnGoodsReason returnReason = null;
    private List<String> sourceUrlList;
    private String orderSn = "";
    private String oid = "";
    private boolean isSelected = false;
    /**
     * Set by returnGoods; decides whether onBackPressed returns a result or just goes back.
     */
    private boolean isComplete = false;
    /**
     * Backs the goods adapter. tradeSupperValueInfo appends to it, while presentTorder swaps in a
     * whole new list.
     */
    private ArrayList<OrderInfoItemsBean> goodsList = new ArrayList<>();
    private int totalNum = 0;
    private double totalPrice = 0;
    private boolean isFulltoFree = false;
    private double fulltofreePrice = 0.0;
    private int fulltofreeNum = 0;
    private double otherPirce = 0.0;
    private double returnMoney = 0;
    private ApplyBaoJiaGoodsAdapter orderServiceGoodsAdapter;
    ReturnReasonDialog returnReasonDialog;
    private String contentTip;
    /**
     * Column count of the image grid.
     */
    private final static int SPAN_COUNT = 4;
    private ApplyBaojiaSelectAdapter selectAdapter;
    /**
     * Record from the latest tradeSupperValueInfo callback; null until that arrives.
     */
    BaoJiaDetailBean orderGoods;
    private int id;

    @Override
    protected ApplyBaoJiaPresenter setupPresenter() {
        return new ApplyBaoJiaPresenter(this);
    }

    protected void initData() {
        addMarginTopEqualStatusBarHeight(binding.lyTitle);
        // Falls back to -1 when the extra is absent, and that value is still sent to the
        // presenter.
        id = getIntent().getIntExtra("id",-1);
        binding.setListener(this);
        GridLayoutManager baShowsListManager = new GridLayoutManager(this, SPAN_COUNT);
        binding.listImage.setLayoutManager(baShowsListManager);
        // Gives each grid cell 15dp above and 3dp on each side.
        binding.listImage.addItemDecoration(new SpaceItemDecoration());
        TextView tvCenterTitle = binding.lyTitle.findViewById(R.id.tv_activity_title);
        tvCenterTitle.setText(R.string.baojia_detail);
        // The answer comes back through tradeSupperValueInfo, which builds both adapters.
        presenter.tradeSupperValueInfo(id);
        initReason();
    }

    private void initReason() {
        // Codes "1" to "7" are compared as strings against the record's channel in
        // getReturnReasonTypeById.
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
        // Runs the fetch before the goods list gets its layout manager; the adapter is attached
        // later in the callback.
        initData();
        binding.lyTitle.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.goodsList.setLayoutManager(layoutManager);
    }

    @Override
    public void onAddClick() {
        goSelect();
    }

    /**
     * Needs selectAdapter, which exists only after tradeSupperValueInfo has run. Current paths are
     * passed as the preselection, and a result replaces the grid contents. Cancelling leaves the
     * grid unchanged.
     */
    private void goSelect() {
        SelectMaterialUtil.select(this, 3, PictureMimeType.ofImage(),
                selectAdapter.getPaths(), new OnResultCallbackListener<LocalMedia>() {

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
        // Keeps the flag the image adapter reports.
        this.isSelected = isSelected;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_detail_baojia;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar is handled, and it acts as back.
        switch (v.getId()) {
            case R.id.ly_title:
                onBackPressed();
                break;
        }
    }


    private void requestReturnGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid", orderSn);
        params.put("productSysCode", orderGoods.getProductSysCode());
        params.put("barcodeSysCode", orderGoods.getBarcodeSysCode());
        params.put("productName", orderGoods.getProductName());
        params.put("num", orderGoods.getNum());
        params.put("channel", returnReason.getReasonNumber());
        params.put("auditImgUrl", sourceUrlList.toString());
        params.put("diffPayment", returnMoney);
        params.put("payment", orderGoods.getPayment());
        presenter.addTradeSupperValue(params);
    }

    private String getOidStr() {
        return oid;
    }

    private String getUrl() {
        if (sourceUrlList != null && !sourceUrlList.isEmpty()) {
            StringBuilder urlStringBuilder = new StringBuilder();
            for (String url :
                    sourceUrlList) {
                urlStringBuilder.append(url);
                urlStringBuilder.append(",");
            }
            return urlStringBuilder.toString();
        }
        return "";
    }

    @Override
    public void getReturnReasonInfo(List<ReturnGoodsReason> orderReturnReasons) {
        // A null or empty list is ignored. Otherwise entries are appended after the fixed ones, so
        // fixed codes still win on lookup.
        if (orderReturnReasons != null && orderReturnReasons.size() > 0) {
            returnGoodsReasons.addAll(orderReturnReasons);
        }
    }

    @Override
    public void returnGoods() {
        isComplete = true;
    }

    @Override
    public void presentTorder(ArrayList<OrderInfoItemsBean> goodsInfoBeans) {
        // A null or empty list leaves both the list and the adapter unchanged.
        if (CollectionUtils.isNotEmpty(goodsInfoBeans)) {
            goodsList = goodsInfoBeans;
            if (goodsInfoBeans.size() > 0) {
                for (OrderInfoItemsBean item :
                        goodsList) {
                    // One "fullToFree" item sets the flag, and nothing here clears it again.
                    if (!TextUtils.isEmpty(item.getPromotionType()) && item.getPromotionType().equals("fullToFree")) {
                        isFulltoFree = true;
                    }
                }
            }
            orderServiceGoodsAdapter.resetList(goodsList);
        }
    }

    @Override
    public void queryArticleByArticleId(IntergralRuleBean intergralRuleBean) {
        // Keeps the content of the first result as the tip text.
        contentTip = intergralRuleBean.getResults().get(0).getContent();
    }

    @Override
    public void tradeSupperValueInfo(BaoJiaDetailBean orderGoods) {
        this.orderGoods = orderGoods;
        fulltofreeNum = orderGoods.getNum();
        // The payment is parsed to a double. returnMoney starts at that same amount.
        fulltofreePrice = Double.valueOf(this.orderGoods.getPayment());
        oid = this.orderGoods.getOid();
        returnMoney = fulltofreePrice;
        // The record is appended to whatever goodsList already holds, and a fresh adapter wraps
        // the list.
        this.goodsList.add(this.orderGoods);
        orderServiceGoodsAdapter = new ApplyBaoJiaGoodsAdapter(
                goodsList, null, 2, false);
        binding.goodsList.setAdapter(orderServiceGoodsAdapter);
        binding.tvStep.setText(getShowNameByStatus(this.orderGoods.getAuditStatus()));

        // Only status -1 shows the audit result text; every other status hides that view.
        if (this.orderGoods.getAuditStatus() == -1) {
            binding.imgStep.setVisibility(View.VISIBLE);
            binding.imgStep.setText(this.orderGoods.getAuditResStr());
        } else {
            binding.imgStep.setVisibility(View.GONE);
        }

        binding.editMoney.setText(this.orderGoods.getDiffPayment());
        // Resolves to "" when no channel entry matches the record's code.
        binding.tvDrawbackReasonValue.setText(getReturnReasonTypeById(this.orderGoods.getChannel()));
        binding.tvOrdersn.setText(getString(R.string.order_detail_sn, this.orderGoods.getTid()));
        binding.tvOrderTime.setText(getString(R.string.order_detail_time, this.orderGoods.getCreated()));

        // The grid holds exactly one LocalMedia, whose path is the record's auditImgUrl.
        List<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(this.orderGoods.getAuditImgUrl());
        localMedias.add(localMedia);
        selectAdapter = new ApplyBaojiaSelectAdapter(localMedias);
        binding.listImage.setAdapter(selectAdapter);

    }

    /**
     * 根据reasonNumber获取文案
     */
    private String getReturnReasonTypeById(String channel) {
        // Linear scan that returns the first entry whose code equals the channel.
        for (int i = 0; i < returnGoodsReasons.size(); i++) {
            if (returnGoodsReasons.get(i).getReasonNumber().equals(channel)) {
                return returnGoodsReasons.get(i).getReasonContent();
            }
        }
        return "";
    }

    private boolean isZero(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        } else {
            if (Double.valueOf(data) == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isComplete) {
            // Reuses the launching intent as the result, adding "return" = true before finishing
            // with result code 11.
            Intent intent = getIntent();
            intent.putExtra("return", isComplete);
            setResult(11, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Status 2 gives the in-review label and 1 the completed label. Any other value, -1 included,
     * gives the failed label.
     */
    private String getShowNameByStatus(int status) {
        if (status == 2) {
            return "审批中";
        } else if (status == 1) {
            return "审批完成";
        } else {
            return "审批失败";
        }
    }

    /**
     * Adds 15dp above and 3dp left and right of every item, converted with dp2px; no bottom offset
     * is set.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = SizeUtils.dp2px(15);
            outRect.left = outRect.right = SizeUtils.dp2px(3);
        }
    }

}
