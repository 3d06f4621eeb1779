/*
 * Exposes the six views with ids in detail_banner_item, including a ViewPager, two LinearLayouts
 * and three TextViews, together with the factory methods. inflate builds the tree from the layout
 * resource and bind wraps an existing one. Both go through the data binding library, which creates
 * the concrete subclass that fills these fields. No bindable variables are declared, so all
 * content is set on the views directly.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;

public abstract class DetailBannerItemBinding extends ViewDataBinding {
  /**
   * Fields are final and set once from the constructor's arguments, in the order the subclass
   * passes them.
   */
  public final LinearLayout linVedioOrPic;

  public final LinearLayout llBannerDots;

  /**
   * The ViewPager from the layout. Nothing in this class sets its adapter or listeners.
   */
  public final ViewPager lvpBanner;

  public final TextView num;

  public final TextView ship;

  public final TextView tup;

  protected DetailBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linVedioOrPic, LinearLayout llBannerDots, ViewPager lvpBanner, TextView num, TextView ship, TextView tup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linVedioOrPic = linVedioOrPic;
    this.llBannerDots = llBannerDots;
    this.lvpBanner = lvpBanner;
    this.num = num;
    this.ship = ship;
    this.tup = tup;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root only provides layout
   * params.
   */
  public static DetailBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DetailBannerItemBinding>inflateInternal(inflater, R.layout.detail_banner_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached to a container.
   */
  public static DetailBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBannerItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DetailBannerItemBinding>inflateInternal(inflater, R.layout.detail_banner_item, null, false, component);
  }

  /**
   * The view must be the root of a detail_banner_item tree, because the lookup is keyed by that
   * layout id.
   */
  public static DetailBannerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBannerItemBinding bind(View view, Object component) {
    return (DetailBannerItemBinding)bind(component, view, R.layout.detail_banner_item);
  }
}
