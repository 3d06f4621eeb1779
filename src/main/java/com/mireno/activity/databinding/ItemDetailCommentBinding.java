/*
 * Exposes four id-bearing views of the item_detail_comment layout, a ConstraintLayout, a
 * RecyclerView and two TextViews, as public final fields. The binding is created by inflating that
 * layout or by binding a view already inflated from it. Overloads lacking a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand
 * R.layout.item_detail_comment to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ItemDetailCommentBinding extends ViewDataBinding {
  /**
   * An inner container, not the root. The root is a LinearLayout held by the subclass.
   */
  public final ConstraintLayout containerQuestion;

  /**
   * Left unconfigured by the binding; the caller supplies its adapter and layout manager.
   */
  public final RecyclerView rvComment;

  public final TextView tvCommentFlag;

  public final TextView tvCommentMore;

  /**
   * Parameter order must stay aligned with the subclass's bindings[1] through bindings[4] casts.
   */
  protected ItemDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerQuestion, RecyclerView rvComment, TextView tvCommentFlag, TextView tvCommentMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerQuestion = containerQuestion;
    this.rvComment = rvComment;
    this.tvCommentFlag = tvCommentFlag;
    this.tvCommentMore = tvCommentMore;
  }

  public static ItemDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot false makes root a source of layout parameters only.
    return ViewDataBinding.<ItemDetailCommentBinding>inflateInternal(inflater, R.layout.item_detail_comment, root, attachToRoot, component);
  }

  public static ItemDetailCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailCommentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller attaches the returned view.
    return ViewDataBinding.<ItemDetailCommentBinding>inflateInternal(inflater, R.layout.item_detail_comment, null, false, component);
  }

  public static ItemDetailCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailCommentBinding bind(View view, Object component) {
    // Binds a view already inflated from item_detail_comment and casts the general result.
    return (ItemDetailCommentBinding)bind(component, view, R.layout.item_detail_comment);
  }
}
