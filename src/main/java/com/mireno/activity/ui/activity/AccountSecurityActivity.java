package com.mireno.activity.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityAccountSecurityNewBinding;
import com.mireno.activity.util.PhoneUtil;
import com.mireno.activity.view.TitleView;

/**
 * Account security (from the settings): change the login password, set the coin payment password
 * (both after an SMS check, PhoneAuthenticaActivity page types 1 and 2) and change the bound phone.
 */
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityNewBinding, com.mireno.activity.base.BasePresenter> {

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_account_security_new;
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        LinearLayout root = (LinearLayout) binding.getRoot();
        TitleView titleView = new TitleView(this);
        titleView.setBackTitle(R.string.account_security_title);
        titleView.setListener(this);
        root.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addRow(root, getString(R.string.modify_login_password), v -> PhoneAuthenticaActivity.start(1, false));
        addRow(root, getString(R.string.set_bang_pay_password), v -> PhoneAuthenticaActivity.start(2, false));
        String mobile = UserCenter.getUserInfo() == null ? "" : PhoneUtil.setPhoneCode(UserCenter.getUserInfo().getMobile());
        addRow(root, getString(R.string.bind_phone) + "  " + mobile, v -> ActivityUtils.startActivity(BindPhoneNumActivity.class));
    }

    private void addRow(LinearLayout root, String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(15);
        row.setTextColor(getResources().getColor(R.color.e333333));
        int padding = SizeUtils.dp2px(16);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(listener);
        root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
