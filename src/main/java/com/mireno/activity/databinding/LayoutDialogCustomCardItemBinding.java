/*
 * Gives typed access to the RecyclerView and the TextView of the custom card item dialog layout,
 * and builds the binding either by inflating that layout or by wrapping an existing view from it.
 * Overloads that take no component pass DataBindingUtil's default one to the overloads marked
 * deprecated, which call the base class inflate or bind helpers with the card item layout id.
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

public abstract class LayoutDialogCustomCardItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvSure;

  /**
   * Stores the two views once; both fields are final, so they cannot be reassigned after
   * construction.
   */
  protected LayoutDialogCustomCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  public static LayoutDialogCustomCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomCardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only provides layout parameters and the returned root is
    // left unattached.
    return ViewDataBinding.<LayoutDialogCustomCardItemBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_card_item, root, attachToRoot, component);
  }

  public static LayoutDialogCustomCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomCardItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<LayoutDialogCustomCardItemBinding>inflateInternal(inflater, R.layout.layout_dialog_custom_card_item, null, false, component);
  }

  public static LayoutDialogCustomCardItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCustomCardItemBinding bind(View view, Object component) {
    // Casts the binding found or made for this view, which assumes the view came from the card
    // item layout.
    return (LayoutDialogCustomCardItemBinding)bind(component, view, R.layout.layout_dialog_custom_card_item);
  }
}
