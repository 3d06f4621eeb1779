/*
 * Concrete buy dialog binding that finds the fourteen id-bearing views in one pass and keeps a
 * dirty-flag word. The public constructor has mapBindings fill a fifteen-slot array through the id
 * table, then casts slots 1 to 14 in order into the base class fields and keeps slot 0 as the root
 * LinearLayout. No variables are bound, so setVariable returns false for every id and
 * executeBindings only clears the pending flags.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class LayoutDialogCustomBuyBindingImpl extends LayoutDialogCustomBuyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot; for example tv_sure maps to 14, so that view ends up in
        // bindings[14] and becomes tvSure, the last constructor argument.
        sViewsWithIds.put(R.id.cus_add_num, 1);
        sViewsWithIds.put(R.id.im_product_pic, 2);
        sViewsWithIds.put(R.id.lin_one, 3);
        sViewsWithIds.put(R.id.lin_specs, 4);
        sViewsWithIds.put(R.id.lin_style, 5);
        sViewsWithIds.put(R.id.rl_num_layout, 6);
        sViewsWithIds.put(R.id.tv_add_cart, 7);
        sViewsWithIds.put(R.id.tv_buy, 8);
        sViewsWithIds.put(R.id.tv_buy_for_seckill, 9);
        sViewsWithIds.put(R.id.tv_limit_num_flag, 10);
        sViewsWithIds.put(R.id.tv_pop_brand, 11);
        sViewsWithIds.put(R.id.tv_pop_price, 12);
        sViewsWithIds.put(R.id.tv_pop_title, 13);
        sViewsWithIds.put(R.id.tv_sure, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutDialogCustomBuyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: slot 0 for the root plus the fourteen ids in the table, numbered 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutDialogCustomBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.mireno.activity.view.ReturnEditView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.internal.FlowLayout) bindings[4]
            , (com.google.android.material.internal.FlowLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared first; setRootTag then records this binding on the root
        // for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag used; any non-zero word makes hasPendingBindings report true.
            mDirtyFlags = 0x1L;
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
        // Always rejects the id; the buy layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 0x1 when invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
