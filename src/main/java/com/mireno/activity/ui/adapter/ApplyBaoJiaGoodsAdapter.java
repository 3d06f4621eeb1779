/*
 * Shows order line items in a RecyclerView, one row per item, each inflated from
 * item_goods_order_apply_return. onCreateViewHolder builds a ServiceGoodsViewHolder for every view
 * type, and onBindViewHolder hands it the item at that position. Each row shows a square
 * thumbnail, a per-unit price, the product name, the SKU properties and the count. The promotion
 * labels, status icon, refund button and present icon are all kept hidden.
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
import com.mireno.activity.databinding.ItemGoodsOrderApplyReturnBinding;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class ApplyBaoJiaGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, BaseViewHolder> {
    private onItemGoodsClick onItemGoodsClick;

    // 商品
    private static int TYPT_GOODS = 0;
    //    赠品
    private static int TYPE_GIFT = 1;
    //    0元送赠品
    private static int TYPE_ZERO = 2;
    private int type;

    public ApplyBaoJiaGoodsAdapter(List<OrderInfoItemsBean> list, onItemGoodsClick onItemGoodsClick, int type) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    public ApplyBaoJiaGoodsAdapter(List<OrderInfoItemsBean> list,
                                   onItemGoodsClick onItemGoodsClick,
                                   int type,
                                   boolean ZERO) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoodsOrderApplyReturnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_goods_order_apply_return, parent, false);
        return new ServiceGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The holder gets both the bean and its position through its two-argument setData.
        OrderInfoItemsBean itemsBean = list.get(position);
        holder.setData(itemsBean, position);
    }

    public interface onItemGoodsClick {
        void onClick(OrderInfoItemsBean bean);
    }

    class ServiceGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderApplyReturnBinding> {

        public ServiceGoodsViewHolder(ItemGoodsOrderApplyReturnBinding binding) {
            super(binding);
        }

        @Override
        public void setData(OrderInfoItemsBean bean) {
            super.setData(bean);
            // Holders are recycled, so these labels are hidden first to clear anything an earlier
            // row showed; nothing in this adapter turns them back on.
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            if (bean != null) {
                String picPath = bean.getPicPath();
                // Despite the name this is a quarter of the screen width: a 1080 px wide screen
                // gives a 270 px square, and the image URL asks for that same size.
                int screenHalf = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = screenHalf;
                binding.ivGoodsIcon.getLayoutParams().height = screenHalf;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(picPath, screenHalf, screenHalf), GlideUtil.HolderType.SQUARE_IMAGE);
                // Unit price is payment divided by num through NumberUtil.div with 3 as its last
                // argument, e.g. payment "30" and num 3 show 10. A null or non-numeric payment
                // makes Double.valueOf throw.
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(bean.getPayment()), Double.valueOf(bean.getNum()), 3)));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.tvOrderItemGoodName.setText(bean.getProductName());
                String skuPropertiesName = bean.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, bean.getNum()));
                binding.imgStatus.setVisibility(View.GONE);
                binding.btnDrawback.setVisibility(View.GONE);
            } else {
                // With no bean only the name and price are hidden; the image, description and
                // count keep whatever the recycled row last showed.
                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);
            }
            // Runs for both branches, so the refund button and present icon stay hidden on every
            // row.
            binding.btnDrawback.setVisibility(View.GONE);

            binding.imgPresent.setVisibility(View.GONE);
        }
    }

    /**
     * True only for non-empty text that parses to zero, such as "0" or "0.00". Null or empty text
     * gives false, and non-numeric text makes Double.valueOf throw.
     */
    private boolean isZero(String price) {
        return !TextUtils.isEmpty(price) && Double.valueOf(price) == 0;
    }
}
