/*
 * Exposes the views of the integral layout, which include a close image, a back image, a mall
 * text, a refreshable list and a ConstraintLayout Group, plus one bindable click listener. Static
 * factories inflate R.layout.activity_intergral or bind a view that already holds it, and each
 * ends in ViewDataBinding.inflateInternal or bind with the default component unless one is given.
 * The subclass implements setListener and applies the stored listener to the close, back and mall
 * views on its next binding pass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityIntergralBinding extends ViewDataBinding {
  /**
   * One of the three views that receive the shared click listener in the subclass, together with
   * imBack and tvMall.
   */
  public final ImageView close;

  public final ConstraintLayout containerTitle;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references.
   */
  public final Group group;

  public final ImageView imBack;

  public final SmartRefreshLayout pulltorefreshlayout;

  public final RecyclerView recyclerview;

  public final TextView tipContent;

  public final TextView tvIntegralShowNum;

  public final TextView tvMall;

  public final TextView tvNodata;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the ten views in argument order; the subclass decides which mapped view fills each
   * field.
   */
  protected ActivityIntergralBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, ConstraintLayout containerTitle, Group group, ImageView imBack, SmartRefreshLayout pulltorefreshlayout, RecyclerView recyclerview, TextView tipContent, TextView tvIntegralShowNum, TextView tvMall, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.containerTitle = containerTitle;
    this.group = group;
    this.imBack = imBack;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.recyclerview = recyclerview;
    this.tipContent = tipContent;
    this.tvIntegralShowNum = tvIntegralShowNum;
    this.tvMall = tvMall;
    this.tvNodata = tvNodata;
  }

  /**
   * The subclass stores the value and defers wiring the views to the next binding pass.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * May differ from what the views hold until a pass has run.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  public static ActivityIntergralBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_intergral through inflateInternal with the given component.
   */
  @Deprecated
  public static ActivityIntergralBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityIntergralBinding>inflateInternal(inflater, R.layout.activity_intergral, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ActivityIntergralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntergralBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityIntergralBinding>inflateInternal(inflater, R.layout.activity_intergral, null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new one.
   */
  public static ActivityIntergralBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning the binding for R.layout.activity_intergral.
   */
  @Deprecated
  public static ActivityIntergralBinding bind(View view, Object component) {
    return (ActivityIntergralBinding)bind(component, view, R.layout.activity_intergral);
  }
}
