/*
 * Binds the return order list item and keeps its included goods binding in step with it. The
 * constructor maps eight slots and then registers lyGoods as a contained binding: the
 * ConstraintLayout root at 0, the included binding at 1 and six id-mapped TextViews at 2 to 7.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to lyGoods. executeBindings
 * clears this binding's flags and then runs the nested binding's pending work. A whole-object
 * change reported by lyGoods, watched as local field 0, raises dirty bit 0x1.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class ReturnOrderListItemBindingImpl extends ReturnOrderListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count; the include sits under view 0, the root, and is placed
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"item_goods_return_order_list"},
            new int[] {1},
            new int[] {R.layout.item_goods_return_order_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_order_item_action, 2);
        sViewsWithIds.put(R.id.btn_order_item_detail, 3);
        sViewsWithIds.put(R.id.btn_order_item_left, 4);
        sViewsWithIds.put(R.id.tv_order_item_state, 5);
        sViewsWithIds.put(R.id.tv_order_item_time, 6);
        sViewsWithIds.put(R.id.tv_return_status, 7);
    }

    public ReturnOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, one include and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReturnOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is watched as field 0, which is why onFieldChange
        // handles case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.mireno.activity.databinding.ItemGoodsReturnOrderListBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView.setTag(null);
        // Ties lyGoods to this binding, so its rebinds run as part of this binding's pass.
        setContainedBinding(this.lyGoods);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidate makes the included layout rebind fully in the same pass.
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
        // Work queued only in the included binding still counts as pending here.
        if (lyGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both follow one lifecycle.
        lyGoods.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (BR._all) from the included binding marks this one
                // dirty; any other property id returns false.
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so a pass consists of running the included
        // binding's bindings.
        executeBindingsOn(lyGoods);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
