/*
 * Gives typed access to seventeen views of the item_goods_list_onecolumn_new layout: seven
 * ImageViews, seven TextViews, a LinearLayout, a RelativeLayout and the root ConstraintLayout. The
 * constructor stores each one once in a public final field. The static inflate and bind methods
 * are the ways to create an instance. Their short forms supply DataBindingUtil's default component
 * and forward to the deprecated forms, which call inflateInternal or the base bind.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemGoodsListOnecolumnNewBinding extends ViewDataBinding {
  public final ImageView imgNostock;

  public final ImageView ivGoodsFoottagLb;

  public final ImageView ivGoodsFoottagLt;

  public final ImageView ivGoodsFoottagRb;

  public final ImageView ivGoodsFoottagRt;

  public final ImageView ivGoodsIcon;

  public final ImageView ivTagFullscreen;

  public final LinearLayout llPromote;

  public final TextView priceNew;

  public final TextView priceOld;

  public final TextView promote1;

  public final TextView promote2;

  public final RelativeLayout rlGoodsLayout;

  /**
   * Also the layout's root, filled from lookup slot 0 rather than from its own ID.
   */
  public final ConstraintLayout rootView;

  public final TextView tvDesc;

  public final TextView tvFullscreen;

  public final TextView tvName;

  /**
   * Takes seventeen views in a fixed order. The implementation passes slots 1 to 13, then slot 0
   * for rootView, then slots 14 to 16, so inserting a parameter shifts every later cast.
   */
  protected ItemGoodsListOnecolumnNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgNostock, ImageView ivGoodsFoottagLb, ImageView ivGoodsFoottagLt, ImageView ivGoodsFoottagRb, ImageView ivGoodsFoottagRt, ImageView ivGoodsIcon, ImageView ivTagFullscreen, LinearLayout llPromote, TextView priceNew, TextView priceOld, TextView promote1, TextView promote2, RelativeLayout rlGoodsLayout, ConstraintLayout rootView, TextView tvDesc, TextView tvFullscreen, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNostock = imgNostock;
    this.ivGoodsFoottagLb = ivGoodsFoottagLb;
    this.ivGoodsFoottagLt = ivGoodsFoottagLt;
    this.ivGoodsFoottagRb = ivGoodsFoottagRb;
    this.ivGoodsFoottagRt = ivGoodsFoottagRt;
    this.ivGoodsIcon = ivGoodsIcon;
    this.ivTagFullscreen = ivTagFullscreen;
    this.llPromote = llPromote;
    this.priceNew = priceNew;
    this.priceOld = priceOld;
    this.promote1 = promote1;
    this.promote2 = promote2;
    this.rlGoodsLayout = rlGoodsLayout;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFullscreen = tvFullscreen;
    this.tvName = tvName;
  }

  public static ItemGoodsListOnecolumnNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsListOnecolumnNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The type argument fixes the return type, and the layout ID picks which binding is created.
    return ViewDataBinding.<ItemGoodsListOnecolumnNewBinding>inflateInternal(inflater, R.layout.item_goods_list_onecolumn_new, root, attachToRoot, component);
  }

  public static ItemGoodsListOnecolumnNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsListOnecolumnNewBinding inflate(LayoutInflater inflater, Object component) {
    // Parentless inflate: nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ItemGoodsListOnecolumnNewBinding>inflateInternal(inflater, R.layout.item_goods_list_onecolumn_new, null, false, component);
  }

  public static ItemGoodsListOnecolumnNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsListOnecolumnNewBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout and casts the result.
    return (ItemGoodsListOnecolumnNewBinding)bind(component, view, R.layout.item_goods_list_onecolumn_new);
  }
}
