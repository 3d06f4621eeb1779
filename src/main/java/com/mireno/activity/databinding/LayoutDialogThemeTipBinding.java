/*
 * Binds the theme tip dialog layout, giving typed access to its confirm, content and title
 * TextViews and holding a bindable click listener variable. Instances come from inflating that
 * layout or from wrapping a view already inflated from it, with the short overloads passing
 * DataBindingUtil's default component to the deprecated ones. Subclasses implement setListener to
 * store the listener in mListener, and getListener returns it.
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

public abstract class LayoutDialogThemeTipBinding extends ViewDataBinding {
  public final TextView confirm;

  public final TextView content;

  public final TextView title;

  /**
   * Bindable so a change can be announced under its BR id; it stays null until a subclass's
   * setListener stores a listener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The three TextViews are final and assigned once in confirm, content, title order; two
   * same-typed arguments swapped at a call would compile but fill the wrong fields.
   */
  protected LayoutDialogThemeTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirm, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  /**
   * Abstract: the concrete class stores the listener and decides when it is applied to the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutDialogThemeTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only lends layout parameters; the root is returned
    // unattached.
    return ViewDataBinding.<LayoutDialogThemeTipBinding>inflateInternal(inflater, R.layout.layout_dialog_theme_tip, root, attachToRoot, component);
  }

  public static LayoutDialogThemeTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent, so the caller must put the root into a container.
    return ViewDataBinding.<LayoutDialogThemeTipBinding>inflateInternal(inflater, R.layout.layout_dialog_theme_tip, null, false, component);
  }

  public static LayoutDialogThemeTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogThemeTipBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from the theme tip layout.
    return (LayoutDialogThemeTipBinding)bind(component, view, R.layout.layout_dialog_theme_tip);
  }
}
