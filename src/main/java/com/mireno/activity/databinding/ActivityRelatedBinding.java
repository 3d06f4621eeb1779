/*
 * Declares the typed view fields and the click-listener property for the activity_related layout,
 * together with static factories that inflate or bind it. Overloads without a component delegate
 * to the deprecated ones, passing DataBindingUtil's default component. Those call the
 * ViewDataBinding helpers with R.layout.activity_related. Subclasses must supply setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRelatedBinding extends ViewDataBinding {
  public final ImageView close;

  public final EditText editText;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Each view field is final and is set once here from views the subclass has already looked up.
   */
  protected ActivityRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, EditText editText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  /**
   * An implementation must store the listener, mark it dirty and request a rebind so the views
   * receive it.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityRelatedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_related under the given parent and returns the binding
    // typed by the type argument.
    return ViewDataBinding.<ActivityRelatedBinding>inflateInternal(inflater, R.layout.activity_related, root, attachToRoot, component);
  }

  public static ActivityRelatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot set to false yields a root view that is not attached to any
    // parent.
    return ViewDataBinding.<ActivityRelatedBinding>inflateInternal(inflater, R.layout.activity_related, null, false, component);
  }

  public static ActivityRelatedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_related; a view from another layout
    // yields a binding of a different type.
    return (ActivityRelatedBinding)bind(component, view, R.layout.activity_related);
  }
}
