/*
 * Concrete binding for item_detail_header that finds every mapped view in one pass and wires in
 * the nested banner binding. A static table gives each view id a slot in an 87-entry array, and
 * the include table puts the detail_banner_item binding in slot 2 under slot 1. mapBindings walks
 * the inflated tree once to fill that array, and the private constructor casts each slot into the
 * parent's fields. There are no expressions of its own. mDirtyFlags only records a full-rebind
 * request (0x2) or a change in the nested binding (0x1), and executeBindings clears both before
 * running the nested binding's pending work.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.BR;
import com.mireno.activity.R;

/**
 * Each lifecycle method here also reaches layoutHeaderVp, so the pair invalidates, reports pending
 * work and rebinds as one unit.
 */
public class ItemDetailHeaderBindingImpl extends ItemDetailHeaderBinding  {

    /**
     * For slot 1, the include table lists the included layout name, the slot its binding fills and
     * its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 87 is the total slot count, covering slot 0 (the root) through slot 86. It must equal
        // the size passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(87);
        // Registers one include inside slot 1 (layoutHeader). mapBindings stores a
        // DetailBannerItemBinding, not a View, in slot 2, which is why the constructor casts
        // bindings[2] to that type.
        sIncludes.setIncludes(1, 
            new String[] {"detail_banner_item"},
            new int[] {2},
            new int[] {R.layout.detail_banner_item});
        // Views found by id are placed in the slot given here. For example, R.id.container_seckill
        // lands in slot 3 and is then cast to ConstraintLayout for containerSeckill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_seckill, 3);
        sViewsWithIds.put(R.id.guideLine1, 4);
        sViewsWithIds.put(R.id.guideLine2, 5);
        sViewsWithIds.put(R.id.tv_seckill_sale_price, 6);
        sViewsWithIds.put(R.id.tv_seckill_market_price, 7);
        sViewsWithIds.put(R.id.tv_seckill_flag, 8);
        sViewsWithIds.put(R.id.countDownView, 9);
        sViewsWithIds.put(R.id.container_bargain, 10);
        sViewsWithIds.put(R.id.im_bargain, 11);
        sViewsWithIds.put(R.id.guideLine3, 12);
        sViewsWithIds.put(R.id.guideLine4, 13);
        sViewsWithIds.put(R.id.tv_bargain_sale_price, 14);
        sViewsWithIds.put(R.id.tv_bargin_stock, 15);
        sViewsWithIds.put(R.id.tv_bargain_market_price, 16);
        sViewsWithIds.put(R.id.tv_bargain_success_num, 17);
        sViewsWithIds.put(R.id.tv_bargain_flag, 18);
        sViewsWithIds.put(R.id.tv_bargain_time_flag, 19);
        sViewsWithIds.put(R.id.tv_bargain_time, 20);
        sViewsWithIds.put(R.id.layout_card, 21);
        sViewsWithIds.put(R.id.product_card_info, 22);
        sViewsWithIds.put(R.id.product_card_num, 23);
        sViewsWithIds.put(R.id.take_card, 24);
        // Slots 25 and 26 must stay MTextView in the layout, since the constructor casts them to
        // that type; any other class there fails with ClassCastException during construction.
        sViewsWithIds.put(R.id.tv_item_header_productName, 25);
        sViewsWithIds.put(R.id.tv_item_header_sub_title, 26);
        sViewsWithIds.put(R.id.flowlayout_product_discount, 27);
        sViewsWithIds.put(R.id.lin_price, 28);
        sViewsWithIds.put(R.id.tv_item_header_price, 29);
        sViewsWithIds.put(R.id.tv_item_discout_price_flag, 30);
        sViewsWithIds.put(R.id.tv_item_discout_price, 31);
        sViewsWithIds.put(R.id.tv_item_no_good, 32);
        sViewsWithIds.put(R.id.tv_sales_num, 33);
        sViewsWithIds.put(R.id.lin_activity_layout, 34);
        sViewsWithIds.put(R.id.lin_discount, 35);
        sViewsWithIds.put(R.id.lin_member_layout, 36);
        sViewsWithIds.put(R.id.lin_member_content, 37);
        sViewsWithIds.put(R.id.tv_member_level_flag, 38);
        sViewsWithIds.put(R.id.tv_member_level_discount, 39);
        sViewsWithIds.put(R.id.lin_integral, 40);
        sViewsWithIds.put(R.id.tv_integral_num, 41);
        sViewsWithIds.put(R.id.tv_seckill_commission, 42);
        sViewsWithIds.put(R.id.rl_commission, 43);
        sViewsWithIds.put(R.id.tv_commission_price, 44);
        sViewsWithIds.put(R.id.tv_tv_commission_btn, 45);
        sViewsWithIds.put(R.id.rl_exchange, 46);
        sViewsWithIds.put(R.id.ll_goods_detail_quality_and_exchange, 47);
        sViewsWithIds.put(R.id.ll_good_quality_exchange, 48);
        sViewsWithIds.put(R.id.im_good_quality, 49);
        sViewsWithIds.put(R.id.ll_good_return_exchange, 50);
        sViewsWithIds.put(R.id.im_detail_exchange, 51);
        sViewsWithIds.put(R.id.tv_detail_exchange, 52);
        sViewsWithIds.put(R.id.ll_good_packet_exchange, 53);
        sViewsWithIds.put(R.id.im_good_packet_exchange, 54);
        sViewsWithIds.put(R.id.tv_good_packet_exchange, 55);
        sViewsWithIds.put(R.id.ll_use_coupons_exchange, 56);
        sViewsWithIds.put(R.id.im_use_coupons, 57);
        sViewsWithIds.put(R.id.tv_use_coupons, 58);
        sViewsWithIds.put(R.id.ll_post_Free_exchange, 59);
        sViewsWithIds.put(R.id.im_post_Free, 60);
        sViewsWithIds.put(R.id.tv_post_Free, 61);
        sViewsWithIds.put(R.id.ll_good_integral_exchange, 62);
        sViewsWithIds.put(R.id.im_good_integral_exchange, 63);
        sViewsWithIds.put(R.id.tv_good_integral_exchange, 64);
        sViewsWithIds.put(R.id.lin_brand, 65);
        sViewsWithIds.put(R.id.lin_can_return, 66);
        sViewsWithIds.put(R.id.im_can_return, 67);
        sViewsWithIds.put(R.id.tv_can_return, 68);
        sViewsWithIds.put(R.id.lin_red_package, 69);
        sViewsWithIds.put(R.id.tv_red_package, 70);
        sViewsWithIds.put(R.id.container_address, 71);
        // The ids R.id.view and R.id.view2 (slots 72 and 78) feed the parent's fields view and
        // view2.
        sViewsWithIds.put(R.id.view, 72);
        sViewsWithIds.put(R.id.tv_address_flag, 73);
        sViewsWithIds.put(R.id.img_right, 74);
        sViewsWithIds.put(R.id.address, 75);
        sViewsWithIds.put(R.id.address_detail, 76);
        sViewsWithIds.put(R.id.container_freight, 77);
        sViewsWithIds.put(R.id.view2, 78);
        sViewsWithIds.put(R.id.tv_freight_flag, 79);
        sViewsWithIds.put(R.id.tv_freight, 80);
        sViewsWithIds.put(R.id.lin_layout_brand, 81);
        sViewsWithIds.put(R.id.tv_brands_name, 82);
        sViewsWithIds.put(R.id.lin_matching_layout, 83);
        sViewsWithIds.put(R.id.tv_matching_discount, 84);
        sViewsWithIds.put(R.id.lin_matching_layout_item, 85);
        // 86 is the last slot. A new id needs the next slot, a larger count here and in
        // mapBindings, and a matching cast in the constructor.
        sViewsWithIds.put(R.id.lin_discount_layout, 86);
    }
    /**
     * Slot 0, the outer LinearLayout. It is kept here because the parent class has no field for
     * the root.
     */
    @NonNull
    private final android.widget.LinearLayout boundRoot;

