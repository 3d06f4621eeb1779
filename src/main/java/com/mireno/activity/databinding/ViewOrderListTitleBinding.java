/*
 * Declares the binding type for the order-list title layout. It exposes an arrow image, a title
 * text and the root ConstraintLayout as rootView, plus a bindable click listener whose setter the
 * subclass supplies. The static inflate and bind helpers load or wrap
 * R.layout.view_order_list_title, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewOrderListTitleBinding extends ViewDataBinding {
    public final ImageView imgArrow;
    /**
     * The subclass passes slot 0 here, so this is the same object as the binding's root view.
     */
    public final ConstraintLayout rootView;
    public final TextView tvTitle;
    /**
     * Stays null until setListener runs.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected ViewOrderListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgArrow
        , ConstraintLayout rootView
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }
    public abstract void setListener(View.OnClickListener Listener);
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Delegates with the default component; with attachToRoot false the view only takes layout
     * params from root.
     */
    public static ViewOrderListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which binding class inflateInternal builds, which is what lets the
        // cast hold.
        return (ViewOrderListTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_list_title, root, attachToRoot, component);
    }
    public static ViewOrderListTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderListTitleBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and returns the view unattached.
        return (ViewOrderListTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_list_title, null, false, component);
    }
    public static ViewOrderListTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderListTitleBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from view_order_list_title.
        return (ViewOrderListTitleBinding)bind(component, view, R.layout.view_order_list_title);
    }
}
