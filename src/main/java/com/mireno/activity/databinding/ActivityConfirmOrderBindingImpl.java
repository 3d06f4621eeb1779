/*
 * Concrete binding for activity_confirm_order. It locates every view into a 42-slot array, passes
 * those views to the parent constructor, and pushes the click listener onto seven views. Pending
 * work is tracked in the mDirtyFlags bit set: setListener sets 0x1, invalidateAll sets 0x2, and
 * executeBindings copies and clears the flags under the object lock before applying them. The
 * constructor calls invalidateAll, so the first pass attaches the current listener, still null at
 * that point, even if setListener is never called.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Maps layout ids to array slots 8 through 41 for views that are only referenced. Slots 0
        // through 7 are absent because the root and the seven clickable views are found by their
        // binding tags instead; for example, button is slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderBg, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.address, 12);
        sViewsWithIds.put(R.id.addressGroup, 13);
        sViewsWithIds.put(R.id.noAddress, 14);
        sViewsWithIds.put(R.id.arrow, 15);
        sViewsWithIds.put(R.id.contentLayout, 16);
        sViewsWithIds.put(R.id.detailLayout, 17);
        sViewsWithIds.put(R.id.orderDetails, 18);
        sViewsWithIds.put(R.id.commodityPrice, 19);
        sViewsWithIds.put(R.id.commodityPriceMoney, 20);
        sViewsWithIds.put(R.id.freight, 21);
        sViewsWithIds.put(R.id.freightMoney, 22);
        sViewsWithIds.put(R.id.redEnvelope, 23);
        sViewsWithIds.put(R.id.freeShippingCoupon, 24);
        sViewsWithIds.put(R.id.integral, 25);
        sViewsWithIds.put(R.id.integralSwitch, 26);
        sViewsWithIds.put(R.id.noIntegral, 27);
        sViewsWithIds.put(R.id.coin, 28);
        sViewsWithIds.put(R.id.coinSwitch, 29);
        sViewsWithIds.put(R.id.noCoin, 30);
        sViewsWithIds.put(R.id.deliver, 31);
        sViewsWithIds.put(R.id.total, 32);
        sViewsWithIds.put(R.id.totalMoney, 33);
        sViewsWithIds.put(R.id.baojia, 34);
        sViewsWithIds.put(R.id.baojiaTip, 35);
        sViewsWithIds.put(R.id.baojiaSwitch, 36);
        sViewsWithIds.put(R.id.invoice, 37);
        sViewsWithIds.put(R.id.chooseInvoice, 38);
        sViewsWithIds.put(R.id.hint, 39);
        sViewsWithIds.put(R.id.bottomLayout, 40);
        sViewsWithIds.put(R.id.price, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: slots 0 through 41, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields. Each cast reads a fixed slot; for example,
        // address is bindings[12] because R.id.address was put at 12 above, and button is
        // bindings[7], a tagged slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Switch) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Switch) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views; they are no longer needed
        // once the references are held.
        this.baojiaLayout.setTag(null);
        this.button.setTag(null);
        this.chooseShip.setTag(null);
        this.imgTip.setTag(null);
        this.invoiceLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept privately and has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageLayout.setTag(null);
        this.useRedEnvelope.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Forces a first pass so the listener is applied to all seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener variable. Other ids return false so that callers know this layout
        // lacks the variable. A non-listener object passed with id 1 throws ClassCastException.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is set before the dirty bit so that the pass this triggers reads the new
        // value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id accepted in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setListener call during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that all seven views get the same listener in this pass.
        android.view.View.OnClickListener listener = mListener;

        // Either bit applies the listener. For the first pass, 0x2 & 0x3 = 0x2, which is nonzero,
        // so the listener is wired; a null listener clears any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.baojiaLayout.setOnClickListener(listener);
            this.button.setOnClickListener(listener);
            this.chooseShip.setOnClickListener(listener);
            this.imgTip.setOnClickListener(listener);
            this.invoiceLayout.setOnClickListener(listener);
            this.messageLayout.setOnClickListener(listener);
            this.useRedEnvelope.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
