/*
 * Holds typed references to the eight views of activity_base_collapse_motion_title, among them a
 * CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, a MotionLayout, a toolbar, a
 * TitleView and two FrameLayouts. It also provides factories that inflate this layout or wrap an
 * existing tree built from it. Overloads without a component look up DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads pass the layout id to
 * ViewDataBinding. A subclass must locate all eight views and supply them through the protected
 * constructor, because the fields are final and set only there.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class ActivityBaseCollapseMotionTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout collapseLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every view, including whichever one is the root of the tree, comes from the subclass. The int
   * counts observed fields and is passed on untouched.
   */
  protected ActivityBaseCollapseMotionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout collapseLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentLayout,
      CoordinatorLayout coordinatorLayout, MotionLayout motionLayout, TitleView titleView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseLayout = collapseLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.motionLayout = motionLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static ActivityBaseCollapseMotionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_base_collapse_motion_title. When attachToRoot is false, root
   * contributes only layout parameters, and the returned tree stays unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseMotionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseMotionTitleBinding>inflateInternal(inflater, R.layout.activity_base_collapse_motion_title, root, attachToRoot, component);
  }

  /**
   * A shortcut for a parentless inflation using the default component.
   */
  @NonNull
  public static ActivityBaseCollapseMotionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the caller has to add the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseMotionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseMotionTitleBinding>inflateInternal(inflater, R.layout.activity_base_collapse_motion_title, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ActivityBaseCollapseMotionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds if view is the root of a tree inflated from
   * activity_base_collapse_motion_title. The layout id given to the base bind call selects the
   * binding to create.
   */
  @Deprecated
  public static ActivityBaseCollapseMotionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBaseCollapseMotionTitleBinding)bind(component, view, R.layout.activity_base_collapse_motion_title);
  }
}
