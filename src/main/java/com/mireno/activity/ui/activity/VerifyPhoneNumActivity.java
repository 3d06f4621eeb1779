/*
 * Asks the user to retype their full current mobile number before changing it, and opens
 * IdAuthenticaActivity on a match. initView builds the prompt and the hint from the stored mobile
 * passed through PhoneUtil.setPhoneCode. It also clears the error line on any edit. onClick runs
 * the checks and shows the first one that fails in tvErrorTips.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.LayoutVerifyPhoneNumBinding;
import com.mireno.activity.ui.iView.IVerifyPhoneNumView;
import com.mireno.activity.ui.presenter.VerifyPhoneNumPresenter;
import com.mireno.activity.util.PhoneUtil;

/**
 * 功能描述:更换手机号 - 验证原手机号
 */
public class VerifyPhoneNumActivity extends BaseActivity<LayoutVerifyPhoneNumBinding, VerifyPhoneNumPresenter> implements IVerifyPhoneNumView {
    public static void start() {
        ActivityUtils.startActivity(new Bundle(), VerifyPhoneNumActivity.class);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        binding.tvTips1.setText("更换手机号码前，请输入您的手机号" + PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile()) + "的完整号码验证身份");
        binding.edPhone.setHint("请输入" + PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile()) + "完整的手机号码");
        //输入框内容变化监听
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is hidden as soon as the text changes, so a stale message never sits
                // next to edited input.
                binding.tvErrorTips.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_verify_phone_num;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure:
                // The input is trimmed, so leading or trailing spaces count toward neither the
                // length nor the comparison.
                String userInputPhone = binding.edPhone.getText().toString().trim();
                if (StringUtils.isEmpty(userInputPhone)) {
                    binding.tvErrorTips.setText("请输入手机号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }

                // The checks run in order: empty, then length, then equality. For example, a
                // 10-digit entry stops here with 请输入完整的手机号码 and never reaches the comparison.
                if (userInputPhone.length() != 11) {
                    binding.tvErrorTips.setText("请输入完整的手机号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }

                // This is an exact string match against the mobile held in UserCenter, so a number
                // of the right length but different digits shows the third message.
                if (!UserCenter.getUserInfo().getMobile().equals(userInputPhone)) {
                    binding.tvErrorTips.setText("请输入正确的的手机号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                //如果用户输入正确，则跳转 -验证身份 界面
                IdAuthenticaActivity.start();
                break;
        }
    }
}
