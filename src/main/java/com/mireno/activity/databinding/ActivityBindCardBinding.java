/*
 * Holds typed references to the views of the activity_bind_card layout, plus a bindable click
 * listener. Instances come from inflating that layout or from attaching to a view tree that is
 * already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one, which calls
 * ViewDataBinding with R.layout.activity_bind_card. setListener is abstract, so the concrete
 * subclass decides how the listener reaches the views; getListener only reads the stored field.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityBindCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCard;

  @NonNull
  public final ConstraintLayout containerLogo;

  @NonNull
  public final ConstraintLayout containerPwd;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imAllLogo;

  @NonNull
  public final ImageView tmBack;

  @NonNull
  public final TextView tvCardFlag;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvPwdFlag;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView view1;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Every view argument is kept in a final field. _localFieldCount passes up to ViewDataBinding
   * unchanged.
   */
  protected ActivityBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCard, ConstraintLayout containerLogo,
      ConstraintLayout containerPwd, ConstraintLayout containerTitle, EditText etCardNum,
      EditText etPwd, ImageView imAllLogo, ImageView tmBack, TextView tvCardFlag,
      TextView tvContentTips, TextView tvEditOrSure, TextView tvPwdFlag, TextView tvSure,
      TextView tvTitle, ImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.containerLogo = containerLogo;
    this.containerPwd = containerPwd;
    this.containerTitle = containerTitle;
    this.etCardNum = etCardNum;
    this.etPwd = etPwd;
    this.imAllLogo = imAllLogo;
    this.tmBack = tmBack;
    this.tvCardFlag = tvCardFlag;
    this.tvContentTips = tvContentTips;
    this.tvEditOrSure = tvEditOrSure;
    this.tvPwdFlag = tvPwdFlag;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  /**
   * Implementations must store the listener in mListener, or getListener will return a stale
   * value.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree has no parent. The caller must
    // attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, null, false, component);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_bind_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_bind_card selecting this binding type.
    return (ActivityBindCardBinding)bind(component, view, R.layout.activity_bind_card);
  }
}
