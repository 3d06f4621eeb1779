/*
 * Declares the binding type for a layout whose root is a single RoundedImageView, exposed as
 * imgSingle, with no bindable variables. The static inflate and bind helpers load or wrap
 * R.layout.view_laxin_single through ViewDataBinding and use DataBindingUtil's default component
 * when none is given.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mireno.activity.R;

public abstract class ViewLaxinSingleBinding extends ViewDataBinding {
    public final RoundedImageView imgSingle;

    /**
     * Holds only the image view, which the subclass passes from its mapped views.
     */
    protected ViewLaxinSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imgSingle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSingle = imgSingle;
    }

    /**
     * Delegates with the default component; attachToRoot controls whether the image is added to
     * root.
     */
    public static ViewLaxinSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLaxinSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casting is sound because this layout id decides which binding class inflateInternal
        // returns.
        return (ViewLaxinSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_laxin_single, root, attachToRoot, component);
    }
    public static ViewLaxinSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLaxinSingleBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is returned unattached.
        return (ViewLaxinSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_laxin_single, null, false, component);
    }
    public static ViewLaxinSingleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLaxinSingleBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from view_laxin_single.
        return (ViewLaxinSingleBinding)bind(component, view, R.layout.view_laxin_single);
    }
}
