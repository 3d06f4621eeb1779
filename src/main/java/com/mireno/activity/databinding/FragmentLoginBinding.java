/*
 * Exposes the login layout's views (two EditTexts, a CheckBox, a Group, a VerifyCodeView, text and
 * image views, and several plain View targets) and holds one bindable click listener. The static
 * inflate and bind methods target R.layout.fragment_login, and the default-component overloads
 * forward to the deprecated ones. setListener is left to the subclass, which stores the listener
 * in mListener and applies it to the clickable views on the next rebind; getListener reads that
 * field back.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.VerifyCodeView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TextView agreement;

  /**
   * ali, forgetPassword, login, login2FindPassword, qq and weChat are typed as plain View, so only
   * View methods such as setOnClickListener are available without a cast.
   */
  public final View ali;

  public final EditText bottomEdit;

  public final CheckBox checkBox;

  public final View forgetPassword;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together.
   */
  public final Group group;

  public final View login;

  public final View login2FindPassword;

  public final TextView loginText;

  public final View qq;

  public final ImageView status;

  public final EditText topEdit;

  public final VerifyCodeView verifyCodeView;

  public final View weChat;

  /**
   * Bindable and written only through setListener in FragmentLoginBindingImpl, which also notifies
   * observers of BR.Listener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes the views in this exact order, matching the casts from its bindings array.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreement, View ali, EditText bottomEdit, CheckBox checkBox, View forgetPassword, Group group, View login, View login2FindPassword, TextView loginText, View qq, ImageView status, EditText topEdit, VerifyCodeView verifyCodeView, View weChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.ali = ali;
    this.bottomEdit = bottomEdit;
    this.checkBox = checkBox;
    this.forgetPassword = forgetPassword;
    this.group = group;
    this.login = login;
    this.login2FindPassword = login2FindPassword;
    this.loginText = loginText;
    this.qq = qq;
    this.status = status;
    this.topEdit = topEdit;
    this.verifyCodeView = verifyCodeView;
    this.weChat = weChat;
  }

  /**
   * The implementation must store the listener and request a rebind so the click targets pick it
   * up.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns the last listener passed to setListener, or null if none has been set.
    return mListener;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the view is unattached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(View view, Object component) {
    // Valid only when the view is the root of fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
