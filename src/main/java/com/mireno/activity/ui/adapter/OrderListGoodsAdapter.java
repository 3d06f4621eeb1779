/*
 * Binds order line items into a RecyclerView using item_goods_order_list rows. onCreateViewHolder
 * inflates a data-binding row, and onBindViewHolder hands the holder the bean at that position
 * together with the position. The holder's setData first resets every optional view, then fills
 * image, name, SKU text, unit price, quantity, promotion badges and refund icon from the bean. The
 * holder reads the adapter's list for the last-row check and its single click listener, so both
 * are shared by all rows, and setListener only affects rows bound after it is called.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsOrderListBinding;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class OrderListGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, OrderListGoodsAdapter.OrderListGoodsViewHolder> {

    /**
     * Shared by every row and attached to each root view during binding, so a change reaches only
     * rows bound afterwards.
     */
    private View.OnClickListener listener;

    public OrderListGoodsAdapter(List<OrderInfoItemsBean> list) {
        super(list);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public OrderListGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsOrderListBinding itemGoodsOrderListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_goods_order_list, parent, false
        );
        return new OrderListGoodsViewHolder(itemGoodsOrderListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListGoodsViewHolder holder, int position) {
        OrderInfoItemsBean bean = list.get(position);
        holder.setData(bean, position);
    }

    /**
     * True only for the final index of a non-empty list, e.g. with 3 items only position 2
     * qualifies; a null or empty list gives false. Used to hide the divider under the last row.
     */
    private boolean isBottomItem(int position) {
        return list != null && (list.size() > 0) && (position == list.size() - 1);
    }

    /**
     * SUCCESS and CLOSED get their own icons, NO_REFUND hides the view, and any other non-empty
     * value gets the generic refund icon. A null or empty status returns without touching the
     * view, so it keeps the GONE state set at the start of setData.
     */
    private void updateStatus(Context context, String status, ImageView view) {
        if (StringUtils.isEmpty(status)) {
            return;
        }
        if (status.equals("SUCCESS")) {
            view.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_refundstatus_success));
            view.setVisibility(View.VISIBLE);
        } else if (status.equals("CLOSED")) {
            view.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_refundstatus_close));
            view.setVisibility(View.VISIBLE);
        } else if (status.equals("NO_REFUND")) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_refundstatus));
            view.setVisibility(View.VISIBLE);
        }
    }

    class OrderListGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderListBinding> {

        /**
         * Text the prize view has in the inflated layout, captured once so a lucky-draw row can
         * restore it after this recycled holder showed the new-user text.
         */
        private final CharSequence defaultPrizeText;

        public OrderListGoodsViewHolder(ItemGoodsOrderListBinding binding) {
            super(binding);
            defaultPrizeText = binding.prize.getText();
        }

        /**
         * Runs on every bind of a possibly recycled holder, so it first puts the divider, status
         * icon, present icon, free badge and prize label into default states before the bean
         * decides what to show.
         */
        @Override
        public void setData(OrderInfoItemsBean orderGoods) {
            super.setData(orderGoods);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.imgStatus.setVisibility(View.GONE);
            binding.imgPresent.setVisibility(View.VISIBLE);
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            // A null bean keeps those defaults and only hides name and price; the divider and
            // listener steps at the end still run.
            if (orderGoods != null) {
                // Each branch compares the promotion type with equals, so at most one of the three
                // matches; luckDrawgGive and newUserGive share the prize label but set different
                // text.
                if (!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("luckDrawgGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    binding.prize.setText(defaultPrizeText);
                }
                if (!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("newUserGive")) {
                    binding.prize.setVisibility(View.VISIBLE);
                    binding.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
                }
                // isPresent of 0 hides the gift icon; any other value keeps it visible.
                if (orderGoods.getIsPresent() == 0) {
                    binding.imgPresent.setVisibility(View.GONE);
                }
                // fullToFree puts the promotion count into the badge, e.g. promotionNum 2 renders
                // as 免x2.
                if (!TextUtils.isEmpty(orderGoods.getPromotionType())
                        && orderGoods.getPromotionType().equals("fullToFree")) {
                    binding.fullFree.setVisibility(View.VISIBLE);
                    binding.fullFree.setText(String.format("免x%d", orderGoods.getPromotionNum()));
                }



                updateStatus(context, orderGoods.getRefundStatus(),
                        binding.imgStatus);


                String gPimgUrl = orderGoods.getPicPath();
                // The icon is a square a quarter of the screen wide, e.g. 1080 px gives 270 x 270,
                // and the same size is passed to ImageUrlUtil for the image request.
                int width = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = width;
                binding.ivGoodsIcon.getLayoutParams().height = width;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(gPimgUrl, width, width), GlideUtil.HolderType.SQUARE_IMAGE);
                String money = NumberUtil.formatMoney(orderGoods.getPrice());
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(money));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);

                binding.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderGoods.getBrandName(), orderGoods.getTitle()));

                String skuPropertiesName = orderGoods.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                // Unit price shown is the paid amount divided by the quantity
                String showMoney = String.valueOf(NumberUtil.div(Double.valueOf(orderGoods.getPayment()), Double.valueOf(orderGoods.getNum()), 2));
                // The quotient from NumberUtil.div, called with 2 as its third argument, is
                // formatted and replaces the price text set earlier from getPrice; e.g. payment 30
                // and num 3 give a quotient of 10. Double.valueOf throws if the payment string is
                // null or not a number.
                showMoney = NumberUtil.formatMoney(showMoney);
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(showMoney));
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderGoods.getNum()));
            } else {

                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);

            }

            // Also runs for a null bean: the last row's divider is hidden, while other rows keep
            // the divider shown by the reset above.
            if (isBottomItem(position)) {
                binding.lineBottom.setVisibility(View.GONE);
            }
            // Re-attached on every bind, so a null listener leaves rows bound afterwards without a
            // click handler.
            binding.rootView.setOnClickListener(listener);
        }

    }

}
