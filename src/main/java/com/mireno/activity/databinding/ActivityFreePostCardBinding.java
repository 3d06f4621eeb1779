/*
 * Exposes the views of the free-post-card layout, namely three tab containers with their flag
 * texts and underline views, a refreshable list, empty and red-package texts, and one bindable
 * click listener. Instances come from inflating R.layout.activity_free_post_card or from binding a
 * view that already holds it, through factory overloads that end in
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument pass
 * DataBindingUtil's default component. The subclass implements setListener and applies the stored
 * listener to the back image, the three tabs and the tips text during a binding pass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFreePostCardBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  /**
   * The three tab containers receive the shared listener through the subclass, so a single
   * listener must tell them apart.
   */
  public final LinearLayout linTab1;

  public final LinearLayout linTab2;

  public final LinearLayout linTab3;

  public final SmartRefreshLayout pulltorefreshlayout;

  public final RecyclerView recyclerview;

  public final TextView tvNodata;

  public final TextView tvRedPackageNum;

  /**
   * This text also receives the shared click listener in the subclass, unlike the other text views
   * here.
   */
  public final TextView tvRedPackageTips;

  public final TextView tvTabFlag1;

  public final TextView tvTabFlag2;

  public final TextView tvTabFlag3;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Assigns the sixteen views exactly as passed; the subclass controls which mapped view goes to
   * which field.
   */
  protected ActivityFreePostCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, LinearLayout linTab1, LinearLayout linTab2, LinearLayout linTab3, SmartRefreshLayout pulltorefreshlayout, RecyclerView recyclerview, TextView tvNodata, TextView tvRedPackageNum, TextView tvRedPackageTips, TextView tvTabFlag1, TextView tvTabFlag2, TextView tvTabFlag3, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab3 = linTab3;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.recyclerview = recyclerview;
    this.tvNodata = tvNodata;
    this.tvRedPackageNum = tvRedPackageNum;
    this.tvRedPackageTips = tvRedPackageTips;
    this.tvTabFlag1 = tvTabFlag1;
    this.tvTabFlag2 = tvTabFlag2;
    this.tvTabFlag3 = tvTabFlag3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Implemented by the subclass, which stores the listener and requests a rebind instead of wiring
   * the views at once.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Can be ahead of what the views hold until the next binding pass runs.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  public static ActivityFreePostCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_free_post_card through inflateInternal with the given component.
   */
  @Deprecated
  public static ActivityFreePostCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFreePostCardBinding>inflateInternal(inflater, R.layout.activity_free_post_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  public static ActivityFreePostCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreePostCardBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityFreePostCardBinding>inflateInternal(inflater, R.layout.activity_free_post_card, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new one.
   */
  public static ActivityFreePostCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind producing the binding for R.layout.activity_free_post_card.
   */
  @Deprecated
  public static ActivityFreePostCardBinding bind(View view, Object component) {
    return (ActivityFreePostCardBinding)bind(component, view, R.layout.activity_free_post_card);
  }
}
