/*
 * Gives typed access to the order-service layout: it exposes seven views that screen code reaches
 * by field, plus one click-listener variable. The static inflate and bind methods build an
 * instance in one of two ways. They either inflate the layout or wrap a root view that is already
 * inflated, and each path ends in a ViewDataBinding helper that picks the concrete subclass for
 * this layout. The listener is stored here, but only the subclass pushes it onto views. So callers
 * change it through setListener, never by writing the field.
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

public abstract class ActivityOrderServiceBinding extends ViewDataBinding {
  public final ConstraintLayout clGoods;

  public final RecyclerView goodsList;

  public final ImageView imgTip;

  public final TextView logistName;

  public final LinearLayout lyTitle;

  public final TextView tvOrderDetailOrdersn;

  public final TextView tvOrderDetailOrdertime;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Only subclasses call this, passing views already located in the inflated tree. Because the
   * fields are final, each view reference is fixed for the life of the binding.
   */
  protected ActivityOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGoods, RecyclerView goodsList, ImageView imgTip, TextView logistName, LinearLayout lyTitle, TextView tvOrderDetailOrdersn, TextView tvOrderDetailOrdertime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoods = clGoods;
    this.goodsList = goodsList;
    this.imgTip = imgTip;
    this.logistName = logistName;
    this.lyTitle = lyTitle;
    this.tvOrderDetailOrdersn = tvOrderDetailOrdersn;
    this.tvOrderDetailOrdertime = tvOrderDetailOrdertime;
  }

  /**
   * The implementation must store the value, mark it dirty and schedule a rebind; assigning
   * mListener alone never reaches the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityOrderServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so any custom binding adapters come from there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the layout is added to root. The returned binding still wraps the
    // layout's own root view, not the parent.
    return ViewDataBinding.<ActivityOrderServiceBinding>inflateInternal(inflater, R.layout.activity_order_service, root, attachToRoot, component);
  }

  public static ActivityOrderServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderServiceBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container. The caller must attach binding.getRoot() itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityOrderServiceBinding>inflateInternal(inflater, R.layout.activity_order_service, null, false, component);
  }

  public static ActivityOrderServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderServiceBinding bind(View view, Object component) {
    // The view must be the root of this same layout, and the result is cast to this type.
    return (ActivityOrderServiceBinding)bind(component, view, R.layout.activity_order_service);
  }
}
