/*
 * Verifies the signed-in user's mobile by SMS code before opening a follow-up page chosen by
 * pageType. start passes pageType and isFromOrderPage in a bundle. Pressing the code view asks the
 * presenter for a code with a business type matching pageType, and pressing confirm sends the
 * entered code for validation. The presenter's sendResult callback forwards the code to the
 * password, coin-password or phone-change screen, and an OK result from that screen closes this
 * page with OK too.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityPhoneAuthenticaBinding;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IPhoneAuthenticaView;
import com.mireno.activity.ui.presenter.PhoneAuthenticaPresenter;
import com.mireno.activity.util.PhoneUtil;
import com.mireno.activity.util.ToastUtil;

/**
 * 手机号认证页
 */
public class PhoneAuthenticaActivity extends BaseActivity<ActivityPhoneAuthenticaBinding, PhoneAuthenticaPresenter> implements IPhoneAuthenticaView {

    private UserBean mUserBean;
    /**
     * 1 reset password, 2 coin password, 3 check old mobile; 0 when no bundle was passed, in which
     * case no follow-up page opens.
     */
    private int mPageType;
    private boolean mIsFromOrderPage;

    @Override
    protected PhoneAuthenticaPresenter setupPresenter() {
        return new PhoneAuthenticaPresenter(this);
    }

    /**
     * Opens this page without waiting for a result; the two flags travel as bundle extras.
     */
    public static void start(int pageType, boolean isFromOrderPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putBoolean("isFromOrderPage", isFromOrderPage);
        ActivityUtils.startActivity(bundle, PhoneAuthenticaActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPageType = bundle.getInt("pageType", 0);
            mIsFromOrderPage = bundle.getBoolean("isFromOrderPage", false);
        }
        // User info is read once here; its mobile is shown in the hint and used for both the code
        // request and the validation.
        mUserBean = UserCenter.getUserInfo();
        binding.tvTips2.setText("请输入" + PhoneUtil.setPhoneCode(mUserBean.getMobile()) + "收到的短信验证码");
        binding.edCode.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure:
                String code = binding.edCode.getText().toString().trim();
                // An empty or whitespace-only code stops here with a toast instead of calling the
                // presenter.
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.show("验证码不能为空");
                } else {
                    presenter.validateMobile(mUserBean.getMobile(), code);
                }
                break;
            case R.id.verifyCodeView:
                String checkCodeType = null;
                // Page type picks the business type of the SMS; any other value sends null.
                if (mPageType == 1) {
                    checkCodeType = "bgResetPwd";
                } else if (mPageType == 2) {
                    checkCodeType = "bgCoinSetPwd";
                } else if (mPageType == 3) {
                    checkCodeType = "bgCheckOldMobile";
                }
                countDown(mUserBean.getMobile(), checkCodeType);
                break;
        }
    }

    /**
     * Starts the button countdown right after asking for a code, without waiting for the response.
     */
    private void countDown(String mobile, String bizType) {
        presenter.getCodeBfSendCheckCode(mobile, bizType);
        binding.verifyCodeView.countDown();
    }

    @Override
    public void sendResult(String result) {
        // Code is read before the field is cleared so it can be forwarded to the next page.
        String code = binding.edCode.getText().toString().trim();
        binding.edCode.setText("");
        binding.verifyCodeView.finishCountDown();
        if (mPageType == 1) {
            Intent intent = new Intent(this, ModifyPwdActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("isFromOrderPage", mIsFromOrderPage);
            ActivityUtils.startActivityForResult(this, intent, 1);
        } else if (mPageType == 2) {
            Intent intent = new Intent(this, SettingsPwsActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("isFromOrderPage", mIsFromOrderPage);
            ActivityUtils.startActivityForResult(this, intent, 1);
        } else if (mPageType == 3) {
            Intent intent = new Intent(this, ModifyPhoneNumActivity.class);
            intent.putExtra("code", code);
            // Phone change gets only the code, not isFromOrderPage.
            ActivityUtils.startActivityForResult(this, intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from one of the follow-up pages, all opened with request code 1, passes OK up
        // to this page's caller and closes it.
        if (resultCode == RESULT_OK && requestCode == 1) {

            this.setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_phone_authentica;
    }
}
