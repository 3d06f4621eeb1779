/*
 * Declares a data-binding type for the activity_account_security_new layout that has no view
 * fields and no bindable variables, so the class is only a set of static factories. The short
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * bind, which build the concrete binding instance and return it.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ActivityAccountSecurityNewBinding extends ViewDataBinding {
  /**
   * Only the superclass constructor runs; the local field count passed in comes from the concrete
   * subclass, which uses 0 because nothing is observed.
   */
  protected ActivityAccountSecurityNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAccountSecurityNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root can
    // still supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAccountSecurityNewBinding>inflateInternal(inflater, R.layout.activity_account_security_new, root, attachToRoot, component);
  }

  public static ActivityAccountSecurityNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityNewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityAccountSecurityNewBinding>inflateInternal(inflater, R.layout.activity_account_security_new, null, false, component);
  }

  public static ActivityAccountSecurityNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityNewBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from activity_account_security_new, because
    // bind looks up the binding type by that layout id.
    return (ActivityAccountSecurityNewBinding)bind(component, view, R.layout.activity_account_security_new);
  }
}
