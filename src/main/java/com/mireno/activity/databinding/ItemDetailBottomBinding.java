/*
 * Exposes the RecyclerView and TextView of the item_detail_bottom layout as public final fields,
 * and creates the binding by inflating that layout or by binding a view already inflated from it.
 * The overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which pass R.layout.item_detail_bottom to ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ItemDetailBottomBinding extends ViewDataBinding {
  /**
   * The binding does not configure this list; callers set its adapter and layout manager.
   */
  public final RecyclerView rvItemBottom;

  public final TextView tvBottomFlag;

  /**
   * Argument order matches the subclass's slots: rvItemBottom is bindings[1] and tvBottomFlag is
   * bindings[2].
   */
  protected ItemDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvItemBottom, TextView tvBottomFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemBottom = rvItemBottom;
    this.tvBottomFlag = tvBottomFlag;
  }

  public static ItemDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemDetailBottomBinding>inflateInternal(inflater, R.layout.item_detail_bottom, root, attachToRoot, component);
  }

  public static ItemDetailBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBottomBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemDetailBottomBinding>inflateInternal(inflater, R.layout.item_detail_bottom, null, false, component);
  }

  public static ItemDetailBottomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBottomBinding bind(View view, Object component) {
    // Wraps an existing item_detail_bottom view and narrows the result by cast.
    return (ItemDetailBottomBinding)bind(component, view, R.layout.item_detail_bottom);
  }
}
