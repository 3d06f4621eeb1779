/*
 * Gives typed access to the single TextView of the holder_empty layout. Static factories either
 * inflate that layout through ViewDataBinding.inflateInternal or bind an existing view with the
 * library's bind. Overloads that take no component pass DataBindingUtil.getDefaultComponent(), so
 * the deprecated overloads carry the real work.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class HolderEmptyBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views. The layout's root is not exposed here.
   */
  public final TextView empty;

  protected HolderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
  }

  public static HolderEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and hands everything else through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root is used only for layout params and the result is not added to
    // it.
    return ViewDataBinding.<HolderEmptyBinding>inflateInternal(inflater, R.layout.holder_empty, root, attachToRoot, component);
  }

  public static HolderEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means no layout params come from a container, and the view tree stays
    // detached.
    return ViewDataBinding.<HolderEmptyBinding>inflateInternal(inflater, R.layout.holder_empty, null, false, component);
  }

  public static HolderEmptyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyBinding bind(View view, Object component) {
    // The view passed in must have been inflated from holder_empty for this cast to hold.
    return (HolderEmptyBinding)bind(component, view, R.layout.holder_empty);
  }
}
