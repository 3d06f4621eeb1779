/*
 * Gives typed access to the catalog and title TextViews of the brand_filter_item resource. The
 * binding is built either by inflating that layout or by wrapping a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default one and pass on to the overloads
 * that take it. Those give the layout id to ViewDataBinding, which returns the concrete subclass
 * holding the two views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BrandFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView title;

  /**
   * Stores the two text views the subclass located; both fields are final and set only here.
   */
  protected BrandFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catalog, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalog = catalog;
    this.title = title;
  }

  @NonNull
  public static BrandFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the new view joins root only when attachToRoot is true.
    return ViewDataBinding.<BrandFilterItemBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static BrandFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the returned getRoot() still has to be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<BrandFilterItemBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_filter_item, null, false, component);
  }

  public static BrandFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of a view inflated from brand_filter_item; any other view fails
    // the cast.
    return (BrandFilterItemBinding)bind(component, view, com.mireno.activity.R.layout.brand_filter_item);
  }
}
