/*
 * Declares the title row of the bargain activity list, exposing a record text view and a title
 * view, with a click listener variable kept for the subclass to apply. The static inflate and bind
 * methods pass this row's layout id to the data binding library, which constructs the subclass.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class BargainActivityListTitleLayoutBinding extends ViewDataBinding {
  public final TextView bargainRecord;

  public final TextView title;

  /**
   * Holds the current listener; the subclass's binding pass puts it on the views.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Both view fields are final and set once from the inflated row.
   */
  protected BargainActivityListTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bargainRecord, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainRecord = bargainRecord;
    this.title = title;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root lends only layout parameters and the caller adds the view
   * itself.
   */
  public static BargainActivityListTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityListTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BargainActivityListTitleLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_list_title_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is created detached.
   */
  public static BargainActivityListTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityListTitleLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BargainActivityListTitleLayoutBinding>inflateInternal(inflater, R.layout.bargain_activity_list_title_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout.
   */
  public static BargainActivityListTitleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BargainActivityListTitleLayoutBinding bind(View view, Object component) {
    return (BargainActivityListTitleLayoutBinding)bind(component, view, R.layout.bargain_activity_list_title_layout);
  }
}
