/*
 * Builds the coupon item binding by mapping the root LinearLayout and seven id-tagged views, then
 * handing slots 1 to 7 to the superclass. No variables or observable fields exist, so setVariable
 * rejects every id and onFieldChange never asks for a rebind. The dirty flags only record that
 * invalidateAll ran until executeBindings clears them.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class AdapterUserDiscountCouponItemBindingImpl extends AdapterUserDiscountCouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the super call order: container_bg is 1 and tv_time is 7.
        sViewsWithIds.put(R.id.container_bg, 1);
        sViewsWithIds.put(R.id.im_user_status, 2);
        sViewsWithIds.put(R.id.tv_brands_flag, 3);
        sViewsWithIds.put(R.id.tv_brands_name, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_take_limit, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public AdapterUserDiscountCouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterUserDiscountCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type, or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, so a scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No id is accepted, so false is always returned.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll, because the initializer runs before the constructor
     * body after super.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
