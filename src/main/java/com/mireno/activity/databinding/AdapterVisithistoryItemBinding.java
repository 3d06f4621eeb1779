/*
 * Exposes the icon, price and name views of adapter_visithistory_item as final fields, along with
 * inflate and bind factories for that layout. Component-less overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which give the layout id
 * to ViewDataBinding. No bindable variable is declared.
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

public abstract class AdapterVisithistoryItemBinding extends ViewDataBinding {
  public final ImageView ivGoodsIcon;

  public final TextView price;

  public final TextView tvName;

  /**
   * The subclass passes slots 1 to 3 in this parameter order; each field is set once.
   */
  protected AdapterVisithistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGoodsIcon, TextView price, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsIcon = ivGoodsIcon;
    this.price = price;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the view to root; false only borrows root's layout parameters.
   */
  public static AdapterVisithistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVisithistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterVisithistoryItemBinding>inflateInternal(inflater, R.layout.adapter_visithistory_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  public static AdapterVisithistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVisithistoryItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterVisithistoryItemBinding>inflateInternal(inflater, R.layout.adapter_visithistory_item, null, false, component);
  }

  /**
   * view must be the root of adapter_visithistory_item.
   */
  public static AdapterVisithistoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type.
   */
  @Deprecated
  public static AdapterVisithistoryItemBinding bind(View view, Object component) {
    return (AdapterVisithistoryItemBinding)bind(component, view, R.layout.adapter_visithistory_item);
  }
}
