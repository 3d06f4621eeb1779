/*
 * Loads pages of the order list, filtered by keyword, status and a date window chosen by the date
 * type. THREE_MONTH means from three months ago until now. Any other value means from ten years
 * ago until three months ago, so the two windows meet at the three-months-ago point. getOrderList
 * shows an error view on server errors. loadMore reports to a separate view method and has no
 * error override. Confirm and delete only notify the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.Constant;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderListResult;
import com.mireno.activity.ui.iView.IOrderListView;
import com.mireno.activity.util.DateUtils;

public class OrderListPresenter extends BasePresenter<IOrderListView> {
    public OrderListPresenter(IOrderListView view) {
        super(view);
    }

    private String getStartStrByType(int type) {
        if (type == Constant.OrderListChooseType.THREE_MONTH) {
            return DateUtils.getThreeMonthAgoDate();
        } else {
            return DateUtils.getTenYearAgoDate();
        }
    }

    private String getEndStrByType(int type) {
        if (type == Constant.OrderListChooseType.THREE_MONTH) {
            // The recent window ends at the current time formatted "yyyy-MM-dd HH:mm:ss"; the
            // other bounds come from DateUtils in whatever format it returns.
            return DateUtils.getDateNow("yyyy-MM-dd HH:mm:ss");
        } else {
            return DateUtils.getThreeMonthAgoDate();
        }
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String keyword, int orderStatus, int currentPage, int pageSize, int dateType) {
        HttpManager.getOrderList(keyword, orderStatus,currentPage, pageSize, getStartStrByType(dateType), getEndStrByType(dateType), new ResultCallback<OrderListResult>() {
            @Override
            protected void onResult(OrderListResult result) {
                view.getOrderList(result);
            }

            @Override
            protected void onServerError(String errorMsg) {
                // A server error on this load shows the error view through shoeErrorView.
                view.shoeErrorView();
            }
        });
    }

    public void loadMore(String keyword,int orderStatus, int currentPage, int pageSize, int dateType) {
        // Same request as getOrderList with the caller's currentPage; only the view callback
        // differs.
        HttpManager.getOrderList(keyword,orderStatus, currentPage, pageSize, getStartStrByType(dateType), getEndStrByType(dateType), new ResultCallback<OrderListResult>() {
            @Override
            protected void onResult(OrderListResult result) {
                view.loadMore(result);
            }
        });
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderNo) {
        HttpManager.confirmOrder(orderNo, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.confirmOrder();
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


}
