/*
 * Splash screen that shows GuideDialog until the agreed flag is stored. Once it is stored, the
 * screen opens MainActivity after one second and closes itself.
 */
package com.mireno.activity.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityWelcomeBinding;
import com.mireno.activity.ui.dialog.GuideDialog;
import com.mireno.activity.ui.iView.IWelcomeView;
import com.mireno.activity.ui.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomePresenter> implements IWelcomeView {
    @Override
    protected WelcomePresenter setupPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        // If agreed was never stored, the dialog is shown and no delayed start is scheduled.
        if (!SPUtils.getInstance().getBoolean("agreed", false)) {
            new GuideDialog(this).show();
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(goMain, 1000);
    }

    /**
     * Kept in a field so that onDestroy can remove this same Runnable instance.
     */
    private final Runnable goMain = () -> {
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    };

    @Override
    protected void onDestroy() {
        // Removing the pending callback stops a splash that closes within the second from still
        // launching MainActivity.
        ThreadUtils.getMainHandler().removeCallbacks(goMain);
        super.onDestroy();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_welcome;
    }
}
