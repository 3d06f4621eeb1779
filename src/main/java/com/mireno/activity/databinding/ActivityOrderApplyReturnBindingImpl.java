/*
 * Concrete binding for the return-application screen. It locates the layout's 29 views into an
 * array, passes them to the parent constructor in field order, and wires a single click listener
 * to six of them. Twenty-two views are found by id through the static table; the root and the six
 * views carrying binding expressions take slots 0 to 6 and are found by layout tag. State is the
 * inherited listener plus a dirty-bit word guarded by the object's lock. setListener and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears the bits, then
 * reassigns the listener when either bit is set.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

public class ActivityOrderApplyReturnBindingImpl extends ActivityOrderApplyReturnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-only views use slots 7 to 28; any id added here needs a free slot below the count 29
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_title, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.goodsList, 9);
        sViewsWithIds.put(R.id.v_gray, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tv_total_money, 12);
        sViewsWithIds.put(R.id.groutReason, 13);
        sViewsWithIds.put(R.id.cus_add_num, 14);
        sViewsWithIds.put(R.id.iv_drawback_reason, 15);
        sViewsWithIds.put(R.id.tv_drawback_reason_value, 16);
        sViewsWithIds.put(R.id.tvReason, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.tv_drawback_describle, 19);
        sViewsWithIds.put(R.id.et_drawback_describle, 20);
        sViewsWithIds.put(R.id.tv_img, 21);
        sViewsWithIds.put(R.id.listImage, 22);
        sViewsWithIds.put(R.id.checkBox, 23);
        sViewsWithIds.put(R.id.agreement, 24);
        sViewsWithIds.put(R.id.cl_kf, 25);
        sViewsWithIds.put(R.id.clSuccess, 26);
        sViewsWithIds.put(R.id.img_success, 27);
        sViewsWithIds.put(R.id.tv_success, 28);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderApplyReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityOrderApplyReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters (slot 24 to agreement,
        // slot 1 to imgMoneyTip, and so on); a mismatch gives a ClassCastException or a field
        // pointing at the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[24]
                , (android.widget.CheckBox) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.mireno.activity.view.ReturnEditView) bindings[14]
                , (android.widget.EditText) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.view.View) bindings[7]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[10]
        );
        // Only views with bound expressions carry a layout tag, and each tag is cleared here after
        // the view is captured.
        this.imgMoneyTip.setTag(null);
        this.imgNumTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDrawbackNum.setTag(null);
        this.tvDrawbackReason.setTag(null);
        this.tvKf.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first pass assigns the
        // listener even when none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; since 0x2 & 0x3 = 2, the next pass rewires all six
            // views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, listener (0x1) or full (0x2), means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the listener; other ids return false so the caller can tell the value
        // was ignored, and a non-null value of another type fails the cast.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // ORing keeps a pending 0x2, so after invalidateAll followed by setListener the word
            // is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property id 1, the same id that setVariable maps to the
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock: a setListener arriving during the pass sets a new
            // bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all six views get the same listener even if the field changes
        // mid-pass.
        android.view.View.OnClickListener listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener clears any earlier listener on these views.
            this.imgMoneyTip.setOnClickListener(listener);
            this.imgNumTip.setOnClickListener(listener);
            this.tvConfirm.setOnClickListener(listener);
            this.tvDrawbackNum.setOnClickListener(listener);
            this.tvDrawbackReason.setOnClickListener(listener);
            this.tvKf.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
