/*
 * Gives typed access to the views of layout fragment_store_item10: a single image, a RecyclerView
 * and the ConstraintLayout at the root. The static inflate overloads inflate that layout, and the
 * bind overloads attach to a view that already exists; both reach ViewDataBinding with this
 * layout's id. Overloads without a component use DataBindingUtil's default component. The subclass
 * supplies all three views through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentStoreItem10Binding extends ViewDataBinding {
  public final ImageView imgSingle;

  public final RecyclerView recyclerview;

  /**
   * The layout's root view itself, taken from slot 0 of the bound array, so it is the same view
   * the binding was built on.
   */
  public final ConstraintLayout rootView;

  /**
   * The arguments are stored in the order given; the subclass passes slots 1, 2 and then 0, so
   * this order and its casts must change together.
   */
  protected FragmentStoreItem10Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSingle, RecyclerView recyclerview, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSingle = imgSingle;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
  }

  public static FragmentStoreItem10Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem10Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new view is added to root; either way root supplies the
    // layout params.
    return ViewDataBinding.<FragmentStoreItem10Binding>inflateInternal(inflater, R.layout.fragment_store_item10, root, attachToRoot, component);
  }

  public static FragmentStoreItem10Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem10Binding inflate(LayoutInflater inflater, Object component) {
    // With no parent, layout params on the layout's root element are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<FragmentStoreItem10Binding>inflateInternal(inflater, R.layout.fragment_store_item10, null, false, component);
  }

  public static FragmentStoreItem10Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem10Binding bind(View view, Object component) {
    // Works on a view inflated earlier; the cast holds only when that view came from
    // fragment_store_item10.
    return (FragmentStoreItem10Binding)bind(component, view, R.layout.fragment_store_item10);
  }
}
