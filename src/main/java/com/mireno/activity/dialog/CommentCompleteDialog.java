/*
 * Shows a full-width dialog describing one coupon from a CartPackageBean: its amount, its
 * minimum-spend condition, and a scope label chosen by range code, each with matching backgrounds.
 * The button starts RedPacketActivity and dismisses the dialog, and a touch outside also closes
 * it.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.DialogCommentCompleteLayoutBinding;
import com.mireno.activity.ui.activity.RedPacketActivity;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.util.BrandConvertUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.Map;

public class CommentCompleteDialog extends BaseDialog<DialogCommentCompleteLayoutBinding> implements View.OnClickListener {

    /**
     * Fills the views from the coupon before returning, so the bean must be non-null and binding
     * must be ready once super(context) returns.
     */
    public CommentCompleteDialog(Context context, CartPackageBean cartPackage) {
        super(context);
        initData(cartPackage);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        binding.button.setOnClickListener(this);
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.drop_anim;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_comment_complete_layout;
    }

    private void initData(CartPackageBean packageInfo) {
        // Price reads as the currency string immediately followed by the formatted card money,
        // with no separator.
        binding.price.setText(String.format("%s%s", getContext().getString(R.string.rmb), NumberUtil.formatMoney(packageInfo.getCardMoney())));
        binding.condition.setText(getContext().getString(R.string.over_available, NumberUtil.formatCoupon(packageInfo.getCardLimitMoney())));
        // Range code 0 means available to all audiences, and 1 shows the bean's own range text.
        // Code 2 or any other value falls to the single-product layout, so unknown codes still
        // render.
        switch (packageInfo.getRangeCode()) {
            case 0:
                binding.type.setText(R.string.full_coupon);
                binding.type.setBackgroundResource(R.drawable.shopping_bond_whole_audience_shape);
                binding.content.setText(R.string.available_for_all_audiences);
                binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_whole_audience_shape);
                break;
            case 1:
                binding.type.setText(R.string.brand_coupon);
                binding.type.setBackgroundResource(R.drawable.shopping_bond_brand_shape);
                binding.content.setText(packageInfo.getUseRangeText());
                binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_brand_shape);
                break;
            case 2:
            default:
                binding.type.setText(R.string.single_coupon);
                binding.type.setBackgroundResource(R.drawable.shopping_bond_single_product_shape);
                // Single-product text comes from the product-name map when present, otherwise from
                // the raw range value.
                binding.content.setText(getSingleContent(packageInfo.getProductNames(), packageInfo.getRangeValue()));
                binding.priceLayout.setBackgroundResource(R.drawable.shopping_coupon_single_product_shape);
                break;
        }
    }

    /**
     * Turns a comma-separated list into display names joined by 、. Empty pieces, and pieces that
     * convert to empty, are dropped, so ",," or "" yields an empty string. With pieces a and b
     * converting to X and Y, the builder holds X、Y、 and the last character is trimmed to give X、Y.
     */
    private String getBrandContent(String content) {
        String brands[] = content.split(",");
        StringBuilder sb = new StringBuilder();
        for (String brand : brands) {
            if (!TextUtils.isEmpty(brand)) {
                String faceBrand = BrandConvertUtil.convertBrandStr(brand);
                if (!TextUtils.isEmpty(faceBrand)) {
                    sb.append(faceBrand).append("、");
                }
            }
        }
        String result = sb.toString();
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * A null map gives the scope prefix followed by the range value. An empty map gives only the
     * available suffix, since nothing is joined. Names follow the map's own iteration order.
     */
    private String getSingleContent(Map<String, String> productNameMap, String productRange) {
        if (productNameMap == null) {
            return String.format("%s%s", getContext().getString(R.string.scope_application), productRange);
        } else {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> names : productNameMap.entrySet()) {
                sb.append(names.getValue()).append("、");
            }
            String result = sb.toString();
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
            }
            return result + getContext().getString(R.string.available);
        }

    }

    /**
     * Starts RedPacketActivity first, then dismisses this dialog.
     */
    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(RedPacketActivity.class);
        dismiss();
    }
}
