/*
 * Binds the activity_settings_pwd layout, holding eight typed views, including a PwsCode input,
 * and a click listener for its subclass to apply. The static inflate overloads forward to
 * ViewDataBinding.inflateInternal, and the bind overloads forward to ViewDataBinding.bind, both
 * with R.layout.activity_settings_pwd. The shorter variants fill in
 * DataBindingUtil.getDefaultComponent(). The listener is read through getListener and changed only
 * through the abstract setListener.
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
import com.mireno.activity.view.PwsCode;

public abstract class ActivitySettingsPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final ImageView imBack;

  /**
   * Typed as the app's PwsCode view; the subclass casts its slot to this class, so the layout must
   * place a PwsCode at this id.
   */
  @NonNull
  public final PwsCode pcPwd;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Current click listener; it stays null until setListener is called.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Stores the views handed over by the subclass; nothing is looked up here.
   */
  protected ActivitySettingsPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout containerTitle, ImageView imBack,
      PwsCode pcPwd, TextView tvEditOrSure, TextView tvTips, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.pcPwd = pcPwd;
    this.tvEditOrSure = tvEditOrSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public abstract void setListener(@Nullable OnClickListener Listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySettingsPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here, so all of them inflate the same layout
    // resource.
    return ViewDataBinding.<ActivitySettingsPwdBinding>inflateInternal(inflater, R.layout.activity_settings_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view without parent-derived layout parameters.
    return ViewDataBinding.<ActivitySettingsPwdBinding>inflateInternal(inflater, R.layout.activity_settings_pwd, null, false, component);
  }

  public static ActivitySettingsPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_settings_pwd.
    return (ActivitySettingsPwdBinding)bind(component, view, R.layout.activity_settings_pwd);
  }
}
