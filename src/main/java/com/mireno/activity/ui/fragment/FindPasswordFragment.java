/*
 * First step of a password reset, collecting a phone number and an SMS verification code. Commit
 * is enabled only when both inputs pass their checks. On a successful check, both values are
 * passed to the set-password screen through navigation.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseLoginFragment;
import com.mireno.activity.databinding.FragmentFindPasswordBinding;
import com.mireno.activity.ui.iView.IMessageView;
import com.mireno.activity.ui.presenter.FinePasswordPresenter;

public class FindPasswordFragment extends BaseLoginFragment<FragmentFindPasswordBinding, FinePasswordPresenter> implements IMessageView {

    /**
     * Alternates on each click with a valid phone number: the first sends the code request, the
     * second shows the captcha dialog, and then the cycle starts over.
     */
    private boolean isResend;

    @Override
    protected FinePasswordPresenter setupPresenter() {
        return new FinePasswordPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected int setupTitle() {
        return R.string.password_retrieve;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addTextWatcher(binding.inputPhone, binding.inputVerifyCode);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Re-evaluated after each edit to either watched field; commit is enabled only when both
        // the phone and code checks pass.
        binding.commit.setEnabled(
                isPhone(getInputText(binding.inputPhone))
                        && isCode(getInputText(binding.inputVerifyCode)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.verifyCodeView: {
                String phone = getInputText(binding.inputPhone);
                boolean phoneRight = RegexUtils.isMobileSimple(phone);
                if (phoneRight) {
                    if (isResend) {
                        isResend = false;
                        showCaptchaDialog();
                    } else {
                        isResend = true;
                        // "bgResetPwd" is sent along with the phone number in the code request.
                        presenter.getCodeBfSendCheckCode(phone, "bgResetPwd");
                    }
                } else {
                    showToast(R.string.please_correct_phone);
                }
            }
            break;
            case R.id.commit: {
                presenter.resetPwdCheck(getInputText(binding.inputPhone), getInputText(binding.inputVerifyCode));
            }
            break;
        }
    }

    @Override
    public void onMessageReturn(String msg) {
        showToast(msg);
        // The countdown starts only once the presenter returns a message, not on the click itself.
        binding.verifyCodeView.countDown();
    }

    @Override
    public void onResultReturn(String msg) {
        showToast(msg);
        Bundle bundle = new Bundle();
        // The keys "mobile" and "checkCode" are what the destination receives in its arguments
        // bundle.
        bundle.putString("mobile", getInputText(binding.inputPhone));
        bundle.putString("checkCode", getInputText(binding.inputVerifyCode));
        getNavController().navigate(R.id.find2SetPassword,bundle);
    }
}
