/*
 * Requests the user's VIP card list with the given sort and status values and forwards the parsed
 * VIPCardListBean to the view; server error text is shown as a toast.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.VIPCardListBean;
import com.mireno.activity.ui.iView.IVIPCardListView;

public class VIPCardListPresenter extends BasePresenter<IVIPCardListView> {
    public VIPCardListPresenter(IVIPCardListView view) {
        super(view);
    }

    /**
     * Both arguments go unchanged into the HTTP call, and each result arrives as a whole new bean.
     */
    public void getUserCardList(String orderBy,String status){
        HttpManager.getUserCardList(orderBy,status, new ResultCallback<VIPCardListBean>() {
            @Override
            protected void onResult(VIPCardListBean result) {
                view.sendVIPCardListBean(result);
            }
            @Override
            protected void onServerError(String result) {
                showToast(result);
            }
        });
    }
}
