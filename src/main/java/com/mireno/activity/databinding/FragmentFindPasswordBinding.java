/*
 * Holds typed references to the four views of fragment_find_password, including a VerifyCodeView,
 * plus a bindable click listener, and offers static factories that inflate this layout or bind an
 * inflated view. Each factory passes R.layout.fragment_find_password to ViewDataBinding, and a
 * concrete subclass implements setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.VerifyCodeView;

public abstract class FragmentFindPasswordBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only generic View calls are available without a cast.
   */
  public final View commit;

  public final EditText inputPhone;

  public final EditText inputVerifyCode;

  public final VerifyCodeView verifyCodeView;

  /**
   * Backing field for the listener, written by setListener and read when bindings execute.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View commit, EditText inputPhone, EditText inputVerifyCode, VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.inputPhone = inputPhone;
    this.inputVerifyCode = inputVerifyCode;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * The subclass must store the listener and queue a rebind.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Null until setListener has been called.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static FragmentFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_find_password under root; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<FragmentFindPasswordBinding>inflateInternal(inflater, R.layout.fragment_find_password, root, attachToRoot, component);
  }

  public static FragmentFindPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPasswordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentFindPasswordBinding>inflateInternal(inflater, R.layout.fragment_find_password, null, false, component);
  }

  public static FragmentFindPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPasswordBinding bind(View view, Object component) {
    // Assumes view came from fragment_find_password.
    return (FragmentFindPasswordBinding)bind(component, view, R.layout.fragment_find_password);
  }
}
