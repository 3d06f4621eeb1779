/*
 * Lists the goods of one order that can still be refunded or returned, and starts either flow per
 * item. The integer extra type selects the mode: 1 for refund, anything else for return, and it
 * sets the labels, the reason category and the refund query flag. On start the presenter loads the
 * reasons and the eligible items. Tapping an item in refund mode opens a reason dialog whose
 * choice sends a refund request, while in return mode it opens ApplyReturnActivity. A successful
 * refund, or a return screen reporting success, reloads the list, and an empty list closes the
 * page.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityOrderServiceBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.ui.adapter.OrderServiceGoodsAdapter;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IOrderServiceView;
import com.mireno.activity.ui.presenter.OrderServicePresenter;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单->服务单 详情
 */
public class OrderServiceActivity extends BaseTitleActivity<ActivityOrderServiceBinding, OrderServicePresenter> implements View.OnClickListener, IOrderServiceView {
    private List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos;
    /**
     * Mode flag read from the intent, default 1; getReturnType and getRefundType map it to the
     * presenter codes.
     */
    private int type = 1;  //默认代表申请退款  1退款  其他退货
    private String orderSn = "";
    private String orderTime = "";
    private OrderInfoDetailResult orderInfo;
    private List<ReturnGoodsReason> returnGoodsReasons = new ArrayList<>();
    //要退款商品列表
    private List<OrderInfoItemsBean> goodsInfoBeans;
    /**
     * Adapter starts on the empty goodsInfoBeans list and is refreshed through resetList whenever
     * refundTorder answers.
     */
    private OrderServiceGoodsAdapter orderServiceGoodsAdapter;
    private List<OrderInfoItemsBean> orderGoodsInfoList;
    private List<OrderInfoItemsBean> returnGoodsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Item last tapped; it is set before the reason dialog opens so the chosen reason is sent for
     * this item's oid and quantity.
     */
    private OrderInfoItemsBean currentOrderGoods;

    private OrderServiceGoodsAdapter.onItemGoodsClick onItemGoodsClick = new OrderServiceGoodsAdapter.onItemGoodsClick() {
        @Override
        public void onClick(OrderInfoItemsBean orderGoodsInfo) {
            currentOrderGoods = orderGoodsInfo;
            // Refund mode asks for a reason in a dialog; return mode hands the item to the return
            // screen.
            if (type == 1) {
                showTip();
            } else {
                Intent intent = new Intent(OrderServiceActivity.this, ApplyReturnActivity.class);
                intent.putExtra("parcelable", (Parcelable) orderGoodsInfo);
                intent.putExtra("orderSn", orderSn);
                // Request code 11 is the one onActivityResult checks before reloading the list.
                startActivityForResult(intent, 11);
            }
        }
    };

    @Override
    protected OrderServicePresenter setupPresenter() {
        return new OrderServicePresenter(this);
    }

    @Override
    protected void initView(TitleView titleView) {
        binding.setListener(this);
        goodsInfoBeans = new ArrayList<>();
        // A missing extra falls back to refund mode.
        type = getIntent().getIntExtra("type", 1);
        orderSn = getIntent().getStringExtra("orderSn");
        orderTime = getIntent().getStringExtra("orderTime");
        linearLayoutManager = new LinearLayoutManager(this);
        binding.goodsList.setLayoutManager(linearLayoutManager);
        binding.tvOrderDetailOrdertime.setText(getString(R.string.order_detail_time, orderTime));
        binding.tvOrderDetailOrdersn.setText(getString(R.string.order_detail_sn, orderSn));
        returnGoodsList.clear();
        orderServiceGoodsAdapter = new OrderServiceGoodsAdapter(goodsInfoBeans, onItemGoodsClick, type);
        binding.goodsList.setAdapter(orderServiceGoodsAdapter);
        // Labels and title follow the mode fixed above; type is not changed afterwards.
        if (type == 1) {
            binding.logistName.setText(R.string.can_return_money);
            titleView.setTitle(R.string.order_detail_drawback);
        } else {
            binding.logistName.setText(R.string.can_return_goods);
            titleView.setTitle(R.string.order_apply_drawback);
        }
        //退换货原因
        presenter.getReturnReasonInfo(getReturnType());
        //初始化可申请退货商品列表
        presenter.refundTorder(orderSn, getRefundType());
    }


