/*
 * Binds the goods-details screen. It resolves 59 view slots from the inflated layout, one of them
 * the nested binding of the included no-data layout, and routes one click listener to a fixed set
 * of views. setListener or setVariable hands over the listener, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and wires the listener. The
 * included binding shares this binding's lifecycle owner, invalidation and pending state, and its
 * own bindings run at the end of every pass.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding  {

    /**
     * Include table: the view in slot 18 hosts the layout_site_nodata include, and that include's
     * binding is stored in slot 20. 59 is the total slot count, the same count the constructor
     * gives to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 21 to 58. Slots 0 to 19 are views found through layout tags,
     * with the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(18, new String[]{"layout_site_nodata"}, new int[]{20}, new int[]{com.mireno.activity.R.layout.layout_site_nodata});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mireno.activity.R.id.rootView, 21);
        sViewsWithIds.put(com.mireno.activity.R.id.rv_detail, 22);
        sViewsWithIds.put(com.mireno.activity.R.id.view_status, 23);
        sViewsWithIds.put(com.mireno.activity.R.id.lin_top_tab_rl, 24);
        sViewsWithIds.put(com.mireno.activity.R.id.iv_back, 25);
        sViewsWithIds.put(com.mireno.activity.R.id.lin_top_tab, 26);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_goods_tab, 27);
        sViewsWithIds.put(com.mireno.activity.R.id.view_line1, 28);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_comment_tab, 29);
        sViewsWithIds.put(com.mireno.activity.R.id.view_line_comment, 30);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_detail_tab, 31);
        sViewsWithIds.put(com.mireno.activity.R.id.view_line2, 32);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_size, 33);
        sViewsWithIds.put(com.mireno.activity.R.id.view_line_size, 34);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_introduce_tab, 35);
        sViewsWithIds.put(com.mireno.activity.R.id.view_line4, 36);
        sViewsWithIds.put(com.mireno.activity.R.id.marquee, 37);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_sold_out, 38);
        sViewsWithIds.put(com.mireno.activity.R.id.rl_bottom, 39);
        sViewsWithIds.put(com.mireno.activity.R.id.img_contact_us, 40);
        sViewsWithIds.put(com.mireno.activity.R.id.img_like, 41);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_like_flag, 42);
        sViewsWithIds.put(com.mireno.activity.R.id.layout_shopping_cart, 43);
        sViewsWithIds.put(com.mireno.activity.R.id.img_shopping_cart, 44);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_goods_num, 45);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_push_prices, 46);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_push_flags, 47);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_push_flag, 48);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_push_price, 49);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_sold_out_seckill, 50);
        sViewsWithIds.put(com.mireno.activity.R.id.container_seckill, 51);
        sViewsWithIds.put(com.mireno.activity.R.id.guideLine1, 52);
        sViewsWithIds.put(com.mireno.activity.R.id.guideLine2, 53);
        sViewsWithIds.put(com.mireno.activity.R.id.container_bargain, 54);
        sViewsWithIds.put(com.mireno.activity.R.id.guideLine3, 55);
        sViewsWithIds.put(com.mireno.activity.R.id.guideLine4, 56);
        sViewsWithIds.put(com.mireno.activity.R.id.tv_title, 57);
        sViewsWithIds.put(com.mireno.activity.R.id.customerService, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns the slot array that the private constructor unpacks.
     * Each cast there depends on the slot holding the view type the layout put in it.
     */
    public ActivityGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the one observed field, the included binding. Slots are
        // then passed in the base constructor's parameter order, which differs from slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (com.mireno.activity.view.GoodsDetailCustomerServiceView) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.mireno.activity.databinding.LayoutSiteNodataBinding) bindings[20]
            , (com.mireno.activity.view.MarqueeView) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[23]
            );
        // Each view found through a layout tag gets that tag reset to null once mapped. The root
        // instead receives the binding itself through setRootTag below.
        this.ivErrorBack.setTag(null);
        this.ivShare.setTag(null);
        this.ivToBackHome.setTag(null);
        this.linTab1.setTag(null);
        this.linTab2.setTag(null);
        this.linTab4.setTag(null);
        this.linTabComment.setTag(null);
        this.linTabSize.setTag(null);
        // Registers the included binding as a child, so its change notifications reach
        // onFieldChange as local field 0.
        setContainedBinding(this.lySiteNodata);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContactUs.setTag(null);
        this.rlErrorPage.setTag(null);
        this.rlLike.setTag(null);
        this.rlShoppingCart.setTag(null);
        this.tvAddCart.setTag(null);
        this.tvBargainContactUs.setTag(null);
        this.tvBargainPrice.setTag(null);
        this.tvBargainShareNew.setTag(null);
        this.tvBuy.setTag(null);
        this.tvContactUs.setTag(null);
        this.tvShoppingBuy.setTag(null);
        // Attaching the binding to the root lets it be looked up from that view later.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, the full-refresh flag, rather than ORing it in. Since
     * 0x4 lies inside the 0x6 mask in executeBindings, the next pass rewires every listener even
     * if setListener was never called, passing null in that case. The included binding is
     * invalidated too, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        lySiteNodata.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the included binding still has work. The lock
     * guards only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lySiteNodata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1, the id setListener notifies, is accepted. The value is cast to
     * OnClickListener, so an object of another type throws ClassCastException. Any other id
     * returns false with nothing changed.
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
     * The listener is stored before bit 0x2 is set under the lock, so a pass that sees the bit
     * also reads the new listener. Example: from flags 0 this leaves 0x2, and 0x2 & 0x6 = 2 makes
     * the next pass rewire all 18 views.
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

    /**
     * Forwards the owner so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lySiteNodata.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding registered in the constructor. Any other id returns
     * false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLySiteNodata((com.mireno.activity.databinding.LayoutSiteNodataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included binding sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeLySiteNodata(com.mireno.activity.databinding.LayoutSiteNodataBinding LySiteNodata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear happen inside one lock, so a setListener arriving mid-pass sets a fresh
     * bit for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Rewires only when bit 0x2 (listener) or 0x4 (full refresh) is set. A pass raised only by
        // the include (0x1) gives 0x1 & 0x6 = 0 and skips these calls.
        if ((dirtyFlags & 0x6L) != 0) {

                this.ivErrorBack.setOnClickListener(listener);
                this.ivShare.setOnClickListener(listener);
                this.ivToBackHome.setOnClickListener(listener);
                this.linTab1.setOnClickListener(listener);
                this.linTab2.setOnClickListener(listener);
                this.linTab4.setOnClickListener(listener);
                this.linTabComment.setOnClickListener(listener);
                this.linTabSize.setOnClickListener(listener);
                this.rlContactUs.setOnClickListener(listener);
                this.rlLike.setOnClickListener(listener);
                this.rlShoppingCart.setOnClickListener(listener);
                this.tvAddCart.setOnClickListener(listener);
                this.tvBargainContactUs.setOnClickListener(listener);
                this.tvBargainPrice.setOnClickListener(listener);
                this.tvBargainShareNew.setOnClickListener(listener);
                this.tvBuy.setOnClickListener(listener);
                this.tvContactUs.setOnClickListener(listener);
                this.tvShoppingBuy.setOnClickListener(listener);
        }
        // The included binding gets a chance to run its own pending work on every pass, whatever
        // bits were set here.
        executeBindingsOn(lySiteNodata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lySiteNodata
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
