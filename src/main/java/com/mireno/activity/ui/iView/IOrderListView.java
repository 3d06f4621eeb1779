/*
 * Extends IShowErrorView; the list and loadMore callbacks take an OrderListResult, while confirm
 * and delete carry no data.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.ui.entity.OrderListResult;

public interface IOrderListView extends IShowErrorView {
    void confirmOrder();
    void deleteOrder();
    void getOrderList(OrderListResult orderListResult);
    void loadMore(OrderListResult orderListResult);
}
