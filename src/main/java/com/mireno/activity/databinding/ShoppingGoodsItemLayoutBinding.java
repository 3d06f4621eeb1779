/*
 * Holds typed references to the eighteen views of the shopping goods item layout and two bindable
 * listeners, one for clicks and one for long clicks. The static inflate methods route through
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal with the
 * shopping_goods_item_layout id. bind attaches to a view that already exists. A subclass
 * implements both setters, and the getters only return the stored fields.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ShoppingGoodsItemLayoutBinding extends ViewDataBinding {
  public final TextView add;

  public final ImageView check;

  public final TextView content;

  public final TextView count;

  public final TextView cut;

  public final TextView discountCouponsContent;

  public final ConstraintLayout discountLayout;

  public final ConstraintLayout functionLayout;

  public final LinearLayout giftLayout;

  public final ImageView image;

  public final TextView price;

  public final TextView priceCount;

  /**
   * Declared as a plain View, so callers need a cast for any subtype behaviour.
   */
  public final View promotion;

  public final ImageView status;

  public final TextView tag;

  public final TextView tip;

  public final TextView title;

  public final View view;

  /**
   * Null until setListener stores one; getListener returns the last stored value.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Null until setLongClickListener stores one; getLongClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnLongClickListener mLongClickListener;

  /**
   * The eighteen view arguments must follow this exact order, since a subclass maps them
   * positionally; promotion and view are passed as plain Views.
   */
  protected ShoppingGoodsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView add, ImageView check, TextView content, TextView count, TextView cut, TextView discountCouponsContent, ConstraintLayout discountLayout, ConstraintLayout functionLayout, LinearLayout giftLayout, ImageView image, TextView price, TextView priceCount, View promotion, ImageView status, TextView tag, TextView tip, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.check = check;
    this.content = content;
    this.count = count;
    this.cut = cut;
    this.discountCouponsContent = discountCouponsContent;
    this.discountLayout = discountLayout;
    this.functionLayout = functionLayout;
    this.giftLayout = giftLayout;
    this.image = image;
    this.price = price;
    this.priceCount = priceCount;
    this.promotion = promotion;
    this.status = status;
    this.tag = tag;
    this.tip = tip;
    this.title = title;
    this.view = view;
  }

  /**
   * Implemented by the subclass, which stores the value in mListener.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass, which stores the value in mLongClickListener.
   */
  public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

  public View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the view.
   */
  public static ShoppingGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingGoodsItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_goods_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static ShoppingGoodsItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingGoodsItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_goods_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from shopping_goods_item_layout.
   */
  public static ShoppingGoodsItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingGoodsItemLayoutBinding bind(View view, Object component) {
    return (ShoppingGoodsItemLayoutBinding)bind(component, view, R.layout.shopping_goods_item_layout);
  }
}
