/*
 * Concrete binding for brand_title_layout that looks up its image view, three text views and root
 * ConstraintLayout once, in the constructor. mapBindings fills a five-slot array from the
 * id-to-slot table, and the private constructor casts each slot to the parent's fields. Nothing is
 * bound from variables. One dirty-flag word under the instance lock records whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BrandTitleLayoutBindingImpl extends BrandTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this order rather than the field order: brandImage 1, title 2, brandName 3,
        // content 4, with 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mireno.activity.R.id.brandImage, 1);
        sViewsWithIds.put(com.mireno.activity.R.id.title, 2);
        sViewsWithIds.put(com.mireno.activity.R.id.brandName, 3);
        sViewsWithIds.put(com.mireno.activity.R.id.content, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BrandTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so the slots come out as 1, 3, 4,
        // 2; for example, title is the last argument but reads bindings[2]. The three TextView
        // slots cannot be told apart by cast, so a wrong index would silently swap fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit; it makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound into the views, so this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

}
