/*
 * Declares the views of the return order list item and lyGoods, the binding of an included goods
 * layout. The views are three TextViews named as buttons, three status and time TextViews, and the
 * ConstraintLayout root. Because lyGoods is itself a binding, callers reach the included layout's
 * views through it. The static inflate and bind overloads resolve R.layout.return_order_list_item
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ReturnOrderListItemBinding extends ViewDataBinding {
  public final TextView btnOrderItemAction;

  public final TextView btnOrderItemDetail;

  public final TextView btnOrderItemLeft;

  /**
   * This is the binding for the included goods layout, not a plain view; the subclass drives its
   * lifecycle and rebinds.
   */
  public final ItemGoodsReturnOrderListBinding lyGoods;

  /**
   * The layout's root itself, exposed under this name.
   */
  public final ConstraintLayout rootView;

  public final TextView tvOrderItemState;

  public final TextView tvOrderItemTime;

  public final TextView tvReturnStatus;

  /**
   * _localFieldCount counts observable fields; the subclass passes 1 here for the included
   * binding.
   */
  protected ReturnOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOrderItemAction, TextView btnOrderItemDetail, TextView btnOrderItemLeft, ItemGoodsReturnOrderListBinding lyGoods, ConstraintLayout rootView, TextView tvOrderItemState, TextView tvOrderItemTime, TextView tvReturnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderItemAction = btnOrderItemAction;
    this.btnOrderItemDetail = btnOrderItemDetail;
    this.btnOrderItemLeft = btnOrderItemLeft;
    this.lyGoods = lyGoods;
    this.rootView = rootView;
    this.tvOrderItemState = tvOrderItemState;
    this.tvOrderItemTime = tvOrderItemTime;
    this.tvReturnStatus = tvReturnStatus;
  }

  public static ReturnOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates into root only when attachToRoot is true; the returned binding also holds the
    // included goods binding.
    return ViewDataBinding.<ReturnOrderListItemBinding>inflateInternal(inflater, R.layout.return_order_list_item, root, attachToRoot, component);
  }

  public static ReturnOrderListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnOrderListItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ReturnOrderListItemBinding>inflateInternal(inflater, R.layout.return_order_list_item, null, false, component);
  }

  public static ReturnOrderListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnOrderListItemBinding bind(View view, Object component) {
    // Binds an existing view of this layout, including its included goods part.
    return (ReturnOrderListItemBinding)bind(component, view, R.layout.return_order_list_item);
  }
}
