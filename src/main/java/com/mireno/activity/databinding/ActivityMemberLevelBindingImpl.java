/*
 * Concrete binding for activity_member_level. It finds its views once by mapping each view id to a
 * slot in an array, then hands the slots to the superclass constructor. Dirty flags record pending
 * work, but executeBindings only clears them: setListener just stores the listener, and no view in
 * this layout gets it attached.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityMemberLevelBindingImpl extends ActivityMemberLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 41, and slot 0
        // holds the root, so mapBindings below is asked for 42 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine1, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.lin_layout, 3);
        sViewsWithIds.put(R.id.view_status1, 4);
        sViewsWithIds.put(R.id.view_header, 5);
        sViewsWithIds.put(R.id.viewpage, 6);
        sViewsWithIds.put(R.id.tv_cur_level_tips, 7);
        sViewsWithIds.put(R.id.container_rights_1, 8);
        sViewsWithIds.put(R.id.im_1, 9);
        sViewsWithIds.put(R.id.tv_rights_1, 10);
        sViewsWithIds.put(R.id.tv_rights_content_1, 11);
        sViewsWithIds.put(R.id.container_rights_2, 12);
        sViewsWithIds.put(R.id.im_2, 13);
        sViewsWithIds.put(R.id.tv_rights_2, 14);
        sViewsWithIds.put(R.id.tv_rights_content_2, 15);
        sViewsWithIds.put(R.id.container_rights_3, 16);
        sViewsWithIds.put(R.id.im_3, 17);
        sViewsWithIds.put(R.id.tv_rights_3, 18);
        sViewsWithIds.put(R.id.tv_rights_content_3, 19);
        sViewsWithIds.put(R.id.container_rights_4, 20);
        sViewsWithIds.put(R.id.im_4, 21);
        sViewsWithIds.put(R.id.tv_rights_4, 22);
        sViewsWithIds.put(R.id.tv_rights_content_4, 23);
        sViewsWithIds.put(R.id.container_rights_5, 24);
        sViewsWithIds.put(R.id.im_5, 25);
        sViewsWithIds.put(R.id.tv_rights_5, 26);
        sViewsWithIds.put(R.id.tv_rights_content_5, 27);
        sViewsWithIds.put(R.id.tv_more_level_tips, 28);
        sViewsWithIds.put(R.id.container_rights_6, 29);
        sViewsWithIds.put(R.id.im_6, 30);
        sViewsWithIds.put(R.id.tv_rights_6, 31);
        sViewsWithIds.put(R.id.tv_rights_content_6, 32);
        sViewsWithIds.put(R.id.container_rights_7, 33);
        sViewsWithIds.put(R.id.im_7, 34);
        sViewsWithIds.put(R.id.tv_rights_7, 35);
        sViewsWithIds.put(R.id.tv_rights_content_7, 36);
        sViewsWithIds.put(R.id.view_status2, 37);
        sViewsWithIds.put(R.id.container_title, 38);
        sViewsWithIds.put(R.id.im_back, 39);
        sViewsWithIds.put(R.id.tv_title, 40);
        sViewsWithIds.put(R.id.tv_edit_or_sure, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMemberLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[42] by id. For example,
        // the view with R.id.im_back lands in bindings[39], which the private constructor casts to
        // ImageView and passes as imBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMemberLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order exactly. The 0 means there are no
        // observable fields to watch, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[37]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer carries a layout marker. setRootTag then records
        // this binding on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 1 (0x2) marks a full rebind and replaces any bits
                // set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the listener. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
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
        // Only stores the listener. No dirty bit or rebind follows, and executeBindings applies
        // nothing, so the views here get no click handler from it.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the lock so hasPendingBindings sees the cleared flags. There are no view updates
        // to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
