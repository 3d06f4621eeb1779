/*
 * Lists the goods of one order, fetched by the "orderSn" extra through the presenter. The
 * refundTorder callback either shows them or, when none come back, hides the section and leaves
 * the screen. Tapping an item opens ApplyBaoJiaActivity with request code 11. When that screen
 * returns data whose "return" extra is true, the list is fetched again through updateStatus.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityBaojiaServiceBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.adapter.BaoJiaServiceGoodsAdapter;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.iView.IBaoJiaServiceView;
import com.mireno.activity.ui.presenter.BaoJiaServicePresenter;
import com.mireno.activity.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请报价
 */
public class BaoJiaServiceActivity extends BaseTitleActivity<ActivityBaojiaServiceBinding, BaoJiaServicePresenter> implements View.OnClickListener, IBaoJiaServiceView {

    private List<OrderInfoItemsBean> orderGoodsInfoList;
    private BaoJiaServiceGoodsAdapter baojiaServiceGoodsAdapter;
    /**
     * The list currently shown, replaced on each refundTorder callback.
     */
    private List<OrderInfoItemsBean> goodsInfoBeans;
    /**
     * Passed to the adapter; 1 when the intent has no "type" extra.
     */
    private int type = 1;
    private String orderSn = "";
    private String orderTime = "";
    private OrderInfoDetailResult orderInfo;
    private List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos;
    /**
     * Cleared in initView and otherwise left unused here.
     */
    private List<OrderInfoItemsBean> returnGoodsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    @Override
    protected BaoJiaServicePresenter setupPresenter() {
        return new BaoJiaServicePresenter(this);
    }

    @Override
    protected void initView(TitleView tvTitle) {
        binding.setListener(this);
        goodsInfoBeans = new ArrayList<>();
        type = getIntent().getIntExtra("type", 1);
        // Either extra may be null when missing; both are used as-is in the header strings and in
        // the request.
        orderSn = getIntent().getStringExtra("orderSn");
        orderTime = getIntent().getStringExtra("orderTime");
        linearLayoutManager = new LinearLayoutManager(this);
        binding.goodsList.setLayoutManager(linearLayoutManager);

        binding.tvOrderDetailOrdertime.setText(getString(R.string.order_detail_time, orderTime));
        binding.tvOrderDetailOrdersn.setText(getString(R.string.order_detail_sn, orderSn));

        returnGoodsList.clear();
        // Starts on an empty list; refundTorder fills it later with resetList.
        baojiaServiceGoodsAdapter = new BaoJiaServiceGoodsAdapter(goodsInfoBeans, onItemGoodsClick, type);

        binding.goodsList.setAdapter(baojiaServiceGoodsAdapter);
        binding.logistName.setText(R.string.can_baojia);
        tvTitle.setTitle(R.string.applybaojia);
        // The result arrives through refundTorder.
        presenter.orderSupperValueListByOrderSn(orderSn);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_baojia_service;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tip:
                String title = getString(R.string.baojia_service_tip_title);
                String content = getString(R.string.baojia_service_tip_desc);
                // Shows a single-button dialog, since the negative text is null.
                CommonDialog.Builder.with(this)
                        .setTitle(title)
                        .setContent(content)
                        .setPositiveText(R.string.i_know)
                        .setNegativeText(null).show();
                break;
            case R.id.ly_title:
                onBackPressed();
                break;
        }
    }

    @Override
    public void refundTorder(ArrayList<OrderInfoItemsBean> goodsInfoBeans) {
        // Non-empty goods make the section visible. Null or empty input hides it, clears the
        // adapter and closes the screen through onBackPressed.
        if (CollectionUtils.isNotEmpty(goodsInfoBeans)) {
            this.goodsInfoBeans = goodsInfoBeans;
            binding.clGoods.setVisibility(View.VISIBLE);
            baojiaServiceGoodsAdapter.resetList(this.goodsInfoBeans);
        } else {
            this.goodsInfoBeans = new ArrayList<>();
            binding.clGoods.setVisibility(View.GONE);
            baojiaServiceGoodsAdapter.resetList(this.goodsInfoBeans);
            onBackPressed();
        }
    }

    private void updateStatus() {
        // Repeats the initial fetch for the same orderSn, which refreshes the list.
        presenter.orderSupperValueListByOrderSn(orderSn);
    }

    private BaoJiaServiceGoodsAdapter.onItemGoodsClick onItemGoodsClick = new BaoJiaServiceGoodsAdapter.onItemGoodsClick() {
        @Override
        public void onClick(OrderInfoItemsBean orderInfoItemsBean) {
            Intent intent = new Intent(BaoJiaServiceActivity.this, ApplyBaoJiaActivity.class);
            // The item must implement Parcelable, or this cast throws.
            intent.putExtra("parcelable",(Parcelable) orderInfoItemsBean);
            intent.putExtra("orderSn",orderSn);
            // Request code 11 is the one checked in onActivityResult.
            startActivityForResult(intent, 11);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. A refetch happens only for request 11 with non-null data
        // whose "return" extra is true.
        if (requestCode == 11) {
            if (data != null) {
                if (data.getBooleanExtra("return", false)) {
                    updateStatus();
                }
            }
        }
    }

}
