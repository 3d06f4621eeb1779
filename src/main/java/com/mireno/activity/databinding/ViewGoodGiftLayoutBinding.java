/*
 * Declares the binding type for the good-gift layout. It exposes six views as final fields and
 * holds a bindable click listener whose setter the subclass must supply. The static inflate and
 * bind helpers load or attach R.layout.view_good_gift_layout through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class ViewGoodGiftLayoutBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView count;
    public final TextView gifts;
    public final Guideline guideLine;
    public final ImageView image;
    public final AlignTextView title;
    /**
     * Only the subclass setter writes this field, so it stays null until setListener is called;
     * getListener returns it as is.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The subclass passes in views it has already found in the layout; _localFieldCount is the
     * number of observable fields it tracks.
     */
    protected ViewGoodGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , TextView count
        , TextView gifts
        , Guideline guideLine
        , ImageView image
        , AlignTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.count = count;
        this.gifts = gifts;
        this.guideLine = guideLine;
        this.image = image;
        this.title = title;
    }
    public abstract void setListener(View.OnClickListener Listener);
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, the inflated view only takes layout params from root and is not
     * added to it.
     */
    public static ViewGoodGiftLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewGoodGiftLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the layout id chooses which binding class inflateInternal builds.
        return (ViewGoodGiftLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_good_gift_layout, root, attachToRoot, component);
    }
    public static ViewGoodGiftLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewGoodGiftLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root's layout attributes get no parent params, and the view is
        // returned unattached.
        return (ViewGoodGiftLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_good_gift_layout, null, false, component);
    }
    public static ViewGoodGiftLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewGoodGiftLayoutBinding bind(View view, Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // view_good_gift_layout.
        return (ViewGoodGiftLayoutBinding)bind(component, view, R.layout.view_good_gift_layout);
    }
}
