/*
 * Binds one goods row of a shopping list: it locates nineteen views of the row layout, hands them
 * to ShoppingGoodsItemLayoutBinding, and wires two listener variables onto them. A click listener
 * set through setListener or setVariable goes to ten views (add, check, content, count, cut,
 * discountLayout, image, promotion, title, view), and a long-click listener goes to the row's root
 * LinearLayout. Each setter records its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and reapplies only the listeners whose bits
 * are set. The constructor ends with invalidateAll so both listeners are applied at least once,
 * even while they are still null.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class ShoppingGoodsItemLayoutBindingImpl extends ShoppingGoodsItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views found by id. Slots 0 to 10 are
     * not listed here; they come from the views' binding tags, which is why the constructor clears
     * the tags of exactly those eleven views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_coupons_content, 11);
        sViewsWithIds.put(R.id.function_layout, 12);
        sViewsWithIds.put(R.id.gift_layout, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.price_count, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.tag, 17);
        sViewsWithIds.put(R.id.tip, 18);
    }
    private final android.widget.LinearLayout mboundView0;

    public ShoppingGoodsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, slots 0 to 18, one more than the highest index 18
        // used in sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ShoppingGoodsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false. Arguments follow the parent constructor's parameter
        // order, not slot order, so id-located slots 11 to 18 sit between tag-located ones.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are mapped, their binding tags are cleared so later getTag calls on them
        // do not see binding markers; views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.add.setTag(null);
        this.check.setTag(null);
        this.content.setTag(null);
        this.count.setTag(null);
        this.cut.setTag(null);
        this.discountLayout.setTag(null);
        this.image.setTag(null);
        this.promotion.setTag(null);
        this.title.setTag(null);
        this.view.setTag(null);
        // Tags the root with this binding, so binding the same root again can return this object
        // instead of building a new one.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags, which Java assigns only after the
        // superclass constructor returns, with the full-rebind bit 0x4, so the first
        // executeBindings applies both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks tested in executeBindings (0x5 and 0x6), so this one bit
            // redoes every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags decide the answer; the layout has no included child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A matching id with an object of another type throws ClassCastException. An unknown id
        // leaves the binding unchanged and reports false.
        if (com.mireno.activity.BR.Listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (com.mireno.activity.BR.LongClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        // The field is written before the dirty bit, so the pass that consumes bit 0x1 reads the
        // new value. notifyPropertyChanged informs observers of this binding, and requestRebind
        // schedules executeBindings rather than running it here.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.Listener);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        // Same sequence as setListener, but with bit 0x2, which only the long-click mask 0x6
        // tests.
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mireno.activity.BR.LongClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock the setters use. A setter running during
        // this pass therefore sets its bit again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        // Example: after only setListener the flags are 0x1. Because 0x1 & 0x5 is nonzero, all ten
        // click listeners are reapplied, while 0x1 & 0x6 is zero and the root's long-click
        // listener is left alone. A null listener removes the click handler from every one of the
        // ten views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.add.setOnClickListener(listener);
            this.check.setOnClickListener(listener);
            this.content.setOnClickListener(listener);
            this.count.setOnClickListener(listener);
            this.cut.setOnClickListener(listener);
            this.discountLayout.setOnClickListener(listener);
            this.image.setOnClickListener(listener);
            this.promotion.setOnClickListener(listener);
            this.title.setOnClickListener(listener);
            this.view.setOnClickListener(listener);
        }
        // A long press anywhere on the line opens the line's functions (move to favourites, delete).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Starts with every bit set; the constructor narrows it to 0x4 through invalidateAll, and each
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
