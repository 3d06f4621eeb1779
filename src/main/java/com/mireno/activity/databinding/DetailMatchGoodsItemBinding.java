/*
 * Exposes the eight views with ids in detail_match_goods_item: two ImageViews, two LinearLayouts
 * and four TextViews. It also provides inflate and bind factories. The data binding library
 * creates the concrete subclass, which passes those views to this constructor in declaration
 * order. There are no variables, so the views are filled in directly.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DetailMatchGoodsItemBinding extends ViewDataBinding {
  /**
   * Every field is final and set once from the matching constructor argument.
   */
  public final ImageView imHeader;

  public final ImageView imgNostock;

  public final LinearLayout linShare;

  public final LinearLayout linShareNostock;

  public final TextView tvItemName;

  public final TextView tvItemPrice;

  public final TextView tvSharePrice;

  public final TextView tvSharePriceNostock;

  /**
   * The argument order must match the field order, because the subclass passes views positionally
   * from the bindings array.
   */
  protected DetailMatchGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imHeader, ImageView imgNostock, LinearLayout linShare, LinearLayout linShareNostock, TextView tvItemName, TextView tvItemPrice, TextView tvSharePrice, TextView tvSharePriceNostock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHeader = imHeader;
    this.imgNostock = imgNostock;
    this.linShare = linShare;
    this.linShareNostock = linShareNostock;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvSharePrice = tvSharePrice;
    this.tvSharePriceNostock = tvSharePriceNostock;
  }

  /**
   * Delegates with the default component. root only supplies layout params unless attachToRoot is
   * true.
   */
  public static DetailMatchGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMatchGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DetailMatchGoodsItemBinding>inflateInternal(inflater, R.layout.detail_match_goods_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  public static DetailMatchGoodsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMatchGoodsItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DetailMatchGoodsItemBinding>inflateInternal(inflater, R.layout.detail_match_goods_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from detail_match_goods_item.
   */
  public static DetailMatchGoodsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMatchGoodsItemBinding bind(View view, Object component) {
    return (DetailMatchGoodsItemBinding)bind(component, view, R.layout.detail_match_goods_item);
  }
}
