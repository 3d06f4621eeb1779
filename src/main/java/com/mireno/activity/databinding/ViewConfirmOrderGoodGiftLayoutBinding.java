/*
 * Declares the count and name text views of the confirm-order gift row layout as final fields, set
 * once in the constructor, with no bindable variables. Each inflate overload ends in
 * inflateInternal with R.layout.view_confirm_order_good_gift_layout, the shorter forms using
 * DataBindingUtil's default component. bind wraps an already inflated tree the same way.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewConfirmOrderGoodGiftLayoutBinding extends ViewDataBinding {
  public final TextView count;

  public final TextView name;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 0 because nothing
   * here is observed.
   */
  protected ViewConfirmOrderGoodGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.name = name;
  }

  public static ViewConfirmOrderGoodGiftLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConfirmOrderGoodGiftLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewConfirmOrderGoodGiftLayoutBinding>inflateInternal(inflater, R.layout.view_confirm_order_good_gift_layout, root, attachToRoot, component);
  }

  public static ViewConfirmOrderGoodGiftLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConfirmOrderGoodGiftLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewConfirmOrderGoodGiftLayoutBinding>inflateInternal(inflater, R.layout.view_confirm_order_good_gift_layout, null, false, component);
  }

  public static ViewConfirmOrderGoodGiftLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConfirmOrderGoodGiftLayoutBinding bind(View view, Object component) {
    // Binds the tree under view against this layout's id, then narrows the result to this type.
    return (ViewConfirmOrderGoodGiftLayoutBinding)bind(component, view, R.layout.view_confirm_order_good_gift_layout);
  }
}
