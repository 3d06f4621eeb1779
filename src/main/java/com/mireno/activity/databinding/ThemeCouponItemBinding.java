/*
 * Holds typed references to the nine views of the theme_coupon_item layout, two ConstraintLayouts
 * and seven TextViews, and provides the static factories that produce them. rootView is the
 * layout's own root, filled from slot 0, so it is the same view getRoot returns rather than a
 * child. The inflate overloads differ only in whether a parent is supplied and whether the caller
 * passes a component. All of them land in inflateInternal with R.layout.theme_coupon_item, and
 * bind wraps an existing view the same way.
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

public abstract class ThemeCouponItemBinding extends ViewDataBinding {
  public final ConstraintLayout containerBg;

  /**
   * It differs from getRoot only in type: it is a ConstraintLayout reference to the same view.
   */
  public final ConstraintLayout rootView;

  public final TextView status;

  public final TextView tvBrandsFlag;

  public final TextView tvBrandsName;

  public final TextView tvPrice;

  public final TextView tvTakeLimit;

  public final TextView tvTime;

  public final TextView tvUsed;

  /**
   * Parameter order must match the casts in the subclass constructor: containerBg, rootView, then
   * the seven TextViews in alphabetical order.
   */
  protected ThemeCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerBg, ConstraintLayout rootView, TextView status, TextView tvBrandsFlag, TextView tvBrandsName, TextView tvPrice, TextView tvTakeLimit, TextView tvTime, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBg = containerBg;
    this.rootView = rootView;
    this.status = status;
    this.tvBrandsFlag = tvBrandsFlag;
    this.tvBrandsName = tvBrandsName;
    this.tvPrice = tvPrice;
    this.tvTakeLimit = tvTakeLimit;
    this.tvTime = tvTime;
    this.tvUsed = tvUsed;
  }

  public static ThemeCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root still supplies layout parameters while the view stays
    // unattached.
    return ViewDataBinding.<ThemeCouponItemBinding>inflateInternal(inflater, R.layout.theme_coupon_item, root, attachToRoot, component);
  }

  public static ThemeCouponItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ThemeCouponItemBinding>inflateInternal(inflater, R.layout.theme_coupon_item, null, false, component);
  }

  public static ThemeCouponItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemBinding bind(View view, Object component) {
    return (ThemeCouponItemBinding)bind(component, view, R.layout.theme_coupon_item);
  }
}
