/*
 * Wraps an inflated view tree whose root is a LinearLayout and finds nine child views in it by id,
 * then passes them to the parent binding class. No variables or observed fields are declared, so
 * the dirty-flag cycle never writes to a view. invalidateAll sets one bit and schedules a pass,
 * and executeBindings only clears that bit again. The constructor must map the tree, tag the root
 * and then invalidate, in that order, so that the first pass finds a fully built binding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public class OrderDetailGroupBindingImpl extends OrderDetailGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // array size given to mapBindings (10) is one more than the highest slot used here (9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logistName, 1);
        sViewsWithIds.put(R.id.tv_package_status, 2);
        sViewsWithIds.put(R.id.tv_package_name, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.orderGoodsList, 5);
        sViewsWithIds.put(R.id.tv_ship_list, 6);
        sViewsWithIds.put(R.id.tv_ship_time, 7);
        sViewsWithIds.put(R.id.tv_ship_detail, 8);
        sViewsWithIds.put(R.id.group_ship, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OrderDetailGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[10] by slot. The private constructor
        // then casts each slot to the type the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderDetailGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, so onFieldChange is never given work
        // here. Arguments follow the parent constructor's order, not slot order: slot 9
        // (group_ship) goes first.
        super(bindingComponent, root, 0
            , (Group) bindings[9]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then records this binding on root, so a later bind call on the same view can
        // find it instead of mapping again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
