/*
 * Concrete binding for the store cycle layout, which nests two included bindings, a no-data view
 * and a store title, inside its root LinearLayout. mapBindings fills twelve slots: the root at 0,
 * the included layout_site_nodata and fragment_store_title bindings at 1 and 2, and nine id-mapped
 * views at 3 to 11. The included bindings are registered as contained bindings and treated as
 * observed local fields 0 and 1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both of them, so the outer binding drives their rebinding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class FragmentStoreCycleBindingImpl extends FragmentStoreCycleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at slot 0 holds two includes: slot 1 is built from
        // layout_site_nodata and slot 2 from fragment_store_title. The 12 matches the array size
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"layout_site_nodata", "fragment_store_title"},
            new int[] {1, 2},
            new int[] {R.layout.layout_site_nodata, R.layout.fragment_store_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clGtLg, 3);
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.comment_list, 5);
        sViewsWithIds.put(R.id.countView, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.imgBg, 8);
        sViewsWithIds.put(R.id.lgClose, 9);
        sViewsWithIds.put(R.id.lgImg, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreCycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentStoreCycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding, matching the two field ids
        // that onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.mireno.activity.view.SpikeCountDownView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.mireno.activity.databinding.LayoutSiteNodataBinding) bindings[1]
            , (com.mireno.activity.databinding.FragmentStoreTitleBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as contained makes its rebind requests go through this binding.
        setContainedBinding(this.lySiteNodata);
        setContainedBinding(this.lyTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation; bits 0x1 and 0x2 are left for the two included
            // bindings.
            mDirtyFlags = 0x4L;
        }
        // The included bindings are marked dirty as well, so the rebind that follows refreshes
        // them too.
        lySiteNodata.invalidateAll();
        lyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when this
        // binding's own flags are zero.
        if (lySiteNodata.hasPendingBindings()) {
            return true;
        }
        if (lyTitle.hasPendingBindings()) {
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
        lySiteNodata.setLifecycleOwner(lifecycleOwner);
        lyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 1 reporting BR._all sets bit 0x2 and returns true; any other
        // property id, or a field id other than 0 or 1, returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // Each include runs its own pending bindings here, after this binding's flags are cleared.
        executeBindingsOn(lySiteNodata);
        executeBindingsOn(lyTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
