/*
 * Holds typed references to the views of activity_bind_phone_num, plus a bindable click listener.
 * Instances come from inflating that layout or from attaching to an inflated view. Overloads
 * without a component fetch DataBindingUtil's default component and delegate to the ones that pass
 * R.layout.activity_bind_phone_num to ViewDataBinding. setListener is abstract; getListener
 * returns whatever a subclass last stored in mListener.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityBindPhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvOtherWay;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The field named view is a plain View, so code using it gets only View methods.
   */
  protected ActivityBindPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTitle, ImageView im, ImageView imBack, TextView tvEditOrSure,
      TextView tvOtherWay, TextView tvSure, TextView tvTips1, TextView tvTips2, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.im = im;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvOtherWay = tvOtherWay;
    this.tvSure = tvSure;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Implementations must write mListener so getListener stays in step.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only using root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent; the caller attaches binding.getRoot().
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, null, false, component);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding bind(@NonNull View view) {
    // The view should be the root of an activity_bind_phone_num tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneNumBinding)bind(component, view, R.layout.activity_bind_phone_num);
  }
}
