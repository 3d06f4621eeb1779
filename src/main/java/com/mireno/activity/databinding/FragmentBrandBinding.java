/*
 * Holds typed references to the five views of the fragment_brand layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_brand, and the object
 * returned is the concrete subclass the binding machinery picks for that layout. The class
 * declares no bindable variables, so callers only read its view fields after creating it.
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
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBrandBinding extends ViewDataBinding {
  public final MagicIndicator indicator;

  public final RecyclerView listGoods;

  public final LinearLayout llNoresource;

  public final SmartRefreshLayout pulltorefreshlayoutShow;

  public final TextView tvCell;

  /**
   * Stores the views the subclass located in the inflated hierarchy; the base constructor receives
   * the root and the count of observed fields.
   */
  protected FragmentBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator indicator, RecyclerView listGoods, LinearLayout llNoresource, SmartRefreshLayout pulltorefreshlayoutShow, TextView tvCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.listGoods = listGoods;
    this.llNoresource = llNoresource;
    this.pulltorefreshlayoutShow = pulltorefreshlayoutShow;
    this.tvCell = tvCell;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  public static FragmentBrandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, root, attachToRoot, component);
  }

  public static FragmentBrandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_brand.
   */
  public static FragmentBrandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandBinding bind(View view, Object component) {
    return (FragmentBrandBinding)bind(component, view, R.layout.fragment_brand);
  }
}
