/*
 * Abstract binding for popup_search_goods_list_choose_type that exposes two images, a
 * ConstraintLayout and two TextViews as final fields. It also holds one bindable click listener.
 * The concrete subclass implements setListener to store mListener and schedule a rebind, and
 * getListener reads the stored value back. Factories without a component use DataBindingUtil's
 * default and forward to the deprecated overloads with this layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class PopupSearchGoodsListChooseTypeBinding extends ViewDataBinding {
  public final ImageView imgAll;

  public final ImageView imgNew;

  /**
   * In the concrete binding this ConstraintLayout is the layout root itself.
   */
  public final ConstraintLayout rootView;

  public final TextView typeAll;

  public final TextView typeNew;

  @Bindable
  protected View.OnClickListener mListener;

  protected PopupSearchGoodsListChooseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAll, ImageView imgNew, ConstraintLayout rootView, TextView typeAll, TextView typeNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAll = imgAll;
    this.imgNew = imgNew;
    this.rootView = rootView;
    this.typeAll = typeAll;
    this.typeNew = typeNew;
  }

  /**
   * Implementations store the listener and request a rebind that attaches it to the clickable
   * views.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns whatever setListener last stored, or null if it was never called.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static PopupSearchGoodsListChooseTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSearchGoodsListChooseTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PopupSearchGoodsListChooseTypeBinding>inflateInternal(inflater, R.layout.popup_search_goods_list_choose_type, root, attachToRoot, component);
  }

  public static PopupSearchGoodsListChooseTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSearchGoodsListChooseTypeBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false gives a detached root.
    return ViewDataBinding.<PopupSearchGoodsListChooseTypeBinding>inflateInternal(inflater, R.layout.popup_search_goods_list_choose_type, null, false, component);
  }

  public static PopupSearchGoodsListChooseTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSearchGoodsListChooseTypeBinding bind(View view, Object component) {
    // The view must be the root of this popup layout for the cast to hold.
    return (PopupSearchGoodsListChooseTypeBinding)bind(component, view, R.layout.popup_search_goods_list_choose_type);
  }
}
