/*
 * Logs in by SMS code or by password and loads the user's profile before telling the view. Both
 * login methods save the returned token under "apptoken" and then call getUserInfo. getUserInfo
 * caches the profile in UserCenter and only afterwards calls onLogin. The generic view type lets
 * subclasses reuse this flow.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.LoginBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IBindView;
import com.mireno.activity.util.SPUtil;

public class BindPresenter<V extends IBindView> extends SendMessagePresenter<V> {
    public BindPresenter(V view) {
        super(view);
    }

    public void loginByMobile(String mobile, String validCode, String deviceId, String clientId, String openId) {
        HttpManager.loginByMobile(mobile, validCode, deviceId, clientId, openId, null, new BasePresenter<V>.ResultCallback<LoginBean>() {
            @Override
            protected void onResult(final LoginBean bean) {
                SPUtil.putObject("apptoken", bean.getToken());
                // getCheckMobile() is carried through unchanged as the status given to onLogin
                // once the profile has been cached.
                getUserInfo(bean.getCheckMobile());
            }
        });
    }

    public void loginByPassword(String mobile, String pwd, String deviceId, String clientId, String openId) {
        HttpManager.loginByPassword(mobile, pwd, deviceId, clientId, openId, null, new BasePresenter<V>.ResultCallback<LoginBean>() {
            @Override
            protected void onResult(final LoginBean bean) {
                SPUtil.putObject("apptoken", bean.getToken());
                getUserInfo(bean.getCheckMobile());
            }
        });
    }

    private void getUserInfo(final int status) {
        // If this request fails, the token is already stored but onLogin is never called.
        HttpManager.getUserInfo(new BasePresenter<V>.ResultCallback<UserBean>() {
            @Override
            protected void onResult(UserBean bean) {
                UserCenter.cacheUserInfo(bean);
                view.onLogin(status);
            }
        });
    }
}
