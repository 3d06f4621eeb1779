/*
 * Gives typed access to the views of the fragment_store_item4 layout: two RecyclerViews and a
 * title TextView. Callers get an instance in one of two ways. The inflate overloads create a new
 * hierarchy from the layout, and bind attaches to a view that is already inflated. Every overload
 * ends in one of ViewDataBinding's internal helpers with R.layout.fragment_store_item4, and uses
 * DataBindingUtil's default component when none is passed.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentStoreItem4Binding extends ViewDataBinding {
  public final RecyclerView recyclerview;

  public final RecyclerView tabRecyclerview;

  public final TextView title;

  /**
   * Receives views that a subclass has already located. The references are final, so they stay
   * fixed for the life of the binding.
   */
  protected FragmentStoreItem4Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, RecyclerView tabRecyclerview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tabRecyclerview = tabRecyclerview;
    this.title = title;
  }

  public static FragmentStoreItem4Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem4Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreItem4Binding>inflateInternal(inflater, R.layout.fragment_store_item4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params; use
   * the three-argument form to attach it to a ViewGroup.
   */
  public static FragmentStoreItem4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem4Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreItem4Binding>inflateInternal(inflater, R.layout.fragment_store_item4, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one. The
   * cast assumes the view really came from fragment_store_item4.
   */
  public static FragmentStoreItem4Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem4Binding bind(View view, Object component) {
    return (FragmentStoreItem4Binding)bind(component, view, R.layout.fragment_store_item4);
  }
}
