/*
 * Gives typed access to the views of layout fragment_store_item11: six image views, one for each
 * top and bottom position at left, centre and right, plus a title TextView. Each static inflate or
 * bind overload passes this layout's id on to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component. The subclass finds the seven views by id and
 * supplies them through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreItem11Binding extends ViewDataBinding {
  public final ImageView imgCenterBottom;

  public final ImageView imgCenterTop;

  public final ImageView imgLeftbottom;

  public final ImageView imgLefttop;

  public final ImageView imgRightbottom;

  public final ImageView imgRighttop;

  /**
   * Text view held alongside the six images; like them it is final and set once when the binding
   * is built.
   */
  public final TextView title;

  /**
   * The fields are assigned in argument order; the subclass passes bound slots 1 to 7 in exactly
   * this order, so swapping two parameters of the same ImageView type would still compile but mix
   * up the images.
   */
  protected FragmentStoreItem11Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCenterBottom, ImageView imgCenterTop, ImageView imgLeftbottom, ImageView imgLefttop, ImageView imgRightbottom, ImageView imgRighttop, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCenterBottom = imgCenterBottom;
    this.imgCenterTop = imgCenterTop;
    this.imgLeftbottom = imgLeftbottom;
    this.imgLefttop = imgLefttop;
    this.imgRightbottom = imgRightbottom;
    this.imgRighttop = imgRighttop;
    this.title = title;
  }

  public static FragmentStoreItem11Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem11Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true the inflated layout is added to root; if false, root only shapes its
    // layout params.
    return ViewDataBinding.<FragmentStoreItem11Binding>inflateInternal(inflater, R.layout.fragment_store_item11, root, attachToRoot, component);
  }

  public static FragmentStoreItem11Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem11Binding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so layout params on the layout's root element are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<FragmentStoreItem11Binding>inflateInternal(inflater, R.layout.fragment_store_item11, null, false, component);
  }

  public static FragmentStoreItem11Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem11Binding bind(View view, Object component) {
    // Binds a view that already exists; the cast assumes it was inflated from
    // fragment_store_item11.
    return (FragmentStoreItem11Binding)bind(component, view, R.layout.fragment_store_item11);
  }
}
