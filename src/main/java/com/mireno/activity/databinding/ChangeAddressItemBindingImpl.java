/*
 * Concrete binding for change_address_item that resolves its seven views once, when constructed,
 * from a seven-slot array filled by mapBindings. The root sits in slot 0 and becomes the parent's
 * rootView field. No variables are bound and no fields observed. A single dirty-flag word, under
 * the instance lock, records whether a rebind is pending: invalidateAll sets it and schedules the
 * rebind, executeBindings clears it.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChangeAddressItemBindingImpl extends ChangeAddressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order, separate from field order: rl_default_layout 1, checkbox 2, tv_default 3,
        // tv_name 4, tv_address_phone 5, tv_address 6, and the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mireno.activity.R.id.rl_default_layout, 1);
        sViewsWithIds.put(com.mireno.activity.R.id.checkbox, 2);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_default, 3);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_name, 4);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_address_phone, 5);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_address, 6);
    }

    public ChangeAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangeAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of its view. For example, tvAddress is the fourth argument
        // but reads bindings[6], and rootView reads bindings[0]. The four TextView slots share a
        // type, so a wrong index would swap text fields with no exception.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is reached through the inherited rootView field; its mapping tag is cleared
        // before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write into the views, so binding only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps none.
        boolean variableSet = true;
            return variableSet;
    }

}
