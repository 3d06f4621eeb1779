/*
 * The binding and its title view send clicks to this activity, and the title view is pushed below
 * the status bar. The version line is built from the installed version name.
 */
package com.mireno.activity.ui.activity;

import com.blankj.utilcode.util.AppUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.ActivityAboutBinding;

/**
 * 关于我们: the app's logo, its version and the copyright lines.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, BasePresenter> {

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        binding.titleView.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.titleView);
        binding.titleView.setBackTitle("关于我们");
        // The text is the fixed prefix followed by the version name exactly as AppUtils returns
        // it.
        binding.tvVersion.setText("当前版本 V" + AppUtils.getAppVersionName());
    }
}
