/*
 * Shows the user's current mobile number from UserCenter, formatted by PhoneUtil.setPhoneCode, and
 * offers two ways to change it. Confirm opens PhoneAuthenticaActivity with pageType 3 for a result
 * under request code 1. When that returns RESULT_OK, the number is read again and the label is
 * redrawn. The other-way link starts VerifyPhoneNumActivity without waiting for a result.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityBindPhoneNumBinding;
import com.mireno.activity.ui.iView.IBindPhoneNumView;
import com.mireno.activity.ui.presenter.BindPhoneNumPresenter;
import com.mireno.activity.util.PhoneUtil;

//绑定手机号
public class BindPhoneNumActivity extends BaseActivity<ActivityBindPhoneNumBinding, BindPhoneNumPresenter> implements IBindPhoneNumView {

    @Override
    protected BindPhoneNumPresenter setupPresenter() {
        return new BindPhoneNumPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_bind_phone_num;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        // The number is read from UserCenter when the label is built, so the label reflects
        // whatever user info holds at that moment.
        binding.tvTips1.setText("我的手机号："+ PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent(this, PhoneAuthenticaActivity.class);
                intent.putExtra("pageType", 3);
                // Request code 1 must match the check in onActivityResult for the label to
                // refresh.
                ActivityUtils.startActivityForResult(this,intent,1);
                break;
            case R.id.tv_other_way:
                // Started without a result, so the label here is not refreshed when that flow
                // returns.
                VerifyPhoneNumActivity.start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match; a cancelled flow leaves the old number
        // shown.
        if (resultCode == RESULT_OK && requestCode == 1) {
            binding.tvTips1.setText("我的手机号："+ PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile()));
        }
    }
}
