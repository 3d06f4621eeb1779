/*
 * Gives typed access to the views of one change_address_item row: a checkbox, a LinearLayout
 * holding the default-address part, the root ConstraintLayout and four text views. The binding
 * comes from inflating that layout or from wrapping a view inflated from it. Overloads without a
 * component supply DataBindingUtil's default one and pass on to the overloads that take it. Those
 * give the layout id to ViewDataBinding, which builds the concrete subclass. Every view field is
 * final and set once in the constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChangeAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout rlDefaultLayout;

  /**
   * Exposes the layout's root ConstraintLayout as a field, so no separate root field is needed in
   * the subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in alphabetical field order; the subclass maps each one from its own slot
   * number.
   */
  protected ChangeAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LinearLayout rlDefaultLayout, ConstraintLayout rootView,
      TextView tvAddress, TextView tvAddressPhone, TextView tvDefault, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rlDefaultLayout = rlDefaultLayout;
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressPhone = tvAddressPhone;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
  }

  @NonNull
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the row view joins it only when attachToRoot is true. For list rows,
    // passing false leaves adding the view to its container.
    return ViewDataBinding.<ChangeAddressItemBinding>inflateInternal(inflater, com.mireno.activity.R.layout.change_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; getRoot() must be placed by the caller.
    return ViewDataBinding.<ChangeAddressItemBinding>inflateInternal(inflater, com.mireno.activity.R.layout.change_address_item, null, false, component);
  }

  public static ChangeAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a view inflated from change_address_item passes this cast.
    return (ChangeAddressItemBinding)bind(component, view, com.mireno.activity.R.layout.change_address_item);
  }
}
