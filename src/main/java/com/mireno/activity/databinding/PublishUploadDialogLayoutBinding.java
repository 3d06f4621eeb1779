/*
 * Declares the four views of the publish upload dialog layout, plus a bindable click listener
 * whose setter a concrete subclass provides. The views are a button, a close image, a main image
 * and a progress bar. getListener returns whatever that setter last stored. The static inflate and
 * bind overloads all resolve R.layout.publish_upload_dialog_layout through ViewDataBinding, taking
 * DataBindingUtil's default component when the caller gives none.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class PublishUploadDialogLayoutBinding extends ViewDataBinding {
  public final TextView button;

  public final ImageView close;

  public final ImageView image;

  public final ProgressBar progress;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already located by the subclass, so the base only stores them.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected PublishUploadDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, ImageView close, ImageView image, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.image = image;
    this.progress = progress;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static PublishUploadDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishUploadDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates with the given parent and attach flag, and returns the binding attached to the new
    // view.
    return ViewDataBinding.<PublishUploadDialogLayoutBinding>inflateInternal(inflater, R.layout.publish_upload_dialog_layout, root, attachToRoot, component);
  }

  public static PublishUploadDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishUploadDialogLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PublishUploadDialogLayoutBinding>inflateInternal(inflater, R.layout.publish_upload_dialog_layout, null, false, component);
  }

  public static PublishUploadDialogLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishUploadDialogLayoutBinding bind(View view, Object component) {
    // Binds an existing view that was inflated from this layout, without inflating it again.
    return (PublishUploadDialogLayoutBinding)bind(component, view, R.layout.publish_upload_dialog_layout);
  }
}
