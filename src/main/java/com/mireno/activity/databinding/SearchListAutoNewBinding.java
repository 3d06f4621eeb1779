/*
 * Exposes the single text view of the search auto-complete list layout and has no bindable
 * variables. The static inflate methods delegate, through DataBindingUtil's default component, to
 * ViewDataBinding.inflateInternal with the search_list_auto_new layout id. bind wraps a view that
 * already exists.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class SearchListAutoNewBinding extends ViewDataBinding {
  public final TextView searchLeftView;

  /**
   * The subclass passes the view cast from slot 1 of its mapped array.
   */
  protected SearchListAutoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchLeftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLeftView = searchLeftView;
  }

  /**
   * Passing attachToRoot false leaves adding the view to the caller.
   */
  public static SearchListAutoNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListAutoNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchListAutoNewBinding>inflateInternal(inflater, R.layout.search_list_auto_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  public static SearchListAutoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListAutoNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SearchListAutoNewBinding>inflateInternal(inflater, R.layout.search_list_auto_new, null, false, component);
  }

  /**
   * Binds a view already inflated from search_list_auto_new.
   */
  public static SearchListAutoNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListAutoNewBinding bind(View view, Object component) {
    return (SearchListAutoNewBinding)bind(component, view, R.layout.search_list_auto_new);
  }
}
