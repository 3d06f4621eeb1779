/*
 * Loads pages of the user's BaoJia requests filtered by audit status. Both methods send the same
 * three string parameters to the same endpoint. They differ only in which view method gets the
 * result, so the view can treat an initial load apart from a later query. Server and network
 * failures both end in the view's error view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.BaoJiaListBean;
import com.mireno.activity.ui.iView.IBaoJiaListView;

import java.util.HashMap;

public class BaoJiaListPresenter extends BasePresenter<IBaoJiaListView> {
    public BaoJiaListPresenter(IBaoJiaListView view) {
        super(view);
    }

    public void queryReturnOrderList(String pageNo, String pageSize, String paramsAuditStatus) {
        // The values are put as given with no parsing, so the caller must pass page number, page
        // size and audit status already as strings, for example "1" and "10".
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("paramsAuditStatus", paramsAuditStatus);
        HttpManager.tradeSupperValueListByUser(map, new ResultCallback<BaoJiaListBean>() {
            @Override
            protected void onResult(BaoJiaListBean baoJiaListBean) {
                view.queryReturnOrderList(baoJiaListBean);
            }

            @Override
            protected void onServerError(String error) {
                view.shoeErrorView();
            }

            // super.onError runs first so the base handling still happens before the view switches
            // to its error state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.shoeErrorView();
            }
        });
    }


    public void initReturnOrderList(String pageNo, String pageSize, String paramsAuditStatus) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("paramsAuditStatus", paramsAuditStatus);
        HttpManager.tradeSupperValueListByUser(map, new ResultCallback<BaoJiaListBean>() {
            @Override
            protected void onResult(BaoJiaListBean bao) {
                view.initReturnOrderList(bao);
            }

            // A server or network error switches the view to its error view, as in
            // queryReturnOrderList.
            @Override
            protected void onServerError(String error) {
                view.shoeErrorView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.shoeErrorView();
            }
        });
    }
}
