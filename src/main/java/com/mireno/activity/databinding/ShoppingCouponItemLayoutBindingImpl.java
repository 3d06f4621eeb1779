/*
 * Finds the coupon item layout's views with a 12-slot mapBindings call, slot 0 being the root
 * LinearLayout and slots 1 to 11 the id-mapped views. The constructor casts each slot into the
 * parent constructor, clears the root's tag and registers the binding on the root. It then raises
 * the one dirty bit. Because the layout has no variables, executeBindings only clears that bit and
 * setVariable refuses every id.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ShoppingCouponItemLayoutBindingImpl extends ShoppingCouponItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are filled from these ids in order, and the parent constructor expects
        // exactly that order.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.expiration_date, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.price_layout, 7);
        sViewsWithIds.put(R.id.reason, 8);
        sViewsWithIds.put(R.id.reason_layout, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.tips, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public ShoppingCouponItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the 11 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShoppingCouponItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // A root that is not a LinearLayout makes this cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single dirty bit stands for a full invalidate.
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
        // No layout variables exist, so the result is false for any id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so the method reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags; nothing in the views is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
