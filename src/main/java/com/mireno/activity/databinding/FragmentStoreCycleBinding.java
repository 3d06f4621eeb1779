/*
 * Declares the typed holder for the fragment_store_cycle layout: a refreshable screen with a
 * RecyclerView named commentList, a count-down view, image views and two nested bindings for
 * included layouts. It has no bindable variable, so callers reach every view through the final
 * fields the constructor stores. The static factories create the layout or attach to an existing
 * view through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStoreCycleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGtLg;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SpikeCountDownView countView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView lgClose;

  @NonNull
  public final ImageView lgImg;

  /**
   * Nested binding for an included sub-layout, through which that sub-layout's own views are
   * reached.
   */
  @NonNull
  public final LayoutSiteNodataBinding lySiteNodata;

  /**
   * Nested binding for the included title sub-layout.
   */
  @NonNull
  public final FragmentStoreTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * order. The two ConstraintLayout parameters and the three ImageView parameters could be swapped
   * without a type error.
   */
  protected FragmentStoreCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGtLg, ConstraintLayout clRoot, RecyclerView commentList,
      SpikeCountDownView countView, Guideline guideLine, ImageView imgBg, ImageView lgClose,
      ImageView lgImg, LayoutSiteNodataBinding lySiteNodata, FragmentStoreTitleBinding lyTitle,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGtLg = clGtLg;
    this.clRoot = clRoot;
    this.commentList = commentList;
    this.countView = countView;
    this.guideLine = guideLine;
    this.imgBg = imgBg;
    this.lgClose = lgClose;
    this.lgImg = lgImg;
    this.lySiteNodata = lySiteNodata;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentStoreCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, which also supplies layout params
    // for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreCycleBinding>inflateInternal(inflater, R.layout.fragment_store_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentStoreCycleBinding>inflateInternal(inflater, R.layout.fragment_store_cycle, null, false, component);
  }

  public static FragmentStoreCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_store_cycle tree.
    return (FragmentStoreCycleBinding)bind(component, view, R.layout.fragment_store_cycle);
  }
}
