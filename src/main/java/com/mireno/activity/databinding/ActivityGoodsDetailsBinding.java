/*
 * Holds typed references to the views of the activity_goods_details layout, a nested binding for
 * an included no-data layout, and one bindable click listener. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * tree already built from it. Each returns an instance of the concrete subclass that the data
 * binding library registers for the layout id. The fields are final and set once by the
 * constructor, so callers read views directly, while the listener changes only through the
 * abstract setListener that a subclass implements.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.GoodsDetailCustomerServiceView;
import com.mireno.activity.view.MarqueeView;

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBargain;

  @NonNull
  public final ConstraintLayout containerSeckill;

  @NonNull
  public final GoodsDetailCustomerServiceView customerService;

  /**
   * The four guidelines are held like any other view, although a Guideline only positions siblings
   * inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShoppingCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivErrorBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToBackHome;

  @NonNull
  public final RelativeLayout layoutShoppingCart;

  @NonNull
  public final LinearLayout linTab1;

  @NonNull
  public final LinearLayout linTab2;

  @NonNull
  public final LinearLayout linTab4;

  @NonNull
  public final LinearLayout linTabComment;

  @NonNull
  public final LinearLayout linTabSize;

  @NonNull
  public final LinearLayout linTopTab;

  @NonNull
  public final RelativeLayout linTopTabRl;

  @NonNull
  public final LayoutSiteNodataBinding lySiteNodata;

  @NonNull
  public final MarqueeView marquee;

  /**
   * Declared as a LinearLayout despite the rl prefix, so RelativeLayout-specific calls are not
   * available on it.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlErrorPage;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlShoppingCart;

  /**
   * Typed as RelativeLayout, unlike the View returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBargainContactUs;

  @NonNull
  public final TextView tvBargainPrice;

  @NonNull
  public final TextView tvBargainShareNew;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCommentTab;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDetailTab;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsTab;

  @NonNull
  public final TextView tvIntroduceTab;

  @NonNull
  public final TextView tvLikeFlag;

  @NonNull
  public final TextView tvPushFlag;

  @NonNull
  public final TextView tvPushFlags;

  @NonNull
  public final TextView tvPushPrice;

  @NonNull
  public final TextView tvPushPrices;

  /**
   * A LinearLayout, not a TextView, despite the tv prefix, so text methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout tvShoppingBuy;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvSoldOutSeckill;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View fields with no widget subtype, so only View methods such as setVisibility or
   * setBackgroundColor apply to them.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLineComment;

  @NonNull
  public final View viewLineSize;

  @NonNull
  public final View viewStatus;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores each argument in its field in parameter order. A subclass must pass the views in
   * exactly this order, because adjacent parameters share types (four Guidelines, runs of
   * ImageViews and TextViews), and a swap would still compile but assign the wrong views.
   */
  protected ActivityGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBargain, ConstraintLayout containerSeckill,
      GoodsDetailCustomerServiceView customerService, Guideline guideLine1, Guideline guideLine2,
      Guideline guideLine3, Guideline guideLine4, ImageView imgContactUs, ImageView imgLike,
      ImageView imgShoppingCart, ImageView ivBack, ImageView ivErrorBack, ImageView ivShare,
      ImageView ivToBackHome, RelativeLayout layoutShoppingCart, LinearLayout linTab1,
      LinearLayout linTab2, LinearLayout linTab4, LinearLayout linTabComment, LinearLayout linTabSize,
      LinearLayout linTopTab, RelativeLayout linTopTabRl, LayoutSiteNodataBinding lySiteNodata,
      MarqueeView marquee, LinearLayout rlBottom, RelativeLayout rlContactUs,
      RelativeLayout rlErrorPage, RelativeLayout rlLike, RelativeLayout rlShoppingCart,
      RelativeLayout rootView, RecyclerView rvDetail, TextView tvAddCart,
      TextView tvBargainContactUs, TextView tvBargainPrice, TextView tvBargainShareNew,
      TextView tvBuy, TextView tvCommentTab, TextView tvContactUs, TextView tvDetailTab,
      TextView tvGoodsNum, TextView tvGoodsTab, TextView tvIntroduceTab, TextView tvLikeFlag,
      TextView tvPushFlag, TextView tvPushFlags, TextView tvPushPrice, TextView tvPushPrices,
      LinearLayout tvShoppingBuy, TextView tvSize, TextView tvSoldOut, TextView tvSoldOutSeckill,
      TextView tvTitle, View viewLine1, View viewLine2, View viewLine4, View viewLineComment,
      View viewLineSize, View viewStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; it
    // must be set before any field assignment relies on the base state.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBargain = containerBargain;
    this.containerSeckill = containerSeckill;
    this.customerService = customerService;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.imgContactUs = imgContactUs;
    this.imgLike = imgLike;
    this.imgShoppingCart = imgShoppingCart;
    this.ivBack = ivBack;
    this.ivErrorBack = ivErrorBack;
    this.ivShare = ivShare;
    this.ivToBackHome = ivToBackHome;
    this.layoutShoppingCart = layoutShoppingCart;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab4 = linTab4;
    this.linTabComment = linTabComment;
    this.linTabSize = linTabSize;
    this.linTopTab = linTopTab;
    this.linTopTabRl = linTopTabRl;
    this.lySiteNodata = lySiteNodata;
    this.marquee = marquee;
    this.rlBottom = rlBottom;
    this.rlContactUs = rlContactUs;
    this.rlErrorPage = rlErrorPage;
    this.rlLike = rlLike;
    this.rlShoppingCart = rlShoppingCart;
    this.rootView = rootView;
    this.rvDetail = rvDetail;
    this.tvAddCart = tvAddCart;
    this.tvBargainContactUs = tvBargainContactUs;
    this.tvBargainPrice = tvBargainPrice;
    this.tvBargainShareNew = tvBargainShareNew;
    this.tvBuy = tvBuy;
    this.tvCommentTab = tvCommentTab;
    this.tvContactUs = tvContactUs;
    this.tvDetailTab = tvDetailTab;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsTab = tvGoodsTab;
    this.tvIntroduceTab = tvIntroduceTab;
    this.tvLikeFlag = tvLikeFlag;
    this.tvPushFlag = tvPushFlag;
    this.tvPushFlags = tvPushFlags;
    this.tvPushPrice = tvPushPrice;
    this.tvPushPrices = tvPushPrices;
    this.tvShoppingBuy = tvShoppingBuy;
    this.tvSize = tvSize;
    this.tvSoldOut = tvSoldOut;
    this.tvSoldOutSeckill = tvSoldOutSeckill;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine4 = viewLine4;
    this.viewLineComment = viewLineComment;
    this.viewLineSize = viewLineSize;
    this.viewStatus = viewStatus;
  }

  /**
   * Abstract so a concrete binding can store the listener and schedule a re-bind instead of only
   * assigning the field.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to root, following LayoutInflater.inflate.
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached: the next overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the attached overload, so both paths yield the same binding type.
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
  }

  public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
    // The view must come from the activity_goods_details layout, because the lookup in the next
    // overload is made by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
  }
}
