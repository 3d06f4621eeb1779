/*
 * Holds the single RecyclerView of the fragment_store_item6 layout, along with static factory
 * methods that inflate the layout or bind to an already inflated view. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those pass R.layout.fragment_store_item6, so the matching concrete binding is
 * created.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentStoreItem6Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentStoreItem6Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static FragmentStoreItem6Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, root can still be given so that layout parameters are
        // computed for it without adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem6Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStoreItem6Binding>inflateInternal(inflater, R.layout.fragment_store_item6, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem6Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem6Binding inflate(LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the root view itself.
        return ViewDataBinding.<FragmentStoreItem6Binding>inflateInternal(inflater, R.layout.fragment_store_item6, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem6Binding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Casts the binding found for view; view should be the root of this layout.
        return (FragmentStoreItem6Binding)bind(bindingComponent, view, R.layout.fragment_store_item6);
    }
}
