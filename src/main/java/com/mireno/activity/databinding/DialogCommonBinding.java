/*
 * Declares the typed binding for the dialog_common layout: eight view fields plus a bindable click
 * listener. Callers get an instance through inflate or bind. Each of these hands
 * R.layout.dialog_common to ViewDataBinding, so the implementation that matches that layout is
 * built. The subclass's setListener stores the listener and attaches it to the clickable views on
 * its next bind pass; getListener reads the stored value back.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  public final ImageView close;

  public final TextView content;

  public final ConstraintLayout contentLayout;

  public final TextView desc;

  public final ConstraintLayout layout;

  public final TextView negative;

  public final TextView positive;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already resolved by the subclass, so each field is assigned once here and
   * never looked up again.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView content, ConstraintLayout contentLayout, TextView desc, ConstraintLayout layout, TextView negative, TextView positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.layout = layout;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Supplies the default binding component. When attachToRoot is true, the inflated view is added
   * to root.
   */
  public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id tells inflateInternal which binding class to create for the inflated tree.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  public static DialogCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_common instead of inflating a new one.
   */
  public static DialogCommonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(View view, Object component) {
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
