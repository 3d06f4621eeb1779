/*
 * Declares the typed handle for the activity_order_return_add_express layout. It exposes the
 * layout's views, an included item_goods_return_order_list binding and a bindable click listener.
 * Concrete subclasses implement setListener to store the listener and schedule a rebind;
 * getListener returns whatever was last stored. Static factories inflate the layout or bind a view
 * that already exists. Each short overload passes the default component to its deprecated
 * counterpart.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityOrderReturnAddExpressBinding extends ViewDataBinding {
  public final ConstraintLayout clSuccess;

  public final EditText editExpressNo;

  public final ImageView imgScan;

  /**
   * This is the binding of an included layout rather than a plain view; its views are reached
   * through it.
   */
  public final ItemGoodsReturnOrderListBinding lvGroup;

  public final TextView tvConfirm;

  public final TextView tvExpressCompany;

  public final TextView tvExpressCompanyChoose;

  public final TextView tvSuccessConfirm;

  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityOrderReturnAddExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSuccess, EditText editExpressNo, ImageView imgScan, ItemGoodsReturnOrderListBinding lvGroup, TextView tvConfirm, TextView tvExpressCompany, TextView tvExpressCompanyChoose, TextView tvSuccessConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSuccess = clSuccess;
    this.editExpressNo = editExpressNo;
    this.imgScan = imgScan;
    this.lvGroup = lvGroup;
    this.tvConfirm = tvConfirm;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressCompanyChoose = tvExpressCompanyChoose;
    this.tvSuccessConfirm = tvSuccessConfirm;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind, so the views
   * pick it up in the next binding pass rather than at once.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the field as last set; it is null until a listener has been set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityOrderReturnAddExpressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnAddExpressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityOrderReturnAddExpressBinding>inflateInternal(inflater, R.layout.activity_order_return_add_express, root, attachToRoot, component);
  }

  public static ActivityOrderReturnAddExpressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnAddExpressBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the layout is inflated detached, and the layout parameters on its root
    // element are not applied.
    return ViewDataBinding.<ActivityOrderReturnAddExpressBinding>inflateInternal(inflater, R.layout.activity_order_return_add_express, null, false, component);
  }

  public static ActivityOrderReturnAddExpressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReturnAddExpressBinding bind(View view, Object component) {
    // The cast assumes the view is the root of an inflated activity_order_return_add_express
    // layout.
    return (ActivityOrderReturnAddExpressBinding)bind(component, view, R.layout.activity_order_return_add_express);
  }
}
