/*
 * Typed binding handle for the about screen layout, holding one final reference per identified
 * view and one bindable click listener. The static inflate and bind methods route through the
 * data-binding runtime with this layout's resource id, and a concrete subclass supplies
 * setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

/**
 * Abstract, so instances come from inflate or bind, which return the implementation registered for
 * this layout.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerWeiBo;

  /**
   * A Guideline is an invisible ConstraintLayout helper used as a positioning anchor, not a
   * visible view.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imBangPayRight;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBangPayFlag;

  @NonNull
  public final TextView tvCopyright1;

  @NonNull
  public final TextView tvCopyright2;

  @NonNull
  public final TextView tvOpenBangPay;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Bindable click listener, exposed through getListener and assigned through the abstract
   * setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views arrive already located and cast; each argument is positional, so the order must match
   * the subclass's super call.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerWeiBo, Guideline guideLine1, ImageView im, ImageView imBangPayRight,
      ImageView imBg, TitleView titleView, TextView tvBangPayFlag, TextView tvCopyright1,
      TextView tvCopyright2, TextView tvOpenBangPay, TextView tvTips, TextView tvVersion, View view,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerWeiBo = containerWeiBo;
    this.guideLine1 = guideLine1;
    this.im = im;
    this.imBangPayRight = imBangPayRight;
    this.imBg = imBg;
    this.titleView = titleView;
    this.tvBangPayFlag = tvBangPayFlag;
    this.tvCopyright1 = tvCopyright1;
    this.tvCopyright2 = tvCopyright2;
    this.tvOpenBangPay = tvOpenBangPay;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Left to the subclass, which decides how the listener is stored and applied to views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_about and creates its binding; with attachToRoot
   * false, root only supplies layout parameters.
   */
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
