/*
 * Locates the sixteen identified views of an item layout whose root is a LinearLayout and hands
 * them to the FragmentStoreItem7ItemBinding base, without binding any data to them. The public
 * constructor has mapBindings collect views from the root into a 17-slot array. The private
 * constructor casts each slot to its view type, records the binding on the root and resets the
 * dirty flags, which schedules a rebind. Because no variables are handled, setVariable rejects
 * every id and executeBindings only clears the flags.
 */
package com.mireno.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public class FragmentStoreItem7ItemBindingImpl extends FragmentStoreItem7ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 16 follow this table and
     * slot 0 is the root, so the array size of 17 is the largest slot plus one; adding an id means
     * raising that count too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_nostock, 1);
        sViewsWithIds.put(R.id.img_title, 2);
        sViewsWithIds.put(R.id.iv_goods_foottag_lb, 3);
        sViewsWithIds.put(R.id.iv_goods_foottag_lt, 4);
        sViewsWithIds.put(R.id.iv_goods_foottag_rb, 5);
        sViewsWithIds.put(R.id.iv_goods_foottag_rt, 6);
        sViewsWithIds.put(R.id.iv_tag_fullscreen, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.ll_promote, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.price_new, 11);
        sViewsWithIds.put(R.id.price_old, 12);
        sViewsWithIds.put(R.id.promote1, 13);
        sViewsWithIds.put(R.id.promote2, 14);
        sViewsWithIds.put(R.id.root_view, 15);
        sViewsWithIds.put(R.id.tv_fullscreen, 16);
    }
    /**
     * The root LinearLayout, kept here because the base class has no field for it.
     */
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreItem7ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the views into an array so the private constructor can read them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentStoreItem7ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, slot 10 is
        // cast to AlignTextView because the tenth view parameter takes that type. A slot whose
        // view has another class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root was inflated with; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 0x1 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses, and it means everything is stale.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as invalidateAll means
            // hasPendingBindings turns false only after this pass has claimed them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending from construction; the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
