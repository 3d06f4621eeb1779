/*
 * Lists order line items (OrderInfoItemsBean) in rows inflated from item_goods_order_service. Each
 * row shows the image, per-unit price, name, spec and count, plus a btnDrawback button labelled
 * applybaojia. Tapping that button hands the bound item to the onItemGoodsClick callback given at
 * construction, so the caller decides what the action does. The four-argument constructor can hide
 * the button on every row through isShowBtn; the three-argument one leaves it shown.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsOrderServiceBinding;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class BaoJiaServiceGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, BaoJiaServiceGoodsAdapter.ServiceGoodsViewHolder> {
    private onItemGoodsClick onItemGoodsClick;
    /**
     * Defaults to 1, but both constructors overwrite it with the caller's value.
     */
    private int type = 1;
    /**
     * Read on each bind of a non-null item to show or hide btnDrawback.
     */
    private boolean isShowBtn = true;

    public BaoJiaServiceGoodsAdapter(List<OrderInfoItemsBean> list, BaoJiaServiceGoodsAdapter.onItemGoodsClick onItemGoodsClick, int type) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    public BaoJiaServiceGoodsAdapter(List<OrderInfoItemsBean> list, BaoJiaServiceGoodsAdapter.onItemGoodsClick onItemGoodsClick, int type, boolean isShowBtn) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
        this.isShowBtn = isShowBtn;
    }

    @Override
    public BaoJiaServiceGoodsAdapter.ServiceGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoodsOrderServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_goods_order_service, parent, false);
        return new BaoJiaServiceGoodsAdapter.ServiceGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaoJiaServiceGoodsAdapter.ServiceGoodsViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    class ServiceGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderServiceBinding> {
        public ServiceGoodsViewHolder(ItemGoodsOrderServiceBinding binding) {
            super(binding);
        }

        @Override
        public void setData(OrderInfoItemsBean orderGoods) {
            super.setData(orderGoods);
            // The label and the hidden fullFree and prize views are set before the null check, so
            // they apply to a null item too.
            binding.btnDrawback.setText(R.string.applybaojia);
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            if (orderGoods != null) {
                String imgUrl = orderGoods.getPicPath();
                // A quarter of the screen width, e.g. 720 px gives 180 px, used both for the
                // view's layout params and for the image URL size.
                int size = (ScreenUtils.getScreenWidth() / 4);
                binding.ivGoodsIcon.getLayoutParams().width = size;
                binding.ivGoodsIcon.getLayoutParams().height = size;
                GlideUtil.loadImage(binding.ivGoodsIcon,
                        ImageUrlUtil.getImageUrl(imgUrl, size, size), GlideUtil.HolderType.SQUARE_IMAGE);
                // The per-unit price is NumberUtil.div of payment by num, after Double.valueOf on
                // each, formatted by StringConcatUtil.concatMoney.
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(orderGoods.getPayment()), Double.valueOf(orderGoods.getNum()), 3)));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.tvOrderItemGoodName.setText(orderGoods.getProductName());
                //规格属性信息
                String sku = orderGoods.getSkuPropertiesName();
                binding.tvDesc.setText(sku == null ? "" : sku);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                /**
                 * 商品数量
                 */
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderGoods.getNum()));
                orderGoods.getRefundStatus();
                // imgStatus is always hidden in this adapter.
                binding.imgStatus.setVisibility(View.GONE);
                binding.btnDrawback.setVisibility(isShowBtn ? View.VISIBLE : View.GONE);

            } else {
                // A null item hides the name and price views.
                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);
            }
            // The listener is reset on every bind and captures this bind's item, which is null
            // when the else branch ran; without a callback the click does nothing.
            binding.btnDrawback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemGoodsClick != null) {
                        onItemGoodsClick.onClick(orderGoods);
                    }
                }
            });


        }

        /**
         * Returns true only when price is non-empty and parses to exactly 0, e.g. "0.00". An empty
         * or null string gives false, and Double.valueOf throws NumberFormatException for
         * non-numeric text.
         */
        private boolean isZero(String price) {
            if (TextUtils.isEmpty(price) || Double.valueOf(price) != 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Implemented by the caller and passed to a constructor; it receives the item whose
     * btnDrawback was tapped.
     */
    public interface onItemGoodsClick {
        void onClick(OrderInfoItemsBean orderGoods);
    }
}
