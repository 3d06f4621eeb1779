/*
 * Connects the password-change screen's layout to one click listener. The static table records
 * which views are found by id, and the constructor captures every view from the mapped array.
 * setListener and invalidateAll mark dirty bits and ask for a rebind. executeBindings later reads
 * and clears those bits under the object's lock and, if any bit is set, hands the current listener
 * to the back image and the two text buttons. The listener field and the dirty bits are the only
 * mutable state, and the lock keeps a write in setListener from being lost while a rebind clears
 * the bits.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the 11-slot array built by mapBindings; slots 0 to
        // 3 hold the root and the three views with bound expressions, which are located by layout
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.ed_pwd, 7);
        sViewsWithIds.put(R.id.view_2, 8);
        sViewsWithIds.put(R.id.ed_pwd_again, 9);
        sViewsWithIds.put(R.id.view_3, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModifyPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
        );
        // The layout tag used to find each bound view is cleared once the view has been captured.
        this.imBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEditOrSure.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first pass wires the listener
        // even if setListener is never called; in that case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass: with the mask 0x3 in executeBindings, 0x2 & 0x3 = 2, so
            // the listener, null or not, is reassigned.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the listener variable; any other id is ignored and reported with false, while a
        // non-null value of another type fails the cast.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed; ORing keeps a pending 0x2 from invalidateAll,
            // giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setListener running during the pass sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all three views, so it has to tell them apart itself, for
            // example by view id.
            this.imBack.setOnClickListener(listener);
            this.tvEditOrSure.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
