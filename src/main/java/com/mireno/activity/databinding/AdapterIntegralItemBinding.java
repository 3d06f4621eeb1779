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
 * Typed view handles for R.layout.adapter_integral_item. The fields are final and set once in the
 * constructor.
 */
public abstract class AdapterIntegralItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field-name order. The subclass feeds them from bindings slots 1, 3 and 2.
   */
  protected AdapterIntegralItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvIntegralNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvIntegralNum = tvIntegralNum;
    this.tvTime = tvTime;
  }

  /**
   * When root is non-null and attachToRoot is false, root only provides layout params. With true,
   * the view is also added to it.
   */
  @NonNull
  public static AdapterIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterIntegralItemBinding>inflateInternal(inflater, R.layout.adapter_integral_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes in the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterIntegralItemBinding>inflateInternal(inflater, R.layout.adapter_integral_item, null, false, bindingComponent);
  }

  /**
   * view must be the root of a view inflated from adapter_integral_item.
   */
  @NonNull
  public static AdapterIntegralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object. Default value is
   * {@link DataBindingUtil#getDefaultComponent()}. Use it when a DataBindingComponent is
   * being used in xml.
   */
  @Deprecated
  @NonNull
  public static AdapterIntegralItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base call's result is a ViewDataBinding, so it is cast to this type.
    return (AdapterIntegralItemBinding)bind(bindingComponent, view, R.layout.adapter_integral_item);
  }
}
