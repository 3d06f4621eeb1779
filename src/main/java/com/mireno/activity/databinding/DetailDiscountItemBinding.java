/*
 * Exposes the two discount tip TextViews of detail_discount_item. It also offers inflate and bind
 * factories that return a binding created by the data binding library. There are no bindable
 * variables, so the TextViews' text is set directly through these fields.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DetailDiscountItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the first view argument.
   */
  public final TextView tvItemHeaderDiscountTips1;

  public final TextView tvItemHeaderDiscountTips2;

  /**
   * The two TextViews must be passed in the order tips1, then tips2.
   */
  protected DetailDiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemHeaderDiscountTips1, TextView tvItemHeaderDiscountTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemHeaderDiscountTips1 = tvItemHeaderDiscountTips1;
    this.tvItemHeaderDiscountTips2 = tvItemHeaderDiscountTips2;
  }

  /**
   * Uses the default component. With attachToRoot false, root supplies only layout params.
   */
  public static DetailDiscountItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailDiscountItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DetailDiscountItemBinding>inflateInternal(inflater, R.layout.detail_discount_item, root, attachToRoot, component);
  }

  /**
   * No parent container is given, so the result is detached.
   */
  public static DetailDiscountItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailDiscountItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DetailDiscountItemBinding>inflateInternal(inflater, R.layout.detail_discount_item, null, false, component);
  }

  /**
   * Expects the root view of a detail_discount_item tree, since the lookup is keyed by that layout
   * id.
   */
  public static DetailDiscountItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailDiscountItemBinding bind(View view, Object component) {
    return (DetailDiscountItemBinding)bind(component, view, R.layout.detail_discount_item);
  }
}
