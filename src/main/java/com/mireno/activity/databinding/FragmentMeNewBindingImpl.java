/*
 * Builds the concrete binding for fragment_me_new and applies its single click listener to the
 * layout's tagged views. A static table maps layout ids to slot numbers; the constructor has
 * mapBindings fill a 78-slot array, passes each slot by position to the abstract constructor,
 * clears the tags of the root and 31 tagged views, and marks the root with this binding. State is
 * shared through mDirtyFlags: setListener sets bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings then takes and clears the flags under the object lock and,
 * when either bit is set, gives the current listener to all 31 views at once.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

/**
 * Every change is applied lazily: setters only mark flags, and the views change when
 * executeBindings runs.
 */
public class FragmentMeNewBindingImpl extends FragmentMeNewBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers 32 to 77 for the views that carry no binding expression; slots
     * 0 to 31 are the root and the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.guideLine1 maps to slot 32, and the constructor later casts
        // bindings[32] to Guideline for the guideLine1 field.
        sViewsWithIds.put(R.id.guideLine1, 32);
        sViewsWithIds.put(R.id.guideLine2, 33);
        sViewsWithIds.put(R.id.guideLine3, 34);
        sViewsWithIds.put(R.id.guideLine4, 35);
        sViewsWithIds.put(R.id.guideLine5, 36);
        sViewsWithIds.put(R.id.tv_header_title, 37);
        sViewsWithIds.put(R.id.layout_progress, 38);
        sViewsWithIds.put(R.id.viplv_line_total, 39);
        sViewsWithIds.put(R.id.viplv_line_progress, 40);
        sViewsWithIds.put(R.id.tv_progress_value, 41);
        sViewsWithIds.put(R.id.tv_like_num_flag, 42);
        sViewsWithIds.put(R.id.tv_integral_num_flag_gone, 43);
        sViewsWithIds.put(R.id.layout_integral, 44);
        sViewsWithIds.put(R.id.tv_integral_num_flag, 45);
        sViewsWithIds.put(R.id.tv_integral_freeze_flag, 46);
        sViewsWithIds.put(R.id.tv_record_num_flag, 47);
        sViewsWithIds.put(R.id.tv_order_title, 48);
        sViewsWithIds.put(R.id.im_order_1, 49);
        sViewsWithIds.put(R.id.img_order_count_1, 50);
        sViewsWithIds.put(R.id.im_order_2, 51);
        sViewsWithIds.put(R.id.img_order_count_2, 52);
        sViewsWithIds.put(R.id.im_order_3, 53);
        sViewsWithIds.put(R.id.img_order_count_3, 54);
        sViewsWithIds.put(R.id.im_order_4, 55);
        sViewsWithIds.put(R.id.img_order_count_4, 56);
        sViewsWithIds.put(R.id.im_order_5, 57);
        sViewsWithIds.put(R.id.img_order_count_5, 58);
        sViewsWithIds.put(R.id.coupon_layout, 59);
        sViewsWithIds.put(R.id.tv_coupon_title, 60);
        sViewsWithIds.put(R.id.im_coupon_1, 61);
        sViewsWithIds.put(R.id.img_coupon_count_1, 62);
        sViewsWithIds.put(R.id.im_coupon_2, 63);
        sViewsWithIds.put(R.id.img_coupon_count_2, 64);
        sViewsWithIds.put(R.id.im_coupon_3, 65);
        sViewsWithIds.put(R.id.img_coupon_count_3, 66);
        sViewsWithIds.put(R.id.im_coupon_4, 67);
        sViewsWithIds.put(R.id.tools_layout, 68);
        sViewsWithIds.put(R.id.tv_tools_title, 69);
        sViewsWithIds.put(R.id.im_tools_1, 70);
        sViewsWithIds.put(R.id.im_tools_2, 71);
        sViewsWithIds.put(R.id.im_tools_3, 72);
        sViewsWithIds.put(R.id.im_tools_4, 73);
        sViewsWithIds.put(R.id.im_tools_5, 74);
        sViewsWithIds.put(R.id.im_tools_6, 75);
        sViewsWithIds.put(R.id.im_tools_7, 76);
        sViewsWithIds.put(R.id.im_tools_8, 77);
    }
    /**
     * The layout's root view, taken from slot 0; it has no field in the abstract class, so it is
     * kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 78 must equal the highest slot used, 77, plus one, or the lookups below would fall outside
     * the array.
     */
    public FragmentMeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array from the public constructor so every view can be cast and
     * passed to super in a single call.
     */
    private FragmentMeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and each argument is cast by position, so a slot's
        // view must match the type at that place; for example coupon_layout was put at 59 and
        // bindings[59] feeds the couponLayout parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (com.mireno.activity.view.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[69]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[39]
            );
        // These views, like the root below, were located through their tags; setting the tags to
        // null leaves them free for other use.
        this.imSetting.setTag(null);
        this.imgLaxin.setTag(null);
        this.ivMycenterPhoto.setTag(null);
        this.layoutCoupon1.setTag(null);
        this.layoutCoupon2.setTag(null);
        this.layoutCoupon3.setTag(null);
        this.layoutCoupon4.setTag(null);
        this.layoutOrder1.setTag(null);
        this.layoutOrder2.setTag(null);
        this.layoutOrder3.setTag(null);
        this.layoutOrder4.setTag(null);
        this.layoutOrder5.setTag(null);
        this.layoutTools1.setTag(null);
        this.layoutTools2.setTag(null);
        this.layoutTools3.setTag(null);
        this.layoutTools4.setTag(null);
        this.layoutTools5.setTag(null);
        this.layoutTools6.setTag(null);
        this.layoutTools7.setTag(null);
        this.layoutTools8.setTag(null);
        this.layoutTools9.setTag(null);
        // Assigned after super because this field belongs to this class only.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout.setTag(null);
        this.tvIntegralNum.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvLoginOrRegister.setTag(null);
        this.tvMemberLevel.setTag(null);
        this.tvName.setTag(null);
        this.tvRecordNum.setTag(null);
        this.viewIntegral.setTag(null);
        this.viewLike.setTag(null);
        this.viewRecord.setTag(null);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first bind, so the listener, still null here, is pushed to the views once
        // before any setListener call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is locked because setListener and executeBindings may run on different
        // threads.
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 bit is dropped, which loses nothing
                // because 0x2 alone already makes executeBindings apply the listener.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a bind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x2 from invalidateAll, counts as a pending bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the listener, the same id passed to notifyPropertyChanged below; any other id
     * returns false and is ignored. A value that is not an OnClickListener throws
     * ClassCastException at the cast.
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

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the flag so the bind that the flag triggers reads the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable with id 1 has changed.
        notifyPropertyChanged(1);
        // Schedules a bind; several setListener calls before it runs collapse into one pass that
        // uses the last listener.
        super.requestRebind();
    }

    /**
     * Returns false because the binding tracks no observable fields, matching the 0 passed as the
     * local field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setListener that arrives during
        // this bind sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all 31 views get the same listener even if the field changes mid-bind.
        android.view.View.OnClickListener Listener = mListener;

        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // views are bound; after setListener alone they are 0x1, and 0x1 & 0x3 = 1, which also
        // binds.
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves every view, so it must tell the clicks apart itself, for example
            // by view id; a null listener removes the click handler from each view.
            this.imSetting.setOnClickListener(Listener);
            this.imgLaxin.setOnClickListener(Listener);
            this.ivMycenterPhoto.setOnClickListener(Listener);
            this.layoutCoupon1.setOnClickListener(Listener);
            this.layoutCoupon2.setOnClickListener(Listener);
            this.layoutCoupon3.setOnClickListener(Listener);
            this.layoutCoupon4.setOnClickListener(Listener);
            this.layoutOrder1.setOnClickListener(Listener);
            this.layoutOrder2.setOnClickListener(Listener);
            this.layoutOrder3.setOnClickListener(Listener);
            this.layoutOrder4.setOnClickListener(Listener);
            this.layoutOrder5.setOnClickListener(Listener);
            this.layoutTools1.setOnClickListener(Listener);
            this.layoutTools2.setOnClickListener(Listener);
            this.layoutTools3.setOnClickListener(Listener);
            this.layoutTools4.setOnClickListener(Listener);
            this.layoutTools5.setOnClickListener(Listener);
            this.layoutTools6.setOnClickListener(Listener);
            this.layoutTools7.setOnClickListener(Listener);
            this.layoutTools8.setOnClickListener(Listener);
            this.layoutTools9.setOnClickListener(Listener);
            this.orderLayout.setOnClickListener(Listener);
            this.tvIntegralNum.setOnClickListener(Listener);
            this.tvLikeNum.setOnClickListener(Listener);
            this.tvLoginOrRegister.setOnClickListener(Listener);
            this.tvMemberLevel.setOnClickListener(Listener);
            this.tvName.setOnClickListener(Listener);
            this.tvRecordNum.setOnClickListener(Listener);
            this.viewIntegral.setOnClickListener(Listener);
            this.viewLike.setOnClickListener(Listener);
            this.viewRecord.setOnClickListener(Listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
