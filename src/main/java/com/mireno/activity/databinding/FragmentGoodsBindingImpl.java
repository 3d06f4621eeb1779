/*
 * Binds the goods fragment layout, whose root LinearLayout holds the included goods title layout
 * and a GoodsFragmentView. The constructor finds all three views in one mapBindings pass, links
 * the included binding clSearch to this one, and marks everything dirty. mDirtyFlags, read and
 * written under the object's lock, records pending work. executeBindings has no expressions of its
 * own and passes the rebind on to clSearch, which also receives this binding's lifecycle owner and
 * counts toward hasPendingBindings.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class FragmentGoodsBindingImpl extends FragmentGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots match the array size given to mapBindings; slot 0, the root, includes
        // fragment_goods_title, whose binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_goods_title"},
            new int[] {1},
            new int[] {R.layout.fragment_goods_title});
        sViewsWithIds = new SparseIntArray();
        // The view with id goods_fragment_view goes to index 2, which the constructor casts to
        // GoodsFragmentView.
        sViewsWithIds.put(R.id.goods_fragment_view, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
            , (com.mireno.activity.databinding.FragmentGoodsTitleBinding) bindings[1]
            , (com.mireno.activity.view.GoodsFragmentView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.clSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is reserved for changes reported by the
            // included binding.
            mDirtyFlags = 0x2L;
        }
        clSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clSearch.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (BR._all) in the included binding marks this binding
                // dirty; any other field id returns false and causes no rebind.
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(clSearch);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
