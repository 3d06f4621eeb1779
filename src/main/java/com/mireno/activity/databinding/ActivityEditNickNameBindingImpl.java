/*
 * Maps the six views of the nickname layout and routes one click listener to the back, delete and
 * confirm views. Those three are filled into slots 1 to 3 from their binding tags; the title
 * container and the edit text come from the ID table. setListener and invalidateAll raise separate
 * dirty bits, and executeBindings consumes them and assigns the listener on the next pass.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are looked up by ID, in slots 4 and 5, so with root slot 0 and tagged
        // slots 1 to 3 the array needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.et_nick_name, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditNickNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEditNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so the edit text from slot 5 comes
        // second and the tagged views from slots 1 to 3 come after it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping tags are cleared on the root and on each listener target.
        this.mboundView0.setTag(null);
        this.imBack.setTag(null);
        this.imDelete.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the three views get the listener, null until one is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; assigning it drops any earlier flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is accepted. A value of another type makes the cast throw, and null
        // later removes the listener.
        if (com.mireno.activity.BR.Listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown IDs are rejected by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        // Only the flag update below is synchronized, not this field write.
        this.mListener = Listener;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, calling this right after construction leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        // The views are not touched here; they change only once the requested pass runs
        // executeBindings.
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
            // Taking and clearing the flags together means a later setListener sets 0x1 again and
            // earns its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three views end up with the same listener.
        android.view.View.OnClickListener listener = mListener;
        // Either bit triggers the assignment: 0x1 from setListener, 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imBack.setOnClickListener(listener);
            this.imDelete.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
        }
    }

    /**
     * Replaced with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
