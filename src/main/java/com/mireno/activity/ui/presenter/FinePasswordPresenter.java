/*
 * Adds a mobile-plus-check-code validation to what SendMessagePresenter provides. The server's
 * string reply goes straight to the IMessageView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IMessageView;

public class FinePasswordPresenter extends SendMessagePresenter<IMessageView> {
    public FinePasswordPresenter(IMessageView view) {
        super(view);
    }

    public void resetPwdCheck(String mobile,String checkCode){
        // Both the number and the code are sent together, and the reply string is forwarded
        // unparsed.
        HttpManager.validateMobile(mobile, checkCode, new ResultCallback<String>() {
            @Override
            protected void onResult(String s) {
                view.onResultReturn(s);
            }
        });
    }


}
