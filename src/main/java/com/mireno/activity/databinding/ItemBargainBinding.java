/*
 * Exposes the ImageView and three TextViews of the item_bargain layout as typed fields. Static
 * factories create the binding: inflate goes through ViewDataBinding.inflateInternal with the
 * item_bargain id, and bind attaches to a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms. The
 * root view is not exposed here.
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

public abstract class ItemBargainBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views.
   */
  public final ImageView imgHead;

  /**
   * Comes from slot 2.
   */
  public final TextView tvCutPrice;

  /**
   * Comes from slot 3.
   */
  public final TextView tvName;

  /**
   * Comes from slot 4.
   */
  public final TextView tvTime;

  protected ItemBargainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHead, TextView tvCutPrice, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.tvCutPrice = tvCutPrice;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static ItemBargainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBargainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The new tree is added to root only if attachToRoot is true. Otherwise root just lends its
    // layout params.
    return ViewDataBinding.<ItemBargainBinding>inflateInternal(inflater, R.layout.item_bargain, root, attachToRoot, component);
  }

  public static ItemBargainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBargainBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and no attach: the returned tree is detached and has no parent layout params.
    return ViewDataBinding.<ItemBargainBinding>inflateInternal(inflater, R.layout.item_bargain, null, false, component);
  }

  public static ItemBargainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBargainBinding bind(View view, Object component) {
    // The cast succeeds only for a view inflated from item_bargain.
    return (ItemBargainBinding)bind(component, view, R.layout.item_bargain);
  }
}
