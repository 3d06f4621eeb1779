/*
 * Gives typed access to the three views of the level-one goods category layout: a LinearLayout
 * container, a RecyclerView and a NestedScrollView. The static inflate and bind methods create or
 * attach a binding for R.layout.fragment_goods_category_level1. The non-deprecated overloads call
 * the component-taking ones with DataBindingUtil's default component, and a subclass fills the
 * fields through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentGoodsCategoryLevel1Binding extends ViewDataBinding {
  public final LinearLayout llCategorysContainer;

  public final RecyclerView recyclerview;

  public final NestedScrollView scrollviewCategorys;

  /**
   * Only subclasses call this; _localFieldCount is the number of observable fields the subclass
   * watches, and FragmentGoodsCategoryLevel1BindingImpl passes 0.
   */
  protected FragmentGoodsCategoryLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCategorysContainer, RecyclerView recyclerview, NestedScrollView scrollviewCategorys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategorysContainer = llCategorysContainer;
    this.recyclerview = recyclerview;
    this.scrollviewCategorys = scrollviewCategorys;
  }

  public static FragmentGoodsCategoryLevel1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsCategoryLevel1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGoodsCategoryLevel1Binding>inflateInternal(inflater, R.layout.fragment_goods_category_level1, root, attachToRoot, component);
  }

  public static FragmentGoodsCategoryLevel1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsCategoryLevel1Binding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the root view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentGoodsCategoryLevel1Binding>inflateInternal(inflater, R.layout.fragment_goods_category_level1, null, false, component);
  }

  public static FragmentGoodsCategoryLevel1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsCategoryLevel1Binding bind(View view, Object component) {
    // The cast holds only when the view is the root of fragment_goods_category_level1, the layout
    // id passed to bind.
    return (FragmentGoodsCategoryLevel1Binding)bind(component, view, R.layout.fragment_goods_category_level1);
  }
}
