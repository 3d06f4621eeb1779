/*
 * Base binding for the layout_comment_item layout, giving callers direct references to the comment
 * picture, profile image, picture-count text, content text, name text and a plain viewComment
 * view. No variables are declared, so callers fill these views themselves. Static inflate methods
 * create the layout, optionally under a parent, and bind methods wrap a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated variants.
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

public abstract class LayoutCommentItemBinding extends ViewDataBinding {
  public final ImageView imPic;

  public final ImageView profileImage;

  public final TextView tvCommentPicNum;

  public final TextView tvContent;

  public final TextView tvName;

  public final View viewComment;

  /**
   * The _localFieldCount argument goes straight to ViewDataBinding; the implementation passes 0
   * because this layout has no observable fields.
   */
  protected LayoutCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imPic, ImageView profileImage, TextView tvCommentPicNum, TextView tvContent, TextView tvName, View viewComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imPic = imPic;
    this.profileImage = profileImage;
    this.tvCommentPicNum = tvCommentPicNum;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewComment = viewComment;
  }

  public static LayoutCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, root, attachToRoot, component);
  }

  public static LayoutCommentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the returned root has no parent-derived layout parameters.
    return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, null, false, component);
  }

  public static LayoutCommentItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentItemBinding bind(View view, Object component) {
    return (LayoutCommentItemBinding)bind(component, view, R.layout.layout_comment_item);
  }
}
