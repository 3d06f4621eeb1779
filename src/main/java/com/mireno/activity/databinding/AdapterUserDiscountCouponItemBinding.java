/*
 * Declares the seven typed views of adapter_user_discount_coupon_item and the factories that
 * inflate or bind that layout. Calls without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads, which alone name the layout id. The concrete subclass
 * supplies the views from its mapped bindings array in constructor order.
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

public abstract class AdapterUserDiscountCouponItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped array.
   */
  public final ConstraintLayout containerBg;

  public final ImageView imUserStatus;

  public final TextView tvBrandsFlag;

  public final TextView tvBrandsName;

  public final TextView tvPrice;

  public final TextView tvTakeLimit;

  public final TextView tvTime;

  /**
   * The view parameters must come in the order of the subclass's casts of slots 1 to 7.
   */
  protected AdapterUserDiscountCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerBg, ImageView imUserStatus, TextView tvBrandsFlag, TextView tvBrandsName, TextView tvPrice, TextView tvTakeLimit, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBg = containerBg;
    this.imUserStatus = imUserStatus;
    this.tvBrandsFlag = tvBrandsFlag;
    this.tvBrandsName = tvBrandsName;
    this.tvPrice = tvPrice;
    this.tvTakeLimit = tvTakeLimit;
    this.tvTime = tvTime;
  }

  /**
   * attachToRoot true adds the new view to root; false only uses root for layout parameters.
   */
  public static AdapterUserDiscountCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed unchanged to inflateInternal together with the layout id.
   */
  @Deprecated
  public static AdapterUserDiscountCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterUserDiscountCouponItemBinding>inflateInternal(inflater, R.layout.adapter_user_discount_coupon_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is returned detached.
   */
  public static AdapterUserDiscountCouponItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserDiscountCouponItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterUserDiscountCouponItemBinding>inflateInternal(inflater, R.layout.adapter_user_discount_coupon_item, null, false, component);
  }

  /**
   * view must already be the root of adapter_user_discount_coupon_item.
   */
  public static AdapterUserDiscountCouponItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast down to this type.
   */
  @Deprecated
  public static AdapterUserDiscountCouponItemBinding bind(View view, Object component) {
    return (AdapterUserDiscountCouponItemBinding)bind(component, view, R.layout.adapter_user_discount_coupon_item);
  }
}
