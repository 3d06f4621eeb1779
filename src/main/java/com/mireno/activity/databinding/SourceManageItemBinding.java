/*
 * Holds the seven views of the source manage item layout and provides factories that inflate
 * R.layout.source_manage_item or bind an existing root of it. Unlike the shopping bindings, it
 * declares no bindable variable and no setter, so callers set up the views through the public
 * fields directly. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class SourceManageItemBinding extends ViewDataBinding {
  public final ImageView imgAuditing;

  public final ImageView imgAuthor;

  public final ImageView imgStart;

  public final ImageView imgTitle;

  public final LinearLayout linDelete;

  public final TextView name;

  public final TextView tvAuthor;

  /**
   * The view references are assigned once here and are final afterwards.
   */
  protected SourceManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAuditing, ImageView imgAuthor, ImageView imgStart, ImageView imgTitle, LinearLayout linDelete, TextView name, TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuditing = imgAuditing;
    this.imgAuthor = imgAuthor;
    this.imgStart = imgStart;
    this.imgTitle = imgTitle;
    this.linDelete = linDelete;
    this.name = name;
    this.tvAuthor = tvAuthor;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only given root's layout
   * parameters.
   */
  public static SourceManageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceManageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SourceManageItemBinding>inflateInternal(inflater, R.layout.source_manage_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and carries no parent layout parameters.
   */
  public static SourceManageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceManageItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SourceManageItemBinding>inflateInternal(inflater, R.layout.source_manage_item, null, false, component);
  }

  /**
   * The view must be the root of a source_manage_item inflation for the cast to hold.
   */
  public static SourceManageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceManageItemBinding bind(View view, Object component) {
    return (SourceManageItemBinding)bind(component, view, R.layout.source_manage_item);
  }
}
