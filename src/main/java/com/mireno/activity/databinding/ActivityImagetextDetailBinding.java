/*
 * Declares the binding for the image-text detail layout: final references to its views, a nested
 * binding for the included banner, and a bindable click listener whose setter a subclass supplies.
 * The static inflate and bind methods create or attach this binding for layout
 * activity_imagetext_detail. The overloads without a component fall back to the default from
 * DataBindingUtil.
 */
package com.mireno.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityImagetextDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the last listener given to setListener. Subclasses write it and getListener reads it,
   * and it is null until set.
   */
  @androidx.databinding.Bindable
  protected android.view.View.OnClickListener mListener;
  @NonNull
  public final androidx.cardview.widget.CardView cvZan;
  @NonNull
  public final com.mireno.activity.view.discussionavatarView.DiscussionAvatarView daview;
  @NonNull
  public final android.widget.RelativeLayout flZan;
  @NonNull
  public final com.github.siyamed.shapeimageview.RoundedImageView imUserHeader;
  @NonNull
  public final android.widget.ImageView imZan;
  @NonNull
  public final android.widget.LinearLayout layoutHeader;
  @NonNull
  public final android.widget.LinearLayout linProducts;
  @NonNull
  public final android.widget.LinearLayout linTag;
  @NonNull
  public final android.widget.RelativeLayout rlLayout;
  @NonNull
  public final android.widget.RelativeLayout rootView;
  @NonNull
  public final com.mireno.activity.view.TitleView titleView;
  @NonNull
  public final android.widget.TextView tvNext;
  @NonNull
  public final me.codeboy.android.aligntextview.AlignTextView tvProductName;
  @NonNull
  public final android.widget.TextView tvRelationFlag;
  @NonNull
  public final android.widget.TextView tvSubTitle;
  @NonNull
  public final android.widget.TextView tvUserDate;
  @NonNull
  public final android.widget.TextView tvUserName;
  @NonNull
  public final android.widget.TextView tvUserNum;
  /**
   * This is the binding of the included banner layout, not a view. Its lifecycle and pending state
   * follow this binding.
   */
  @NonNull
  public final com.mireno.activity.databinding.ImageTextDetailBannerBinding vp;

  /**
   * Stores each reference exactly as given, so the caller decides which view goes into which
   * argument. _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityImagetextDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cvZan,
      com.mireno.activity.view.discussionavatarView.DiscussionAvatarView daview,
      android.widget.RelativeLayout flZan,
      com.github.siyamed.shapeimageview.RoundedImageView imUserHeader,
      android.widget.ImageView imZan, android.widget.LinearLayout layoutHeader,
      android.widget.LinearLayout linProducts, android.widget.LinearLayout linTag,
      android.widget.RelativeLayout rlLayout, android.widget.RelativeLayout rootView,
      com.mireno.activity.view.TitleView titleView, android.widget.TextView tvNext,
      me.codeboy.android.aligntextview.AlignTextView tvProductName,
      android.widget.TextView tvRelationFlag, android.widget.TextView tvSubTitle,
      android.widget.TextView tvUserDate, android.widget.TextView tvUserName,
      android.widget.TextView tvUserNum,
      com.mireno.activity.databinding.ImageTextDetailBannerBinding vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvZan = cvZan;
    this.daview = daview;
    this.flZan = flZan;
    this.imUserHeader = imUserHeader;
    this.imZan = imZan;
    this.layoutHeader = layoutHeader;
    this.linProducts = linProducts;
    this.linTag = linTag;
    this.rlLayout = rlLayout;
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvNext = tvNext;
    this.tvProductName = tvProductName;
    this.tvRelationFlag = tvRelationFlag;
    this.tvSubTitle = tvSubTitle;
    this.tvUserDate = tvUserDate;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
    this.vp = vp;
  }
  /**
   * An implementation stores the listener in mListener and schedules a rebind so that the views
   * pick it up.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityImagetextDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * stays detached.
   */
  @NonNull
  public static ActivityImagetextDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is typed as Object so callers need no compile-time reference to
   * DataBindingComponent. inflateInternal does the inflating, and the cast expects the layout to
   * yield this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityImagetextDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityImagetextDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mireno.activity.R.layout.activity_imagetext_detail, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityImagetextDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the root.
    return (ActivityImagetextDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mireno.activity.R.layout.activity_imagetext_detail, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityImagetextDetailBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityImagetextDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (ActivityImagetextDetailBinding)bind(component, view, com.mireno.activity.R.layout.activity_imagetext_detail);
  }
}
