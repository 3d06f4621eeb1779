/*
 * Binds the password-entry layout and sends one bindable click listener to the forgetPassword text
 * view. The constructor maps the view tree into eleven slots, passes ten typed views to the
 * parent, clears the lookup tags on the root and on forgetPassword, then schedules a full rebind.
 * setListener raises bit 0x1 and requests a rebind. executeBindings swaps the flags out under the
 * lock and sets the click handler when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ViewInputBangpayPasswordLayoutBindingImpl extends ViewInputBangpayPasswordLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 has no entry in this table: forgetPassword carries a binding expression, so
     * mapBindings finds it by its binding tag rather than by its id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.one, 4);
        sViewsWithIds.put(R.id.two, 5);
        sViewsWithIds.put(R.id.three, 6);
        sViewsWithIds.put(R.id.four, 7);
        sViewsWithIds.put(R.id.five, 8);
        sViewsWithIds.put(R.id.six, 9);
        sViewsWithIds.put(R.id.editText, 10);
    }
    private final ConstraintLayout mboundView0;

    public ViewInputBangpayPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, forgetPassword at 1, and the nine ids at 2 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewInputBangpayPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots, not the parameter order: editText is slot 10, forgetPassword
        // slot 1, money slot 2.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the binding tag from forgetPassword once it has been mapped.
        this.forgetPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale and overwrites the field's all-ones start value.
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

    /**
     * Only variable id 1 is accepted, and its value is cast to View.OnClickListener. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then asks for executeBindings to run.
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
            // Taking and resetting the flags in one locked step means a setter that runs during
            // the bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // Only forgetPassword gets the listener. Right after construction the flags are 0x2, and
        // 0x2 & 0x3 is 2, so the still-null listener is applied once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.forgetPassword.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
