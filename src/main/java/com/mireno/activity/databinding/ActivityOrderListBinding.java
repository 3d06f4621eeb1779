/*
 * Declares the typed handle for the activity_order_list layout, with its ViewPager and TabLayout
 * as final fields. Its static factories either inflate the layout or bind a view that is already
 * inflated. Each short overload fills in the library's default binding component and delegates to
 * the deprecated overload that takes a component. Those overloads call the ViewDataBinding entry
 * points with R.layout.activity_order_list.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  public final ViewPager orderListViewpager;

  public final TabLayout tablayout;

  /**
   * The views arrive already resolved by the concrete subclass. _localFieldCount is passed up so
   * the base class can size its table of observed fields; here it is 0.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager orderListViewpager, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListViewpager = orderListViewpager;
    this.tablayout = tablayout;
  }

  public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the layout is inflated detached, and the layout parameters declared on its
    // root element are not applied.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an inflated activity_order_list layout.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
