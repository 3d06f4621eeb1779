/*
 * Concrete binding for activity_detail_baojia. It locates views into an 18-slot array, passes them
 * to the parent constructor, and applies the click listener only to tvDrawbackReason. The
 * mDirtyFlags bit set records pending work: 0x1 when the listener changes and 0x2 for a full
 * invalidate. executeBindings copies and clears the flags under the object lock and then applies
 * them. The constructor's invalidateAll guarantees a first pass even if no listener is ever set.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityDetailBaojiaBindingImpl extends ActivityDetailBaojiaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 through 17 are views found by id. Slot 0, the root, and slot 1,
        // tvDrawbackReason, are absent because they are located by binding tags. tvDrawbackReason
        // is distinct from tv_drawback_reason_value, which is slot 14.
        sViewsWithIds.put(R.id.ly_title, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.tvStep, 4);
        sViewsWithIds.put(R.id.imgStep, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.goodsList, 7);
        sViewsWithIds.put(R.id.v_gray, 8);
        sViewsWithIds.put(R.id.tvOrdersn, 9);
        sViewsWithIds.put(R.id.tvOrderTime, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.editMoney, 12);
        sViewsWithIds.put(R.id.groutReason, 13);
        sViewsWithIds.put(R.id.tv_drawback_reason_value, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.tv_img, 16);
        sViewsWithIds.put(R.id.listImage, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailBaojiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBaojiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields. For example, editMoney is bindings[12], from
        // R.id.editMoney above, and tvDrawbackReason is the tagged slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find the root and the bound view once their references are held.
        this.mboundView0.setTag(null);
        this.tvDrawbackReason.setTag(null);
        // Stores this binding on the root so that later lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests the mask 0x3.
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
        // Only id 1, the listener, is accepted; any other id returns false.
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
        this.mListener = Listener;
        synchronized(this) {
            // The field is set before the bit so the triggered pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a concurrent setListener re-marks the
            // flags and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Either bit applies the listener. On the first pass, 0x2 & 0x3 is nonzero, so the current
        // listener, or null, is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDrawbackReason.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
