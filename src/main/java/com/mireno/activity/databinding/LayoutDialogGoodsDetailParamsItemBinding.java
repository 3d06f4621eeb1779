/*
 * Exposes the LinearLayout and the TextView of the goods detail params dialog layout as typed
 * fields, and creates the binding by inflating that layout or by wrapping a view already inflated
 * from it. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which call the base class inflate and bind helpers with this layout's id.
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

public abstract class LayoutDialogGoodsDetailParamsItemBinding extends ViewDataBinding {
  /**
   * A plain LinearLayout rather than a list, so any rows placed in it must be added as child views
   * by the caller.
   */
  public final LinearLayout linParams;

  public final TextView tvSure;

  /**
   * Both fields are final and assigned once, so they always refer to the views found when the
   * binding was built.
   */
  protected LayoutDialogGoodsDetailParamsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linParams, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linParams = linParams;
    this.tvSure = tvSure;
  }

  public static LayoutDialogGoodsDetailParamsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogGoodsDetailParamsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only lends layout parameters and the root is returned
    // unattached.
    return ViewDataBinding.<LayoutDialogGoodsDetailParamsItemBinding>inflateInternal(inflater, R.layout.layout_dialog_goods_detail_params_item, root, attachToRoot, component);
  }

  public static LayoutDialogGoodsDetailParamsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogGoodsDetailParamsItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, leaving the caller to place the root in a container.
    return ViewDataBinding.<LayoutDialogGoodsDetailParamsItemBinding>inflateInternal(inflater, R.layout.layout_dialog_goods_detail_params_item, null, false, component);
  }

  public static LayoutDialogGoodsDetailParamsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogGoodsDetailParamsItemBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from the goods detail params layout.
    return (LayoutDialogGoodsDetailParamsItemBinding)bind(component, view, R.layout.layout_dialog_goods_detail_params_item);
  }
}
