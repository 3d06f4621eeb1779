/*
 * Holds typed references to the fourteen views of the buy dialog layout that have ids: a
 * ReturnEditView, a product ImageView, a LinearLayout, two FlowLayouts, a RelativeLayout and eight
 * TextViews. The binding is created by inflating the layout or by wrapping a view already inflated
 * from it. Overloads that take no component pass DataBindingUtil's default one to the deprecated
 * overloads, and those call the base class helpers with the buy layout's id. All view fields are
 * final and are assigned once by the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.mireno.activity.R;
import com.mireno.activity.view.ReturnEditView;

public abstract class LayoutDialogCustomBuyBinding extends ViewDataBinding {
  /**
   * The app's own ReturnEditView; the layout must declare that class at this id, or the cast in
   * the implementation fails when the binding is built.
   */
  public final ReturnEditView cusAddNum;

  public final ImageView imProductPic;

  public final LinearLayout linOne;

  /**
   * Both this and linStyle are typed as the Material library's FlowLayout, so the layout has to
   * use that class for them.
   */
  public final FlowLayout linSpecs;

  public final FlowLayout linStyle;

  public final RelativeLayout rlNumLayout;

  public final TextView tvAddCart;

  public final TextView tvBuy;

  public final TextView tvBuyForSeckill;

  public final TextView tvLimitNumFlag;

  public final TextView tvPopBrand;

  public final TextView tvPopPrice;

  public final TextView tvPopTitle;

  public final TextView tvSure;

  /**
   * The parameter order must match the order in which the implementation passes array slots 1 to
   * 14; swapping two of the same-typed TextViews here would still compile but would put views in
   * the wrong fields.
   */
  protected LayoutDialogCustomBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ReturnEditView cusAddNum, ImageView imProductPic, LinearLayout linOne, FlowLayout linSpecs, FlowLayout linStyle, RelativeLayout rlNumLayout, TextView tvAddCart, TextView tvBuy, TextView tvBuyForSeckill, TextView tvLimitNumFlag, TextView tvPopBrand, TextView tvPopPrice, TextView tvPopTitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cusAddNum = cusAddNum;
    this.imProductPic = imProductPic;
    this.linOne = linOne;
    this.linSpecs = linSpecs;
    this.linStyle = linStyle;
    this.rlNumLayout = rlNumLayout;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvBuyForSeckill = tvBuyForSeckill;
    this.tvLimitNumFlag = tvLimitNumFlag;
    this.tvPopBrand = tvPopBrand;
    this.tvPopPrice = tvPopPrice;
    this.tvPopTitle = tvPopTitle;
    this.tvSure = tvSure;
  }

  public static LayoutDialogCustomBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers never need to supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated root to the given parent before
    // the binding is returned.
    return ViewDataBinding.<LayoutDialogCustomBuyBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_buy, root, attachToRoot, component);
  }

  public static LayoutDialogCustomBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomBuyBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so attributes on the root that need a parent's layout parameters
    // are not applied.
    return ViewDataBinding.<LayoutDialogCustomBuyBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_buy, null, false, component);
  }

  public static LayoutDialogCustomBuyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomBuyBinding bind(View view, Object component) {
    // Looks up or creates the binding for a view inflated from the buy layout; the cast assumes
    // that layout.
    return (LayoutDialogCustomBuyBinding)bind(component, view, R.layout.layout_dialog_custom_buy);
  }
}
