/*
 * Exposes seven views of the item_bottom_view layout as typed fields: an ImageView, a LinearLayout
 * container and five TextViews. Static factories produce the binding, either by inflating through
 * ViewDataBinding.inflateInternal with the item_bottom_view id or by binding a view that is
 * already inflated through the library's bind. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. The layout root
 * is not among the fields.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemBottomViewBinding extends ViewDataBinding {
  /**
   * From slot 1 of the mapped views.
   */
  public final ImageView im;

  /**
   * From slot 2. It is a LinearLayout, unlike the TextViews in slots 3 to 7.
   */
  public final LinearLayout llPromote;

  /**
   * From slot 3.
   */
  public final TextView promote1;

  /**
   * From slot 4.
   */
  public final TextView promote2;

  /**
   * From slot 5.
   */
  public final TextView tvItemBottomDiscoutPrice;

  /**
   * From slot 6.
   */
  public final TextView tvProductName;

  /**
   * From slot 7.
   */
  public final TextView tvProductPrice;

  protected ItemBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView im, LinearLayout llPromote, TextView promote1, TextView promote2, TextView tvItemBottomDiscoutPrice, TextView tvProductName, TextView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.llPromote = llPromote;
    this.promote1 = promote1;
    this.promote2 = promote2;
    this.tvItemBottomDiscoutPrice = tvItemBottomDiscoutPrice;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  public static ItemBottomViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot controls whether the inflated tree joins root. root can still provide layout
    // params when it does not.
    return ViewDataBinding.<ItemBottomViewBinding>inflateInternal(inflater, R.layout.item_bottom_view, root, attachToRoot, component);
  }

  public static ItemBottomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomViewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and no attach, so the tree is returned detached.
    return ViewDataBinding.<ItemBottomViewBinding>inflateInternal(inflater, R.layout.item_bottom_view, null, false, component);
  }

  public static ItemBottomViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomViewBinding bind(View view, Object component) {
    // The cast is valid only for a view inflated from item_bottom_view.
    return (ItemBottomViewBinding)bind(component, view, R.layout.item_bottom_view);
  }
}
