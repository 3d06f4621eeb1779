/*
 * Adds a password reset on top of the check-code sending inherited from SendMessagePresenter. The
 * reset reply string goes to the same onMessageReturn as the check-code reply.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IMessageView;

public class SetPasswordPresenter extends SendMessagePresenter<IMessageView>  {

    public SetPasswordPresenter(IMessageView view) {
        super(view);
    }

    public void resetPwd(String username, String password, String checkCode) {
        HttpManager.resetPwd(username, password, checkCode, new ResultCallback<String>() {

            @Override
            protected void onResult(String res) {
                view.onMessageReturn(res);
            }
        });
    }
}
