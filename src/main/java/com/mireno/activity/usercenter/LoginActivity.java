/*
 * Hosts the sign-in and sign-up screen and drives WeChat login. The register and login fragments
 * are swapped into one container by selectTab, with the tab header updated in onClick. A WeChat
 * tap sends an auth request through the static API in UIDataUtil. When onResume finds a pending
 * UIDataUtil.wxLoginCode, it posts that code to the server with weixinHandler2 as the callback.
 * The handlers clear the code and hide the loading layout. Then they either store the user id,
 * send device info, cache the user and finish, or open UnionLoginActivity to bind the account.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.fragment.LoginFragment;
import com.mireno.fragment.RegisterFragment;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.request.PhoneInfoRequest;
import com.talnetra.bg.bean.response.BindUnionLoginResponse;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 登录注册界面的主Activity
 */
public class LoginActivity extends AbBaseFragmentActivity implements View.OnClickListener, IWXAPIEventHandler {

    /**
     * Holds the swapped fragments and also serves as the anchor view for showLoadingLayout and
     * dismissLoadingLayout.
     */
    @ViewInject(R.id.activity_login_fragment_container)
    private FrameLayout activity_login_fragment_container;
    /**
     * Starts at 0, the register index, so a first selectTab(0) would return early and leave the
     * container empty; onAbCreate therefore opens with selectTab(1).
     */
    private int prePosition = 0;
    private ImageView iv_activity_login_register_indicator;// 注册选中指示标志
    private ImageView iv_activity_login_login_indicator;// 登录选中指示标志
    private RelativeLayout rl_activity_login_top_layout;
    private RelativeLayout rl_activity_login_register;
    private RelativeLayout rl_activity_login_login;
    private ImageView iv_activity_login_cancel;

    private BGApplication mApplication;
    private UserService userSrv;
    private Context context;
    private SharedPreferences sp;
    /**
     * Set by onResume and cleared by either handler, so the loading layout is shown at most once
     * and dismissed only if it was shown.
     */
    private boolean isShowingLoadingDialog = false;

