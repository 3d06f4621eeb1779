/*
 * Declares eight order-list actions, each taking the OrderInfoNew it acts on; toService also takes
 * an int type.
 */
package com.mireno.activity.ui.listener;

import com.mireno.activity.ui.entity.OrderInfoNew;

public interface OnOrderListClick {


    void confirmOrder(OrderInfoNew orderInfoNew);

    void modifyAdress(OrderInfoNew orderInfoNew);

    void toService(int type, OrderInfoNew orderInfoNew);

    void deleteOrder(OrderInfoNew orderInfoNew);


    void addAll(OrderInfoNew orderInfoNew);

    void toComment(OrderInfoNew orderInfoNew);

    void toPay(OrderInfoNew orderInfoNew);

    void update(OrderInfoNew orderInfoNew);
}
