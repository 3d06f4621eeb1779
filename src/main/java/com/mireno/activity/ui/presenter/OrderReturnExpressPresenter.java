/*
 * Supports entering a return shipment. It looks up a return's detail by return number. It then
 * submits caller-supplied shipping info as a string map and notifies the view once saved.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.iView.IOrderReturnExpresslView;

import java.util.HashMap;

public class OrderReturnExpressPresenter extends BasePresenter<IOrderReturnExpresslView> {
    public OrderReturnExpressPresenter(IOrderReturnExpresslView view) {
        super(view);
    }

    /**
     * 查询退货详情
     */
    public void queryReturnDetail(String returnNo) {
        // The second argument here is always "1", while OrderDrawbackDetailPresenter passes an
        // order number in that position.
        HttpManager.queryReturnDetail(returnNo, "1", new ResultCallback<ReturnGoodsDetailResponse>() {
            @Override
            protected void onResult(ReturnGoodsDetailResponse result) {
                view.queryReturnDetail(result);
            }
        });
    }

    /**
     * 提交退货信息
     */
    public void saveOrderReturnShip(HashMap<String,String> map) {
        HttpManager.saveOrderReturnShip(map, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.saveOrderReturnShip();
            }
        });
    }
}
