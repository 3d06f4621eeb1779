/*
 * Declares the typed views of the activity_search_goods_float_menu_new layout, namely a filter
 * opener, a price group, a price icon and four filter tabs, along with a click-listener property
 * and static factories to inflate or bind the layout. The factories without a component forward
 * DataBindingUtil's default component to the deprecated overloads. Those call the ViewDataBinding
 * helpers with this layout id. Subclasses supply setListener, which routes a single listener to
 * the tappable views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivitySearchGoodsFloatMenuNewBinding extends ViewDataBinding {
  public final FrameLayout flOpenFilter;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references as
   * a unit.
   */
  public final Group groupPrice;

  public final ImageView imgPriceSingle;

  public final LinearLayout llPriceFilterTab;

  public final TextView tvFilterDefault;

  public final TextView tvPriceFilterTab;

  public final TextView tvSaleNumFilterTab;

  public final TextView tvhasStockFilterTab;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Eight final view fields are each assigned once here, in the order the subclass passes them.
   */
  protected ActivitySearchGoodsFloatMenuNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flOpenFilter, Group groupPrice, ImageView imgPriceSingle, LinearLayout llPriceFilterTab, TextView tvFilterDefault, TextView tvPriceFilterTab, TextView tvSaleNumFilterTab, TextView tvhasStockFilterTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOpenFilter = flOpenFilter;
    this.groupPrice = groupPrice;
    this.imgPriceSingle = imgPriceSingle;
    this.llPriceFilterTab = llPriceFilterTab;
    this.tvFilterDefault = tvFilterDefault;
    this.tvPriceFilterTab = tvPriceFilterTab;
    this.tvSaleNumFilterTab = tvSaleNumFilterTab;
    this.tvhasStockFilterTab = tvhasStockFilterTab;
  }

  /**
   * Implementations must record the listener and request a rebind before the tabs react to clicks.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivitySearchGoodsFloatMenuNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsFloatMenuNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates activity_search_goods_float_menu_new and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySearchGoodsFloatMenuNewBinding>inflateInternal(inflater, R.layout.activity_search_goods_float_menu_new, root, attachToRoot, component);
  }

  public static ActivitySearchGoodsFloatMenuNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsFloatMenuNewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflating with a null parent and no attach returns a root view that is detached.
    return ViewDataBinding.<ActivitySearchGoodsFloatMenuNewBinding>inflateInternal(inflater, R.layout.activity_search_goods_float_menu_new, null, false, component);
  }

  public static ActivitySearchGoodsFloatMenuNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsFloatMenuNewBinding bind(View view, Object component) {
    // The view passed in must be the root of this layout for the cast to succeed.
    return (ActivitySearchGoodsFloatMenuNewBinding)bind(component, view, R.layout.activity_search_goods_float_menu_new);
  }
}
