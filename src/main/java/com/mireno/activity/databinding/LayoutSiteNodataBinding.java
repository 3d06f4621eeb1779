/*
 * Holds the two views of layout_site_nodata, a LinearLayout and the tvReload text view, plus a
 * bindable click listener. Every inflate and bind overload calls through to the library with this
 * layout's resource id. Those without a component pass DataBindingUtil's default one. The
 * implementing class supplies setListener and applies the listener to the view during its bind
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

public abstract class LayoutSiteNodataBinding extends ViewDataBinding {
  public final LinearLayout llNodata;

  public final TextView tvReload;

  @Bindable
  protected View.OnClickListener mListener;

  protected LayoutSiteNodataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNodata, TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNodata = llNodata;
    this.tvReload = tvReload;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LayoutSiteNodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSiteNodataBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the view is added to root at once. With false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutSiteNodataBinding>inflateInternal(inflater, R.layout.layout_site_nodata, root, attachToRoot, component);
  }

  public static LayoutSiteNodataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSiteNodataBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means no layout params are inherited and the view is returned detached.
    return ViewDataBinding.<LayoutSiteNodataBinding>inflateInternal(inflater, R.layout.layout_site_nodata, null, false, component);
  }

  public static LayoutSiteNodataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSiteNodataBinding bind(View view, Object component) {
    // Only the root view of layout_site_nodata can be bound here, since the result is cast to this
    // type.
    return (LayoutSiteNodataBinding)bind(component, view, R.layout.layout_site_nodata);
  }
}
