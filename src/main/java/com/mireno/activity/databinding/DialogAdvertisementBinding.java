/*
 * Binds dialog_advertisement's check TextView and image ImageView to typed fields, and holds one
 * click-listener variable. The inflate and bind overloads create the binding through the data
 * binding library. The concrete subclass receives the two views in its constructor and implements
 * setListener. getListener returns the value last stored in mListener, or null before any set.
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

public abstract class DialogAdvertisementBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor.
   */
  public final TextView check;

  public final ImageView image;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView check, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.image = image;
  }

  /**
   * Abstract. The concrete binding decides how the listener is stored and which views receive it.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root is used only for layout params.
   */
  public static DialogAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogAdvertisementBinding>inflateInternal(inflater, R.layout.dialog_advertisement, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container.
   */
  public static DialogAdvertisementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertisementBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogAdvertisementBinding>inflateInternal(inflater, R.layout.dialog_advertisement, null, false, component);
  }

  /**
   * The view must be the root of a dialog_advertisement tree, because the lookup is keyed by that
   * layout id.
   */
  public static DialogAdvertisementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertisementBinding bind(View view, Object component) {
    return (DialogAdvertisementBinding)bind(component, view, R.layout.dialog_advertisement);
  }
}
