/*
 * Gives typed access to the views of the activity_detail_baojia layout, among them two
 * RecyclerViews and a ScrollView, and holds one bindable click listener. The static inflate and
 * bind methods pass R.layout.activity_detail_baojia to ViewDataBinding, which creates the concrete
 * subclass that the casts expect. The subclass implements setListener, and getListener returns the
 * stored value.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

/**
 * Abstract because the listener wiring lives in the subclass. Instances come from the static
 * factories.
 */
public abstract class ActivityDetailBaojiaBinding extends ViewDataBinding {
  @NonNull
  public final TextView editMoney;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final Group groutReason;

  @NonNull
  public final TextView imgStep;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final View lyTitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDrawbackReason;

  @NonNull
  public final TextView tvDrawbackReasonValue;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrdersn;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final View vGray;

  /**
   * Observable property with id 1 in the subclass. It stays null until setListener is called.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The parameters are matched by position to the subclass's super call. Many of them share the
   * type TextView or View, so a reordering would not fail to compile but would assign views to the
   * wrong fields.
   */
  protected ActivityDetailBaojiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editMoney, RecyclerView goodsList, Group groutReason, TextView imgStep, View line,
      View line1, RecyclerView listImage, View lyTitle, ScrollView scrollview,
      TextView tvDrawbackReason, TextView tvDrawbackReasonValue, TextView tvImg, TextView tvMoney,
      TextView tvOrderTime, TextView tvOrdersn, TextView tvStep, View vGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMoney = editMoney;
    this.goodsList = goodsList;
    this.groutReason = groutReason;
    this.imgStep = imgStep;
    this.line = line;
    this.line1 = line1;
    this.listImage = listImage;
    this.lyTitle = lyTitle;
    this.scrollview = scrollview;
    this.tvDrawbackReason = tvDrawbackReason;
    this.tvDrawbackReasonValue = tvDrawbackReasonValue;
    this.tvImg = tvImg;
    this.tvMoney = tvMoney;
    this.tvOrderTime = tvOrderTime;
    this.tvOrdersn = tvOrdersn;
    this.tvStep = tvStep;
    this.vGray = vGray;
  }

  /**
   * The implementation marks the listener dirty and requests a rebind. The view receives it on the
   * next binding pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityDetailBaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (ActivityDetailBaojiaBinding)inflateInternal(inflater, R.layout.activity_detail_baojia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return (ActivityDetailBaojiaBinding)inflateInternal(inflater, R.layout.activity_detail_baojia, null, false, component);
  }

  /**
   * Wraps a view that is already the root of activity_detail_baojia; the layout id selects the
   * binding to build.
   */
  public static ActivityDetailBaojiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBaojiaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailBaojiaBinding)bind(component, view, R.layout.activity_detail_baojia);
  }
}
