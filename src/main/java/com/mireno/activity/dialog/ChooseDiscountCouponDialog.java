/*
 * Shows a bottom dialog where the user picks discount coupons for an order. With no special
 * coupons it shows only the "no coupons available" hint and builds no adapter. Otherwise a hint
 * formatted with num in both placeholders, the order amounts and both coupon lists go to
 * DiscountCouponAdapter. The button hands the adapter's selected coupons to the callback, and
 * every click, including the button, then cancels.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogBaseRecycleLayoutBinding;
import com.mireno.activity.ui.adapter.DiscountCouponAdapter;
import com.mireno.activity.ui.entity.CouponBean;

import java.util.List;

public class ChooseDiscountCouponDialog extends BaseBottomDialog<DialogBaseRecycleLayoutBinding> {

    private DiscountCouponAdapter adapter;
    private DiscountCouponCallback callback;

    public ChooseDiscountCouponDialog(@NonNull Context context,
                                      int num,
                                      double totalAmount,
                                      double bigOrderAmount,
                                      List<CouponBean> totalCoupons,
                                      List<CouponBean> specialCoupons,
                                      DiscountCouponCallback callback) {
        super(context);
        this.callback = callback;
        if (isListEmpty(specialCoupons)) {
            setHint(R.string.no_discount_coupons_available);
        } else {
            String hint = context.getString(R.string.choose_discount_coupon_hint, num, num);
            setHint(hint);
            // The same hint text is given to the adapter as well as to the dialog header.
            adapter = new DiscountCouponAdapter(num, hint, totalAmount, bigOrderAmount, totalCoupons, specialCoupons);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int setupTitle() {
        return R.string.choose_discount_coupon;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
        binding.layout.setBackgroundColor(ColorUtils.getColor(R.color.f5f5f5));
    }

    @Override
    public void onClick(View view) {
        // When no adapter was built, the button only cancels and the callback never fires.
        if (view.getId() == R.id.button) {
            if (callback != null && adapter != null) {
                callback.onDiscountCouponSelected(adapter.getSelectedCoupons());
            }
        }
        cancel();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_base_recycle_layout;
    }

    public interface DiscountCouponCallback {

        void onDiscountCouponSelected(List<CouponBean> selectedList);
    }
}
