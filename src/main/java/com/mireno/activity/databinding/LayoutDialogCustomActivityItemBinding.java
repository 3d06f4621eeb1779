/*
 * Base binding for the layout_dialog_custom_activity_item layout, exposing its RecyclerView and a
 * tvSure text view as public final fields set in the constructor, with no bindable variables. The
 * static inflate overloads create the layout either under a given parent or detached, and the bind
 * overloads wrap a view already inflated from it. Each overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart, which calls into
 * ViewDataBinding.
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

public abstract class LayoutDialogCustomActivityItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvSure;

  protected LayoutDialogCustomActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  public static LayoutDialogCustomActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the tree to root and still returns this binding, not the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutDialogCustomActivityItemBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_activity_item, root, attachToRoot, component);
  }

  public static LayoutDialogCustomActivityItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomActivityItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutDialogCustomActivityItemBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_activity_item, null, false, component);
  }

  public static LayoutDialogCustomActivityItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomActivityItemBinding bind(View view, Object component) {
    // The cast assumes the view is this layout's root.
    return (LayoutDialogCustomActivityItemBinding)bind(component, view, R.layout.layout_dialog_custom_activity_item);
  }
}
