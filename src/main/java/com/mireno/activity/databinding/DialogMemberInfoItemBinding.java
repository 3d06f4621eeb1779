/*
 * Abstract handle for the member info item layout. It exposes a flag text view and a price text
 * view and declares no bindable variables. Every inflate and bind overload targets
 * dialog_member_info_item. The short forms add the default binding component and forward to the
 * deprecated forms, which call inflateInternal or the base bind and cast the result to this type.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogMemberInfoItemBinding extends ViewDataBinding {
  public final TextView tvMemberFlag;

  public final TextView tvMemberPrice;

  protected DialogMemberInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMemberFlag, TextView tvMemberPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMemberFlag = tvMemberFlag;
    this.tvMemberPrice = tvMemberPrice;
  }

  public static DialogMemberInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the inflated item is added to
    // root; otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogMemberInfoItemBinding>inflateInternal(inflater, R.layout.dialog_member_info_item, root, attachToRoot, component);
  }

  public static DialogMemberInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberInfoItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the item is returned detached, as a list adapter would need before
    // adding it itself.
    return ViewDataBinding.<DialogMemberInfoItemBinding>inflateInternal(inflater, R.layout.dialog_member_info_item, null, false, component);
  }

  public static DialogMemberInfoItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberInfoItemBinding bind(View view, Object component) {
    // The cast fails with a ClassCastException if the binding found for the view is of another
    // class.
    return (DialogMemberInfoItemBinding)bind(component, view, R.layout.dialog_member_info_item);
  }
}
