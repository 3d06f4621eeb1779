/*
 * Shows each promotion as a "type:name" row, and tapping a row opens SearchGoodsActivity for that
 * promotion. The channel code given to the constructor is passed along with every launch.
 */
package com.mireno.activity.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.DialogDetailDiscountItemBinding;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.entity.ProductInfoBean;

import java.util.List;

public class ActivityInfoAdapter extends BaseSingleHolderAdapter<ProductInfoBean.PromoListBean, ActivityInfoAdapter.ViewHolder> {
    /**
     * Set once in the constructor and shared by every row, so all launched searches use the same
     * channel.
     */
    private String mChannelCode;

    public ActivityInfoAdapter(List<ProductInfoBean.PromoListBean> promoList, String channelCode) {
        super(promoList);
        this.mChannelCode = channelCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((DialogDetailDiscountItemBinding) getHolderBinding(parent, R.layout.dialog_detail_discount_item));
    }

    class ViewHolder extends BaseViewHolder<ProductInfoBean.PromoListBean, DialogDetailDiscountItemBinding> {
        public ViewHolder(DialogDetailDiscountItemBinding binding) {
            super(binding);
        }


        @Override
        public void setData(ProductInfoBean.PromoListBean bean, int position) {
            super.setData(bean, position);
            // For example, type "Discount" and name "Spring" show as "Discount:Spring"; a null
            // part is printed as "null" by string concatenation.
            binding.tvItemHeaderDiscountTips2.setText(bean.getPromoTypeName() + ":" + bean.getPromoName());
            // The listener captures this row's bean, so each bind replaces the previous listener
            // of a recycled view with one for the current promotion.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    // SearchGoodsActivity receives these four keys as extras. The promotion name
                    // is sent under both "promotionName" and "title".
                    bundle.putString("promotionId", bean.getPromoId());
                    bundle.putString("promotionName", bean.getPromoName());
                    bundle.putString("title", bean.getPromoName());
                    bundle.putString("channelCode", mChannelCode);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
