/*
 * Gives typed access to the three views of the search goods list head layout: brand icon, brand
 * text and expandable description. The layout has no bindable variables. The static inflate and
 * bind methods pass DataBindingUtil's default component through to ViewDataBinding.inflateInternal
 * or bind with the search_goods_list_head layout id. A subclass fills the fields from its mapped
 * views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.ExpandTextView;

public abstract class SearchGoodsListHeadBinding extends ViewDataBinding {
  public final ImageView iconBrand;

  public final TextView tvBrand;

  public final ExpandTextView tvDesc;

  /**
   * The argument order must match the order in which the subclass casts its mapped view array.
   */
  protected SearchGoodsListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconBrand, TextView tvBrand, ExpandTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBrand = iconBrand;
    this.tvBrand = tvBrand;
    this.tvDesc = tvDesc;
  }

  /**
   * attachToRoot false lets root supply layout parameters while the caller adds the view later.
   */
  public static SearchGoodsListHeadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListHeadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchGoodsListHeadBinding>inflateInternal(inflater, R.layout.search_goods_list_head, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  public static SearchGoodsListHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListHeadBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SearchGoodsListHeadBinding>inflateInternal(inflater, R.layout.search_goods_list_head, null, false, component);
  }

  /**
   * For a view already inflated from search_goods_list_head.
   */
  public static SearchGoodsListHeadBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListHeadBinding bind(View view, Object component) {
    return (SearchGoodsListHeadBinding)bind(component, view, R.layout.search_goods_list_head);
  }
}
