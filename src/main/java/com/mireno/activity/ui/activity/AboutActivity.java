package com.mireno.activity.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityAboutBinding;

/**
 * About the app (from the settings): its name and the installed version.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, com.mireno.activity.base.BasePresenter> {

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        binding.titleView.setBackTitle(R.string.settings_about_us_title);
        binding.titleView.setListener(this);
        binding.tvVersion.setText(getString(R.string.app_name) + " " + AppUtils.getAppVersionName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
