package com.mireno.activity.ui.callback;

import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.PromotionInfoBean;

import java.util.List;

/**
 * 购物车，购物车列表的点击事件
 */

public interface CartItemClickCallback {

    /**
     * max is an int here, while onCountChanged passes max as a String.
     */
    void onChecked(String productId, String skuId, int max);

    void onContentClick(String productId, String acitivityId, String proPrice);

    void onCountChanged(String productId, String max, int proCount);

    /**
     * Carries the coupon rule values along with the coupons themselves, so the receiver can show
     * them without another lookup.
     */
    void onDiscountCouponClicked(String productId, String skuId, int leastBuyCount, double discountStartPrice,
                                 double discountMaxPrice, List<CouponBean> couponBeans);

    void onChoosePromotion(String productId, String skuId,
                           List<PromotionInfoBean> promotionInfo);


    void onViewSimilar(String productId);

    void onLongClicked(String skuId, String productId, String proName, double sale, double marketPrice, String from,String activityMark);
}
