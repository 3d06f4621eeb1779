/*
 * Typed view holder for the fragment_store_distance layout, whose only exposed view is its
 * ConstraintLayout root, kept in rootView. The static inflate and bind factories all resolve
 * R.layout.fragment_store_distance through ViewDataBinding and return the concrete subclass. The
 * overloads that omit a component supply DataBindingUtil.getDefaultComponent().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreDistanceBinding extends ViewDataBinding {
  /**
   * Holds the same view that the binding wraps as its root.
   */
  public final ConstraintLayout rootView;

  protected FragmentStoreDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public static FragmentStoreDistanceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDistanceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false uses root for layout parameters
    // only.
    return ViewDataBinding.<FragmentStoreDistanceBinding>inflateInternal(inflater, R.layout.fragment_store_distance, root, attachToRoot, component);
  }

  public static FragmentStoreDistanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDistanceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreDistanceBinding>inflateInternal(inflater, R.layout.fragment_store_distance, null, false, component);
  }

  public static FragmentStoreDistanceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDistanceBinding bind(View view, Object component) {
    // The view must be the root of a fragment_store_distance layout for the cast to hold.
    return (FragmentStoreDistanceBinding)bind(component, view, R.layout.fragment_store_distance);
  }
}
