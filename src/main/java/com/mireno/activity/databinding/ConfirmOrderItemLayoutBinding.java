/*
 * Gives typed access to the views of the confirm_order_item_layout resource (a content
 * LinearLayout and four text views) plus one bindable click-listener property. The binding is
 * built by inflating the layout or by wrapping an inflated view. Overloads without a component use
 * DataBindingUtil's default one and pass on to the overloads taking it. Those give the layout id
 * to ViewDataBinding, which returns the concrete subclass. setListener is abstract, so storing the
 * listener and pushing it to views is left to that subclass. getListener only reads the stored
 * field.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmOrderItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView freight;

  @NonNull
  public final TextView show;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the five views the subclass found, in alphabetical parameter order; the fields are
   * final.
   */
  protected ConfirmOrderItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView freight, TextView show,
      TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.freight = freight;
    this.show = show;
    this.tips = tips;
    this.title = title;
  }

  /**
   * The concrete subclass decides how the listener is stored and applied to the layout.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns whatever listener is currently in the field, or null if none has been stored.
    return mListener;
  }

  @NonNull
  public static ConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ConfirmOrderItemLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.confirm_order_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so getRoot() must be added by the caller.
    return ViewDataBinding.<ConfirmOrderItemLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.confirm_order_item_layout, null, false, component);
  }

  public static ConfirmOrderItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmOrderItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a view inflated from confirm_order_item_layout passes this cast.
    return (ConfirmOrderItemLayoutBinding)bind(component, view, com.mireno.activity.R.layout.confirm_order_item_layout);
  }
}
