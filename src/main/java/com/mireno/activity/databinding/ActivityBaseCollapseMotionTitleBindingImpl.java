/*
 * Builds the motion title collapse binding by mapping the layout's views into an eight-slot array
 * and passing them to the base class. The root sits in slot 0 and is exposed directly as the
 * coordinatorLayout field. A single dirty bit tracks whether a rebind is scheduled. With no
 * variables or observed fields, running the bindings only clears that bit.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityBaseCollapseMotionTitleBindingImpl extends ActivityBaseCollapseMotionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold the seven identified child views. Slot 0 is the root, which is why
        // mapBindings below is asked for 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.motionLayout, 3);
        sViewsWithIds.put(R.id.collapseLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
    }

    public ActivityBaseCollapseMotionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBaseCollapseMotionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. Slot 0 becomes coordinatorLayout,
        // slot 3 becomes motionLayout, and slot 7 becomes contentLayout. Reordering the id table
        // without updating these indices would hand views to the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (com.mireno.activity.view.TitleView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        // The root is a public field here, so its tag is cleared through coordinatorLayout after
        // mapping.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // The dirty bits start with every bit set. This call narrows them to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under this object's monitor, the same lock hasPendingBindings reads under.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass. hasPendingBindings stays true until that pass
        // runs.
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
