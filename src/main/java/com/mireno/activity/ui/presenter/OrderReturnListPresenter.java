/*
 * Loads a user's return orders and cancels refunds, passing each server reply to the
 * IOrderReturnListView held by the presenter. queryReturnOrderList and initReturnOrderList send
 * the identical HttpManager request and differ only in which view method receives the result.
 * Failures on those two requests end in shoeErrorView, while cancelRefund leaves failures to the
 * inherited ResultCallback handling.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.ui.iView.IOrderReturnListView;

public class OrderReturnListPresenter extends BasePresenter<IOrderReturnListView> {
    public OrderReturnListPresenter(IOrderReturnListView view) {
        super(view);
    }

    //查询退货订单列表
    public void queryReturnOrderList(String userId, String refundTypes, String beginTime, String endTime, String pageNo) {
        // All filters go to the server unchanged, and pageNo is sent as a string exactly as given.
        HttpManager.queryReturnOrderList(userId, refundTypes, beginTime, endTime, pageNo,
                new ResultCallback<ReturnOrderListBeanNew>() {
                    @Override
                    protected void onResult(ReturnOrderListBeanNew returnOrderListBean) {
                        view.queryReturnOrderList(returnOrderListBean);
                    }

                    @Override
                    protected void onServerError(String message) {
                        // This override does not call the inherited onServerError, so only the
                        // view reacts to a server-side failure.
                        view.shoeErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The inherited error handling runs first, then the view switches to its
                        // error state.
                        super.onError(e);
                        view.shoeErrorView();
                    }
                });
    }


    /**
     * Sends the same request as queryReturnOrderList, but the result goes to initReturnOrderList.
     * A server or network error on either request makes the view show its error view.
     */
    public void initReturnOrderList(String userId, String refundTypes, String beginTime, String endTime, String pageNo) {
        HttpManager.queryReturnOrderList(userId, refundTypes, beginTime, endTime, pageNo,
                new ResultCallback<ReturnOrderListBeanNew>() {
                    @Override
                    protected void onResult(ReturnOrderListBeanNew returnOrderListBean) {
                        view.initReturnOrderList(returnOrderListBean);

                    }

                    @Override
                    protected void onServerError(String message) {

                            view.shoeErrorView();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.shoeErrorView();
                    }
                });
    }

    public void cancelRefund(String refundSn,String beginTime, String endTime){
        // The raw ResultCallback ignores the reply body, and onResult's parameter shadows refundSn
        // without being used. beginTime and endTime are sent along with the refund number.
        HttpManager.cancelRefund(refundSn,beginTime, endTime, new ResultCallback() {
            @Override
            protected void onResult(Object refundSn) {
                view.cancelRefund();
            }
        });
    }

}
