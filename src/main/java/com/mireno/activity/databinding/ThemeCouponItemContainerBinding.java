/*
 * Wraps the theme_coupon_item_container layout, whose only named child is the LinearLayout exposed
 * as layout. It also supplies the standard inflate and bind entry points. Overloads lacking a
 * component argument pass DataBindingUtil.getDefaultComponent and delegate to the deprecated ones,
 * which reach ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ThemeCouponItemContainerBinding extends ViewDataBinding {
  /**
   * This is the inner LinearLayout, not the root; the root is also a LinearLayout but is reachable
   * only through getRoot.
   */
  public final LinearLayout layout;

  protected ThemeCouponItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public static ThemeCouponItemContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true, the inflated view is added to root at once.
    return ViewDataBinding.<ThemeCouponItemContainerBinding>inflateInternal(inflater, R.layout.theme_coupon_item_container, root, attachToRoot, component);
  }

  public static ThemeCouponItemContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemContainerBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach false returns an unparented view.
    return ViewDataBinding.<ThemeCouponItemContainerBinding>inflateInternal(inflater, R.layout.theme_coupon_item_container, null, false, component);
  }

  public static ThemeCouponItemContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeCouponItemContainerBinding bind(View view, Object component) {
    return (ThemeCouponItemContainerBinding)bind(component, view, R.layout.theme_coupon_item_container);
  }
}
