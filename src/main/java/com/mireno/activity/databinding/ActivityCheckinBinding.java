/*
 * Holds typed references to the views of activity_checkin, including a NoScrollGridView named
 * gridCalendar, plus a bindable click listener. Instances come from inflating that layout or from
 * attaching to an inflated view. Overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to overloads that pass R.layout.activity_checkin to
 * ViewDataBinding. setListener is abstract, so the concrete subclass decides how the listener
 * reaches the views; getListener returns the stored field.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.mireno.activity.R;
import com.mireno.activity.view.NoScrollGridView;

public abstract class ActivityCheckinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final FrameLayout flCheckinCentercircle;

  /**
   * Despite the fl prefix, flCheckinContainer is a RelativeLayout, unlike flCheckinCentercircle,
   * which is a FrameLayout.
   */
  @NonNull
  public final RelativeLayout flCheckinContainer;

  @NonNull
  public final NoScrollGridView gridCalendar;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout llCheckinCurintegral;

  @NonNull
  public final LinearLayout llIntegralshop;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvGoSignin;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvTipsStr1;

  @NonNull
  public final TextView tvTipsStr2;

  @NonNull
  public final TextView tvTipsStr3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearMonth;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments are stored in declaration order. A subclass must pass each view already cast to the
   * listed type.
   */
  protected ActivityCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTitle, FrameLayout flCheckinCentercircle,
      RelativeLayout flCheckinContainer, NoScrollGridView gridCalendar, ImageView imBack,
      LinearLayout llCheckinCurintegral, LinearLayout llIntegralshop, TextView tvEditOrSure,
      TextView tvGoSignin, TextView tvMyIntegral, TextView tvTipsStr1, TextView tvTipsStr2,
      TextView tvTipsStr3, TextView tvTitle, TextView tvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.flCheckinCentercircle = flCheckinCentercircle;
    this.flCheckinContainer = flCheckinContainer;
    this.gridCalendar = gridCalendar;
    this.imBack = imBack;
    this.llCheckinCurintegral = llCheckinCurintegral;
    this.llIntegralshop = llIntegralshop;
    this.tvEditOrSure = tvEditOrSure;
    this.tvGoSignin = tvGoSignin;
    this.tvMyIntegral = tvMyIntegral;
    this.tvTipsStr1 = tvTipsStr1;
    this.tvTipsStr2 = tvTipsStr2;
    this.tvTipsStr3 = tvTipsStr3;
    this.tvTitle = tvTitle;
    this.tvYearMonth = tvYearMonth;
  }

  /**
   * Implementations must set mListener so getListener returns the current value.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckinBinding>inflateInternal(inflater, R.layout.activity_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a tree with no parent. The caller must attach binding.getRoot(), for example through
    // setContentView.
    return ViewDataBinding.<ActivityCheckinBinding>inflateInternal(inflater, R.layout.activity_checkin, null, false, component);
  }

  @NonNull
  public static ActivityCheckinBinding bind(@NonNull View view) {
    // The view should be the root of an activity_checkin tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_checkin mapping to this binding type.
    return (ActivityCheckinBinding)bind(component, view, R.layout.activity_checkin);
  }
}
