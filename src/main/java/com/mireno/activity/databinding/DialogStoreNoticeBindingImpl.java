/*
 * Builds the binding for the store notice dialog. It maps a 7-slot view array, passes six views to
 * DialogStoreNoticeBinding in parameter order, keeps the root privately, and requests a first
 * rebind. setListener stores one click listener and sets flag 0x1. executeBindings then sets that
 * listener on both btnKnow and close, so one handler receives both clicks and can tell them apart
 * by the view passed in.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class DialogStoreNoticeBindingImpl extends DialogStoreNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id. Slots 0 to 2 are the tagged root, close and btnKnow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCenter, 3);
        sViewsWithIds.put(R.id.topImage, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogStoreNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots = 3 tagged views + 4 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogStoreNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the tagged views are cleared, since the views found by id never had a binding tag.
        this.btnKnow.setTag(null);
        this.close.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The 0x2 flag set here makes the first pass assign the listener even if it is still null.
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
        // 1 is the id of the "listener" variable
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
            // Guarded by the same lock that executeBindings uses to read and reset the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same block as the read means any flag set after this point survives
            // to the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // True after construction (0x2) or after any setListener (0x1). Both controls always
        // receive the same listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnKnow.setOnClickListener(listener);
            this.close.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
