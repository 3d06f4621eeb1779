/*
 * Gives typed access to the fragment_store_title layout's views and holds one bindable variable,
 * an OnClickListener. Subclasses pass the located views to the protected constructor and implement
 * setListener. FragmentStoreTitleBindingImpl's setListener stores the listener in mListener and
 * marks the binding dirty so the views receive it. getListener returns whatever was last stored.
 * Instances come from the inflate overloads, which inflate R.layout.fragment_store_title, or from
 * bind, which wraps an existing hierarchy of that layout.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;

public abstract class FragmentStoreTitleBinding extends ViewDataBinding {
  public final ImageView imgRight;

  public final RelativeLayout rlHomeHeader;

  public final RecyclerView titleRecyclerView;

  public final TextView tvDefaultSearchWord;

  public final TextView tvRight;

  /**
   * Bindable, so changes are announced under the BR.Listener id. It is protected so the subclass
   * can write it directly.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentStoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRight, RelativeLayout rlHomeHeader, RecyclerView titleRecyclerView, TextView tvDefaultSearchWord, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.rlHomeHeader = rlHomeHeader;
    this.titleRecyclerView = titleRecyclerView;
    this.tvDefaultSearchWord = tvDefaultSearchWord;
    this.tvRight = tvRight;
  }

  /**
   * An implementation must also mark the binding dirty so the next rebind hands the listener to
   * the views; writing mListener alone changes nothing on screen.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns null until setListener is first called.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static FragmentStoreTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentStoreTitleBinding>inflateInternal(inflater, R.layout.fragment_store_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached.
   */
  public static FragmentStoreTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTitleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentStoreTitleBinding>inflateInternal(inflater, R.layout.fragment_store_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_store_title.
   */
  public static FragmentStoreTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTitleBinding bind(View view, Object component) {
    return (FragmentStoreTitleBinding)bind(component, view, R.layout.fragment_store_title);
  }
}
