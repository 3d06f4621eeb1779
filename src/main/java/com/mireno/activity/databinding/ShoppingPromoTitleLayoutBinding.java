/*
 * Declares the four views of the promotion title layout and its click-listener variable. It
 * provides factories that inflate R.layout.shopping_promo_title_layout or bind an existing root of
 * it. Overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * subclass implements setListener and decides which view receives the listener.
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

public abstract class ShoppingPromoTitleLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final TextView function;

  public final LinearLayout giftLayout;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters come in the order content, function, giftLayout, title, and the subclass must pass
   * its slots in that order, not in slot order.
   */
  protected ShoppingPromoTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView function, LinearLayout giftLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.function = function;
    this.giftLayout = giftLayout;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Returns a binding whose root is attached to root only if attachToRoot is true.
   */
  public static ShoppingPromoTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromoTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingPromoTitleLayoutBinding>inflateInternal(inflater, R.layout.shopping_promo_title_layout, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied until it is added to a
   * parent.
   */
  public static ShoppingPromoTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromoTitleLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShoppingPromoTitleLayoutBinding>inflateInternal(inflater, R.layout.shopping_promo_title_layout, null, false, component);
  }

  /**
   * Only a root inflated from shopping_promo_title_layout can be bound.
   */
  public static ShoppingPromoTitleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingPromoTitleLayoutBinding bind(View view, Object component) {
    return (ShoppingPromoTitleLayoutBinding)bind(component, view, R.layout.shopping_promo_title_layout);
  }
}
