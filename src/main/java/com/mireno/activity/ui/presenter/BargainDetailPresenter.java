/*
 * Serves the bargain detail screen: it loads one bargain activity, joins it, and pages through the
 * list of participants, all keyed by the same activity id string. Each call forwards its typed
 * result to the view method of the same name and keeps no state.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.BargainJoinBean;
import com.mireno.activity.ui.iView.IBargainDetailView;

public class BargainDetailPresenter extends BasePresenter<IBargainDetailView> {
    public BargainDetailPresenter(IBargainDetailView view) {
        super(view);
    }

    public void getBargainActivity(String activityId) {
        HttpManager.getBargainActivity(activityId, new ResultCallback<BargainDetailBean>() {
            @Override
            protected void onResult(BargainDetailBean bean) {
                view.getBargainActivity(bean);
            }
        });
    }

    /**
     * Joining returns the same detail type as loading, so the view can refresh its display from
     * the reply.
     */
    public void joinActivity(String activityId) {
        HttpManager.joinActivity(activityId, new ResultCallback<BargainDetailBean>() {
            @Override
            protected void onResult(BargainDetailBean bean) {
                view.joinActivity(bean);
            }
        });
    }

    /**
     * pageNo and pageSize are passed through unchanged, so the caller tracks the paging position.
     */
    public void getBargainJoinActivityList(String activityId, int pageNo, int pageSize) {
        HttpManager.getBargainJoinActivityList(activityId, pageNo, pageSize, new ResultCallback<BargainJoinBean>() {
            @Override
            protected void onResult(BargainJoinBean bean) {
                view.getBargainJoinActivityList(bean);
            }
        });
    }

}
