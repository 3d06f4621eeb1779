/*
 * Binds an inflated item_fragment_filter_goods_top tree. The public constructor asks mapBindings
 * for 14 slots: the root in slot 0 and the thirteen IDs from sViewsWithIds in slots 1 to 13. The
 * private constructor casts each slot to its widget type and hands it to the parent, keeping the
 * root LinearLayout in a private field. No variables or observables are wired, so after the
 * initial invalidateAll a rebind only clears the dirty flag.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ItemFragmentFilterGoodsTopBindingImpl extends ItemFragmentFilterGoodsTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the casts in the private constructor. For example,
        // griview_price fills slot 5, which becomes griviewPrice, the fifth argument after the
        // field count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_cate, 1);
        sViewsWithIds.put(R.id.griview_brand, 2);
        sViewsWithIds.put(R.id.griview_category, 3);
        sViewsWithIds.put(R.id.griview_lv3, 4);
        sViewsWithIds.put(R.id.griview_price, 5);
        sViewsWithIds.put(R.id.price_high, 6);
        sViewsWithIds.put(R.id.price_low, 7);
        sViewsWithIds.put(R.id.tv_filter_brand, 8);
        sViewsWithIds.put(R.id.tv_filter_brand_all, 9);
        sViewsWithIds.put(R.id.tv_filter_brand_selected, 10);
        sViewsWithIds.put(R.id.tv_filter_category, 11);
        sViewsWithIds.put(R.id.tv_filter_category_selected, 12);
        sViewsWithIds.put(R.id.tv_filter_category_selected_lv2, 13);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemFragmentFilterGoodsTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the 13 IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemFragmentFilterGoodsTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once captured; setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag this binding uses; requestRebind then schedules executeBindings.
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
        // Every variable ID is rejected, since this binding holds no variables.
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
