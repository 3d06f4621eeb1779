/*
 * Exposes typed references to the three views of the fragment_theme_tablayout layout, plus static
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Every bind overload ends in the library's bind call. Callers therefore get
 * ready-made fields instead of looking views up by id. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentThemeTablayoutBinding extends ViewDataBinding {
  public final View line;

  public final TextView name;

  /**
   * Receives slot 0 of the mapped views, which is the layout's root, so it is the same view the
   * binding treats as its root.
   */
  public final ConstraintLayout rootView;

  protected FragmentThemeTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView name, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.rootView = rootView;
  }

  public static FragmentThemeTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component makes this give the same result as the four-argument form
    // called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeTablayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The parent is added to only when attachToRoot is true. When it is false, root still supplies
    // the layout params for the inflated view.
    return ViewDataBinding.<FragmentThemeTablayoutBinding>inflateInternal(inflater, R.layout.fragment_theme_tablayout, root, attachToRoot, component);
  }

  public static FragmentThemeTablayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeTablayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the views come back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentThemeTablayoutBinding>inflateInternal(inflater, R.layout.fragment_theme_tablayout, null, false, component);
  }

  public static FragmentThemeTablayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeTablayoutBinding bind(View view, Object component) {
    // Works on a view that is already inflated. The cast relies on that view having come from
    // fragment_theme_tablayout.
    return (FragmentThemeTablayoutBinding)bind(component, view, R.layout.fragment_theme_tablayout);
  }
}
