/*
 * Sends the old password, the new password and a check code in one request. The server's reply
 * string goes to ISettingsPwsView.onMessageReturn.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.ISettingsPwsView;

public class SettingsPwsPresenter extends BasePresenter<ISettingsPwsView> {

    public SettingsPwsPresenter(ISettingsPwsView view) {
        super(view);
    }

    public void setBgCoinPwd(String oldPwd, String password, String checkCode) {
        HttpManager.setBgCoinPwd(oldPwd, password, checkCode, new ResultCallback<String>() {

            @Override
            protected void onResult(String res) {
                view.onMessageReturn(res);
            }
        });
    }

}
