/*
 * Gives typed access to the RecyclerView and title TextView of the brand_content_layout resource,
 * and creates that binding in one of two ways: by inflating the layout, or by wrapping a view
 * already inflated from it. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and pass on to the overloads that take one. Those hand the layout id to
 * ViewDataBinding, which returns the concrete subclass. Callers then read the two final view
 * fields, which the constructor sets once.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class BrandContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Receives the views the subclass already found in the layout and keeps them for the object's
   * lifetime; the field count goes on to ViewDataBinding.
   */
  protected BrandContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static BrandContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true; root may be null, in which
    // case the view is built without a parent to take layout params from.
    return ViewDataBinding.<BrandContentLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BrandContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<BrandContentLayoutBinding>inflateInternal(inflater, com.mireno.activity.R.layout.brand_content_layout, null, false, component);
  }

  public static BrandContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view inflated from brand_content_layout.
    return (BrandContentLayoutBinding)bind(component, view, com.mireno.activity.R.layout.brand_content_layout);
  }
}
