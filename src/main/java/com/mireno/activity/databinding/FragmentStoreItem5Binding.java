/*
 * Exposes the two views of the fragment_store_item5 layout, a RoundedImageView and its
 * LinearLayout root, along with the static inflate and bind entry points. Each short overload
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
 * takes an explicit component. That overload calls inflateInternal or bind with the layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mireno.activity.R;

public abstract class FragmentStoreItem5Binding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgSingle;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both references are final and are set once here, after the subclass has located the views.
     */
    protected FragmentStoreItem5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imgSingle, LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSingle = imgSingle;
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentStoreItem5Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated layout
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem5Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStoreItem5Binding>inflateInternal(inflater, R.layout.fragment_store_item5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem5Binding inflate(LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned binding's root is not attached
        // to any container.
        return ViewDataBinding.<FragmentStoreItem5Binding>inflateInternal(inflater, R.layout.fragment_store_item5, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem5Binding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_store_item5 layout; the cast narrows
        // the looked-up binding to this type.
        return (FragmentStoreItem5Binding)bind(bindingComponent, view, R.layout.fragment_store_item5);
    }
}
