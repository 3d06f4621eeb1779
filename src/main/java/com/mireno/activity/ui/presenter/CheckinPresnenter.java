/*
 * Handles daily check-in: it loads check-in info, signs the user in with the given app token, and
 * requests a notice reward. Sign-in and reward override onError without calling super. They
 * therefore hide the loading indicator themselves and report the failure to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.SignInInfoBean;
import com.mireno.activity.ui.entity.SignInResultBean;
import com.mireno.activity.ui.iView.ICheckinView;

public class CheckinPresnenter extends BasePresenter<ICheckinView> {
    public CheckinPresnenter(ICheckinView view) {
        super(view);
    }

    public void getUserSignInInfo() {
        HttpManager.getUserSignInInfo(new ResultCallback<SignInInfoBean>() {
            @Override
            protected void onResult(SignInInfoBean signInInfoBean) {
                view.sendSignInInfoBean(signInInfoBean);
            }
        });
    }

    public void userSignIn(String apptoken) {
        HttpManager.userSignIn(apptoken, new ResultCallback<SignInResultBean>() {
            @Override
            protected void onResult(SignInResultBean signInResultBean) {
                view.sendSignInResultBean(signInResultBean);
            }

            @Override
            public void onError(Throwable rxJavaException) {
                // Because super.onError is skipped, hideLoading is called here directly before the
                // failure view is shown.
                hideLoading();
                view.showSiginInFail();
            }
        });
    }

    public void appNoticeReward() {
        HttpManager.appNoticeReward(new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.appNoticeReward(result);
            }

            @Override
            public void onError(Throwable rxJavaException) {
                hideLoading();
                // Success and failure reach the same view method, so the view receives either the
                // server's string or the exception message, which may be null.
                view.appNoticeReward(rxJavaException.getMessage());
            }
        });
    }

}
