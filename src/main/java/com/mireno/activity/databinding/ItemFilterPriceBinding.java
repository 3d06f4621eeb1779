/*
 * Holds typed references to four views of the item_filter_price layout and provides static ways to
 * obtain them. Callers can inflate a fresh tree, with or without a parent, or bind to a view that
 * already shows this layout. The short overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemFilterPriceBinding extends ViewDataBinding {
  public final ConstraintLayout clBg;

  /**
   * Also the root of the layout, so it is the same view as the binding's root.
   */
  public final ConstraintLayout rootView;

  public final TextView tvPercent;

  public final TextView tvPrice;

  protected ItemFilterPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, ConstraintLayout rootView, TextView tvPercent, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.rootView = rootView;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
  }

  public static ItemFilterPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passes the parent so layout params come from it; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ItemFilterPriceBinding>inflateInternal(inflater, R.layout.item_filter_price, root, attachToRoot, component);
  }

  public static ItemFilterPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPriceBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ItemFilterPriceBinding>inflateInternal(inflater, R.layout.item_filter_price, null, false, component);
  }

  public static ItemFilterPriceBinding bind(View view) {
    // Uses whatever default component DataBindingUtil holds, passed on unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPriceBinding bind(View view, Object component) {
    return (ItemFilterPriceBinding)bind(component, view, R.layout.item_filter_price);
  }
}
