/*
 * Shows a fixed set of build details and two stored tokens, and offers three buttons. One clears
 * the user cache, flips a stored "exchange" flag and closes the app. One relaunches the app, and
 * one opens the system app-details settings page. The layout's clicks reach onClick through the
 * listener bound in initView.
 */
package com.mireno.activity.ui.fragment;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.FragmentBackDoorBinding;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.TimeUtil;

public class BackDoorFragment extends BaseFragment<FragmentBackDoorBinding, BasePresenter> implements View.OnClickListener {

    @Override
    protected void initView() {
        super.initView();
        // Hands this fragment to the data-binding layout so the exchange, restart and setting
        // views call onClick.
        binding.setListener(this);
        // These four values are written into the screen as constants rather than read from the
        // running build.
        binding.flavor.setContent("oppo");
        binding.buildTime.setContent("2023-08-24 09:44:18");
        binding.debug.setContent(String.valueOf(false));
        binding.versionCode.setContent(String.valueOf(105));
        // Both tokens come from the default SPUtils store under the keys "apptoken" and
        // "deviceToken".
        binding.appToken.setContent(SPUtils.getInstance().getString("apptoken"));
        binding.push.setContent(SPUtils.getInstance().getString("deviceToken"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange:
                UserCenter.clearCache();
                // Toggles the flag: an empty value becomes today's date, and a stored date becomes
                // empty again.
                SPUtil.getInstance().put("exchange", isEmpty(SPUtil.getInstance().getString("exchange")) ?
                        TimeUtil.getTodayDate() : "");
                // The app exits 500 ms later on the UI thread, so the cleared cache and the new
                // flag take effect from the next start.
                ThreadUtils.runOnUiThreadDelayed(AppUtils::exitApp, 500);
                break;
            case R.id.restart:
                AppUtils.relaunchApp(true);
                break;
            case R.id.setting:
                PermissionUtils.launchAppDetailsSettings();
                break;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_back_door;
    }
}
