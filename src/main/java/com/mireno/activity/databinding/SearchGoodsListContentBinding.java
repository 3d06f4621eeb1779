/*
 * Holds typed references to the views of the search goods list content layout plus one bindable
 * click listener, and offers static factories that build an instance. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those hand the search_goods_list_content layout id to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for a view that already exists. A subclass supplies setListener, and
 * getListener only reads back the stored value.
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
import com.mireno.activity.view.GoodsListFloatMenuView;
import com.mireno.activity.view.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each view field is final and is assigned once by the constructor, so an instance keeps pointing
 * at the views of the layout it was built for.
 */
public abstract class SearchGoodsListContentBinding extends ViewDataBinding {
  public final ImageView backCartBtn;

  public final FrameLayout flGobackContainer;

  public final GoodsListFloatMenuView floatMenu;

  public final LoadMoreRecyclerView goodsList;

  public final Group groupCart;

  public final ImageView ivBacktotop;

  public final LinearLayout llCurShowItemNum;

  public final TextView price;

  public final TextView promotion;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tips;

  public final TextView tvCurShowItemNum;

  public final TextView tvItemCountNum;

  /**
   * Null until setListener stores a value; getListener returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view arguments must arrive in this order, because the subclass casts each entry of its
   * mapped view array into the matching position; a swapped pair would reach the wrong field or
   * fail the cast.
   */
  protected SearchGoodsListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backCartBtn, FrameLayout flGobackContainer, GoodsListFloatMenuView floatMenu, LoadMoreRecyclerView goodsList, Group groupCart, ImageView ivBacktotop, LinearLayout llCurShowItemNum, TextView price, TextView promotion, SmartRefreshLayout refreshLayout, TextView tips, TextView tvCurShowItemNum, TextView tvItemCountNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backCartBtn = backCartBtn;
    this.flGobackContainer = flGobackContainer;
    this.floatMenu = floatMenu;
    this.goodsList = goodsList;
    this.groupCart = groupCart;
    this.ivBacktotop = ivBacktotop;
    this.llCurShowItemNum = llCurShowItemNum;
    this.price = price;
    this.promotion = promotion;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
    this.tvCurShowItemNum = tvCurShowItemNum;
    this.tvItemCountNum = tvItemCountNum;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  public static SearchGoodsListContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchGoodsListContentBinding>inflateInternal(inflater, R.layout.search_goods_list_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  public static SearchGoodsListContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListContentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SearchGoodsListContentBinding>inflateInternal(inflater, R.layout.search_goods_list_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from search_goods_list_content instead of inflating a new one.
   */
  public static SearchGoodsListContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGoodsListContentBinding bind(View view, Object component) {
    return (SearchGoodsListContentBinding)bind(component, view, R.layout.search_goods_list_content);
  }
}
