/*
 * Gives typed access to the seven image views in layout fragment_store_item12: a left image plus
 * top and bottom images at left, centre and right. Each static inflate or bind overload passes the
 * layout's id to ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default component. The subclass locates the views by id and passes them in through the protected
 * constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreItem12Binding extends ViewDataBinding {
  public final ImageView imgCenterBottom;

  public final ImageView imgCenterTop;

  /**
   * Image that has no top or bottom variant; it sits in slot 3 of the subclass's bound array.
   */
  public final ImageView imgLeft;

  public final ImageView imgLeftbottom;

  public final ImageView imgLefttop;

  public final ImageView imgRightbottom;

  public final ImageView imgRighttop;

  /**
   * Every view parameter has the type ImageView, so the compiler cannot catch a wrong order; the
   * subclass's argument order must match this list exactly.
   */
  protected FragmentStoreItem12Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCenterBottom, ImageView imgCenterTop, ImageView imgLeft, ImageView imgLeftbottom, ImageView imgLefttop, ImageView imgRightbottom, ImageView imgRighttop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCenterBottom = imgCenterBottom;
    this.imgCenterTop = imgCenterTop;
    this.imgLeft = imgLeft;
    this.imgLeftbottom = imgLeftbottom;
    this.imgLefttop = imgLefttop;
    this.imgRightbottom = imgRightbottom;
    this.imgRighttop = imgRighttop;
  }

  public static FragmentStoreItem12Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem12Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentStoreItem12Binding>inflateInternal(inflater, R.layout.fragment_store_item12, root, attachToRoot, component);
  }

  public static FragmentStoreItem12Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem12Binding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so layout params on the layout's root element wait until the caller
    // attaches the view.
    return ViewDataBinding.<FragmentStoreItem12Binding>inflateInternal(inflater, R.layout.fragment_store_item12, null, false, component);
  }

  public static FragmentStoreItem12Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem12Binding bind(View view, Object component) {
    // Binds an existing view rather than inflating; the cast expects a view from
    // fragment_store_item12.
    return (FragmentStoreItem12Binding)bind(component, view, R.layout.fragment_store_item12);
  }
}
