/*
 * Implements the spike item binding, whose one variable is a click listener applied to both the
 * root LinearLayout and the button. setVariable routes the BR.Listener id to setListener, which
 * stores the listener, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the object's lock and, when either bit
 * is set, installs the current listener on both views.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class AdapterSpikeItemLayoutBindingImpl extends AdapterSpikeItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button at slot 1 has no entry here; mapBindings locates it by its tag, which is why
        // that tag is cleared in the constructor.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.expired_price, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.no_stock, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.progressGroup, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.title, 10);
    }
    private final android.widget.LinearLayout mboundView0;

    public AdapterSpikeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 for the root, 1 for the button and 2 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdapterSpikeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x2 so executeBindings reapplies the listener even if
            // setListener was never called.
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
        // Any other id falls through and is rejected with false.
        if (com.mireno.activity.BR.Listener == variableId) {
            // The cast throws ClassCastException if the value for this id is not an
            // OnClickListener; null passes through.
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        // Stored before the flag is raised, so executeBindings finds this listener when it sees
        // the flag.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the Listener property learn of the change.
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        // Schedules executeBindings instead of applying the listener right away.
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
        // 0x3 covers both the setListener bit and the invalidateAll bit: after invalidateAll
        // alone, 0x2 & 0x3 = 2, so both views still receive the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes the click handler from both views.
            this.mboundView0.setOnClickListener(listener);
            this.button.setOnClickListener(listener);
        }
    }

    /**
     * Every bit is set at first; the invalidateAll call in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
