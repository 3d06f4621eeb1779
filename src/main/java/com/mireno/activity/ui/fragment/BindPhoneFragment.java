/*
 * Binds a phone number to the signed-in user from an SMS code, in one of two modes chosen by the
 * isFromBindPhonePage bundle flag. In that mode the back view is hidden and the base click
 * handling is skipped. Codes are requested under bgBindMobile with no captcha, and a successful
 * bind also stores the number in UserCenter's user info. Otherwise codes use the login scene, with
 * direct requests and captcha taking turns on each tap.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseLoginFragment;
import com.mireno.activity.databinding.FragmentBindPhoneBinding;
import com.mireno.activity.ui.iView.IMessageView;
import com.mireno.activity.ui.presenter.BindPhonePresenter;

public class BindPhoneFragment extends BaseLoginFragment<FragmentBindPhoneBinding, BindPhonePresenter> implements IMessageView {
    /**
     * Used only outside bind-page mode and flips on each valid code tap: false sends the code
     * directly, true shows the captcha.
     */
    private boolean isResend;
    private boolean isFromBindPhonePage;

    @Override
    protected BindPhonePresenter setupPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addTextWatcher(binding.inputPhone, binding.inputVerifyCode);
    }

    @Override
    protected int setupTitle() {
        return R.string.bind_phone;
    }

    @Override
    protected int setupHint() {
        return R.string.bind_hint;
    }

    @Override
    protected void dealWithBundle(Bundle bundle) {
        // With no bundle the flag stays false and the back view keeps its default visibility.
        if (bundle != null) {
            isFromBindPhonePage = bundle.getBoolean("isFromBindPhonePage", false);
            setBackVisibility(isFromBindPhonePage ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Stricter than a non-empty check: commit is enabled only when isPhone and isCode both
        // accept the current text.
        boolean enable = isPhone(getInputText(binding.inputPhone)) && isCode(getInputText(binding.inputVerifyCode));
        binding.commit.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Outside bind-page mode the base handler sees every click first; the switch below runs in
        // both modes.
        if (!isFromBindPhonePage) {
            super.onClick(v);
        }
        switch (v.getId()) {
            case R.id.commit:
                presenter.bindMobile(getInputText(binding.inputPhone), getInputText(binding.inputVerifyCode));
                break;
            case R.id.verifyCodeView:
                String phone = getInputText(binding.inputPhone);
                if (RegexUtils.isMobileSimple(phone)) {
                    if (isFromBindPhonePage) {
                        presenter.getCodeBfSendCheckCode(phone, "bgBindMobile"); // 获取验证码
                    } else {
                        if (isResend) {
                            isResend = false;
                            showCaptchaDialog();
                        } else {
                            isResend = true;
                            presenter.getCodeBfSendCheckCode(phone, "login"); // 获取验证码
                        }
                    }
                } else {
                    showToast(R.string.please_correct_phone);
                }
                break;
            case R.id.back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageReturn(String message) {
        showToast(message);
        binding.verifyCodeView.countDown(); // 显示获取验证码倒计时
    }

    @Override
    public void onResultReturn(String result) {
        showToast(result);
        if (isFromBindPhonePage) {
            // Only in bind-page mode is the cached user's mobile updated, using the text still in
            // the field when the result arrives.
            UserCenter.getUserInfo().setMobile(getInputText(binding.inputPhone));
        }
        getActivity().finish();
    }
}
