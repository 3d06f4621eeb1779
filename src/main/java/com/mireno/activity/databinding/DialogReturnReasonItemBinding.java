/*
 * Abstract handle for one return reason row layout. It exposes a selection image, the row's root
 * ConstraintLayout and a tip text view, with no bindable variables. The inflate and bind overloads
 * all target dialog_return_reason_item. The short forms add the default binding component and
 * forward to the deprecated forms, which call inflateInternal or the base bind and cast to this
 * type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogReturnReasonItemBinding extends ViewDataBinding {
  public final ImageView imgSelect;

  /**
   * This is the layout's root view (slot 0 in the implementing class), exposed under its own
   * field.
   */
  public final ConstraintLayout rootView;

  public final TextView tvTip;

  protected DialogReturnReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSelect, ConstraintLayout rootView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  public static DialogReturnReasonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row gets layout parameters from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogReturnReasonItemBinding>inflateInternal(inflater, R.layout.dialog_return_reason_item, root, attachToRoot, component);
  }

  public static DialogReturnReasonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonItemBinding inflate(LayoutInflater inflater, Object component) {
    // Returns the row with no parent.
    return ViewDataBinding.<DialogReturnReasonItemBinding>inflateInternal(inflater, R.layout.dialog_return_reason_item, null, false, component);
  }

  public static DialogReturnReasonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonItemBinding bind(View view, Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (DialogReturnReasonItemBinding)bind(component, view, R.layout.dialog_return_reason_item);
  }
}
