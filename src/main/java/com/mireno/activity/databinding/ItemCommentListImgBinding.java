/*
 * Gives typed access to the single ImageView of the item_comment_list_img layout and produces
 * bindings by inflating that layout or by binding a view already inflated from it. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which reach ViewDataBinding with R.layout.item_comment_list_img.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemCommentListImgBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * The ImageView arrives already found in the tree. It stays fixed for the life of the binding
   * because the field is final.
   */
  protected ItemCommentListImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ItemCommentListImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemCommentListImgBinding>inflateInternal(inflater, R.layout.item_comment_list_img, root, attachToRoot, component);
  }

  public static ItemCommentListImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListImgBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached root the caller must place itself.
    return ViewDataBinding.<ItemCommentListImgBinding>inflateInternal(inflater, R.layout.item_comment_list_img, null, false, component);
  }

  public static ItemCommentListImgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListImgBinding bind(View view, Object component) {
    // Binds an already inflated item_comment_list_img view and casts the general result to this
    // type.
    return (ItemCommentListImgBinding)bind(component, view, R.layout.item_comment_list_img);
  }
}
