/*
 * Exposes the LinearLayout and TextView of the item_detail_params layout as public final fields,
 * and creates the binding by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which pass R.layout.item_detail_params to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemDetailParamsBinding extends ViewDataBinding {
  public final LinearLayout linParams;

  public final TextView tvParamsFlag;

  /**
   * Takes views already found in the tree. Both fields are final, so the references stay fixed for
   * the life of the binding.
   */
  protected ItemDetailParamsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linParams, TextView tvParamsFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linParams = linParams;
    this.tvParamsFlag = tvParamsFlag;
  }

  public static ItemDetailParamsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailParamsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemDetailParamsBinding>inflateInternal(inflater, R.layout.item_detail_params, root, attachToRoot, component);
  }

  public static ItemDetailParamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailParamsBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemDetailParamsBinding>inflateInternal(inflater, R.layout.item_detail_params, null, false, component);
  }

  public static ItemDetailParamsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailParamsBinding bind(View view, Object component) {
    // Wraps a view already inflated from item_detail_params and narrows the general result by
    // cast.
    return (ItemDetailParamsBinding)bind(component, view, R.layout.item_detail_params);
  }
}
