/*
 * Wraps layout item_theme_tab, whose only named view is a RecyclerView. Static inflate and bind
 * overloads produce an instance for that layout, and the overloads without a component forward the
 * default component to the deprecated forms.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ItemThemeTabBinding extends ViewDataBinding {
  /**
   * The caller must set the adapter and layout manager. This class only holds the reference.
   */
  public final RecyclerView tabRecyclerview;

  /**
   * Accepts one view after the local field count, and the subclass passes slot 1 here.
   */
  protected ItemThemeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView tabRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabRecyclerview = tabRecyclerview;
  }

  /**
   * Inflates into a parent with the default component.
   */
  public static ItemThemeTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id chooses which binding class the runtime returns.
    return ViewDataBinding.<ItemThemeTabBinding>inflateInternal(inflater, R.layout.item_theme_tab, root, attachToRoot, component);
  }

  public static ItemThemeTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller attaches the result.
    return ViewDataBinding.<ItemThemeTabBinding>inflateInternal(inflater, R.layout.item_theme_tab, null, false, component);
  }

  public static ItemThemeTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabBinding bind(View view, Object component) {
    // The view must be the root of item_theme_tab.
    return (ItemThemeTabBinding)bind(component, view, R.layout.item_theme_tab);
  }
}
