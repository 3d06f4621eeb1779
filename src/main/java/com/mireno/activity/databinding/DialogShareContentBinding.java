/*
 * Holds typed references to the views of the dialog_share_content layout, plus a bindable click
 * listener. Static factories produce the binding either by inflating that layout or by wrapping a
 * view tree that is already inflated. The public inflate and bind overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly. DialogShareContentBindingImpl fills the final fields through the constructor and
 * implements setListener.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

public abstract class DialogShareContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView brand;
    @NonNull
    public final ImageView brandImage;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final TextView code;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final ConstraintLayout containerTl;
    @NonNull
    public final TextView findMe;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final Group group;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imTl;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView marketPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView priceBg;
    @NonNull
    public final LinearLayout promoLayout;
    @NonNull
    public final LinearLayout rightsLayout;
    @NonNull
    public final TextView salePrice;
    @NonNull
    public final ImageView tipsImage;
    @NonNull
    public final TextView tvTlPrice;
    @Bindable
    protected OnClickListener mListener;

    /**
     * The constructor only stores the references passed in, and the caller must supply them in
     * this parameter order. The subclass does this from its mapped slots. _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected DialogShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView brand,
            ImageView brandImage, Button button, ImageView centerImage, TextView code, ImageView codeImage,
            ConstraintLayout containerTl, TextView findMe, TextView goodsName, Group group, Guideline guideLine,
            TextView hint, ImageView icon, ImageView imTl, ImageView image, ConstraintLayout layout,
            TextView marketPrice, TextView name, ImageView priceBg, LinearLayout promoLayout,
            LinearLayout rightsLayout, TextView salePrice, ImageView tipsImage, TextView tvTlPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.brandImage = brandImage;
        this.button = button;
        this.centerImage = centerImage;
        this.code = code;
        this.codeImage = codeImage;
        this.containerTl = containerTl;
        this.findMe = findMe;
        this.goodsName = goodsName;
        this.group = group;
        this.guideLine = guideLine;
        this.hint = hint;
        this.icon = icon;
        this.imTl = imTl;
        this.image = image;
        this.layout = layout;
        this.marketPrice = marketPrice;
        this.name = name;
        this.priceBg = priceBg;
        this.promoLayout = promoLayout;
        this.rightsLayout = rightsLayout;
        this.salePrice = salePrice;
        this.tipsImage = tipsImage;
        this.tvTlPrice = tvTlPrice;
    }

    public OnClickListener getListener() {
        return mListener;
    }

    /**
     * Implementations must store the listener and schedule a rebind, because this class keeps no
     * dirty state of its own.
     */
    public abstract void setListener(@Nullable OnClickListener listener);

    /**
     * If attachToRoot is false, root only supplies layout parameters for the new view. If it is
     * true, the inflated view is also added to root.
     */
    @NonNull
    public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_share_content and returns the binding created
        // for that layout.
        return ViewDataBinding.<DialogShareContentBinding>inflateInternal(inflater, R.layout.dialog_share_content, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent, so no container's layout parameters are applied to the root
     * view.
     */
    @NonNull
    public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogShareContentBinding>inflateInternal(inflater, R.layout.dialog_share_content, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static DialogShareContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the binding for this layout is created, and the cast assumes
        // the result is of this type.
        return (DialogShareContentBinding)bind(component, view, R.layout.dialog_share_content);
    }
}
