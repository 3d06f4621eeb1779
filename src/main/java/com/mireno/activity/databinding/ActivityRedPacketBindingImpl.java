/*
 * Binds the red-packet activity layout's views to typed fields and applies one shared click
 * listener to five of them. The public constructor walks the inflated view tree once with
 * mapBindings, which fills a 17-slot array. The private constructor passes those slots to the
 * superclass as typed fields, clears the lookup tags and marks everything dirty. setListener or
 * setVariable stores the listener, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits under the instance lock and reapplies the listener when needed.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 6 to 16 of the bindings array. Slots 0 to 5 are not listed here; they
     * are the root and the five views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 6);
        sViewsWithIds.put(R.id.pulltorefreshlayout, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.tvNodata, 9);
        sViewsWithIds.put(R.id.tv_red_package_num, 10);
        sViewsWithIds.put(R.id.tv_tab_flag1, 11);
        sViewsWithIds.put(R.id.tv_tab_flag2, 12);
        sViewsWithIds.put(R.id.tv_tab_flag3, 13);
        sViewsWithIds.put(R.id.view_line1, 14);
        sViewsWithIds.put(R.id.view_line2, 15);
        sViewsWithIds.put(R.id.view_line3, 16);
    }
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 17 must be the highest slot index plus one (16 + 1), so adding a slot to the map
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the superclass parameter order, not slot order. For example, the container
     * title comes from slot 6, while imBack comes from slot 1. The 0 means no observable fields
     * are tracked, which matches onFieldChange always returning false.
     */
    private ActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so they do not keep them
        // after lookup.
        this.mboundView0.setTag(null);
        this.imBack.setTag(null);
        this.linTab1.setTag(null);
        this.linTab2.setTag(null);
        this.linTab3.setTag(null);
        this.tvRedPackageTips.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // reach it.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces the initial all-ones value with only the "rebind everything"
            // bit. Bit 0x1 stays reserved for the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the Listener variable id is accepted; any other id returns false. A value that is
        // not an OnClickListener throws ClassCastException at the cast.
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
            // Bit 0x1 makes the next executeBindings reapply the listener, and OR keeps any bits
            // that are already pending.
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
            // The snapshot and reset happen under the lock, so a setter running during the view
            // update sets fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x3 covers the listener bit 0x1 and the full-rebind bit 0x2. After invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero, so all five views get the current
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imBack.setOnClickListener(listener);
            this.linTab1.setOnClickListener(listener);
            this.linTab2.setOnClickListener(listener);
            this.linTab3.setOnClickListener(listener);
            this.tvRedPackageTips.setOnClickListener(listener);
        }
    }

    /**
     * Field initializers run after the superclass constructor, so from then until invalidateAll
     * narrows it to 0x2, every bit reads as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
