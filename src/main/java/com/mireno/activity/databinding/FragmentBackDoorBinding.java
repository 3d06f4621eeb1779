/*
 * Holds typed references to the views of the fragment_back_door layout, plus a bindable click
 * listener. There are six CopyContentView fields and three buttons. Static factories inflate the
 * layout or bind a view that already exists. FragmentBackDoorBindingImpl passes the views in and
 * applies the listener to the three buttons. The CopyContentView fields get nothing from the
 * binding.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.view.CopyContentView;

public abstract class FragmentBackDoorBinding extends ViewDataBinding {
    @NonNull
    public final CopyContentView appToken;
    @NonNull
    public final CopyContentView buildTime;
    @NonNull
    public final CopyContentView debug;
    @NonNull
    public final Button exchange;
    @NonNull
    public final CopyContentView flavor;
    @NonNull
    public final CopyContentView push;
    @NonNull
    public final Button restart;
    @NonNull
    public final Button setting;
    @NonNull
    public final CopyContentView versionCode;
    /**
     * Returned by getListener and assigned by the subclass's setListener.
     */
    @Bindable
    protected OnClickListener mListener;

    /**
     * The parameters are in alphabetical order of field name, and the subclass must pass its
     * mapped slots in this same order.
     */
    protected FragmentBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CopyContentView appToken, CopyContentView buildTime, CopyContentView debug, Button exchange,
            CopyContentView flavor, CopyContentView push, Button restart, Button setting,
            CopyContentView versionCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToken = appToken;
        this.buildTime = buildTime;
        this.debug = debug;
        this.exchange = exchange;
        this.flavor = flavor;
        this.push = push;
        this.restart = restart;
        this.setting = setting;
        this.versionCode = versionCode;
    }

    public OnClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnClickListener listener);

    /**
     * If attachToRoot is false, root supplies only layout parameters. If it is true, the new view
     * is added to root.
     */
    @NonNull
    public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBackDoorBinding>inflateInternal(inflater, R.layout.fragment_back_door, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view's layout attributes from the XML are not applied.
     */
    @NonNull
    public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBackDoorBinding>inflateInternal(inflater, R.layout.fragment_back_door, null, false, component);
    }

    /**
     * Builds the binding around a view already inflated from this layout.
     */
    public static FragmentBackDoorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBackDoorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding for this layout id.
        return (FragmentBackDoorBinding)bind(component, view, R.layout.fragment_back_door);
    }
}
