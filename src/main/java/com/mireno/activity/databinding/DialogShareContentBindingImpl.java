/*
 * Builds the binding for the share content layout. The constructor fills a 25-slot array from the
 * view tree, passes 24 typed views to DialogShareContentBinding, keeps the root ConstraintLayout
 * privately, and requests a first rebind. The click listener is the only bound value: setListener
 * stores it and sets flag 0x1, and executeBindings later applies it to the single button. No other
 * view receives anything from this binding.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class DialogShareContentBindingImpl extends DialogShareContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings treats the tree as one layout.
        sIncludes = null;
        // These views are found by id rather than by binding tag and take slots 2 to 24. Slots 0
        // and 1 belong to the tagged root and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.brandImage, 4);
        sViewsWithIds.put(R.id.brand, 5);
        sViewsWithIds.put(R.id.goodsName, 6);
        sViewsWithIds.put(R.id.centerImage, 7);
        sViewsWithIds.put(R.id.code, 8);
        sViewsWithIds.put(R.id.promoLayout, 9);
        sViewsWithIds.put(R.id.rightsLayout, 10);
        sViewsWithIds.put(R.id.priceBg, 11);
        sViewsWithIds.put(R.id.salePrice, 12);
        sViewsWithIds.put(R.id.containerTl, 13);
        sViewsWithIds.put(R.id.im_tl, 14);
        sViewsWithIds.put(R.id.tvTlPrice, 15);
        sViewsWithIds.put(R.id.marketPrice, 16);
        sViewsWithIds.put(R.id.guideLine, 17);
        sViewsWithIds.put(R.id.icon, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.tipsImage, 20);
        sViewsWithIds.put(R.id.findMe, 21);
        sViewsWithIds.put(R.id.codeImage, 22);
        sViewsWithIds.put(R.id.hint, 23);
        sViewsWithIds.put(R.id.group, 24);
    }
    /**
     * Slot 0 holds the root. The parent class does not expose it, so it is kept here to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogShareContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots = 2 tagged views (slots 0 and 1) + 23 views found by id (slots 2 to 24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogShareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order; for
        // example, brand comes from slot 5 and button from slot 1. A view of the wrong type in any
        // slot fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        // Only the button and the root carry a binding tag, so only their tags are cleared.
        this.button.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Starting from flag 0x2 makes the first executeBindings assign the button's listener,
        // which is null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or setListener until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Only variable id 1 is handled, and any other id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // This uses the same lock as executeBindings, which reads and resets the flags
            // together.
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
        synchronized(this) {
            // Reading and zeroing at once means a setListener made during this pass leaves 0x1 set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers both reasons to rebind. For example, 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2, and
        // both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
