/*
 * Exposes the ViewPager and counter TextView of the image_text_detail_banner layout as typed
 * fields. Static factories build the binding: the inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads go through the
 * library's bind. The no-component versions fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;

public abstract class ImageTextDetailBannerBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped views.
   */
  public final ViewPager lvpBanner;

  /**
   * Taken from slot 2 of the mapped views.
   */
  public final TextView tvNum;

  protected ImageTextDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager lvpBanner, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvpBanner = lvpBanner;
    this.tvNum = tvNum;
  }

  public static ImageTextDetailBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and otherwise forwards the arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextDetailBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree is added to root. Either way, root can supply its
    // layout params.
    return ViewDataBinding.<ImageTextDetailBannerBinding>inflateInternal(inflater, R.layout.image_text_detail_banner, root, attachToRoot, component);
  }

  public static ImageTextDetailBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextDetailBannerBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // params.
    return ViewDataBinding.<ImageTextDetailBannerBinding>inflateInternal(inflater, R.layout.image_text_detail_banner, null, false, component);
  }

  public static ImageTextDetailBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextDetailBannerBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from image_text_detail_banner.
    return (ImageTextDetailBannerBinding)bind(component, view, R.layout.image_text_detail_banner);
  }
}
