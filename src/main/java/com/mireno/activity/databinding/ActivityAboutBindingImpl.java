/*
 * Binds the about screen's layout: a static table maps fourteen view ids to slots 1 to 14 of a
 * bindings array, the root LinearLayout sits in slot 0, and the views are passed to the
 * ActivityAboutBinding superclass. One variable, an OnClickListener under BR.Listener, can be set;
 * setting it marks a dirty bit and requests a rebind. Pending work lives in mDirtyFlags, guarded
 * by synchronized(this), and executeBindings takes and clears it.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_wei_bo, 1);
        sViewsWithIds.put(R.id.guideLine1, 2);
        sViewsWithIds.put(R.id.im, 3);
        sViewsWithIds.put(R.id.im_bang_pay_right, 4);
        sViewsWithIds.put(R.id.im_bg, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.tv_bang_pay_flag, 7);
        sViewsWithIds.put(R.id.tv_copyright1, 8);
        sViewsWithIds.put(R.id.tv_copyright2, 9);
        sViewsWithIds.put(R.id.tv_open_bang_pay, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.view1, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array: slot 0 for the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false; the casts must follow the superclass constructor's parameter order, and a
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.mireno.activity.view.TitleView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit from setListener is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the field starts at all ones and the constructor's
            // invalidateAll sets it to 0x2, so a fresh binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is accepted; any other id returns false so the caller knows nothing was
        // set.
        if (com.mireno.activity.BR.Listener == variableId) {
            // A non-null value that is not an OnClickListener throws ClassCastException here.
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
            // ORs bit 0x1 into whatever is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setListener during this pass sets its
            // bit again and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
