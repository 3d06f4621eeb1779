/*
 * Declares the typed binding for dialog_guide: cancel, confirm and content text views, plus a
 * bindable click listener. The inflate and bind overloads pass R.layout.dialog_guide to
 * ViewDataBinding, which creates the implementation that matches that layout. setListener has no
 * body here, so a subclass must store the listener and apply it to the views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogGuideBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView confirm;

  public final TextView content;

  /**
   * Written only through setListener. getListener returns it, and it is null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The three views arrive already resolved and are assigned once as final fields.
   */
  protected DialogGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Supplies the default binding component; attachToRoot decides whether the new view joins root.
   */
  public static DialogGuideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogGuideBinding>inflateInternal(inflater, R.layout.dialog_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static DialogGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogGuideBinding>inflateInternal(inflater, R.layout.dialog_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_guide.
   */
  public static DialogGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideBinding bind(View view, Object component) {
    return (DialogGuideBinding)bind(component, view, R.layout.dialog_guide);
  }
}
