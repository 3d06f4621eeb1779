/*
 * Abstract binding for list_item_goodsfilter_list that exposes its RecyclerView, arrow image and
 * title text as final fields and supplies static factories. Each inflate or bind overload without
 * a component argument fetches DataBindingUtil's default component. It then delegates to the
 * deprecated overload, which calls the library with this layout id. The view fields are filled
 * once, through the constructor a subclass calls.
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

public abstract class ListItemGoodsfilterListBinding extends ViewDataBinding {
  /**
   * griview is the RecyclerView inside the item, fixed for the life of the binding.
   */
  public final RecyclerView griview;

  public final ImageView imgArrow;

  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected ListItemGoodsfilterListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView griview, ImageView imgArrow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.griview = griview;
    this.imgArrow = imgArrow;
    this.tvTitle = tvTitle;
  }

  public static ListItemGoodsfilterListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoodsfilterListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemGoodsfilterListBinding>inflateInternal(inflater, R.layout.list_item_goodsfilter_list, root, attachToRoot, component);
  }

  public static ListItemGoodsfilterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoodsfilterListBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and no parent layout
    // params.
    return ViewDataBinding.<ListItemGoodsfilterListBinding>inflateInternal(inflater, R.layout.list_item_goodsfilter_list, null, false, component);
  }

  public static ListItemGoodsfilterListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoodsfilterListBinding bind(View view, Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ListItemGoodsfilterListBinding)bind(component, view, R.layout.list_item_goodsfilter_list);
  }
}
