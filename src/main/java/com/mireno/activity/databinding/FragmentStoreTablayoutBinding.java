/*
 * Gives typed access to the fragment_store_tablayout layout: a plain View named line, a name
 * TextView and the ConstraintLayout root. Instances come from the inflate overloads, which inflate
 * R.layout.fragment_store_tablayout with or without a parent, or from bind, which wraps an
 * existing view of that layout. Overloads without a component use the default one from
 * DataBindingUtil.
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

public abstract class FragmentStoreTablayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  public final View line;

  public final TextView name;

  /**
   * The layout root, received from slot 0 of the mapped views.
   */
  public final ConstraintLayout rootView;

  protected FragmentStoreTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView name, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.rootView = rootView;
  }

  public static FragmentStoreTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreTablayoutBinding>inflateInternal(inflater, R.layout.fragment_store_tablayout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is returned detached.
   */
  public static FragmentStoreTablayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTablayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreTablayoutBinding>inflateInternal(inflater, R.layout.fragment_store_tablayout, null, false, component);
  }

  /**
   * Reuses a hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static FragmentStoreTablayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTablayoutBinding bind(View view, Object component) {
    return (FragmentStoreTablayoutBinding)bind(component, view, R.layout.fragment_store_tablayout);
  }
}
