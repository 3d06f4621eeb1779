/*
 * Concrete binding for the submit-finish layout: it locates nine views, passes them to the
 * parent's fields and attaches the click listener to tvEditOrSure alone. setListener stores the
 * listener, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears
 * the bits under the lock. It sets the listener when bit 0x1 or the full-refresh bit 0x2 is
 * present.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivitySuggestionSubmitFinishBindingImpl extends ActivitySuggestionSubmitFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take indices 2 to 8. Index 1 is tvEditOrSure and index 0 the root, the
        // two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 2);
        sViewsWithIds.put(R.id.im_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.im, 6);
        sViewsWithIds.put(R.id.tv_tips_1, 7);
        sViewsWithIds.put(R.id.tv_tips_2, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySuggestionSubmitFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySuggestionSubmitFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tvEditOrSure and the root need their tags cleared; the other views were located by
        // id.
        this.tvEditOrSure.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies the listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the listener's variable id, matching notifyPropertyChanged(1); other ids return
        // false.
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps any pending full-refresh bit, so a setListener right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a concurrent setListener is seen on this pass or
            // leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // For example, the snapshot 0x2 from invalidateAll gives 0x2 & 0x3 = 2, so the listener is
        // applied whether or not it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEditOrSure.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
