/*
 * Runs a registration screen with two paths: a phone number plus six-character SMS code, guarded
 * by a 60-second resend countdown, and QQ, Alipay and WeChat sign-in buttons. Each click checks
 * its input, shows an overlay on fl_register_fragment_root_layout and calls a UserService method,
 * passing a Handler. That Handler's handleMessage later clears the overlay, branches on msg.what,
 * then either shows a toast, saves the user and closes the host, or opens another activity. The
 * overlay flags, count, mobileNumber and the preferences in sp are shared by all these callbacks.
 */
package com.mireno.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.FinishRegisterStepActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.activity.usercenter.UnionLoginActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.AuthResult;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.application.BaseApplication;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.AlipayTrustResponse;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.request.PhoneInfoRequest;
import com.talnetra.bg.bean.response.BindUnionLoginResponse;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.response.UnionLoginUserResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

public class RegisterFragment extends AbBaseFragment {

    static final int DATAAUTH = 21;
    static final int FASTLOGON = 5;
    static final int GETUSER = 37;

    String appUid;
    String token;

    /**
     * Set in onAbCreateView from the host activity. Every successful sign-in path raises its
     * refresh-cart flag just before the host activity finishes.
     */
    private BGApplication mApplication;
    /**
     * Private preferences file banggouser, opened in onAbCreateView. Every sign-in path that
     * succeeds writes the login source under comefrom and the id under userId, each with a
     * synchronous commit().
     */
    private SharedPreferences sp;

    /**
     * Class name read from the host activity's clazz extra. The aliLogin and
     * mSinaUnionLoginHandler success paths start this class by reflection after signing in; a null
     * or empty value skips that step.
     */
    private String clazz;

    // QQ
    private Tencent mTencent;

    /**
     * Root frame passed to every show and dismiss call, so each loading overlay in this fragment
     * is drawn over this frame.
     */
    @ViewInject(R.id.fl_register_fragment_root_layout)
    private FrameLayout fl_register_fragment_root_layout;

    @ViewInject(R.id.et_fragment_register_phonenumber)
    private EditText et_fragment_register_phonenumber;

    @ViewInject(R.id.iv_clear_register_phonenumber)
    private ImageButton iv_clear_register_phonenumber;

    @ViewInject(R.id.et_fragment_register_verifycode)
    private EditText et_fragment_register_verifycode;

    @ViewInject(R.id.iv_clear_register_verifycode)
    private ImageButton iv_clear_register_verifycode;

    @ViewInject(R.id.btn_frgment_register_next_button)
    private Button btn_frgment_register_next_button;

    @ViewInject(R.id.tv_fragment_register_get_verifycode)
    private TextView tv_fragment_register_get_verifycode;

    @ViewInject(R.id.tv_fragment_register_get_verifycode_timer_tip)
    private TextView tv_fragment_register_get_verifycode_timer_tip;

    @ViewInject(R.id.ll_fragment_register_qq_login)
    private LinearLayout ll_fragment_register_qq_login;

    @ViewInject(R.id.ll_fragment_register_vip_login)
    private LinearLayout ll_fragment_register_vip_login;

    @ViewInject(R.id.ll_fragment_register_wechat_login)
    private LinearLayout ll_fragment_register_wechat_login;

    @ViewInject(R.id.ll_fragment_register_alipay_login)
    private LinearLayout ll_fragment_register_alipay_login;

    private UserService userService;
    /**
     * Number of countdown ticks already shown, from 0 up to 60. Each reset path also removes
     * runnable from mEmptyHandler and sets this back to 0, so the next countdown starts at 60s
     * again.
     */
    private int count;
    /**
     * Trimmed number captured when the get-code label is tapped. Registration and
     * FinishRegisterStepActivity use this value, not whatever the phone field holds when Next is
     * pressed.
     */
    private String mobileNumber = "";

    /**
     * True while the text loading overlay is up. One flag serves the get-code, QQ and Alipay
     * flows: an overlay is shown only while the flag is false, and each reply handler dismisses it
     * and clears the flag first.
     */
    private boolean isShowLoadingDialog = false;
    /**
     * Separate flag for the animated overlay, used only by the Next button. While it is true,
     * further taps on Next send no new registration request.
     */
    private boolean isShowLoadingAnimationDialog = false;

    /**
     * QQ profile values. BaseUiListener.onComplete sets the openId and
     * GetUserInfoListener.doComplete sets the rest; together they fill the bean handed to
     * UnionLoginActivity.
     */
    private String qqOpenId = "";
    private String qqNickName = "";
    private String qqSex = "男";
    private String qqHeadImageUrl = "";
    private String qqUserProvince = "";
    private String qqUserCity = "";

