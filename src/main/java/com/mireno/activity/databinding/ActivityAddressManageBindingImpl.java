/*
 * Wires one shared click listener onto three views of the address-manage layout and keeps its
 * other views reachable as fields. The constructor maps the view tree into eight slots, hands them
 * to the superclass and calls invalidateAll so a first bindings pass is queued. setListener and
 * invalidateAll each set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, then reapplies the listener when either is set.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityAddressManageBindingImpl extends ActivityAddressManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root and
        // slots 1 to 3 hold the three listener views, which have no entry here, so these entries
        // start at 4.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.recyclerview_address, 5);
        sViewsWithIds.put(R.id.tv_nodata, 6);
        sViewsWithIds.put(R.id.lin_select, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddressManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddressManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddAddress.setTag(null);
        this.tvChangeAddress.setTag(null);
        this.tvSelectAddress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, which still passes the 0x3
        // mask in executeBindings. The first pass therefore applies the listener, which is null
        // until setListener is called.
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
        // Variable id 1 is the listener; any other id leaves the binding unchanged and returns
        // false.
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
            // Copying and clearing in one synchronized block means a setListener call racing with
            // this pass sets its bit afterwards and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Example: invalidateAll (0x2) followed by setListener (0x1) gives 0x3, so the three views
        // are updated once with the latest listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlAddAddress.setOnClickListener(listener);
            this.tvChangeAddress.setOnClickListener(listener);
            this.tvSelectAddress.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
