/*
 * Holds typed references to the views of activity_intergral_mall plus one bindable click listener.
 * The views are: a title bar, a back button, four tab containers with their flag TextViews and
 * underline Views, a RecyclerView, and several TextViews. setListener is abstract.
 * ActivityIntergralMallBindingImpl stores the listener and marks it dirty. On the next rebind it
 * attaches the listener to the back button, the four tab containers and tvRecord. The static
 * inflate and bind factories produce the binding from the layout or from an already inflated root.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class ActivityIntergralMallBinding extends ViewDataBinding {
  public final ConstraintLayout containerTitle;

  public final ImageView imBack;

  public final LinearLayout linTab1;

  public final LinearLayout linTab2;

  public final LinearLayout linTab3;

  public final LinearLayout linTab4;

  public final RecyclerView recyclerview;

  public final TextView tvIntegralNum;

  public final TextView tvNoData;

  public final TextView tvRecord;

  public final TextView tvTabFlag1;

  public final TextView tvTabFlag2;

  public final TextView tvTabFlag3;

  public final TextView tvTabFlag4;

  public final View viewLine1;

  public final View viewLine2;

  public final View viewLine3;

  public final View viewLine4;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Takes eighteen views in a fixed parameter order. Several share a type (LinearLayout, TextView,
   * View), so swapping two arguments compiles but binds the wrong view to a field.
   */
  protected ActivityIntergralMallBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerTitle, ImageView imBack, LinearLayout linTab1, LinearLayout linTab2, LinearLayout linTab3, LinearLayout linTab4, RecyclerView recyclerview, TextView tvIntegralNum, TextView tvNoData, TextView tvRecord, TextView tvTabFlag1, TextView tvTabFlag2, TextView tvTabFlag3, TextView tvTabFlag4, View viewLine1, View viewLine2, View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.imBack = imBack;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.linTab3 = linTab3;
    this.linTab4 = linTab4;
    this.recyclerview = recyclerview;
    this.tvIntegralNum = tvIntegralNum;
    this.tvNoData = tvNoData;
    this.tvRecord = tvRecord;
    this.tvTabFlag1 = tvTabFlag1;
    this.tvTabFlag2 = tvTabFlag2;
    this.tvTabFlag3 = tvTabFlag3;
    this.tvTabFlag4 = tvTabFlag4;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Implementations store the listener and schedule a rebind. No view receives it until bindings
   * execute.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns the last listener passed to setListener, or null if none was set.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates using root for layout params and attaches only when attachToRoot is true. Uses the
   * default component.
   */
  public static ActivityIntergralMallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates R.layout.activity_intergral_mall and returns its
   * binding.
   */
  @Deprecated
  public static ActivityIntergralMallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityIntergralMallBinding>inflateInternal(inflater, R.layout.activity_intergral_mall, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  public static ActivityIntergralMallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Same as above with an explicit component, never attaching.
   */
  @Deprecated
  public static ActivityIntergralMallBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityIntergralMallBinding>inflateInternal(inflater, R.layout.activity_intergral_mall, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_intergral_mall layout.
   */
  public static ActivityIntergralMallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntergralMallBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must belong to this layout id.
    return (ActivityIntergralMallBinding)bind(component, view, R.layout.activity_intergral_mall);
  }
}
