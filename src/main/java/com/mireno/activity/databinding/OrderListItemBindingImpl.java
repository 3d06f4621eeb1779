/*
 * Binding for the order list item. It maps the root and fourteen tagged child views into slots and
 * keeps one variable, a click listener, which it applies to the root layout. Two dirty bits drive
 * the cycle: setListener sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * both under the lock, then sets the listener on rootView if either bit was set. setVariable sends
 * variable id 1 to setListener and rejects every other id.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public class OrderListItemBindingImpl extends OrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 14, with 0 kept for the root, so mapBindings below is given 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPromote, 1);
        sViewsWithIds.put(R.id.tv_order_item_time, 2);
        sViewsWithIds.put(R.id.tv_order_item_state, 3);
        sViewsWithIds.put(R.id.list_goods, 4);
        sViewsWithIds.put(R.id.tv_order_item_total_price, 5);
        sViewsWithIds.put(R.id.paymentTitle, 6);
        sViewsWithIds.put(R.id.tvLogistics, 7);
        sViewsWithIds.put(R.id.guideLine, 8);
        sViewsWithIds.put(R.id.btn_order_item_action, 9);
        sViewsWithIds.put(R.id.btn_order_item_detail, 10);
        sViewsWithIds.put(R.id.btn_etc, 11);
        sViewsWithIds.put(R.id.cl_left, 12);
        sViewsWithIds.put(R.id.img_left, 13);
        sViewsWithIds.put(R.id.tv_left, 14);
    }

    public OrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to rootView; every other argument is a tagged child cast to its
        // declared type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (Guideline) bindings[8]
            , (ImageView) bindings[13]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // setRootTag then marks root as belonging to this binding for later bind lookups.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so a refresh
                // reapplies the listener even if setListener was never called, which includes
                // applying a null listener.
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
        // Id 1 matches the id sent by notifyPropertyChanged in setListener. A variable of another
        // type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            // false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener Listener) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several calls
        // before the next frame end in a single pass.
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
            // Copy and clear happen under one lock, so a setListener that arrives during the pass
            // sets a new bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // Example: after only setListener the flags are 0x1, and after only invalidateAll they are
        // 0x2. Both give a nonzero result with 0x3, so the listener is applied; with 0 the root is
        // left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
