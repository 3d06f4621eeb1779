/*
 * Collects a name and an 18-character identity number, validates them on the device, and sends
 * them to the presenter for checking. Every failure message shares tvErrorTips; editing the number
 * hides it, and the name field's LimitInputTextWatcher is handed the same view. A successful check
 * arrives in sendResult, which opens the success screen.
 */
package com.mireno.activity.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.LayoutIdAuthenticaBinding;
import com.mireno.activity.ui.iView.IIdAuthenticaView;
import com.mireno.activity.ui.presenter.IdAuthenticaPresenter;
import com.mireno.activity.view.LimitInputTextWatcher;

public class IdAuthenticaActivity extends BaseActivity<LayoutIdAuthenticaBinding, IdAuthenticaPresenter> implements IIdAuthenticaView {

    public static void start() {
        // Launches with an empty Bundle, so the screen needs no extras.
        ActivityUtils.startActivity(new Bundle(), IdAuthenticaActivity.class);
    }


    @Override
    protected IdAuthenticaPresenter setupPresenter() {
        return new IdAuthenticaPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_id_authentica;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        // Pushes the title bar down by the status bar height so the two do not overlap.
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        binding.edName.addTextChangedListener(new LimitInputTextWatcher(binding.edName, binding.tvErrorTips));
        binding.edIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number hides the previous error at once.
                binding.tvErrorTips.setVisibility(View.GONE);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure:
                // The checks run in order and the first failure shows its message and returns:
                // empty name, empty number, wrong length, then the stricter format check. For
                // example, a 17-character number passes the first two and stops at the length
                // message.
                String name = binding.edName.getText().toString().trim();
                if (StringUtils.isEmpty(name)){
                    binding.tvErrorTips.setText("请输入姓名");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                String id = binding.edIdCode.getText().toString().trim();
                if (StringUtils.isEmpty(id)){
                    binding.tvErrorTips.setText("请输入身份证号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                if (id.length() != 18) {
                    binding.tvErrorTips.setText("请输入18位身份证号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }

                // RegexUtils.isIDCard18Exact runs only after the length check, so its message is
                // reached only by 18-character input.
                if (!RegexUtils.isIDCard18Exact(id)) {
                    binding.tvErrorTips.setText("请输入正确的身份证号码");
                    binding.tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // The number goes first and the name second; the presenter reports success
                    // through sendResult.
                    presenter.checkIDCard(id,name);
                }
                break;
            case R.id.tv_protocol_two:
            case R.id.tv_protocol_four:
                // Both protocol links open the same privacy page.
                WebActivity.start(R.string.privacy, Constant.H5.PRIVACY);
                break;
        }
    }

    @Override
    public void sendResult(String name) {
        VerifyIDSuccessActivity.start();
    }
}
