/*
 * Success screen shown after identity verification. The confirm button opens
 * ModifyPhoneNumActivity with isFromIdAuthPage set to true. Both the title back button and the
 * hardware back key go to BindPhoneNumActivity instead of returning to the previous screen.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.LayoutVerifyIdSuccessBinding;
import com.mireno.activity.ui.iView.IVerifyIDSuccessView;
import com.mireno.activity.ui.presenter.VerifyIDSuccessPresenter;

public class VerifyIDSuccessActivity extends BaseActivity<LayoutVerifyIdSuccessBinding, VerifyIDSuccessPresenter> implements IVerifyIDSuccessView {
    /**
     * Starts the screen with an empty argument bundle, so it needs no extras.
     */
    public static void start() {
        ActivityUtils.startActivity(new Bundle(), VerifyIDSuccessActivity.class);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_verify_id_success;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back://返回键
                toSwitchPage();
                break;
            case R.id.tv_sure://立即修改-->
                Intent intent = new Intent(VerifyIDSuccessActivity.this, ModifyPhoneNumActivity.class);
                intent.putExtra("isFromIdAuthPage", true);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    //切换到 -申请-绑定新手机号 界面
    private void toSwitchPage() {
        // CLEAR_TOP means that if BindPhoneNumActivity is already in the task, the screens above
        // it are dropped; this screen finishes in either case.
        Intent intent = new Intent(VerifyIDSuccessActivity.this, BindPhoneNumActivity.class);
        //清除任务栈中目标界面之上的页面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs and back always
        // leads to toSwitchPage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toSwitchPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
