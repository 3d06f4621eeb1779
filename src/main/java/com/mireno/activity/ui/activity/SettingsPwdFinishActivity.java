/*
 * Shown once a payment password has been set. Its confirm button opens PhoneAuthenticaActivity.
 * The back button and the hardware back key both call onJudgejumpPage, which opens the order
 * confirmation screen or the account security screen depending on the flag passed to start.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivitySettingsPwdFinishBinding;
import com.mireno.activity.ui.iView.ISettingsPwdFinishView;
import com.mireno.activity.ui.presenter.SettingsPwdFinishPresenter;

public class SettingsPwdFinishActivity extends BaseActivity<ActivitySettingsPwdFinishBinding, SettingsPwdFinishPresenter>
        implements ISettingsPwdFinishView {

    /**
     * Read from the extras in initView; false when there are no extras.
     */
    private boolean mIsFromOrderPage;

    @Override
    protected SettingsPwdFinishPresenter setupPresenter() {
        return new SettingsPwdFinishPresenter(this);
    }

    /**
     * The flag travels as the "isFromOrderPage" extra, which initView reads back.
     */
    public static void start(boolean isFromOrderPage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromOrderPage", isFromOrderPage);
        ActivityUtils.startActivity(bundle, SettingsPwdFinishActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pushes the title bar below the status bar.
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            mIsFromOrderPage = bun.getBoolean("isFromOrderPage", false);
        }

        /*确定*/
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(PhoneAuthenticaActivity.class);
            }
        });
        /*返回*/
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onJudgejumpPage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held key repeats with a count above 0, so only the first press navigates; super is not
        // called and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onJudgejumpPage();
        }
        return false;
    }

    /**
     * Opens the next screen without calling finish on this one.
     */
    private void onJudgejumpPage() {
        if (mIsFromOrderPage) {
            ActivityUtils.startActivity(ConfirmOrderActivity.class);
        } else {
            ActivityUtils.startActivity(AccountSecurityActivity.class);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_settings_pwd_finish;
    }
}
