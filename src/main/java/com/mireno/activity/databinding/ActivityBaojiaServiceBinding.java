/*
 * Declares typed references to six views of layout activity_baojia_service and a listener slot,
 * plus factories that inflate the layout or bind an existing view. The implementation passes each
 * view in, and it is stored once in a final field. Whatever listener setListener stores is applied
 * to the tip image on the next bindings pass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.mireno.activity.R;

public abstract class ActivityBaojiaServiceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGoods;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsList;
    @NonNull
    public final android.widget.ImageView imgTip;
    @NonNull
    public final android.widget.TextView logistName;
    @NonNull
    public final android.widget.TextView tvOrderDetailOrdersn;
    @NonNull
    public final android.widget.TextView tvOrderDetailOrdertime;
  @Bindable
  protected View.OnClickListener mListener;
  /**
   * Views arrive already resolved in this parameter order, and the implementation passes 0 watched
   * fields.
   */
  protected ActivityBaojiaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout clGoods
    , androidx.recyclerview.widget.RecyclerView goodsList
    , android.widget.ImageView imgTip
    , android.widget.TextView logistName
    , android.widget.TextView tvOrderDetailOrdersn
    , android.widget.TextView tvOrderDetailOrdertime
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.goodsList = goodsList;
    this.imgTip = imgTip;
    this.logistName = logistName;
    this.tvOrderDetailOrdersn = tvOrderDetailOrdersn;
    this.tvOrderDetailOrdertime = tvOrderDetailOrdertime;
  }
  /**
   * The implementation stores the listener, marks its dirty bit and queues a rebind, so the view
   * changes only on the next pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);
  @Nullable
  public View.OnClickListener getListener() {
    // This may differ from what the tip image currently has while a pass is pending.
    return mListener;
  }
  /**
   * attachToRoot false lets the parent supply layout parameters without adding the root to it.
   */
  @NonNull
  public static ActivityBaojiaServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityBaojiaServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaojiaServiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_baojia_service, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityBaojiaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityBaojiaServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return (ActivityBaojiaServiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_baojia_service, null, false, component);
  }
  /**
   * Passes the layout id so the library can match an already inflated view to this binding.
   */
  public static ActivityBaojiaServiceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityBaojiaServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaojiaServiceBinding)bind(component, view, R.layout.activity_baojia_service);
  }
}
