/*
 * Bottom-sheet dialog that lists free-shipping coupon packages in a RecyclerView and reports the
 * chosen one. The constructor builds a FreeShippingCouponAdapter from the coupon code and the
 * package list and attaches it to the binding's list, while initView styles that list. A tap on
 * the button passes adapter.getSelected() to the FreeShippingCallback. Any tap routed to onClick
 * closes the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogBaseRecycleLayoutBinding;
import com.mireno.activity.ui.adapter.FreeShippingCouponAdapter;
import com.mireno.activity.ui.entity.CartPackageBean;

import java.util.List;

public class FreeShippingCouponDialog extends BaseBottomDialog<DialogBaseRecycleLayoutBinding> {

    private final FreeShippingCouponAdapter adapter;
    private final FreeShippingCallback callback;

    public FreeShippingCouponDialog(Context context, String couponCode, List<CartPackageBean> couponBeans,
                                    FreeShippingCallback callback) {
        super(context);
        this.callback = callback;
        adapter = new FreeShippingCouponAdapter(couponCode, couponBeans);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        // Adds spacing between rows and sets the f5f5f5 color resource as the background behind
        // the list.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
        binding.layout.setBackgroundColor(ColorUtils.getColor(R.color.f5f5f5));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the button reports a selection. Other taps go through super.onClick and then reach
        // cancel() without a callback.
        if (v.getId() == R.id.button) {
            if (adapter != null && callback != null) {
                callback.onFreeShippingCouponSelected(adapter.getSelected());
            }
        }
        cancel();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_base_recycle_layout;
    }

    @Override
    protected int setupTitle() {
        return R.string.free_shipping_coupon;
    }

    public interface FreeShippingCallback {
        void onFreeShippingCouponSelected(CartPackageBean selected);
    }
}
