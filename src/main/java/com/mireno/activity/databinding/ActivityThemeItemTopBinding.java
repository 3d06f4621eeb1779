/*
 * Exposes the single LinearLayout llTopview of the activity_theme_item_top layout and static
 * factories that inflate the layout or wrap an existing view. Overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads hand
 * R.layout.activity_theme_item_top to ViewDataBinding, which returns the concrete binding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityThemeItemTopBinding extends ViewDataBinding {
  public final LinearLayout llTopview;

  /**
   * Protected: a subclass supplies llTopview after locating it in the inflated tree.
   */
  protected ActivityThemeItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTopview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopview = llTopview;
  }

  /**
   * When attachToRoot is true, the inflated tree joins root; otherwise root only supplies layout
   * parameters.
   */
  public static ActivityThemeItemTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeItemTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityThemeItemTopBinding>inflateInternal(inflater, R.layout.activity_theme_item_top, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  public static ActivityThemeItemTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeItemTopBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityThemeItemTopBinding>inflateInternal(inflater, R.layout.activity_theme_item_top, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ActivityThemeItemTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeItemTopBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_theme_item_top.
    return (ActivityThemeItemTopBinding)bind(component, view, R.layout.activity_theme_item_top);
  }
}
