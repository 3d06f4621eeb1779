/*
 * Gives typed access to the views of the fragment_baojia_list layout: a pull-to-refresh wrapper
 * around a RecyclerView, a container frame, and an empty-state group made of an image and a text.
 * Every static inflate and bind overload ends in ViewDataBinding, which inflates or wraps the
 * layout and returns the concrete subclass. That subclass hands each view to the protected
 * constructor here, which stores it in a public final field.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers work with these fields while the concrete subclass supplies the rebinding
 * logic.
 */
public abstract class FragmentBaojiaListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applyForReturnGoodsOrderList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgNoorder;

  @NonNull
  public final ConstraintLayout lyNoData;

  @NonNull
  public final TextView noOrderText;

  @NonNull
  public final SmartRefreshLayout pulltorefreshlayout;

  /**
   * Receives views already looked up in the inflated hierarchy; the first three arguments are
   * handed to ViewDataBinding unchanged.
   */
  protected FragmentBaojiaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView applyForReturnGoodsOrderList, FrameLayout container, ImageView imgNoorder,
      ConstraintLayout lyNoData, TextView noOrderText, SmartRefreshLayout pulltorefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyForReturnGoodsOrderList = applyForReturnGoodsOrderList;
    this.container = container;
    this.imgNoorder = imgNoorder;
    this.lyNoData = lyNoData;
    this.noOrderText = noOrderText;
    this.pulltorefreshlayout = pulltorefreshlayout;
  }

  @NonNull
  public static FragmentBaojiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaojiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentBaojiaListBinding>inflateInternal(inflater, R.layout.fragment_baojia_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaojiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaojiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FragmentBaojiaListBinding>inflateInternal(inflater, R.layout.fragment_baojia_list, null, false, component);
  }

  public static FragmentBaojiaListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_baojia_list instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaojiaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library picking the binding class by layout id, so the view should
    // come from fragment_baojia_list.
    return (FragmentBaojiaListBinding)bind(component, view, R.layout.fragment_baojia_list);
  }
}
