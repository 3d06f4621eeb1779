/*
 * Abstract binding for the visit history layout, exposing its title container, back image,
 * RecyclerView, a clear text and a no-data text, plus a bindable click listener. The static
 * factories resolve to R.layout.activity_user_visithistory through ViewDataBinding, which creates
 * the concrete subclass. That subclass later copies the listener onto the back image and the clear
 * text.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ActivityUserVisithistoryBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final RecyclerView recyclerview;

  public final TextView tvClear;

  public final TextView tvNodata;

  /**
   * Shared by the back image and the clear text. It is set through the subclass's setListener and
   * read by getListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view parameters arrive already cast from the subclass's binding array. containerTitle and
   * recyclerview come from id lookup, while imBack and tvClear come from binding tags.
   */
  protected ActivityUserVisithistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, RecyclerView recyclerview, TextView tvClear, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.recyclerview = recyclerview;
    this.tvClear = tvClear;
    this.tvNodata = tvNodata;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  public static ActivityUserVisithistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVisithistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserVisithistoryBinding>inflateInternal(inflater, R.layout.activity_user_visithistory, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ActivityUserVisithistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVisithistoryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserVisithistoryBinding>inflateInternal(inflater, R.layout.activity_user_visithistory, null, false, component);
  }

  /**
   * Reuses an existing view hierarchy of this layout instead of inflating.
   */
  public static ActivityUserVisithistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVisithistoryBinding bind(View view, Object component) {
    return (ActivityUserVisithistoryBinding)bind(component, view, R.layout.activity_user_visithistory);
  }
}
