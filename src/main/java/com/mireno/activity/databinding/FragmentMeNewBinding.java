/*
 * Holds typed references to the views of the layout R.layout.fragment_me_new and one bindable
 * click listener, and offers static factories that either inflate that layout or wrap a view tree
 * already built from it. Every view field is final and set once by the constructor, which a
 * concrete subclass calls with the views it has located. The factories hand the layout id to
 * ViewDataBinding, which builds the concrete subclass, so callers only ever see this abstract
 * type. Setting the listener is left abstract, so the subclass decides when and onto which views
 * it is pushed.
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

import com.mireno.activity.R;
import com.mireno.activity.view.CircleImageView;

/**
 * Each public field mirrors one view of the layout; no field here is ever reassigned, so a
 * reference stays valid for the binding's lifetime.
 */
public abstract class FragmentMeNewBinding extends ViewDataBinding {
  /**
   * Marked non-null because the subclass constructor must supply a view for every slot; renaming
   * or removing the matching id in the layout breaks that.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final Guideline guideLine5;

  /**
   * The numbered im and layout groups line up by suffix, for example imOrder1 sits with
   * imgOrderCount1 and layoutOrder1.
   */
  @NonNull
  public final ImageView imCoupon1;

  @NonNull
  public final ImageView imCoupon2;

  @NonNull
  public final ImageView imCoupon3;

  @NonNull
  public final ImageView imCoupon4;

  @NonNull
  public final ImageView imOrder1;

  @NonNull
  public final ImageView imOrder2;

  @NonNull
  public final ImageView imOrder3;

  @NonNull
  public final ImageView imOrder4;

  @NonNull
  public final ImageView imOrder5;

  @NonNull
  public final ImageView imSetting;

  @NonNull
  public final ImageView imTools1;

  @NonNull
  public final ImageView imTools2;

  @NonNull
  public final ImageView imTools3;

  @NonNull
  public final ImageView imTools4;

  @NonNull
  public final ImageView imTools5;

  @NonNull
  public final ImageView imTools6;

  @NonNull
  public final ImageView imTools7;

  @NonNull
  public final ImageView imTools8;

  /**
   * Despite the img prefix, the count fields are TextViews, so they take text rather than
   * drawables.
   */
  @NonNull
  public final TextView imgCouponCount1;

  @NonNull
  public final TextView imgCouponCount2;

  @NonNull
  public final TextView imgCouponCount3;

  /**
   * An ImageView that also receives the shared click listener, so a click on it reaches the same
   * handler as the order, coupon and tools layouts.
   */
  @NonNull
  public final ImageView imgLaxin;

  @NonNull
  public final TextView imgOrderCount1;

  @NonNull
  public final TextView imgOrderCount2;

  @NonNull
  public final TextView imgOrderCount3;

  @NonNull
  public final TextView imgOrderCount4;

  @NonNull
  public final TextView imgOrderCount5;

  /**
   * Typed as the project's CircleImageView rather than a plain ImageView, so a cast is not needed
   * to use that class's own members.
   */
  @NonNull
  public final CircleImageView ivMycenterPhoto;

  @NonNull
  public final ConstraintLayout layoutCoupon1;

  @NonNull
  public final ConstraintLayout layoutCoupon2;

  @NonNull
  public final ConstraintLayout layoutCoupon3;

  @NonNull
  public final ConstraintLayout layoutCoupon4;

  /**
   * A LinearLayout, unlike most containers here, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final ConstraintLayout layoutOrder1;

  @NonNull
  public final ConstraintLayout layoutOrder2;

  @NonNull
  public final ConstraintLayout layoutOrder3;

  @NonNull
  public final ConstraintLayout layoutOrder4;

  @NonNull
  public final ConstraintLayout layoutOrder5;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ConstraintLayout layoutTools1;

  @NonNull
  public final ConstraintLayout layoutTools2;

  @NonNull
  public final ConstraintLayout layoutTools3;

  @NonNull
  public final ConstraintLayout layoutTools4;

  @NonNull
  public final ConstraintLayout layoutTools5;

  @NonNull
  public final ConstraintLayout layoutTools6;

  @NonNull
  public final ConstraintLayout layoutTools7;

  @NonNull
  public final ConstraintLayout layoutTools8;

  /**
   * There are nine tools containers but only eight imTools image fields.
   */
  @NonNull
  public final ConstraintLayout layoutTools9;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout toolsLayout;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvIntegralFreezeFlag;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntegralNumFlag;

