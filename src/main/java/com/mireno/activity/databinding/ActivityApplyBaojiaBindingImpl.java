/*
 * Applies one click listener to three text views of the apply-baojia screen and resolves the 23
 * views declared by its parent into fields. Construction maps the view tree into 24 slots, passes
 * them in the parent's parameter order and clears the tags on the root and the three listener
 * views. It then registers the binding on the root and queues a first pass. mDirtyFlags is the
 * state shared by setListener, invalidateAll and executeBindings, guarded by synchronized(this).
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityApplyBaojiaBindingImpl extends ActivityApplyBaojiaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views fill slots 4 to 23. Slot 0 holds the root and slots 1 to 3 hold
        // tvDrawbackReason, tvKf and tvConfirm, which receive the listener and have no entry here.
        sViewsWithIds.put(R.id.ly_title, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.tvStep, 6);
        sViewsWithIds.put(R.id.imgStep, 7);
        sViewsWithIds.put(R.id.goodsList, 8);
        sViewsWithIds.put(R.id.v_gray, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.editMoney, 11);
        sViewsWithIds.put(R.id.groutReason, 12);
        sViewsWithIds.put(R.id.iv_drawback_reason, 13);
        sViewsWithIds.put(R.id.tv_drawback_reason_value, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.tv_img, 16);
        sViewsWithIds.put(R.id.listImage, 17);
        sViewsWithIds.put(R.id.checkBox, 18);
        sViewsWithIds.put(R.id.agreement, 19);
        sViewsWithIds.put(R.id.cl_kf, 20);
        sViewsWithIds.put(R.id.clSuccess, 21);
        sViewsWithIds.put(R.id.img_success, 22);
        sViewsWithIds.put(R.id.tv_success, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyBaojiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root, three listener views and twenty id-mapped views. A
        // smaller value would make the indexed reads below exceed the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityApplyBaojiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, agreement
        // comes from slot 19 because R.id.agreement is mapped to 19 above, so editing one list
        // without the other hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDrawbackReason.setTag(null);
        this.tvKf.setTag(null);
        // Registers this binding on the root view so the static bind helpers can find it later.
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, so the first pass applies the listener field, which is null at
        // this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the bits, and again
            // after each setListener or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Stored before the flag is set, so a pass triggered by this call reads the new listener.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Mask 0x3 covers the listener bit and the invalidate bit. If neither is set, the three
        // views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvConfirm.setOnClickListener(listener);
            this.tvDrawbackReason.setOnClickListener(listener);
            this.tvKf.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
