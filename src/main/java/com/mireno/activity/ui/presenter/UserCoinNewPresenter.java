/*
 * Fetches the current user's account data over HTTP and hands the parsed UserAccountBean to the
 * attached view; a server error message is shown as a toast instead.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.UserAccountBean;
import com.mireno.activity.ui.iView.IUserCoinNewView;

public class UserCoinNewPresenter extends BasePresenter<IUserCoinNewView> {
    public UserCoinNewPresenter(IUserCoinNewView view) {
        super(view);
    }

    /**
     * Asynchronous: the view gets the bean only later, from onResult in the callback below.
     */
    public void getUserAccount(){
        HttpManager.getUserAccount(new ResultCallback<UserAccountBean>() {
            @Override
            protected void onResult(UserAccountBean result) {
                view.sendUserAccountBean(result);
            }

            @Override
            protected void onServerError(String result) {
                showToast(result);
            }
        });
    }
}
