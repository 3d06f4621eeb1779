/*
 * Maps a ConstraintLayout root in which slot 1 holds the binding of the included
 * item_goods_return_order_list layout and slots 2 to 14 hold views. Invalidation, pending checks,
 * the lifecycle owner and each binding pass are all forwarded to that child binding, so the two
 * bindings stay in step. The child is observed as local field 0: any whole-object change in it
 * sets bit 0x1. invalidateAll sets 0x2.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class OrderReturnDetailGroupBindingImpl extends OrderReturnDetailGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 15 slots as the bindings array. setIncludes(0, ...) says the include
        // sits inside the view at slot 0 (the root) and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_goods_return_order_list"},
            new int[] {1},
            new int[] {R.layout.item_goods_return_order_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logistName, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_total_money, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_sn, 6);
        sViewsWithIds.put(R.id.tv_sn_detail, 7);
        sViewsWithIds.put(R.id.tvCopy1, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_time_detail, 10);
        sViewsWithIds.put(R.id.tv_style, 11);
        sViewsWithIds.put(R.id.tv_style_detail, 12);
        sViewsWithIds.put(R.id.tv_reason, 13);
        sViewsWithIds.put(R.id.tv_reason_detail, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OrderReturnDetailGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are: 0 for the root, 1 for the include and 2 to 14 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderReturnDetailGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, namely lyGoods as field 0, which is what onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (ItemGoodsReturnOrderListBinding) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes lyGoods send its rebind requests to this binding, so the child is rebound inside
        // this binding's executeBindings.
        setContainedBinding(this.lyGoods);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own refresh bit, then invalidates the child too, so that
                // both rebind in the next pass.
                mDirtyFlags = 0x2L;
        }
        lyGoods.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own flags clear, a pending child still means the pair is not up
        // to date.
        if (lyGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware data it observes follows the same
        // lifecycle.
        lyGoods.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lyGoods, the only observed field, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLyGoods((ItemGoodsReturnOrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyGoods(ItemGoodsReturnOrderListBinding LyGoods, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the data-binding id for a change to the whole object. It sets bit 0x1,
            // and returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This binding has no expressions of its own, so clearing the flags is enough.
        // executeBindingsOn then runs the child's pending pass so that its views update in the
        // same frame.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lyGoods);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
