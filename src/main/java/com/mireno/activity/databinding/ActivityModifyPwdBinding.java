/*
 * Holds references to the views of the activity_modify_pwd layout: two password EditTexts, the
 * title bar views, a confirm TextView and three plain Views. It keeps one bindable click listener.
 * The static inflate and bind methods reach ViewDataBinding with R.layout.activity_modify_pwd, and
 * the concrete subclass supplies setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edPwdAgain;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bindable variable; it stays null until setListener runs.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Assigns each view to the field of the same name. The subclass must pass views in this
   * parameter order, or fields receive the wrong views.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTitle, EditText edPwd, EditText edPwdAgain, ImageView imBack,
      TextView tvEditOrSure, TextView tvSure, TextView tvTitle, View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.edPwd = edPwd;
    this.edPwdAgain = edPwdAgain;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setListener(@Nullable OnClickListener listener);

  /**
   * Returns the most recently set listener, or null.
   */
  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding, with component passed through to any binding
    // adapters.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and the layout params of its root
    // element are not applied to a parent.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_modify_pwd; the cast relies on the binding for that
    // layout id being this type.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
