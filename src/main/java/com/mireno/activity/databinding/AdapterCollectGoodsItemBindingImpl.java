/*
 * Resolves the collected-goods item's nine child views for its typed binding and does nothing
 * more. Construction fills a ten-slot array, with the root LinearLayout at slot 0 and each child
 * by id at slots 1 to 9. It hands the children to the superclass, clears the root's tag and
 * invalidates. No variables exist, so setVariable returns false for every id and executeBindings
 * only takes and clears mDirtyFlags under the object lock.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class AdapterCollectGoodsItemBindingImpl extends AdapterCollectGoodsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child is located by id, and these slot numbers must match the indexes read in the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.img_nostock, 3);
        sViewsWithIds.put(R.id.iv_goods_icon, 4);
        sViewsWithIds.put(R.id.ll_promote, 5);
        sViewsWithIds.put(R.id.price_new, 6);
        sViewsWithIds.put(R.id.promote1, 7);
        sViewsWithIds.put(R.id.promote2, 8);
        sViewsWithIds.put(R.id.tvName, 9);
    }
    private final android.widget.LinearLayout mboundView0;

    public AdapterCollectGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine mapped children plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterCollectGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the lone flag 0x1, replacing the all-ones starting value, and schedules a
            // rebind even though the rebind writes no views.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
