/*
 * Holds typed references to the theme drawer layout's views and to the bindings of its two
 * included layouts. It also offers the static ways to get an instance: inflating the layout, with
 * or without a parent, or binding a view already inflated from it. There are no bindable variables
 * here, so the class only exposes views. The concrete subclass forwards invalidation,
 * pending-binding checks, execution and the lifecycle owner to the two included bindings.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityThemeDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  /**
   * A binding of an included layout rather than a plain view. The subclass registers it as a
   * contained binding so its rebinds run together with this one.
   */
  @NonNull
  public final ThemeFlyLayoutBinding themeFlyLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Also an included-layout binding; it is invalidated, rebound and given the lifecycle owner
   * together with themeFlyLayout.
   */
  @NonNull
  public final LayoutSiteNodataBinding viewNodata;

  /**
   * Arguments are stored in the listed order. The subclass passes 2 as _localFieldCount, one for
   * each included binding.
   */
  protected ActivityThemeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout drawerContainer, DrawerLayout drawerLayout, Guideline guideLine,
      RecyclerView list, SmartRefreshLayout refreshLayout, StickyHeaderLayout stickyLayout,
      ThemeFlyLayoutBinding themeFlyLayout, TitleView titleView,
      LayoutSiteNodataBinding viewNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerContainer = drawerContainer;
    this.drawerLayout = drawerLayout;
    this.guideLine = guideLine;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.stickyLayout = stickyLayout;
    this.themeFlyLayout = themeFlyLayout;
    this.titleView = titleView;
    this.viewNodata = viewNodata;
  }

  @NonNull
  public static ActivityThemeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to build layout
    // params.
    return ViewDataBinding.<ActivityThemeDrawerBinding>inflateInternal(inflater, R.layout.activity_theme_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ActivityThemeDrawerBinding>inflateInternal(inflater, R.layout.activity_theme_drawer, null, false, component);
  }

  public static ActivityThemeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits a view inflated from activity_theme_drawer, because the library chooses
    // the binding class from the layout id.
    return (ActivityThemeDrawerBinding)bind(component, view, R.layout.activity_theme_drawer);
  }
}
