/*
 * Exposes typed views of the activity_spike layout (a back ImageView, two RecyclerViews, a
 * SmartRefreshLayout and a LinearLayout) plus one bindable click listener. Static factories either
 * inflate the layout or bind an existing view. The subclass's setListener stores the listener in
 * mListener, and getListener reads it back; the subclass applies it to the back button during its
 * binding pass. Overloads without a component obtain DataBindingUtil's default component and defer
 * to the deprecated ones, which pass R.layout.activity_spike to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySpikeBinding extends ViewDataBinding {
  public final ImageView back;

  public final RecyclerView itemRecyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final LinearLayout spikeLayout;

  public final RecyclerView spikeTimeRecyclerView;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters bind by position, and both RecyclerViews share a type, so swapping itemRecyclerView
   * and spikeTimeRecyclerView would compile and silently mix them up.
   */
  protected ActivitySpikeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RecyclerView itemRecyclerView, SmartRefreshLayout refreshLayout, LinearLayout spikeLayout, RecyclerView spikeTimeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.itemRecyclerView = itemRecyclerView;
    this.refreshLayout = refreshLayout;
    this.spikeLayout = spikeLayout;
    this.spikeTimeRecyclerView = spikeTimeRecyclerView;
  }

  /**
   * The value reaches the back button only when the next binding pass executes, not at the moment
   * of the call.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener set, or null before any has been set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivitySpikeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpikeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySpikeBinding>inflateInternal(inflater, R.layout.activity_spike, root, attachToRoot, component);
  }

  public static ActivitySpikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpikeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached (null root, attachToRoot false) against activity_spike.
    return ViewDataBinding.<ActivitySpikeBinding>inflateInternal(inflater, R.layout.activity_spike, null, false, component);
  }

  public static ActivitySpikeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpikeBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_spike.
    return (ActivitySpikeBinding)bind(component, view, R.layout.activity_spike);
  }
}
