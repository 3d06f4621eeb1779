/*
 * Connects the views of the integral mall item layout to the fields of
 * AdapterIntegralMallItemBinding. The public constructor fills an array with the root and the
 * thirteen ids from sViewsWithIds, and the private constructor casts each slot to its field type
 * and forwards them. The layout has no variables or observed fields, so executeBindings does
 * nothing but reset mDirtyFlags. invalidateAll sets the flag and requests a rebind, and
 * hasPendingBindings reads it, each synchronized on this binding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class AdapterIntegralMallItemBindingImpl extends AdapterIntegralMallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the order the ids are put here; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.rl_goods_layout, 1);
        sViewsWithIds.put(R.id.container_bg, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_take_limit, 4);
        sViewsWithIds.put(R.id.tv_top, 5);
        sViewsWithIds.put(R.id.tv_brands_flag, 6);
        sViewsWithIds.put(R.id.tv_brands_name, 7);
        sViewsWithIds.put(R.id.tv_brands_name_invisible, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_integral_num_flag, 10);
        sViewsWithIds.put(R.id.tv_integral_num, 11);
        sViewsWithIds.put(R.id.tv_used, 12);
        sViewsWithIds.put(R.id.view_bottom, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterIntegralMallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AdapterIntegralMallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, tv_integral_num in
        // slot 11 becomes the sixth argument, tvIntegralNum, and tv_integral_num_flag in slot 10
        // becomes the seventh. A mismatched view class throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.mireno.activity.view.MTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[13]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then keeps this binding on the root for later lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the base class's scheduling rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view properties are set; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
