/*
 * Finds the content layout's views, caches them in the inherited fields, and applies the click
 * listener to the back-to-cart and back-to-top buttons. The constructor asks mapBindings for a
 * 14-slot array, casts each slot into the parent constructor, clears the lookup tags, and calls
 * invalidateAll. mDirtyFlags records what changed: bit 0x1 is set by setListener and bit 0x2 by
 * invalidateAll. executeBindings reads and clears those bits under the lock. When either bit is
 * set, it assigns the current listener to both buttons.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class SearchGoodsListContentBindingImpl extends SearchGoodsListContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 3 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_goback_container, 3);
        sViewsWithIds.put(R.id.float_menu, 4);
        sViewsWithIds.put(R.id.goodsList, 5);
        sViewsWithIds.put(R.id.group_cart, 6);
        sViewsWithIds.put(R.id.ll_cur_show_item_num, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.promotion, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.tips, 11);
        sViewsWithIds.put(R.id.tv_cur_show_item_num, 12);
        sViewsWithIds.put(R.id.tv_item_count_num, 13);
    }
    /**
     * The root LinearLayout from slot 0, held here so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public SearchGoodsListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 14 covers root slot 0, the two buttons in slots 1 and 2 that have no id entry, and
        // the 11 id-mapped views in slots 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchGoodsListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.mireno.activity.view.GoodsListFloatMenuView) bindings[4]
            , (com.mireno.activity.view.LoadMoreRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backCartBtn.setTag(null);
        this.ivBacktotop.setTag(null);
        // Registers this binding on the root so a later bind or DataBindingUtil.getBinding on the
        // same view finds it.
        setRootTag(root);
        // Schedules the first pass, which sets the listener (still null) on both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending 0x1 bit, which is harmless because executeBindings' 0x3
            // mask treats both bits the same.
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
        // Only the Listener id is accepted, and its value must be a View.OnClickListener or the
        // cast throws; any other id changes nothing and returns false.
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
            // OR keeps a pending 0x2 bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setListener that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // For example, after setListener dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so both buttons
        // get the listener; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backCartBtn.setOnClickListener(listener);
            this.ivBacktotop.setOnClickListener(listener);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
