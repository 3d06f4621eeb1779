/*
 * Implements the phone-authentication binding: it maps the view tree into fields and applies one
 * click listener to the back image, the confirm text and the VerifyCodeView. setListener marks
 * dirty bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings reads and
 * clears those bits under the lock, then sets the listener on all three views if either bit is
 * set. Because construction ends in invalidateAll, the first pass always runs the listener update.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityPhoneAuthenticaBindingImpl extends ActivityPhoneAuthenticaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 6 come from id lookup. Slot 0 is the root, and slots 1 to 3 are the three views
     * with listener expressions, found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.ed_code, 5);
        sViewsWithIds.put(R.id.tv_tips_2, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhoneAuthenticaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, three tagged views and three id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneAuthenticaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not slot numbers. For
        // example, containerTitle is first but comes from slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.mireno.activity.view.VerifyCodeView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping markers from the root and the tagged views, which leaves their tags
        // free for app use.
        this.mboundView0.setTag(null);
        this.imBack.setTag(null);
        this.tvSure.setTag(null);
        this.verifyCodeView.setTag(null);
        // Records this binding on the root, so binding the same view again returns it.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 for the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the Listener id and returns false for any other id. A value that is not a
        // View.OnClickListener throws ClassCastException.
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
            // OR adds the listener bit without dropping a pending full invalidate.
            mDirtyFlags |= 0x1L;
        }
        // The field is already assigned, so observers see the new value when they are notified.
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (count 0) there is nothing to track, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a listener set mid-pass mark itself dirty
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: with flags at 0x2 after construction, 0x2 & 0x3 = 2, so all three views receive
        // the listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imBack.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
            this.verifyCodeView.setOnClickListener(listener);
        }
    }

    /**
     * invalidateAll in the constructor replaces this with 0x2, since field initializers run first.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
