/*
 * Locates the 25 views of the edit-info layout and wires one shared click listener onto four of
 * them. Views with plain IDs come from the ID table, while the four listener targets sit in slots
 * 1 to 4 and are filled by mapBindings from their binding tags. setListener stores the listener,
 * raises flag 0x1 and requests a rebind, and invalidateAll raises 0x2. executeBindings later
 * consumes both flags and assigns the listener, so a new listener reaches the views on the next
 * binding pass, not inside setListener.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs start at slot 5 because slot 0 is the root and slots 1 to 4 are the tagged listener
        // targets. The highest slot is 24, which is why mapBindings is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 5);
        sViewsWithIds.put(R.id.container_title, 6);
        sViewsWithIds.put(R.id.container_user_name, 7);
        sViewsWithIds.put(R.id.im_camera, 8);
        sViewsWithIds.put(R.id.im_header, 9);
        sViewsWithIds.put(R.id.im_user_birthday_right, 10);
        sViewsWithIds.put(R.id.im_user_nickname_right, 11);
        sViewsWithIds.put(R.id.im_user_sex_right, 12);
        sViewsWithIds.put(R.id.tv_edit_or_sure, 13);
        sViewsWithIds.put(R.id.tv_header_flag, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_user_birthday, 16);
        sViewsWithIds.put(R.id.tv_user_birthday_flag, 17);
        sViewsWithIds.put(R.id.tv_user_name, 18);
        sViewsWithIds.put(R.id.tv_user_name_flag, 19);
        sViewsWithIds.put(R.id.tv_user_nickname, 20);
        sViewsWithIds.put(R.id.tv_user_nickname_flag, 21);
        sViewsWithIds.put(R.id.tv_user_sex, 22);
        sViewsWithIds.put(R.id.tv_user_sex_flag, 23);
        sViewsWithIds.put(R.id.view, 24);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments, not the slot numbers, decides which parent field each view
        // fills. Swapping two casts of the same type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.mireno.activity.view.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping tags are cleared on the root and on the four listener targets once their views
        // have been captured.
        this.mboundView0.setTag(null);
        this.containerBirthday.setTag(null);
        this.containerSex.setTag(null);
        this.containerUserNickname.setTag(null);
        this.imBack.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listener is applied at least once, as null if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind. It replaces the flags and differs from 0x1, so
            // executeBindings' mask 0x3 catches either one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setListener call, until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is handled. The cast throws ClassCastException for a value that is not
        // an OnClickListener, while null passes and removes the listener on the next pass.
        if (com.mireno.activity.BR.Listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other ID is reported as unknown by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mListener = Listener;
        synchronized(this) {
            // ORs in 0x1 so that a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for BR.Listener are notified before the rebind is scheduled.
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
            // Because the read and the reset are atomic, a racing setListener either lands in this
            // snapshot or leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four views receive the same listener even if setListener runs during
        // the pass.
        android.view.View.OnClickListener listener = mListener;
        // 0x3 covers both flags. After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which
        // is nonzero, so the listener, possibly null, is assigned.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerBirthday.setOnClickListener(listener);
            this.containerSex.setOnClickListener(listener);
            this.containerUserNickname.setOnClickListener(listener);
            this.imBack.setOnClickListener(listener);
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
