/*
 * Gives typed access to the fragment_goods layout, which holds a nested binding for an included
 * layout and a GoodsFragmentView, and offers static factories that inflate that layout or bind an
 * existing view. It declares no bindable variables, so after creation callers use only the two
 * fields.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.GoodsFragmentView;

public abstract class FragmentGoodsBinding extends ViewDataBinding {
  /**
   * This field is a binding object rather than a view; its views are reached through its own
   * fields or getRoot().
   */
  public final FragmentGoodsTitleBinding clSearch;

  public final GoodsFragmentView goodsFragmentView;

  protected FragmentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentGoodsTitleBinding clSearch, GoodsFragmentView goodsFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.goodsFragmentView = goodsFragmentView;
  }

  /**
   * Uses DataBindingUtil's default component; every inflate path ends in inflateInternal with
   * R.layout.fragment_goods.
   */
  public static FragmentGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGoodsBinding>inflateInternal(inflater, R.layout.fragment_goods, root, attachToRoot, component);
  }

  public static FragmentGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentGoodsBinding>inflateInternal(inflater, R.layout.fragment_goods, null, false, component);
  }

  public static FragmentGoodsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsBinding bind(View view, Object component) {
    // The cast assumes view was inflated from fragment_goods.
    return (FragmentGoodsBinding)bind(component, view, R.layout.fragment_goods);
  }
}
