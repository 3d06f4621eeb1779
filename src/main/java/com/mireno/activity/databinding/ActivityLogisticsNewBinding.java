/*
 * Exposes typed references to the TabLayout, no-data TextView and ViewPager of
 * activity_logistics_new, with no bindable variables. The static factories build the binding by
 * inflating the layout or by binding an existing root. ActivityLogisticsNewBindingImpl supplies
 * the three views through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;

public abstract class ActivityLogisticsNewBinding extends ViewDataBinding {
  public final TabLayout titleList;

  public final TextView tvNoData;

  public final ViewPager viewpager;

  /**
   * Stores the three views in parameter order; _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivityLogisticsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout titleList, TextView tvNoData, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleList = titleList;
    this.tvNoData = tvNoData;
    this.viewpager = viewpager;
  }

  /**
   * Inflates with root for layout params, attaching only when attachToRoot is true; uses the
   * default component.
   */
  public static ActivityLogisticsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates R.layout.activity_logistics_new and returns its
   * binding.
   */
  @Deprecated
  public static ActivityLogisticsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLogisticsNewBinding>inflateInternal(inflater, R.layout.activity_logistics_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static ActivityLogisticsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; explicit component, never attaches.
   */
  @Deprecated
  public static ActivityLogisticsNewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLogisticsNewBinding>inflateInternal(inflater, R.layout.activity_logistics_new, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_logistics_new layout.
   */
  public static ActivityLogisticsNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsNewBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must belong to this layout id.
    return (ActivityLogisticsNewBinding)bind(component, view, R.layout.activity_logistics_new);
  }
}
