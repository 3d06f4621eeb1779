/*
 * Holds direct references to the views of the activity_member_level layout and one bindable click
 * listener. Its static inflate and bind methods create or attach an instance through
 * ViewDataBinding, always against R.layout.activity_member_level. A concrete subclass supplies
 * setListener and the view lookup. Every view field is final and is set once in the constructor,
 * so callers can use the fields as soon as inflate or bind returns.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;

public abstract class ActivityMemberLevelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerRights1;

  @NonNull
  public final ConstraintLayout containerRights2;

  @NonNull
  public final ConstraintLayout containerRights3;

  @NonNull
  public final ConstraintLayout containerRights4;

  @NonNull
  public final ConstraintLayout containerRights5;

  @NonNull
  public final ConstraintLayout containerRights6;

  @NonNull
  public final ConstraintLayout containerRights7;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView im5;

  @NonNull
  public final ImageView im6;

  @NonNull
  public final ImageView im7;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurLevelTips;

  @NonNull
  public final TextView tvEditOrSure;

  @NonNull
  public final TextView tvMoreLevelTips;

  @NonNull
  public final TextView tvRights1;

  @NonNull
  public final TextView tvRights2;

  @NonNull
  public final TextView tvRights3;

  @NonNull
  public final TextView tvRights4;

  @NonNull
  public final TextView tvRights5;

  @NonNull
  public final TextView tvRights6;

  @NonNull
  public final TextView tvRights7;

  @NonNull
  public final TextView tvRightsContent1;

  @NonNull
  public final TextView tvRightsContent2;

  @NonNull
  public final TextView tvRightsContent3;

  @NonNull
  public final TextView tvRightsContent4;

  @NonNull
  public final TextView tvRightsContent5;

  @NonNull
  public final TextView tvRightsContent6;

  @NonNull
  public final TextView tvRightsContent7;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewStatus1;

  @NonNull
  public final View viewStatus2;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Only bindable variable of this layout; subclasses write it in setListener and getListener
   * reads it back. It is null until a listener is set.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Each argument is stored in the field of the same name. The subclass passes the views in
   * exactly this parameter order, so reordering parameters here without changing the casts there
   * would put views into fields of the wrong type. _localFieldCount goes to ViewDataBinding, which
   * uses it to size its table of observed fields.
   */
  protected ActivityMemberLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerRights1, ConstraintLayout containerRights2,
      ConstraintLayout containerRights3, ConstraintLayout containerRights4,
      ConstraintLayout containerRights5, ConstraintLayout containerRights6,
      ConstraintLayout containerRights7, ConstraintLayout containerTitle, Guideline guideLine1,
      ImageView im1, ImageView im2, ImageView im3, ImageView im4, ImageView im5, ImageView im6,
      ImageView im7, ImageView imBack, LinearLayout linLayout, NestedScrollView scrollView,
      TextView tvCurLevelTips, TextView tvEditOrSure, TextView tvMoreLevelTips, TextView tvRights1,
      TextView tvRights2, TextView tvRights3, TextView tvRights4, TextView tvRights5,
      TextView tvRights6, TextView tvRights7, TextView tvRightsContent1, TextView tvRightsContent2,
      TextView tvRightsContent3, TextView tvRightsContent4, TextView tvRightsContent5,
      TextView tvRightsContent6, TextView tvRightsContent7, TextView tvTitle, View viewHeader,
      View viewStatus1, View viewStatus2, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRights1 = containerRights1;
    this.containerRights2 = containerRights2;
    this.containerRights3 = containerRights3;
    this.containerRights4 = containerRights4;
    this.containerRights5 = containerRights5;
    this.containerRights6 = containerRights6;
    this.containerRights7 = containerRights7;
    this.containerTitle = containerTitle;
    this.guideLine1 = guideLine1;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.im6 = im6;
    this.im7 = im7;
    this.imBack = imBack;
    this.linLayout = linLayout;
    this.scrollView = scrollView;
    this.tvCurLevelTips = tvCurLevelTips;
    this.tvEditOrSure = tvEditOrSure;
    this.tvMoreLevelTips = tvMoreLevelTips;
    this.tvRights1 = tvRights1;
    this.tvRights2 = tvRights2;
    this.tvRights3 = tvRights3;
    this.tvRights4 = tvRights4;
    this.tvRights5 = tvRights5;
    this.tvRights6 = tvRights6;
    this.tvRights7 = tvRights7;
    this.tvRightsContent1 = tvRightsContent1;
    this.tvRightsContent2 = tvRightsContent2;
    this.tvRightsContent3 = tvRightsContent3;
    this.tvRightsContent4 = tvRightsContent4;
    this.tvRightsContent5 = tvRightsContent5;
    this.tvRightsContent6 = tvRightsContent6;
    this.tvRightsContent7 = tvRightsContent7;
    this.tvTitle = tvTitle;
    this.viewHeader = viewHeader;
    this.viewStatus1 = viewStatus1;
    this.viewStatus2 = viewStatus2;
    this.viewpage = viewpage;
  }

  /**
   * Subclasses decide whether setting the listener also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  /**
   * Returns whatever setListener last stored, or null if it was never called.
   */
  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated layout
   * is added to root.
   */
  @NonNull
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, passing the component
    // through for any custom binding adapters.
    return ViewDataBinding.<ActivityMemberLevelBinding>inflateInternal(inflater, R.layout.activity_member_level, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached to any ViewGroup.
   */
  @NonNull
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the layout params from the layout's root
    // element are not applied to any parent.
    return ViewDataBinding.<ActivityMemberLevelBinding>inflateInternal(inflater, R.layout.activity_member_level, null, false, component);
  }

  /**
   * For a view that is already inflated; it must be the root of activity_member_level for the
   * lookup to succeed.
   */
  public static ActivityMemberLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the cast assumes that
    // class is this type.
    return (ActivityMemberLevelBinding)bind(component, view, R.layout.activity_member_level);
  }
}
