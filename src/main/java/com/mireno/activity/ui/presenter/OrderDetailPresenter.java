/*
 * Drives the order detail screen, with payment calls inherited from PayPresenter. Detail and
 * refund-item lookups pass their results to the view. Confirm, cancel and delete ignore their
 * response bodies and only trigger a view callback.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.iView.IOrderView;

import java.util.ArrayList;

public class OrderDetailPresenter extends PayPresenter<IOrderView> {
    public OrderDetailPresenter(IOrderView view) {
        super(view);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderNo, int groupNo) {
        // The order is identified by order number plus group number, the same pair the logistics
        // lookup uses.
        HttpManager.getOrderDetail(orderNo, groupNo, new ResultCallback<OrderInfoDetailResult>() {
            @Override
            protected void onResult(OrderInfoDetailResult result) {
                view.getOrderDetail(result);
            }
        });
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderNo) {
        // On success the view receives no data, only the signal that confirmation went through.
        HttpManager.confirmOrder(orderNo, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.confirmOrder();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancleOrder(String orderNo) {
        HttpManager.cancelOrder(orderNo, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.cancelOrder();
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderNo) {
        HttpManager.deleteOrder(orderNo, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.deleteOrder();
            }
        });
    }

    public void refundTorder(String orderNo, int id){
        // Sends the order number with one item id and passes the returned item list to the view.
        HttpManager.refundTorder(orderNo, id, new ResultCallback<ArrayList<OrderInfoItemsBean>>() {
            @Override
            protected void onResult(ArrayList<OrderInfoItemsBean> result) {
                view.refundTorder(result);
            }
        });
    }

}
