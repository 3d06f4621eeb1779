/*
 * Declares typed references to the 23 views of layout activity_apply_baojia and a listener slot,
 * plus static methods that inflate that layout or bind to an already inflated view. Subclasses
 * pass each view in already resolved, and it is stored once in a final field, so callers reach
 * views through the binding. setListener is abstract; the implementation stores the listener in
 * mListener, marks it dirty and applies it on the next bindings pass. getListener only reads the
 * stored value.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.mireno.activity.R;

public abstract class ActivityApplyBaojiaBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView agreement;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clKf;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSuccess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editMoney;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsList;
    @NonNull
    public final androidx.constraintlayout.widget.Group groutReason;
    @NonNull
    public final android.widget.ImageView imgStep;
    @NonNull
    public final android.widget.ImageView imgSuccess;
    @NonNull
    public final android.widget.ImageView ivDrawbackReason;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listImage;
    @NonNull
    public final android.view.View lyTitle;
    @NonNull
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvDrawbackReason;
    @NonNull
    public final android.widget.TextView tvDrawbackReasonValue;
    @NonNull
    public final android.widget.TextView tvImg;
    @NonNull
    public final android.widget.TextView tvKf;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvStep;
    @NonNull
    public final android.widget.TextView tvSuccess;
    @NonNull
    public final android.view.View vGray;
  @Bindable
  protected View.OnClickListener mListener;
  /**
   * _localFieldCount is the number of observable fields the binding watches, and the
   * implementation passes 0. Each view argument must already be the right type, because the fields
   * are final and assigned only here.
   */
  protected ActivityApplyBaojiaBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView agreement
    , android.widget.CheckBox checkBox
    , androidx.constraintlayout.widget.ConstraintLayout clKf
    , androidx.constraintlayout.widget.ConstraintLayout clSuccess
    , androidx.appcompat.widget.AppCompatEditText editMoney
    , androidx.recyclerview.widget.RecyclerView goodsList
    , androidx.constraintlayout.widget.Group groutReason
    , android.widget.ImageView imgStep
    , android.widget.ImageView imgSuccess
    , android.widget.ImageView ivDrawbackReason
    , android.view.View line
    , androidx.recyclerview.widget.RecyclerView listImage
    , android.view.View lyTitle
    , android.widget.ScrollView scrollview
    , android.widget.TextView tvConfirm
    , android.widget.TextView tvDrawbackReason
    , android.widget.TextView tvDrawbackReasonValue
    , android.widget.TextView tvImg
    , android.widget.TextView tvKf
    , android.widget.TextView tvMoney
    , android.widget.TextView tvStep
    , android.widget.TextView tvSuccess
    , android.view.View vGray
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.checkBox = checkBox;
    this.clKf = clKf;
    this.clSuccess = clSuccess;
    this.editMoney = editMoney;
    this.goodsList = goodsList;
    this.groutReason = groutReason;
    this.imgStep = imgStep;
    this.imgSuccess = imgSuccess;
    this.ivDrawbackReason = ivDrawbackReason;
    this.line = line;
    this.listImage = listImage;
    this.lyTitle = lyTitle;
    this.scrollview = scrollview;
    this.tvConfirm = tvConfirm;
    this.tvDrawbackReason = tvDrawbackReason;
    this.tvDrawbackReasonValue = tvDrawbackReasonValue;
    this.tvImg = tvImg;
    this.tvKf = tvKf;
    this.tvMoney = tvMoney;
    this.tvStep = tvStep;
    this.tvSuccess = tvSuccess;
    this.vGray = vGray;
  }
  /**
   * In the implementation, passing null clears the click listener on the bound views at the next
   * pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);
  @Nullable
  public View.OnClickListener getListener() {
    // This may not yet be applied to the views if a bindings pass is still pending.
    return mListener;
  }
  /**
   * Uses the default component registered with DataBindingUtil. With attachToRoot false, the
   * parent only supplies layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityApplyBaojiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityApplyBaojiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityApplyBaojiaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_baojia, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the caller has to place the returned root in a container.
   */
  @NonNull
  public static ActivityApplyBaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityApplyBaojiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityApplyBaojiaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_baojia, null, false, component);
  }
  /**
   * Uses the default component and passes the layout id so the library can match this already
   * inflated view to the binding.
   */
  public static ActivityApplyBaojiaBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityApplyBaojiaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyBaojiaBinding)bind(component, view, R.layout.activity_apply_baojia);
  }
}
