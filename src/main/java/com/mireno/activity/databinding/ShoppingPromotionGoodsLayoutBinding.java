/*
 * Declares the views of the promotion goods layout, including a ConstraintLayout Group, plus a
 * click-listener variable. It offers factories that inflate
 * R.layout.shopping_promotion_goods_layout or bind an already inflated root. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ShoppingPromotionGoodsLayoutBinding extends ViewDataBinding {
  public final LinearLayout goodsLayout;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references.
   */
  public final Group group;

  public final TextView promoContent;

  public final TextView promoTitle;

  /**
   * Kept protected so the subclass setter can write it; getListener reads it back.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow the order goodsLayout, group, promoContent, promoTitle.
   */
  protected ShoppingPromotionGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout goodsLayout, Group group, TextView promoContent, TextView promoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsLayout = goodsLayout;
    this.group = group;
    this.promoContent = promoContent;
    this.promoTitle = promoTitle;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller attaches the
   * returned root.
   */
  public static ShoppingPromotionGoodsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromotionGoodsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingPromotionGoodsLayoutBinding>inflateInternal(inflater, R.layout.shopping_promotion_goods_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  public static ShoppingPromotionGoodsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromotionGoodsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingPromotionGoodsLayoutBinding>inflateInternal(inflater, R.layout.shopping_promotion_goods_layout, null, false, component);
  }

  /**
   * The view must be the root of a shopping_promotion_goods_layout inflation.
   */
  public static ShoppingPromotionGoodsLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromotionGoodsLayoutBinding bind(View view, Object component) {
    return (ShoppingPromotionGoodsLayoutBinding)bind(component, view, R.layout.shopping_promotion_goods_layout);
  }
}
