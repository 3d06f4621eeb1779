/*
 * Concrete binding for the store layout, which includes two sub-layouts and owns their bindings as
 * children. Most work is forwarded to those children: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to lyTitle and lySiteNodata, so the
 * parent's pending state covers the whole tree. Its own dirty word, guarded by synchronized(this),
 * gets bit 0x1 or 0x2 when the site-nodata or title child reports a change to field 0, and 0x4 on
 * invalidateAll. It has no variable of its own, and executeBindings only clears the word before
 * running the children.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. Index 0, the root, holds two includes, whose bindings land in
        // slots 1 and 2 in the same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_store_title", "layout_site_nodata"},
            new int[] {1, 2},
            new int[] {com.mireno.activity.R.layout.fragment_store_title, com.mireno.activity.R.layout.layout_site_nodata});
        // Ids for plain views map to slots 3 to 11, and slot 0 is the root itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.llRoot, 6);
        sViewsWithIds.put(R.id.clGtLg, 7);
        sViewsWithIds.put(R.id.lgImg, 8);
        sViewsWithIds.put(R.id.guideLine, 9);
        sViewsWithIds.put(R.id.countView, 10);
        sViewsWithIds.put(R.id.lgClose, 11);
    }

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves two observed fields. onFieldChange treats local id 0 as
        // lySiteNodata and 1 as lyTitle.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mireno.activity.view.SpikeCountDownView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mireno.activity.databinding.LayoutSiteNodataBinding) bindings[2]
            , (com.mireno.activity.databinding.FragmentStoreTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Clears the root view's lookup tag now that mapBindings has used it.
        this.clRoot.setTag(null);
        // Marks this binding as the container of each child binding that mapBindings built from
        // the includes above.
        setContainedBinding(this.lySiteNodata);
        setContainedBinding(this.lyTitle);
        setRootTag(root);
        // Schedules the first pass, which also invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, separate from the two child bits. Any nonzero value is
                // enough to make hasPendingBindings report work.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so one call refreshes the title and no-data layouts as
        // well.
        lyTitle.invalidateAll();
        lySiteNodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flags: the tree has work pending if this binding or
        // either child does.
        if (lyTitle.hasPendingBindings()) {
            return true;
        }
        if (lySiteNodata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist on this layout, and this returns true for every id without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware data they observe follows that
        // owner too.
        super.setLifecycleOwner(lifecycleOwner);
        lyTitle.setLifecycleOwner(lifecycleOwner);
        lySiteNodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. Any other id returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLySiteNodata((com.mireno.activity.databinding.LayoutSiteNodataBinding) object, fieldId);
            case 1 :
                return onChangeLyTitle((com.mireno.activity.databinding.FragmentStoreTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLySiteNodata(com.mireno.activity.databinding.LayoutSiteNodataBinding LySiteNodata, int fieldId) {
        // Only field 0 of the child counts as a change. It sets bit 0x1 and returns true, while
        // other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLyTitle(com.mireno.activity.databinding.FragmentStoreTitleBinding LyTitle, int fieldId) {
        // Same rule as onChangeLySiteNodata, but it records the title child in bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being tested, because this binding applies no values of
            // its own. The 0x1, 0x2 and 0x4 bits only signal that a pass is due.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, title first, so their views are current when this
        // pass returns.
        executeBindingsOn(lyTitle);
        executeBindingsOn(lySiteNodata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lySiteNodata
        flag 1 (0x2L): lyTitle
    flag mapping end*/
}
