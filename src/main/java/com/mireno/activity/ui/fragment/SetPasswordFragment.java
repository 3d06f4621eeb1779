/*
 * Last step of a password reset. It takes the mobile number and check code from the arguments,
 * lets the user type and confirm a new password, and submits them through SetPasswordPresenter.
 * The finish button is enabled only while both fields are non-empty and equal, and each field's
 * eye icon switches whether its text is shown. When the presenter returns a message, it is shown
 * as a toast and navigation goes back one step.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseLoginFragment;
import com.mireno.activity.databinding.FragmentSetPasswordBinding;
import com.mireno.activity.ui.iView.IMessageView;
import com.mireno.activity.ui.presenter.SetPasswordPresenter;

public class SetPasswordFragment extends BaseLoginFragment<FragmentSetPasswordBinding, SetPasswordPresenter> implements IMessageView {
    private String mobile, checkCode;
    /**
     * Each tap on an eye icon flips its flag, and true switches that field to visible text.
     */
    private boolean isFirstClose, isSecondClose;

    @Override
    protected SetPasswordPresenter setupPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        // Both password fields are watched, so afterTextChanged runs again on every edit and keeps
        // the finish button state current.
        addTextWatcher(binding.inputPassword, binding.confirmPassword);
    }

    @Override
    protected void dealWithBundle(Bundle bundle) {
        super.dealWithBundle(bundle);
        // The values are read without defaults, so a missing key leaves them null, and that null
        // is passed on to resetPwd.
        mobile = bundle.getString("mobile");
        checkCode = bundle.getString("checkCode");
    }

    @Override
    protected int setupTitle() {
        return R.string.set_password;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        String pwd = getInputText(binding.inputPassword);
        String infirm = getInputText(binding.confirmPassword);
        // For example, "abc" and "abc" enable the button, while "abc" and "abd", or any empty
        // field, disable it.
        binding.finish.setEnabled(!isEmpty(pwd) && !isEmpty(infirm) && StringUtils.equals(pwd, infirm));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.finish:
                // Sends the confirm field's text. The button is only enabled while it equals the
                // first field, so both hold the same value.
                presenter.resetPwd(mobile, checkCode, getInputText(binding.confirmPassword));
                break;
            case R.id.first:
                isFirstClose = !isFirstClose;
                // A true flag shows the text and sets the eye_close icon. A false flag masks the
                // text and sets eye_open.
                binding.inputPassword.setInputType(isFirstClose ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.first.setImageResource(isFirstClose ? R.mipmap.eye_close : R.mipmap.eye_open);
                break;
            case R.id.second:
                isSecondClose = !isSecondClose;
                binding.confirmPassword.setInputType(isSecondClose ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.second.setImageResource(isSecondClose ? R.mipmap.eye_close : R.mipmap.eye_open);
                break;
        }
    }

    @Override
    public void onMessageReturn(String result) {
        showToast(result);
        // Navigation goes back only after a message arrives, so the screen stays open until the
        // presenter answers.
        getNavController().navigateUp();
    }

    @Override
    public void onResultReturn(String result) {

    }
}
