/*
 * Builds the drawer variant of the motion title binding by mapping ten views into a slot array and
 * passing them to the base class in parameter order. The DrawerLayout is the root in slot 0, while
 * the CoordinatorLayout is an ordinary child in slot 1. A single dirty bit marks a pending rebind.
 * Because the layout has no variables or observed fields, executing bindings only clears it.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityBaseCollapseMotionTitleDrawerBindingImpl extends ActivityBaseCollapseMotionTitleDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine identified children fill slots 1 to 9. The root DrawerLayout takes slot 0, so
        // mapBindings below is sized 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.motionLayout, 4);
        sViewsWithIds.put(R.id.collapseLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.drawerContainer, 9);
    }

    public ActivityBaseCollapseMotionTitleDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBaseCollapseMotionTitleDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow parameter order rather than slot order. For example, coordinatorLayout
        // reads slot 1, drawerContainer slot 9 and drawerLayout slot 0. Editing the id table
        // requires adjusting these casts to match.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
            , (com.mireno.activity.view.TitleView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // drawerLayout is the root in slot 0, so its tag is the one cleared after mapping.
        this.drawerLayout.setTag(null);
        // Records this binding on the root view so it can later be obtained from that view.
        setRootTag(root);
        // Sets the dirty bits to 0x1 and schedules the first rebind, replacing the all-ones
        // starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Access to the dirty bits is synchronized on this binding in each method, so this write
        // and the read in hasPendingBindings stay consistent.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later. Until it clears the bits, hasPendingBindings returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
