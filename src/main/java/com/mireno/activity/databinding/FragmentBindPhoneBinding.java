/*
 * Exposes the fragment_bind_phone layout (a phone input, a verify-code input, a VerifyCodeView and
 * a commit button) plus a bindable click listener. Concrete subclasses implement setListener, and
 * getListener returns mListener. The static inflate and bind overloads all pass this layout id to
 * ViewDataBinding, which builds the concrete binding and returns it cast to this type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.VerifyCodeView;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final AppCompatEditText inputVerifyCode;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Returned by getListener; nothing in this class writes it, so its value depends on the
   * subclass's setListener.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * inputPhone and inputVerifyCode are both AppCompatEditText, so they must be passed in this
   * order; swapping them still compiles.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton commit, AppCompatEditText inputPhone, AppCompatEditText inputVerifyCode,
      VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_bind_phone.
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
