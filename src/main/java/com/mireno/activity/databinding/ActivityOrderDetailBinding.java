/*
 * Holds final references to the views of the order-detail layout, including a nested binding for
 * an included no-data layout, together with one bindable click listener. A subclass maps the views
 * from the inflated tree and hands them to the constructor, which only stores them; that subclass
 * also defines setListener. Callers get an instance from the inflate overloads, which build the
 * tree from R.layout.activity_order_detail, or from bind, which attaches to a tree already
 * inflated. The overloads without a component pass DataBindingUtil's default one to the deprecated
 * variants that do the work.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so a binding points at the
     * same view objects for its whole life.
     */
    @NonNull
    public final TextView btnPay;

    /**
     * The ConstraintLayout fields are containers, so changing the visibility of one affects every
     * child inside it.
     */
    @NonNull
    public final ConstraintLayout clAdress;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final View lineDetail;

    /**
     * lineDetail and lineDetail1 are typed as plain View, like vHide, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View lineDetail1;

    /**
     * Not a view but the binding object of an included layout; reach its views through its own
     * fields and its root through getRoot().
     */
    @NonNull
    public final LayoutSiteNodataBinding llNodata;

    /**
     * Typed as LinearLayout rather than plain View, so callers can add or remove child views
     * through it, and those children stack in its orientation.
     */
    @NonNull
    public final LinearLayout llOrderDetailPackageGoodsLayout;

    /**
     * NestedScrollView scrolls a single child and can take part in nested scrolling with a
     * scrolling parent or child.
     */
    @NonNull
    public final NestedScrollView orderDetailScrollview;

    @NonNull
    public final TextView tvActivityTitle;

    @NonNull
    public final TextView tvActivityTitleMoney;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvInvoiceName;

    @NonNull
    public final TextView tvOrderDetailAdressLbl;

    @NonNull
    public final TextView tvOrderDetailDalbeLixCoin;

    @NonNull
    public final TextView tvOrderDetailConsigee;

    /**
     * Unlike the other text fields, this one is typed with AlignTextView from the imported
     * library, so callers reach that class's methods directly without a cast.
     */
    @NonNull
    public final AlignTextView tvOrderDetailConsigeeAddress;

    @NonNull
    public final TextView tvOrderDetailConsigeeLbl;

    @NonNull
    public final TextView tvOrderDetailConsigneePhone;

    @NonNull
    public final TextView tvOrderDetailCoupon;

    @NonNull
    public final TextView tvOrderDetailCouponPrice;

    /**
     * Text fields used as buttons, such as this one and btnPay, are plain TextView fields; nothing
     * in this class attaches a listener to them, so that is left to the subclass.
     */
    @NonNull
    public final TextView tvOrderDetailDeleteButton;

    @NonNull
    public final TextView tvOrderDetailGoodsTotalPrice;

    @NonNull
    public final TextView tvOrderDetailIntegral;

    @NonNull
    public final TextView tvOrderDetailLeftButton;

    @NonNull
    public final TextView tvOrderDetailLeftLeftButton;

    @NonNull
    public final TextView tvOrderDetailOrdersn;

    @NonNull
    public final TextView tvOrderDetailOrdertime;

    @NonNull
    public final TextView tvOrderDetailPackage;

    @NonNull
    public final TextView tvOrderDetailPackagePrice;

    @NonNull
    public final TextView tvOrderDetailRightButton;

    @NonNull
    public final TextView tvOrderDetailShipping;

    @NonNull
    public final TextView tvOrderDetailShippingPrice;

    @NonNull
    public final TextView tvOrderTotalDalbeLixCoin;

    @NonNull
    public final TextView tvOrderTotalIntegral;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleHide;

    @NonNull
    public final TextView tvTotalMoneyGoods;

    @NonNull
    public final TextView tvTotalPay;

    @NonNull
    public final TextView tvTotalPayPrice;

    @NonNull
    public final View vHide;

    /**
     * Starts null; in this class only getListener reads it, and the subclass's setListener writes
     * it.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnPay
        , ConstraintLayout clAdress
        , ConstraintLayout clBottom
        , ConstraintLayout clDetail
        , ConstraintLayout clTitle
        , ImageView imgArrow
        , View lineDetail
        , View lineDetail1
        , LayoutSiteNodataBinding llNodata
        , LinearLayout llOrderDetailPackageGoodsLayout
        , NestedScrollView orderDetailScrollview
        , TextView tvActivityTitle
        , TextView tvActivityTitleMoney
        , TextView tvCopy
        , TextView tvInvoiceName
        , TextView tvOrderDetailAdressLbl
        , TextView tvOrderDetailDalbeLixCoin
        , TextView tvOrderDetailConsigee
        , AlignTextView tvOrderDetailConsigeeAddress
        , TextView tvOrderDetailConsigeeLbl
        , TextView tvOrderDetailConsigneePhone
        , TextView tvOrderDetailCoupon
        , TextView tvOrderDetailCouponPrice
        , TextView tvOrderDetailDeleteButton
        , TextView tvOrderDetailGoodsTotalPrice
        , TextView tvOrderDetailIntegral
        , TextView tvOrderDetailLeftButton
        , TextView tvOrderDetailLeftLeftButton
        , TextView tvOrderDetailOrdersn
        , TextView tvOrderDetailOrdertime
        , TextView tvOrderDetailPackage
        , TextView tvOrderDetailPackagePrice
        , TextView tvOrderDetailRightButton
        , TextView tvOrderDetailShipping
        , TextView tvOrderDetailShippingPrice
        , TextView tvOrderTotalDalbeLixCoin
        , TextView tvOrderTotalIntegral
        , TextView tvPayType
        , TextView tvTitle
        , TextView tvTitleHide
        , TextView tvTotalMoneyGoods
        , TextView tvTotalPay
        , TextView tvTotalPayPrice
        , View vHide
    ) {
        // Passes _localFieldCount to ViewDataBinding so it knows how many observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.clAdress = clAdress;
        this.clBottom = clBottom;
        this.clDetail = clDetail;
        this.clTitle = clTitle;
        this.imgArrow = imgArrow;
        this.lineDetail = lineDetail;
        this.lineDetail1 = lineDetail1;
        // llNodata arrives already built as a binding rather than cast from a view, and is stored
        // the same way as the view fields.
        this.llNodata = llNodata;
        this.llOrderDetailPackageGoodsLayout = llOrderDetailPackageGoodsLayout;
        this.orderDetailScrollview = orderDetailScrollview;
        this.tvActivityTitle = tvActivityTitle;
        this.tvActivityTitleMoney = tvActivityTitleMoney;
        this.tvCopy = tvCopy;
        this.tvInvoiceName = tvInvoiceName;
        this.tvOrderDetailAdressLbl = tvOrderDetailAdressLbl;
        this.tvOrderDetailDalbeLixCoin = tvOrderDetailDalbeLixCoin;
        this.tvOrderDetailConsigee = tvOrderDetailConsigee;
        this.tvOrderDetailConsigeeAddress = tvOrderDetailConsigeeAddress;
        this.tvOrderDetailConsigeeLbl = tvOrderDetailConsigeeLbl;
        this.tvOrderDetailConsigneePhone = tvOrderDetailConsigneePhone;
        this.tvOrderDetailCoupon = tvOrderDetailCoupon;
        this.tvOrderDetailCouponPrice = tvOrderDetailCouponPrice;
        this.tvOrderDetailDeleteButton = tvOrderDetailDeleteButton;
        this.tvOrderDetailGoodsTotalPrice = tvOrderDetailGoodsTotalPrice;
        this.tvOrderDetailIntegral = tvOrderDetailIntegral;
        this.tvOrderDetailLeftButton = tvOrderDetailLeftButton;
        this.tvOrderDetailLeftLeftButton = tvOrderDetailLeftLeftButton;
        this.tvOrderDetailOrdersn = tvOrderDetailOrdersn;
        this.tvOrderDetailOrdertime = tvOrderDetailOrdertime;
        this.tvOrderDetailPackage = tvOrderDetailPackage;
        this.tvOrderDetailPackagePrice = tvOrderDetailPackagePrice;
        this.tvOrderDetailRightButton = tvOrderDetailRightButton;
        this.tvOrderDetailShipping = tvOrderDetailShipping;
        this.tvOrderDetailShippingPrice = tvOrderDetailShippingPrice;
        this.tvOrderTotalDalbeLixCoin = tvOrderTotalDalbeLixCoin;
        this.tvOrderTotalIntegral = tvOrderTotalIntegral;
        this.tvPayType = tvPayType;
        this.tvTitle = tvTitle;
        this.tvTitleHide = tvTitleHide;
        this.tvTotalMoneyGoods = tvTotalMoneyGoods;
        this.tvTotalPay = tvTotalPay;
        this.tvTotalPayPrice = tvTotalPayPrice;
        this.vHide = vHide;
    }

    /**
     * Abstract: the subclass decides which views receive the listener and when they are refreshed.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns the value last stored by setListener, or null if none has been set.
        return mListener;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters, and a null root returns a detached tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, which
        // this cast narrows.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the layout parameters of its root are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument inflate with a null root and attachToRoot false.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // Use when the tree already exists, for example after setContentView with this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component and this layout's id to the base bind, then casts the result to
        // this type.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
