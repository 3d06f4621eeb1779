/*
 * Holds references to the views of the activity_modify_phone_num layout: two EditText fields, a
 * VerifyCodeView, and title and action TextViews. It keeps one bindable click listener. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding for that layout
 * id, and a concrete subclass implements setListener and decides which views receive the listener.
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
import com.mireno.activity.view.VerifyCodeView;

public abstract class ActivityModifyPhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The single bindable variable. getListener returns it, and it is null until setListener is
   * called.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Stores each view in the field of the same name. The subclass passes its cast slots in this
   * exact order, so the two must change together.
   */
  protected ActivityModifyPhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerTitle, EditText edCode, EditText edPhone,
      ImageView imBack, TextView tvEditOrSure, TextView tvGetCode, TextView tvSure, TextView tvTitle,
      VerifyCodeView verifyCodeView, View view, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.imBack = imBack;
    this.tvEditOrSure = tvEditOrSure;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.verifyCodeView = verifyCodeView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setListener(@Nullable OnClickListener listener);

  /**
   * Returns the last listener stored, or null.
   */
  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_modify_phone_num and builds its binding, passing component
    // through for binding adapters.
    return ViewDataBinding.<ActivityModifyPhoneNumBinding>inflateInternal(inflater, R.layout.activity_modify_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the result stands alone and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityModifyPhoneNumBinding>inflateInternal(inflater, R.layout.activity_modify_phone_num, null, false, component);
  }

  public static ActivityModifyPhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_modify_phone_num; the cast assumes the binding built
    // for that layout id is this type.
    return (ActivityModifyPhoneNumBinding)bind(component, view, R.layout.activity_modify_phone_num);
  }
}
