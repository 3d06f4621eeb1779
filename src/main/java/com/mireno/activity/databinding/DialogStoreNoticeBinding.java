/*
 * Holds typed references to the six views of the dialog_store_notice layout, plus a bindable click
 * listener. Static factories either inflate that layout or bind a view that already exists.
 * DialogStoreNoticeBindingImpl passes the views in constructor parameter order and applies the
 * listener to the close image and the btnKnow text.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogStoreNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnKnow;
    @NonNull
    public final ConstraintLayout clCenter;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView topImage;
    /**
     * Exposed through getListener and assigned by the subclass's setListener, which then requests
     * a rebind.
     */
    @Bindable
    protected OnClickListener mListener;

    /**
     * Only stores the references; no view is inspected or changed here.
     */
    protected DialogStoreNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnKnow,
            ConstraintLayout clCenter, ImageView close, TextView content, TextView title, ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKnow = btnKnow;
        this.clCenter = clCenter;
        this.close = close;
        this.content = content;
        this.title = title;
        this.topImage = topImage;
    }

    public OnClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnClickListener listener);

    /**
     * If attachToRoot is true, the inflated view is added to root. If it is false, root is used
     * only for layout parameters.
     */
    @NonNull
    public static DialogStoreNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStoreNoticeBinding>inflateInternal(inflater, R.layout.dialog_store_notice, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container's layout parameters are applied.
     */
    @NonNull
    public static DialogStoreNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogStoreNoticeBinding>inflateInternal(inflater, R.layout.dialog_store_notice, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogStoreNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStoreNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever the library returns for this layout id to this type.
        return (DialogStoreNoticeBinding)bind(component, view, R.layout.dialog_store_notice);
    }
}
