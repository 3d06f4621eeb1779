/*
 * Exposes the thirteen named views of the item_fragment_filter_goods_top layout as public final
 * fields: an arrow image, four RecyclerViews and eight TextViews. The constructor fills these
 * fields once and they never change. Static factories either inflate the layout, optionally into a
 * parent, or bind an existing view of it. The shorter forms pass DataBindingUtil's default
 * component and forward to deprecated overloads that call inflateInternal or the base bind. The
 * root view is not a field here; it is reached through the base class.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ItemFragmentFilterGoodsTopBinding extends ViewDataBinding {
  public final ImageView arrowCate;

  public final RecyclerView griviewBrand;

  public final RecyclerView griviewCategory;

  public final RecyclerView griviewLv3;

  public final RecyclerView griviewPrice;

  public final TextView priceHigh;

  public final TextView priceLow;

  public final TextView tvFilterBrand;

  public final TextView tvFilterBrandAll;

  public final TextView tvFilterBrandSelected;

  public final TextView tvFilterCategory;

  public final TextView tvFilterCategorySelected;

  public final TextView tvFilterCategorySelectedLv2;

  /**
   * Argument order must match the order in which the implementation passes its lookup slots, 1
   * through 13. Swapping two views of the same type would compile but bind the wrong widget.
   */
  protected ItemFragmentFilterGoodsTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowCate, RecyclerView griviewBrand, RecyclerView griviewCategory, RecyclerView griviewLv3, RecyclerView griviewPrice, TextView priceHigh, TextView priceLow, TextView tvFilterBrand, TextView tvFilterBrandAll, TextView tvFilterBrandSelected, TextView tvFilterCategory, TextView tvFilterCategorySelected, TextView tvFilterCategorySelectedLv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowCate = arrowCate;
    this.griviewBrand = griviewBrand;
    this.griviewCategory = griviewCategory;
    this.griviewLv3 = griviewLv3;
    this.griviewPrice = griviewPrice;
    this.priceHigh = priceHigh;
    this.priceLow = priceLow;
    this.tvFilterBrand = tvFilterBrand;
    this.tvFilterBrandAll = tvFilterBrandAll;
    this.tvFilterBrandSelected = tvFilterBrandSelected;
    this.tvFilterCategory = tvFilterCategory;
    this.tvFilterCategorySelected = tvFilterCategorySelected;
    this.tvFilterCategorySelectedLv2 = tvFilterCategorySelectedLv2;
  }

  public static ItemFragmentFilterGoodsTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root when one is given; with attachToRoot false, root is still used for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentFilterGoodsTopBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemFragmentFilterGoodsTopBinding>inflateInternal(inflater, R.layout.item_fragment_filter_goods_top, root, attachToRoot, component);
  }

  public static ItemFragmentFilterGoodsTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentFilterGoodsTopBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and no attach, so the returned root has no parent layout params.
    return ViewDataBinding.<ItemFragmentFilterGoodsTopBinding>inflateInternal(inflater, R.layout.item_fragment_filter_goods_top, null, false, component);
  }

  public static ItemFragmentFilterGoodsTopBinding bind(View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentFilterGoodsTopBinding bind(View view, Object component) {
    // Casts the base result to this layout's binding type.
    return (ItemFragmentFilterGoodsTopBinding)bind(component, view, R.layout.item_fragment_filter_goods_top);
  }
}
