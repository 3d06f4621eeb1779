/*
 * Typed data-binding handle for the bargain detail layout: it holds one final reference per
 * identified view and one bindable click listener. Instances come from the static inflate or bind
 * methods, which pass the layout resource to the data-binding runtime. The implementation class
 * assigns the listener and pushes it onto views during rebinding, while callers read views
 * directly from the public fields.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;
import com.mireno.activity.view.TitleView;
import com.jaygoo.widget.RangeSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract so that the implementation for this layout supplies setListener and the binding logic;
 * callers work with this type.
 */
public abstract class AcitivtyBargainDetailBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, assigned once in the constructor from the views found
   * in the inflated layout.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCut;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGoods;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together rather
   * than acting as a container.
   */
  @NonNull
  public final Group clGuide;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final SpikeCountDownView countDownView;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ImageView imgListTitleLeft;

  @NonNull
  public final ImageView imgListTitleRight;

  @NonNull
  public final ImageView imgStatusLeft;

  @NonNull
  public final ImageView imgStatusRight;

  @NonNull
  public final View lyGoods;

  @NonNull
  public final View placeView;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final SmartRefreshLayout pulltorefreshlayout;

  @NonNull
  public final RangeSeekBar rangSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Group shareGroup;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvGuidBot;

  @NonNull
  public final TextView tvGuidTop;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final View viewPercent;

  /**
   * Bindable listener read by getListener; setListener in the implementation updates it and
   * schedules a rebind that attaches it to the buy, cut and share buttons.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views already located and cast by the implementation; every argument is positional,
   * so the order must match the implementation's super call exactly.
   */
  protected AcitivtyBargainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, TextView btnCut, TextView btnShare, ConstraintLayout clBottom,
      ConstraintLayout clGoods, Group clGuide, ConstraintLayout clProgress,
      SpikeCountDownView countDownView, RoundedImageView imgHead, ImageView imgListTitleLeft,
      ImageView imgListTitleRight, ImageView imgStatusLeft, ImageView imgStatusRight, View lyGoods,
      View placeView, Group progressGroup, SmartRefreshLayout pulltorefreshlayout,
      RangeSeekBar rangSeekBar, RecyclerView recyclerView, NestedScrollView scrollview,
      Group shareGroup, TitleView titleView, TextView tvEndPrice, TextView tvGuidBot,
      TextView tvGuidTop, TextView tvListTitle, TextView tvName, TextView tvNodata,
      TextView tvStartPrice, TextView tvStatue, View viewPercent) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCut = btnCut;
    this.btnShare = btnShare;
    this.clBottom = clBottom;
    this.clGoods = clGoods;
    this.clGuide = clGuide;
    this.clProgress = clProgress;
    this.countDownView = countDownView;
    this.imgHead = imgHead;
    this.imgListTitleLeft = imgListTitleLeft;
    this.imgListTitleRight = imgListTitleRight;
    this.imgStatusLeft = imgStatusLeft;
    this.imgStatusRight = imgStatusRight;
    this.lyGoods = lyGoods;
    this.placeView = placeView;
    this.progressGroup = progressGroup;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.rangSeekBar = rangSeekBar;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.shareGroup = shareGroup;
    this.titleView = titleView;
    this.tvEndPrice = tvEndPrice;
    this.tvGuidBot = tvGuidBot;
    this.tvGuidTop = tvGuidTop;
    this.tvListTitle = tvListTitle;
    this.tvName = tvName;
    this.tvNodata = tvNodata;
    this.tvStartPrice = tvStartPrice;
    this.tvStatue = tvStatue;
    this.viewPercent = viewPercent;
  }

  /**
   * Abstract here; the implementation stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  public static AcitivtyBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.acitivty_bargain_detail into root and returns the binding
   * created for it; with attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  public static AcitivtyBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivtyBargainDetailBinding>inflateInternal(inflater, R.layout.acitivty_bargain_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container
   * until it is added somewhere.
   */
  public static AcitivtyBargainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivtyBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcitivtyBargainDetailBinding>inflateInternal(inflater, R.layout.acitivty_bargain_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static AcitivtyBargainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivtyBargainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the implementation class registered for this layout
    // id.
    return (AcitivtyBargainDetailBinding)bind(component, view, R.layout.acitivty_bargain_detail);
  }
}
