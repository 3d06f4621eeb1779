/*
 * Holds typed references to the views of the comment-list layout and offers static factories that
 * either inflate R.layout.activity_comment_list or wrap a view that already holds it. Each factory
 * ends in ViewDataBinding.inflateInternal or bind, and uses the default binding component unless
 * the caller passes one. The class declares no bindable variables or listeners, so it only exposes
 * seven view fields, each assigned once in the constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
  public final RecyclerView commentList;

  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final LinearLayout linNodata;

  public final RecyclerView nullOrderList;

  public final SmartRefreshLayout refreshLayout;

  public final TagFlowLayout taglayout;

  /**
   * The concrete subclass calls this with views it has already located, and each argument is
   * stored as given. The subclass passes 0 for _localFieldCount because this layout observes
   * nothing.
   */
  protected ActivityCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView commentList, ConstraintLayout containerTitle, ImageView imBack, LinearLayout linNodata, RecyclerView nullOrderList, SmartRefreshLayout refreshLayout, TagFlowLayout taglayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.linNodata = linNodata;
    this.nullOrderList = nullOrderList;
    this.refreshLayout = refreshLayout;
    this.taglayout = taglayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCommentListBinding>inflateInternal(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static ActivityCommentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCommentListBinding>inflateInternal(inflater, R.layout.activity_comment_list, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one, with the default component.
   */
  public static ActivityCommentListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning the binding registered for R.layout.activity_comment_list.
   */
  @Deprecated
  public static ActivityCommentListBinding bind(View view, Object component) {
    return (ActivityCommentListBinding)bind(component, view, R.layout.activity_comment_list);
  }
}
