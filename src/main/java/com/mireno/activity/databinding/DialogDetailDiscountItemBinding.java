/*
 * Declares the typed binding for dialog_detail_discount_item, which exposes one text view. It has
 * no bindable variables, so the caller sets that view's content directly. The inflate overloads
 * build a new tree from R.layout.dialog_detail_discount_item, and bind wraps an existing one. Each
 * overload passes that layout id to ViewDataBinding so the matching implementation is created.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogDetailDiscountItemBinding extends ViewDataBinding {
  public final TextView tvItemHeaderDiscountTips2;

  /**
   * Receives the single text view already resolved by the subclass.
   */
  protected DialogDetailDiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemHeaderDiscountTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemHeaderDiscountTips2 = tvItemHeaderDiscountTips2;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root.
   */
  public static DialogDetailDiscountItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailDiscountItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDetailDiscountItemBinding>inflateInternal(inflater, R.layout.dialog_detail_discount_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the view later.
   */
  public static DialogDetailDiscountItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailDiscountItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogDetailDiscountItemBinding>inflateInternal(inflater, R.layout.dialog_detail_discount_item, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static DialogDetailDiscountItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailDiscountItemBinding bind(View view, Object component) {
    return (DialogDetailDiscountItemBinding)bind(component, view, R.layout.dialog_detail_discount_item);
  }
}
