/*
 * Declares the share item layout's image and text views as final fields, with no bindable
 * variables. Every inflate overload reaches inflateInternal with R.layout.view_share_item, the
 * short forms supplying DataBindingUtil's default component. bind attaches to an existing tree.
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

public abstract class ViewShareItemBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView text;

  /**
   * image and text come from slots 1 and 2 of the concrete class's array, in that order.
   */
  protected ViewShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public static ViewShareItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument form, where attachToRoot decides whether
    // root receives the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewShareItemBinding>inflateInternal(inflater, R.layout.view_share_item, root, attachToRoot, component);
  }

  public static ViewShareItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<ViewShareItemBinding>inflateInternal(inflater, R.layout.view_share_item, null, false, component);
  }

  public static ViewShareItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareItemBinding bind(View view, Object component) {
    return (ViewShareItemBinding)bind(component, view, R.layout.view_share_item);
  }
}
