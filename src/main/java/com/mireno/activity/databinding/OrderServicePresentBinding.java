/*
 * Abstract base for a binding of R.layout.order_service_present, holding two TextViews named count
 * and title. A subclass finds the views and passes them through the protected constructor. The
 * static inflate and bind overloads all resolve through inflateInternal or bind with this layout
 * id. Those without a component use DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class OrderServicePresentBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  /**
   * The views are stored as passed, so the order count, then title, must match the subclass's
   * call.
   */
  protected OrderServicePresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.title = title;
  }

  @NonNull
  public static OrderServicePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a null root drops the root's layout parameters and makes
    // attachToRoot meaningless.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderServicePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_service_present and returns its binding, typed as this class.
    return ViewDataBinding.<OrderServicePresentBinding>inflateInternal(inflater, R.layout.order_service_present, root, attachToRoot, component);
  }

  @NonNull
  public static OrderServicePresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderServicePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller adds the root view itself.
    return ViewDataBinding.<OrderServicePresentBinding>inflateInternal(inflater, R.layout.order_service_present, null, false, component);
  }

  public static OrderServicePresentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderServicePresentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, or the cast fails.
    return (OrderServicePresentBinding)bind(component, view, R.layout.order_service_present);
  }
}
