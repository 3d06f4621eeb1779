/*
 * Declares the nine views of the shopping order item layout and a click-listener variable. It
 * offers static factories that inflate R.layout.shopping_order_item_layout or bind an already
 * inflated root to it. The public overloads use DataBindingUtil.getDefaultComponent(); the
 * deprecated ones take the component explicitly and do the work through
 * ViewDataBinding.inflateInternal or bind. Subclasses fill the view fields through the constructor
 * and implement setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ShoppingOrderItemLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final TextView count;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  public final View deliver;

  public final LinearLayout giftLayout;

  public final ImageView image;

  public final TextView price;

  public final TextView status;

  public final TextView tag;

  public final TextView title;

  /**
   * Read through getListener; a subclass writes it in setListener and announces the change with
   * BR.Listener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ShoppingOrderItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView count, View deliver, LinearLayout giftLayout, ImageView image, TextView price, TextView status, TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.count = count;
    this.deliver = deliver;
    this.giftLayout = giftLayout;
    this.image = image;
    this.price = price;
    this.status = status;
    this.tag = tag;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only provides
   * layout parameters.
   */
  public static ShoppingOrderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingOrderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingOrderItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_order_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with null as the parent.
   */
  public static ShoppingOrderItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingOrderItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingOrderItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_order_item_layout, null, false, component);
  }

  /**
   * Fails unless view is the root of a shopping_order_item_layout inflation.
   */
  public static ShoppingOrderItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingOrderItemLayoutBinding bind(View view, Object component) {
    return (ShoppingOrderItemLayoutBinding)bind(component, view, R.layout.shopping_order_item_layout);
  }
}
