/*
 * Declares the typed view references for the fragment_store_item4_item layout, plus the static
 * entry points that inflate that layout or attach to an existing view. Callers use inflate or
 * bind, and the concrete subclass fills these final fields through the protected constructor in a
 * fixed argument order. The overloads without a component argument resolve
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads that take one,
 * which are the only ones that name the layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class FragmentStoreItem4ItemBinding extends ViewDataBinding {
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
    /**
     * Typed as AlignTextView from the aligntextview library, not as a plain TextView.
     */
    @NonNull
    public final AlignTextView name;
    @NonNull
    public final TextView priceNew;
    @NonNull
    public final TextView priceOld;
    /**
     * Root of the layout, exposed as a RelativeLayout; in the subclass it is read from the same
     * slot that holds the root view.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvFullscreen;

    /**
     * The argument order must match the casts in the subclass constructor. Swapping two ImageView
     * parameters would still compile but would wire the wrong view to each field. _localFieldCount
     * is the number of observable fields the base class tracks.
     */
    protected FragmentStoreItem4ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgNostock, ImageView imgTitle, ImageView ivGoodsFoottagLb,
        ImageView ivGoodsFoottagLt, ImageView ivGoodsFoottagRb, ImageView ivGoodsFoottagRt,
        ImageView ivTagFullscreen, LinearLayout llPrice, AlignTextView name,
        TextView priceNew, TextView priceOld, RelativeLayout rootView, TextView tvFullscreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNostock = imgNostock;
        this.imgTitle = imgTitle;
        this.ivGoodsFoottagLb = ivGoodsFoottagLb;
        this.ivGoodsFoottagLt = ivGoodsFoottagLt;
        this.ivGoodsFoottagRb = ivGoodsFoottagRb;
        this.ivGoodsFoottagRt = ivGoodsFoottagRt;
        this.ivTagFullscreen = ivTagFullscreen;
        this.llPrice = llPrice;
        this.name = name;
        this.priceNew = priceNew;
        this.priceOld = priceOld;
        this.rootView = rootView;
        this.tvFullscreen = tvFullscreen;
    }

    @NonNull
    public static FragmentStoreItem4ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Inflates with the default DataBindingComponent. If attachToRoot is true the layout is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem4ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStoreItem4ItemBinding>inflateInternal(inflater, R.layout.fragment_store_item4_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem4ItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached and the caller must attach the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem4ItemBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false makes this the detached form of the four-argument overload.
        return ViewDataBinding.<FragmentStoreItem4ItemBinding>inflateInternal(inflater, R.layout.fragment_store_item4_item, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem4ItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_store_item4_item layout; the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem4ItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentStoreItem4ItemBinding)bind(bindingComponent, view, R.layout.fragment_store_item4_item);
    }
}
