/*
 * Exposes the five id-bearing views of the item_comment_list layout as public final fields: three
 * TextViews, an ImageView and a RecyclerView. The binding is created by inflating that layout or
 * by attaching to a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.item_comment_list to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ItemCommentListBinding extends ViewDataBinding {
  public final TextView comment;

  public final TextView detail;

  public final ImageView img;

  /**
   * Nested list inside each comment row. The binding does not configure it, so the caller must set
   * its adapter and layout manager.
   */
  public final RecyclerView imgList;

  public final TextView name;

  /**
   * The parameter order matches the subclass's bindings indexes 1 to 5. Reordering the parameters
   * here means reordering the casts there as well.
   */
  protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView comment, TextView detail, ImageView img, RecyclerView imgList, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.detail = detail;
    this.img = img;
    this.imgList = imgList;
    this.name = name;
  }

  public static ItemCommentListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the layout is measured against root's layout parameters but not
    // added to it.
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
  }

  public static ItemCommentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
  }

  public static ItemCommentListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListBinding bind(View view, Object component) {
    // Reuses an existing item_comment_list view instead of inflating a new one, then casts the
    // general result to this type.
    return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
  }
}
