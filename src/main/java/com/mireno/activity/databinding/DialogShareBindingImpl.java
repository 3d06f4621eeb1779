/*
 * Builds the share dialog's binding: the constructor sorts the inflated views into numbered slots,
 * passes them as typed views to DialogShareBinding, and requests a first rebind. After that,
 * setListener stores one click listener and marks the binding dirty. On the next rebind,
 * executeBindings attaches that same listener to all six text views, so one handler receives every
 * share option and the cancel click.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliver, 7);
    }

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots. Slots 0 to 6 hold the tagged root layout and six text views, and
        // slot 7 holds deliver, which is found only by its id. Each cast in the private
        // constructor depends on this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views during mapping are cleared once mapping is done, so
        // they are not left behind on the views.
        this.cancel.setTag(null);
        this.friendCircle.setTag(null);
        this.layout.setTag(null);
        this.link.setTag(null);
        this.poster.setTag(null);
        this.qq.setTag(null);
        this.weChat.setTag(null);
        setRootTag(root);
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
            // Any variable id other than 1 is reported as not set instead of throwing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
            // The flags are read and zeroed inside one lock. A setListener that arrives after this
            // block therefore sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Either bit triggers the update. The flags are 0x2 after construction and 0x1 or 0x3
        // after setListener, and each of these masked with 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancel.setOnClickListener(listener);
            this.friendCircle.setOnClickListener(listener);
            this.link.setOnClickListener(listener);
            this.poster.setOnClickListener(listener);
            this.qq.setOnClickListener(listener);
            this.weChat.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
