/*
 * Gives typed access to the publish layout: it exposes title and content edit fields, an add-link
 * text, a close image, a publish text and three RecyclerViews, plus a click-listener variable. The
 * static inflate and bind methods create an instance either by inflating the layout or by wrapping
 * an existing root. Both routes end in ViewDataBinding helpers that return the concrete subclass.
 * Only the subclass applies the listener to views, so callers change it with setListener.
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

public abstract class ActivityPublishBinding extends ViewDataBinding {
  public final TextView addLink;

  public final ImageView close;

  public final EditText content;

  public final TextView publish;

  /**
   * The three RecyclerViews are handed over without adapters or layout managers. The screen code
   * must set those before any rows appear.
   */
  public final RecyclerView relatedRecyclerView;

  public final RecyclerView selectRecyclerView;

  public final RecyclerView tagRecyclerView;

  public final EditText title;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass supplies views already found in the inflated tree. The fields are final, so each
   * stays bound to the same view.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addLink, ImageView close, EditText content, TextView publish, RecyclerView relatedRecyclerView, RecyclerView selectRecyclerView, RecyclerView tagRecyclerView, EditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLink = addLink;
    this.close = close;
    this.content = content;
    this.publish = publish;
    this.relatedRecyclerView = relatedRecyclerView;
    this.selectRecyclerView = selectRecyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.title = title;
  }

  /**
   * Implementations store the value and request a rebind; without the rebind the three clickable
   * views keep the old listener.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Takes the default binding component for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the layout is added to root, and the returned binding still wraps
    // the layout's own root.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  public static ActivityPublishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, so the caller must attach binding.getRoot(), for example through
    // setContentView.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(View view, Object component) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
