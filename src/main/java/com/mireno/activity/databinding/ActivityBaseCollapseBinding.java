/*
 * Exposes the five named views of the activity_base_collapse layout as typed fields, and offers
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the overloads that take one. Those overloads hand the layout id to the ViewDataBinding base.
 * The concrete view references arrive through the protected constructor and cannot be reassigned
 * afterwards.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class ActivityBaseCollapseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collapseLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes views a subclass has already located. The int is the number of observed local fields,
   * and it goes to ViewDataBinding unchanged.
   */
  protected ActivityBaseCollapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collapseLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      FrameLayout contentLayout, TitleView titleView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Uses DataBindingUtil's default component, so callers never choose one.
   */
  @NonNull
  public static ActivityBaseCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_base_collapse under the given parent. With attachToRoot false, the
   * parent only supplies layout parameters, and the new root is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseBinding>inflateInternal(inflater, R.layout.activity_base_collapse, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree by way of the overload below.
   */
  @NonNull
  public static ActivityBaseCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root view belongs to no container until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseBinding>inflateInternal(inflater, R.layout.activity_base_collapse, null, false, component);
  }

  public static ActivityBaseCollapseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a tree inflated from activity_base_collapse. The base
   * bind call receives that layout id to build the matching binding.
   */
  @Deprecated
  public static ActivityBaseCollapseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseCollapseBinding)bind(component, view, R.layout.activity_base_collapse);
  }
}
