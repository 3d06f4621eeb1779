/*
 * Abstract binding for view_title. It exposes the back image, the content FrameLayout, the
 * ConstraintLayout and the right and title texts, plus one bindable click listener. The subclass
 * implements setListener, which stores the value in mListener and schedules a rebind; getListener
 * reads it back. The static factories resolve R.layout.view_title through ViewDataBinding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewTitleBinding extends ViewDataBinding {
  public final ImageView back;

  public final FrameLayout contentLayout;

  public final ConstraintLayout layout;

  public final TextView right;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  protected ViewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, FrameLayout contentLayout, ConstraintLayout layout, TextView right, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentLayout = contentLayout;
    this.layout = layout;
    this.right = right;
    this.title = title;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mListener alone would not
   * reach the views.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ViewTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id is fixed, so every inflate overload yields a view_title binding.
    return ViewDataBinding.<ViewTitleBinding>inflateInternal(inflater, R.layout.view_title, root, attachToRoot, component);
  }

  public static ViewTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewTitleBinding>inflateInternal(inflater, R.layout.view_title, null, false, component);
  }

  public static ViewTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBinding bind(View view, Object component) {
    // view should be the root of a view_title layout, since the result is cast to this type.
    return (ViewTitleBinding)bind(component, view, R.layout.view_title);
  }
}
