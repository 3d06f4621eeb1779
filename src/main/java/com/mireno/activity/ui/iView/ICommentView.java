/*
 * Receives an order detail result, and separately a CartPackageBean through getOrderCoupon, each
 * in its own callback.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;

public interface ICommentView extends IBaseView {

    void getOrderDetail(OrderInfoDetailResult orderInfoDetailResult);

    void getOrderCoupon(CartPackageBean cartPackageBean);
}
