/*
 * Sends a check code to a user in two requests. It fetches a check code, encrypts it with
 * EncryptUtil, then sends it with the type and passes the server's text to onMessageReturn. V lets
 * subclasses such as SetPasswordPresenter bind their own IMessageView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CheckCodeBean;
import com.mireno.activity.ui.iView.IMessageView;
import com.mireno.activity.util.EncryptUtil;

public class SendMessagePresenter<V extends IMessageView> extends BasePresenter<V> {

    public SendMessagePresenter(V view) {
        super(view);
    }

    public void getCodeBfSendCheckCode(String username, String type) {
        HttpManager.getCodeBfSendCheckCode(username, new ResultCallback<CheckCodeBean>() {

            @Override
            protected void onResult(CheckCodeBean bean) {
                sendCheckNum(username, type, bean);
            }
        });
    }

    public void sendCheckNum(String username, String type, CheckCodeBean checkCodeBean) {
        // sendCheckNum can also be called directly when a CheckCodeBean is already in hand.
        String checkCode = EncryptUtil.encryptAES2Base64(checkCodeBean.getCheckCode());
        HttpManager.sendCheckNum(username, checkCode, type, new ResultCallback<String>() {

            @Override
            protected void onResult(String res) {
                view.onMessageReturn(res);
            }
        });
    }
}
