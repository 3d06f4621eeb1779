/*
 * Declares the choose-gift layout's five child views as final fields, plus a bindable click
 * listener, for code that inflates or binds that layout. Every inflate overload ends in
 * inflateInternal with R.layout.view_choose_gift, the shorter forms filling in DataBindingUtil's
 * default component. bind wraps an existing view tree the same way. Subclasses implement
 * setListener, which writes mListener, and getListener reads it back.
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

public abstract class ViewChooseGiftBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView image;

  public final TextView price;

  public final TextView status;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  protected ViewChooseGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView image, TextView price, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.price = price;
    this.status = status;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ViewChooseGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChooseGiftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewChooseGiftBinding>inflateInternal(inflater, R.layout.view_choose_gift, root, attachToRoot, component);
  }

  public static ViewChooseGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChooseGiftBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ViewChooseGiftBinding>inflateInternal(inflater, R.layout.view_choose_gift, null, false, component);
  }

  public static ViewChooseGiftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChooseGiftBinding bind(View view, Object component) {
    return (ViewChooseGiftBinding)bind(component, view, R.layout.view_choose_gift);
  }
}
