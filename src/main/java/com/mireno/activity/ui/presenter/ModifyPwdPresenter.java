/*
 * Resets the password for a mobile with a new password and check code in one request. It passes
 * the server's message to the view's onMessageReturn.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IModifyPwdView;

public class ModifyPwdPresenter extends BasePresenter<IModifyPwdView> {
    public ModifyPwdPresenter(IModifyPwdView view) {
        super(view);
    }

    public void  resetPwd(String mobile,String newPassword,String checkCode){
        HttpManager.resetPwd(mobile,newPassword,checkCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.onMessageReturn(result);
            }
        });
    }
}
