/*
 * Gives typed access to the sixteen views of the fragment_store_item9 layout: its ConstraintLayout
 * root, a RelativeLayout, a LinearLayout, seven ImageViews and six TextViews. The abstract class
 * only holds final references. A subclass locates the views and passes them up through the
 * protected constructor. Callers get instances from the inflate overloads, which inflate
 * R.layout.fragment_store_item9 with or without a parent, or from bind, which wraps a hierarchy
 * already inflated from that layout. Overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentStoreItem9Binding extends ViewDataBinding {
  public final ImageView imgNostock;

  public final ImageView imgTitle;

  public final ImageView ivGoodsFoottagLb;

  public final ImageView ivGoodsFoottagLt;

  public final ImageView ivGoodsFoottagRb;

  public final ImageView ivGoodsFoottagRt;

  public final ImageView ivTagFullscreen;

  public final LinearLayout llPromote;

  public final TextView name;

  public final TextView priceNew;

  public final TextView priceOld;

  public final TextView promote1;

  public final TextView promote2;

  public final RelativeLayout rlGoodsLayout;

  /**
   * Unlike the other fields, this is the layout's root rather than a child; it is filled from slot
   * 0 of the mapped views.
   */
  public final ConstraintLayout rootView;

  public final TextView tvFullscreen;

  /**
   * The parameter order is fixed, and each argument goes to the field of the same name with no
   * checks. A subclass that swaps two same-typed views, such as priceNew and priceOld, would still
   * compile but would label them wrongly.
   */
  protected FragmentStoreItem9Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgNostock, ImageView imgTitle, ImageView ivGoodsFoottagLb, ImageView ivGoodsFoottagLt, ImageView ivGoodsFoottagRb, ImageView ivGoodsFoottagRt, ImageView ivTagFullscreen, LinearLayout llPromote, TextView name, TextView priceNew, TextView priceOld, TextView promote1, TextView promote2, RelativeLayout rlGoodsLayout, ConstraintLayout rootView, TextView tvFullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNostock = imgNostock;
    this.imgTitle = imgTitle;
    this.ivGoodsFoottagLb = ivGoodsFoottagLb;
    this.ivGoodsFoottagLt = ivGoodsFoottagLt;
    this.ivGoodsFoottagRb = ivGoodsFoottagRb;
    this.ivGoodsFoottagRt = ivGoodsFoottagRt;
    this.ivTagFullscreen = ivTagFullscreen;
    this.llPromote = llPromote;
    this.name = name;
    this.priceNew = priceNew;
    this.priceOld = priceOld;
    this.promote1 = promote1;
    this.promote2 = promote2;
    this.rlGoodsLayout = rlGoodsLayout;
    this.rootView = rootView;
    this.tvFullscreen = tvFullscreen;
  }

  /**
   * Inflates against root; with attachToRoot false the view gets root's layout params but is not
   * added to it.
   */
  public static FragmentStoreItem9Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem9Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreItem9Binding>inflateInternal(inflater, R.layout.fragment_store_item9, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root detached.
   */
  public static FragmentStoreItem9Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem9Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreItem9Binding>inflateInternal(inflater, R.layout.fragment_store_item9, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_store_item9 rather than creating a new one.
   */
  public static FragmentStoreItem9Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem9Binding bind(View view, Object component) {
    return (FragmentStoreItem9Binding)bind(component, view, R.layout.fragment_store_item9);
  }
}
