/*
 * Gives typed access to the two views of the item_category_level2type_img layout, an ImageView and
 * its ConstraintLayout root, and creates instances either by inflating that layout or by binding a
 * view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding, and the concrete subclass then fills the
 * fields.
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

public abstract class ItemCategoryLevel2typeImgBinding extends ViewDataBinding {
  public final ImageView ivCategoryLlevel2Img;

  public final ConstraintLayout rootView;

  /**
   * Receives views already located in the inflated tree. Because the fields are final, the
   * references stay fixed for the life of the binding.
   */
  protected ItemCategoryLevel2typeImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCategoryLlevel2Img, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryLlevel2Img = ivCategoryLlevel2Img;
    this.rootView = rootView;
  }

  public static ItemCategoryLevel2typeImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates item_category_level2type_img. With attachToRoot false, root only
    // supplies layout parameters and the new view is left detached.
    return ViewDataBinding.<ItemCategoryLevel2typeImgBinding>inflateInternal(inflater, R.layout.item_category_level2type_img, root, attachToRoot, component);
  }

  public static ItemCategoryLevel2typeImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeImgBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, without parent layout
    // parameters.
    return ViewDataBinding.<ItemCategoryLevel2typeImgBinding>inflateInternal(inflater, R.layout.item_category_level2type_img, null, false, component);
  }

  public static ItemCategoryLevel2typeImgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLevel2typeImgBinding bind(View view, Object component) {
    // Wraps a view already inflated from item_category_level2type_img instead of inflating a new
    // one. The cast narrows the general ViewDataBinding result to this type.
    return (ItemCategoryLevel2typeImgBinding)bind(component, view, R.layout.item_category_level2type_img);
  }
}
