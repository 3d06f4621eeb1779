/*
 * Declares the four views of the refresh recycler view layout: a FrameLayout content area, an
 * inner LinearLayout, a RecyclerView and a SmartRefreshLayout from the smartrefresh library. The
 * layout declares no bindable variable, so the binding only exposes views. The static inflate and
 * bind overloads all resolve R.layout.refresh_recyclerview through ViewDataBinding, falling back
 * to DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerviewBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;

  public final LinearLayout layout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The fields are final and set once here, so callers reach the views through them instead of
   * searching the tree.
   */
  protected RefreshRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, LinearLayout layout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; either way the binding of the
    // new view is returned.
    return ViewDataBinding.<RefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.refresh_recyclerview, root, attachToRoot, component);
  }

  public static RefreshRecyclerviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerviewBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the view is detached and gets no layout parameters from a container.
    return ViewDataBinding.<RefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.refresh_recyclerview, null, false, component);
  }

  public static RefreshRecyclerviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerviewBinding bind(View view, Object component) {
    // Reuses a view already inflated from this layout.
    return (RefreshRecyclerviewBinding)bind(component, view, R.layout.refresh_recyclerview);
  }
}
