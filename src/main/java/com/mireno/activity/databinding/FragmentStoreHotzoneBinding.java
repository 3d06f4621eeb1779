/*
 * Typed view holder for the fragment_store_hotzone layout, exposing a ConstraintLayout and an
 * ImageView set once by the constructor. Static inflate and bind factories reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_store_hotzone and return the
 * concrete subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentStoreHotzoneBinding extends ViewDataBinding {
  public final ConstraintLayout frameLayout;

  public final ImageView img;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the shown subclass
   * passes 0.
   */
  protected FragmentStoreHotzoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout frameLayout, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.img = img;
  }

  public static FragmentStoreHotzoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHotzoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentStoreHotzoneBinding>inflateInternal(inflater, R.layout.fragment_store_hotzone, root, attachToRoot, component);
  }

  public static FragmentStoreHotzoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHotzoneBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentStoreHotzoneBinding>inflateInternal(inflater, R.layout.fragment_store_hotzone, null, false, component);
  }

  public static FragmentStoreHotzoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHotzoneBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a fragment_store_hotzone layout.
    return (FragmentStoreHotzoneBinding)bind(component, view, R.layout.fragment_store_hotzone);
  }
}
