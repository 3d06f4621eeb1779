/*
 * Declares the typed view holder for the fragment_ordership layout: seven public final view fields
 * filled once by the constructor, and static factories that turn a LayoutInflater or an existing
 * View into an instance. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ordership, which returns the concrete subclass. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentOrdershipBinding extends ViewDataBinding {
  public final TextView invoiceNo;

  public final RecyclerView lvShip;

  public final RecyclerView myrecyclerview;

  public final NestedScrollView scrollview;

  public final TextView shippingName;

  public final TextView tvCopy;

  public final TextView tvMore;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  protected FragmentOrdershipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView invoiceNo, RecyclerView lvShip, RecyclerView myrecyclerview, NestedScrollView scrollview, TextView shippingName, TextView tvCopy, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceNo = invoiceNo;
    this.lvShip = lvShip;
    this.myrecyclerview = myrecyclerview;
    this.scrollview = scrollview;
    this.shippingName = shippingName;
    this.tvCopy = tvCopy;
    this.tvMore = tvMore;
  }

  /**
   * When attachToRoot is true the new view is added to root; otherwise root, which may be null,
   * only supplies layout parameters.
   */
  public static FragmentOrdershipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdershipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOrdershipBinding>inflateInternal(inflater, R.layout.fragment_ordership, root, attachToRoot, component);
  }

  public static FragmentOrdershipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdershipBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentOrdershipBinding>inflateInternal(inflater, R.layout.fragment_ordership, null, false, component);
  }

  public static FragmentOrdershipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdershipBinding bind(View view, Object component) {
    // The view passed in must be the root of an inflated fragment_ordership layout for this cast
    // to hold.
    return (FragmentOrdershipBinding)bind(component, view, R.layout.fragment_ordership);
  }
}
