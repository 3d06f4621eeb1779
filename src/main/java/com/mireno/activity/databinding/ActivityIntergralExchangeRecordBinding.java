/*
 * Gives typed access to the views of the activity_intergral_exchange_record layout: a title-bar
 * ConstraintLayout, a back ImageView, a SmartRefreshLayout, a RecyclerView and a no-data TextView.
 * The static inflate and bind factories create the binding in one of two ways: by inflating that
 * layout, or by attaching to a root that is already inflated.
 * ActivityIntergralExchangeRecordBindingImpl fills the final view fields through the protected
 * constructor. No bindable variable is declared, so the class only carries view references.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityIntergralExchangeRecordBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final SmartRefreshLayout pulltorefreshlayout;

  public final RecyclerView recyclerview;

  public final TextView tvNodata;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
   * Each view argument is stored once into its final field, in parameter order.
   */
  protected ActivityIntergralExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, SmartRefreshLayout pulltorefreshlayout, RecyclerView recyclerview, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.recyclerview = recyclerview;
    this.tvNodata = tvNodata;
  }

  /**
   * Inflates the layout using root for layout params; with attachToRoot true the new hierarchy is
   * also added to root. Uses the default DataBindingComponent.
   */
  public static ActivityIntergralExchangeRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes a component, marked deprecated; the public overloads reach it with
   * DataBindingUtil.getDefaultComponent(). inflateInternal inflates
   * R.layout.activity_intergral_exchange_record and returns the binding created for it.
   */
  @Deprecated
  public static ActivityIntergralExchangeRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityIntergralExchangeRecordBinding>inflateInternal(inflater, R.layout.activity_intergral_exchange_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root gets no layout params from a
   * parent.
   */
  public static ActivityIntergralExchangeRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntergralExchangeRecordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityIntergralExchangeRecordBinding>inflateInternal(inflater, R.layout.activity_intergral_exchange_record, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated activity_intergral_exchange_record layout.
   * Delegates with the default component.
   */
  public static ActivityIntergralExchangeRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntergralExchangeRecordBinding bind(View view, Object component) {
    // The general bind result is cast to this type, so it must have been created for this layout
    // id.
    return (ActivityIntergralExchangeRecordBinding)bind(component, view, R.layout.activity_intergral_exchange_record);
  }
}
