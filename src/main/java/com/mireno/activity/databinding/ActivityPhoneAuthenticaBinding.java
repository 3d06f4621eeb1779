/*
 * Gives typed access to the phone-authentication layout: it exposes a title container, a code edit
 * field, a back image, a confirm text, a tip text and a VerifyCodeView, plus a click-listener
 * variable. The static inflate and bind methods create instances either from the layout resource
 * or from an existing root, and they delegate to ViewDataBinding helpers that return the concrete
 * subclass. Only the subclass applies the listener to views, so it must be set through
 * setListener.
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
import com.mireno.activity.view.VerifyCodeView;

public abstract class ActivityPhoneAuthenticaBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final EditText edCode;

  public final ImageView imBack;

  public final TextView tvSure;

  public final TextView tvTips2;

  /**
   * This field is typed as the app's own VerifyCodeView, so its specific methods can be called
   * without a cast.
   */
  public final VerifyCodeView verifyCodeView;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Called by the subclass with views already found in the tree. The fields are final, so the
   * references stay fixed.
   */
  protected ActivityPhoneAuthenticaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, EditText edCode, ImageView imBack, TextView tvSure, TextView tvTips2, VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.edCode = edCode;
    this.imBack = imBack;
    this.tvSure = tvSure;
    this.tvTips2 = tvTips2;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * Implementations schedule a rebind so the new listener reaches the views; setting the field
   * alone does not.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityPhoneAuthenticaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneAuthenticaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, root receives the layout, while the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<ActivityPhoneAuthenticaBinding>inflateInternal(inflater, R.layout.activity_phone_authentica, root, attachToRoot, component);
  }

  public static ActivityPhoneAuthenticaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneAuthenticaBinding inflate(LayoutInflater inflater, Object component) {
    // The layout is inflated without a parent, so its root has no resolved layout parameters until
    // the caller attaches it.
    return ViewDataBinding.<ActivityPhoneAuthenticaBinding>inflateInternal(inflater, R.layout.activity_phone_authentica, null, false, component);
  }

  public static ActivityPhoneAuthenticaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneAuthenticaBinding bind(View view, Object component) {
    // The view passed in must be this layout's root, and the result is cast to this type.
    return (ActivityPhoneAuthenticaBinding)bind(component, view, R.layout.activity_phone_authentica);
  }
}
