/*
 * Links a third-party login, identified by the unionUserId and unionLoginType bundle values, to
 * either a phone number with an SMS code or an account with a password. dealWithBundle picks the
 * mode and the app label. The confirm button hands both inputs and the union values to the
 * presenter. The code button alternates between a direct code request and a captcha whose success
 * in onAccess requests the code. Presenter replies come back through onMessageReturn, which starts
 * the countdown, and onLogin, which closes the host activity.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleFragment;
import com.mireno.activity.databinding.FragmentBindBinding;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.ui.iView.IBindView;
import com.mireno.activity.ui.presenter.BindPresenter;
import com.mireno.activity.view.TitleView;
import com.luozm.captcha.Captcha;

public class BindFragment extends BaseTitleFragment<FragmentBindBinding, BindPresenter> implements
        Captcha.CaptchaListener, IBindView, TextWatcher {
    private TitleView titleView;
    /**
     * Flips on every code tap with a valid phone: false means request the code directly, true
     * means show the captcha first.
     */
    private boolean isResend;
    /**
     * True means the password is shown as plain text while the eye_close icon is displayed;
     * initAccountLogin and the status toggle both read it.
     */
    private boolean isClose;
    /**
     * Set only when the bundle type is 2; routes the confirm button to password login instead of
     * SMS login.
     */
    private boolean isAccountLogin;
    private String unionUserId;
    private String unionLoginType;

    @Override
    protected BindPresenter setupPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_bind;
    }

    @Override
    protected void initView(TitleView titleView) {
        this.titleView = titleView;
        binding.setListener(this);
        titleView.setListener(this);
        titleView.setBackTitle(R.string.relate_phone);
        binding.topEdit.addTextChangedListener(this);
        binding.bottomEdit.addTextChangedListener(this);
        SpanUtils.with(binding.agreement)
                .append(getString(R.string.relate_hint)).setForegroundColor(ColorUtils.getColor(R.color.e999999))
                .append(getString(R.string.agreement)).setClickSpan(ColorUtils.getColor(R.color.ff4554), false, v ->
                        WebActivity.start(R.string.privacy, Constant.H5.PRIVACY))
                .create();
    }

    @Override
    protected void dealWithBundle(Bundle bundle) {
        super.dealWithBundle(bundle);
        // Type 2 switches to account mode; any other value, including 0 when the key is absent,
        // keeps the phone and code layout.
        int type = bundle.getInt("type");
        if (type == 2) {
            // initAccountLogin uses titleView, so initView must have run before this.
            initAccountLogin();
            isAccountLogin = true;
        }
        unionUserId = bundle.getString("unionUserId");
        unionLoginType = bundle.getString("unionLoginType");
        String appName;
        // WEIXIN and QQ match regardless of case; every other login type falls back to the ali
        // label.
        if (unionLoginType.equalsIgnoreCase("WEIXIN")) {
            appName = getString(R.string.we_chat);
        } else if (unionLoginType.equalsIgnoreCase("QQ")) {
            appName = getString(R.string.qq);
        } else {
            appName = getString(R.string.ali);
        }
        binding.bindLogin.setText(getString(R.string.bind_login, appName));
        KeyboardUtils.showSoftInput(binding.topEdit);
    }

    private void initAccountLogin() {
        titleView.setBackTitle(R.string.relate_account);
        binding.topEdit.setHint(R.string.login_username);
        binding.topEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.bottomEdit.setHint(R.string.login_password);
        // Follows the current isClose state so the field agrees with the eye toggle; isClose
        // starts false, so the password begins hidden.
        binding.bottomEdit.setInputType(isClose
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Account mode has no SMS code, so the code button is removed and group is shown in its
        // place.
        binding.verifyCodeView.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Navigation.findNavController(binding.getRoot()).navigateUp();
                break;
            case R.id.confirm:
                String phone = getInputText(binding.topEdit);
                String code = getInputText(binding.bottomEdit);
                if (isAccountLogin) {
                    // In account mode topEdit holds the username and bottomEdit the password,
                    // whatever the local names say.
                    presenter.loginByPassword(phone, code, null, unionUserId, unionLoginType);
                } else {
                    presenter.loginByMobile(phone, code, null, unionUserId, unionLoginType);
                }
                break;
            case R.id.verifyCodeView:
                phone = getInputText(binding.topEdit);
                // Example: the first valid tap sends the code at once and sets isResend, the
                // second shows the captcha and clears it, and the third sends directly again.
                if (RegexUtils.isMobileSimple(phone)) { // 如果手机号码正确
                    if (isResend) {
                        isResend = false;
                        showCaptchaDialog(); // 显示图形验证界面
                    } else { // 登录发送验证码
                        isResend = true;
                        presenter.getCodeBfSendCheckCode(phone, "login");
                    }
                } else { // 如果手机号码错误
                    showToast(R.string.please_correct_phone);
                }
                break;
            case R.id.status:
                // Only the input type changes; the typed text is kept.
                isClose = !isClose;
                binding.status.setImageResource(isClose ? R.mipmap.eye_close : R.mipmap.eye_open);
                binding.bottomEdit.setInputType(isClose
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.forgetPassword:
                Navigation.findNavController(binding.getRoot()).navigate(R.id.bind2Find);
                break;
            default:
                break;
        }
    }

    @Override
    public String onAccess(long time) {
        presenter.getCodeBfSendCheckCode(getInputText(binding.topEdit), "login"); // 获取验证码
        // Uses the number in topEdit at the moment the captcha passes, not the one checked on the
        // tap.
        return super.onAccess(time);
    }

    @Override
    public void onLogin(int result) {
        getActivity().finish();
    }

    @Override
    public void onMessageReturn(String message) {
        showToast(message);
        binding.verifyCodeView.countDown(); // 显示获取验证码倒计时
    }

    @Override
    public void onResultReturn(String result) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks only that both fields are non-empty; the phone format is checked on the code tap,
        // not here.
        boolean enable = !isEmpty(getInputText(binding.topEdit)) && !isEmpty(getInputText(binding.bottomEdit));
        binding.confirm.setEnabled(enable);
    }
}
