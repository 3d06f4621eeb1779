/*
 * Exposes the icon ImageView, root ConstraintLayout and label TextView of the
 * item_category_level2type_griditem layout as typed fields. Static factories create the binding:
 * inflate calls ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is
 * already inflated through the library's bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which carry the
 * layout id.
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

public abstract class ItemCategoryLevel2typeGriditemBinding extends ViewDataBinding {
  /**
   * From slot 1 of the mapped views.
   */
  public final ImageView ivCategoryLevel2Icon;

  /**
   * Takes slot 0, the layout root, even though it is the second constructor parameter. The
   * constructor order is therefore not the slot order.
   */
  public final ConstraintLayout rootView;

  /**
   * From slot 2.
   */
  public final TextView tvCategoryLevel2Label;

  protected ItemCategoryLevel2typeGriditemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCategoryLevel2Icon, ConstraintLayout rootView, TextView tvCategoryLevel2Label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryLevel2Icon = ivCategoryLevel2Icon;
    this.rootView = rootView;
    this.tvCategoryLevel2Label = tvCategoryLevel2Label;
  }

  public static ItemCategoryLevel2typeGriditemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeGriditemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The tree joins root only when attachToRoot is true. Otherwise root contributes just its
    // layout params.
    return ViewDataBinding.<ItemCategoryLevel2typeGriditemBinding>inflateInternal(inflater, R.layout.item_category_level2type_griditem, root, attachToRoot, component);
  }

  public static ItemCategoryLevel2typeGriditemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeGriditemBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the result is a detached tree with no parent layout
    // params.
    return ViewDataBinding.<ItemCategoryLevel2typeGriditemBinding>inflateInternal(inflater, R.layout.item_category_level2type_griditem, null, false, component);
  }

  public static ItemCategoryLevel2typeGriditemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeGriditemBinding bind(View view, Object component) {
    // Valid only for a view inflated from item_category_level2type_griditem, because of the cast.
    return (ItemCategoryLevel2typeGriditemBinding)bind(component, view, R.layout.item_category_level2type_griditem);
  }
}
