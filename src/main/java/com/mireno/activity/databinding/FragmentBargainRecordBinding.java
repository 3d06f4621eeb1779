/*
 * Exposes the TabLayout and ViewPager of the fragment_bargain_record layout as public final
 * fields. Every inflate and bind overload funnels into ViewDataBinding with this layout id. The
 * concrete subclass that the library returns fills the fields through the protected constructor.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mireno.activity.R;

public abstract class FragmentBargainRecordBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the two views already resolved from the inflated hierarchy and stores them; the first
   * three arguments go straight to ViewDataBinding.
   */
  protected FragmentBargainRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBargainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever was set globally and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBargainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentBargainRecordBinding>inflateInternal(inflater, R.layout.fragment_bargain_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBargainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBargainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<FragmentBargainRecordBinding>inflateInternal(inflater, R.layout.fragment_bargain_record, null, false, component);
  }

  public static FragmentBargainRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBargainRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds when that view was inflated from
    // fragment_bargain_record.
    return (FragmentBargainRecordBinding)bind(component, view, R.layout.fragment_bargain_record);
  }
}
