/*
 * Declares the typed view holder for the R.layout.item_detail_header layout, with one public final
 * field for each view that has an id and static factories that return an instance. The inflate
 * overloads parse the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view tree that already exists. In both cases a concrete subclass resolves the views and passes
 * them to the protected constructor, which stores each one once. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the overload that takes
 * one, so every inflate path ends in inflateInternal and every bind path ends in the base bind
 * call.
 */
package com.mireno.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.mireno.activity.R;
import com.mireno.activity.view.MTextView;
import com.mireno.activity.view.SpikeCountDownView;

/**
 * Abstract, so instances come only from the factories below through a concrete subclass, which
 * supplies the view references and implements rebinding.
 */
public abstract class ItemDetailHeaderBinding extends ViewDataBinding {

    /**
     * Each view reference is final and set exactly once in the constructor, so callers can hold it
     * for the binding's lifetime. In the subclass shown alongside, address and addressDetail are
     * filled from mapped slots 75 and 76.
     */
    public final TextView address;
    public final TextView addressDetail;
    /**
     * The four container* fields are typed as ConstraintLayout, so the views at their slots (71,
     * 10, 77 and 3 in the subclass) must be ConstraintLayout in the layout, or the subclass cast
     * fails.
     */
    public final ConstraintLayout containerAddress;
    public final ConstraintLayout containerBargain;
    public final ConstraintLayout containerFreight;
    public final ConstraintLayout containerSeckill;
    /**
     * SpikeCountDownView is a project view class rather than a platform widget. It is kept with
     * its own type so callers can use its methods without a cast.
     */
    public final SpikeCountDownView countDownView;
    /**
     * FlowLayout is imported from com.google.android.material.internal, not a public package. The
     * class named in the layout must be this exact type for the cast at slot 27 to succeed.
     */
    public final FlowLayout flowlayoutProductDiscount;
    /**
     * Guideline views draw nothing and only anchor ConstraintLayout constraints. Exposing them
     * lets code move anchors, for example with setGuidelinePercent, and so shift every view
     * constrained to them.
     */
    public final Guideline guideLine1;
    public final Guideline guideLine2;
    public final Guideline guideLine3;
    public final Guideline guideLine4;
    /**
     * ImageView fields are held as the platform type. Image loading, tinting and visibility are
     * left to callers, who act on these references directly.
     */
    public final ImageView imBargain;
    public final ImageView imCanReturn;
    public final ImageView imDetailExchange;
    public final ImageView imGoodIntegralExchange;
    public final ImageView imGoodPacketExchange;
    public final ImageView imGoodQuality;
    public final ImageView imPostFree;
    public final ImageView imUseCoupons;
    public final ImageView imgRight;
    public final ConstraintLayout layoutCard;
    /**
     * The parent that hosts the included banner layout. The subclass maps it to slot 1 and resets
     * its tag to null after mapping.
     */
    public final LinearLayout layoutHeader;
    /**
     * Not a View but a nested binding for the included detail_banner_item layout. Reach its views
     * through its own fields, or its root through getRoot(). The subclass forwards invalidation,
     * lifecycle owner and pending-binding checks to it.
     */
    public final DetailBannerItemBinding layoutHeaderVp;
    public final LinearLayout linActivityLayout;
    public final LinearLayout linBrand;
    public final LinearLayout linCanReturn;
    public final LinearLayout linDiscount;
    public final LinearLayout linDiscountLayout;
    public final LinearLayout linIntegral;
    public final LinearLayout linLayoutBrand;
    public final LinearLayout linMatchingLayout;
    public final LinearLayout linMatchingLayoutItem;
    public final LinearLayout linMemberContent;
    public final LinearLayout linMemberLayout;
    public final LinearLayout linPrice;
    public final LinearLayout linRedPackage;
    public final LinearLayout llGoodIntegralExchange;
    public final LinearLayout llGoodPacketExchange;
    public final LinearLayout llGoodQualityExchange;
    public final LinearLayout llGoodReturnExchange;
    public final LinearLayout llGoodsDetailQualityAndExchange;
    public final LinearLayout llPostFreeExchange;
    public final LinearLayout llUseCouponsExchange;
    public final TextView productCardInfo;
    public final TextView productCardNum;
    public final RelativeLayout rlCommission;
    public final RelativeLayout rlExchange;
    public final TextView takeCard;
    public final TextView tvAddressFlag;
    public final TextView tvBargainFlag;
    public final TextView tvBargainMarketPrice;
    public final TextView tvBargainSalePrice;
    public final TextView tvBargainSuccessNum;
    public final TextView tvBargainTime;
    public final TextView tvBargainTimeFlag;
    public final TextView tvBarginStock;
    public final TextView tvBrandsName;
    public final TextView tvCanReturn;
    public final TextView tvCommissionPrice;
    public final TextView tvDetailExchange;
    public final TextView tvFreight;
    public final TextView tvFreightFlag;
    public final TextView tvGoodIntegralExchange;
    public final TextView tvGoodPacketExchange;
    public final TextView tvIntegralNum;
    public final TextView tvItemDiscoutPrice;
    public final TextView tvItemDiscoutPriceFlag;
    public final TextView tvItemHeaderPrice;
    /**
     * MTextView is a project class used for the name and subtitle fields. The layout must declare
     * that class at slots 25 and 26, because the subclass casts to it.
     */
    public final MTextView tvItemHeaderProductName;
    public final MTextView tvItemHeaderSubTitle;
    public final TextView tvItemNoGood;
    public final TextView tvMatchingDiscount;
    public final TextView tvMemberLevelDiscount;
    public final TextView tvMemberLevelFlag;
    public final TextView tvPostFree;
    public final TextView tvRedPackage;
    public final TextView tvSalesNum;
    public final TextView tvSeckillCommission;
    public final TextView tvSeckillFlag;
    public final TextView tvSeckillMarketPrice;
    public final TextView tvSeckillSalePrice;
    public final TextView tvTvCommissionBtn;
    public final TextView tvUseCoupons;
    /**
     * Typed only as View, so widget-specific methods need a cast. They are filled from slots 72
     * and 78.
     */
    public final View view;
    public final View view2;

