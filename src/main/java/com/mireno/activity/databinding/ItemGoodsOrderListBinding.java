/*
 * Declares the typed view fields for layout item_goods_order_list. It also gives static factories
 * that inflate that layout or bind an existing view, and each call returns the subclass that the
 * data-binding runtime picks for the layout. Each no-component overload delegates to its component
 * overload with DataBindingUtil.getDefaultComponent(), which then calls
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemGoodsOrderListBinding extends ViewDataBinding {
  public final TextView fullFree;

  public final ImageView imgPresent;

  public final ImageView imgStatus;

  public final ImageView ivGoodsIcon;

  public final View lineBottom;

  public final TextView prize;

  /**
   * ItemGoodsOrderListBindingImpl fills this from slot 0, the layout's ConstraintLayout root, so
   * it is the root view and not a child.
   */
  public final ConstraintLayout rootView;

  public final TextView tvDesc;

  public final TextView tvOrderItemGoodName;

  public final TextView tvOrderItemGoodPrice;

  public final TextView tvOrderItemTotalNumber;

  public final TextView tvReturnDetail;

  /**
   * Stores each view in the order it is passed. Subclasses must pass the casts in this exact
   * order, because most neighbouring parameters are TextViews and a swap would still compile.
   */
  protected ItemGoodsOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fullFree, ImageView imgPresent, ImageView imgStatus, ImageView ivGoodsIcon, View lineBottom, TextView prize, ConstraintLayout rootView, TextView tvDesc, TextView tvOrderItemGoodName, TextView tvOrderItemGoodPrice, TextView tvOrderItemTotalNumber, TextView tvReturnDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullFree = fullFree;
    this.imgPresent = imgPresent;
    this.imgStatus = imgStatus;
    this.ivGoodsIcon = ivGoodsIcon;
    this.lineBottom = lineBottom;
    this.prize = prize;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvOrderItemGoodName = tvOrderItemGoodName;
    this.tvOrderItemGoodPrice = tvOrderItemGoodPrice;
    this.tvOrderItemTotalNumber = tvOrderItemTotalNumber;
    this.tvReturnDetail = tvReturnDetail;
  }

  public static ItemGoodsOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated row is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemGoodsOrderListBinding>inflateInternal(inflater, R.layout.item_goods_order_list, root, attachToRoot, component);
  }

  public static ItemGoodsOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ItemGoodsOrderListBinding>inflateInternal(inflater, R.layout.item_goods_order_list, null, false, component);
  }

  public static ItemGoodsOrderListBinding bind(View view) {
    // Binds to a view that is already inflated, such as one that a RecyclerView holder already
    // holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderListBinding bind(View view, Object component) {
    // The cast holds when view is the root of item_goods_order_list. The runtime chooses the
    // binding class by layout id.
    return (ItemGoodsOrderListBinding)bind(component, view, R.layout.item_goods_order_list);
  }
}
