/*
 * Fills ItemGoodsOrderListBinding with the views of its layout. It looks up eleven ids into slots
 * 1 to 11 and takes the ConstraintLayout root from slot 0. Because the root goes straight into the
 * inherited rootView field, no separate root field exists here. Flags track only whether a rebind
 * is pending, since the class has no variables or observed fields.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ItemGoodsOrderListBindingImpl extends ItemGoodsOrderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indices cast in the constructor. For example,
        // line_bottom maps to 5, and slot 5 is passed as the plain View lineBottom.
        sViewsWithIds.put(R.id.full_free, 1);
        sViewsWithIds.put(R.id.img_present, 2);
        sViewsWithIds.put(R.id.img_status, 3);
        sViewsWithIds.put(R.id.iv_goods_icon, 4);
        sViewsWithIds.put(R.id.line_bottom, 5);
        sViewsWithIds.put(R.id.prize, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_order_item_good_name, 8);
        sViewsWithIds.put(R.id.tv_order_item_good_price, 9);
        sViewsWithIds.put(R.id.tv_order_item_total_number, 10);
        sViewsWithIds.put(R.id.tv_return_detail, 11);
    }

    public ItemGoodsOrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers the root in slot 0 plus the highest id slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGoodsOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in slot order. Slot 0, the
        // root, goes seventh, as rootView between prize (6) and tvDesc (7).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's tag before setRootTag attaches this binding to it. rootView is usable
        // here because super(...) has already assigned it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and requests a rebind, so a first binding pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 1 replaces whatever was pending, so repeated invalidations collapse into one
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction this is 1, so the method
            // returns true until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The method ends with false, so every call reports that the variable was not set.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change callback never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means an invalidateAll that races with this pass
            // is not lost. It either lands before the read or sets the bit again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
