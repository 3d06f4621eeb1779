/*
 * Handles login for the ILoginView through BindPresenter. Mobile and password logins delegate to
 * five-argument overloads. Union login either stores a token or reports an unlinked account.
 * Requests for a login check code may first ask for confirmation in a CommonDialog before
 * sendCheckNum runs.
 */
package com.mireno.activity.ui.presenter;

import android.view.Gravity;

import com.mireno.activity.R;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AliSign;
import com.mireno.activity.ui.entity.CheckCodeBean;
import com.mireno.activity.ui.entity.LoginBean;
import com.mireno.activity.ui.iView.ILoginView;
import com.mireno.activity.util.SPUtil;

public class LoginPresenter extends BindPresenter<ILoginView> {
    public LoginPresenter(ILoginView view) {
        super(view);
    }

    //快速登录
    public void loginByMobile(String mobile, String checkCode, String channel) {
        // The two extra arguments are passed as null.
        loginByMobile(mobile, checkCode, channel, null, null);
    }

    //密码登录
    public void loginByPassword(String username, String password, String channel) {
        // Same pattern as loginByMobile: the last two arguments of the overload are null.
        loginByPassword(username, password, channel, null, null);
    }

    //联合登录

    public void unionLogin(String authCode, String openId, String type) {
        HttpManager.unionLogin(authCode, openId, type, new ResultCallback<LoginBean>() {
            @Override
            protected void onResult(LoginBean loginBean) {
                // An empty union user id takes the direct-login branch. The token is saved under
                // "apptoken" before onLogin runs, so the view can rely on it being stored.
                if (isEmpty(loginBean.getUnionUserId())) {
                    SPUtil.putObject("apptoken", loginBean.getToken());
                    view.onLogin(loginBean.getCheckMobile());
                } else {
                    // A non-empty union user id skips saving any token. The view gets that id with
                    // the head image URL and nick name instead.
                    view.unionLogin(loginBean.getUnionUserId(), loginBean.getHeadImgUrl(), loginBean.getNickName());
                }
            }
        });
    }


    /*支付宝登录签名 */
    public void alipayLoginAuthSign() {
        HttpManager.alipayLoginAuthSign(new ResultCallback<AliSign>() {
            @Override
            protected void onResult(AliSign aliSign) {
                // Only the sign string is extracted from the AliSign reply.
                view.alipayLoginAuthSign(aliSign.getSign());
            }
        });
    }

    /*获得登陆验证码*/
    public void getLoginCheckCode(final String mobile) {
        HttpManager.getLoginCheckCode(mobile, new ResultCallback<CheckCodeBean>() {
            @Override
            protected void onResult(CheckCodeBean checkCodeBean) {
                // Register type 2 routes through a confirmation dialog; every other value sends
                // the code at once.
                if ( checkCodeBean.getRegisterType() == 2) {
                    // Only the positive button gets a listener. That listener calls sendCheckNum
                    // with the same mobile, purpose "login" and reply object as the direct branch,
                    // so closing or cancelling sends nothing.
                    CommonDialog.Builder.with(context)
                            .showClose(true)
                            .setWidthPercent(0.6)
                            .setTitle(R.string.sure_tip)
                            .setContentGravity(Gravity.CENTER)
                            .setContent(R.string.unregistered_mobile)
                            .setNegativeText(android.R.string.cancel)
                            .setPositiveText(android.R.string.ok)
                            .setPositiveClickListener(v -> sendCheckNum(mobile, "login", checkCodeBean))
                            .show();
                } else {
                    // Same call as the dialog's positive action, made without asking.
                    sendCheckNum(mobile, "login", checkCodeBean);
                }
            }
        });
    }
}