    /**
     * _localFieldCount tells the base class how many observable local fields to track; the
     * subclass passes 1, for the nested banner binding. Arguments are stored purely by position,
     * so the subclass must pass them in this exact order. Swapping two arguments of the same type
     * would still compile and would point a field at the wrong view.
     */
    protected ItemDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView address, TextView addressDetail, ConstraintLayout containerAddress,
                                      ConstraintLayout containerBargain, ConstraintLayout containerFreight,
                                      ConstraintLayout containerSeckill, SpikeCountDownView countDownView,
                                      FlowLayout flowlayoutProductDiscount, Guideline guideLine1, Guideline guideLine2,
                                      Guideline guideLine3, Guideline guideLine4, ImageView imBargain,
                                      ImageView imCanReturn, ImageView imDetailExchange,
                                      ImageView imGoodIntegralExchange, ImageView imGoodPacketExchange,
                                      ImageView imGoodQuality, ImageView imPostFree, ImageView imUseCoupons,
                                      ImageView imgRight, ConstraintLayout layoutCard, LinearLayout layoutHeader,
                                      DetailBannerItemBinding layoutHeaderVp, LinearLayout linActivityLayout,
                                      LinearLayout linBrand, LinearLayout linCanReturn, LinearLayout linDiscount,
                                      LinearLayout linDiscountLayout, LinearLayout linIntegral, LinearLayout linLayoutBrand,
                                      LinearLayout linMatchingLayout, LinearLayout linMatchingLayoutItem,
                                      LinearLayout linMemberContent, LinearLayout linMemberLayout, LinearLayout linPrice,
                                      LinearLayout linRedPackage, LinearLayout llGoodIntegralExchange,
                                      LinearLayout llGoodPacketExchange, LinearLayout llGoodQualityExchange,
                                      LinearLayout llGoodReturnExchange, LinearLayout llGoodsDetailQualityAndExchange,
                                      LinearLayout llPostFreeExchange, LinearLayout llUseCouponsExchange,
                                      TextView productCardInfo, TextView productCardNum, RelativeLayout rlCommission,
                                      RelativeLayout rlExchange, TextView takeCard, TextView tvAddressFlag,
                                      TextView tvBargainFlag, TextView tvBargainMarketPrice, TextView tvBargainSalePrice,
                                      TextView tvBargainSuccessNum, TextView tvBargainTime, TextView tvBargainTimeFlag,
                                      TextView tvBarginStock, TextView tvBrandsName, TextView tvCanReturn,
                                      TextView tvCommissionPrice, TextView tvDetailExchange, TextView tvFreight,
                                      TextView tvFreightFlag, TextView tvGoodIntegralExchange,
                                      TextView tvGoodPacketExchange, TextView tvIntegralNum, TextView tvItemDiscoutPrice,
                                      TextView tvItemDiscoutPriceFlag, TextView tvItemHeaderPrice,
                                      MTextView tvItemHeaderProductName, MTextView tvItemHeaderSubTitle,
                                      TextView tvItemNoGood, TextView tvMatchingDiscount, TextView tvMemberLevelDiscount,
                                      TextView tvMemberLevelFlag, TextView tvPostFree, TextView tvRedPackage,
                                      TextView tvSalesNum, TextView tvSeckillCommission, TextView tvSeckillFlag,
                                      TextView tvSeckillMarketPrice, TextView tvSeckillSalePrice,
                                      TextView tvTvCommissionBtn, TextView tvUseCoupons, View view, View view2) {
        // The base constructor must run before any field is assigned. It records the component and
        // the root, and sizes its field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressDetail = addressDetail;
        this.containerAddress = containerAddress;
        this.containerBargain = containerBargain;
        this.containerFreight = containerFreight;
        this.containerSeckill = containerSeckill;
        this.countDownView = countDownView;
        this.flowlayoutProductDiscount = flowlayoutProductDiscount;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.guideLine3 = guideLine3;
        this.guideLine4 = guideLine4;
        this.imBargain = imBargain;
        this.imCanReturn = imCanReturn;
        this.imDetailExchange = imDetailExchange;
        this.imGoodIntegralExchange = imGoodIntegralExchange;
        this.imGoodPacketExchange = imGoodPacketExchange;
        this.imGoodQuality = imGoodQuality;
        this.imPostFree = imPostFree;
        this.imUseCoupons = imUseCoupons;
        this.imgRight = imgRight;
        this.layoutCard = layoutCard;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderVp = layoutHeaderVp;
        this.linActivityLayout = linActivityLayout;
        this.linBrand = linBrand;
        this.linCanReturn = linCanReturn;
        this.linDiscount = linDiscount;
        this.linDiscountLayout = linDiscountLayout;
        this.linIntegral = linIntegral;
        this.linLayoutBrand = linLayoutBrand;
        this.linMatchingLayout = linMatchingLayout;
        this.linMatchingLayoutItem = linMatchingLayoutItem;
        this.linMemberContent = linMemberContent;
        this.linMemberLayout = linMemberLayout;
        this.linPrice = linPrice;
        this.linRedPackage = linRedPackage;
        this.llGoodIntegralExchange = llGoodIntegralExchange;
        this.llGoodPacketExchange = llGoodPacketExchange;
        this.llGoodQualityExchange = llGoodQualityExchange;
        this.llGoodReturnExchange = llGoodReturnExchange;
        this.llGoodsDetailQualityAndExchange = llGoodsDetailQualityAndExchange;
        this.llPostFreeExchange = llPostFreeExchange;
        this.llUseCouponsExchange = llUseCouponsExchange;
        this.productCardInfo = productCardInfo;
        this.productCardNum = productCardNum;
        this.rlCommission = rlCommission;
        this.rlExchange = rlExchange;
        this.takeCard = takeCard;
        this.tvAddressFlag = tvAddressFlag;
        this.tvBargainFlag = tvBargainFlag;
        this.tvBargainMarketPrice = tvBargainMarketPrice;
        this.tvBargainSalePrice = tvBargainSalePrice;
        this.tvBargainSuccessNum = tvBargainSuccessNum;
        this.tvBargainTime = tvBargainTime;
        this.tvBargainTimeFlag = tvBargainTimeFlag;
        this.tvBarginStock = tvBarginStock;
        this.tvBrandsName = tvBrandsName;
        this.tvCanReturn = tvCanReturn;
        this.tvCommissionPrice = tvCommissionPrice;
        this.tvDetailExchange = tvDetailExchange;
        this.tvFreight = tvFreight;
        this.tvFreightFlag = tvFreightFlag;
        this.tvGoodIntegralExchange = tvGoodIntegralExchange;
        this.tvGoodPacketExchange = tvGoodPacketExchange;
        this.tvIntegralNum = tvIntegralNum;
        this.tvItemDiscoutPrice = tvItemDiscoutPrice;
        this.tvItemDiscoutPriceFlag = tvItemDiscoutPriceFlag;
        this.tvItemHeaderPrice = tvItemHeaderPrice;
        this.tvItemHeaderProductName = tvItemHeaderProductName;
        this.tvItemHeaderSubTitle = tvItemHeaderSubTitle;
        this.tvItemNoGood = tvItemNoGood;
        this.tvMatchingDiscount = tvMatchingDiscount;
        this.tvMemberLevelDiscount = tvMemberLevelDiscount;
        this.tvMemberLevelFlag = tvMemberLevelFlag;
        this.tvPostFree = tvPostFree;
        this.tvRedPackage = tvRedPackage;
        this.tvSalesNum = tvSalesNum;
        this.tvSeckillCommission = tvSeckillCommission;
        this.tvSeckillFlag = tvSeckillFlag;
        this.tvSeckillMarketPrice = tvSeckillMarketPrice;
        this.tvSeckillSalePrice = tvSeckillSalePrice;
        this.tvTvCommissionBtn = tvTvCommissionBtn;
        this.tvUseCoupons = tvUseCoupons;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass a component explicitly. inflateInternal inflates
     * R.layout.item_detail_header and returns the binding for its root, cast to this type.
     */
    @Deprecated
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailHeaderBinding>inflateInternal(inflater, R.layout.item_detail_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with attachToRoot false. The caller must add getRoot() to a parent
        // itself.
        return ViewDataBinding.<ItemDetailHeaderBinding>inflateInternal(inflater, R.layout.item_detail_header, null, false, component);
    }

    /**
     * Wraps an existing tree instead of inflating one. The view must be the root of an
     * item_detail_header layout.
     */
    public static ItemDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is required because the base bind call is declared to return ViewDataBinding,
        // not this type.
        return (ItemDetailHeaderBinding)bind(component, view, R.layout.item_detail_header);
    }
}
