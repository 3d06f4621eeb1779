/*
 * Holds the tab strip and pager views of the activity_return_goods_order_list layout, and offers
 * static factories to inflate or bind it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call the ViewDataBinding helpers with this
 * layout's resource id. The layout has no bindable variables, so there is no listener property.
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

public abstract class ActivityReturnGoodsOrderListBinding extends ViewDataBinding {
  public final TabLayout titleList;

  public final ViewPager viewpager;

  /**
   * Both view fields are final and assigned once from views the subclass found by ID.
   */
  protected ActivityReturnGoodsOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout titleList, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleList = titleList;
    this.viewpager = viewpager;
  }

  public static ActivityReturnGoodsOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnGoodsOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ActivityReturnGoodsOrderListBinding>inflateInternal(inflater, R.layout.activity_return_goods_order_list, root, attachToRoot, component);
  }

  public static ActivityReturnGoodsOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnGoodsOrderListBinding inflate(LayoutInflater inflater, Object component) {
    // The null parent means layout params from a parent are not applied and the root stays
    // detached.
    return ViewDataBinding.<ActivityReturnGoodsOrderListBinding>inflateInternal(inflater, R.layout.activity_return_goods_order_list, null, false, component);
  }

  public static ActivityReturnGoodsOrderListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnGoodsOrderListBinding bind(View view, Object component) {
    // The cast holds only if the view came from activity_return_goods_order_list.
    return (ActivityReturnGoodsOrderListBinding)bind(component, view, R.layout.activity_return_goods_order_list);
  }
}
