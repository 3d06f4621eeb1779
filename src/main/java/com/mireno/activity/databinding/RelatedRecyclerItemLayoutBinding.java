/*
 * Declares the five views of the related recycler item layout: content, related and title text
 * views, an image and imgNostock. No bindable variable is declared, so the class only exposes
 * views. The static inflate and bind overloads resolve R.layout.related_recycler_item_layout
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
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

public abstract class RelatedRecyclerItemLayoutBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView image;

  public final ImageView imgNostock;

  public final TextView related;

  public final TextView title;

  /**
   * The views come already located from the subclass and are stored in final fields.
   */
  protected RelatedRecyclerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView image, ImageView imgNostock, TextView related, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.imgNostock = imgNostock;
    this.related = related;
    this.title = title;
  }

  public static RelatedRecyclerItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedRecyclerItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates into root when attachToRoot is true; otherwise it only borrows root's layout
    // parameters.
    return ViewDataBinding.<RelatedRecyclerItemLayoutBinding>inflateInternal(inflater, R.layout.related_recycler_item_layout, root, attachToRoot, component);
  }

  public static RelatedRecyclerItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedRecyclerItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no layout parameters taken from a parent.
    return ViewDataBinding.<RelatedRecyclerItemLayoutBinding>inflateInternal(inflater, R.layout.related_recycler_item_layout, null, false, component);
  }

  public static RelatedRecyclerItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedRecyclerItemLayoutBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout.
    return (RelatedRecyclerItemLayoutBinding)bind(component, view, R.layout.related_recycler_item_layout);
  }
}
