/*
 * Gives typed access to the TextView of the item_category_level2type_title layout and creates
 * bindings either by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemCategoryLevel2typeTitleBinding extends ViewDataBinding {
  public final TextView tvCategoryLevel2Title;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemCategoryLevel2typeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCategoryLevel2Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryLevel2Title = tvCategoryLevel2Title;
  }

  public static ItemCategoryLevel2typeTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemCategoryLevel2typeTitleBinding>inflateInternal(inflater, R.layout.item_category_level2type_title, root, attachToRoot, component);
  }

  public static ItemCategoryLevel2typeTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeTitleBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemCategoryLevel2typeTitleBinding>inflateInternal(inflater, R.layout.item_category_level2type_title, null, false, component);
  }

  public static ItemCategoryLevel2typeTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeTitleBinding bind(View view, Object component) {
    // Works on a view already inflated from item_category_level2type_title and narrows the general
    // result by cast.
    return (ItemCategoryLevel2typeTitleBinding)bind(component, view, R.layout.item_category_level2type_title);
  }
}
