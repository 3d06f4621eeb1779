/*
 * Fetches the BaoJia entries for one order number and gives the view only the product list taken
 * from the result.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.BaoJiaServiceResult;
import com.mireno.activity.ui.iView.IBaoJiaServiceView;

public class BaoJiaServicePresenter extends BasePresenter<IBaoJiaServiceView> {
    public BaoJiaServicePresenter(IBaoJiaServiceView view) {
        super(view);
    }

    public void orderSupperValueListByOrderSn(String orderSn) {
        HttpManager.orderSupperValueListByOrderSn(orderSn, new ResultCallback<BaoJiaServiceResult>() {
            @Override
            protected void onResult(BaoJiaServiceResult serviceResult) {
                // Only getProList() is passed on; any other fields of the result are dropped here.
                view.refundTorder(serviceResult.getProList());
            }
        });
    }
}
