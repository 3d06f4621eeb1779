/*
 * Binds activity_order_return_detail. It maps a root LinearLayout, eighteen views and two included
 * layout bindings into a 21-slot array, and puts one click listener on three of those views. Dirty
 * bits 0x1 and 0x2 record changes on local fields 0 and 1, 0x4 a new listener, and 0x8 a full
 * rebind. executeBindings takes a copy of the bits and clears them under the lock, applies the
 * listener when 0x4 or 0x8 is set, then runs llNodata and then lvGroup. Both children are
 * invalidated, checked for pending work and given the lifecycle owner along with this binding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class ActivityOrderReturnDetailBindingImpl extends ActivityOrderReturnDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots. Both includes sit inside the root: layout_site_nodata stores its
        // binding in slot 4 and order_return_detail_group in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_site_nodata", "order_return_detail_group"},
            new int[] {4, 5},
            new int[] {R.layout.layout_site_nodata, R.layout.order_return_detail_group});
        // Fifteen views found by id fill slots 6 to 20. Slots 1 to 3 come from tagged views
        // (imgArrow, tvCopy and tvCopy1), which are the ones given the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_adress, 6);
        sViewsWithIds.put(R.id.group_express, 7);
        sViewsWithIds.put(R.id.group_tips, 8);
        sViewsWithIds.put(R.id.tv_activity_title, 9);
        sViewsWithIds.put(R.id.tv_detail_desc, 10);
        sViewsWithIds.put(R.id.tv_detail_title, 11);
        sViewsWithIds.put(R.id.tv_express_company, 12);
        sViewsWithIds.put(R.id.tv_express_no, 13);
        sViewsWithIds.put(R.id.tv_order_detail_adress_lbl, 14);
        sViewsWithIds.put(R.id.tv_order_detail_consigee, 15);
        sViewsWithIds.put(R.id.tv_order_detail_consignee_phone, 16);
        sViewsWithIds.put(R.id.tv_order_detail_delete_button, 17);
        sViewsWithIds.put(R.id.tv_order_detail_left_button, 18);
        sViewsWithIds.put(R.id.tv_order_detail_right_button, 19);
        sViewsWithIds.put(R.id.tv_title_adress, 20);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityOrderReturnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. The arguments follow
        // the base constructor's parameter order, so the slots jump around: 6, 7, 8, then 1, 4, 5,
        // 9, 2, 3. tvOrderDetailDeleteButton is found by id in slot 17 and gets no listener here.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.mireno.activity.databinding.LayoutSiteNodataBinding) bindings[4]
            , (com.mireno.activity.databinding.OrderReturnDetailGroupBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgArrow.setTag(null);
        this.tvCopy.setTag(null);
        this.tvCopy1.setTag(null);
        // Both includes are linked as children, so their rebinds are driven from this binding.
        setContainedBinding(this.llNodata);
        setContainedBinding(this.lvGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the rebind-all bit. Both children are invalidated too, so all views refresh
            // in one pass.
            mDirtyFlags = 0x8L;
        }
        llNodata.invalidateAll();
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
        // Pending work in either child makes this binding pending. llNodata is checked first, then
        // lvGroup.
        if (llNodata.hasPendingBindings()) {
            return true;
        }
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
            // 0x4 marks the listener change. Observers are notified before the rebind is
            // requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children delay their rebinds under the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        llNodata.setLifecycleOwner(lifecycleOwner);
        lvGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 each set their own bit, 0x1 and 0x2, when a change is reported for
        // all properties, and return true to schedule a rebind. Other ids or properties return
        // false.
        switch (localFieldId) {
            case 0:
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == com.mireno.activity.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // Mask 0xc is the listener bit 0x4 plus the rebind-all bit 0x8. For example, flags of 0x3
        // from both local fields give 0x3 & 0xc = 0, so the listeners stay, while 0x8 from
        // invalidateAll gives 0x8 and reapplies them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imgArrow.setOnClickListener(listener);
            this.tvCopy.setOnClickListener(listener);
            this.tvCopy1.setOnClickListener(listener);
        }
        // The children run after this binding's own views on every pass, llNodata first, whichever
        // bits were set.
        executeBindingsOn(llNodata);
        executeBindingsOn(lvGroup);
    }

    /**
     * The all-ones starting value is overwritten with 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
