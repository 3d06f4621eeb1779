/*
 * Gives typed access to the eleven views of the fragment_bind layout, plus one bindable click
 * listener. The views are two edit texts, a verify-code view, a confirm button, a status image,
 * four text views, a plain View and a constraint Group. The concrete subclass passes the views in
 * through the protected constructor and implements setListener, which stores the listener for
 * getListener and the next rebind. All inflate and bind overloads reach ViewDataBinding with the
 * fragment_bind layout id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.VerifyCodeView;

public abstract class FragmentBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView bindLogin;

  @NonNull
  public final AppCompatEditText bottomEdit;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final View deliver;

  @NonNull
  public final TextView forgetPassword;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView status;

  @NonNull
  public final AppCompatEditText topEdit;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Set through the subclass's setListener; read by getListener and by the rebind pass.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Stores each view in the order received; several parameters share a type, so passing them in
   * the wrong order would still compile.
   */
  protected FragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView bindLogin, AppCompatEditText bottomEdit,
      AppCompatButton confirm, View deliver, TextView forgetPassword, Group group, TextView hint,
      ImageView status, AppCompatEditText topEdit, VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.bindLogin = bindLogin;
    this.bottomEdit = bottomEdit;
    this.confirm = confirm;
    this.deliver = deliver;
    this.forgetPassword = forgetPassword;
    this.group = group;
    this.hint = hint;
    this.status = status;
    this.topEdit = topEdit;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * One listener serves every clickable view the subclass wires, so it has to tell them apart by
   * the View it receives.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the view joins it only if attachToRoot is true.
    return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, null, false, component);
  }

  public static FragmentBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_bind.
    return (FragmentBindBinding)bind(component, view, R.layout.fragment_bind);
  }
}
