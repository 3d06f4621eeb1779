/*
 * Declares the typed binding for dialog_detail_address_item, which exposes a check image and three
 * text views as final fields. It has no bindable variables, so callers fill the views directly
 * after obtaining an instance through inflate or bind. Every overload passes
 * R.layout.dialog_detail_address_item to ViewDataBinding, which builds the implementation that
 * matches that layout.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogDetailAddressItemBinding extends ViewDataBinding {
  public final ImageView imCheck;

  public final TextView tvAddress;

  public final TextView tvAddressDetail;

  public final TextView tvDefault;

  /**
   * The four views come in already resolved by the subclass, which reads them from its bindings
   * array.
   */
  protected DialogDetailAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imCheck, TextView tvAddress, TextView tvAddressDetail, TextView tvDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imCheck = imCheck;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDefault = tvDefault;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the new view is added to root.
   */
  public static DialogDetailAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailAddressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component argument is passed through unchanged for ViewDataBinding to use when creating
    // the binding.
    return ViewDataBinding.<DialogDetailAddressItemBinding>inflateInternal(inflater, R.layout.dialog_detail_address_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which suits callers that attach the view
   * themselves.
   */
  public static DialogDetailAddressItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailAddressItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogDetailAddressItemBinding>inflateInternal(inflater, R.layout.dialog_detail_address_item, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static DialogDetailAddressItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailAddressItemBinding bind(View view, Object component) {
    return (DialogDetailAddressItemBinding)bind(component, view, R.layout.dialog_detail_address_item);
  }
}
