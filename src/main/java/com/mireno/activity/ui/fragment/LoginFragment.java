/*
 * Drives the login and register screen, which has two modes that the loginText view toggles: phone
 * number plus SMS code (the default) and account plus password. The login button is enabled only
 * while both inputs are non-empty. Every login route first requires the agreement checkbox, and if
 * it is unchecked the agreement text shakes. WeChat and QQ sign in through ShareSDK, and Alipay
 * through an auth string from the presenter run by AuthTask. All three call presenter.unionLogin,
 * whose unionLogin callback opens the relate-phone screen with the platform, avatar and name held
 * in fields. The presenter reports plain logins through onLogin, where tag 0 opens the bind-phone
 * screen and tag 1 posts a "login" bus event and closes the activity.
 */
package com.mireno.activity.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseLoginFragment;
import com.mireno.activity.databinding.FragmentLoginBinding;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.ui.entity.AuthResult;
import com.mireno.activity.ui.iView.ILoginView;
import com.mireno.activity.ui.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseLoginFragment<FragmentLoginBinding, LoginPresenter>
        implements ILoginView{
    /**
     * Holds the platform tag "WEIXIN", "QQ" or "ALIPAY", set in onClick when a third-party button
     * is tapped. unionLogin sends it on as unionLoginType.
     */
    private String platform;
    /**
     * Avatar and name from the ShareSDK profile in login(). unionLogin uses them only when its own
     * arguments are empty.
     */
    private String avatar;
    private String userName;
    /**
     * true selects account and password mode and false selects phone and code mode. It decides
     * which presenter login method the login button calls.
     */
    private boolean isAccountLogin;
    /**
     * true makes the password readable through the visible-password input type and shows the
     * eye_close icon.
     */
    private boolean isClose;
    /**
     * Toggles on each valid tap of the code button, so the taps alternate between a direct code
     * request and the captcha dialog.
     */
    private boolean isResend;

    @Override
    protected LoginPresenter setupPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected int setupTitle() {
        return R.string.login_register;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addTextWatcher(binding.topEdit, binding.bottomEdit);
        SpanUtils.with(binding.agreement)
                .append(getString(R.string.login_agree))
                .setForegroundColor(ColorUtils.getColor(R.color.e999999))
                .append(getString(R.string.agreement))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false,
                        view -> WebActivity.start(R.string.agreement, Constant.H5.AGREEMENT))
                .append(getString(R.string.and))
                .setForegroundColor(ColorUtils.getColor(R.color.e999999))
                .append(getString(R.string.privacy))
                .setClickSpan(ColorUtils.getColor(R.color.ff6a6a), false,
                        view -> WebActivity.start(R.string.privacy, Constant.H5.USER_STATEMENT))
                .create();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume puts the flag back to phone and code mode.
        isAccountLogin = false;
    }

    private void initPhoneLogin(){
        setTitle(R.string.login_register);
        binding.topEdit.setHint(R.string.input_phone);
        binding.topEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.bottomEdit.setHint(R.string.register_tip_code);
        binding.bottomEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.loginText.setText(R.string.account_login);
        binding.verifyCodeView.setVisibility(View.VISIBLE);
        binding.group.setVisibility(View.GONE);
    }

    private void initAccountLogin(){
        setTitle(R.string.account_login);
        binding.topEdit.setHint(R.string.login_username);
        binding.topEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.bottomEdit.setHint(R.string.login_password);
        // Reads isClose so that switching back to account mode keeps the user's last password
        // visibility choice.
        binding.bottomEdit.setInputType(isClose ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.loginText.setText(R.string.message_login);
        binding.verifyCodeView.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Both fields must be non-empty. The content is checked only at tap time, for example by
        // the phone regex on the code button.
        binding.login.setEnabled(!isEmpty(getInputText(binding.topEdit)) &&
                !isEmpty(getInputText(binding.bottomEdit)));
    }

    @Override
    public void onMessageReturn(String msg) {
        showToast(msg);
        // The code button's countdown starts only after the presenter returns its message.
        binding.verifyCodeView.countDown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifyCodeView:
                String phone = getInputText(binding.topEdit);
                // An invalid number only shows a toast, and isResend stays unchanged.
                if (RegexUtils.isMobileSimple(phone)){
                    if (isResend){
                        isResend = false;
                        // On this second tap the code is requested from onAccess instead, after
                        // the captcha dialog.
                        showCaptchaDialog();
                    }else {
                        isResend = true;
                        presenter.getLoginCheckCode(phone);
                    }
                }else {
                    showToast(R.string.please_correct_phone);
                }
                break;
            case R.id.login:
                KeyboardUtils.hideSoftInput(getActivity());
                if (binding.checkBox.isChecked()){
                    String topTxt = getInputText(binding.topEdit);
                    String bottomTxt = getInputText(binding.bottomEdit);
                    if (isAccountLogin){
                        // In password mode the fields hold the user name and password; otherwise
                        // they hold the phone and SMS code.
                        presenter.loginByPassword(topTxt, bottomTxt, null);
                    }else {
                        presenter.loginByMobile(topTxt, bottomTxt, null);
                    }
                }else {
                    showHint();
                }
                break;
            case R.id.loginText:
                isAccountLogin = !isAccountLogin;
                if (isAccountLogin) {
                    initAccountLogin();
                }else {
                    initPhoneLogin();
                }
                // The bottom field is cleared because it switches between holding a code and
                // holding a password.
                binding.bottomEdit.setText("");
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.status:
                isClose = !isClose;
                binding.status.setImageResource(isClose ? R.mipmap.eye_close : R.mipmap.eye_open);
                binding.bottomEdit.setInputType(isClose ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.forgetPassword:
                getNavController().navigate(R.id.login2FindPassword);
                break;
            case R.id.weChat:
                UserCenter.setIsModifyHead(false);
                // login() returns without opening anything if the checkbox is unchecked, but
                // platform is still recorded.
                login(Wechat.NAME);
                platform = "WEIXIN";
                break;
            case R.id.qq:
                login(QQ.NAME);
                platform = "QQ";
                break;
            case R.id.ali:
                // Alipay skips login(), so the agreement check is repeated here.
                if (binding.checkBox.isChecked()){
                    presenter.alipayLoginAuthSign();
                    platform = "ALIPAY";
                }else {
                    showHint();
                }
                break;
            default:
                break;
        }
    }

    private void showHint(){
        showToast(R.string.agreement_hint);
        VibrateUtils.vibrate(500);
        float translationX = binding.agreement.getTranslationX();
        // Keyframes run from the current offset to 50, -100 and 100, then back to the start over
        // 500 ms, matching the 500 ms vibration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.agreement, "translationX",
                translationX,50, -100, 100, translationX);
        animator.setDuration(500);
        animator.start();
    }

    private void login(String platformStr){
        if (binding.checkBox.isChecked()){
            Platform platform = ShareSDK.getPlatform(platformStr);
            // If the platform is missing or its client app is not valid, nothing happens and no
            // loading is shown.
            if (null != platform && platform.isClientValid()){
                showLoading();
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The callback hops to the UI thread before it touches the fields or the
                        // presenter. Any platform name other than Wechat's is sent as "QQ".
                        ThreadUtils.runOnUiThread(()->{
                            PlatformDb platformDb = platform.getDb();
                            avatar = platformDb.getUserIcon();
                            userName = platformDb.getUserName();
                            presenter.unionLogin(platformDb.getUserId(),
                                    platform.getName().equalsIgnoreCase(Wechat.NAME) ? "WEIXIN" : "QQ",
                                    null);
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LogUtils.d(throwable);
                        ThreadUtils.runOnUiThread(() -> {
                            hideLoading();
                            showToast("登录失败");
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        hideLoading();
                    }
                });
                // The stored account is removed before showUser(null) asks for the user profile.
                // The result reaches the listener set above.
                platform.removeAccount(true);
                platform.SSOSetting(false);
                platform.showUser(null);
            }
        }else {
            showHint();
        }
    }

    @Override
    public void alipayLoginAuthSign(String authInfo) {
        // An empty auth string from the presenter is ignored.
        if (!isEmpty(authInfo)){
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, String>>() {
                @Override
                public Map<String, String> doInBackground() throws Throwable {
                    // authV2 blocks, so it runs on an IO thread, and its result map is handled in
                    // onSuccess.
                    return new AuthTask(getActivity()).authV2(authInfo, true);
                }

                @Override
                public void onSuccess(Map<String, String> result) {
                    final AuthResult authResult = new AuthResult(result, true);
                    /**
                     * 仅需对resultStatus 为 “9000” 且 result_code
                     * 为 “200” 的返回条件视为授权成功
                     */
                    final String resultStatus = authResult.getResultStatus();
                    final String resultCode = authResult.getResultCode();
                    if (StringUtils.equals(resultStatus, "9000") &&
                            StringUtils.equals(resultCode, "200")) {
                        // Alipay passes no user id, only the auth code, to the union login.
                        presenter.unionLogin(null, "ALIPAY", authResult.getAuthCode());
                    } else {
                        // Any other status shows the raw result text from the auth result.
                        showToast(authResult.getResult());
                    }
                }
            });
        }
    }

    @Override
    public void unionLogin(String userID, String avatar, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("unionUserId", userID);
        bundle.putString("unionLoginType", this.platform);
        // For WeChat and QQ the fallback comes from the profile stored in login(). For Alipay the
        // fallback holds whatever an earlier attempt stored, or null.
        bundle.putString("avatar", isEmpty(avatar) ? this.avatar : avatar);
        bundle.putString("userName", isEmpty(userName) ? this.userName : userName);
        getNavController().navigate(R.id.login2RelatePhone, bundle);
    }

    @Override
    public void onLogin(int tag) {
        switch (tag) {
            case 0://绑定手机号
                getNavController().navigate(R.id.login2BindPhone);
                break;
            case 1:
                // The bus event is scheduled 300 ms ahead, and the activity is finished right away
                // without waiting for it.
                ThreadUtils.runOnUiThreadDelayed(()->BusUtils.post("login"), 300);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultReturn(String result) {

    }

    @Override
    public String onAccess(long time) {
        // Requests a new code for the phone in the top field, then returns the base class's value.
        presenter.getLoginCheckCode(getInputText(binding.topEdit));
        return super.onAccess(time);
    }
}
