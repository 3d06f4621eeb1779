/*
 * Gives typed access to the pay-success layout: it exposes the amount text, the pay-style text and
 * a button, plus one click-listener variable. The static inflate and bind methods create an
 * instance, either by inflating the layout or by wrapping an existing root, and both routes end in
 * ViewDataBinding helpers that return the concrete subclass. Only the subclass moves the listener
 * onto views, so callers must use setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  public final TextView amount;

  public final Button button;

  public final TextView payStyle;

  /**
   * This is an observable variable, announced through notifyPropertyChanged. It is kept here so
   * getListener works on the abstract type.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views the subclass has already found in the inflated tree. The fields are final, so
   * these references never change afterwards.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, Button button, TextView payStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.button = button;
    this.payStyle = payStyle;
  }

  /**
   * The implementation both stores the value and schedules a rebind; writing mListener directly
   * would leave the button unchanged.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout joins root, but the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent to resolve layout parameters against. The caller has to
    // attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(View view, Object component) {
    // Expects the root view of this layout and casts the result to this type.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
