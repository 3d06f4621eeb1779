/*
 * Fetches shipment tracking for one order group and hands it to the view. getOrderShipDetail sends
 * the order number and group number through HttpManager, and the callback passes the parsed result
 * straight to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderShipResultNew;
import com.mireno.activity.ui.iView.IOrderShipView;

public class LogisticsPresenter extends BasePresenter<IOrderShipView> {
    public LogisticsPresenter(IOrderShipView view) {
        super(view);
    }

    /**
     * 物流详情
     */
    public void getOrderShipDetail(String orderNo, int groupNo) {
        HttpManager.getOrderShipDetail(orderNo, groupNo, new ResultCallback<OrderShipResultNew>() {
            @Override
            protected void onResult(OrderShipResultNew result) {
                view.getOrderShipDetail(result);
            }
        });
    }
}
