/*
 * Wraps layout item_theme_tab_test, whose only named view is a MagicIndicator. Static inflate
 * overloads build that layout and bind overloads attach to an existing root, and each returns the
 * class that the runtime maps to R.layout.item_theme_tab_test. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ItemThemeTabTestBinding extends ViewDataBinding {
  /**
   * A MagicIndicator from the hackware magicindicator library. The caller must set its navigator
   * before it shows any tabs.
   */
  public final MagicIndicator indicator;

  /**
   * Takes the indicator as the only view after the local field count.
   */
  protected ItemThemeTabTestBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the view is added to root.
   */
  public static ItemThemeTabTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id chooses what is inflated and which binding class comes back.
    return ViewDataBinding.<ItemThemeTabTestBinding>inflateInternal(inflater, R.layout.item_theme_tab_test, root, attachToRoot, component);
  }

  public static ItemThemeTabTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabTestBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ItemThemeTabTestBinding>inflateInternal(inflater, R.layout.item_theme_tab_test, null, false, component);
  }

  public static ItemThemeTabTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabTestBinding bind(View view, Object component) {
    // The cast holds only when view is the root of item_theme_tab_test.
    return (ItemThemeTabTestBinding)bind(component, view, R.layout.item_theme_tab_test);
  }
}
