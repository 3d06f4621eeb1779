/*
 * Handles phone-number verification and changes. Sending a code takes two requests in order.
 * getCodeBfSendCheckCode first fetches a check code for the mobile. The nested call then sends
 * that code to sendCheckNum, AES-encrypted and Base64-encoded, along with the check type.
 * Validation, mobile change and binding are single requests whose server message goes to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CheckCodeBean;
import com.mireno.activity.ui.iView.IModifyPhoneNumView;
import com.mireno.activity.util.EncryptUtil;
import com.mireno.activity.util.ToastUtil;

public class ModifyPhoneNumPresenter extends BasePresenter<IModifyPhoneNumView> {
    public ModifyPhoneNumPresenter(IModifyPhoneNumView view) {
        super(view);
    }
    public void  getCodeBfSendCheckCode(String mobile, String checkType) {
        HttpManager.getCodeBfSendCheckCode(mobile, new ResultCallback<CheckCodeBean>() {
            @Override
            protected void onResult(CheckCodeBean result) {
                // The second request starts only inside the first one's success callback, so it
                // never runs if the first fails. Its result message is shown as a toast rather
                // than sent to the view.
                HttpManager.sendCheckNum(mobile, EncryptUtil.encryptAES2Base64(result.getCheckCode()),
                        checkType,
                        new ResultCallback<String>() {
                            @Override
                            protected void onResult(String result) {
                                ToastUtil.show(result);

                            }
                        });
            }

            // onComplete is overridden with an empty body, so the base callback's completion
            // handling is not done for the outer request.
            @Override
            public void onComplete() {

            }


        });
    }

    public void  validateMobile(String mobile,String checkCode){
        HttpManager.validateMobile(mobile,checkCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.sendResult(result);

            }
        });
    }

    public void  modifyMobile(String oldMobile,String  newMobile,String checkCode, String  type){
        HttpManager.modifyMobile(oldMobile,newMobile,checkCode, type, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.sendResult(result);

            }
        });
    }
    /**
     * 绑定手机号
     * @param mobile
     */
    public void bindMobile(String mobile,String checkCode) {
        HttpManager.bindMobile(mobile, checkCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.onMessageReturn(result);
            }

        });
    }
}
