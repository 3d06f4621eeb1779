/*
 * Declares the typed holder for the fragment_store layout. It exposes ten plain views and two
 * nested bindings, lyTitle and lySiteNodata, for included sub-layouts. Unlike the set-password and
 * shopping-cart holders, it has no bindable variable, so callers configure the views directly
 * through these fields. The constructor stores what it is handed, and the inflate and bind
 * factories create or attach the layout through ViewDataBinding, with the default-component
 * overloads delegating to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGtLg;

  /**
   * Filled from slot 0 in the implementation, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Nested binding for the included layout_site_nodata layout. Its views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final LayoutSiteNodataBinding lySiteNodata;

  /**
   * Nested binding for the included fragment_store_title layout.
   */
  @NonNull
  public final FragmentStoreTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * The two nested bindings arrive already created. The subclass registers them as contained
   * bindings after this constructor returns.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGtLg, ConstraintLayout clRoot, SpikeCountDownView countView,
      Guideline guideLine, ImageView imgBg, ImageView lgClose, ImageView lgImg, LinearLayout llRoot,
      LayoutSiteNodataBinding lySiteNodata, FragmentStoreTitleBinding lyTitle,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGtLg = clGtLg;
    this.clRoot = clRoot;
    this.countView = countView;
    this.guideLine = guideLine;
    this.imgBg = imgBg;
    this.lgClose = lgClose;
    this.lgImg = lgImg;
    this.llRoot = llRoot;
    this.lySiteNodata = lySiteNodata;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, which also supplies layout params
    // for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_store tree.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
