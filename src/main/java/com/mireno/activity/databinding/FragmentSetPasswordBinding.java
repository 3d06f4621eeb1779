/*
 * Declares the typed view holder for the fragment_set_password layout: six non-null view fields
 * filled in by the constructor, one bindable click listener, and static factories that either
 * inflate that layout or attach to an already inflated view. The factories without a component
 * argument pass DataBindingUtil's default component on to their deprecated overloads, which call
 * into ViewDataBinding. The concrete subclass supplies setListener and decides which views receive
 * the listener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatEditText confirmPassword;

  @NonNull
  public final AppCompatButton finish;

  @NonNull
  public final ImageView first;

  @NonNull
  public final AppCompatEditText inputPassword;

  @NonNull
  public final ImageView second;

  /**
   * Holds the listener last passed to setListener. It is protected and bindable so the subclass
   * can write it and observers can be told of changes under property id 1.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView back, AppCompatEditText confirmPassword, AppCompatButton finish,
      ImageView first, AppCompatEditText inputPassword, ImageView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmPassword = confirmPassword;
    this.finish = finish;
    this.first = first;
    this.inputPassword = inputPassword;
    this.second = second;
  }

  /**
   * Implementations store the listener and schedule a rebind rather than attaching it at once.
   * Null is accepted, and the views then get a null click listener on the next rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. Root also supplies layout params
    // for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id, which returns
    // the concrete binding built for that layout.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must add its
    // root view somewhere itself.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so view must be the root of an inflated
    // fragment_set_password tree for the cast to hold.
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
