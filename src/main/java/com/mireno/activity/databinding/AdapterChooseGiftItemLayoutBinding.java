/*
 * Declares the typed binding for the gift-choice item layout, exposing its deliver, order and
 * title text views, the gift layout container and a bindable click listener. The static inflate
 * and bind factories either use DataBindingUtil's default component or take one explicitly. Every
 * route ends in ViewDataBinding with the adapter_choose_gift_item_layout id, which produces the
 * concrete binding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class AdapterChooseGiftItemLayoutBinding extends ViewDataBinding {
  public final TextView deliver;

  public final LinearLayout giftLayout;

  public final TextView order;

  public final TextView title;

  /**
   * Holds the listener last given to setListener; the concrete subclass puts it on the order view
   * when bindings run.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views are stored in the order given, which the subclass matches to its slot array.
   */
  protected AdapterChooseGiftItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deliver, LinearLayout giftLayout, TextView order, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliver = deliver;
    this.giftLayout = giftLayout;
    this.order = order;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static AdapterChooseGiftItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseGiftItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterChooseGiftItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_gift_item_layout, root, attachToRoot, component);
  }

  public static AdapterChooseGiftItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseGiftItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached from any parent; the caller adds the root view where it belongs.
    return ViewDataBinding.<AdapterChooseGiftItemLayoutBinding>inflateInternal(inflater, R.layout.adapter_choose_gift_item_layout, null, false, component);
  }

  public static AdapterChooseGiftItemLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseGiftItemLayoutBinding bind(View view, Object component) {
    // Expects view to be the root of this layout for the cast to succeed.
    return (AdapterChooseGiftItemLayoutBinding)bind(component, view, R.layout.adapter_choose_gift_item_layout);
  }
}
