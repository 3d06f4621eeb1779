/*
 * Concrete binding for activity_bind_card that finds its views once and pushes the bindable click
 * listener onto tmBack, tvEditOrSure and tvSure. setListener sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings then reads and clears the bits,
 * applying the listener if either was set. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityBindCardBindingImpl extends ActivityBindCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to their slots in the bindings array. Slots 0 to 3 are absent here;
        // the constructor's casts show they hold the root and the three views that receive the
        // listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content_tips, 6);
        sViewsWithIds.put(R.id.container_card, 7);
        sViewsWithIds.put(R.id.tv_card_flag, 8);
        sViewsWithIds.put(R.id.et_card_num, 9);
        sViewsWithIds.put(R.id.container_pwd, 10);
        sViewsWithIds.put(R.id.tv_pwd_flag, 11);
        sViewsWithIds.put(R.id.et_pwd, 12);
        sViewsWithIds.put(R.id.container_logo, 13);
        sViewsWithIds.put(R.id.view_1, 14);
        sViewsWithIds.put(R.id.im_all_logo, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBindCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: indexes 0 to 15, covering the root and fifteen child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBindCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table and the parent's parameter order; for example, slot
        // 7 is container_card passed as containerCard. A swap throws ClassCastException or wires
        // the wrong view. The 0 means no observable fields are tracked, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the three listener views after mapping. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.tmBack.setTag(null);
        this.tvEditOrSure.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // The first executeBindings applies the listener, which is null until setListener runs, to
        // all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it drops a pending 0x1, but
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener variable. Any other id returns false and stores nothing.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear under the lock. A setListener that arrives while the views are
        // being updated sets its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Example: flags are 0x2 after construction, and setListener ORs in 0x1 to give 0x3. 0x3 &
        // 0x3 is nonzero, so all three views get the listener; passing null clears their
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tmBack.setOnClickListener(listener);
            this.tvEditOrSure.setOnClickListener(listener);
            this.tvSure.setOnClickListener(listener);
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
