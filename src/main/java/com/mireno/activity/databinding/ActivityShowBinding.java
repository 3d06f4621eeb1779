/*
 * Declares the typed views of the activity_show layout, namely two tab containers, their labels
 * and a pager, plus a click-listener property and static factories to inflate or bind the layout.
 * Factories without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Those call the ViewDataBinding helpers with R.layout.activity_show. Subclasses supply
 * setListener.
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
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;

public abstract class ActivityShowBinding extends ViewDataBinding {
  public final LinearLayout llDisc;

  public final LinearLayout llFocus;

  public final TextView tvDisc;

  public final TextView tvFocus;

  public final ViewPager viewpager;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Each of the five view fields is final and set once, from views the subclass has already
   * resolved.
   */
  protected ActivityShowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDisc, LinearLayout llFocus, TextView tvDisc, TextView tvFocus, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDisc = llDisc;
    this.llFocus = llFocus;
    this.tvDisc = tvDisc;
    this.tvFocus = tvFocus;
    this.viewpager = viewpager;
  }

  /**
   * Implementations must store the listener and request a rebind so that the containers receive
   * it.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityShowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates activity_show under root, attaching only when asked, and returns the typed binding.
    return ViewDataBinding.<ActivityShowBinding>inflateInternal(inflater, R.layout.activity_show, root, attachToRoot, component);
  }

  public static ActivityShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the returned root view is detached.
    return ViewDataBinding.<ActivityShowBinding>inflateInternal(inflater, R.layout.activity_show, null, false, component);
  }

  public static ActivityShowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from activity_show.
    return (ActivityShowBinding)bind(component, view, R.layout.activity_show);
  }
}
