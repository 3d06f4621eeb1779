/*
 * Holds typed references to the eleven views of the shopping coupon item layout and has no
 * bindable variables. Callers read and write those views directly. The inflate overloads pass
 * DataBindingUtil's default component through to ViewDataBinding.inflateInternal with the
 * shopping_coupon_item_layout id. bind attaches to an already inflated view.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

/**
 * All fields are final, so the instance keeps the views it was built with.
 */
public abstract class ShoppingCouponItemLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final LinearLayout contentLayout;

  public final TextView expirationDate;

  public final ConstraintLayout layout;

  public final TextView name;

  public final TextView price;

  public final ConstraintLayout priceLayout;

  public final TextView reason;

  public final ConstraintLayout reasonLayout;

  public final ImageView status;

  public final TextView tips;

  /**
   * The parameter order must match the subclass, which casts slots 1 to 11 of its mapped array
   * into exactly these positions.
   */
  protected ShoppingCouponItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, LinearLayout contentLayout, TextView expirationDate, ConstraintLayout layout, TextView name, TextView price, ConstraintLayout priceLayout, TextView reason, ConstraintLayout reasonLayout, ImageView status, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentLayout = contentLayout;
    this.expirationDate = expirationDate;
    this.layout = layout;
    this.name = name;
    this.price = price;
    this.priceLayout = priceLayout;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
    this.status = status;
    this.tips = tips;
  }

  /**
   * With attachToRoot false, root provides layout parameters but the view is not added.
   */
  public static ShoppingCouponItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingCouponItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingCouponItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_coupon_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and without attaching.
   */
  public static ShoppingCouponItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingCouponItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingCouponItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_coupon_item_layout, null, false, component);
  }

  /**
   * Wraps a view that was inflated from shopping_coupon_item_layout.
   */
  public static ShoppingCouponItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingCouponItemLayoutBinding bind(View view, Object component) {
    return (ShoppingCouponItemLayoutBinding)bind(component, view, R.layout.shopping_coupon_item_layout);
  }
}
