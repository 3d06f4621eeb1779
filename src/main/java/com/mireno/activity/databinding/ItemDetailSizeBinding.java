/*
 * Exposes the views of the item_detail_size layout as public final fields. Static factories either
 * inflate the layout or attach to a view that is already inflated. Every overload ends in
 * inflateInternal or the base bind, passing the default component when the caller gives none.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ItemDetailSizeBinding extends ViewDataBinding {
  public final LinearLayout linSpecs;

  /**
   * Typed as a plain View, so callers get no layout-specific methods on it.
   */
  public final View sizeLin;

  public final TextView tvSpecsFlag;

  protected ItemDetailSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linSpecs, View sizeLin, TextView tvSpecsFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linSpecs = linSpecs;
    this.sizeLin = sizeLin;
    this.tvSpecsFlag = tvSpecsFlag;
  }

  public static ItemDetailSizeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailSizeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDetailSizeBinding>inflateInternal(inflater, R.layout.item_detail_size, root, attachToRoot, component);
  }

  public static ItemDetailSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailSizeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemDetailSizeBinding>inflateInternal(inflater, R.layout.item_detail_size, null, false, component);
  }

  public static ItemDetailSizeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailSizeBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (ItemDetailSizeBinding)bind(component, view, R.layout.item_detail_size);
  }
}
