/*
 * Links an account obtained from a third-party login (WeChat, Alipay or QQ) to an existing account
 * entered by user id and password. onAbCreate reads the user type and the third-party profile from
 * the intent extras, sets a matching tip, and keeps the bind button enabled only while both text
 * fields hold text. A click on the button builds a BindUnionUserToDalbelixRequestBean for that
 * type and hands it to UserService together with handler. On success the handler caches the
 * returned user, flags the cart for refresh and finishes activities down to the login screen;
 * otherwise it shows a toast. The isShowLoadingDialog flag pairs the loading layout shown on click
 * with its dismissal in handler.
 */
package com.mireno.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.member.BindUnionUserToDalbelixRequestBean;
import com.talnetra.bg.bean.member.ResultAlipayUserBean;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.member.ResultWxUserBean;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.Stack;

public class BindDalbelixAccountActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.tv_activity_title)
    private TextView title;
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    // 绑定按钮
    @ViewInject(R.id.btn_bindbanggoaccount_bind)
    private Button btn_bindbanggoaccount_bind;

    // 用户类型
    private int mUserType = 0;

    // 账号密码信息
    @ViewInject(R.id.et_bindbanggoaccount_username)
    private EditText et_bindbanggoaccount_username;
    /**
     * Together with the username field, this decides whether the bind button is enabled; both
     * texts are read again and trimmed when the button is clicked.
     */
    @ViewInject(R.id.et_bindbanggoaccount_passwrod)
    private EditText et_bindbanggoaccount_password;

    // 第三方登录之后 返回来的信息
    private ResultWxUserBean weixinUser;
    /**
     * Only the profile bean matching mUserType is read from the "userBaseInfo" extra; the other
     * two stay null.
     */
    private ResultAlipayUserBean alipayUser = null;
    private ResultQqUserBean qqUser = null;

    // 用户类型提示
    @ViewInject(R.id.tv_bindbanggoaccount_usertype_tip)
    private TextView tv_bindbanggoaccount_usertype_tip;

    /**
     * Container that the loading layout covers while a bind request is pending.
     */
    @ViewInject(R.id.fl_bind_dalbelix_account)
    private FrameLayout fl_bind_dalbelix_account;

    private UserService userSrv;

    /**
     * Held so the cart can be flagged for refresh after a successful bind.
     */
    private BGApplication mApplication;

    /**
     * True from the click that shows the loading layout until handler receives its next message,
     * so the layout is shown and dismissed at most once per pending request.
     */
    private boolean isShowLoadingDialog = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_dalbelix_account;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        title.setText("绑定账号");

        ll_title_layout.setOnClickListener(mOnClickListener);
        // Both the title bar and the title text close the screen.
        title.setOnClickListener(mOnClickListener);

        // Sets the button's starting state from whatever the two fields already hold; the watchers
        // below repeat the same check after every edit.
        if (StringUtils.isEmpty(et_bindbanggoaccount_username.getText().toString()) || StringUtils.isEmpty(et_bindbanggoaccount_password.getText().toString())) {
            btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            btn_bindbanggoaccount_bind.setEnabled(false);
        } else {
            btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
            btn_bindbanggoaccount_bind.setEnabled(true);
        }

        btn_bindbanggoaccount_bind.setOnClickListener(mOnClickListener);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // userType picks the third-party source: 1, 2 or 3. Each branch sets the tip and casts
            // the "userBaseInfo" extra to that source's bean type, so the caller must pass a bean
            // of the matching class.
            mUserType = bundle.getInt("userType");
            if (mUserType == 1) {
                tv_bindbanggoaccount_usertype_tip.setText("关联后，您的微信账户和邦购账户都可以登录");
                weixinUser = (ResultWxUserBean) bundle.getSerializable("userBaseInfo");
            } else if (mUserType == 2) {
                tv_bindbanggoaccount_usertype_tip.setText("关联后，您的支付宝账户和邦购账户都可以登录");
                alipayUser = (ResultAlipayUserBean) bundle.getSerializable("userBaseInfo");
            } else if (mUserType == 3) {
                tv_bindbanggoaccount_usertype_tip.setText("关联后，您的QQ账户和邦购账户都可以登录");
                qqUser = (ResultQqUserBean) bundle.getSerializable("userBaseInfo");
            }
        }
        // The bind request goes through the base activity's Gson service.
        userSrv = new UserService(mBaseGsonService);
        mApplication = (BGApplication) getApplication();

        // Re-checks both fields after each username edit: gray and disabled if either is empty,
        // red and enabled otherwise.
        et_bindbanggoaccount_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(et_bindbanggoaccount_username.getText().toString()) || StringUtils.isEmpty(et_bindbanggoaccount_password.getText().toString())) {
                    btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                    btn_bindbanggoaccount_bind.setEnabled(false);
                } else {
                    btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                    btn_bindbanggoaccount_bind.setEnabled(true);
                }
            }
        });

        // Same check, run after each password edit, so an edit in either field updates the button.
        et_bindbanggoaccount_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(et_bindbanggoaccount_username.getText().toString()) || StringUtils.isEmpty(et_bindbanggoaccount_password.getText().toString())) {
                    btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                    btn_bindbanggoaccount_bind.setEnabled(false);
                } else {
                    btn_bindbanggoaccount_bind.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                    btn_bindbanggoaccount_bind.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }


    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_title_layout:
                case R.id.tv_activity_title:
                    finish();
                    break;

                case R.id.btn_bindbanggoaccount_bind:
                    // The loading layout is shown only if one is not already up; the request below
                    // is still built and sent on every click.
                    if (!isShowLoadingDialog) {
                        isShowLoadingDialog = true;
                        showLoadingLayout(fl_bind_dalbelix_account, "正在绑定...", false, true);
                    }
                    // 绑定邦购用户
                    BindUnionUserToDalbelixRequestBean bindUnionUserToDalbelixRequestBean = new BindUnionUserToDalbelixRequestBean();
                    // WeChat binding sends the full profile (location, avatar, language, nickname,
                    // sex, open id and union id) plus the app's own WeChat app id from
                    // BGApplication.
                    if (mUserType == 1) {
                        bindUnionUserToDalbelixRequestBean.setAppId(BGApplication.WEIXIN_APP_ID);//微信相关的 AppId
                        bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");// 来源
                        // User id and password come from the text fields, trimmed, at the moment
                        // of the click.
                        bindUnionUserToDalbelixRequestBean.setUserId(et_bindbanggoaccount_username.getText().toString().trim());
                        bindUnionUserToDalbelixRequestBean.setCityNameStr(weixinUser.getCity());
                        bindUnionUserToDalbelixRequestBean.setCountryNameStr(weixinUser.getCountry());
                        bindUnionUserToDalbelixRequestBean.setHeadImgUrl(weixinUser.getHeadimgurl());
                        bindUnionUserToDalbelixRequestBean.setLanguageCode(weixinUser.getLanguage());
                        bindUnionUserToDalbelixRequestBean.setNickName(weixinUser.getNickname());

                        bindUnionUserToDalbelixRequestBean.setOpenId(weixinUser.getOpenid());

                        bindUnionUserToDalbelixRequestBean.setProvinceNameStr(weixinUser.getProvince());
                        bindUnionUserToDalbelixRequestBean.setSexInt(weixinUser.getSex());
                        bindUnionUserToDalbelixRequestBean.setUnionId(weixinUser.getUnionid());
                        bindUnionUserToDalbelixRequestBean.setPasswrod(et_bindbanggoaccount_password.getText().toString().trim());
                        bindUnionUserToDalbelixRequestBean.setUnionLoginType("Weixin");
                    } else if (mUserType == 2) {
                        // Alipay binding sends only the union id, login type, channel and the
                        // typed credentials.
                        bindUnionUserToDalbelixRequestBean.setUnionId(alipayUser.getUnionid());
                        bindUnionUserToDalbelixRequestBean.setUnionLoginType("alipay");
                        bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");// 来源
                        bindUnionUserToDalbelixRequestBean.setUserId(et_bindbanggoaccount_username.getText().toString().trim());
                        bindUnionUserToDalbelixRequestBean.setPasswrod(et_bindbanggoaccount_password.getText().toString().trim());
                    } else if (mUserType == 3) {
                        // QQ binding sends the profile fields and takes the app id from the QQ
                        // bean rather than from BGApplication.
                        bindUnionUserToDalbelixRequestBean.setUnionId(qqUser.getUnionid());
                        bindUnionUserToDalbelixRequestBean.setNickName(qqUser.getNickname());
                        bindUnionUserToDalbelixRequestBean.setHeadImgUrl(qqUser.getHeadimgurl());
                        bindUnionUserToDalbelixRequestBean.setProvinceNameStr(qqUser.getProvince());
                        bindUnionUserToDalbelixRequestBean.setCityNameStr(qqUser.getCity());
                        bindUnionUserToDalbelixRequestBean.setAppId(qqUser.getAppid());
                        bindUnionUserToDalbelixRequestBean.setSexInt(qqUser.getSex());
                        bindUnionUserToDalbelixRequestBean.setChannelSource("ANDROID");// 来源
                        bindUnionUserToDalbelixRequestBean.setUserId(et_bindbanggoaccount_username.getText().toString().trim());
                        bindUnionUserToDalbelixRequestBean.setPasswrod(et_bindbanggoaccount_password.getText().toString().trim());
                        bindUnionUserToDalbelixRequestBean.setUnionLoginType("qq");
                    }
                    // The outcome comes back as a Message on handler.
                    userSrv.bindUnionUserToDalbelixAccount(bindUnionUserToDalbelixRequestBean, handler);
                    break;
            }
        }
    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The flag is cleared before dismissing, so the next click can show the loading layout
            // again.
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_bind_dalbelix_account);
            }

            // A LoginResponse means the server answered. Any other non-null payload is shown as
            // its toString text.
            if (msg.obj instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) msg.obj;
                if (loginResponse != null) {
                    // Success needs an isOk of "0" and a non-null user; otherwise the server
                    // message is toasted, but only if it is not blank.
                    if (loginResponse.getIsOk().equals("0")
                            && loginResponse.getData() != null) {
                        UserInfo userInfoGet = loginResponse.getData();
                        // The password is re-read from the field when the reply arrives and stored
                        // on the returned user before that user is cached.
                        String password = et_bindbanggoaccount_password.getText().toString().trim();
                        userInfoGet.setPassword(password);
                        // Reports the login to TalkingData with the returned user id, then caches
                        // the user through UserService.
                        TalkingDataAppCpa.onLogin(userInfoGet.getUserId());
                        UserService.cacheUser(BindDalbelixAccountActivity.this, userInfoGet);
                        // Tells the application that the cart must be reloaded for the newly bound
                        // user.
                        mApplication.setRefreshCart(true);
                        // close every screen above the login screen, the login screen included
                        Stack<Activity> activities = ActivityStackManager.getService().getActivityStack();
                        // Walks down from the top of the stack and stops after finishing the first
                        // LoginActivity it meets. For example, with a stack of [Main, Login,
                        // Bind], i=2 finishes Bind, i=1 finishes Login and breaks, and Main stays.
                        // Index 0 is never visited, so the bottom activity stays even when no
                        // LoginActivity is found.
                        for (int i = activities.size() - 1; i > 0; i--) {
                            if (activities.get(i) instanceof LoginActivity) {
                                activities.get(i).finish();
                                break;
                            } else {
                                activities.get(i).finish();
                            }
                        }
                    } else {
                        if (StringUtils.isNotBlank(loginResponse.getMsg())) {
                            showToast(BindDalbelixAccountActivity.this, "" + loginResponse.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            } else if (msg != null && msg.obj != null) {
                showToast(BindDalbelixAccountActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every queued message and callback, so a reply already queued is
            // not handled after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
