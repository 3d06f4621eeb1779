/*
 * Declares the filter layout's two image views, bottom and top, and its title text view as final
 * fields, with no bindable variables. All inflate overloads reach inflateInternal with
 * R.layout.view_filter_layout, the short forms supplying DataBindingUtil's default component. bind
 * attaches to an existing tree.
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

public abstract class ViewFilterLayoutBinding extends ViewDataBinding {
  public final ImageView bottom;

  public final TextView title;

  public final ImageView top;

  /**
   * Views arrive in the order bottom, title, top, matching slots 1 to 3 of the concrete class's
   * table; _localFieldCount is passed on to the parent and is 0 there.
   */
  protected ViewFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bottom, TextView title, ImageView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.title = title;
    this.top = top;
  }

  public static ViewFilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewFilterLayoutBinding>inflateInternal(inflater, R.layout.view_filter_layout, root, attachToRoot, component);
  }

  public static ViewFilterLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewFilterLayoutBinding>inflateInternal(inflater, R.layout.view_filter_layout, null, false, component);
  }

  public static ViewFilterLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterLayoutBinding bind(View view, Object component) {
    // Binds with this layout's id and narrows the result to this type.
    return (ViewFilterLayoutBinding)bind(component, view, R.layout.view_filter_layout);
  }
}
