/*
 * Serves the return detail screen. It queries a return's detail, loads the return reasons for a
 * given reason code, and withdraws a return application with a closing opinion. Each is a single
 * request that forwards to a view callback.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IOrderDrawbackDetailView;

import java.util.ArrayList;

public class OrderDrawbackDetailPresenter extends BasePresenter<IOrderDrawbackDetailView> {
    public OrderDrawbackDetailPresenter(IOrderDrawbackDetailView v) {
        super(v);
    }

    /**
     * 查询退货详情
     */
    public void queryReturnDetail(String orderNo, String returnOrderNo) {
        // HttpManager.queryReturnDetail takes the return order number first and the order number
        // second, the reverse of this method's parameters.
        HttpManager.queryReturnDetail(returnOrderNo, orderNo, new ResultCallback<ReturnGoodsDetailResponse>() {
            @Override
            protected void onResult(ReturnGoodsDetailResponse result) {
                view.queryReturnDetail(result);
            }
        });
    }

    /**
     * 获取退货原因
     */
    public void getReturnReasonInfo(int reason) {
        // The int is concatenated into a string, e.g. 3 is sent as "3".
        HttpManager.getReturnReasonInfo("" + reason, new ResultCallback<ArrayList<ReturnGoodsReason>>() {
            @Override
            protected void onResult(ArrayList<ReturnGoodsReason> result) {
                view.getReturnReasonInfo(result);
            }
        });
    }

    /**
     * 撤销申请
     * @param orderNo
     * @param returnOrderNo
     * @param closeOpinion
     */
    public void cancelRefund(String orderNo,String returnOrderNo,String closeOpinion){
        // All three values are sent; on success the view is only notified, with no data.
        HttpManager.cancelRefund(orderNo,returnOrderNo,closeOpinion, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.cancelRefund();
            }
        });
    }
}
