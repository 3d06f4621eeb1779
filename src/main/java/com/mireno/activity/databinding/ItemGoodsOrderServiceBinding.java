/*
 * Holds typed references to the views of layout item_goods_order_service, including presentList,
 * which is a LinearLayout. Static inflate and bind overloads build or attach an instance for that
 * layout. Overloads without a component argument forward to the deprecated component forms with
 * the default component, and those call the ViewDataBinding helpers with
 * R.layout.item_goods_order_service.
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

public abstract class ItemGoodsOrderServiceBinding extends ViewDataBinding {
  public final TextView btnDrawback;

  public final TextView fullFree;

  public final ImageView imgPresent;

  public final ImageView imgStatus;

  public final ImageView ivGoodsIcon;

  /**
   * It is typed LinearLayout here, and ItemGoodsOrderServiceBindingImpl casts slot 6 to the same
   * type before passing it in.
   */
  public final LinearLayout presentList;

  public final TextView prize;

  public final TextView tvDesc;

  public final TextView tvOrderItemGoodName;

  public final TextView tvOrderItemGoodPrice;

  public final TextView tvOrderItemTotalNumber;

  /**
   * The parameter order fixes the order of casts in any subclass. Eleven views follow the local
   * field count, and the root is not among them.
   */
  protected ItemGoodsOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDrawback, TextView fullFree, ImageView imgPresent, ImageView imgStatus, ImageView ivGoodsIcon, LinearLayout presentList, TextView prize, TextView tvDesc, TextView tvOrderItemGoodName, TextView tvOrderItemGoodPrice, TextView tvOrderItemTotalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrawback = btnDrawback;
    this.fullFree = fullFree;
    this.imgPresent = imgPresent;
    this.imgStatus = imgStatus;
    this.ivGoodsIcon = ivGoodsIcon;
    this.presentList = presentList;
    this.prize = prize;
    this.tvDesc = tvDesc;
    this.tvOrderItemGoodName = tvOrderItemGoodName;
    this.tvOrderItemGoodPrice = tvOrderItemGoodPrice;
    this.tvOrderItemTotalNumber = tvOrderItemTotalNumber;
  }

  /**
   * The three-argument form is the one to use when inflating a row into a parent, as an adapter
   * does.
   */
  public static ItemGoodsOrderServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given layout params
    // from it.
    return ViewDataBinding.<ItemGoodsOrderServiceBinding>inflateInternal(inflater, R.layout.item_goods_order_service, root, attachToRoot, component);
  }

  public static ItemGoodsOrderServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderServiceBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the result is detached and its root has no
    // parent-derived layout params.
    return ViewDataBinding.<ItemGoodsOrderServiceBinding>inflateInternal(inflater, R.layout.item_goods_order_service, null, false, component);
  }

  /**
   * Use this when the view already exists. The view must be the root of item_goods_order_service
   * for the cast below to succeed.
   */
  public static ItemGoodsOrderServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderServiceBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, and the cast narrows it to
    // this type.
    return (ItemGoodsOrderServiceBinding)bind(component, view, R.layout.item_goods_order_service);
  }
}
