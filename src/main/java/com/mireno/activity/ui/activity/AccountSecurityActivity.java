/*
 * An activity backed by AccountSecurityPresenter. initView moves the title below the status bar
 * and routes back and the three rows to onClick. onResume refreshes the masked phone and the
 * pay-password label from UserCenter, and onClick chooses the next screen. The two
 * PhoneAuthenticaActivity calls differ only in their first argument: 1 for the login-password row
 * and 2 for the pay-password row.
 */
package com.mireno.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityAccountSecurityNewBinding;
import com.mireno.activity.ui.iView.IAccountSecurityView;
import com.mireno.activity.ui.presenter.AccountSecurityPresenter;
import com.mireno.activity.util.PhoneUtil;

/**
 * 账户安全: the login password, the bound phone and the pay password of the shopping coins. Each
 * row opens the screen that changes it; the phone and the pay-password state are read again on
 * every resume.
 */
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityNewBinding, AccountSecurityPresenter> implements IAccountSecurityView {

    @Override
    protected AccountSecurityPresenter setupPresenter() {
        // The presenter receives this activity as its IAccountSecurityView.
        return new AccountSecurityPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_account_security_new;
    }

    @Override
    protected void initView() {
        super.initView();
        addMarginTopEqualStatusBarHeight(findViewById(R.id.container_title));
        findViewById(R.id.im_back).setOnClickListener(this);
        findViewById(R.id.container_login_pwd).setOnClickListener(this);
        findViewById(R.id.container_phone).setOnClickListener(this);
        findViewById(R.id.container_bang_pay).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Because these are read here rather than in initView, a phone bound or a pay password set
        // on a later screen shows up on return.
        super.onResume();
        ((TextView) findViewById(R.id.tv_phone)).setText(PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile()));
        ((TextView) findViewById(R.id.tv_bang_pay_flag)).setText(UserCenter.isBindBgPay() ? "已设置" : "未设置");
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.container_login_pwd:
                // Passes 1 and false; the pay-password row passes 2 with the same false.
                PhoneAuthenticaActivity.start(1, false);
                break;
            case R.id.container_phone:
                ActivityUtils.startActivity(BindPhoneNumActivity.class);
                break;
            case R.id.container_bang_pay:
                PhoneAuthenticaActivity.start(2, false);
                break;
        }
    }
}
