/*
 * Abstract binding for the activty_main layout, exposing a BottomTabView and a ViewPager and
 * holding no bindable variables. Its static factories inflate R.layout.activty_main or bind an
 * existing view through ViewDataBinding, which supplies the concrete subclass. Callers reach both
 * views through the final fields once the binding exists.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;
import com.mireno.activity.view.BottomTabView;

public abstract class ActivtyMainBinding extends ViewDataBinding {
  /**
   * Tab bar view from this app's own view package.
   */
  public final BottomTabView bottomTabView;

  public final ViewPager viewPager;

  /**
   * Stores the two views handed over by the subclass. They are final and never reassigned.
   */
  protected ActivtyMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomTabView bottomTabView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabView = bottomTabView;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only provides layout parameters.
   */
  public static ActivtyMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivtyMainBinding>inflateInternal(inflater, R.layout.activty_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view.
   */
  public static ActivtyMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivtyMainBinding>inflateInternal(inflater, R.layout.activty_main, null, false, component);
  }

  /**
   * Binds to a view that already contains this layout instead of inflating one.
   */
  public static ActivtyMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyMainBinding bind(View view, Object component) {
    return (ActivtyMainBinding)bind(component, view, R.layout.activty_main);
  }
}
