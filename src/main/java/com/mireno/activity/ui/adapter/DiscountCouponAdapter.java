/*
 * Lists discount coupons for an order and lets the user tick up to limitCount of them. The
 * constructor, and each bind until the first tap, mark a coupon selected when its card number
 * matches one in usedCouponBeans, ignoring case. After the first tap isFirst is false, and each
 * row shows the select flag stored on its CouponBean. A tap goes through setSelected, which checks
 * isValid and the count from getSelectedCoupons before ticking. Callers read the final choice with
 * getSelectedCoupons.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ShoppingCouponItemLayoutBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponAdapter extends BaseSingleHolderAdapter<CouponBean, DiscountCouponAdapter.ViewHolder> {

    /**
     * Amount each coupon's discount is compared against in isValid; it is also shown in the
     * warning dialog.
     */
    private final double price;
    /**
     * True until the user first taps a row. While true, setData overwrites each item's select flag
     * from usedCouponBeans, so the initial marks survive rebinding.
     */
    private boolean isFirst;
    /**
     * Multiplied by a coupon's card money and divided by 10 to give that coupon's discount amount.
     */
    private final double salePrice;
    private final String hint;
    private final int limitCount;
    private final List<CouponBean> usedCouponBeans;

    public DiscountCouponAdapter(int limitCount, String hint, double price, double salePrice, List<CouponBean> usedCouponBeans, List<CouponBean> list) {
        super(list);
        this.hint = hint;
        this.price = price;
        this.isFirst = true;
        this.salePrice = salePrice;
        this.limitCount = limitCount;
        this.usedCouponBeans = usedCouponBeans;
        // Marks the preselected coupons on the list items themselves, so getSelectedCoupons sees
        // them even before any row is bound.
        if (!isListEmpty(this.list)) {
            for (CouponBean couponBean : this.list) {
                couponBean.setSelect(isUsed(couponBean));
            }
        }
    }

    /**
     * Toggles the tapped coupon. Unticking is always allowed. Ticking needs isValid to pass and
     * fewer than limitCount coupons already selected; otherwise the hint is toasted and nothing
     * changes. With limitCount 2 and two coupons ticked, a third tap only shows the hint.
     */
    private void setSelected(Context context, int position) {
        final CouponBean couponBean = getItem(position);
        if (couponBean.isSelect()) {//被选中
            // Cleared here so later binds keep this manual change instead of reapplying
            // usedCouponBeans.
            isFirst = false;
            couponBean.setSelect(false);
            notifyItemChanged(position);
        } else {//未被选中
            if (!isValid(context, couponBean)) {
                return;
            }
            List<CouponBean> coupons = getSelectedCoupons();
            if (coupons.size() < limitCount) {
                isFirst = false;
                couponBean.setSelect(true);
                notifyItemChanged(position);
            } else {
                ToastUtil.show(hint);
            }
        }
    }

    /**
     * Allows a coupon only when its discount is strictly below price. Example: card money 8 and
     * salePrice 50 give 8 * 50 / 10 = 40, which passes for a price of 45 but fails for 40 or 30.
     * On failure a dialog shows both amounts and false is returned, so setSelected leaves the
     * coupon unticked.
     */
    private boolean isValid(Context context, CouponBean couponBean) {
        //折扣金额
        double discountPrice = couponBean.getCardMoney() * salePrice / 10;
        if (discountPrice < price) {
            return true;
        }
        // The message is built on a fresh TextView with alternating grey and red spans: lead text,
        // price, coupon text, discount, then trailing text.
        TextView messageView = new TextView(context);
        messageView.setTextSize(12);
        SpanUtils.with(messageView)
                .append(context.getString(R.string.good_price))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .append(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(price)))
                .setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .append(context.getString(R.string.use_coupon_price))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .append(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(discountPrice)))
                .setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .append(context.getString(R.string.higher_price))
                .setForegroundColor(ColorUtils.getColor(R.color.e666666))
                .create();
        CommonDialog.Builder.with(context)
                .showClose(true)
                .setTitle(R.string.sure_tip)
                .setContentView(messageView)
                .setPositiveText(R.string.reselect_discount_coupon)
                .show();
        return false;
    }

    /**
     * Builds a new list on every call by scanning the whole adapter list, so its size reflects
     * every tick made so far.
     */
    public List<CouponBean> getSelectedCoupons() {
        List<CouponBean> couponBeans = new ArrayList<>();
        for (CouponBean couponBean : list) {
            if (couponBean.isSelect()) {
                couponBeans.add(couponBean);
            }
        }
        return couponBeans;
    }

    /**
     * Returns false when usedCouponBeans is null or empty; otherwise returns true on the first
     * card number that matches, ignoring case.
     */
    private boolean isUsed(CouponBean item) {
        if (!isListEmpty(usedCouponBeans)) {
            for (CouponBean usedCoupon : usedCouponBeans) {
                if (usedCoupon.getCardNo().equalsIgnoreCase(item.getCardNo())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.shopping_coupon_item_layout));
    }

    protected class ViewHolder extends BaseViewHolder<CouponBean, ShoppingCouponItemLayoutBinding> implements View.OnClickListener {

        public ViewHolder(ShoppingCouponItemLayoutBinding binding) {
            super(binding);
            binding.layout.setOnClickListener(this);
        }

        @Override
        public void setData(CouponBean item, int position) {
            super.setData(item, position);
            SpanUtils.with(binding.price)
                    .append(NumberUtil.formatCoupon(item.getCardMoney()))
                    .setFontSize(30, true)
                    .append(context.getString(R.string.discount))
                    .setFontSize(20, true)
                    .create();
            binding.tips.setText((item.getCardLimitMoney() == 0) ? context.getString(R.string.coupon_no_limit) : context.getString(R.string.over_available, NumberUtil.formatCoupon(item.getCardLimitMoney())));
            binding.name.setText(R.string.discount_coupon);
            binding.name.setBackgroundResource(R.drawable.shopping_bond_discount_shape);
            binding.content.setText(item.getUseRangeText());
            binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_discount_shape);
            // The start date has its dashes turned into dots, and the expiry time is parsed and
            // reformatted as yyyy.MM.dd; both follow the expiration label.
            String expirationDate = String.format("%s：%s-%s", context.getString(R.string.expiration_date), item.getEffectDateStr().replaceAll("-", "."), TimeUtils.date2String(TimeUtils.string2Date(item.getExpireTime()), "yyyy.MM.dd"));
            binding.expirationDate.setText(expirationDate);
            if (isFirst) {
                item.setSelect(isUsed(item));
            }
            // The icon always follows the stored flag, so the notifyItemChanged after a toggle is
            // what refreshes it.
            binding.status.setImageResource(item.isSelect() ? R.mipmap.select_checked : R.mipmap.select_unchecked);
        }

        @Override
        public void onClick(View v) {
            setSelected(context, position);
        }
    }
}
