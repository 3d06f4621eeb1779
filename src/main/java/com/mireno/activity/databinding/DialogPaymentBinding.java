/*
 * Abstract handle over the payment dialog layout. It holds two text views and a bindable click
 * listener that implementing classes attach through setListener. All inflate and bind helpers
 * resolve to dialog_payment. The overloads without a component pass the default binding component
 * on to the deprecated ones, which call inflateInternal or the base bind and cast to this type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogPaymentBinding extends ViewDataBinding {
  public final TextView ali;

  public final TextView weChat;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ali, TextView weChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ali = ali;
    this.weChat = weChat;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static DialogPaymentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, root, attachToRoot, component);
  }

  public static DialogPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false return an unattached tree.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, null, false, component);
  }

  public static DialogPaymentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentBinding bind(View view, Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (DialogPaymentBinding)bind(component, view, R.layout.dialog_payment);
  }
}