    /**
     * Receives the reply to checkMobileNumberIsRegisted. The countdown is already running when
     * this arrives, so any outcome other than an isOk of "0" stops runnable, resets count and
     * brings back the get-code label, letting the user ask again at once. Like the other Handlers
     * here, it is built with the no-argument constructor and so runs on the Looper of the thread
     * that created the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler mGetVerifyCodeHandler = new Handler() {
        @SuppressWarnings("static-access")
        public void handleMessage(Message msg) {
            // The overlay is dismissed before the getActivity() check, so it is cleared even when
            // the fragment has been detached and the rest of the reply is dropped.
            if (isShowLoadingDialog) {
                dismissLoadingLayout(fl_register_fragment_root_layout);
                isShowLoadingDialog = false;
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        CheckMobileNumberResponse checkNoResponse = (CheckMobileNumberResponse) msg.obj;
                        if (checkNoResponse != null) {
                            // Only isOk "0" leaves the countdown running, and it shows getResult()
                            // as the toast text. Any other value is handled as a refusal.
                            if (checkNoResponse.getIsOk().equals("0")) {
                                showToast(getActivity(),
                                        checkNoResponse.getResult(),
                                        Toast.LENGTH_SHORT);
                            } else {
                                tv_fragment_register_get_verifycode_timer_tip
                                        .setVisibility(View.GONE);
                                tv_fragment_register_get_verifycode
                                        .setVisibility(View.VISIBLE);
                                mEmptyHandler.removeCallbacks(runnable);
                                count = 0;
                                // A blank getMsg() still stops the countdown, but no toast
                                // appears.
                                if (StringUtils.isNotBlank(checkNoResponse
                                        .getMsg())) {
                                    showToast(getActivity(),
                                            "" + checkNoResponse.getMsg(),
                                            Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            // A SUCCESS message with a null body gets the same reset as an error.
                            tv_fragment_register_get_verifycode_timer_tip
                                    .setVisibility(View.GONE);
                            tv_fragment_register_get_verifycode
                                    .setVisibility(View.VISIBLE);
                            mEmptyHandler.removeCallbacks(runnable);
                            count = 0;
                            if (msg != null && msg.obj != null) {
                                showToast(getActivity(),
                                        msg.obj.toString(),
                                        Toast.LENGTH_SHORT);
                            }
                        }
                        break;
                    // ERROR and WARN share one branch: the countdown stops and msg.obj is shown as
                    // text when present.
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        tv_fragment_register_get_verifycode_timer_tip
                                .setVisibility(View.GONE);
                        tv_fragment_register_get_verifycode
                                .setVisibility(View.VISIBLE);
                        mEmptyHandler.removeCallbacks(runnable);
                        count = 0;
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }

                        break;
                    default:
                        break;
                }
            }
        }

        ;
    };

    // QQ登录回调类
    private IUiListener mQQLoginUIListener = new BaseUiListener();

    /**
     * Receives the reply to checkAlipayUserBind. An isOk of "0" with a result means the Alipay
     * account is already linked, so the user is saved and the host closes. An isOk of "1" opens
     * UnionLoginActivity with userType 2 and the Alipay profile. Any other isOk only clears the
     * overlay.
     */
    @SuppressLint("HandlerLeak")
    public Handler alipayUnionLoginHandler = new Handler() {
        @SuppressWarnings("static-access")
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        BindUnionLoginResponse bindUnionLoginResponse = (BindUnionLoginResponse) msg.obj;
                        if (bindUnionLoginResponse != null) {
                            // 已经绑定，直接登录并关闭页面
                            if (StringUtils.equals(
                                    bindUnionLoginResponse.getIsOk(), "0")
                                    && bindUnionLoginResponse.getResult() != null) {
                                UserInfo aliloginUserInfo = bindUnionLoginResponse
                                        .getResult().getCasUserDataBean();
                                // A linked reply with no user, or with a blank userId, falls
                                // through silently and leaves the screen open.
                                if (aliloginUserInfo != null
                                        && StringUtils
                                        .isNotBlank(aliloginUserInfo
                                                .getUserId())) {
                                    // Two separate edits, each committed synchronously, so
                                    // comefrom is on disk before userId is written.
                                    sp.edit()
                                            .putString(
                                                    "comefrom",
                                                    "alipay")
                                            .commit();
                                    sp.edit().putString("userId",
                                            aliloginUserInfo.getUserId())
                                            .commit();

                                    // 缓存用户信息
                                    UserService.cacheUser(getActivity(),
                                            aliloginUserInfo);
                                    mApplication.setRefreshCart(true);
                                    getActivity().finish();
                                }
                            } else if (StringUtils.equals(
                                    bindUnionLoginResponse.getIsOk(), "1")
                                    && bindUnionLoginResponse.getResult() != null) {
                                // 如果是没有绑定，跳转到第三方登陆绑定页面
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("userType", 2);
                                bundle.putSerializable(
                                        "userBaseInfo",
                                        bindUnionLoginResponse.getResult()
                                                .getResultAlipayUserBean());
                                intent.setClass(getActivity(),
                                        UnionLoginActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }

                        }
                        break;
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        ;
    };

    /**
     * Receives the reply to checkQQUserBind for qqOpenId. A linked account is saved as on the
     * Alipay path, but this path also reports the device details. An unlinked account needs the QQ
     * profile first, so getUserInfo() asks the QQ SDK for it, and GetUserInfoListener then opens
     * the binding screen.
     */
    @SuppressLint("HandlerLeak")
    public Handler qqUnionLoginHandler = new Handler() {
        @SuppressWarnings("static-access")
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        BindUnionLoginResponse bindUnionLoginResponse = (BindUnionLoginResponse) msg.obj;
                        if (bindUnionLoginResponse != null) {
                            // 已经绑定，直接登录并关闭页面
                            if (StringUtils.equals(
                                    bindUnionLoginResponse.getIsOk(), "0")
                                    && bindUnionLoginResponse.getResult() != null) {
                                UserInfo qqUserInfo = bindUnionLoginResponse
                                        .getResult().getCasUserDataBean();
                                if (qqUserInfo != null
                                        && StringUtils
                                        .isNotBlank(qqUserInfo.getUserId())) {
                                    sp.edit()
                                            .putString(
                                                    "comefrom",
                                                    "qq")
                                            .commit();
                                    sp.edit().putString("userId",
                                            qqUserInfo.getUserId()).commit();

                                    // 发送设备信息
                                    sendEquipmentInfo(qqUserInfo.getUserId());
                                    // 缓存用户信息
                                    UserService.cacheUser(getActivity(),
                                            qqUserInfo);
                                    mApplication.setRefreshCart(true);
                                    getActivity().finish();
                                }
                            } else if (StringUtils.equals(
                                    bindUnionLoginResponse.getIsOk(), "1")
                                    && bindUnionLoginResponse.getResult() != null) {
                                // 没有绑定时先从QQ获取用户信息，再跳转到绑定页面
                                if (!isShowLoadingDialog) {
                                    isShowLoadingDialog = true;
                                    showLoadingLayout(
                                            fl_register_fragment_root_layout,
                                            "正在从QQ获取用户信息...", false, true);
                                }
                                getUserInfo();

                            }

                        }
                        break;
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        ;
    };

    /**
     * One listener serves both clear icons, the get-code label and the Next button, and dispatches
     * on the view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_clear_register_phonenumber:
                    // Clearing acts only on a non-empty field. It also cancels the running
                    // countdown and restores the get-code label, so a new number can request a
                    // code immediately.
                    if (!StringUtils.isEmpty(et_fragment_register_phonenumber
                            .getText().toString())) {
                        et_fragment_register_phonenumber.setText("");
                        tv_fragment_register_get_verifycode_timer_tip
                                .setVisibility(View.GONE);
                        tv_fragment_register_get_verifycode
                                .setVisibility(View.VISIBLE);
                        iv_clear_register_phonenumber
                                .setVisibility(View.INVISIBLE);
                        mEmptyHandler.removeCallbacks(runnable);
                        count = 0;
                    }

                    break;
                case R.id.tv_fragment_register_get_verifycode:
                    // Stored in the shared field before validation, so an empty or invalid entry
                    // also replaces the value that Next would later send.
                    mobileNumber = et_fragment_register_phonenumber.getText()
                            .toString().trim();
                    XLog.i("mobileNumber", mobileNumber);
                    if (!StringUtils.isEmpty(mobileNumber)) {
                        // 验证是否是手机号
                        if (AndroidUtil.IsMobilePhone(mobileNumber)) {
                            // The old code text is cleared and the countdown starts before the
                            // server answers. mGetVerifyCodeHandler stops the countdown again if
                            // the request fails.
                            et_fragment_register_verifycode.setText("");
                            tv_fragment_register_get_verifycode
                                    .setVisibility(View.GONE);
                            tv_fragment_register_get_verifycode_timer_tip
                                    .setVisibility(View.VISIBLE);
                            // A delay of 0 runs runnable on the next pass of mEmptyHandler's
                            // queue, so the label shows 60s right away.
                            mEmptyHandler.postDelayed(runnable, 0);
                            if (!isShowLoadingDialog) {
                                showLoadingLayout(
                                        fl_register_fragment_root_layout,
                                        "获取验证码...", false, true);
                                isShowLoadingDialog = true;
                            }
                            // The reply goes to mGetVerifyCodeHandler, which clears the overlay
                            // shown just above.
                            userService.checkMobileNumberIsRegisted(
                                    mGetVerifyCodeHandler, mobileNumber);
                        } else {
                            showToast(getActivity(),
                                    "请输入有效的手机号码",
                                    Toast.LENGTH_SHORT);
                        }
                    } else {
                        showToast(getActivity(),
                                "手机号码不能为空", Toast.LENGTH_SHORT);
                    }
                    break;
                case R.id.iv_clear_register_verifycode:
                    if (!StringUtils.isEmpty(et_fragment_register_verifycode
                            .getText().toString())) {
                        et_fragment_register_verifycode.setText("");
                        iv_clear_register_verifycode
                                .setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.btn_frgment_register_next_button:
                    // 验证是否是手机号
                    if (AndroidUtil.IsMobilePhone(et_fragment_register_phonenumber
                            .getText().toString())) {
                        String verifyCode = et_fragment_register_verifycode
                                .getText().toString().trim();
                        if (!StringUtils.isEmpty(verifyCode)) {
                            // Only the length is tested: "123456" passes, while "12345" or
                            // "1234567" shows the six-digit toast.
                            if (verifyCode.length() == 6) {
                                // A request is sent only while no animation overlay is up, and
                                // mCheckVerifyCodeHandler clears the flag. A double tap before the
                                // reply therefore sends one request.
                                if (!isShowLoadingAnimationDialog) {
                                    showLoadingAnimationLayout(fl_register_fragment_root_layout);
                                    isShowLoadingAnimationDialog = true;
                                    userService.registeViaMobileNumber(
                                            mCheckVerifyCodeHandler, mobileNumber,
                                            verifyCode);
                                }
                            } else {
                                showToast(getActivity(),
                                        "验证码为6位数字", Toast.LENGTH_SHORT);
                            }
                        } else {
                            showToast(getActivity(),
                                    "验证码不能为空", Toast.LENGTH_SHORT);
                        }

                    } else {
                        showToast(getActivity(),
                                "手机号码格式不正确", Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Countdown tick that re-posts itself on mEmptyHandler every 1000 ms. With count at 0 it shows
     * 60s and moves to 1; at count 59 it shows 1s and moves to 60. The next run, about 60 s after
     * the start, hides the timer, shows the get-code label and resets count.
     */
    Runnable runnable = new Runnable() {

        @SuppressWarnings("static-access")
        @Override
        public void run() {
            if (count < 60) {
                tv_fragment_register_get_verifycode_timer_tip
                        .setText("重新获取" + (60 - count) + "s");
                count++;
                // onDestroy sets mEmptyHandler to null, so these null checks keep the tick from
                // throwing a NullPointerException.
                if (mEmptyHandler != null) {
                    mEmptyHandler.postDelayed(this, 1000);
                }

            } else {
                tv_fragment_register_get_verifycode_timer_tip.setVisibility(View.GONE);
                tv_fragment_register_get_verifycode.setVisibility(View.VISIBLE);
                if (mEmptyHandler != null) {
                    mEmptyHandler.removeCallbacks(runnable);
                }

                count = 0;
            }

        }
    };

    /**
     * Receives the reply to registeViaMobileNumber. An isOk of "0" moves on to
     * FinishRegisterStepActivity with mobileNumber and thirdParty false, under request code 110.
     * Any other isOk shows the wrong-or-expired-code toast and leaves the fields as they are.
     */
    @SuppressLint("HandlerLeak")
    public Handler mCheckVerifyCodeHandler = new Handler() {

        public void handleMessage(Message msg) {

            // Only the animated overlay is cleared here; this handler never touches
            // isShowLoadingDialog.
            if (isShowLoadingAnimationDialog) {
                dismissLoadingAnimationLayout(fl_register_fragment_root_layout);
                isShowLoadingAnimationDialog = false;
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        CheckMobileNumberResponse checkNoResponse = (CheckMobileNumberResponse) msg.obj;
                        if (checkNoResponse != null) {
                            if (checkNoResponse.getIsOk().equals("0")) {
                                showToast(getActivity(),
                                        checkNoResponse.getResult(),
                                        Toast.LENGTH_SHORT);
                                Intent intent = new Intent(getActivity(),
                                        FinishRegisterStepActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", mobileNumber);
                                // The finishing screen is told this is a plain phone registration,
                                // not one linked to a third-party account.
                                bundle.putBoolean("thirdParty", false);
                                intent.putExtras(bundle);
                                // Request code 110 is the one onActivityResult checks before
                                // closing the host on RESULT_OK.
                                startActivityForResult(intent, 110);

                            }

                            else {
                                showToast(getActivity(),
                                        "验证码错误或已过期", Toast.LENGTH_SHORT);
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(getActivity(),
                                        msg.obj.toString(),
                                        Toast.LENGTH_SHORT);
                            }
                        }

                        break;
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        ;
    };

    /**
     * Logs a TCAgent event, then starts QQ login. BaseUiListener, qqUnionLoginHandler and
     * GetUserInfoListener carry the flow on from there.
     */
    View.OnClickListener qqOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 统计QQ登录
            TCAgent.onEvent(getActivity(), "QQ");

            login();

        }
    };

    View.OnClickListener vipOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    /**
     * First step of Alipay sign-in: it fetches the signed authorization info from the server into
     * mALipayHandler, under the shared text overlay.
     */
    View.OnClickListener aliClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 统计支付宝登录
            TCAgent.onEvent(getActivity(), "支付宝");
            if (!isShowLoadingDialog) {
                isShowLoadingDialog = true;
                showLoadingLayout(fl_register_fragment_root_layout,
                        "获取支付宝登录...", false, true);
            }
            userService.alipayLoginSign(mALipayHandler);
        }
    };

