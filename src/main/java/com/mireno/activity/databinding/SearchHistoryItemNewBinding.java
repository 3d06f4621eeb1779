/*
 * Exposes the single text view of the search history item layout and has no bindable variables.
 * The inflate overloads without a component fall through to the ones taking DataBindingUtil's
 * default component. Those call ViewDataBinding.inflateInternal with the search_history_item_new
 * layout id, and bind attaches to a view that is already inflated.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class SearchHistoryItemNewBinding extends ViewDataBinding {
  public final TextView searchLeftView;

  /**
   * searchLeftView must be the view that the subclass casts from slot 1 of its mapped array.
   */
  protected SearchHistoryItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchLeftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLeftView = searchLeftView;
  }

  /**
   * When attachToRoot is false, root is only used for layout parameters.
   */
  public static SearchHistoryItemNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchHistoryItemNewBinding>inflateInternal(inflater, R.layout.search_history_item_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static SearchHistoryItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SearchHistoryItemNewBinding>inflateInternal(inflater, R.layout.search_history_item_new, null, false, component);
  }

  /**
   * Reuses a view already inflated from search_history_item_new.
   */
  public static SearchHistoryItemNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemNewBinding bind(View view, Object component) {
    return (SearchHistoryItemNewBinding)bind(component, view, R.layout.search_history_item_new);
  }
}
