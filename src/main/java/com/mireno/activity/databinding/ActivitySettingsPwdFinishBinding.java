/*
 * Binds the activity_settings_pwd_finish layout, exposing nine typed views and one click listener.
 * Every static inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_settings_pwd_finish. DataBindingUtil's default
 * component is filled in when the caller omits one. The listener is only read here; storing it and
 * applying it to views is left to the abstract setListener, so every instance is a concrete
 * subclass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public abstract class ActivitySettingsPwdFinishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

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
  protected OnClickListener mListener;

  /**
   * Views arrive already resolved; the constructor only stores them, and the final fields never
   * change afterward.
   */
  protected ActivitySettingsPwdFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerTitle, ImageView im, ImageView imBack,
      TextView tvEditOrSure, TextView tvSure, TextView tvTips1, TextView tvTips2, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.im = im;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvSure = tvSure;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The implementation must both store the listener and schedule the views to be rebound with it.
   */
  public abstract void setListener(@Nullable OnClickListener Listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySettingsPwdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsPwdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySettingsPwdFinishBinding>inflateInternal(inflater, R.layout.activity_settings_pwd_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsPwdFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsPwdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySettingsPwdFinishBinding>inflateInternal(inflater, R.layout.activity_settings_pwd_finish, null, false, component);
  }

  public static ActivitySettingsPwdFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsPwdFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast assumes the view came
    // from activity_settings_pwd_finish.
    return (ActivitySettingsPwdFinishBinding)bind(component, view, R.layout.activity_settings_pwd_finish);
  }
}
