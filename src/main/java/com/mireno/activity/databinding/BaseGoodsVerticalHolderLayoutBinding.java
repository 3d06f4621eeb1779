/*
 * Wraps the base_goods_vertical_holder_layout view tree in typed view fields plus one
 * click-listener variable. The static inflate and bind overloads create the binding, and the
 * concrete subclass passes the views it finds in the tree to this constructor. setListener is left
 * to that subclass, which stores the value in mListener and schedules a bind pass that applies it
 * to the views. getListener returns whatever was last stored, or null before any set.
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

public abstract class BaseGoodsVerticalHolderLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always refers to the view
   * object in this binding's tree.
   */
  public final ImageView bottom;

  public final ImageView bottomLeft;

  public final ImageView bottomRight;

  public final LinearLayout contentLayout;

  public final ImageView image;

  public final ConstraintLayout layout;

  public final TextView noStock;

  public final TextView price;

  public final TextView tag;

  public final TextView tipOne;

  public final TextView tipTwo;

  public final TextView title;

  public final ImageView topLeft;

  public final ImageView topRight;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding. The view arguments must come in the same order as the fields they fill.
   */
  protected BaseGoodsVerticalHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bottom, ImageView bottomLeft, ImageView bottomRight, LinearLayout contentLayout, ImageView image, ConstraintLayout layout, TextView noStock, TextView price, TextView tag, TextView tipOne, TextView tipTwo, TextView title, ImageView topLeft, ImageView topRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.contentLayout = contentLayout;
    this.image = image;
    this.layout = layout;
    this.noStock = noStock;
    this.price = price;
    this.tag = tag;
    this.tipOne = tipOne;
    this.tipTwo = tipTwo;
    this.title = title;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  /**
   * The implementation stores the listener and marks it dirty, so the views receive it on the next
   * bind pass rather than during this call.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout params and the new tree is not added to it.
   */
  public static BaseGoodsVerticalHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource and returns the binding created for it, cast to
   * this type.
   */
  @Deprecated
  public static BaseGoodsVerticalHolderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BaseGoodsVerticalHolderLayoutBinding>inflateInternal(inflater, R.layout.base_goods_vertical_holder_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_* attributes on the XML root have no container to resolve
   * against.
   */
  public static BaseGoodsVerticalHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseGoodsVerticalHolderLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BaseGoodsVerticalHolderLayoutBinding>inflateInternal(inflater, R.layout.base_goods_vertical_holder_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup is keyed by
   * this layout's resource id.
   */
  public static BaseGoodsVerticalHolderLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseGoodsVerticalHolderLayoutBinding bind(View view, Object component) {
    return (BaseGoodsVerticalHolderLayoutBinding)bind(component, view, R.layout.base_goods_vertical_holder_layout);
  }
}
