/*
 * Holds the two views of layout_laxin_nodata, a LinearLayout and the tvHome text view, plus a
 * bindable click listener. The static inflate and bind methods all end in the library call with
 * this layout's resource id, and they substitute DataBindingUtil's default component where none is
 * given. setListener is left to the implementing class, which applies the listener during its bind
 * pass.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class LayoutLaxinNodataBinding extends ViewDataBinding {
  public final LinearLayout llNodata;

  public final TextView tvHome;

  @Bindable
  protected View.OnClickListener mListener;

  protected LayoutLaxinNodataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNodata, TextView tvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNodata = llNodata;
    this.tvHome = tvHome;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutLaxinNodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLaxinNodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the view is added to root at once. With false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutLaxinNodataBinding>inflateInternal(inflater, R.layout.layout_laxin_nodata, root, attachToRoot, component);
  }

  public static LayoutLaxinNodataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLaxinNodataBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent, so no layout params are inherited and nothing is attached.
    return ViewDataBinding.<LayoutLaxinNodataBinding>inflateInternal(inflater, R.layout.layout_laxin_nodata, null, false, component);
  }

  public static LayoutLaxinNodataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLaxinNodataBinding bind(View view, Object component) {
    // Works only on the root view of layout_laxin_nodata, because the result is cast to this type.
    return (LayoutLaxinNodataBinding)bind(component, view, R.layout.layout_laxin_nodata);
  }
}
