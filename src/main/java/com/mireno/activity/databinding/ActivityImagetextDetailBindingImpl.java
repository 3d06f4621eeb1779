/*
 * Binds the image-text detail screen. It resolves 19 view slots, one of them the nested binding of
 * the included banner, and routes one click listener to a single view, flZan. setListener or
 * setVariable stores the listener, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits, sets the listener and then runs the banner
 * binding's own work. Invalidation, pending state and lifecycle owner are passed on to the banner
 * binding so the two stay in step.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityImagetextDetailBindingImpl extends ActivityImagetextDetailBinding  {

    /**
     * The view in slot 1 hosts the image_text_detail_banner include, and that include's binding
     * lands in slot 3. 19 is the total slot count, also given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 18 come from view ids. Slots 0 to 2 are views found through layout tags, with the
     * root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"image_text_detail_banner"}, new int[]{3}, new int[]{com.mireno.activity.R.layout.image_text_detail_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mireno.activity.R.id.titleView, 4);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_productName, 5);
        sViewsWithIds.put(com.mireno.activity.R.id.im_user_header, 6);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_user_name, 7);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_user_date, 8);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_sub_title, 9);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_relation_flag, 10);
        sViewsWithIds.put(com.mireno.activity.R.id.lin_products, 11);
        sViewsWithIds.put(com.mireno.activity.R.id.lin_tag, 12);
        sViewsWithIds.put(com.mireno.activity.R.id.daview, 13);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_user_num, 14);
        sViewsWithIds.put(com.mireno.activity.R.id.rl_layout, 15);
        sViewsWithIds.put(com.mireno.activity.R.id.cv_zan, 16);
        sViewsWithIds.put(com.mireno.activity.R.id.im_zan, 17);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_next, 18);
    }

    public ActivityImagetextDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityImagetextDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the banner binding, which setContainedBinding below
        // registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.mireno.activity.view.discussionavatarView.DiscussionAvatarView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mireno.activity.view.TitleView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.mireno.activity.databinding.ImageTextDetailBannerBinding) bindings[3]
            );
        // The three tagged views get their tags reset once mapped.
        this.flZan.setTag(null);
        this.layoutHeader.setTag(null);
        this.rootView.setTag(null);
        setContainedBinding(this.vp);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4, which lies inside the 0x6 mask. The next pass
     * therefore sets flZan's listener even if it is still null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        vp.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the banner binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and its value is cast to OnClickListener. Other ids return
     * false and change nothing.
     */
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

    /**
     * Example: from flags 0 this leaves 0x2, and the next pass finds 0x2 & 0x6 = 2 and sets the
     * listener on flZan.
     */
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVp((com.mireno.activity.databinding.ImageTextDetailBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the banner binding sets bit 0x1 and asks for a rebind. Other ids are
     * ignored.
     */
    private boolean onChangeVp(com.mireno.activity.databinding.ImageTextDetailBannerBinding Vp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear happen under one lock, so a listener set during the pass flags a new pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // A pass raised only by the banner (bit 0x1) gives 0x1 & 0x6 = 0 and leaves flZan
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                this.flZan.setOnClickListener(listener);
        }
        executeBindingsOn(vp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vp
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
