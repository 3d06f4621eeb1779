/*
 * Loads the member level list and passes the returned list to the view unchanged.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.LeveListBean;
import com.mireno.activity.ui.iView.IMemberLevelView;

import java.util.List;

public class MemberLevelPresenter extends BasePresenter<IMemberLevelView> {
    public MemberLevelPresenter(IMemberLevelView view) {
        super(view);
    }

    public void getLevelList(){
        // The caller supplies no argument; an empty string is always sent as the first parameter.
        HttpManager.getLevelList("", new ResultCallback<List<LeveListBean>>() {
            @Override
            protected void onResult(List<LeveListBean> result) {
                view.getLevelList(result);
            }
        });
    }
}
