/*
 * Drives the return-goods flow by fetching return reasons for a type, asking which items of an
 * order can be returned, and submitting a refund, with each reply going to IOrderServiceView. The
 * calls are independent, and errors fall to the inherited ResultCallback handling.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IOrderServiceView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderServicePresenter extends BasePresenter<IOrderServiceView> {

    public OrderServicePresenter(IOrderServiceView view) {
        super(view);
    }

    public void getReturnReasonInfo(int reasonType){
        // reasonType is sent as its decimal string, so 2 is sent as "2".
        HttpManager.getReturnReasonInfo("" +reasonType, new ResultCallback<ArrayList <ReturnGoodsReason>>() {

            @Override
            protected void onResult(ArrayList <ReturnGoodsReason> o) {
                view.getReturnReasonInfo(o);
            }
        });
    }

    public void refundTorder(String orderSn,int reasonType){
        HttpManager.refundTorder(orderSn,reasonType, new ResultCallback<ArrayList<OrderInfoItemsBean>>() {
            @Override
            protected void onResult(ArrayList<OrderInfoItemsBean> canReturnProductList) {
                view.refundTorder(canReturnProductList);
            }

        });
    }

    public void returnMoney(HashMap <String ,String> map){
        // The map is sent as given and the reply body is ignored, so the view only learns that the
        // request succeeded.
        HttpManager.returnMoney(map, new ResultCallback() {
            @Override
            protected void onResult(Object o) {
                view.returnMoney();
            }
        });
    }
}
