/*
 * Declares the seven typed views of address_item, including a CheckBox and an edit LinearLayout,
 * plus factories that inflate or bind that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which give the layout id to
 * ViewDataBinding. The protected constructor assigns every view once.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AddressItemBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final LinearLayout linEdit;

  public final RelativeLayout rlDefaultLayout;

  public final TextView tvAddress;

  public final TextView tvAddressPhone;

  public final TextView tvDefault;

  public final TextView tvName;

  /**
   * The view parameters must arrive in the order in which a subclass casts its mapped slots.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, LinearLayout linEdit, RelativeLayout rlDefaultLayout, TextView tvAddress, TextView tvAddressPhone, TextView tvDefault, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.linEdit = linEdit;
    this.rlDefaultLayout = rlDefaultLayout;
    this.tvAddress = tvAddress;
    this.tvAddressPhone = tvAddressPhone;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout parameters.
   */
  public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached.
   */
  public static AddressItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
  }

  /**
   * view must be the root of address_item.
   */
  public static AddressItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type.
   */
  @Deprecated
  public static AddressItemBinding bind(View view, Object component) {
    return (AddressItemBinding)bind(component, view, R.layout.address_item);
  }
}
