/*
 * Gives typed access to the three image views of layout fragment_store_item3, one at the left, one
 * at the centre and one at the right. Each static inflate or bind overload passes this layout's id
 * to ViewDataBinding, and the overloads without a component use DataBindingUtil's default
 * component. The subclass finds the three images by id and passes them in through the protected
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

public abstract class FragmentStoreItem3Binding extends ViewDataBinding {
  public final ImageView imgCenter;

  public final ImageView imgLeft;

  public final ImageView imgRight;

  /**
   * The three ImageView parameters share one type, so the subclass must pass slots 1, 2 and 3 in
   * this exact order or the images are silently swapped.
   */
  protected FragmentStoreItem3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCenter, ImageView imgLeft, ImageView imgRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCenter = imgCenter;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
  }

  public static FragmentStoreItem3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot picks whether the inflated view is added to root; root always supplies the
    // layout params.
    return ViewDataBinding.<FragmentStoreItem3Binding>inflateInternal(inflater, R.layout.fragment_store_item3, root, attachToRoot, component);
  }

  public static FragmentStoreItem3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem3Binding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so layout params on the layout's root element are not applied at
    // inflate time.
    return ViewDataBinding.<FragmentStoreItem3Binding>inflateInternal(inflater, R.layout.fragment_store_item3, null, false, component);
  }

  public static FragmentStoreItem3Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreItem3Binding bind(View view, Object component) {
    // Wraps an existing view; the cast expects one inflated from fragment_store_item3.
    return (FragmentStoreItem3Binding)bind(component, view, R.layout.fragment_store_item3);
  }
}
