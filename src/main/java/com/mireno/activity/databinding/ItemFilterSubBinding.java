/*
 * Gives typed access to the item_filter_sub layout's image, text and root container. Static
 * factories either inflate the layout or bind an existing view. Each call path passes a component,
 * the default one if none is given, to inflateInternal or the base bind.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemFilterSubBinding extends ViewDataBinding {
  public final ImageView imgSelected;

  /**
   * The layout's root container, set from slot 0 of the lookup.
   */
  public final ConstraintLayout rootView;

  public final TextView tvItem;

  protected ItemFilterSubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSelected, ConstraintLayout rootView, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  public static ItemFilterSubBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSubBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the binding created while inflating R.layout.item_filter_sub, typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemFilterSubBinding>inflateInternal(inflater, R.layout.item_filter_sub, root, attachToRoot, component);
  }

  public static ItemFilterSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSubBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach: the caller adds the root to a container later.
    return ViewDataBinding.<ItemFilterSubBinding>inflateInternal(inflater, R.layout.item_filter_sub, null, false, component);
  }

  public static ItemFilterSubBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSubBinding bind(View view, Object component) {
    // Works on a view already inflated from this layout.
    return (ItemFilterSubBinding)bind(component, view, R.layout.item_filter_sub);
  }
}
