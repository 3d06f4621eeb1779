/*
 * Exposes a title TextView and two RecyclerViews from the fragment_store_item7 layout, along with
 * static methods to inflate that layout or bind to an existing root view. The concrete subclass
 * finds the views and passes them to the protected constructor in the order recyclerview,
 * tabRecyclerview, title. The convenience overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentStoreItem7Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerView tabRecyclerview;
    @NonNull
    public final TextView title;

    /**
     * Both RecyclerView parameters share a type, so passing them in swapped order would compile
     * yet put each list in the other's field.
     */
    protected FragmentStoreItem7Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerview, RecyclerView tabRecyclerview, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.tabRecyclerview = tabRecyclerview;
        this.title = title;
    }

    @NonNull
    public static FragmentStoreItem7Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is only
        // used for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStoreItem7Binding>inflateInternal(inflater, R.layout.fragment_store_item7, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem7Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7Binding inflate(LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<FragmentStoreItem7Binding>inflateInternal(inflater, R.layout.fragment_store_item7, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStoreItem7Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoreItem7Binding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // view must be the root of this layout; the cast assumes the binding found for it belongs
        // to this class.
        return (FragmentStoreItem7Binding)bind(bindingComponent, view, R.layout.fragment_store_item7);
    }
}
