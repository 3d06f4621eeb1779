/*
 * Binds a list of BaoJiaListBean.RootBean records into rows inflated from return_order_list_item.
 * onBindViewHolder hands each item to the holder's setData. setData fills the goods image,
 * per-unit price, name, spec text and count, then uses the item's audit status to pick the state
 * text, the buttons and a two-part styled status line. On every row, the detail button and a click
 * on the whole row both go through shikDetail, which opens BaoJiaDetailActivity with the item id.
 * Rejected rows (status -1) whose getTradeSupport is true also get a left button that opens
 * ApplyBaoJiaActivity with the same "id" key.
 */
package com.mireno.activity.ui.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ReturnOrderListItemBinding;
import com.mireno.activity.ui.activity.ApplyBaoJiaActivity;
import com.mireno.activity.ui.activity.BaoJiaDetailActivity;
import com.mireno.activity.ui.entity.BaoJiaListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class BaoJiaListAdapter extends BaseRecyclerAdapter<BaoJiaListBean.RootBean, BaoJiaListAdapter.OrderListViewHolder> {

    /**
     * The list is handed to BaseRecyclerAdapter and read back as the inherited list field in
     * onBindViewHolder.
     */
    public BaoJiaListAdapter(List<BaoJiaListBean.RootBean> list) {
        super(list);
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the root's layout params are resolved against it.
        ReturnOrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.return_order_list_item, parent, false);

        return new OrderListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, int position) {
        // The holder overrides only the one-argument setData, so this two-argument call goes
        // through BaseViewHolder to reach it.
        holder.setData(list.get(position), position);
    }


    /**
     * Shared by the detail button and the row click; it packs only the item's int id under key
     * "id", so the detail screen gets no other field of the row.
     */
    private void shikDetail(BaoJiaListBean.RootBean orderGoods) {
        Bundle request = new Bundle();
        request.putInt("id", orderGoods.getId());
        ActivityUtils.startActivity(request, BaoJiaDetailActivity.class);
    }

    class OrderListViewHolder extends BaseViewHolder<BaoJiaListBean.RootBean, ReturnOrderListItemBinding> {

        public OrderListViewHolder(ReturnOrderListItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(BaoJiaListBean.RootBean orderGoods) {
            super.setData(orderGoods);
            if (orderGoods != null) {
                // Holders are recycled, so every view touched here is set on each bind rather than
                // left over from an earlier row; btnOrderItemAction is shown here, and then each
                // of the three status branches hides it again.
                binding.tvOrderItemTime.setText(orderGoods.getCreated());
                binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                String imgUrl = orderGoods.getPicPath();
                // The icon side is a quarter of the screen width, e.g. 1080 px wide gives 270 px;
                // the same value sets the view's layout params and is passed to ImageUrlUtil so
                // the requested image matches the view.
                int size = (ScreenUtils.getScreenWidth() / 4);
                binding.lyGoods.ivGoodsIcon.getLayoutParams().width = size;
                binding.lyGoods.ivGoodsIcon.getLayoutParams().height = size;
                GlideUtil.loadImage(binding.lyGoods.ivGoodsIcon,
                        ImageUrlUtil.getImageUrl(imgUrl, size, size), GlideUtil.HolderType.SQUARE_IMAGE);
                binding.lyGoods.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                // The price shown is NumberUtil.div of payment by num, both converted with
                // Double.valueOf, then formatted by StringConcatUtil.concatMoney.
                binding.lyGoods.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(orderGoods.getPayment()), Double.valueOf(orderGoods.getNum()), 3)));
                binding.lyGoods.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.lyGoods.tvOrderItemGoodName.setText(orderGoods.getProductName());
                //规格属性信息
                String sku = orderGoods.getSkuPropertiesName();
                // A null spec name becomes an empty string so a recycled row never keeps the
                // previous item's spec text.
                binding.lyGoods.tvDesc.setText(sku == null ? "" : sku);

                binding.lyGoods.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderGoods.getNum()));
                binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                // fullFree and prize belong to the shared goods layout and are always hidden in
                // this list.
                binding.lyGoods.fullFree.setVisibility(View.GONE);
                binding.lyGoods.prize.setVisibility(View.GONE);

                int reutrnStatus = orderGoods.getAuditStatus();
                //-1拒绝 1、审核通过 2、待审核
                binding.tvReturnStatus.setText("");
                if (reutrnStatus == 2) {
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.tvOrderItemState.setText(R.string.return_waitting);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    // Builds one span: the bold baojia_waitting title in e333333, followed by
                    // your_request_is_returning in e666666; create() writes the result straight
                    // into tvReturnStatus.
                    SpanUtils.with(binding.tvReturnStatus).append(context.getString(R.string.baojia_waitting)).setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)).append(context.getString(R.string.your_request_is_returning))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666)).create();
                } else if (reutrnStatus == 1) {
                    binding.tvOrderItemState.setText(R.string.baojia_success_title);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemAction.setText(R.string.i_know);
                    // Same two-part pattern as the status 2 branch: a bold baojia_status_success
                    // title, then money_return in the lighter colour.
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.baojia_status_success))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)).append(context.getString(R.string.money_return))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666)).create();

                } else if (reutrnStatus == -1) {
                    binding.tvOrderItemState.setText(R.string.baojia_fail);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);

                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    // When getTradeSupport is false, the left button stays hidden from the line
                    // above. A recycled holder therefore never shows a reapply button whose
                    // listener still points at another item.
                    boolean isCan = orderGoods.getTradeSupport();
                    if (isCan) {
                        binding.btnOrderItemLeft.setVisibility(View.VISIBLE);
                        binding.btnOrderItemLeft.setText(R.string.baojia_reapply);
                        binding.btnOrderItemLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle request = new Bundle();
                                request.putInt("id", orderGoods.getId());
                                ActivityUtils.startActivity(request, ApplyBaoJiaActivity.class);
                            }
                        });
                    }
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.baojia_status_fail))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)).append(StringUtils.isEmpty(orderGoods.getAuditResStr()) ? context.getString(R.string.baojia_status_fail_str) : orderGoods.getAuditResStr())
                            .setForegroundColor(context.getResources().getColor(R.color.e666666)).create();

                }
            }
            // Both listeners are set on every bind, outside the null check, and capture this
            // bind's item, so a click after recycling opens the row currently shown.
            binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shikDetail(orderGoods);
                }
            });
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shikDetail(orderGoods);
                }
            });
        }
    }

}