    /**
     * Entry point for a tree that already exists. mapBindings returns an Object[87], and any slot
     * it does not match stays null.
     */
    public ItemDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Separate from the public constructor so the mapped array exists before super runs and can be
     * cast straight into its arguments.
     */
    private ItemDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed field, id 0, the nested banner binding handled
        // in onFieldChange. The casts follow the parent constructor's parameter order, not slot
        // order; for example, the first two arguments are slots 75 and 76 for address and
        // addressDetail.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mireno.activity.view.SpikeCountDownView) bindings[9]
            , (com.google.android.material.internal.FlowLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mireno.activity.databinding.DetailBannerItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.mireno.activity.view.MTextView) bindings[25]
            , (com.mireno.activity.view.MTextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[78]
            );
        // Tags on bound views are reset to null once mapping has read them, so binding markers do
        // not linger as view tags.
        this.layoutHeader.setTag(null);
        // Makes this binding the container of the nested one, so rebind requests from the nested
        // binding are routed through this binding.
        setContainedBinding(this.layoutHeaderVp);
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Schedules the first bind. Without it, the nested binding would not run its bindings
        // until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 1 (0x2), the full-rebind bit, and drops any earlier bits. It uses the same
        // lock as onChangeLayoutHeaderVp and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, because this binding pushes no values of its
        // own into it.
        layoutHeaderVp.invalidateAll();
        // requestRebind schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    /**
     * True if any bit of mDirtyFlags is set or the nested binding has work. Right after
     * invalidateAll the flags hold 0x2, so the answer is true; after executeBindings they hold 0,
     * and the answer comes from layoutHeaderVp alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderVp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variableId and value without storing or using either, so such
            // calls change no view.
            return true;
    }

    /**
     * Passes the same owner to the nested binding, so both observe LiveData under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderVp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the nested banner binding, the single field declared by the count of 1
        // passed to super. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderVp((com.mireno.activity.databinding.DetailBannerItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 (0x1) and returns true, which makes the base class request a rebind;
     * any other field id is ignored. For example, flags of 0x2 become 0x3 after such a change.
     */
    private boolean onChangeLayoutHeaderVp(com.mireno.activity.databinding.DetailBannerItemBinding LayoutHeaderVp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested run, so a change that arrives during that run
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, as part of this pass.
        executeBindingsOn(layoutHeaderVp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderVp
        flag 1 (0x2L): null
    flag mapping end*/
}
