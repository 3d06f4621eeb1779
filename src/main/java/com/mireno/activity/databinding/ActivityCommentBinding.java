/*
 * Declares an abstract binding for activity_comment that exposes three views (a CommentIndicator,
 * a title TextView and a ViewPager2) and one bindable click listener. The concrete subclass
 * resolves the views from the tree and passes them to the constructor, which stores them in final
 * fields. setListener is abstract so the subclass can mark the listener dirty and rebind. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, using DataBindingUtil's
 * default component when none is supplied.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mireno.activity.R;
import com.mireno.activity.view.CommentIndicator;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  /**
   * A custom indicator view from this app's view package.
   */
  public final CommentIndicator indicator;

  public final TextView title;

  public final ViewPager2 viewPager;

  /**
   * Set through the subclass's setListener, which also triggers the rebind that puts it on the
   * title view.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The arguments must come in the order the subclass passes them: indicator, then title, then
   * viewPager.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommentIndicator indicator, TextView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must request a rebind after storing the listener, or it never reaches the
   * view.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns null until a listener has been set.
    return mListener;
  }

  public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  public static ActivityCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_comment, because the binding class is found by
    // that layout id.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
