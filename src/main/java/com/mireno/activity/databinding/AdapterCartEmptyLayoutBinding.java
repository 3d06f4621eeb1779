/*
 * Declares the typed binding for the empty-cart adapter layout, exposing its button and a bindable
 * click listener whose setter the concrete subclass supplies. Instances come from the static
 * inflate or bind factories. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated ones, which give ViewDataBinding the
 * adapter_cart_empty_layout id so it can build the matching binding.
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

public abstract class AdapterCartEmptyLayoutBinding extends ViewDataBinding {
  public final TextView button;

  /**
   * Only the subclass's setListener writes this, and it also flags a rebind; getListener just
   * returns it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected AdapterCartEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static AdapterCartEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCartEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterCartEmptyLayoutBinding>inflateInternal(inflater, R.layout.adapter_cart_empty_layout, root, attachToRoot, component);
  }

  public static AdapterCartEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCartEmptyLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AdapterCartEmptyLayoutBinding>inflateInternal(inflater, R.layout.adapter_cart_empty_layout, null, false, component);
  }

  public static AdapterCartEmptyLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCartEmptyLayoutBinding bind(View view, Object component) {
    return (AdapterCartEmptyLayoutBinding)bind(component, view, R.layout.adapter_cart_empty_layout);
  }
}
