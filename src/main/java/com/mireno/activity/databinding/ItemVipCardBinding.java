/*
 * Exposes the three id-bearing views of the VIP card item layout, a logo image and two text views,
 * as public final fields set once by the constructor. All the static inflate and bind methods
 * resolve to the item_vip_card layout. The overloads without a component argument substitute
 * DataBindingUtil's default component and forward to the deprecated overloads, which call into
 * ViewDataBinding.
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

public abstract class ItemVipCardBinding extends ViewDataBinding {
  public final ImageView imLogo;

  public final TextView tvCode;

  public final TextView tvName;

  protected ItemVipCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imLogo, TextView tvCode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLogo = imLogo;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  public static ItemVipCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemVipCardBinding>inflateInternal(inflater, R.layout.item_vip_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied to
   * the root.
   */
  public static ItemVipCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCardBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemVipCardBinding>inflateInternal(inflater, R.layout.item_vip_card, null, false, component);
  }

  public static ItemVipCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCardBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from item_vip_card.
    return (ItemVipCardBinding)bind(component, view, R.layout.item_vip_card);
  }
}
