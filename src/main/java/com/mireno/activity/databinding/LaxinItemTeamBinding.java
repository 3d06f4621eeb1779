/*
 * Base binding for the laxin_item_team layout, exposing a share text view, a countdown view, a
 * failure image and a RecyclerView as final fields, plus one bindable click-listener variable. The
 * getter reads the protected mListener field directly. Setting it goes through the abstract
 * setListener, so a subclass can mark the change dirty and schedule a rebind. The static inflate
 * and bind factories resolve to laxin_item_team, and the component-less overloads supply
 * DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.SpikeCountDownView;

public abstract class LaxinItemTeamBinding extends ViewDataBinding {
  public final TextView btnShare;

  public final SpikeCountDownView countDownView;

  public final ImageView imgFail;

  public final RecyclerView recyclerView;

  @Bindable
  protected View.OnClickListener mListener;

  protected LaxinItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnShare, SpikeCountDownView countDownView, ImageView imgFail, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.countDownView = countDownView;
    this.imgFail = imgFail;
    this.recyclerView = recyclerView;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static LaxinItemTeamBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinItemTeamBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LaxinItemTeamBinding>inflateInternal(inflater, R.layout.laxin_item_team, root, attachToRoot, component);
  }

  public static LaxinItemTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinItemTeamBinding inflate(LayoutInflater inflater, Object component) {
    // Returns the inflated item detached from any parent.
    return ViewDataBinding.<LaxinItemTeamBinding>inflateInternal(inflater, R.layout.laxin_item_team, null, false, component);
  }

  public static LaxinItemTeamBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaxinItemTeamBinding bind(View view, Object component) {
    return (LaxinItemTeamBinding)bind(component, view, R.layout.laxin_item_team);
  }
}
