/*
 * Holds the views of layout_verify_phone_num, a ConstraintLayout, the edPhone input, the imBack
 * image and three text views, together with a bindable click listener. The static inflate and bind
 * methods all resolve to the library call with this layout's resource id. Those without a
 * component pass DataBindingUtil's default one. setListener is abstract, so the implementing class
 * decides which views receive the listener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class LayoutVerifyPhoneNumBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final EditText edPhone;

  public final ImageView imBack;

  public final TextView tvErrorTips;

  public final TextView tvSure;

  public final TextView tvTips1;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores each reference as given. The subclass must pass the views in this parameter order.
   */
  protected LayoutVerifyPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, EditText edPhone, ImageView imBack, TextView tvErrorTips, TextView tvSure, TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.edPhone = edPhone;
    this.imBack = imBack;
    this.tvErrorTips = tvErrorTips;
    this.tvSure = tvSure;
    this.tvTips1 = tvTips1;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutVerifyPhoneNumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyPhoneNumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the view to root. With false, root only supplies layout params.
    return ViewDataBinding.<LayoutVerifyPhoneNumBinding>inflateInternal(inflater, R.layout.layout_verify_phone_num, root, attachToRoot, component);
  }

  public static LayoutVerifyPhoneNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyPhoneNumBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and no attach, so the view is returned detached.
    return ViewDataBinding.<LayoutVerifyPhoneNumBinding>inflateInternal(inflater, R.layout.layout_verify_phone_num, null, false, component);
  }

  public static LayoutVerifyPhoneNumBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyPhoneNumBinding bind(View view, Object component) {
    // Only the root view of layout_verify_phone_num binds successfully, because the result is cast
    // to this type.
    return (LayoutVerifyPhoneNumBinding)bind(component, view, R.layout.layout_verify_phone_num);
  }
}
