/*
 * Exposes the ten views of activity_base_collapse_motion_title_drawer as typed fields. Alongside
 * the collapsing app bar views (AppBarLayout, CollapsingToolbarLayout, MotionLayout,
 * MaterialToolbar and TitleView), it includes a DrawerLayout and a drawerContainer FrameLayout.
 * The static inflate and bind factories come in pairs. The form without a component fetches
 * DataBindingUtil's default component and calls the form with one, and that form names this
 * layout's id to ViewDataBinding. The protected constructor is the only place the final view
 * fields are assigned, so a subclass must find every view before calling it.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class ActivityBaseCollapseMotionTitleDrawerBinding extends ViewDataBinding {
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
  public final FrameLayout drawerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Ten views plus the observed-field count, which is forwarded unchanged to ViewDataBinding. The
   * parameters appear in alphabetical order of field name, not in tree order.
   */
  protected ActivityBaseCollapseMotionTitleDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout collapseLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout drawerContainer, DrawerLayout drawerLayout,
      MotionLayout motionLayout, TitleView titleView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseLayout = collapseLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerContainer = drawerContainer;
    this.drawerLayout = drawerLayout;
    this.motionLayout = motionLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the overload taking one.
   */
  @NonNull
  public static ActivityBaseCollapseMotionTitleDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_base_collapse_motion_title_drawer. With attachToRoot false, root is
   * used only for layout parameters and the result is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseMotionTitleDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseMotionTitleDrawerBinding>inflateInternal(inflater, R.layout.activity_base_collapse_motion_title_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityBaseCollapseMotionTitleDrawerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false mean the caller receives a detached tree and must attach the root
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseCollapseMotionTitleDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseCollapseMotionTitleDrawerBinding>inflateInternal(inflater, R.layout.activity_base_collapse_motion_title_drawer, null, false, component);
  }

  /**
   * Binds to an existing tree with the default component.
   */
  public static ActivityBaseCollapseMotionTitleDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when view is the root of a tree inflated from
   * activity_base_collapse_motion_title_drawer. The base bind uses that layout id to create the
   * matching binding.
   */
  @Deprecated
  public static ActivityBaseCollapseMotionTitleDrawerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBaseCollapseMotionTitleDrawerBinding)bind(component, view, R.layout.activity_base_collapse_motion_title_drawer);
  }
}