    /**
     * Reason category sent to the presenter: type 1 gives 2, any other type, e.g. 2, gives 1.
     */
    private int getReturnType() {
        return type == 1 ? 2 : 1;
    }

    /**
     * Refund query flag: type 1 gives 0, any other type gives 1; used on start and on every
     * reload.
     */
    private int getRefundType() {
        return type == 1 ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tip:
                String title = getString(R.string.return_goods_tip_title);
                String desc = getString(R.string.return_goods_tip_desc);
                // One help dialog for both modes, with the refund texts swapped in when type is 1.
                if (type == 1) {
                    title = getString(R.string.return_money_tip_title);
                    desc = getString(R.string.return_money_tip_desc);
                }
                CommonDialog.Builder.with(OrderServiceActivity.this)
                        .setTitle(title)
                        .setContent(desc)
                        .setPositiveText(R.string.i_know)
                        .setNegativeText(null)
                        .show();
                break;
            case R.id.ly_title:
                onBackPressed();
                break;
            default:
        }
    }

    ReturnReasonDialog returnReasonDialog;


    /**
     * Dialog is built on the first tap with the reasons list and the selection callback, then
     * reused on later taps.
     */
    private void showTip() {
        if (returnReasonDialog == null) {
            returnReasonDialog = new ReturnReasonDialog(OrderServiceActivity.this,
                    getString(R.string.choose_return_money_reason),
                    returnGoodsReasons, selectReturnReason, 0);
        }
        returnReasonDialog.show();
    }

    /**
     * Callback from the reason dialog: builds the refund request from the order serial, the tapped
     * item's oid and quantity, and the chosen reason number.
     */
    private ReturnReasonDialog.SelectReturnReason selectReturnReason = new ReturnReasonDialog.SelectReturnReason() {
        @Override
        public void select(ReturnGoodsReason reason, int position) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderSn", orderSn);
            map.put("oid", getOidStr());
            // Planned quantity is the whole item count, e.g. an item with num 3 requests a refund
            // of 3.
            map.put("planQty", String.valueOf(currentOrderGoods.getNum()));
            map.put("reason", reason.getReasonNumber());
            presenter.returnMoney(map);
        }
    };

    private String getOidStr() {
        return currentOrderGoods.getOid();
    }


    @Override
    public void getReturnReasonInfo(List<ReturnGoodsReason> result) {
        // Null or empty answers are ignored; otherwise the reasons are appended and the full list
        // is saved under a key chosen by mode.
        if (result != null && result.size() > 0) {
            returnGoodsReasons.addAll(result);
            if (type == 1) {
                SPUtil.putList("returnMoneyReason", returnGoodsReasons);
            } else {
                SPUtil.putList("returnGoodsReason", returnGoodsReasons);
            }
        }
    }

    /**
     * 申请退款
     */
    @Override
    public void returnMoney() {
        // After a refund succeeds the eligible list is queried again, so the page reflects what
        // the server now returns.
        showToast(R.string.return_money_success);
        updateStatus();
    }

    @Override
    public void refundTorder(ArrayList<OrderInfoItemsBean> result) {
        // A non-empty result replaces the list and shows the goods section.
        if (CollectionUtils.isNotEmpty(result)) {
            goodsInfoBeans = result;
            binding.clGoods.setVisibility(View.VISIBLE);
            orderServiceGoodsAdapter.resetList(goodsInfoBeans);
        } else {
            goodsInfoBeans = new ArrayList<>();
            binding.clGoods.setVisibility(View.GONE);
            orderServiceGoodsAdapter.resetList(goodsInfoBeans);
            // With nothing left to refund or return, the page closes itself.
            onBackPressed();
        }
    }

    private void updateStatus() {
        presenter.refundTorder(orderSn, getRefundType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload happens only for the return screen's request code and only when it sets the
        // boolean extra return to true; resultCode is not consulted.
        if (requestCode == 11 && data != null && data.getBooleanExtra("return", false)) {
            updateStatus();
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_service;
    }

}
