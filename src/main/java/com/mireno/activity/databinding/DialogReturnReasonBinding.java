/*
 * Abstract handle for the return reason dialog layout. It exposes a confirm text view, a
 * RecyclerView list and a title text view, with no bindable variables. Each inflate and bind
 * overload targets dialog_return_reason. The component-less forms forward with the default binding
 * component to the deprecated forms, which call inflateInternal or the base bind and cast to this
 * type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class DialogReturnReasonBinding extends ViewDataBinding {
  public final TextView btnConfirm;

  /**
   * The list of reasons is shown in this RecyclerView. Its adapter and layout manager are not set
   * by this type.
   */
  public final RecyclerView list;

  public final TextView tvTitle;

  protected DialogReturnReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, RecyclerView list, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.tvTitle = tvTitle;
  }

  public static DialogReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only borrowing its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogReturnReasonBinding>inflateInternal(inflater, R.layout.dialog_return_reason, root, attachToRoot, component);
  }

  public static DialogReturnReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<DialogReturnReasonBinding>inflateInternal(inflater, R.layout.dialog_return_reason, null, false, component);
  }

  public static DialogReturnReasonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnReasonBinding bind(View view, Object component) {
    // A binding of another class for this view makes the cast throw ClassCastException.
    return (DialogReturnReasonBinding)bind(component, view, R.layout.dialog_return_reason);
  }
}
