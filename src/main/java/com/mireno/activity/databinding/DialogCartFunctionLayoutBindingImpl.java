/*
 * Resolves the three action views of the cart function dialog and gives all of them one shared
 * click listener. The public constructor gathers the root, cancel, deleteItem and moveFavorite
 * views from their binding tags into a four-slot array. It then clears those tags and calls
 * invalidateAll. setListener and invalidateAll mark dirty bits and request a rebind.
 * executeBindings takes the bits under the lock and sets the same listener on all three views when
 * any bit is set, so the listener must tell clicks apart by the View it receives.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class DialogCartFunctionLayoutBindingImpl extends DialogCartFunctionLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null tables mean all four slots are filled from binding tags and none by id.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public DialogCartFunctionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCartFunctionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancel.setTag(null);
        this.deleteItem.setTag(null);
        this.moveFavorite.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass attaches the listener even before setListener is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x2, which executeBindings handles like a listener
            // change.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.mireno.activity.BR.Listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // With mask 0x3, flags of 0x1, 0x2 or 0x3 reapply the listener to all three views, while 0
        // skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancel.setOnClickListener(listener);
            this.deleteItem.setOnClickListener(listener);
            this.moveFavorite.setOnClickListener(listener);
        }
    }

    /**
     * All bits are set at first, and the invalidateAll call in the constructor replaces this with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