    /**
     * On SUCCESS with an AlipayTrustResponse whose isOk is "0", hands getInfo() to the Alipay
     * AuthTask. auth() returns only when authorization ends, so it runs on a new Thread. The raw
     * result string is posted back to mALipayAuthHandler as what 1, and that handler's work then
     * runs on its own Looper.
     */
    @SuppressLint("HandlerLeak")
    public Handler mALipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case ResponseCode.SUCCESS:
                        // An obj of any other type on SUCCESS is ignored once the overlay is
                        // cleared.
                        if (msg.obj instanceof AlipayTrustResponse) {
                            AlipayTrustResponse trustRsp = (AlipayTrustResponse) msg.obj;
                            if (trustRsp != null) {
                                if (trustRsp.getIsOk().equals("0")) {
                                    // Declared final so the worker Runnable below can capture it.
                                    final String info = trustRsp.getInfo();
                                    XLog.v("alipay logsign", "" + info);
                                    Runnable authRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // 构造AuthTask 对象
                                            AuthTask authTask = new AuthTask(
                                                    getActivity());
                                            // 调用授权接口，获取授权结果
                                            String result = authTask.auth(info, false);

                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            if (mALipayAuthHandler != null) {
                                                mALipayAuthHandler.sendMessage(msg);
                                            }
                                        }
                                    };
                                    Thread authThread = new Thread(
                                            authRunnable);
                                    authThread.start();
                                } else {
                                    // A failing isOk shows the server's msg, or else msg.obj as
                                    // text.
                                    if (StringUtils.isNotBlank(trustRsp
                                            .getMsg())) {
                                        Toast.makeText(getActivity(),
                                                trustRsp.getMsg(),
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    } else {
                                        if (msg != null && msg.obj != null) {
                                            showToast(getActivity(),
                                                    msg.obj.toString(),
                                                    Toast.LENGTH_SHORT);
                                        }
                                    }
                                }

                            }
                        }

                        break;
                    case ResponseCode.ERROR:
                    case ResponseCode.WARN:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Parses the string from AuthTask with AuthResult. Only resultStatus "9000" together with
     * resultCode "200" goes on to the server, passing the auth code to checkAlipayUserBind with
     * alipayUnionLoginHandler. Every other combination ends in a toast: for example, status "9000"
     * with code "1005" shows the frozen-account message, and status "6001" shows the
     * user-cancelled message.
     */
    @SuppressLint("HandlerLeak")
    public Handler mALipayAuthHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // No overlay is cleared here, because mALipayHandler already dismissed it before
            // starting the worker thread.
            if (getActivity() != null) {
                switch (msg.what) {
                    case 1:
                        AuthResult authResult = new AuthResult((String) msg.obj);

                        String resultStatus = authResult.getResultStatus();
                        // resultStatus 为“9000”且 result_code 为“200”时授权成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (TextUtils.equals(authResult.getResultCode(),
                                    "200")) {
                                // 获取支付宝返回的auth_code
                                String authCode = authResult.getAuthCode();

                                // The overlay comes back for the bind check, and
                                // alipayUnionLoginHandler clears it.
                                if (!isShowLoadingDialog) {
                                    isShowLoadingDialog = true;
                                    showLoadingLayout(
                                            fl_register_fragment_root_layout,
                                            "正在检查支付宝用户绑定信息...", false, true);
                                }
                                userService.checkAlipayUserBind(
                                        alipayUnionLoginHandler, authCode);
                            } else if (TextUtils.equals(
                                    authResult.getResultCode(), "1005")) {
                                Toast.makeText(getActivity(),
                                        "账户已冻结,如有疑问,请联系支付宝技术支持！",
                                        Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.equals(authResult.getResultCode(),
                                    "713")) {
                                Toast.makeText(getActivity(),
                                        "userId 不能转换为 openId,请联系支付宝技术支持！",
                                        Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.equals(authResult.getResultCode(),
                                    "202")) {
                                Toast.makeText(getActivity(), "系统异常,请联系支付宝技术支持！",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "授权失败！请稍后再试！",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // 判断resultStatus 为非“9000”则代表可能操作失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Toast.makeText(getActivity(), "用户中途取消！",
                                        Toast.LENGTH_SHORT)
                                        .show();
                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                Toast.makeText(getActivity(), "系统异常！",
                                        Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                Toast.makeText(getActivity(), "网络连接出错！",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "授权失败！请稍后再试！",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        }

        ;
    };

    /**
     * Handles a GetUserInfoResponse sent as what 17. With isOk "0" and a user, it records comefrom
     * and userId, fills the user's password field, reports the device, caches the user, raises the
     * refresh-cart flag and finishes the host, then optionally starts clazz. Messages with what 0
     * or 18 show msg.obj as text.
     */
    @SuppressLint("HandlerLeak")
    public Handler aliLogin = new Handler() {
        @SuppressWarnings("static-access")
        public void handleMessage(Message msg) {

            // UIDataUtil.wxLoginCode is cleared on every message, whatever its kind, before
            // anything else runs.
            UIDataUtil.wxLoginCode = null;
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            if (getActivity() != null) {
                switch (msg.what) {
                    case 17:
                        GetUserInfoResponse ur = (GetUserInfoResponse) msg.obj;
                        if (ur != null) {
                            if (ur.getIsOk().equals("0")
                                    && ur.getUserInfo() != null) {
                                UserInfo u = ur.getUserInfo();
                                final String userId = u.getUserId();
                                sp.edit()
                                        .putString("comefrom",
                                                "alipay")
                                        .commit();
                                sp.edit().putString("userId", userId)
                                        .commit();
                                String password = "123456";
                                u.setPassword(password);

                                // 发送设备信息
                                sendEquipmentInfo(userId);

                                // 缓存用户信息
                                UserService.cacheUser(getActivity(), u);
                                mApplication.setRefreshCart(true);
                                // finish() only asks the activity to close. The startActivity and
                                // the toast below still run while the fragment is attached.
                                getActivity().finish();

                                // Class.forName throws for an unknown name; the catch prints the
                                // trace and the login itself still stands.
                                try {
                                    if (!TextUtils.isEmpty(clazz))
                                        startActivity(new Intent(
                                                getActivity(),
                                                Class.forName(clazz)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The greeting uses getUserName(), so a null name prints as "null"
                                // inside the text.
                                String username = u.getUserName();
                                showToast(getActivity(),
                                        "支付宝用户:" + username + "你好！",
                                        Toast.LENGTH_SHORT);
                            } else {
                                if (StringUtils.isNotBlank(ur.getMsg())) {
                                    showToast(getActivity(),
                                            "" + ur.getMsg(),
                                            Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(getActivity(),
                                        msg.obj.toString(),
                                        Toast.LENGTH_SHORT);
                            }
                        }

                        break;
                    case 0:
                    case 18:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;

                    default:
                        break;
                }
            }

        }

        ;
    };
    /**
     * Sends a SendAuth request with scope snsapi_userinfo and a fixed state string through the
     * shared UIDataUtil.api. It then passes the host activity's intent and
     * UIDataUtil.loginActivity to handleIntent.
     */
    View.OnClickListener weixinClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (UIDataUtil.api.isWXAppInstalled()
                    && UIDataUtil.api.isWXAppSupportAPI()) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login_in_dalbelix";

                UIDataUtil.api.sendReq(req);

                UIDataUtil.api.handleIntent(getActivity().getIntent(),
                        UIDataUtil.loginActivity);
            } else {
                // Without the WeChat app installed, or with a version that lacks the API, only
                // this toast appears.
                Toast.makeText(getActivity().getBaseContext(), "微信未安装",
                        Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * 新浪绑定登陆接口
     */
    @SuppressLint("HandlerLeak")
    public Handler mSinaUnionLoginHandler = new Handler() {
        // When what is 17 and the body is a UnionLoginUserResponse, this follows the same success
        // steps as aliLogin but records its own comefrom value. When what is 21, it shows msg.obj,
        // or the login-expired text when msg.obj is null.
        @SuppressWarnings("static-access")
        public void handleMessage(Message msg) {

            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            UIDataUtil.wxLoginCode = null;
            if (getActivity() != null) {
                switch (msg.what) {
                    case 17:
                        // Any other obj type under what 17 is dropped without a toast.
                        if (msg.obj instanceof UnionLoginUserResponse) {
                            UnionLoginUserResponse unionResponse = (UnionLoginUserResponse) msg.obj;
                            if (unionResponse != null) {
                                if (unionResponse.getIsOk().equals("0")
                                        && unionResponse.getResult() != null) {
                                    UserInfo u = unionResponse.getResult();
                                    sp.edit()
                                            .putString("comefrom",
                                                    "sina")
                                            .commit();
                                    sp.edit().putString("userId",
                                            u.getUserId()).commit();
                                    String password = "123456";
                                    u.setPassword(password);

                                    // 发送设备信息
                                    sendEquipmentInfo(u.getUserId());
                                    sendEquipmentInfo(u.getUserId());

                                    // 缓存用户信息
                                    UserService.cacheUser(getActivity(), u);
                                    mApplication.setRefreshCart(true);
                                    getActivity().finish();

                                    try {
                                        if (!TextUtils.isEmpty(clazz))
                                            startActivity(new Intent(
                                                    getActivity(),
                                                    Class.forName(clazz)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String username = u.getUserName();
                                    showToast(getActivity(),
                                            "新浪用户:" + username + "你好！",
                                            Toast.LENGTH_SHORT);
                                } else {
                                    if (StringUtils.isNotBlank(unionResponse
                                            .getMsg())) {
                                        showToast(getActivity(),
                                                "" + unionResponse.getMsg(),
                                                Toast.LENGTH_SHORT);
                                    }
                                }
                            } else {
                                if (msg != null && msg.obj != null) {
                                    showToast(getActivity(),
                                            msg.obj.toString(),
                                            Toast.LENGTH_SHORT);
                                }
                            }

                        }
                        break;
                    case 0:
                    case 18:
                        if (msg != null && msg.obj != null) {
                            showToast(getActivity(),
                                    msg.obj.toString(),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    case 21:
                        showToast(getActivity(), (msg.obj != null ?
                                        msg.obj.toString() : "登录信息过期，请重新登录～"
                        ), Toast.LENGTH_SHORT);
                        break;
                    default:
                        break;
                }
            }
        }

        ;
    };

    /**
     * Its handleMessage does nothing. It hosts the countdown runnable and receives the reply from
     * sendEquipmentInfoToServer, which is ignored; onDestroy clears its queue and nulls it.
     */
    private Handler mEmptyHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
        }

        ;
    };

    public RegisterFragment() {

    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_register_tab;
    }

    /**
     * Wires each listener to its view, then creates userService from mBaseGsonService and loads
     * mApplication, sp and clazz from the host activity. Every click path uses userService or sp,
     * so clicks depend on this method having run.
     */
    @Override
    protected void onAbCreateView(View view) {
        tv_fragment_register_get_verifycode.setOnClickListener(mOnClickListener);
        btn_frgment_register_next_button.setOnClickListener(mOnClickListener);
        ll_fragment_register_qq_login.setOnClickListener(qqOnClickListener);
        ll_fragment_register_vip_login.setOnClickListener(vipOnClickListener);
        ll_fragment_register_wechat_login.setOnClickListener(weixinClickListener);
        ll_fragment_register_alipay_login.setOnClickListener(aliClickListener);
        iv_clear_register_phonenumber.setOnClickListener(mOnClickListener);
        iv_clear_register_verifycode.setOnClickListener(mOnClickListener);
        et_fragment_register_phonenumber
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        String phonenumber = et_fragment_register_phonenumber
                                .getText().toString();
                        // Emptying the number shows the get-code label again and stops the
                        // countdown.
                        if (StringUtils.isEmpty(phonenumber)) {
                            iv_clear_register_phonenumber
                                    .setVisibility(View.INVISIBLE);
                            tv_fragment_register_get_verifycode_timer_tip
                                    .setVisibility(View.GONE);
                            tv_fragment_register_get_verifycode
                                    .setVisibility(View.VISIBLE);
                            mEmptyHandler.removeCallbacks(runnable);
                            // The count parameter of onTextChanged shadows the countdown field, so
                            // the field has to be reached through RegisterFragment.this.
                            RegisterFragment.this.count = 0;
                        } else {
                            iv_clear_register_phonenumber
                                    .setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    // Next is enabled, with the red drawable, only when both fields hold text; a
                    // number with an empty code leaves it gray and disabled. The get-code label
                    // turns #f6827d only for a number that IsMobilePhone accepts, and #919191
                    // otherwise. The label stays clickable either way, and its click handler
                    // repeats the check.
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtils
                                .isEmpty(et_fragment_register_phonenumber
                                        .getText().toString())
                                || StringUtils
                                .isEmpty(et_fragment_register_verifycode
                                        .getText().toString())) {
                            btn_frgment_register_next_button
                                    .setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                            btn_frgment_register_next_button.setEnabled(false);
                        } else {
                            btn_frgment_register_next_button
                                    .setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
                            btn_frgment_register_next_button.setEnabled(true);
                        }
                        if (!StringUtils
                                .isEmpty(et_fragment_register_phonenumber
                                        .getText().toString())
                                && AndroidUtil
                                .IsMobilePhone(et_fragment_register_phonenumber
                                        .getText().toString())) {
                            tv_fragment_register_get_verifycode
                                    .setTextColor(Color.parseColor("#f6827d"));
                        } else {
                            tv_fragment_register_get_verifycode
                                    .setTextColor(Color.parseColor("#919191"));
                        }
                    }
                });
        et_fragment_register_verifycode
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        String verifycode = et_fragment_register_verifycode
                                .getText().toString();
                        if (StringUtils.isEmpty(verifycode)) {
                            iv_clear_register_verifycode
                                    .setVisibility(View.INVISIBLE);
                        } else {
                            iv_clear_register_verifycode
                                    .setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    // Same enable rule as in the phone watcher, so typing in either field
                    // refreshes the Next button.
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtils
                                .isEmpty(et_fragment_register_phonenumber
                                        .getText().toString())
                                || StringUtils
                                .isEmpty(et_fragment_register_verifycode
                                        .getText().toString())) {
                            btn_frgment_register_next_button
                                    .setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                            btn_frgment_register_next_button.setEnabled(false);
                        } else {
                            btn_frgment_register_next_button
                                    .setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
                            btn_frgment_register_next_button.setEnabled(true);
                        }
                    }
                });
        et_fragment_register_phonenumber
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    // The clear icon shows only while the field is focused and holds text, and
                    // losing focus always hides it.
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            String userName = et_fragment_register_phonenumber
                                    .getText().toString();
                            if (StringUtils.isEmpty(userName)) {
                                iv_clear_register_phonenumber
                                        .setVisibility(View.INVISIBLE);
                            } else {
                                iv_clear_register_phonenumber
                                        .setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_clear_register_phonenumber
                                    .setVisibility(View.INVISIBLE);
                        }
                    }
                });
        et_fragment_register_verifycode
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    // Same focus rule as for the phone field, applied to the code field and its
                    // own clear icon.
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            String userName = et_fragment_register_verifycode
                                    .getText().toString();
                            if (StringUtils.isEmpty(userName)) {
                                iv_clear_register_verifycode
                                        .setVisibility(View.INVISIBLE);
                            } else {
                                iv_clear_register_verifycode
                                        .setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_clear_register_verifycode
                                    .setVisibility(View.INVISIBLE);
                        }
                    }
                });

        userService = new UserService(mBaseGsonService);
        mApplication = (BGApplication) getActivity().getApplication();
        TAG = LoginActivity.class.getSimpleName();
        sp = getActivity().getSharedPreferences("banggouser",
                Context.MODE_PRIVATE);
        // A missing host intent leaves clazz null, which the login handlers treat like an empty
        // name.
        clazz = getActivity().getIntent() == null ? null : getActivity()
                .getIntent().getStringExtra("clazz");
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "注册";
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * 调用Tencent类中的login( )启动服务
     */
    public void login() {
        // Reuses a session stored in BGApplication by initOpenidAndToken, if there is one;
        // otherwise a new instance is created for TENCENT_APP_ID.
        mTencent = BGApplication.getTencent();
        if (mTencent == null) {
            mTencent = Tencent.createInstance(BGApplication.TENCENT_APP_ID,
                    getActivity().getApplicationContext());
        }
        if (mTencent != null) {
            // Passing this fragment lets the QQ SDK start its login screen from it, so the result
            // comes back through this fragment's onActivityResult.
            mTencent.login(this, "all", mQQLoginUIListener);
        }
    }

    /**
     * 判断是否有openId和accessToken
     */
    public boolean ready(Context context) {
        if (mTencent == null) {
            return false;
        }
        // Needs both a valid session and a non-null openId. Otherwise it shows a toast and returns
        // false, and getUserInfo then sends no request.
        boolean ready = mTencent.isSessionValid()
                && mTencent.getQQToken().getOpenId() != null;
        if (!ready) {
            Toast.makeText(getActivity(), "login and get openId first, please!",
                    Toast.LENGTH_SHORT).show();
        }
        return ready;
    }

    /**
     * 记录授权获得access_token以及expires时间等信息
     *
     * @param jsonObject
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        // getString throws JSONException when a key is missing, and the empty catch then leaves
        // mTencent unchanged.
        try {
            // 分别取 token 的多个字段信息
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The token and openId are applied only when all three values are non-empty. The
            // instance is then stored in BGApplication, so the next login() reuses the session.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                // 设置openId和token
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                BGApplication.setTencent(mTencent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 请求QQ用户的简单信息
     */
    public void getUserInfo() {
        if (ready(getActivity())) {
            // Fully qualified because the imported UserInfo is the app's own user bean. The
            // profile reply goes to GetUserInfoListener.
            com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(getActivity(), mTencent.getQQToken());
            info.getUserInfo(new GetUserInfoListener(getActivity(), "get_simple_userinfo"));
        }
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法 onComplete完成 onError错误 onCancel取消
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object arg) {
            // Only a JSONObject result is handled; any other object type is ignored.
            if (arg instanceof JSONObject) {
                JSONObject mJsonObject = (JSONObject) arg;
                // optString returns an empty string when openid is missing, and that takes the
                // failure toast below.
                qqOpenId = mJsonObject.optString("openid");
                if (StringUtils.isNotBlank(qqOpenId)) {
                    initOpenidAndToken((JSONObject) arg);
                    if (!isShowLoadingDialog) {
                        isShowLoadingDialog = true;
                        showLoadingLayout(fl_register_fragment_root_layout,
                                "正在检查QQ用户绑定状态...", false, true);
                    }
                    // Whether the QQ account is linked is decided by the server reply in
                    // qqUnionLoginHandler.
                    userService.checkQQUserBind(qqUnionLoginHandler, qqOpenId);
                } else {
                    showToast(getActivity(), "QQ登录失败", Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onError(UiError e) {
            // The SDK's error code, message and detail are both shown to the user and logged.
            showToast(getActivity(), "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail, Toast.LENGTH_SHORT);
            XLog.e("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            showToast(getActivity(), "cancle QQ login", Toast.LENGTH_SHORT);
            XLog.v("onCancle:", "cancel qq login");
        }
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法 onComplete完成 onError错误 onCancel取消
     */
    private class GetUserInfoListener implements IUiListener {
        /**
         * Receives the QQ profile requested by getUserInfo(). Each callback first clears the
         * overlay that qqUnionLoginHandler showed.
         */
        private Context mContext;
        private String mScope;

        public GetUserInfoListener(Context context, String scope) {
            mContext = context;
            mScope = scope;
        }

        @Override
        public void onComplete(Object response) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            // The response is cast straight to JSONObject, and doComplete reads it.
            doComplete((JSONObject) response);

        }

        protected void doComplete(JSONObject values) {
            // optString yields an empty string for a missing key, so an absent field becomes an
            // empty string in the bean.
            qqHeadImageUrl = values.optString("figureurl_qq_2");
            qqNickName = values.optString("nickname");
            qqSex = values.optString("gender");
            qqUserProvince = values.optString("province");
            qqUserCity = values.optString("city");

            // 跳转到第三方登陆绑定页面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The QQ path passes userType 3, while the Alipay path in alipayUnionLoginHandler
            // passes 2, along with a different profile bean.
            bundle.putInt("userType", 3);
            ResultQqUserBean resultQqUserBean = new ResultQqUserBean();
            resultQqUserBean.setAppid(BGApplication.TENCENT_APP_ID);
            resultQqUserBean.setNickname(qqNickName);
            // The QQ openId fills the unionid field.
            resultQqUserBean.setUnionid(qqOpenId);
            resultQqUserBean.setHeadimgurl(qqHeadImageUrl);
            // A gender of "男", compared ignoring case, maps to 1. Any other value, including the
            // empty string from a missing key, maps to 2.
            resultQqUserBean.setSex(qqSex.equalsIgnoreCase("男") ? 1 : 2);
            resultQqUserBean.setProvince(qqUserProvince);
            resultQqUserBean.setCity(qqUserCity);
            bundle.putSerializable("userBaseInfo",
                    resultQqUserBean);
            intent.setClass(getActivity(), UnionLoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onError(UiError e) {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onCancel() {
            if (isShowLoadingDialog) {
                isShowLoadingDialog = false;
                dismissLoadingLayout(fl_register_fragment_root_layout);
            }
            Toast.makeText(getActivity(), "用户取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from FinishRegisterStepActivity (request 110) closes the host.
        // finish() does not stop this method, so the resets below still run.
        if (requestCode == 110&& resultCode==Activity.RESULT_OK) {
            getActivity().finish();
        }
        // Every return, whatever its request code, resets the countdown and the get-code label. It
        // then recomputes Next and the label colour from the fields, here using plain colours
        // rather than the drawables the text watchers use.
        tv_fragment_register_get_verifycode_timer_tip.setVisibility(View.GONE);
        tv_fragment_register_get_verifycode.setVisibility(View.VISIBLE);
        mEmptyHandler.removeCallbacks(runnable);
        count = 0;
        if (StringUtils.isEmpty(et_fragment_register_phonenumber.getText()
                .toString())
                || StringUtils.isEmpty(et_fragment_register_verifycode.getText()
                .toString())) {
            btn_frgment_register_next_button.setBackgroundColor(Color
                    .parseColor("#e2e2e3"));
            btn_frgment_register_next_button.setEnabled(false);
        } else {
            btn_frgment_register_next_button.setBackgroundColor(Color
                    .parseColor("#f6827d"));
            btn_frgment_register_next_button.setEnabled(true);
        }
        if (!StringUtils.isEmpty(et_fragment_register_phonenumber.getText()
                .toString())
                && AndroidUtil.IsMobilePhone(et_fragment_register_phonenumber
                .getText().toString())) {
            tv_fragment_register_get_verifycode.setTextColor(Color
                    .parseColor("#f6827d"));
        } else {
            tv_fragment_register_get_verifycode.setTextColor(Color
                    .parseColor("#919191"));
        }
        // Only request code 11101 is forwarded to the QQ SDK, which then calls mQQLoginUIListener.
        // The resets above run for this case too.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    mQQLoginUIListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a PhoneInfoRequest from the app version, the given userId, the Build fields, IMSI,
     * IMEI, Tools.getIPAddress stored as mobileMac, the device phone number and the install time.
     * It sends the request with mEmptyHandler, so the reply is dropped.
     */
    private void sendEquipmentInfo(final String userId) {
        try {
            PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest();
            phoneInfoRequest.setAppVersion(Tools.getAppVersion(mApplication));
            phoneInfoRequest.setBguserId(userId);
            phoneInfoRequest.setFrimware(Build.VERSION.RELEASE);
            phoneInfoRequest.setHardware(Build.MANUFACTURER);
            phoneInfoRequest.setIesiStr(Tools.getIMSI(mApplication));
            phoneInfoRequest.setMobileModel(Build.MODEL);
            phoneInfoRequest.setMobileBrand(Build.BRAND);
            // SDK_INT is sent as a decimal string, such as "23".
            phoneInfoRequest.setSdkVersion("" + Build.VERSION.SDK_INT);
            phoneInfoRequest.setImeiStr(BaseApplication.IMEI);
            phoneInfoRequest.setMobileMac(Tools.getIPAddress(mApplication));
            phoneInfoRequest
                    .setMobileStr(Tools.getNativePhoneNumber(mApplication));
            phoneInfoRequest.setInstalTime(Tools.getInstallTime(mApplication));
            userService.sendEquipmentInfoToServer(mEmptyHandler,
                    phoneInfoRequest);
        } catch (Exception e) {
            XLog.v("equipment", "send equitment info error!");
        }
    }

    /**
     * Clears the queues of mEmptyHandler, alipayUnionLoginHandler, aliLogin and
     * mCheckVerifyCodeHandler, which also stops the countdown, and sets those fields to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks before nulling drops any queued runnable tick, and the tick's own
        // null checks then stop it from re-posting.
        if (mEmptyHandler != null) {
            mEmptyHandler.removeCallbacksAndMessages(null);
            mEmptyHandler = null;
        }
        if (alipayUnionLoginHandler != null) {
            alipayUnionLoginHandler.removeCallbacksAndMessages(null);
            alipayUnionLoginHandler = null;
        }
        if (aliLogin != null) {
            aliLogin.removeCallbacksAndMessages(null);
            aliLogin = null;
        }
        if (mCheckVerifyCodeHandler != null) {
            mCheckVerifyCodeHandler.removeCallbacksAndMessages(null);
            mCheckVerifyCodeHandler = null;
        }
    }
}
