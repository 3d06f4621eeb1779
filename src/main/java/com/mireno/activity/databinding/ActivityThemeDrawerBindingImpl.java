/*
 * Concrete binding for the theme drawer layout, whose own views carry no bound values; its work is
 * coordinating the two included bindings, viewNodata and themeFlyLayout. Invalidation, the
 * pending-bindings check, the lifecycle owner and executeBindings are all forwarded to both
 * children. A change with field id 0 reported by either child sets that child's dirty bit here.
 * The constructor finds ten views, registers both children as contained bindings and starts with a
 * full invalidate.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityThemeDrawerBindingImpl extends ActivityThemeDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 10 binding slots. setIncludes(1, ...) records that the
        // view at index 1 hosts layout_site_nodata at index 2 and theme_fly_layout at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_site_nodata", "theme_fly_layout"},
            new int[] {2, 3},
            new int[] { R.layout.layout_site_nodata,
                            R.layout.theme_fly_layout});
        // Views found by id take indices 4 to 9; index 0 is the DrawerLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.sticky_layout, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.guideLine, 8);
        sViewsWithIds.put(R.id.drawerContainer, 9);
    }
    /**
     * The ConstraintLayout at index 1, which is the parent of both includes.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityThemeDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityThemeDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: per onFieldChange, field 0 is themeFlyLayout and field 1 is
        // viewNodata.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[9]
            , (DrawerLayout) bindings[0]
            , (Guideline) bindings[8]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[5]
            , (StickyHeaderLayout) bindings[6]
            , (ThemeFlyLayoutBinding) bindings[3]
            , (TitleView) bindings[4]
            , (LayoutSiteNodataBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Contained bindings send their rebind requests through this binding, so the children
        // update when this one executes.
        setContainedBinding(this.themeFlyLayout);
        setContainedBinding(this.viewNodata);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The children are invalidated as well so every
                // included view is rebound.
                mDirtyFlags = 0x4L;
        }
        viewNodata.invalidateAll();
        themeFlyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then each child's. A child with pending work
        // makes the result true even when this binding is clean.
        if (viewNodata.hasPendingBindings()) {
            return true;
        }
        if (themeFlyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here, so the value is not stored and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observers follow the same lifecycle as this
        // binding.
        viewNodata.setLifecycleOwner(lifecycleOwner);
        themeFlyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is themeFlyLayout and 1 is viewNodata, matching the flag mapping below;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeFlyLayout((ThemeFlyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewNodata((LayoutSiteNodataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeFlyLayout(ThemeFlyLayoutBinding ThemeFlyLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other field id returns false, so that report triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNodata(LayoutSiteNodataBinding ViewNodata, int fieldId) {
        // Same rule as above, but the change sets bit 0x2 for viewNodata.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read: whatever was set, the only work is to run
            // each child's pending bindings.
            mDirtyFlags = 0;
        }
        // viewNodata runs before themeFlyLayout, the same order invalidateAll uses.
        executeBindingsOn(viewNodata);
        executeBindingsOn(themeFlyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeFlyLayout
        flag 1 (0x2L): viewNodata
        flag 2 (0x4L): null
    flag mapping end*/
}
