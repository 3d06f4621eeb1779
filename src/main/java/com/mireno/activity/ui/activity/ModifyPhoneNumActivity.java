/*
 * Lets the user enter a new phone number and a verification code. It then binds that number when
 * started with isFromIdAuthPage true, or otherwise changes the current number using the old number
 * and the check code passed in as the "code" extra. Requesting a code and confirming both validate
 * the number first. The presenter answers through sendResult or onMessageReturn, and each of these
 * writes the number saved on the last valid confirm into the cached user info. sendResult returns
 * RESULT_OK to the caller, while onMessageReturn and the back key both open BindPhoneNumActivity
 * and close this screen.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityModifyPhoneNumBinding;
import com.mireno.activity.ui.iView.IModifyPhoneNumView;
import com.mireno.activity.ui.presenter.ModifyPhoneNumPresenter;

/**
 * 修改手机号
 */
public class ModifyPhoneNumActivity extends BaseActivity<ActivityModifyPhoneNumBinding, ModifyPhoneNumPresenter> implements IModifyPhoneNumView {
    /**
     * Null until a confirm passes validation; the presenter callbacks copy it into the cached user
     * info.
     */
    private String mobile;
    private boolean mIsFromIdAuthPage;//是否通过实名认证页进入
    /**
     * Only the modify path uses it, as the last argument of modifyMobile; null when the extra is
     * absent.
     */
    private String mCheckCode;//绑定手机号或换绑手机号，需要检验码

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected ModifyPhoneNumPresenter setupPresenter() {
        return new ModifyPhoneNumPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);

        // Defaults to false, so a missing extra means the change-number flow.
        mIsFromIdAuthPage = getIntent().getBooleanExtra("isFromIdAuthPage", false);
        mCheckCode = getIntent().getStringExtra("code");

        addMarginTopEqualStatusBarHeight(binding.containerTitle);
    }

    @Override
    public void onClick(View view) {

        // Read on every click; the mobile stored in sendResult or onMessageReturn is the one
        // validated on the last tv_sure click.
        String mobile = binding.edPhone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.verifyCodeView:
                // isTrimEmpty rejects null, empty and whitespace-only input.
                if (StringUtils.isTrimEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                // A simple format check from utilcode; a failing number shows the
                // please_correct_phone string.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    showToast(R.string.please_correct_phone);
                    return;
                }
                // Reached only after both checks pass.
                countDown(mobile);
                break;

            case R.id.tv_sure:
                String code = binding.edCode.getText().toString().trim();

                if (StringUtils.isTrimEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(mobile)) {
                    showToast(R.string.please_correct_phone);
                    return;
                }
                if (StringUtils.isTrimEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Saved before the request so the callbacks store exactly the number that was
                // validated and sent.
                this.mobile = mobile;
                if (mIsFromIdAuthPage) {
                    //绑定手机号
                    presenter.bindMobile(mobile, code);
                } else {
                    // The current number is read from the cached user info; this assumes a
                    // logged-in user object exists.
                    String oldPhone = UserCenter.getUserInfo().getMobile();
                    presenter.modifyMobile(code, oldPhone, mobile, mCheckCode);

                }
                break;
        }

    }

    /**
     * 发送验证码
     */
    private void countDown(String phone) {
        if (mIsFromIdAuthPage) {
            // The second argument sets the code's purpose, bind or modify, to match the call
            // tv_sure will make for the same flag.
            presenter.getCodeBfSendCheckCode(phone, "bgBindMobile");
        } else {
            presenter.getCodeBfSendCheckCode(phone, "bgModifyMobile");
        }
        // The countdown starts right after the request is issued and does not wait for its
        // outcome.
        binding.verifyCodeView.countDown();
    }


    @Override
    public void sendResult(String result) {
        //绑定手机号/修改手机号
        UserCenter.getUserInfo().setMobile(mobile);
        // RESULT_OK tells the starting screen that the number changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessageReturn(String message) {
        //换绑手机号 返回
        //更新手机号
        UserCenter.getUserInfo().setMobile(mobile);
        toSwitchPage();
    }

    private void toSwitchPage(){

        Intent intent = new Intent(ModifyPhoneNumActivity.this, BindPhoneNumActivity.class);
        // If BindPhoneNumActivity is already on the back stack, the activities above it are
        // cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always leads to the bind screen instead of a plain finish; returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toSwitchPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
