/*
 * Binds the lines of one order to item_goods_order_list rows: each row shows the goods image,
 * name, specs, unit price and count, plus badges for prizes, full-to-free promotions, gifts and
 * refund status. The mode passed in as `type` decides whether refund icons and the return-detail
 * link appear, which text the link uses and which extras it sends. Every bind first resets the
 * views it may change, then turns them on from the item, because holders are recycled across
 * positions. Tapping a row opens the goods detail page, and tapping the return link opens the
 * return order list.
 */
package com.mireno.activity.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsOrderListBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.ReturnGoodsOrderListActivity;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderStatusUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, OrderDetailAdapter.OrderDetailViewHolder> {

    /**
     * Mode that drives the refund display: 3 hides refund status, 1 uses the refund-money link
     * text, and any other value uses the refund-goods text; 2 also opens the return list with
     * position 1.
     */
    private int type = 1;

    public OrderDetailAdapter(List<OrderInfoItemsBean> list, OrderInfoDetailResult result, int type) {
        super(list);
        this.type = type;
    }

    /**
     * 是否是底部Item的方法
     *
     * @param position 当前的item
     * @return true 是
     */
    public boolean isBottomItem(int position) {
        // Only the last index counts, so for a list of 3 only position 2 is true; a null or empty
        // list never has a bottom item.
        return list != null && list.size() > 0 && position == list.size() - 1;
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ItemGoodsOrderListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_goods_order_list, parent, false);
        return new OrderDetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    public class OrderDetailViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderListBinding> {

        /**
         * Taken from the inflated layout before any bind, so a recycled holder whose prize text
         * was replaced by the new-user text can get the layout's own text back.
         */
        private final CharSequence defaultPrizeText;

        public OrderDetailViewHolder(ItemGoodsOrderListBinding binding) {
            super(binding);
            defaultPrizeText = binding.prize.getText();
        }

        @Override
        public void setData(final OrderInfoItemsBean orderInfoItemsBean, int position) {
            super.setData(orderInfoItemsBean, position);
            // Reset every optional view to its default first; otherwise a recycled holder would
            // keep badges and links from the item it last showed.
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.tvReturnDetail.setVisibility(View.GONE);
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            if (orderInfoItemsBean != null) {
                if (!TextUtils.isEmpty(orderInfoItemsBean.getPromotionType()) && orderInfoItemsBean.getPromotionType().equals("luckDrawgGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    // Restores the layout's text in case an earlier bind set the new-user text.
                    binding.prize.setText(defaultPrizeText);
                }
                if (!TextUtils.isEmpty(orderInfoItemsBean.getPromotionType()) && orderInfoItemsBean.getPromotionType().equals("newUserGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    binding.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
                }
                String imageUrl = orderInfoItemsBean.getPicPath();
                // The icon is a square a quarter of the screen wide, e.g. 1080 px gives 270 × 270,
                // and the same size is requested in the image URL.
                int imageSize = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = imageSize;
                binding.ivGoodsIcon.getLayoutParams().height = imageSize;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(imageUrl, imageSize, imageSize), GlideUtil.HolderType.SQUARE_IMAGE);
                // Unit price is the line payment divided by the count, rounded to 2 places, e.g.
                // payment 30 and num 4 give 7.5 before formatting.
                binding.tvOrderItemGoodPrice.setText(StringUtils.getString(R.string.order_detail_money, NumberUtil.formatMoney(NumberUtil.div(Double.valueOf(orderInfoItemsBean.getPayment()), Double.valueOf(orderInfoItemsBean.getNum()), 2))));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderInfoItemsBean.getBrandName(), orderInfoItemsBean.getTitle()));
                String skuPropertiesName = orderInfoItemsBean.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderInfoItemsBean.getNum()));
                // In mode 3 no refund icon or return link is shown, and imgStatus is left as it
                // is.
                if (type != 3) {
                    String status = orderInfoItemsBean.getRefundStatus();
                    binding.imgStatus.setVisibility(View.GONE);
                    // Any status other than NO_REFUND shows the status icon for this mode and the
                    // return-detail link.
                    if (!status.equals("NO_REFUND")) {
                        binding.imgStatus.setVisibility(View.VISIBLE);
                        binding.imgStatus.setImageDrawable(ResourceUtils.getDrawable(OrderStatusUtil.getRefundStatusIcon(type, status)));
                        if (type == 1) {
                            binding.tvReturnDetail.setText(R.string.view_return_detail_money);
                        } else {
                            binding.tvReturnDetail.setText(R.string.view_return_detail_goods);
                        }
                        binding.tvReturnDetail.setVisibility(View.VISIBLE);

                    }
                }
                if (!TextUtils.isEmpty(orderInfoItemsBean.getPromotionType()) && orderInfoItemsBean.getPromotionType().equals("fullToFree")) {
                    binding.fullFree.setVisibility(View.VISIBLE);
                    // Shows the free quantity after the prefix, e.g. promotion number 2 gives
                    // "免x2".
                    binding.fullFree.setText(String.format("免x%d", orderInfoItemsBean.getPromotionNum()));
                }
            } else {
                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);
            }
            // The gift badge is hidden only when a non-null item has isPresent 0, so a null item
            // still shows it.
            binding.imgPresent.setVisibility(View.VISIBLE);
            if (orderInfoItemsBean != null && orderInfoItemsBean.getIsPresent() == 0) {
                binding.imgPresent.setVisibility(View.GONE);
            }

            // The listener is set on every bind, but the link can only be tapped when the refund
            // branch above has made it visible.
            binding.tvReturnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnGoodsOrderListActivity.class);
                    intent.putExtra("orderSn", orderInfoItemsBean.getTid());
                    if (type == 2) {
                        intent.putExtra("position", 1);
                    }
                    context.startActivity(intent);
                }
            });

            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New-user prize lines do not open the goods detail page.
                    if (!TextUtils.isEmpty(orderInfoItemsBean.getPromotionType()) && orderInfoItemsBean.getPromotionType().equals("newUserGive")) {
                        return;
                    }
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("productSysCode", orderInfoItemsBean.getItemId());
                    intent.putExtra("storeId", orderInfoItemsBean.getShopId());
                    intent.putExtra("from", 0);
                    intent.putExtra("isIndex", true);
                    context.startActivity(intent);
                }
            });
            // The last row drops its divider; the reset at the top turns it back on when the
            // holder is reused elsewhere.
            if (isBottomItem(position)) {
                binding.lineBottom.setVisibility(View.GONE);
            }
        }
    }
}
