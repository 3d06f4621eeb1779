/*
 * Holds final references to every view of the return-application layout and one bindable click
 * listener. It also offers static inflate and bind factories that return the concrete binding for
 * that layout. The inflate overloads that take no component pass DataBindingUtil's default one to
 * the deprecated overloads, which call inflateInternal with the layout id; bind does the same for
 * a view that is already inflated. The constructor only stores the views handed in by a subclass,
 * which maps them from the inflated tree. setListener is left for that subclass to define, so
 * storing the listener and refreshing the views happen there.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.view.ReturnEditView;

public abstract class ActivityOrderApplyReturnBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreement;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout clKf;

    @NonNull
    public final ConstraintLayout clSuccess;

    /**
     * Typed as the app's own ReturnEditView class rather than a stock widget, so its methods come
     * from that class.
     */
    @NonNull
    public final ReturnEditView cusAddNum;

    @NonNull
    public final EditText etDrawbackDescrible;

    @NonNull
    public final RecyclerView goodsList;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies its visibility to each view it
     * references.
     */
    @NonNull
    public final Group groutReason;

    @NonNull
    public final ImageView imgMoneyTip;

    @NonNull
    public final ImageView imgNumTip;

    @NonNull
    public final ImageView imgSuccess;

    @NonNull
    public final ImageView ivDrawbackReason;

    /**
     * This field, lyTitle and vGray are typed only as View, so any subtype-specific call needs a
     * cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView listImage;

    @NonNull
    public final View lyTitle;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDrawbackDescrible;

    @NonNull
    public final TextView tvDrawbackNum;

    @NonNull
    public final TextView tvDrawbackReason;

    @NonNull
    public final TextView tvDrawbackReasonValue;

    @NonNull
    public final TextView tvImg;

    @NonNull
    public final TextView tvKf;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final View vGray;

    /**
     * Read by getListener and written by the subclass's setListener;
     * ActivityOrderApplyReturnBindingImpl hands it to imgMoneyTip, imgNumTip, tvConfirm,
     * tvDrawbackNum, tvDrawbackReason and tvKf on each binding pass.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected ActivityOrderApplyReturnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreement
        , CheckBox checkBox
        , ConstraintLayout clKf
        , ConstraintLayout clSuccess
        , ReturnEditView cusAddNum
        , EditText etDrawbackDescrible
        , RecyclerView goodsList
        , Group groutReason
        , ImageView imgMoneyTip
        , ImageView imgNumTip
        , ImageView imgSuccess
        , ImageView ivDrawbackReason
        , View line
        , RecyclerView listImage
        , View lyTitle
        , ScrollView scrollview
        , TextView tvConfirm
        , TextView tvDrawbackDescrible
        , TextView tvDrawbackNum
        , TextView tvDrawbackReason
        , TextView tvDrawbackReasonValue
        , TextView tvImg
        , TextView tvKf
        , TextView tvMoney
        , TextView tvReason
        , TextView tvSuccess
        , TextView tvTotalMoney
        , View vGray
    ) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivityOrderApplyReturnBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.checkBox = checkBox;
        this.clKf = clKf;
        this.clSuccess = clSuccess;
        this.cusAddNum = cusAddNum;
        this.etDrawbackDescrible = etDrawbackDescrible;
        this.goodsList = goodsList;
        this.groutReason = groutReason;
        this.imgMoneyTip = imgMoneyTip;
        this.imgNumTip = imgNumTip;
        this.imgSuccess = imgSuccess;
        this.ivDrawbackReason = ivDrawbackReason;
        this.line = line;
        this.listImage = listImage;
        this.lyTitle = lyTitle;
        this.scrollview = scrollview;
        this.tvConfirm = tvConfirm;
        this.tvDrawbackDescrible = tvDrawbackDescrible;
        this.tvDrawbackNum = tvDrawbackNum;
        this.tvDrawbackReason = tvDrawbackReason;
        this.tvDrawbackReasonValue = tvDrawbackReasonValue;
        this.tvImg = tvImg;
        this.tvKf = tvKf;
        this.tvMoney = tvMoney;
        this.tvReason = tvReason;
        this.tvSuccess = tvSuccess;
        this.tvTotalMoney = tvTotalMoney;
        this.vGray = vGray;
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind, so the views
     * pick it up on the next binding pass rather than at once.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns the value last stored, which is null before any setListener call.
        return mListener;
    }

    @NonNull
    public static ActivityOrderApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding for R.layout.activity_order_apply_return, and this
        // cast narrows it to this type.
        return (ActivityOrderApplyReturnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_apply_return, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderApplyReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the tree comes back detached, and its root's layout
        // parameters are not resolved against any parent.
        return (ActivityOrderApplyReturnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_apply_return, null, false, component);
    }
    @NonNull
    public static ActivityOrderApplyReturnBinding bind(@NonNull View view) {
        // Use for a view tree already inflated from this layout, for example by setContentView; it
        // takes the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderApplyReturnBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base class's bind for this layout id.
        return (ActivityOrderApplyReturnBinding)bind(component, view, R.layout.activity_order_apply_return);
    }
}
