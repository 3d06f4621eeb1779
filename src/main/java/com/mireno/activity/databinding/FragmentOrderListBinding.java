/*
 * Gives typed access to the order list layout's SmartRefreshLayout and its two RecyclerViews,
 * orderList and nullOrderList. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_order_list. The overloads without a component fill in DataBindingUtil's
 * default component and call the deprecated ones, which pass the layout id to ViewDataBinding. A
 * subclass sets the three fields through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  /**
   * nullOrderList and orderList have the same type, so swapping them in a subclass constructor
   * would compile but bind the wrong list.
   */
  public final RecyclerView nullOrderList;

  public final RecyclerView orderList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The views are received in the order nullOrderList, orderList, refreshLayout, and a subclass
   * must cast its bindings array in that same order.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView nullOrderList, RecyclerView orderList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullOrderList = nullOrderList;
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent, so the returned view is unattached.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(View view, Object component) {
    // The cast holds only when the view is the root of fragment_order_list.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
