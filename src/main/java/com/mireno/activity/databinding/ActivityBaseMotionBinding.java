/*
 * Gives typed access to the three named views of the activity_base_motion layout: a content
 * FrameLayout, a title FrameLayout and a TitleView. It also offers factories that inflate the
 * layout or wrap an existing tree of it. The overloads lacking a component pass DataBindingUtil's
 * default component on to the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding. Views enter only through the protected constructor, and the fields are final.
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

import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class ActivityBaseMotionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Receives views a subclass has found. The int is the observed-field count, handed straight to
   * ViewDataBinding.
   */
  protected ActivityBaseMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, FrameLayout titleLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityBaseMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_base_motion. When attachToRoot is false, the parent supplies only
   * layout parameters and the new tree is not attached.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseMotionBinding>inflateInternal(inflater, R.layout.activity_base_motion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with false returns a tree the caller must place into a container.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseMotionBinding>inflateInternal(inflater, R.layout.activity_base_motion, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityBaseMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of a tree inflated from activity_base_motion, whose id
   * is passed to the base bind.
   */
  @Deprecated
  public static ActivityBaseMotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseMotionBinding)bind(component, view, R.layout.activity_base_motion);
  }
}
