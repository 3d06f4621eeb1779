/*
 * Declares the content text, image and title views of the related item view layout, together with
 * a bindable click listener whose setter a subclass supplies. getListener hands back the stored
 * listener, which is null until one is set. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.related_item_view_layout, using DataBindingUtil's default
 * component when none is passed.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class RelatedItemViewLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView image;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass locates the three views and passes them in; the base stores them in final fields.
   */
  protected RelatedItemViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static RelatedItemViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedItemViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RelatedItemViewLayoutBinding>inflateInternal(inflater, R.layout.related_item_view_layout, root, attachToRoot, component);
  }

  public static RelatedItemViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedItemViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<RelatedItemViewLayoutBinding>inflateInternal(inflater, R.layout.related_item_view_layout, null, false, component);
  }

  public static RelatedItemViewLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedItemViewLayoutBinding bind(View view, Object component) {
    // Binds an existing view of this layout instead of inflating one.
    return (RelatedItemViewLayoutBinding)bind(component, view, R.layout.related_item_view_layout);
  }
}
