/*
 * Loads one page of bargain products for a bargain id and activity status and hands the response
 * unchanged to the record view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.iView.IBargainRecordView;

public class BargainRecordPresenter extends BasePresenter<IBargainRecordView> {
    public BargainRecordPresenter(IBargainRecordView view) {
        super(view);
    }

    /**
     * All four arguments go through as given; the caller keeps track of the page number and size.
     */
    public void getBargainProductList(int bargainId, int activityStatus, int pageNo, int pageSize) {
        HttpManager.getBargainProductList(bargainId, activityStatus, pageNo, pageSize, new ResultCallback<BargainProductBean>() {
            @Override
            protected void onResult(BargainProductBean bargainProductBean) {
                view.onBargainProductListReturn(bargainProductBean);
            }
        });
    }
}
