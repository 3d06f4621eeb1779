/*
 * Concrete binding for the home show item layout, which has no variables or expressions. One
 * mapBindings pass over the item's view tree fills a 12-slot array: the root LinearLayout at 0 and
 * the eleven id views at 1 to 11. The constructor casts those views in order into the parent's
 * fields and starts a full rebind. executeBindings then only resets mDirtyFlags.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentHomeShowItemBindingImpl extends FragmentHomeShowItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast at the same position in the constructor. For
        // example, index 4 is cast to View for itemView and index 5 to LinearLayout for llBrand;
        // changing one without the other causes a ClassCastException or a wrongly assigned field.
        sViewsWithIds.put(R.id.img_author, 1);
        sViewsWithIds.put(R.id.img_start, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.item_view, 4);
        sViewsWithIds.put(R.id.ll_brand, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.tv_author, 8);
        sViewsWithIds.put(R.id.tv_brand0, 9);
        sViewsWithIds.put(R.id.tv_brand1, 10);
        sViewsWithIds.put(R.id.tv_brand2, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeShowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 equals the root plus the eleven id entries; an id given an index of 12 or higher
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used, leaving getTag on this view unset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass happens.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are accepted; every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever observed.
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

    /**
     * All bits are set at first, and invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
