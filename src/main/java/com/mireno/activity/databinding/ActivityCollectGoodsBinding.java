/*
 * Declares an abstract binding for activity_collect_goods that holds twelve views of that layout
 * as final fields and one bindable click listener. The concrete subclass resolves the views from
 * the inflated tree and passes them to the constructor in a fixed order. setListener is abstract,
 * so the subclass can mark the listener dirty and rebind the views it wires. The static factories
 * either inflate the layout or bind an existing view, and fall back to DataBindingUtil's default
 * component when none is passed.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCollectGoodsBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they stay tied to the tree this
   * binding was built from.
   */
  public final ConstraintLayout containerBottom;

  public final LinearLayout linTab1;

  public final LinearLayout linTab2;

  /**
   * Refresh container from the SmartRefreshLayout library, exposed so the screen can configure
   * pull-to-refresh on it.
   */
  public final SmartRefreshLayout pulltorefreshlayout;

  public final RecyclerView recyclerview;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  public final View tmBack;

  public final TextView tvDelete;

  public final TextView tvEditOrSure;

  /**
   * A TextView here, unlike the tvNodata field in the address-manage binding, which is a
   * LinearLayout.
   */
  public final TextView tvNodata;

  public final TextView tvSelectNum;

  public final TextView tvTabFlag1;

  public final TextView tvTabFlag2;

  /**
   * Holds the last value passed to setListener. Writing it directly skips the subclass's dirty bit
   * and the rebind that attaches it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The parameter order must match the casts in the subclass constructor, which maps array slots
   * to these positions.
   */
  protected ActivityCollectGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerBottom, LinearLayout linTab1, LinearLayout linTab2, SmartRefreshLayout pulltorefreshlayout, RecyclerView recyclerview, View tmBack, TextView tvDelete, TextView tvEditOrSure, TextView tvNodata, TextView tvSelectNum, TextView tvTabFlag1, TextView tvTabFlag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.linTab1 = linTab1;
    this.linTab2 = linTab2;
    this.pulltorefreshlayout = pulltorefreshlayout;
    this.recyclerview = recyclerview;
    this.tmBack = tmBack;
    this.tvDelete = tvDelete;
    this.tvEditOrSure = tvEditOrSure;
    this.tvNodata = tvNodata;
    this.tvSelectNum = tvSelectNum;
    this.tvTabFlag1 = tvTabFlag1;
    this.tvTabFlag2 = tvTabFlag2;
  }

  /**
   * Implementations store the listener and request a rebind; the listener is not attached until
   * the bindings execute.
   */
  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    // Returns null until setListener has been called.
    return mListener;
  }

  public static ActivityCollectGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root, if it is non-null, only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<ActivityCollectGoodsBinding>inflateInternal(inflater, R.layout.activity_collect_goods, root, attachToRoot, component);
  }

  public static ActivityCollectGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectGoodsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCollectGoodsBinding>inflateInternal(inflater, R.layout.activity_collect_goods, null, false, component);
  }

  public static ActivityCollectGoodsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectGoodsBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from activity_collect_goods, because bind
    // chooses the binding class by that layout id.
    return (ActivityCollectGoodsBinding)bind(component, view, R.layout.activity_collect_goods);
  }
}
