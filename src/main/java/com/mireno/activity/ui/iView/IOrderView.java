/*
 * Extends IPayView, so implementers handle every payment callback too, and adds order detail, an
 * item list and three argument-free order actions.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;

import java.util.ArrayList;

public interface IOrderView extends IPayView {
    void getOrderDetail(OrderInfoDetailResult orderInfoDetailResult);
    void confirmOrder();
    void deleteOrder();
    void cancelOrder();
    void refundTorder(ArrayList<OrderInfoItemsBean> list);
}
