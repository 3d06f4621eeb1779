/*
 * Exposes typed references to the eight child views of activity_bind_card_finish and creates
 * instances by inflating that layout or by binding to an existing view. It declares no bindable
 * variables, so callers wire behaviour through the public view fields. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the ones that pass
 * R.layout.activity_bind_card_finish to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityBindCardFinishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvFinishedFlag;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view in a final field. The component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityBindCardFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerTitle, ImageView im, ImageView imBack,
      TextView tvEditOrSure, TextView tvFinishedFlag, TextView tvSure, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.im = im;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvFinishedFlag = tvFinishedFlag;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBindCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCardFinishBinding>inflateInternal(inflater, R.layout.activity_bind_card_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCardFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityBindCardFinishBinding>inflateInternal(inflater, R.layout.activity_bind_card_finish, null, false, component);
  }

  @NonNull
  public static ActivityBindCardFinishBinding bind(@NonNull View view) {
    // The view should be the root of an activity_bind_card_finish tree; the cast below relies on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCardFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindCardFinishBinding)bind(component, view, R.layout.activity_bind_card_finish);
  }
}
