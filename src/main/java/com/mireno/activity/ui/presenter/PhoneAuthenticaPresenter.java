/*
 * Sends a check code to a mobile number in two chained requests and validates a number against a
 * code. getCodeBfSendCheckCode fetches a check code, encrypts it with EncryptUtil, sends it with
 * the given type, and toasts the server's reply. validateMobile hands its reply string to the
 * view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CheckCodeBean;
import com.mireno.activity.ui.iView.IPhoneAuthenticaView;
import com.mireno.activity.util.EncryptUtil;
import com.mireno.activity.util.ToastUtil;

public class PhoneAuthenticaPresenter extends BasePresenter<IPhoneAuthenticaView> {
    public PhoneAuthenticaPresenter(IPhoneAuthenticaView view) {
        super(view);
    }

    public void getCodeBfSendCheckCode(String mobile, String type) {
        HttpManager.getCodeBfSendCheckCode(mobile, new ResultCallback<CheckCodeBean>() {
            @Override
            protected void onResult(CheckCodeBean bean) {
                // The second request starts only after the first succeeds, and type is used only
                // here.
                HttpManager.sendCheckNum(mobile, EncryptUtil.encryptAES2Base64(bean.getCheckCode()), type , new ResultCallback<String>(){
                    @Override
                    protected void onResult(String o) {
                        ToastUtil.show(o);
                    }
                });

            }

            // This empty override replaces the inherited completion handling for the first
            // request.
            @Override
            public void onComplete() {

            }
        });

    }

    public void validateMobile(String username, String code) {
        HttpManager.validateMobile(username, code, new ResultCallback<String>() {

            @Override
            protected void onResult(String o) {
                view.sendResult(o);
            }
        });
    }
}
