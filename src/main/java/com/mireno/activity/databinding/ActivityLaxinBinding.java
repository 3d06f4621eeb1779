/*
 * Exposes typed references to the views of activity_laxin, including LayoutLaxinNodataBinding for
 * its included no-data section, plus one bindable click listener. setListener is abstract.
 * ActivityLaxinBindingImpl applies the listener to btnCreate, tvRule and the root ConstraintLayout
 * on rebind. The static factories create the binding from the layout or from an existing root.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.TitleView;

public abstract class ActivityLaxinBinding extends ViewDataBinding {
  public final TextView btnCreate;

  public final LinearLayout container;

  public final ImageView laxinBg;

  /**
   * A binding for the included layout_laxin_nodata, not a View; its views are reached through its
   * own fields. The parent forwards invalidation, pending checks and the lifecycle owner to it.
   */
  public final LayoutLaxinNodataBinding noData;

  public final View placeView;

  /**
   * The root ConstraintLayout of the layout, the view in slot 0 of the mapped tree.
   */
  public final ConstraintLayout rootView;

  public final NestedScrollView scrollview;

  public final TitleView titleView;

  public final TextView tvRule;

  /**
   * Backing value of the Listener variable; null until setListener is called.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass passes 1 for _localFieldCount, because local field 0 is the included noData
   * binding, which is observed.
   */
  protected ActivityLaxinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreate, LinearLayout container, ImageView laxinBg, LayoutLaxinNodataBinding noData, View placeView, ConstraintLayout rootView, NestedScrollView scrollview, TitleView titleView, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.container = container;
    this.laxinBg = laxinBg;
    this.noData = noData;
    this.placeView = placeView;
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.titleView = titleView;
    this.tvRule = tvRule;
  }

  /**
   * Implementations store the listener and schedule a rebind; the views receive it only when
   * bindings execute.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener set, or null.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates with root for layout params, attaching only when attachToRoot is true. Uses the
   * default component.
   */
  public static ActivityLaxinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates R.layout.activity_laxin and returns its binding,
   * including the nested noData binding.
   */
  @Deprecated
  public static ActivityLaxinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLaxinBinding>inflateInternal(inflater, R.layout.activity_laxin, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static ActivityLaxinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; uses an explicit component and never attaches.
   */
  @Deprecated
  public static ActivityLaxinBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLaxinBinding>inflateInternal(inflater, R.layout.activity_laxin, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_laxin layout.
   */
  public static ActivityLaxinBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaxinBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must belong to this layout id.
    return (ActivityLaxinBinding)bind(component, view, R.layout.activity_laxin);
  }
}
