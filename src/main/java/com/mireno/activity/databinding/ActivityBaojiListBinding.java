/*
 * Holds the tab strip and view pager of layout activity_baoji_list and offers static methods that
 * inflate that layout or bind to an existing view. It declares no variables, so the binding only
 * gives typed access to these two views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mireno.activity.R;

public abstract class ActivityBaojiListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout titleList;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
  /**
   * Both views arrive already resolved and are stored once in final fields; the implementation
   * passes 0 watched fields.
   */
  protected ActivityBaojiListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.tabs.TabLayout titleList
    , androidx.viewpager.widget.ViewPager viewpager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleList = titleList;
    this.viewpager = viewpager;
  }
  @NonNull
  public static ActivityBaojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityBaojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaojiListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_baoji_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityBaojiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityBaojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return (ActivityBaojiListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_baoji_list, null, false, component);
  }
  /**
   * Uses the default component from DataBindingUtil and passes the layout id so the library can
   * match this view to the binding.
   */
  public static ActivityBaojiListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityBaojiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaojiListBinding)bind(component, view, R.layout.activity_baoji_list);
  }
}
