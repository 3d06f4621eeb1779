/*
 * Concrete binding for activity_laxin, which embeds layout_laxin_nodata as a child binding. The
 * constructor fills nine slots: the root, two tagged TextViews, the include, and five views found
 * by id. It then registers noData as a contained binding and schedules the first rebind. Three
 * dirty bits are used: 0x1 when the included binding reports a change, 0x2 when the listener is
 * set, and 0x4 for invalidateAll. Invalidation, pending checks and the lifecycle owner all cascade
 * to noData, and each rebind ends by running noData's pending bindings.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mireno.activity.R;

public class ActivityLaxinBindingImpl extends ActivityLaxinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots. The entry below says the view in slot 0 contains an
        // include of layout_laxin_nodata whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_laxin_nodata"},
            new int[] {3},
            new int[] {R.layout.layout_laxin_nodata});
        // Slots 4–8 are views found by id; slots 1 and 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.laxin_bg, 5);
        sViewsWithIds.put(R.id.placeView, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.titleView, 8);
    }

    public ActivityLaxinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: root, btnCreate, tvRule, the include, and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLaxinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is noData, observed so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.mireno.activity.databinding.LayoutLaxinNodataBinding) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.mireno.activity.view.TitleView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags on the root and the two tagged TextViews are cleared once mapping is done.
        this.rootView.setTag(null);
        this.btnCreate.setTag(null);
        this.tvRule.setTag(null);
        // Makes this binding the parent of noData, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.noData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks everything stale.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates noData, so both bindings refresh in the same pass.
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Listener is accepted; any other id returns false and changes nothing.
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
            // Bit 0x2 marks the listener as changed; OR keeps the other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        // The views receive the new listener only when the scheduled rebind runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding, so both observe with one lifecycle.
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is noData. Only a change reported for BR._all sets bit 0x1 and returns
        // true, which triggers a rebind. Other property ids and other fields return false.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock before any view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x6 covers the listener and invalidate-all bits but not 0x1. A change reported only
        // by noData (dirtyFlags 0x1) skips these assignments and is handled by executeBindingsOn
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCreate.setOnClickListener(listener);
            this.rootView.setOnClickListener(listener);
            this.tvRule.setOnClickListener(listener);
        }
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // views.
        executeBindingsOn(noData);
    }

    /**
     * Initially all ones; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
