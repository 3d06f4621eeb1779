/*
 * Base binding for the layout_base layout, exposing a FrameLayout content container, a plain
 * customerService view and a TitleView as public final fields assigned once in the constructor. It
 * declares no variables. Its static factories all resolve to layout_base, either inflating it,
 * optionally into a parent, or binding an existing view. The component-less overloads supply
 * DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  public final FrameLayout baseContentLayout;

  public final View customerService;

  public final TitleView title;

  protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout baseContentLayout, View customerService, TitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContentLayout = baseContentLayout;
    this.customerService = customerService;
    this.title = title;
  }

  public static LayoutBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, root, attachToRoot, component);
  }

  public static LayoutBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, null, false, component);
  }

  public static LayoutBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a layout_base inflation.
    return (LayoutBaseBinding)bind(component, view, R.layout.layout_base);
  }
}
