/*
 * Wraps the filter item layout, whose single bound view is the LinearLayout llFliter. Static
 * factories either inflate activity_theme_item_filter or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component, so every path reaches
 * the data binding library with the same layout id.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityThemeItemFilterBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass takes from binding index 0.
   */
  @NonNull
  public final LinearLayout llFliter;

  protected ActivityThemeItemFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFliter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFliter = llFliter;
  }

  @NonNull
  public static ActivityThemeItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only given layout params built
    // from it.
    return ViewDataBinding.<ActivityThemeItemFilterBinding>inflateInternal(inflater, R.layout.activity_theme_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must attach the returned view.
    return ViewDataBinding.<ActivityThemeItemFilterBinding>inflateInternal(inflater, R.layout.activity_theme_item_filter, null, false, component);
  }

  public static ActivityThemeItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeItemFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only fits a view inflated from activity_theme_item_filter.
    return (ActivityThemeItemFilterBinding)bind(component, view, R.layout.activity_theme_item_filter);
  }
}
