/*
 * Backs the return-application screen: it loads return reasons, submits a return built by the
 * caller as a key-value map, and loads items for an order. Each call is one HttpManager request
 * whose success goes straight to a matching view method.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IOrderApplyReturnView;

import java.util.ArrayList;
import java.util.Map;

public class OrderApplyReturnPresenter extends BasePresenter<IOrderApplyReturnView> {
    public OrderApplyReturnPresenter(IOrderApplyReturnView view) {
        super(view);
    }

    public void getReturnReasonInfo() {
        // This request always sends "1", while OrderDrawbackDetailPresenter sends its int
        // parameter as a string.
        HttpManager.getReturnReasonInfo("1", new ResultCallback<ArrayList<ReturnGoodsReason>>() {
            @Override
            protected void onResult(ArrayList<ReturnGoodsReason> result) {
                view.getReturnReasonInfo(result);
            }
        });
    }

    public void returnGoods(Map<String, Object> map) {
        // Raw callback: the response body is ignored, and the view is only told the return was
        // submitted.
        HttpManager.returnGoods(map, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.returnGoods();
            }
        });
    }

    public void presentTorder(String orderNo, String ids) {
        HttpManager.presentTorder(orderNo,ids, new ResultCallback<ArrayList<OrderInfoItemsBean>>() {
            @Override
            protected void onResult(ArrayList<OrderInfoItemsBean> result) {
                view.presentTorder(result);
            }
        });
    }
}
