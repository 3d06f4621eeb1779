/*
 * Provides inflate and bind factories for address_bottom_item without declaring any view fields.
 * Component-less overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AddressBottomItemBinding extends ViewDataBinding {
  /**
   * Takes no views, so only the root and local field count reach the base class.
   */
  protected AddressBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout parameters.
   */
  public static AddressBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddressBottomItemBinding>inflateInternal(inflater, R.layout.address_bottom_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached view.
   */
  public static AddressBottomItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBottomItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AddressBottomItemBinding>inflateInternal(inflater, R.layout.address_bottom_item, null, false, component);
  }

  /**
   * view must be the root of address_bottom_item; the result is cast to this type.
   */
  public static AddressBottomItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBottomItemBinding bind(View view, Object component) {
    return (AddressBottomItemBinding)bind(component, view, R.layout.address_bottom_item);
  }
}
