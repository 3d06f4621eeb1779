/*
 * Implements the goods-detail video binding: it maps the inflated layout's views into array slots,
 * hands them to the abstract parent, and keeps the shared click listener in step with eight
 * clickable views. setListener stores the listener, sets a dirty bit and requests a re-bind.
 * executeBindings later takes and clears the dirty bits under the lock and, if the listener bit or
 * the invalidate-all bit is set, puts the listener on each of those views. mDirtyFlags is the
 * state these steps share, and every method here reads or writes it inside synchronized(this).
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ActivityGoodsDetailVedioBindingImpl extends ActivityGoodsDetailVedioBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 9 to 30 for views found by id. Slots 0 to 8 hold the
        // views whose binding tags the constructor clears further down.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.rl_include, 10);
        sViewsWithIds.put(R.id.lin_include, 11);
        sViewsWithIds.put(R.id.img_title, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_product_title, 15);
        sViewsWithIds.put(R.id.tv_product_brand, 16);
        sViewsWithIds.put(R.id.tv_sub_product_title, 17);
        sViewsWithIds.put(R.id.tv_is_corr, 18);
        sViewsWithIds.put(R.id.tv_sub_product_title_open, 19);
        sViewsWithIds.put(R.id.tv_close, 20);
        sViewsWithIds.put(R.id.lin_tag, 21);
        sViewsWithIds.put(R.id.lin_goods_pic, 22);
        sViewsWithIds.put(R.id.im_first_goods, 23);
        sViewsWithIds.put(R.id.tv_first_goods_price, 24);
        sViewsWithIds.put(R.id.rl_second_pic, 25);
        sViewsWithIds.put(R.id.tv_first_second_num, 26);
        sViewsWithIds.put(R.id.sv_layout, 27);
        sViewsWithIds.put(R.id.lin_goods_list, 28);
        sViewsWithIds.put(R.id.img_share, 29);
        sViewsWithIds.put(R.id.tv_zan_num, 30);
    }

    public ActivityGoodsDetailVedioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, one slot for each index 0 to 30 that the casts
        // below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailVedioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local field count, 0 because no observable fields are tracked,
        // which matches onFieldChange returning false. Each cast reads one slot: btnBack comes
        // from slot 9, the id entry for R.id.btn_back, while flBack comes from tagged slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (com.mireno.activity.view.CustomJzvd) bindings[1]
            );
        // Clears the binding tags that mapBindings read from the nine tagged views in slots 0 to
        // 8.
        this.flBack.setTag(null);
        this.imSecondGoods.setTag(null);
        this.imZan.setTag(null);
        this.linShare.setTag(null);
        this.llClose.setTag(null);
        this.llOpen.setTag(null);
        this.rlFirstPic.setTag(null);
        this.rootView.setTag(null);
        this.viewMv.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // root finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the
        // current listener, possibly null, is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the invalidate-all bit. The 0x3 mask in
                // executeBindings accepts it, so every setOnClickListener call runs on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setListener passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this binding has no such variable; a value that is not an
        // OnClickListener fails the cast with ClassCastException.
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
            // Sets flag 0 (0x1): flags 0 become 1, and 1 & 0x3 = 1 is nonzero, so the next
            // executeBindings re-wires all eight views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setListener that runs during this pass
            // sets a fresh bit for a later pass instead of having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the newest stored listener is used; a null listener
        // removes the handlers from the eight views.
        android.view.View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.flBack.setOnClickListener(listener);
            this.imSecondGoods.setOnClickListener(listener);
            this.imZan.setOnClickListener(listener);
            this.linShare.setOnClickListener(listener);
            this.llClose.setOnClickListener(listener);
            this.llOpen.setOnClickListener(listener);
            this.rlFirstPic.setOnClickListener(listener);
            this.viewMv.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
