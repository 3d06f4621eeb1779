/*
 * Sends a profile update and two authorization-code requests to HttpManager, and hands each reply
 * to the IEditInfoView. The calls are independent and share no state beyond the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.data.BindWxBean;
import com.mireno.activity.ui.data.WechatBean;
import com.mireno.activity.ui.iView.IEditInfoView;

public class EditInfoPresenter extends BasePresenter<IEditInfoView> {
    public EditInfoPresenter(IEditInfoView view) {
        super(view);
    }

    //    更改用户中心信息
    public void updateUserInfo(String loginNickName, String headImgUrl, String gender, String birthday, final boolean showModiyTips) {
        // The parameter is final so the anonymous callback can capture it.
        HttpManager.updateUserInfo(loginNickName,headImgUrl,gender,birthday, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                // The server's result is ignored; the view receives only the caller's
                // showModiyTips flag, once the request has succeeded.
                view.sendUpdateResult(showModiyTips);
            }
        });
    }
    //授权登录
    public void getUserInfoByAuthCode(String authCode) {
        HttpManager.getUserInfoByAuthCode(authCode, new ResultCallback<WechatBean>() {
            @Override
            protected void onResult(WechatBean wechatBean) {
                // The parsed WechatBean goes to the view as is, so any use of the user info
                // happens there.
                view.sendUserInfoByAuthCode(wechatBean);
            }
        });
    }
    //绑定微信
    public void bindWxAccount(String authCode) {
        HttpManager.bindWxAccount(authCode, new ResultCallback<BindWxBean>() {
            @Override
            protected void onResult(BindWxBean bindWxBean) {
               // The bind reply is forwarded unchanged for the view to act on.
               view.sendBindWxAccountReturn(bindWxBean);
            }
        });
    }
}
