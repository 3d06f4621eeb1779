/*
 * Typed view holder for the fragment_return_list layout: a RecyclerView, two LinearLayouts, a
 * SmartRefreshLayout and two TextViews, held in public final fields that the constructor sets
 * once. Every static factory reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_return_list and gets back the concrete subclass. The factories without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentReturnListBinding extends ViewDataBinding {
  public final RecyclerView applyForReturnGoodsOrderList;

  public final LinearLayout llFilter;

  public final LinearLayout lyNoData;

  public final SmartRefreshLayout pulltorefreshlayout;

  public final TextView tvOrderType;

  public final TextView tvTitleLeft;

  /**
   * Fields are assigned only here, so each keeps the view it was given for the binding's lifetime;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected FragmentReturnListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView applyForReturnGoodsOrderList, LinearLayout llFilter, LinearLayout lyNoData, SmartRefreshLayout pulltorefreshlayout, TextView tvOrderType, TextView tvTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyForReturnGoodsOrderList = applyForReturnGoodsOrderList;
    this.llFilter = llFilter;
    this.lyNoData = lyNoData;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.tvOrderType = tvOrderType;
    this.tvTitleLeft = tvTitleLeft;
  }

  public static FragmentReturnListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentReturnListBinding>inflateInternal(inflater, R.layout.fragment_return_list, root, attachToRoot, component);
  }

  public static FragmentReturnListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnListBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentReturnListBinding>inflateInternal(inflater, R.layout.fragment_return_list, null, false, component);
  }

  public static FragmentReturnListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnListBinding bind(View view, Object component) {
    // The cast holds only for a view that is the root of a fragment_return_list layout.
    return (FragmentReturnListBinding)bind(component, view, R.layout.fragment_return_list);
  }
}
