/*
 * Submits an ID card number with a name for checking and returns the server's string reply to the
 * IIdAuthenticaView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IIdAuthenticaView;

public class IdAuthenticaPresenter extends BasePresenter<IIdAuthenticaView> {
    public IdAuthenticaPresenter(IIdAuthenticaView view) {
        super(view);
    }

    public void checkIDCard(String idcard,String nick_Name){
        // The reply string is forwarded without inspection; the view decides how to treat it.
        HttpManager.checkIDCard(idcard, nick_Name, new ResultCallback<String>() {
            @Override
            protected void onResult(String s) {
                view.sendResult(s);
            }
        });
    }
}
