/*
 * Concrete settings binding that locates the layout's views once, then applies one click listener
 * to eleven of them whenever the listener or the whole binding is dirty. Construction maps the
 * view tree into a 16-slot array, passes the typed views to the base class, clears lookup tags and
 * calls invalidateAll. The shared state is one long of dirty bits guarded by synchronizing on the
 * binding: 0x1 means the listener changed and 0x2 means a full refresh. setListener and
 * invalidateAll raise these bits and schedule a rebind, and executeBindings takes and clears them.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityUserSettingsBindingImpl extends ActivityUserSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id. Slots 12 to 15 hold the title container,
     * the right-hand image, the cache text and the security level text, and none of them receives
     * the listener.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 12);
        sViewsWithIds.put(R.id.im_tuijian_right, 13);
        sViewsWithIds.put(R.id.tv_cache, 14);
        sViewsWithIds.put(R.id.tv_security_level, 15);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count. Index 0 is the root LinearLayout, 1 to 11 are the views whose
        // lookup tags are cleared below, and 12 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: containerTitle is read from slot 12 while
        // containerTuijian comes from 9. Any edit to the layout mapping must keep this cast list
        // in step with it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the root and on the eleven listener views, so their tag slot
        // no longer holds mapping data.
        this.mboundView0.setTag(null);
        this.containerAbout.setTag(null);
        this.containerAddress.setTag(null);
        this.containerAppMark.setTag(null);
        this.containerClearCache.setTag(null);
        this.containerPrivacy.setTag(null);
        this.containerProtocol.setTag(null);
        this.containerSecurity.setTag(null);
        this.containerShoppingIntroduction.setTag(null);
        this.containerTuijian.setTag(null);
        this.imBack.setTag(null);
        this.tvLoginOut.setTag(null);
        // Attaches this binding to the root view, so later binding lookups on that view find this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings assigns the
        // listener before any setListener call. If no listener has been set, that assignment is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because a full refresh already covers the listener through
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. executeBindings is what resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is accepted, and a value that is not a View.OnClickListener throws
        // ClassCastException at the cast. Any other id returns false and changes nothing.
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
        // The listener is stored before the flag is raised, so a rebind that sees bit 0x1 reads
        // the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the bindable property change, then schedules executeBindings. The views update
        // only on that rebind.
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setListener that arrives while the views
        // are being updated therefore sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: after invalidateAll and then setListener, the flags are 0x3. Since 0x3 & 0x3 is
        // non-zero, all eleven views get the current listener. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerAbout.setOnClickListener(listener);
            this.containerAddress.setOnClickListener(listener);
            this.containerAppMark.setOnClickListener(listener);
            this.containerClearCache.setOnClickListener(listener);
            this.containerPrivacy.setOnClickListener(listener);
            this.containerProtocol.setOnClickListener(listener);
            this.containerSecurity.setOnClickListener(listener);
            this.containerShoppingIntroduction.setOnClickListener(listener);
            this.containerTuijian.setOnClickListener(listener);
            this.imBack.setOnClickListener(listener);
            this.tvLoginOut.setOnClickListener(listener);
        }
    }

    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
