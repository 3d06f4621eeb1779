/*
 * Exposes the goods title layout's scan ImageView and header RelativeLayout, with inflate and bind
 * helpers for R.layout.fragment_goods_title. The two-argument methods fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding with the
 * layout id. FragmentGoodsBindingImpl obtains this binding for the title it includes.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentGoodsTitleBinding extends ViewDataBinding {
  public final ImageView imgScan;

  public final RelativeLayout rlHomeHeader;

  /**
   * The subclass supplies imgScan and rlHomeHeader in this order, after the base class is set up.
   */
  protected FragmentGoodsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgScan, RelativeLayout rlHomeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgScan = imgScan;
    this.rlHomeHeader = rlHomeHeader;
  }

  public static FragmentGoodsTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the title is added to root at once; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentGoodsTitleBinding>inflateInternal(inflater, R.layout.fragment_goods_title, root, attachToRoot, component);
  }

  public static FragmentGoodsTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsTitleBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the result is unattached.
    return ViewDataBinding.<FragmentGoodsTitleBinding>inflateInternal(inflater, R.layout.fragment_goods_title, null, false, component);
  }

  public static FragmentGoodsTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsTitleBinding bind(View view, Object component) {
    // The view must be the root of fragment_goods_title for the cast to hold.
    return (FragmentGoodsTitleBinding)bind(component, view, R.layout.fragment_goods_title);
  }
}
