/*
 * Extends SendMessagePresenter with bindMobile, which submits the mobile number and validation
 * code and passes the server's string reply to onResultReturn.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IMessageView;

public class BindPhonePresenter extends SendMessagePresenter<IMessageView> {
    public BindPhonePresenter(IMessageView view) {
        super(view);
    }

    public void bindMobile(String mobile, String validCode) {
        HttpManager.bindMobile(mobile, validCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.onResultReturn(result);
            }
        });
    }
}
