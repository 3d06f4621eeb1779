/*
 * Coupon callbacks named send and sendMore, each taking a DiscountCouponBean for the first or
 * further data.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.DiscountCouponBean;

public interface IDiscountCouponView extends IBaseView {

    void sendDiscountCountBean(DiscountCouponBean discountCouponBean);

    void sendMoreDiscountCountBean(DiscountCouponBean discountCouponBean);

}
