/*
 * Holds typed references to the views of the activity_discount_coupon layout, plus a bindable
 * click listener. The static factories either inflate that layout or attach to a view that is
 * already inflated. Overloads without a component fill in DataBindingUtil's default component and
 * pass it to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor sets each view field
 * once. The concrete subclass implements setListener and chooses which views receive mListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final RelativeLayout linTab1;

  @NonNull
  public final RelativeLayout linTab2;

  @NonNull
  public final RelativeLayout linTab3;

  @NonNull
  public final LinearLayout linTopTab;

  @NonNull
  public final SmartRefreshLayout pulltorefreshlayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final LinearLayout tvNodata;

  @NonNull
  public final TextView tvRedPackageNum;

  @NonNull
  public final TextView tvRedPackageTips;

  @NonNull
  public final TextView tvTabFlag1;

  @NonNull
  public final TextView tvTabFlag2;

  @NonNull
  public final TextView tvTabFlag3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives each view already located by the subclass, in the same order as the fields. Swapping
   * two arguments of the same type, such as the three RelativeLayout tabs, would compile but would
   * wire the wrong view. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityDiscountCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTitle, ImageView imBack, RelativeLayout linTab1,
      RelativeLayout linTab2, RelativeLayout linTab3, LinearLayout linTopTab,
      SmartRefreshLayout pulltorefreshlayout, RecyclerView recyclerview, TextView tvEditOrSure,
      LinearLayout tvNodata, TextView tvRedPackageNum, TextView tvRedPackageTips,
      TextView tvTabFlag1, TextView tvTabFlag2, TextView tvTabFlag3, TextView tvTitle,
      View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab3 = linTab3;
    this.linTopTab = linTopTab;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.recyclerview = recyclerview;
    this.tvEditOrSure = tvEditOrSure;
    this.tvNodata = tvNodata;
    this.tvRedPackageNum = tvRedPackageNum;
    this.tvRedPackageTips = tvRedPackageTips;
    this.tvTabFlag1 = tvTabFlag1;
    this.tvTabFlag2 = tvTabFlag2;
    this.tvTabFlag3 = tvTabFlag3;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Abstract so that the subclass can mark the listener dirty and schedule a rebind. Writing
   * mListener directly would change no view.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id appears only in
    // these two calls and in bind.
    return ViewDataBinding.<ActivityDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_discount_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view starts detached and the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_discount_coupon, null, false, component);
  }

  @NonNull
  public static ActivityDiscountCouponBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere, for example by setContentView. The view
    // must be the root of activity_discount_coupon.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the library can check and map the view against this layout
    // before the cast.
    return (ActivityDiscountCouponBinding)bind(component, view, R.layout.activity_discount_coupon);
  }
}
