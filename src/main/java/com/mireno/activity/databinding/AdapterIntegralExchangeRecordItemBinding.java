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

/**
 * Typed view handles for R.layout.adapter_integral_exchange_record_item. The three fields are
 * final and set once, so holders may cache them.
 */
public abstract class AdapterIntegralExchangeRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Views are passed in field-name order. The subclass supplies them from bindings slots 1, 3 and
   * 2 respectively.
   */
  protected AdapterIntegralExchangeRecordItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView tvName, TextView tvNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  /**
   * A non-null root with attachToRoot false only lends layout params. With true, the new view is
   * also added to root.
   */
  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterIntegralExchangeRecordItemBinding>inflateInternal(inflater, R.layout.adapter_integral_exchange_record_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterIntegralExchangeRecordItemBinding>inflateInternal(inflater, R.layout.adapter_integral_exchange_record_item, null, false, bindingComponent);
  }

  /**
   * view must be the root of a view inflated from adapter_integral_exchange_record_item.
   */
  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralExchangeRecordItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base call returns ViewDataBinding, so the result is cast to this type.
    return (AdapterIntegralExchangeRecordItemBinding)bind(bindingComponent, view, R.layout.adapter_integral_exchange_record_item);
  }
}
