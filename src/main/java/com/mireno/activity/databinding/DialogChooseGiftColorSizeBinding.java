/*
 * Declares the six view fields and the bindable click-listener property for
 * dialog_choose_gift_color_size, leaving setListener to a concrete subclass. The inflate and bind
 * overloads without a component take DataBindingUtil's default one and forward to the deprecated
 * overloads. Those inflate R.layout.dialog_choose_gift_color_size, or bind an existing view built
 * from it, through ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class DialogChooseGiftColorSizeBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView close;

  public final ImageView image;

  public final RecyclerView sizeRecyclerView;

  public final RecyclerView styleRecyclerView;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The argument order must match the slot order the subclass reads from its bindings array.
   */
  protected DialogChooseGiftColorSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView close, ImageView image, RecyclerView sizeRecyclerView, RecyclerView styleRecyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.image = image;
    this.sizeRecyclerView = sizeRecyclerView;
    this.styleRecyclerView = styleRecyclerView;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot true adds the new view to root, while false only borrows root's layout
   * parameters.
   */
  public static DialogChooseGiftColorSizeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseGiftColorSizeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogChooseGiftColorSizeBinding>inflateInternal(inflater, R.layout.dialog_choose_gift_color_size, root, attachToRoot, component);
  }

  public static DialogChooseGiftColorSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseGiftColorSizeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated layout is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DialogChooseGiftColorSizeBinding>inflateInternal(inflater, R.layout.dialog_choose_gift_color_size, null, false, component);
  }

  public static DialogChooseGiftColorSizeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseGiftColorSizeBinding bind(View view, Object component) {
    return (DialogChooseGiftColorSizeBinding)bind(component, view, R.layout.dialog_choose_gift_color_size);
  }
}
