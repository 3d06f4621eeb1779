/*
 * Typed view holder for the fragment_relate layout, carrying seven views and one bindable click
 * listener variable. Static inflate and bind factories resolve R.layout.fragment_relate through
 * ViewDataBinding and return the concrete subclass; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass's setListener stores the listener in
 * mListener, and getListener reads it back.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class FragmentRelateBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final ImageView back;

  /**
   * bindAccount, bindPhone and relate2Bind are typed only as View, so any kind of view in the
   * layout can take the click listener.
   */
  public final View bindAccount;

  public final View bindPhone;

  public final TextView dear;

  public final TextView name;

  public final View relate2Bind;

  /**
   * Marked bindable so that the notifyPropertyChanged call in setListener can tell observers of
   * this binding about a new listener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentRelateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ImageView back, View bindAccount, View bindPhone, TextView dear, TextView name, View relate2Bind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.bindAccount = bindAccount;
    this.bindPhone = bindPhone;
    this.dear = dear;
    this.name = name;
    this.relate2Bind = relate2Bind;
  }

  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns null until setListener has been called.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static FragmentRelateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false leaves root to supply layout
    // parameters only.
    return ViewDataBinding.<FragmentRelateBinding>inflateInternal(inflater, R.layout.fragment_relate, root, attachToRoot, component);
  }

  public static FragmentRelateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentRelateBinding>inflateInternal(inflater, R.layout.fragment_relate, null, false, component);
  }

  public static FragmentRelateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelateBinding bind(View view, Object component) {
    return (FragmentRelateBinding)bind(component, view, R.layout.fragment_relate);
  }
}