    /**
     * 授权回调
     */
    @SuppressLint("HandlerLeak")
    public Handler weixinHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears the pending code first so that a later onResume does not post the same code
            // to the server again.
            UIDataUtil.wxLoginCode = null;
            if (LoginActivity.this.isShowingLoadingDialog) {
                LoginActivity.this.isShowingLoadingDialog = false;
                dismissLoadingLayout(activity_login_fragment_container);
            }
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    BindUnionLoginResponse bindUnionLoginResp = (BindUnionLoginResponse) msg.obj;
                    if (bindUnionLoginResp != null) {
                        // An isOk of "0" means the WeChat account is already bound, and the
                        // response carries the system user to log in as.
                        if (StringUtils.equals(bindUnionLoginResp.getIsOk(), "0")) {
                            if (bindUnionLoginResp.getResult() != null) {
                                UserInfo userInfo = bindUnionLoginResp.getResult().getCasUserDataBean();
                                if (userInfo != null
                                        && StringUtils.isNotBlank(userInfo.getUserId())) {

                                    // Both commits are synchronous, so "comefrom" and "userId" are
                                    // on disk before cacheUser runs and the activity finishes.
                                    sp.edit().putString("comefrom", "weixin").commit();
                                    // 说明微信已经在我们的系统里面进行过绑定
                                    sp.edit().putString("userId", userInfo.getUserId()).commit();
                                    // Device info is sent before finish(); it reuses userSrv, so
                                    // onAbCreate or onResume must already have created it.
                                    sendEquipmentInfo(userInfo.getUserId());
                                    UserService.cacheUser(LoginActivity.this, userInfo);
                                    mApplication.setRefreshCart(true);
                                    finish();
                                }
                            }
                        } else if (StringUtils.equals(bindUnionLoginResp.getIsOk(), "1")
                                && bindUnionLoginResp.getResult() != null) {
                            Intent intent = new Intent();
                            Bundle bund = new Bundle();
                            bund.putInt("userType", 1);// 微信界面登录
                            bund.putSerializable("userBaseInfo",
                                    bindUnionLoginResp.getResult().getResultWxUserBean());
                            intent.setClass(LoginActivity.this, UnionLoginActivity.class);
                            intent.putExtras(bund);
                            startActivity(intent);
                        }
                    }
                    break;
                // Both error codes carry display text in msg.obj. Control falls through to
                // default, which only breaks.
                case ResponseCode.ERROR:// 其它异常
                case ResponseCode.WARN:// 请求解析出错
                    if (msg != null && msg.obj != null) {
                        showToast(context, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                default:
                    break;
            }
        }
    };
    /**
     * 微信
     */

    @SuppressLint("HandlerLeak")
    public Handler weixinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same reset as in weixinHandler2: the consumed code is dropped and any loading layout
            // is dismissed before the result is examined.
            UIDataUtil.wxLoginCode=null;
            if (isShowingLoadingDialog) {
                isShowingLoadingDialog = false;
                dismissLoadingLayout(activity_login_fragment_container);
            }
            switch (msg.what) {
                // Message code 17 carries a GetUserInfoResponse. An isOk of "0" with a non-blank
                // user id logs in; any other isOk shows the server's msg text if it is not blank.
                case 17:
                    GetUserInfoResponse getUserInfoResp = (GetUserInfoResponse) msg.obj;
                    if (getUserInfoResp != null) {
                        if (StringUtils.equals(getUserInfoResp.getIsOk(), "0")) {
                            UserInfo userInfo = getUserInfoResp.getUserInfo();
                            if (userInfo != null && StringUtils.isNotBlank(userInfo.getUserId())) {
                                // 说明微信已经在我们的系统里面进行过绑定
                                sp.edit().putString("comefrom", "weixin").commit();
                                String userName = userInfo.getUserName();
                                sp.edit().putString("userId", userInfo.getUserId()).commit();// 先保存微信用户的用户id
                                mApplication.setRefreshCart(true);
                                showToast(LoginActivity.this, "微信用户:" + userName + "你好！", Toast.LENGTH_SHORT);
                                userInfo = getUserInfoResp.getUserInfo();
                                userInfo.setPassword("123456");
                                sendEquipmentInfo(userInfo.getUserId());
                                UserService.cacheUser(LoginActivity.this, userInfo);
                                finish();
                            }
                        } else {
                            if (StringUtils.isNotBlank(getUserInfoResp.getMsg())) {
                                showToast(context, "" + getUserInfoResp.getMsg(),
                                        Toast.LENGTH_SHORT);
                            }
                        }
                    } else {
                        if (msg != null && msg.obj != null) {
                            showToast(context, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 0:// 其它异常
                case 18:// 请求解析出错
                    if (msg != null && msg.obj != null) {
                        showToast(context, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * WeChat SDK request callback; handleIntent in onNewIntent and in the click listener routes
     * events here, and nothing is done with them.
     */
    @Override
    public void onReq(BaseReq arg0) {


    }

    /**
     * WeChat SDK response callback. It takes no action; the login code is consumed through
     * UIDataUtil.wxLoginCode in onResume instead.
     */
    @Override
    public void onResp(BaseResp arg0) {


    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as the one in the WeChat click listener, see
        // this newest intent.
        super.onNewIntent(intent);
        setIntent(intent);
        UIDataUtil.api.handleIntent(intent, this);
    }
    /**
     * 微信界面点击事件
     */
    View.OnClickListener weixinClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both checks must pass: WeChat must be installed and must support the API. Otherwise
            // only a "not installed" toast is shown.
            if (UIDataUtil.api.isWXAppInstalled() && UIDataUtil.api.isWXAppSupportAPI()) {
                SendAuth.Req req = new SendAuth.Req();
                // The userinfo scope asks WeChat for profile access, and the state string is
                // returned with the auth response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login_in_dalbelix";
                UIDataUtil.api.sendReq(req);
                UIDataUtil.api.handleIntent(getIntent(),LoginActivity.this);
            } else {
                showToast(getBaseContext(), "微信未安装", Toast.LENGTH_SHORT);
            }

        }

    };
    @Override
    public void onClick(View v) {
        // The two tab branches set the same background and close icon and differ only in which
        // indicator is visible and which fragment is selected.
        switch (v.getId()) {
            case R.id.iv_activity_login_cancel:
                this.finish();
                break;
            case R.id.rl_activity_login_register:
                iv_activity_login_register_indicator.setVisibility(View.VISIBLE);
                iv_activity_login_login_indicator.setVisibility(View.INVISIBLE);
                rl_activity_login_top_layout.setBackgroundResource(R.drawable.register_bg);
                iv_activity_login_cancel.setImageResource(R.drawable.register_close);
                // Position 0 is the register fragment and position 1 is the login fragment,
                // matching the cases in selectTab.
                selectTab(0);
                break;
            case R.id.rl_activity_login_login:
                iv_activity_login_login_indicator.setVisibility(View.VISIBLE);
                iv_activity_login_register_indicator.setVisibility(View.INVISIBLE);
                rl_activity_login_top_layout.setBackgroundResource(R.drawable.register_bg);
                iv_activity_login_cancel.setImageResource(R.drawable.register_close);
                selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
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
    protected void onAbCreate(Bundle savedInstanceState) {
        // Views and listeners are bound and the login tab is shown before context, sp and userSrv
        // are set. Neither handler nor onResume may run before this method completes.
        isMobclickAgentFragment = true;
        iv_activity_login_register_indicator = (ImageView) findViewById(R.id.iv_activity_login_register_indicator);
        iv_activity_login_login_indicator = (ImageView) findViewById(R.id.iv_activity_login_login_indicator);
        rl_activity_login_top_layout = (RelativeLayout) findViewById(R.id.rl_activity_login_top_layout);
        rl_activity_login_register = (RelativeLayout) findViewById(R.id.rl_activity_login_register);
        rl_activity_login_register.setOnClickListener(this);
        rl_activity_login_login = (RelativeLayout) findViewById(R.id.rl_activity_login_login);
        rl_activity_login_login.setOnClickListener(this);
        iv_activity_login_cancel = (ImageView) findViewById(R.id.iv_activity_login_cancel);
        iv_activity_login_cancel.setOnClickListener(this);
        selectTab(1);
        context = this;
        mApplication = (BGApplication) getApplication();
        // The service is built on the base class's mBaseGsonService; onResume rebuilds it if it is
        // null.
        userSrv = new UserService(mBaseGsonService);
        TAG = LoginActivity.class.getSimpleName();
        // The same private preferences file receives "comefrom" and "userId" in both handlers and
        // in onResume.
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);

        // The WeChat API is created and registered on every create, and stored statically with
        // this activity so other code can reach both; onDestroy clears the activity reference.
        UIDataUtil.api = WXAPIFactory.createWXAPI(getApplicationContext(), BGApplication.WEIXIN_APP_ID, false);
        UIDataUtil.api.registerApp(BGApplication.WEIXIN_APP_ID);
        UIDataUtil.loginActivity = this;

    }

    /**
     * 选中某个Tab
     *
     * @param position
     */
    private void selectTab(int position) {
        // Selecting the tab already shown does nothing, which avoids recreating the fragment. For
        // example, tapping login twice replaces the fragment only once.
        if (prePosition == position) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // prePosition is updated before the switch. An out-of-range position still becomes
        // prePosition and commits an empty transaction.
        prePosition = position;
        switch (position) {
            case 0:
                ft.replace(R.id.activity_login_fragment_container, RegisterFragment.newInstance());
                break;
            case 1:
                ft.replace(R.id.activity_login_fragment_container, LoginFragment.newInstance());
                break;
            default:

                break;
        }
        // Allows the commit even after onSaveInstanceState. If the state is restored later, the
        // replacement can be lost instead of throwing.
        ft.commitAllowingStateLoss();
    }


    /**
     * Receives the reply to the device info upload. Its empty handleMessage means that reply is
     * ignored.
     */
    private Handler mEmptyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // A non-null code means a WeChat auth result is waiting. The loading layout is shown,
        // "comefrom" is marked as weixin, and the code is checked against the server.
        if (UIDataUtil.wxLoginCode != null) {
            if (!isShowingLoadingDialog) {
                isShowingLoadingDialog = true;
                showLoadingLayout(activity_login_fragment_container, "微信登陆中...", false, true);
            }
            if (this.userSrv == null) {
                userSrv = new UserService(mBaseGsonService);
            }
            sp.edit().putString("comefrom", "weixin").commit();
            userSrv.weixinBindCheckLogin(UIDataUtil.wxLoginCode, weixinHandler2);
        }
    }

    /**
     * 发送设备信息
     */
    private void sendEquipmentInfo(String userId) {
        // Any exception while gathering or sending device data is only logged, so a failure here
        // never blocks the login that follows.
        try {
            PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest();
            phoneInfoRequest.setAppVersion(Tools.getAppVersion(mApplication));
            phoneInfoRequest.setBguserId(userId);
            phoneInfoRequest.setFrimware(Build.VERSION.RELEASE);
            phoneInfoRequest.setHardware(Build.MANUFACTURER);
            phoneInfoRequest.setIesiStr(Tools.getIMSI(mApplication));
            phoneInfoRequest.setMobileModel(Build.MODEL);
            phoneInfoRequest.setMobileBrand(Build.BRAND);
            // The SDK level is sent as text, for example 23 becomes "23".
            phoneInfoRequest.setSdkVersion("" + Build.VERSION.SDK_INT);
            phoneInfoRequest.setImeiStr(BaseApplication.IMEI);
            phoneInfoRequest.setMobileMac(Tools.getIPAddress(mApplication));
            phoneInfoRequest.setMobileStr(Tools.getNativePhoneNumber(mApplication));
            phoneInfoRequest.setInstalTime(Tools.getInstallTime(mApplication));
            userSrv.sendEquipmentInfoToServer(mEmptyHandler, phoneInfoRequest);
        } catch (Exception e) {

            XLog.v("equipment", "send equitment info error!");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected void onDestroy() {
        // Removing queued messages with a null token drops every pending callback, so no late
        // reply touches views or prefs after destruction. The fields are then nulled.
        super.onDestroy();
        if (weixinHandler != null) {
            weixinHandler.removeCallbacksAndMessages(null);
            weixinHandler = null;
        }
        if (weixinHandler2 != null) {
            weixinHandler2.removeCallbacksAndMessages(null);
            weixinHandler2 = null;
        }
        if (mEmptyHandler != null) {
            mEmptyHandler.removeCallbacksAndMessages(null);
            mEmptyHandler = null;
        }
        // The static field is cleared only if it still points to this instance. A newer
        // LoginActivity created in the meantime keeps its reference.
        if (UIDataUtil.loginActivity == this) {
            UIDataUtil.loginActivity = null;
        }
    }

}
