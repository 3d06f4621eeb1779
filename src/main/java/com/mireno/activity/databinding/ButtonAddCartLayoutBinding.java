/*
 * Gives typed access to the single add Button of the button_add_cart_layout resource, creating the
 * binding by inflating the layout or by wrapping an already inflated view. Overloads without a
 * component fetch DataBindingUtil's default one and pass on to the overloads that take it. Those
 * pass the layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonAddCartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  /**
   * Keeps the button the subclass found; the field is final and set only here.
   */
  protected ButtonAddCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
  }

  @NonNull
  public static ButtonAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ButtonAddCartLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.button_add_cart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() into a hierarchy.
    return ViewDataBinding.<ButtonAddCartLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.button_add_cart_layout, null, false, component);
  }

  public static ButtonAddCartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonAddCartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a view inflated from button_add_cart_layout, or the cast
    // fails.
    return (ButtonAddCartLayoutBinding)bind(component, view, com.mireno.activity.R.layout.button_add_cart_layout);
  }
}
