/*
 * Concrete binding for the bargain detail layout: it locates every view once through mapBindings
 * and hands them to the base class. Changed inputs are tracked in a bit mask that setListener and
 * invalidateAll set before requesting a rebind. executeBindings takes and clears the mask under
 * the lock and attaches the listener to the buy, cut and share buttons.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class AcitivtyBargainDetailBindingImpl extends AcitivtyBargainDetailBinding  {

    /**
     * No included layouts, so mapBindings resolves only views in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array; slots 0 to 4 are absent because those
     * views are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyGoods, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.imgHead, 9);
        sViewsWithIds.put(R.id.clProgress, 10);
        sViewsWithIds.put(R.id.countDownView, 11);
        sViewsWithIds.put(R.id.tvStatue, 12);
        sViewsWithIds.put(R.id.imgStatusLeft, 13);
        sViewsWithIds.put(R.id.imgStatusRight, 14);
        sViewsWithIds.put(R.id.tvStartPrice, 15);
        sViewsWithIds.put(R.id.tvEndPrice, 16);
        sViewsWithIds.put(R.id.rangSeekBar, 17);
        sViewsWithIds.put(R.id.clGuide, 18);
        sViewsWithIds.put(R.id.placeView, 19);
        sViewsWithIds.put(R.id.tvGuidTop, 20);
        sViewsWithIds.put(R.id.viewPercent, 21);
        sViewsWithIds.put(R.id.tvGuidBot, 22);
        sViewsWithIds.put(R.id.shareGroup, 23);
        sViewsWithIds.put(R.id.progressGroup, 24);
        sViewsWithIds.put(R.id.clBottom, 25);
        sViewsWithIds.put(R.id.tvListTitle, 26);
        sViewsWithIds.put(R.id.imgListTitleLeft, 27);
        sViewsWithIds.put(R.id.imgListTitleRight, 28);
        sViewsWithIds.put(R.id.tvNodata, 29);
        sViewsWithIds.put(R.id.pulltorefreshlayout, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcitivtyBargainDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, covering slots 0 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AcitivtyBargainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast takes its slot, for example
        // btnBuy from slot 4 and clBottom from slot 25, and the order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.mireno.activity.view.SpikeCountDownView) bindings[11]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[30]
            , (com.jaygoo.widget.RangeSeekBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.mireno.activity.view.TitleView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[21]
            );
        // Clears the binding tags used to locate these views, leaving their tags free for other
        // use.
        this.btnBuy.setTag(null);
        this.btnCut.setTag(null);
        this.btnShare.setTag(null);
        this.clGoods.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Forces a first full bind so the listener, even when null, is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation flag; executeBindings treats it like a listener change
                // because it tests the mask against 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id assigned to listener; any other id is rejected by returning false
        // rather than throwing.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR-ing keeps an invalidation bit that is already pending.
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
        // Swapping the mask under the lock means a change arriving during binding sets a fresh bit
        // and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers the listener bit 0x1 and the invalidation bit 0x2, so either a new listener
        // or invalidateAll reattaches it to the three buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBuy.setOnClickListener(listener);
            this.btnCut.setOnClickListener(listener);
            this.btnShare.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
