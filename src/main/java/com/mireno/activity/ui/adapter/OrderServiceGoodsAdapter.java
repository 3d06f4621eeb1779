/*
 * Binds order line items for the refund screen using item_goods_order_service rows. Each bind
 * resets badges, fills image, name, unit price and quantity, chooses between a refund button and a
 * refund status icon, and adds one sub-row per gift into presentList. Button taps go to the
 * onItemGoodsClick callback with that row's bean. The type given at construction picks the button
 * text and is passed to OrderStatusUtil for the icon, while isShowBtn, when false, hides the
 * button and skips the gift rows; both are fixed once the adapter is built.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemGoodsOrderServiceBinding;
import com.mireno.activity.databinding.OrderServicePresentBinding;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.BrandConvertUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderStatusUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, OrderServiceGoodsAdapter.ServiceGoodsViewHolder> {
    /**
     * Receives the bean of the row whose refund button was tapped; when null, taps do nothing.
     */
    private onItemGoodsClick onItemGoodsClick;
    public interface onItemGoodsClick {
        void onClick(OrderInfoItemsBean orderGoods);
    }
    /**
     * 1 selects the order_detail_drawback label and any other value order_detail_drawback_goods;
     * it is also passed to OrderStatusUtil.getRefundStatusIcon.
     */
    private int type = 1;
    /**
     * When false, the refund button is hidden on every row and no gift sub-rows are built; the
     * three-argument constructor leaves it true.
     */
    private boolean isShowBtn = true;

    public OrderServiceGoodsAdapter(List<OrderInfoItemsBean> list, onItemGoodsClick onItemGoodsClick,int type) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    public OrderServiceGoodsAdapter(List<OrderInfoItemsBean> list, onItemGoodsClick onItemGoodsClick,int type,boolean isShowBtn) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
        this.isShowBtn = isShowBtn;
    }

    @NonNull
    @Override
    public ServiceGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsOrderServiceBinding itemGoodsOrderServiceBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_goods_order_service, parent, false
        );
        return new ServiceGoodsViewHolder(itemGoodsOrderServiceBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceGoodsViewHolder holder, int position) {
        OrderInfoItemsBean orderGoods = list.get(position);
        holder.setData(orderGoods,position);
    }


    class ServiceGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderServiceBinding> {

        private final CharSequence defaultPrizeText;

        public ServiceGoodsViewHolder(ItemGoodsOrderServiceBinding binding) {
            super(binding);
            defaultPrizeText = binding.prize.getText();
        }

        /**
         * Runs on each bind of a possibly recycled holder, so each view that a later branch may
         * change is first set to a known state in this call.
         */
        @Override
        public void setData(OrderInfoItemsBean orderGoods) {
            super.setData(orderGoods);
            if(type ==1){
                binding.btnDrawback.setText(R.string.order_detail_drawback);
            }else{
                binding.btnDrawback.setText(R.string.order_detail_drawback_goods);
            }
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            if (orderGoods != null) {
                String gPimgUrl = orderGoods.getPicPath();
                int width = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = width;
                binding.ivGoodsIcon.getLayoutParams().height = width;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(gPimgUrl, width, width), GlideUtil.HolderType.SQUARE_IMAGE);
                // Unit price is the paid amount divided by quantity, with 3 as NumberUtil.div's
                // third argument and no formatMoney step, e.g. payment 30 and num 3 give a
                // quotient of 10. Double.valueOf throws if the payment string is null or not
                // numeric.
                String money = String.valueOf(NumberUtil.div(Double.valueOf(orderGoods.getPayment()), Double.valueOf(orderGoods.getNum()), 3));
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(money));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(BrandConvertUtil.convertBrandStr(orderGoods.getBrandCode()), orderGoods.getTitle()));

                String skuPropertiesName = orderGoods.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderGoods.getNum()));
                // The refund status must be non-null, since equals is called on it directly; the
                // defaults below are button shown and icon hidden.
                String refundStatus = orderGoods.getRefundStatus();
                binding.imgStatus.setVisibility(View.GONE);
                binding.btnDrawback.setVisibility(View.VISIBLE);

                // A refund in progress replaces the refund button with its status icon
                if (refundStatus.equals("NO_REFUND")|| refundStatus.equals("CLOSED")) {

                } else {
                    // Any status other than NO_REFUND or CLOSED, e.g. SUCCESS, swaps the button
                    // for the icon that OrderStatusUtil picks from this adapter's type and that
                    // status.
                    binding.imgStatus.setVisibility(View.VISIBLE);
                    binding.btnDrawback.setVisibility(View.GONE);

                    binding.imgStatus.setImageDrawable(context.getResources().getDrawable(OrderStatusUtil.getRefundStatusIcon(type,refundStatus)));

                }

            } else {

                // A null bean hides name and price but still passes through the present,
                // promotion, gift-row and button steps below, each of which checks for null
                // itself.
                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);

            }

            // Shown by default and hidden for a null bean or an isPresent of 0.
            binding.imgPresent.setVisibility(View.VISIBLE);
            if(orderGoods == null || orderGoods.getIsPresent()==0){
                binding.imgPresent.setVisibility(View.GONE);
            }
            // At most one promotion branch matches since each compares with equals; lucky-draw
            // restores the layout's original prize text captured in the constructor.
            if(orderGoods != null && !TextUtils.isEmpty(orderGoods.getPromotionType())
                    && orderGoods.getPromotionType().equals("luckDrawgGive")) {
                binding.prize.setVisibility(View.VISIBLE);
                binding.prize.setText(defaultPrizeText);
            }
            if(orderGoods != null && !TextUtils.isEmpty(orderGoods.getPromotionType())
                    && orderGoods.getPromotionType().equals("newUserGive")) {
                binding.prize.setVisibility(View.VISIBLE);
                binding.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
            }
            if(orderGoods != null && !TextUtils.isEmpty(orderGoods.getPromotionType())
                    && orderGoods.getPromotionType().equals("fullToFree")) {
                binding.fullFree.setVisibility(View.VISIBLE);
                binding.fullFree.setText(String.format("免x%d",orderGoods.getPromotionNum()));
                // A fullToFree line with zero payment, e.g. 0.00, loses its refund button; a
                // non-zero or empty payment keeps whatever the refund-status step chose.
                if(isZero(orderGoods.getPayment())){
                    binding.btnDrawback.setVisibility(View.GONE);
                }
            }


            // Gift sub-rows from a previous bind are removed first, otherwise a recycled holder
            // would keep stacking them.
            if(binding.presentList.getChildCount()>0){
                binding.presentList.removeAllViews();
            }
            if(isShowBtn && orderGoods != null){
                ArrayList<OrderInfoItemsBean.PresentBean> presents = orderGoods.getPresentTorder();
                if(CollectionUtils.isNotEmpty(presents)){
                    for(int i=0;i<presents.size();i++){
                        OrderInfoItemsBean.PresentBean presentBean = presents.get(i);
                        // Each gift inflates one order_service_present row attached directly to
                        // presentList, titled with the gift's brand and title; its count text uses
                        // the parent item's num.
                        OrderServicePresentBinding presentBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(context), R.layout.order_service_present, binding.presentList, true);
                        presentBinding.title.setText(StringUtils.getString(R.string.good_gifts, StringConcatUtil.concatGoodsName(BrandConvertUtil.convertBrandStr(presentBean.getBrandCode()), presentBean.getTitle())));
                        presentBinding.count.setText(StringUtils.getString(R.string.goods_count, orderGoods.getNum()));
                    }
                }
            }

            // A new listener is set on each bind and captures this call's bean, so a tap reports
            // the bean most recently bound to the row.
            binding.btnDrawback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemGoodsClick !=null){
                        onItemGoodsClick.onClick(orderGoods);
                    }

                }
            });
            // Checked last so it overrides every visibility decision made above for the button.
            if(!isShowBtn){
                binding.btnDrawback.setVisibility(View.GONE);
            }

        }

        /**
         * A null or empty price gives false; otherwise the string is parsed, so 0 or 0.00 gives
         * true and a non-numeric string throws NumberFormatException.
         */
        private boolean isZero(String price){
            if(TextUtils.isEmpty(price)){
                return false;
            }else if(Double.valueOf(price)==0){
                return true;
            }else{
                return false;
            }
        }

    }

}
