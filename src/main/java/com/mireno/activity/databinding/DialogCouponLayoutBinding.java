/*
 * Declares the typed binding for dialog_coupon_layout: a button, a discount text, a TabLayout and
 * a ViewPager, plus a bindable click listener. The inflate and bind overloads pass
 * R.layout.dialog_coupon_layout to ViewDataBinding so that the matching implementation is
 * constructed. The non-deprecated forms supply the default binding component. A subclass
 * implements setListener, storing the listener and attaching it to the button during its bind
 * pass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;

public abstract class DialogCouponLayoutBinding extends ViewDataBinding {
  public final Button button;

  public final TextView discount;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Written only by setListener. getListener returns whatever was last set, and null until then.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives the four views already resolved and keeps them as final fields for direct access by
   * callers.
   */
  protected DialogCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView discount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.discount = discount;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  public static DialogCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCouponLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until the caller adds it.
   */
  public static DialogCouponLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogCouponLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_layout, null, false, component);
  }

  /**
   * The view must come from dialog_coupon_layout, because the layout id decides which binding
   * class wraps it.
   */
  public static DialogCouponLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponLayoutBinding bind(View view, Object component) {
    return (DialogCouponLayoutBinding)bind(component, view, R.layout.dialog_coupon_layout);
  }
}
