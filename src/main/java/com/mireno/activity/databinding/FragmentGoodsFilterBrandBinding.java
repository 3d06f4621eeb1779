/*
 * Holds the brand filter layout's RecyclerView and SidebarView as public fields and offers static
 * inflate and bind entry points for R.layout.fragment_goods_filter_brand. The non-deprecated
 * methods supply DataBindingUtil's default component and call the deprecated overloads, which pass
 * the layout id to ViewDataBinding. A subclass assigns the fields through the protected
 * constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.SidebarView;

public abstract class FragmentGoodsFilterBrandBinding extends ViewDataBinding {
  public final RecyclerView brandList;

  public final SidebarView sidebar;

  /**
   * Subclasses pass the two views in the same order as the fields; _localFieldCount is 0 in
   * FragmentGoodsFilterBrandBindingImpl.
   */
  protected FragmentGoodsFilterBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView brandList, SidebarView sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandList = brandList;
    this.sidebar = sidebar;
  }

  public static FragmentGoodsFilterBrandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsFilterBrandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<FragmentGoodsFilterBrandBinding>inflateInternal(inflater, R.layout.fragment_goods_filter_brand, root, attachToRoot, component);
  }

  public static FragmentGoodsFilterBrandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsFilterBrandBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentGoodsFilterBrandBinding>inflateInternal(inflater, R.layout.fragment_goods_filter_brand, null, false, component);
  }

  public static FragmentGoodsFilterBrandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsFilterBrandBinding bind(View view, Object component) {
    // Works only on a view that is the root of fragment_goods_filter_brand; otherwise the cast or
    // the lookup fails.
    return (FragmentGoodsFilterBrandBinding)bind(component, view, R.layout.fragment_goods_filter_brand);
  }
}
