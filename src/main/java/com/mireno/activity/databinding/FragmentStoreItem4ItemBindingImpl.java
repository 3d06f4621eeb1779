/*
 * Concrete binding for fragment_store_item4_item. It collects the twelve id-bearing views plus the
 * RelativeLayout root in a single pass over the tree and hands them to the base class constructor.
 * There are no variables, expressions or observed fields, so a rebind does nothing except clear
 * the dirty flag. hasPendingBindings reports whether that clear has happened yet.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentStoreItem4ItemBindingImpl extends FragmentStoreItem4ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers decide which array index each view is read from in the private
        // constructor. Slot 0 is reserved for the root, which is why mapBindings is given a count
        // of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_title, 1);
        sViewsWithIds.put(R.id.iv_goods_foottag_rb, 2);
        sViewsWithIds.put(R.id.iv_goods_foottag_rt, 3);
        sViewsWithIds.put(R.id.iv_goods_foottag_lt, 4);
        sViewsWithIds.put(R.id.iv_goods_foottag_lb, 5);
        sViewsWithIds.put(R.id.iv_tag_fullscreen, 6);
        sViewsWithIds.put(R.id.tv_fullscreen, 7);
        sViewsWithIds.put(R.id.img_nostock, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.price_new, 11);
        sViewsWithIds.put(R.id.price_old, 12);
    }

    public FragmentStoreItem4ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order. For example,
     * imgNostock is found in slot 8 but is the first view argument. Changing an id's slot without
     * moving its cast sends a view to the wrong field, or throws ClassCastException when the types
     * differ.
     */
    private FragmentStoreItem4ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // rootView is slot 0, the same view as root, so its tag is cleared before setRootTag
        // records this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the base class, so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
