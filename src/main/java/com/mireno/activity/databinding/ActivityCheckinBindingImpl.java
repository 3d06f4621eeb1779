/*
 * Provides the concrete binding for the check-in layout; it passes fifteen resolved views to the
 * superclass constructor and attaches one shared click listener to five of them. mapBindings
 * produces a sixteen-slot array: slot 0 is the root LinearLayout, slots 1–5 are the clickable
 * views, and slots 6–15 come from the id table. setListener sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll resets the flags to 0x2. executeBindings clears the flags under the
 * lock and, when either bit is set, calls setOnClickListener on flCheckinCentercircle, imBack,
 * llCheckinCurintegral, llIntegralshop and tvEditOrSure.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityCheckinBindingImpl extends ActivityCheckinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views are found by id at indices 6 through 15. Together with the root and the five
        // bound views this gives 16 slots, which must match the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 6);
        sViewsWithIds.put(R.id.fl_checkin_container, 7);
        sViewsWithIds.put(R.id.grid_calendar, 8);
        sViewsWithIds.put(R.id.tv_go_signin, 9);
        sViewsWithIds.put(R.id.tv_my_integral, 10);
        sViewsWithIds.put(R.id.tv_tips_str1, 11);
        sViewsWithIds.put(R.id.tv_tips_str2, 12);
        sViewsWithIds.put(R.id.tv_tips_str3, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_year_month, 15);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Changing the layout's set of ids or bound views means changing this count and the
        // indices in the table to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCheckinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout; slot 4 and slot 5 are both
        // LinearLayouts, so swapping them would not throw but would swap the fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.mireno.activity.view.NoScrollGridView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the five views that receive the listener and the root have their tags cleared;
        // views found by id are left as they are.
        this.flCheckinCentercircle.setTag(null);
        this.imBack.setTag(null);
        this.llCheckinCurintegral.setTag(null);
        this.llIntegralshop.setTag(null);
        this.tvEditOrSure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x2 discards any pending 0x1, which is harmless because executeBindings
            // handles both bits in the same way.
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
        // The only variable this layout accepts is Listener, and any other id returns false.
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
            // The dirty bit is set under the lock so it cannot interleave with executeBindings
            // reading and zeroing the flags.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // For example, flags of 0x1 after a listener change or 0x2 after a full invalidate both
        // pass this test, so all five views get the listener each time; the same listener object
        // is shared, so it has to tell views apart by the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flCheckinCentercircle.setOnClickListener(listener);
            this.imBack.setOnClickListener(listener);
            this.llCheckinCurintegral.setOnClickListener(listener);
            this.llIntegralshop.setOnClickListener(listener);
            this.tvEditOrSure.setOnClickListener(listener);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
