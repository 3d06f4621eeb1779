/*
 * Declares the typed binding for the collected-goods item layout. It holds direct references to
 * its checkbox, ConstraintLayout container, two image views, promotion LinearLayout, price and
 * name text views, and two plain views named promote1 and promote2. It has no bindable variables,
 * so callers fill these views themselves. The static inflate and bind factories use
 * DataBindingUtil's default component unless one is given, and all of them reach ViewDataBinding
 * with the adapter_collect_goods_item id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterCollectGoodsItemBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final ConstraintLayout container;

  public final ImageView imgNostock;

  public final ImageView ivGoodsIcon;

  public final LinearLayout llPromote;

  public final TextView priceNew;

  /**
   * Typed only as View, so only the base View API is available through this field.
   */
  public final View promote1;

  public final View promote2;

  public final TextView tvName;

  /**
   * Stores the nine views in the order given; the subclass supplies them from slots 1 to 9.
   */
  protected AdapterCollectGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, ConstraintLayout container, ImageView imgNostock, ImageView ivGoodsIcon, LinearLayout llPromote, TextView priceNew, View promote1, View promote2, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
    this.imgNostock = imgNostock;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llPromote = llPromote;
    this.priceNew = priceNew;
    this.promote1 = promote1;
    this.promote2 = promote2;
    this.tvName = tvName;
  }

  public static AdapterCollectGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCollectGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterCollectGoodsItemBinding>inflateInternal(inflater, R.layout.adapter_collect_goods_item, root, attachToRoot, component);
  }

  public static AdapterCollectGoodsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCollectGoodsItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<AdapterCollectGoodsItemBinding>inflateInternal(inflater, R.layout.adapter_collect_goods_item, null, false, component);
  }

  public static AdapterCollectGoodsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCollectGoodsItemBinding bind(View view, Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (AdapterCollectGoodsItemBinding)bind(component, view, R.layout.adapter_collect_goods_item);
  }
}
