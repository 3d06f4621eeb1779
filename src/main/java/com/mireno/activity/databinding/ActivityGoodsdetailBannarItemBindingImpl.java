/*
 * Binds the banner item layout, which has no variables and no expressions. It only resolves nine
 * view slots, slot 0 being the root ConstraintLayout and slots 1 to 8 the views mapped below.
 * Beyond that it just keeps the dirty-flag cycle of its base class running.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGoodsdetailBannarItemBindingImpl extends ActivityGoodsdetailBannarItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. The constructor passes these slots in the base class
     * parameter order, not slot order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mireno.activity.R.id.image, 1);
        sViewsWithIds.put(com.mireno.activity.R.id.im_tag_leftTop, 2);
        sViewsWithIds.put(com.mireno.activity.R.id.im_tag_rightTop, 3);
        sViewsWithIds.put(com.mireno.activity.R.id.im_tag_rightBottom, 4);
        sViewsWithIds.put(com.mireno.activity.R.id.im_tag_leftBottom, 5);
        sViewsWithIds.put(com.mireno.activity.R.id.container_tl, 6);
        sViewsWithIds.put(com.mireno.activity.R.id.im_tl, 7);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_tl_price, 8);
    }

    public ActivityGoodsdetailBannarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields, since there is no included or observed object to track.
     */
    private ActivityGoodsdetailBannarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1, so hasPendingBindings reports true until executeBindings clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variable exists here, so nothing is stored whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no local fields, every call returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There is nothing to apply to the views. This only clears the flags so that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
