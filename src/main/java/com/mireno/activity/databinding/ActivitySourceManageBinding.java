/*
 * Holds typed references to three views of the activity_source_manage layout (an empty-state
 * LinearLayout, a SmartRefreshLayout and a RecyclerView). Static factories either inflate that
 * layout or wrap a view that was already inflated from it. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated overload.
 * That overload asks ViewDataBinding to inflate or bind against R.layout.activity_source_manage,
 * so the instance returned comes from ViewDataBinding rather than from this class's constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySourceManageBinding extends ViewDataBinding {
  public final LinearLayout linNoData;

  public final SmartRefreshLayout pulltorefreshlayoutShow;

  public final RecyclerView recyclerviewShow;

  /**
   * Protected, so only a subclass that has already located the three views can build one; the
   * shown subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivitySourceManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linNoData, SmartRefreshLayout pulltorefreshlayoutShow, RecyclerView recyclerviewShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linNoData = linNoData;
    this.pulltorefreshlayoutShow = pulltorefreshlayoutShow;
    this.recyclerviewShow = recyclerviewShow;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the new root view.
   */
  public static ActivitySourceManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySourceManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySourceManageBinding>inflateInternal(inflater, R.layout.activity_source_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * attached somewhere.
   */
  public static ActivitySourceManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySourceManageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySourceManageBinding>inflateInternal(inflater, R.layout.activity_source_manage, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes the view was inflated from activity_source_manage.
   */
  public static ActivitySourceManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySourceManageBinding bind(View view, Object component) {
    return (ActivitySourceManageBinding)bind(component, view, R.layout.activity_source_manage);
  }
}
