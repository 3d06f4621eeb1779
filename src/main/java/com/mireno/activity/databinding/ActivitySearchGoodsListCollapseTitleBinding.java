/*
 * Binds the activity_search_goods_list_collapse_title layout: it holds typed references to five of
 * its views and a click listener that a concrete subclass applies to the clickable ones. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id. When the caller gives no component, DataBindingUtil's default
 * component is used. The view fields are set once in the constructor, while the listener changes
 * only through setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivitySearchGoodsListCollapseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageButton searchImagebutton;

  @NonNull
  public final ImageView searchScan;

  @NonNull
  public final TextView tvGoodsListTitle;

  @NonNull
  public final TextView tvGoodsListTitleCommon;

  @Bindable
  protected OnClickListener mListener;

  /**
   * Receives views the subclass has already looked up; _localFieldCount goes straight to
   * ViewDataBinding and tells it how many observable fields this binding tracks.
   */
  protected ActivitySearchGoodsListCollapseTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout editLayout, ImageButton searchImagebutton,
      ImageView searchScan, TextView tvGoodsListTitle, TextView tvGoodsListTitleCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.searchImagebutton = searchImagebutton;
    this.searchScan = searchScan;
    this.tvGoodsListTitle = tvGoodsListTitle;
    this.tvGoodsListTitleCommon = tvGoodsListTitleCommon;
  }

  /**
   * Abstract so the subclass can both store the value and schedule the views to be updated with
   * it.
   */
  public abstract void setListener(@Nullable OnClickListener Listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySearchGoodsListCollapseTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every public entry point ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGoodsListCollapseTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsListCollapseTitleBinding>inflateInternal(inflater, R.layout.activity_search_goods_list_collapse_title, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchGoodsListCollapseTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGoodsListCollapseTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the view is inflated detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivitySearchGoodsListCollapseTitleBinding>inflateInternal(inflater, R.layout.activity_search_goods_list_collapse_title, null, false, component);
  }

  public static ActivitySearchGoodsListCollapseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsListCollapseTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this same layout.
    return (ActivitySearchGoodsListCollapseTitleBinding)bind(component, view, R.layout.activity_search_goods_list_collapse_title);
  }
}
