/*
 * Declares the binding type for the password-entry layout. Its views are an EditText, six
 * TextViews named one to six, and hint, money and forgetPassword text views, all set at
 * construction. A bindable click listener is kept in mListener, and its setter is left to the
 * subclass. The static inflate and bind overloads load or wrap
 * R.layout.view_input_bangpay_password_layout, and those without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class ViewInputBangpayPasswordLayoutBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextView five;
    public final TextView forgetPassword;
    public final TextView four;
    public final TextView hint;
    public final TextView money;
    public final TextView one;
    public final TextView six;
    public final TextView three;
    public final TextView two;
    /**
     * Null until a subclass setter stores a listener; getListener returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Each argument is stored in the public field of the same name, so callers must pass the views
     * in this exact order.
     */
    protected ViewInputBangpayPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView five
        , TextView forgetPassword
        , TextView four
        , TextView hint
        , TextView money
        , TextView one
        , TextView six
        , TextView three
        , TextView two
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.five = five;
        this.forgetPassword = forgetPassword;
        this.four = four;
        this.hint = hint;
        this.money = money;
        this.one = one;
        this.six = six;
        this.three = three;
        this.two = two;
    }
    public abstract void setListener(View.OnClickListener Listener);
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * attachToRoot decides whether the new view is added to root or only gets root's layout
     * params.
     */
    public static ViewInputBangpayPasswordLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewInputBangpayPasswordLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here is what makes the cast to this binding type hold.
        return (ViewInputBangpayPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_input_bangpay_password_layout, root, attachToRoot, component);
    }
    public static ViewInputBangpayPasswordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewInputBangpayPasswordLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching the view.
        return (ViewInputBangpayPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_input_bangpay_password_layout, null, false, component);
    }
    /**
     * Attaches a binding to a view that is already inflated from this layout, using the default
     * component.
     */
    public static ViewInputBangpayPasswordLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewInputBangpayPasswordLayoutBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from view_input_bangpay_password_layout.
        return (ViewInputBangpayPasswordLayoutBinding)bind(component, view, R.layout.view_input_bangpay_password_layout);
    }
}
