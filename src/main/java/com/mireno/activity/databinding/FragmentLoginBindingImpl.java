/*
 * Binds the login layout and spreads a single View.OnClickListener over nine of its views. A
 * 15-slot mapBindings pass fills indexes 1 to 9 with the views that carry expressions and 10 to 14
 * with the views found only by id. The constructor hands all of them to the parent. setListener,
 * also reached through setVariable with BR.Listener, stores the listener, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock, and when bit 0x1
 * or 0x2 is set it installs the current listener on all nine views.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views without expressions are listed here, at indexes 10 to 14; views 1 to
        // 9 are found by their numbered binding tags instead.
        sViewsWithIds.put(R.id.agreement, 10);
        sViewsWithIds.put(R.id.bottomEdit, 11);
        sViewsWithIds.put(R.id.checkBox, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.topEdit, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover the root at 0, the nine expression views at 1 to 9 and the five id views
        // at 10 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parent's constructor parameter order, not with index
        // order. For example, bindings[10] (agreement) comes first and bindings[1] (ali) second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (com.mireno.activity.view.VerifyCodeView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on each of the nine expression views after mapBindings has used
        // it to find them.
        this.ali.setTag(null);
        this.forgetPassword.setTag(null);
        this.login.setTag(null);
        this.login2FindPassword.setTag(null);
        this.loginText.setTag(null);
        this.qq.setTag(null);
        this.status.setTag(null);
        this.verifyCodeView.setTag(null);
        this.weChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind, so the first pass applies mListener even if setListener
            // was never called.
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
        // Only BR.Listener is handled; a value that is not a View.OnClickListener causes a
        // ClassCastException in the cast.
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
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of BR.Listener about the change before the rebind is scheduled.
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
        // The listener is read once, so all nine views receive the same instance even if
        // setListener runs during this pass.
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x3 covers bit 0x1 (the listener changed) and bit 0x2 (full invalidate). For
        // example, a setListener call after construction leaves flags at 0x1, 0x1 & 0x3 is 1, and
        // all nine views are updated. A null listener removes the handler from each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ali.setOnClickListener(listener);
            this.forgetPassword.setOnClickListener(listener);
            this.login.setOnClickListener(listener);
            this.login2FindPassword.setOnClickListener(listener);
            this.loginText.setOnClickListener(listener);
            this.qq.setOnClickListener(listener);
            this.status.setOnClickListener(listener);
            this.verifyCodeView.setOnClickListener(listener);
            this.weChat.setOnClickListener(listener);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
