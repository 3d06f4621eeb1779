/*
 * Collects a payment password entered twice in the PwsCode view and, when both entries match,
 * sends it with the user's mobile and the "code" extra to the presenter. When the presenter
 * reports success through onMessageReturn, the user is marked as bound and
 * SettingsPwdFinishActivity opens with the same order-page flag.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivitySettingsPwdBinding;
import com.mireno.activity.ui.iView.ISettingsPwsView;
import com.mireno.activity.ui.presenter.SettingsPwsPresenter;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.view.PwsCode;

public class SettingsPwsActivity extends BaseActivity<ActivitySettingsPwdBinding, SettingsPwsPresenter> implements ISettingsPwsView {

    /**
     * The "code" extra from the launching intent, passed unchanged to setBgCoinPwd.
     */
    private String mCheckCode;
    private boolean mIsFromOrderPage;
    /**
     * Empty until the first full entry; once set, every later entry is treated as the
     * confirmation.
     */
    private String firstPwd = null;
    private String secondPwd = null;

    @Override
    protected SettingsPwsPresenter setupPresenter() {
        return new SettingsPwsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        mCheckCode = getIntent().getStringExtra("code");
        mIsFromOrderPage = getIntent().getBooleanExtra("isFromOrderPage", false);
        binding.pcPwd.setICallback(new PwsCode.ICallBack() {
            @Override
            public void enterNext(String pwd) {
                // The first entry is stored, the field is cleared and the tip changes to ask for
                // the password again.
                if (StringUtils.isEmpty(firstPwd)) {
                    firstPwd = pwd;
                    binding.pcPwd.onClearEdittext();
                    binding.tvTips.setText("请再次输入密码");
                } else {
                    secondPwd = pwd;
                    if (firstPwd.equals(secondPwd)) {
                        presenter.setBgCoinPwd(UserCenter.getUserInfo().getMobile(), mCheckCode, secondPwd);
                    } else {
                        ToastUtil.show("密码不一致");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /*返回*/
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    public void onMessageReturn(String bindMsg) {
        // Updates the cached user before moving on, so screens that read setBindBgPay see the new
        // state.
        UserCenter.getUserInfo().setBindBgPay(true);
        SettingsPwdFinishActivity.start(mIsFromOrderPage);//开始跳转到下个页面
        // Finishes so that going back from the finish screen does not land on password entry.
        finish();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_settings_pwd;
    }
}
