/*
 * Binds activity_order_return_add_express. It maps a root LinearLayout, seven views and one
 * included item_goods_return_order_list binding into a nine-slot array, and puts a single click
 * listener on four of those views. Dirty bit 0x1 records a change on local field 0, 0x2 a new
 * listener, and 0x4 a full rebind. executeBindings takes a copy of the bits and clears them under
 * the lock, applies the listener when 0x2 or 0x4 is set, then runs the included binding. The child
 * is also invalidated, checked for pending work and given the lifecycle owner along with this
 * binding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class ActivityOrderReturnAddExpressBindingImpl extends ActivityOrderReturnAddExpressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine matches the slot count passed to mapBindings. The include inside the root (slot 0)
        // stores its binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_goods_return_order_list"},
            new int[] {5},
            new int[] {R.layout.item_goods_return_order_list});
        // The three views found by id take slots 6 to 8. Slots 1 to 4 come from tagged views, and
        // those are the ones given the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSuccess, 6);
        sViewsWithIds.put(R.id.edit_express_no, 7);
        sViewsWithIds.put(R.id.tv_express_company_choose, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderReturnAddExpressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityOrderReturnAddExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: imgScan is
        // slot 1, tvConfirm slot 2, tvExpressCompany slot 3, tvSuccessConfirm slot 4, and the
        // included binding slot 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.mireno.activity.databinding.ItemGoodsReturnOrderListBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers from the four listener views and
        // the root. setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.imgScan.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvExpressCompany.setTag(null);
        this.tvSuccessConfirm.setTag(null);
        // Links the included binding as a child, so its rebinds are driven from here.
        setContainedBinding(this.lvGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the rebind-all bit. The child is invalidated as well so both refresh in one
            // pass.
            mDirtyFlags = 0x4L;
        }
        lvGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, since executeBindings runs it.
        if (lvGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x2 marks the listener change. Observers are notified before the rebind is
            // requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child delays its rebinds under the same lifecycle owner as this binding.
        lvGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change reported for all properties on local field 0 sets 0x1 and returns true
                // to schedule a rebind. Other ids or properties return false.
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
        // Reading and clearing happen together under the lock. A bit set by another thread after
        // the clear stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x6 tests the listener and rebind-all bits. With only 0x1 set by onFieldChange, 0x1
        // & 0x6 is 0 and the listeners stay. After setListener, 0x2 & 0x6 is 0x2 and all four are
        // reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgScan.setOnClickListener(listener);
            this.tvConfirm.setOnClickListener(listener);
            this.tvExpressCompany.setOnClickListener(listener);
            this.tvSuccessConfirm.setOnClickListener(listener);
        }
        // This call runs on every pass, whichever bits were set.
        executeBindingsOn(lvGroup);
    }

    /**
     * The all-ones starting value is overwritten with 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
