/*
 * Binds the order detail layout: a root LinearLayout, 43 further views and one included
 * layout_site_nodata binding, with one shared click listener on four of the views. The constructor
 * maps the view tree into a 45-slot array, passes the typed views to the base class, links the
 * included binding as a child and marks everything dirty. Setting the listener, a change on local
 * field 0, or invalidateAll each sets its own dirty bit. executeBindings takes a copy of those
 * bits and clears them under the lock. It applies the listener when the listener or rebind-all bit
 * is set, then runs the included binding's pending work. The lifecycle owner and invalidation are
 * passed down to the child.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 45 binding slots. setIncludes(0, ...) records that the
        // layout_site_nodata include sits inside the root view (slot 0) and that its binding goes
        // into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0,
            new String[] {"layout_site_nodata"},
            new int[] {5},
            new int[] {R.layout.layout_site_nodata});
        // Views listed here are found by id and take slots 6 to 44. Slots 1 to 4 come from views
        // tagged in the layout, and those four are the ones that receive the click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_adress, 6);
        sViewsWithIds.put(R.id.clBottom, 7);
        sViewsWithIds.put(R.id.cl_detail, 8);
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.line_detail, 10);
        sViewsWithIds.put(R.id.line_detail1, 11);
        sViewsWithIds.put(R.id.ll_order_detail_package_goods_layout, 12);
        sViewsWithIds.put(R.id.order_detail_scrollview, 13);
        sViewsWithIds.put(R.id.tv_activity_title, 14);
        sViewsWithIds.put(R.id.tv_activity_title_money, 15);
        sViewsWithIds.put(R.id.tv_invoice_name, 16);
        sViewsWithIds.put(R.id.tv_order_detail_adress_lbl, 17);
        sViewsWithIds.put(R.id.tv_order_detail_consigee, 18);
        sViewsWithIds.put(R.id.tv_order_detail_consigee_address, 19);
        sViewsWithIds.put(R.id.tv_order_detail_consigee_lbl, 20);
        sViewsWithIds.put(R.id.tv_order_detail_consignee_phone, 21);
        sViewsWithIds.put(R.id.tv_order_detail_coupon, 22);
        sViewsWithIds.put(R.id.tv_order_detail_coupon_price, 23);
        sViewsWithIds.put(R.id.tv_order_detail_dalbe_lix_coin, 24);
        sViewsWithIds.put(R.id.tv_order_detail_goods_total_price, 25);
        sViewsWithIds.put(R.id.tv_order_detail_integral, 26);
        sViewsWithIds.put(R.id.tv_order_detail_left_button, 27);
        sViewsWithIds.put(R.id.tv_order_detail_left_left_button, 28);
        sViewsWithIds.put(R.id.tv_order_detail_ordersn, 29);
        sViewsWithIds.put(R.id.tv_order_detail_ordertime, 30);
        sViewsWithIds.put(R.id.tv_order_detail_package, 31);
        sViewsWithIds.put(R.id.tv_order_detail_package_price, 32);
        sViewsWithIds.put(R.id.tv_order_detail_right_button, 33);
        sViewsWithIds.put(R.id.tv_order_detail_shipping, 34);
        sViewsWithIds.put(R.id.tv_order_detail_shipping_price, 35);
        sViewsWithIds.put(R.id.tv_order_total_dalbe_lix_coin, 36);
        sViewsWithIds.put(R.id.tv_order_total_integral, 37);
        sViewsWithIds.put(R.id.tv_pay_type, 38);
        sViewsWithIds.put(R.id.tv_title, 39);
        sViewsWithIds.put(R.id.tv_title_hide, 40);
        sViewsWithIds.put(R.id.tv_total_money_goods, 41);
        sViewsWithIds.put(R.id.tv_total_pay, 42);
        sViewsWithIds.put(R.id.tv_total_pay_price, 43);
        sViewsWithIds.put(R.id.v_hide, 44);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 45 is one past the highest slot index, 44, and matches the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so the
        // slots jump around (slot 24 comes before slot 18, slot 4 sits among the 20s). The local
        // field count of 1 matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.mireno.activity.databinding.LayoutSiteNodataBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[44]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout put on these views. The root's
        // tag is then set to the binding itself.
        this.mboundView0.setTag(null);
        this.btnPay.setTag(null);
        this.imgArrow.setTag(null);
        this.tvCopy.setTag(null);
        this.tvOrderDetailDeleteButton.setTag(null);
        // Registers the included binding as a child, so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.llNodata);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the rebind-all bit. The child is invalidated too, so its views are
            // refreshed in the same pass.
            mDirtyFlags = 0x4L;
        }
        llNodata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (llNodata.hasPendingBindings()) {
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
            // Bit 0x2 marks the listener as changed. Observers of this binding hear about Listener
            // before a rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding delay its rebinds under the same
        // lifecycle as this one.
        llNodata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only field observed. A change reported for all properties (BR._all)
        // sets bit 0x1 and returns true, so a rebind is scheduled. Any other field id or property
        // returns false.
        switch (localFieldId) {
            case 0:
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
        // Reading and clearing happen together under the lock. A bit set after the clear stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x6 is the listener bit 0x2 plus the rebind-all bit 0x4. For example, after only a
        // local field 0 change the flags are 0x1, and 0x1 & 0x6 is zero, so the four listeners are
        // left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnPay.setOnClickListener(listener);
            this.imgArrow.setOnClickListener(listener);
            this.tvCopy.setOnClickListener(listener);
            this.tvOrderDetailDeleteButton.setOnClickListener(listener);
        }
        // This call sits outside the mask check, so the included layout's pending bindings run on
        // every pass of this binding.
        executeBindingsOn(llNodata);
    }

    /**
     * The all-ones starting value is overwritten with 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
