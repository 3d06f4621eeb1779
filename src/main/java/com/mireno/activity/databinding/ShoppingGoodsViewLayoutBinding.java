/*
 * Declares the view fields and the click-listener variable of the shopping goods view layout, and
 * supplies static factories that inflate or bind that layout; a subclass implements setListener
 * and applies the listener. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). All of them pass through ViewDataBinding.inflateInternal
 * or bind with R.layout.shopping_goods_view_layout.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ShoppingGoodsViewLayoutBinding extends ViewDataBinding {
  public final TextView clear;

  public final LinearLayout contentLayout;

  public final TextView couponTip;

  public final LinearLayout promoLayout;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view references are fixed here once and stay the same for the life of the binding.
   */
  protected ShoppingGoodsViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clear, LinearLayout contentLayout, TextView couponTip, LinearLayout promoLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.couponTip = couponTip;
    this.promoLayout = promoLayout;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller still has to add
   * the returned binding's root view.
   */
  public static ShoppingGoodsViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingGoodsViewLayoutBinding>inflateInternal(inflater, R.layout.shopping_goods_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent until it is
   * added somewhere.
   */
  public static ShoppingGoodsViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingGoodsViewLayoutBinding>inflateInternal(inflater, R.layout.shopping_goods_view_layout, null, false, component);
  }

  /**
   * The view must be the root of a shopping_goods_view_layout inflation; the cast relies on the
   * library returning this binding type for that layout id.
   */
  public static ShoppingGoodsViewLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsViewLayoutBinding bind(View view, Object component) {
    return (ShoppingGoodsViewLayoutBinding)bind(component, view, R.layout.shopping_goods_view_layout);
  }
}
