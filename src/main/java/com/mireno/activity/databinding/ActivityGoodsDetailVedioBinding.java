/*
 * Holds typed references to the views of the activity_goods_detail_vedio layout and one bindable
 * click listener, and offers static entry points that build such a holder. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view tree that already exists. Both return an instance of the concrete subclass that the data
 * binding library picks for that layout id. Callers read the public final view fields directly and
 * change the listener only through the abstract setListener, whose implementation decides which
 * views receive it.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mireno.activity.R;
import com.mireno.activity.view.CustomJzvd;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class ActivityGoodsDetailVedioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imFirstGoods;

  @NonNull
  public final ImageView imSecondGoods;

  @NonNull
  public final ImageView imZan;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RoundedImageView imgTitle;

  @NonNull
  public final LinearLayout linGoodsList;

  @NonNull
  public final LinearLayout linGoodsPic;

  @NonNull
  public final LinearLayout linInclude;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linTag;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final RelativeLayout rlFirstPic;

  @NonNull
  public final RelativeLayout rlInclude;

  @NonNull
  public final RelativeLayout rlSecondPic;

  /**
   * The layout's outermost RelativeLayout, typed as such unlike the View from getRoot(); the
   * concrete binding takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView svLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFirstGoodsPrice;

  @NonNull
  public final TextView tvFirstSecondNum;

  @NonNull
  public final TextView tvIsCorr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductBrand;

  @NonNull
  public final AlignTextView tvProductTitle;

  @NonNull
  public final TextView tvSubProductTitle;

  @NonNull
  public final TextView tvSubProductTitleOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZanNum;

  @NonNull
  public final CustomJzvd viewMv;

  /**
   * Shared with the subclass, which writes it in setListener and reads it on each re-bind; it
   * stays null until setListener is first called, so getListener returns null before then.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Only stores the given views; _localFieldCount goes to ViewDataBinding, and the concrete
   * binding passes 0 because it observes no fields. Many adjacent parameters share a type, so a
   * caller that passes views out of this order still compiles but assigns the wrong views to the
   * fields.
   */
  protected ActivityGoodsDetailVedioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout flBack, ImageView imFirstGoods, ImageView imSecondGoods,
      ImageView imZan, ImageView imgShare, RoundedImageView imgTitle, LinearLayout linGoodsList,
      LinearLayout linGoodsPic, LinearLayout linInclude, LinearLayout linShare, LinearLayout linTag,
      FrameLayout llClose, LinearLayout llOpen, RelativeLayout rlFirstPic, RelativeLayout rlInclude,
      RelativeLayout rlSecondPic, RelativeLayout rootView, ScrollView svLayout, TextView tvClose,
      TextView tvFirstGoodsPrice, TextView tvFirstSecondNum, TextView tvIsCorr, TextView tvName,
      TextView tvProductBrand, AlignTextView tvProductTitle, TextView tvSubProductTitle,
      TextView tvSubProductTitleOpen, TextView tvTime, TextView tvZanNum, CustomJzvd viewMv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.flBack = flBack;
    this.imFirstGoods = imFirstGoods;
    this.imSecondGoods = imSecondGoods;
    this.imZan = imZan;
    this.imgShare = imgShare;
    this.imgTitle = imgTitle;
    this.linGoodsList = linGoodsList;
    this.linGoodsPic = linGoodsPic;
    this.linInclude = linInclude;
    this.linShare = linShare;
    this.linTag = linTag;
    this.llClose = llClose;
    this.llOpen = llOpen;
    this.rlFirstPic = rlFirstPic;
    this.rlInclude = rlInclude;
    this.rlSecondPic = rlSecondPic;
    this.rootView = rootView;
    this.svLayout = svLayout;
    this.tvClose = tvClose;
    this.tvFirstGoodsPrice = tvFirstGoodsPrice;
    this.tvFirstSecondNum = tvFirstSecondNum;
    this.tvIsCorr = tvIsCorr;
    this.tvName = tvName;
    this.tvProductBrand = tvProductBrand;
    this.tvProductTitle = tvProductTitle;
    this.tvSubProductTitle = tvSubProductTitle;
    this.tvSubProductTitleOpen = tvSubProductTitleOpen;
    this.tvTime = tvTime;
    this.tvZanNum = tvZanNum;
    this.viewMv = viewMv;
  }

  /**
   * Abstract so the implementation can mark the listener dirty and schedule a re-bind instead of
   * only storing it.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityGoodsDetailVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to root, following LayoutInflater.inflate.
    return ViewDataBinding.<ActivityGoodsDetailVedioBinding>inflateInternal(inflater, R.layout.activity_goods_detail_vedio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached: the next overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailVedioBinding>inflateInternal(inflater, R.layout.activity_goods_detail_vedio, null, false, component);
  }

  public static ActivityGoodsDetailVedioBinding bind(@NonNull View view) {
    // The view must come from the activity_goods_detail_vedio layout, because the lookup in the
    // next overload is made by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailVedioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityGoodsDetailVedioBinding)bind(component, view, R.layout.activity_goods_detail_vedio);
  }
}
