/*
 * Declares typed references for the sixteen views of the fragment_store_item7_item layout, along
 * with static methods that inflate it or wrap an existing root view. A concrete subclass supplies
 * the views through the protected constructor, whose sixteen view parameters follow the field
 * declaration order. Compared with FragmentStoreItem4ItemBinding it adds llPromote, promote1 and
 * promote2, and its root is a LinearLayout instead of a RelativeLayout.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class FragmentStoreItem7ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgNostock;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final ImageView ivGoodsFoottagLb;
    @NonNull
    public final ImageView ivGoodsFoottagLt;
    @NonNull
    public final ImageView ivGoodsFoottagRb;
    @NonNull
    public final ImageView ivGoodsFoottagRt;
    @NonNull
    public final ImageView ivTagFullscreen;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llPromote;
    /**
     * Typed as AlignTextView from the aligntextview library, not as a plain TextView.
     */
    @NonNull
    public final AlignTextView name;
    @NonNull
    public final TextView priceNew;
    @NonNull
    public final TextView priceOld;
    @NonNull
    public final TextView promote1;
    @NonNull
    public final TextView promote2;
    /**
     * Root view of the layout, exposed publicly as a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvFullscreen;

    /**
     * Seven ImageView parameters come first in a row. The compiler cannot catch two of them being
     * swapped, so their order must match the subclass casts exactly.
     */
    protected FragmentStoreItem7ItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgNostock, ImageView imgTitle, ImageView ivGoodsFoottagLb,
        ImageView ivGoodsFoottagLt, ImageView ivGoodsFoottagRb, ImageView ivGoodsFoottagRt,
        ImageView ivTagFullscreen, LinearLayout llPrice, LinearLayout llPromote,
        AlignTextView name, TextView priceNew, TextView priceOld, TextView promote1,
        TextView promote2, LinearLayout rootView, TextView tvFullscreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNostock = imgNostock;
        this.imgTitle = imgTitle;
        this.ivGoodsFoottagLb = ivGoodsFoottagLb;
        this.ivGoodsFoottagLt = ivGoodsFoottagLt;
        this.ivGoodsFoottagRb = ivGoodsFoottagRb;
        this.ivGoodsFoottagRt = ivGoodsFoottagRt;
        this.ivTagFullscreen = ivTagFullscreen;
        this.llPrice = llPrice;
        this.llPromote = llPromote;
        this.name = name;
        this.priceNew = priceNew;
        this.priceOld = priceOld;
        this.promote1 = promote1;
        this.promote2 = promote2;
        this.rootView = rootView;
        this.tvFullscreen = tvFullscreen;
    }

    @NonNull
    public static FragmentStoreItem7ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; attachToRoot controls whether the result is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // R.layout.fragment_store_item7_item selects which concrete binding inflateInternal
        // creates.
        return ViewDataBinding.<FragmentStoreItem7ItemBinding>inflateInternal(inflater, R.layout.fragment_store_item7_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem7ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7ItemBinding inflate(LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentStoreItem7ItemBinding>inflateInternal(inflater, R.layout.fragment_store_item7_item, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem7ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7ItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // view should be the root of this layout; the cast narrows the returned binding to this
        // type.
        return (FragmentStoreItem7ItemBinding)bind(bindingComponent, view, R.layout.fragment_store_item7_item);
    }
}
