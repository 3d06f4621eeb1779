/*
 * Binds order line items for a shipment view with the same item_goods_order_list layout as the
 * order list, and opens the goods detail screen when a row is tapped. onBindViewHolder reads beans
 * from the base adapter's list, while the last-row check reads a separate orderGoodsInfo list that
 * only updateGoods fills. setData fills image, name, SKU text, quantity and promotion badges, then
 * hides the price view for every row. A tap calls GoodsDetailsActivity.start with the bean's shop
 * and item ids, except for newUserGive items.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsOrderListBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderShipGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, OrderShipGoodsAdapter.ShipGoodsViewHolder> {
    /**
     * Starts empty and is filled only through updateGoods; its size alone decides which position
     * counts as the last row, independent of the list rows are bound from.
     */
    private List<OrderInfoItemsBean> orderGoodsInfo;
    public OrderShipGoodsAdapter(List<OrderInfoItemsBean> list) {
        super(list);   orderGoodsInfo = new ArrayList();
    }

    @NonNull
    @Override
    public ShipGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsOrderListBinding itemGoodsOrderListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_goods_order_list, parent, false
        );
        return new ShipGoodsViewHolder(itemGoodsOrderListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShipGoodsViewHolder holder, int position) {
        OrderInfoItemsBean orderInfoItemsBean = list.get(position);
        holder.setData(orderInfoItemsBean,position);
    }

    /**
     * True only when orderGoodsInfo is non-empty and position is its last index, e.g. 4 entries
     * make position 3 the bottom row; before updateGoods has added anything it is false for every
     * position.
     */
    private boolean isBottomItem(int position) {
        return orderGoodsInfo != null && (orderGoodsInfo.size() > 0) && (position == orderGoodsInfo.size() - 1);
    }

    /**
     * Opens the detail screen with the bean's shop id and item id, so the bean must be non-null.
     */
    private void skipDetail(OrderInfoItemsBean orderGoods) {
        GoodsDetailsActivity.start(orderGoods.getShopId(), orderGoods.getItemId());
    }

    class ShipGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderListBinding> {

        private final CharSequence defaultPrizeText;

        public ShipGoodsViewHolder(ItemGoodsOrderListBinding binding) {
            super(binding);
            defaultPrizeText = binding.prize.getText();
        }

        /**
         * lineBottom is reset only for non-null beans, so a null bean on a recycled holder keeps
         * the divider state from its previous bind.
         */
        @Override
        public void setData(OrderInfoItemsBean orderGoods) {
            super.setData(orderGoods);

            if (orderGoods != null) {
                binding.lineBottom.setVisibility(View.VISIBLE);
                String gPimgUrl = orderGoods.getPicPath();
                // The icon is square at a quarter of the screen width, e.g. 1080 px gives 270, and
                // that size is requested from ImageUrlUtil.
                int width = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = width;
                binding.ivGoodsIcon.getLayoutParams().height = width;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(gPimgUrl, width, width), GlideUtil.HolderType.SQUARE_IMAGE);
                String money = NumberUtil.formatMoney(orderGoods.getPrice());
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(money));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderGoods.getBrandName(),orderGoods.getTitle()));

                String skuPropertiesName = orderGoods.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.tvOrderItemTotalNumber.setText(context.getString(R.string.goods_count, orderGoods.getNum()));

                binding.imgPresent.setVisibility(View.VISIBLE);
                if(orderGoods.getIsPresent()==0){
                    binding.imgPresent.setVisibility(View.GONE);
                }
                // Prize and free badges are reset before the promotion checks so a recycled holder
                // does not keep another item's badge; fullToFree with promotionNum 3 shows 免x3.
                binding.prize.setVisibility(View.GONE);
                binding.fullFree.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("luckDrawgGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    binding.prize.setText(defaultPrizeText);
                }
                if(!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("newUserGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    binding.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
                }
                if(!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("fullToFree")) {
                    binding.fullFree.setVisibility(View.VISIBLE);
                    binding.fullFree.setText(String.format("免x%d",orderGoods.getPromotionNum()));

                }

            } else {

                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);

            }
            // Runs after both branches, so the price view ends up hidden on every row whatever
            // text was set above.
            binding.tvOrderItemGoodPrice.setVisibility(View.GONE);
            // The handler captures this bind's bean and reads its promotion type only when tapped.
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New-user gifts have no detail page to open
                    if(!TextUtils.isEmpty(orderGoods.getPromotionType())
                            && orderGoods.getPromotionType().equals("newUserGive")){
                        return;
                    }
                    skipDetail(orderGoods);

                }
            });
            if (isBottomItem(position)) {
                binding.lineBottom.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Replaces orderGoodsInfo with the given items and refreshes all rows; a null or empty
     * argument only clears it and does not call notifyDataSetChanged. The base list used for
     * binding is not changed here.
     */
    public void updateGoods(List<OrderInfoItemsBean> orderGoodsInfos) {
        orderGoodsInfo.clear();
        if (orderGoodsInfos != null && orderGoodsInfos.size() > 0) {
            orderGoodsInfo.addAll(orderGoodsInfos);
            notifyDataSetChanged();
        }
    }
}