  @NonNull
  public final TextView tvIntegralNumFlagGone;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeNumFlag;

  @NonNull
  public final TextView tvLoginOrRegister;

  /**
   * Despite the tv prefix, this is an ImageView, so it shows a drawable and not text.
   */
  @NonNull
  public final ImageView tvMemberLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvRecordNumFlag;

  @NonNull
  public final TextView tvToolsTitle;

  /**
   * Plain Views with no widget type; in the concrete subclass they act as click targets.
   */
  @NonNull
  public final View viewIntegral;

  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewRecord;

  /**
   * Plain Views; their size or position is the only thing they can show, since no text or image
   * type is exposed.
   */
  @NonNull
  public final View viplvLineProgress;

  @NonNull
  public final View viplvLineTotal;

  /**
   * The only bindable variable; it is written by the subclass's setListener and read back by
   * getListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view parameters must keep the same order as the fields, because the subclass passes its
   * views positionally; swapping two of the same type would compile and silently bind the wrong
   * view.
   */
  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponLayout, Guideline guideLine1, Guideline guideLine2,
      Guideline guideLine3, Guideline guideLine4, Guideline guideLine5, ImageView imCoupon1,
      ImageView imCoupon2, ImageView imCoupon3, ImageView imCoupon4, ImageView imOrder1,
      ImageView imOrder2, ImageView imOrder3, ImageView imOrder4, ImageView imOrder5,
      ImageView imSetting, ImageView imTools1, ImageView imTools2, ImageView imTools3,
      ImageView imTools4, ImageView imTools5, ImageView imTools6, ImageView imTools7,
      ImageView imTools8, TextView imgCouponCount1, TextView imgCouponCount2,
      TextView imgCouponCount3, ImageView imgLaxin, TextView imgOrderCount1,
      TextView imgOrderCount2, TextView imgOrderCount3, TextView imgOrderCount4,
      TextView imgOrderCount5, CircleImageView ivMycenterPhoto, ConstraintLayout layoutCoupon1,
      ConstraintLayout layoutCoupon2, ConstraintLayout layoutCoupon3, ConstraintLayout layoutCoupon4,
      LinearLayout layoutIntegral, ConstraintLayout layoutOrder1, ConstraintLayout layoutOrder2,
      ConstraintLayout layoutOrder3, ConstraintLayout layoutOrder4, ConstraintLayout layoutOrder5,
      RelativeLayout layoutProgress, ConstraintLayout layoutTools1, ConstraintLayout layoutTools2,
      ConstraintLayout layoutTools3, ConstraintLayout layoutTools4, ConstraintLayout layoutTools5,
      ConstraintLayout layoutTools6, ConstraintLayout layoutTools7, ConstraintLayout layoutTools8,
      ConstraintLayout layoutTools9, ConstraintLayout orderLayout, ConstraintLayout toolsLayout,
      TextView tvCouponTitle, TextView tvHeaderTitle, TextView tvIntegralFreezeFlag,
      TextView tvIntegralNum, TextView tvIntegralNumFlag, TextView tvIntegralNumFlagGone,
      TextView tvLikeNum, TextView tvLikeNumFlag, TextView tvLoginOrRegister, ImageView tvMemberLevel,
      TextView tvName, TextView tvOrderTitle, TextView tvProgressValue, TextView tvRecordNum,
      TextView tvRecordNumFlag, TextView tvToolsTitle, View viewIntegral, View viewLike,
      View viewRecord, View viplvLineProgress, View viplvLineTotal) {
    // Must come first by Java's rules; it stores the binding component, the root view and the
    // count of observable local fields, which the concrete subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.guideLine5 = guideLine5;
    this.imCoupon1 = imCoupon1;
    this.imCoupon2 = imCoupon2;
    this.imCoupon3 = imCoupon3;
    this.imCoupon4 = imCoupon4;
    this.imOrder1 = imOrder1;
    this.imOrder2 = imOrder2;
    this.imOrder3 = imOrder3;
    this.imOrder4 = imOrder4;
    this.imOrder5 = imOrder5;
    this.imSetting = imSetting;
    this.imTools1 = imTools1;
    this.imTools2 = imTools2;
    this.imTools3 = imTools3;
    this.imTools4 = imTools4;
    this.imTools5 = imTools5;
    this.imTools6 = imTools6;
    this.imTools7 = imTools7;
    this.imTools8 = imTools8;
    this.imgCouponCount1 = imgCouponCount1;
    this.imgCouponCount2 = imgCouponCount2;
    this.imgCouponCount3 = imgCouponCount3;
    this.imgLaxin = imgLaxin;
    this.imgOrderCount1 = imgOrderCount1;
    this.imgOrderCount2 = imgOrderCount2;
    this.imgOrderCount3 = imgOrderCount3;
    this.imgOrderCount4 = imgOrderCount4;
    this.imgOrderCount5 = imgOrderCount5;
    this.ivMycenterPhoto = ivMycenterPhoto;
    this.layoutCoupon1 = layoutCoupon1;
    this.layoutCoupon2 = layoutCoupon2;
    this.layoutCoupon3 = layoutCoupon3;
    this.layoutCoupon4 = layoutCoupon4;
    this.layoutIntegral = layoutIntegral;
    this.layoutOrder1 = layoutOrder1;
    this.layoutOrder2 = layoutOrder2;
    this.layoutOrder3 = layoutOrder3;
    this.layoutOrder4 = layoutOrder4;
    this.layoutOrder5 = layoutOrder5;
    this.layoutProgress = layoutProgress;
    this.layoutTools1 = layoutTools1;
    this.layoutTools2 = layoutTools2;
    this.layoutTools3 = layoutTools3;
    this.layoutTools4 = layoutTools4;
    this.layoutTools5 = layoutTools5;
    this.layoutTools6 = layoutTools6;
    this.layoutTools7 = layoutTools7;
    this.layoutTools8 = layoutTools8;
    this.layoutTools9 = layoutTools9;
    this.orderLayout = orderLayout;
    this.toolsLayout = toolsLayout;
    this.tvCouponTitle = tvCouponTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvIntegralFreezeFlag = tvIntegralFreezeFlag;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralNumFlag = tvIntegralNumFlag;
    this.tvIntegralNumFlagGone = tvIntegralNumFlagGone;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumFlag = tvLikeNumFlag;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvMemberLevel = tvMemberLevel;
    this.tvName = tvName;
    this.tvOrderTitle = tvOrderTitle;
    this.tvProgressValue = tvProgressValue;
    this.tvRecordNum = tvRecordNum;
    this.tvRecordNumFlag = tvRecordNumFlag;
    this.tvToolsTitle = tvToolsTitle;
    this.viewIntegral = viewIntegral;
    this.viewLike = viewLike;
    this.viewRecord = viewRecord;
    this.viplvLineProgress = viplvLineProgress;
    this.viplvLineTotal = viplvLineTotal;
  }

  /**
   * Abstract so the concrete subclass can record the change and schedule the listener to be
   * applied to its views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Returns the last listener set, or null if none has been set yet.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the application-wide default binding component, so callers need not pass one.
   */
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; attachToRoot has the usual LayoutInflater meaning of
    // adding the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pick the binding component explicitly.
   */
  @Deprecated
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_me_new and returns the binding object the framework
    // creates for it, typed here as this class.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so layout parameters from a parent are not applied and the tree is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null root and false attach, matching the two-argument overload above.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_me_new instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentMeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_me_new; the layout id tells ViewDataBinding
    // which binding to build for it.
    return (FragmentMeNewBinding)bind(bindingComponent, view, R.layout.fragment_me_new);
  }
}
