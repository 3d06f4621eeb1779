/*
 * Lists free-shipping coupons with at most one selected at a time. Until the first tap, each bind
 * marks an item selected if its card number equals cardNo, ignoring case. After that, setSelect
 * keeps the flags on the items, and getSelected returns the chosen one, or null.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ShoppingCouponItemLayoutBinding;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

public class FreeShippingCouponAdapter extends BaseSingleHolderAdapter<CartPackageBean, FreeShippingCouponAdapter.ViewHolder> {

    /**
     * While true, setData derives selection from cardNo; the first tap clears it so manual choices
     * persist through rebinds.
     */
    private boolean isFirst = true;
    private final String cardNo;

    public FreeShippingCouponAdapter(String cardNo, List<CartPackageBean> list) {
        super(list);
        this.cardNo = cardNo;
    }

    /**
     * Flips the tapped item and clears any other selected one, notifying only the rows that
     * changed. Tapping the selected coupon again leaves none selected, so getSelected then returns
     * null.
     */
    private void setSelect(int position) {
        isFirst = false;
        for (int index = 0; index < getItemCount(); index++) {
            CartPackageBean couponBean = getItem(index);
            if (index == position) {
                couponBean.setSelected(!couponBean.isSelected());
                notifyItemChanged(index);
            } else if (couponBean.isSelected()) {
                couponBean.setSelected(false);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Returns the first selected item, or null when the list is null or empty or nothing is
     * selected.
     */
    public CartPackageBean getSelected() {
        if (!isListEmpty(list)) {
            for (CartPackageBean couponBean : list) {
                if (couponBean.isSelected()) {
                    return couponBean;
                }
            }
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.shopping_coupon_item_layout));
    }

    protected class ViewHolder extends BaseViewHolder<CartPackageBean, ShoppingCouponItemLayoutBinding> implements View.OnClickListener {

        public ViewHolder(ShoppingCouponItemLayoutBinding binding) {
            super(binding);
            binding.layout.setOnClickListener(this);
        }

        @Override
        public void setData(CartPackageBean item, int position) {
            super.setData(item, position);
            binding.price.setText(R.string.free_shipping_coupon);
            binding.price.setTextSize(20);
            binding.tips.setText(context.getString(R.string.over_available, NumberUtil.formatCoupon(item.getCardLimitMoney())));
            binding.name.setText(R.string.free_shipping_coupon);
            binding.name.setBackgroundResource(R.drawable.shopping_bond_free_shipping_shape);
            binding.content.setText(item.getUseRangeText());
            binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_free_shipping_shape);
            // Both dates arrive as strings, and their dashes become dots before they are joined as
            // start-end.
            String expirationDate = String.format("%s-%s",
                    item.getEffectDateStr().replaceAll("-", "."),
                    item.getExpireTimeStr().replaceAll("-", "."));
            binding.expirationDate.setText(expirationDate);
            if (isFirst) {
                // A null cardNo matches nothing, since equalsIgnoreCase returns false for null.
                item.setSelected(item.getCardNo().equalsIgnoreCase(cardNo));
            }
            binding.status.setImageResource(item.isSelected() ? R.mipmap.select_checked : R.mipmap.select_unchecked);
        }

        @Override
        public void onClick(View v) {
            setSelect(position);
        }
    }
}
