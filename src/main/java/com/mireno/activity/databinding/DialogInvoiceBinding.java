/*
 * Abstract typed handle over the invoice dialog layout. It exposes the layout's group, image and
 * text views as final fields, plus one bindable click listener. Every static inflate and bind
 * helper targets dialog_invoice. The short overloads fetch the default binding component and
 * forward to the deprecated ones, which call inflateInternal or the base bind and cast the result
 * to this type. Implementing classes must supply setListener so the listener reaches the clickable
 * views.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogInvoiceBinding extends ViewDataBinding {
  public final Group editGroup;

  public final TextView identificationNumber;

  public final TextView noInvoice;

  public final TextView ok;

  public final TextView personal;

  public final ImageView scan;

  public final TextView unit;

  public final TextView unitName;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Group editGroup, TextView identificationNumber, TextView noInvoice, TextView ok, TextView personal, ImageView scan, TextView unit, TextView unitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGroup = editGroup;
    this.identificationNumber = identificationNumber;
    this.noInvoice = noInvoice;
    this.ok = ok;
    this.personal = personal;
    this.scan = scan;
    this.unit = unit;
    this.unitName = unitName;
  }

  public abstract void setListener(View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public static DialogInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only supplies layout parameters. With true the inflated
    // tree is added to it.
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, root, attachToRoot, component);
  }

  public static DialogInvoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, null, false, component);
  }

  public static DialogInvoiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceBinding bind(View view, Object component) {
    // The cast fails with a ClassCastException if the binding produced for this view is of another
    // class.
    return (DialogInvoiceBinding)bind(component, view, R.layout.dialog_invoice);
  }
}
