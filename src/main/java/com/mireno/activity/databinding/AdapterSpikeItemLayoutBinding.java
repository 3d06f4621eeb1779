/*
 * Declares the typed view fields of adapter_spike_item_layout and the static factories that
 * produce a binding for it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding's inflateInternal or bind. The concrete subclass fills the ten
 * final view fields once through the protected constructor and implements setListener; getListener
 * only reads the stored value.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterSpikeItemLayoutBinding extends ViewDataBinding {
  public final TextView button;

  public final TextView content;

  public final TextView expiredPrice;

  public final ImageView image;

  public final TextView noStock;

  public final TextView price;

  public final ProgressBar progress;

  public final Group progressGroup;

  public final TextView status;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The argument order must match the casts in the subclass; each view is assigned once and never
   * replaced.
   */
  protected AdapterSpikeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, TextView content, TextView expiredPrice, ImageView image, TextView noStock, TextView price, ProgressBar progress, Group progressGroup, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.content = content;
    this.expiredPrice = expiredPrice;
    this.image = image;
    this.noStock = noStock;
    this.price = price;
    this.progress = progress;
    this.progressGroup = progressGroup;
    this.status = status;
    this.title = title;
  }

  /**
   * AdapterSpikeItemLayoutBindingImpl stores the listener, marks it dirty and schedules a rebind
   * that applies it to the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static AdapterSpikeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterSpikeItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_spike_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and gets no parent layout
   * parameters.
   */
  public static AdapterSpikeItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AdapterSpikeItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_spike_item_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_spike_item_layout; the result is cast to this
   * type.
   */
  public static AdapterSpikeItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpikeItemLayoutBinding bind(View view, Object component) {
    return (AdapterSpikeItemLayoutBinding)bind(component, view, R.layout.adapter_spike_item_layout);
  }
}
