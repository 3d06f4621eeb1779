/*
 * Gives typed access to the views of layout fragment_store_item2: a centre image, four corner
 * images and a title TextView. The static inflate overloads inflate the layout, and the bind
 * overloads wrap a view that already exists; both reach ViewDataBinding with this layout's id.
 * Overloads without a component use DataBindingUtil's default component. The subclass finds the
 * six views by id and supplies them through the protected constructor.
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

public abstract class FragmentStoreItem2Binding extends ViewDataBinding {
  public final ImageView imgCenter;

  public final ImageView imgLeftbottom;

  public final ImageView imgLefttop;

  public final ImageView imgRightbottom;

  public final ImageView imgRighttop;

  /**
   * Text view set once at construction, next to the five images.
   */
  public final TextView title;

  /**
   * The parameters are stored in order; the subclass passes bound slots 1 to 6 in this order, and
   * since five of them are ImageView, a swap would still compile but bind the wrong images.
   */
  protected FragmentStoreItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCenter, ImageView imgLeftbottom, ImageView imgLefttop, ImageView imgRightbottom, ImageView imgRighttop, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCenter = imgCenter;
    this.imgLeftbottom = imgLeftbottom;
    this.imgLefttop = imgLefttop;
    this.imgRightbottom = imgRightbottom;
    this.imgRighttop = imgRighttop;
    this.title = title;
  }

  public static FragmentStoreItem2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the view is not added to root, though root still shapes its layout
    // params.
    return ViewDataBinding.<FragmentStoreItem2Binding>inflateInternal(inflater, R.layout.fragment_store_item2, root, attachToRoot, component);
  }

  public static FragmentStoreItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem2Binding inflate(LayoutInflater inflater, Object component) {
    // Without a parent, layout params on the layout's root element are not applied until the view
    // is attached.
    return ViewDataBinding.<FragmentStoreItem2Binding>inflateInternal(inflater, R.layout.fragment_store_item2, null, false, component);
  }

  public static FragmentStoreItem2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem2Binding bind(View view, Object component) {
    // Binds an existing view; the cast relies on that view coming from fragment_store_item2.
    return (FragmentStoreItem2Binding)bind(component, view, R.layout.fragment_store_item2);
  }
}
