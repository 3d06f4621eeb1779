/*
 * Renders the cart's coupon list and lets the user choose at most one coupon, reporting each
 * choice through CouponSelectedCallback. Before the first tap, a row is shown as checked when its
 * card number matches the cardNo passed in. After the first tap, setItemSelected sets the shared
 * selected flag, and rows are drawn from each bean's own selected state. When enable is false,
 * rows take no clicks and are drawn in the unavailable style with a reason line. The switch on
 * rangeCode picks the label and colours for whole-store, brand or single-item coupons.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ShoppingCouponItemLayoutBinding;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.util.BrandConvertUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;
import java.util.Map;

public class CouponAdapter extends BaseSingleHolderAdapter<CartPackageBean, CouponAdapter.ViewHolder> {
    /**
     * When false, holders register no click listener and setData draws the unavailable style and
     * shows the reason.
     */
    private boolean enable;
    /**
     * Stays false until the first tap; while false, setData preselects by cardNo instead of
     * reading each bean's flag.
     */
    private boolean selected;
    /**
     * Card number to preselect; matched against each bean ignoring case, and skipped when empty or
     * null.
     */
    private String cardNo;
    private CouponSelectedCallback callback;
    public CouponAdapter(boolean enable,String cardNo, List<CartPackageBean> data,CouponSelectedCallback callback) {
        super(data);
        this.enable = enable;
        this.cardNo = cardNo;
        this.callback = callback;
    }
    /**
     * Toggles the tapped row and clears every other row, so at most one coupon is selected.
     * Example: A is selected and B is tapped, so B becomes true, A becomes false and the callback
     * gets B's number and money. Tapping B again sends null and 0.0. The full notify redraws every
     * row, because any of them may have changed.
     */
    private void setItemSelected(int position) {
        selected = true;
        for (int ii = 0; ii < getItemCount(); ii++) {
            CartPackageBean bean = getItem(ii);
            if(ii==position){
                boolean select = !bean.isSelected();
                bean.setSelected(select);
                if (callback != null){
                    callback.onCouponSelected(select?bean.getCardNo():null,select?bean.getCardMoney():0.0);
                }
            }else{
                bean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.shopping_coupon_item_layout));
    }

    class ViewHolder extends BaseViewHolder<CartPackageBean, ShoppingCouponItemLayoutBinding> implements View.OnClickListener {
        public ViewHolder(ShoppingCouponItemLayoutBinding binding) {
            super(binding);
            // The listener is attached once, when the holder is created, so enable must be set
            // before any holder exists.
            binding.layout.setOnClickListener(enable?this:null);
        }

        /**
         * Splits a comma list of brand ids, skips empty ids and ids that convert to nothing, and
         * joins the rest with "、". Example: "3,,5" gives value(3)+"、"+value(5). The substring
         * drops the single trailing separator, and an empty result is returned as is.
         */
        private String getBrandContent(String brandIds) {
            String[] values = brandIds.split(",");
            StringBuilder builder = new StringBuilder();
            for (String type : values) {
                if (!TextUtils.isEmpty(type)) {
                    String value = BrandConvertUtil.convertBrandStr(type);
                    if (!TextUtils.isEmpty(value)) {
                        builder.append(value).append("、");
                    }
                }
            }
            String content = builder.toString();
            if (!TextUtils.isEmpty(content)) {
                return content.substring(0, content.length() - 1);
            } else {
                return content;
            }
        }
        /**
         * A null map gives "", more than one entry gives the multiple-items text, and otherwise
         * the first non-empty value is returned, or "" if there is none.
         */
        private String getSingleContent(Map<String,String> articleNo){
            String value = "";
            if(articleNo != null){
                if(articleNo.size()>1){
                    value = StringUtils.getString(R.string.multiple_items);
                }else{
                    for (Map.Entry<String, String> entry:articleNo.entrySet()){
                        if(!TextUtils.isEmpty(entry.getValue())){
                            value = entry.getValue();
                            break;
                        }
                    }
                }
            }
           return value;
        }
        @Override
        public void setData(CartPackageBean bean, int position) {
            super.setData(bean, position);
            // The currency sign is drawn at 20 and the amount at 30, both with the dp flag set, so
            // they scale with density.
            SpanUtils.with(binding.price)
                    .append(context.getString(R.string.rmb)).setFontSize(20, true)
                    .append(NumberUtil.formatCoupon(bean.getCardMoney())).setFontSize(30, true)
                    .create();
            binding.tips.setText(context.getString(R.string.over_available, NumberUtil.formatCoupon(
                    this.bean.getCardLimitMoney())));
            // Dates are epoch milliseconds, shown as start-end in yyyy.MM.dd form.
            binding.expirationDate.setText(String.format("%s-%s", TimeUtils.millis2String(bean.getEffectDateTimes(), "yyyy.MM.dd"), TimeUtils.millis2String(bean.getExpireTimes(), "yyyy.MM.dd")));
            int rangeCode = this.bean.getRangeCode();
            switch (rangeCode) {
                case 0://全场卷
                    binding.name.setText(R.string.full_coupon);
                    binding.name.setBackgroundResource(R.drawable.shopping_bond_whole_audience_shape);
                    binding.content.setText(bean.getUseRangeText());
                    binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_whole_audience_shape);
                    break;
                case 1://品牌卷
                    binding.name.setText(R.string.brand_coupon);
                    binding.name.setBackgroundResource(R.drawable.shopping_bond_brand_shape);
                    binding.content.setText(bean.getUseRangeText());
                    binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_brand_shape);
                    break;
                case 2://单品卷
                // Code 2 and any unknown code share the single-item style.
                default:
                    binding.name.setText(R.string.single_coupon);
                    binding.name.setBackgroundResource(R.drawable.shopping_bond_single_product_shape);
                    binding.content.setText(bean.getUseRangeText());
                    binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_single_product_shape);
                    break;
            }

            if (enable) {
                if(selected){//设置选中状态
                    binding.status.setImageResource((!this.bean.isSelected())?R.mipmap.select_unchecked:R.mipmap.select_checked);
                }else if(!TextUtils.isEmpty(cardNo) && cardNo.equalsIgnoreCase(this.bean.getCardNo())){//默认选中
                    this.bean.setSelected(true);
                    binding.status.setImageResource(R.mipmap.select_checked);
                     if (callback != null) {callback.onCouponSelected(this.bean.getCardNo(), this.bean.getCardMoney());}
                }else{
                    binding.status.setImageResource(R.mipmap.select_unchecked);
                }
            } else {
                // This must run after the switch, because it overwrites the name and price
                // backgrounds that the switch just set.
                binding.name.setBackgroundResource(R.drawable.shopping_bond_unable_shape);
                binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_unable_shape);
                binding.contentLayout.setBackgroundResource(R.drawable.shopping_content_unable_shape);
                binding.reasonLayout.setVisibility(View.VISIBLE);
                binding.reason.setText(this.bean.getReason());
            }
        }

        @Override
        public void onClick(View view) {
            // Uses the bean and position last bound to this holder; a holder with nothing bound
            // ignores the tap.
            if (bean != null) {
                setItemSelected(position);
            }
        }
    }
    public interface CouponSelectedCallback {
        /**
         * A null cardNo with 0.0 money means no coupon is selected.
         */
        void onCouponSelected(String cardNo,double money);
    }
}
