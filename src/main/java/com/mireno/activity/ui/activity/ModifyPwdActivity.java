/*
 * Sets a new password for the cached user's phone number, authorised by a check code passed in as
 * the "code" extra. The confirm button checks both entries locally before calling
 * presenter.resetPwd. When the presenter reports back through onMessageReturn, the screen opens
 * ConfirmOrderActivity if it was started with isFromOrderPage true. Otherwise it returns RESULT_OK
 * and closes.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityModifyPwdBinding;
import com.mireno.activity.ui.iView.IModifyPwdView;
import com.mireno.activity.ui.presenter.ModifyPwdPresenter;
import com.mireno.activity.util.PwdCheckUtil;
import com.mireno.activity.util.ToastUtil;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding, ModifyPwdPresenter> implements IModifyPwdView {

    /**
     * Passed unchanged to resetPwd; null when the extra is absent.
     */
    private String mCheckCode;
    private boolean mIsFromOrderPage;

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected ModifyPwdPresenter setupPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    protected void initView() {

        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        mCheckCode = getIntent().getStringExtra("code");
        mIsFromOrderPage = getIntent().getBooleanExtra("isFromOrderPage", false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back://返回
                finish();

                break;

            case R.id.tv_sure:
                String pwd = binding.edPwd.getText().toString().trim();
                String pwdAgain = binding.edPwdAgain.getText().toString().trim();
                // The checks run in order and the first failure shows a toast and stops; for
                // example "abc12" fails the length check (5 < 6) before the letter-digit check
                // runs.
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入新密码");
                    return;
                }

                // The length is counted after trimming, so surrounding spaces do not count toward
                // the six characters.
                if (pwd.length() < 6) {
                    ToastUtil.show("新密码不能少于6位字符");
                    return;
                }

                if (!PwdCheckUtil.isLetterDigit(pwd)) {
                    ToastUtil.show("需包含数字及英文字母,且不能有特殊字符");
                    return;
                }
                if (StringUtils.isEmpty(pwdAgain)) {
                    ToastUtil.show("请再次输入新密码");
                    return;
                }
                if (!pwd.equals(pwdAgain)) {
                    ToastUtil.show("密码不一致");
                    return;
                }
                String mobile = UserCenter.getUserInfo().getMobile();
                // pwdAgain equals pwd by this point, so sending either gives the same result.
                presenter.resetPwd(mobile, mCheckCode, pwdAgain);
                break;
        }
    }

    @Override
    public void onMessageReturn(String message) {
        onJudgejumpPage();
    }

    private void onJudgejumpPage() {

        if (mIsFromOrderPage) {
            // In this branch the screen stays open and sets no result.
            ActivityUtils.startActivity(ConfirmOrderActivity.class);

        } else {
            setResult(RESULT_OK);
            finish();
        }

    }

}
