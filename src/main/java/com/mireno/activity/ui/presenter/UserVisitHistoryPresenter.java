/*
 * Drives the visit history screen: one call loads the history, one clears it, and one deletes a
 * chosen set of entries by id. Each request is asynchronous and forwards its result to a matching
 * view method, and no state is kept between calls.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.VisitHistoryInfoBean;
import com.mireno.activity.ui.iView.IUserVisitHistoryView;

import java.util.List;

public class UserVisitHistoryPresenter extends BasePresenter<IUserVisitHistoryView> {
    public UserVisitHistoryPresenter(IUserVisitHistoryView view) {
        super(view);
    }

    public void getVisitHistory(){
        HttpManager.getVisitHistory(new ResultCallback<VisitHistoryInfoBean>() {
            @Override
            protected void onResult(VisitHistoryInfoBean result) {
                view.sendVisitHistoryInfoBean(result);
            }
        });
    }

    public void delVisitHistory(){
        HttpManager.delVisitHistory(new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                view.sendClearResult(result);
            }
        });
    }

    /**
     * listId holds the ids of the entries to delete and goes unchanged into the request; the raw
     * result is passed on to the view.
     */
    public void batchDelVisitHistory(List<String> listId){
        HttpManager.batchDelVisitHistory(listId,new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                view.sendBatchDelResult(result);
            }
        });
    }
}
