/*
 * Events raised by one cart row: check state, opening the product, count changes, coupon and
 * promotion choices, a similar-items lookup by category, and a long press. Every method except
 * onViewSimilar names the row by channel code and cart item id. The long press also carries the
 * product's prices, image and name, so the receiver needs no further lookup.
 */
package com.mireno.activity.ui.callback;

import com.mireno.activity.ui.entity.CouponBean;
import com.mireno.activity.ui.entity.PromotionInfoBean;

import java.util.List;

/**
 * 购物车，购物车列表的点击事件
 */

public interface CartItemClickCallback {

    void onChecked(String channelCode, String cartItemId, int operation);

    void onContentClick(String channelCode, String productSysCode, String cartItemId);

    void onCountChanged(String channelCode, String cartItemId, int count);

    /**
     * Carries the item's count and prices along with its coupons, so the receiver can show them
     * without another lookup.
     */
    void onDiscountCouponClicked(String channelCode, String cartItemId, int goodsNum, double price,
                                 double marketPrice, List<CouponBean> couponBeans);

    void onChoosePromotion(String channelCode, String cartItemId,
                           List<PromotionInfoBean> promotionInfoBeans);


    void onViewSimilar(String categoryId);

    void onLongClicked(String channelCode, String cartItemId, String productSysCode, double salePrice, double marketPrice, String imageUrl,String goodsName);
}
