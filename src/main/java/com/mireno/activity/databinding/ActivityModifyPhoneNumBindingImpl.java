/*
 * Concrete binding for activity_modify_phone_num that wires one click listener onto four views.
 * setListener sets dirty bit 0 and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and attaches the listener to the back image, tvEditOrSure, tvSure and
 * the VerifyCodeView. The constructor's invalidateAll ensures that pass runs once even if no
 * listener is ever set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityModifyPhoneNumBindingImpl extends ActivityModifyPhoneNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 5 because slot 0 is the root and slots 1 to 4 hold the four listener
        // targets, which are not listed here. With 12 as the highest slot, mapBindings is asked
        // for 13.
        sViewsWithIds.put(R.id.container_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.ed_phone, 8);
        sViewsWithIds.put(R.id.view_1, 9);
        sViewsWithIds.put(R.id.ed_code, 10);
        sViewsWithIds.put(R.id.tv_get_code, 11);
        sViewsWithIds.put(R.id.view_2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModifyPhoneNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhoneNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass parameter order. Example: bindings[10] is passed
        // second and becomes edCode.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.mireno.activity.view.VerifyCodeView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the tags on the root and the four listener targets, leaving those tags unused by
        // the binding.
        this.imBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEditOrSure.setTag(null);
        this.tvSure.setTag(null);
        this.verifyCodeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2) outright, so any earlier bits are replaced by a full-rebind
                // request.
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
        // Id 1 is the listener; other ids return false to show the variable is not handled here.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks the listener as changed under the same lock that executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings to apply the new
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setListener that runs after the copy
        // sets bit 0 again and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers both the listener bit (0x1) and invalidate-all (0x2). After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the current listener is applied even when it is
        // null, which leaves the four views without a click handler from this binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imBack.setOnClickListener(listener);
            this.tvEditOrSure.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
            this.verifyCodeView.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
