/*
 * Declares the three text-view fields and the bindable click-listener property for
 * dialog_cart_function_layout, leaving the listener setter to a subclass. The short inflate and
 * bind overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those inflate that layout, or bind a view already built from it, through
 * ViewDataBinding.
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

public abstract class DialogCartFunctionLayoutBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView deleteItem;

  public final TextView moveFavorite;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogCartFunctionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView deleteItem, TextView moveFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteItem = deleteItem;
    this.moveFavorite = moveFavorite;
  }

  /**
   * Implementations store the listener and schedule a pass that attaches it to the item views.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns null until a listener has been set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static DialogCartFunctionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartFunctionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and wraps it in the binding built by the given
    // component.
    return ViewDataBinding.<DialogCartFunctionLayoutBinding>inflateInternal(inflater, R.layout.dialog_cart_function_layout, root, attachToRoot, component);
  }

  public static DialogCartFunctionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartFunctionLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogCartFunctionLayoutBinding>inflateInternal(inflater, R.layout.dialog_cart_function_layout, null, false, component);
  }

  public static DialogCartFunctionLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartFunctionLayoutBinding bind(View view, Object component) {
    return (DialogCartFunctionLayoutBinding)bind(component, view, R.layout.dialog_cart_function_layout);
  }
}
