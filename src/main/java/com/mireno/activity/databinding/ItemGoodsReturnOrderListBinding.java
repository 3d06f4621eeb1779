/*
 * Exposes the eight views of layout item_goods_return_order_list as public final fields. It also
 * provides static factories that inflate the layout or bind an existing root. The no-component
 * overloads forward with DataBindingUtil.getDefaultComponent(), and the deprecated overloads call
 * inflateInternal or bind with the layout id.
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

public abstract class ItemGoodsReturnOrderListBinding extends ViewDataBinding {
  public final TextView fullFree;

  public final ImageView imgPresent;

  public final ImageView ivGoodsIcon;

  public final TextView prize;

  public final TextView tvDesc;

  public final TextView tvOrderItemGoodName;

  public final TextView tvOrderItemGoodPrice;

  public final TextView tvOrderItemTotalNumber;

  /**
   * Takes eight views after the local field count, and does not include the root.
   * ItemGoodsReturnOrderListBindingImpl passes slots 1 to 8 in this order.
   */
  protected ItemGoodsReturnOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fullFree, ImageView imgPresent, ImageView ivGoodsIcon, TextView prize, TextView tvDesc, TextView tvOrderItemGoodName, TextView tvOrderItemGoodPrice, TextView tvOrderItemTotalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullFree = fullFree;
    this.imgPresent = imgPresent;
    this.ivGoodsIcon = ivGoodsIcon;
    this.prize = prize;
    this.tvDesc = tvDesc;
    this.tvOrderItemGoodName = tvOrderItemGoodName;
    this.tvOrderItemGoodPrice = tvOrderItemGoodPrice;
    this.tvOrderItemTotalNumber = tvOrderItemTotalNumber;
  }

  /**
   * Inflates into a parent using the default component. attachToRoot chooses whether the row is
   * added to that parent.
   */
  public static ItemGoodsReturnOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsReturnOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal works from the layout id, so the instance returned is the binding class the
    // runtime maps to item_goods_return_order_list.
    return ViewDataBinding.<ItemGoodsReturnOrderListBinding>inflateInternal(inflater, R.layout.item_goods_return_order_list, root, attachToRoot, component);
  }

  public static ItemGoodsReturnOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsReturnOrderListBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and false. The caller must attach the returned root view itself.
    return ViewDataBinding.<ItemGoodsReturnOrderListBinding>inflateInternal(inflater, R.layout.item_goods_return_order_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemGoodsReturnOrderListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsReturnOrderListBinding bind(View view, Object component) {
    // The view passed in must be this layout's root, or the runtime will not produce an instance
    // of this type.
    return (ItemGoodsReturnOrderListBinding)bind(component, view, R.layout.item_goods_return_order_list);
  }
}
