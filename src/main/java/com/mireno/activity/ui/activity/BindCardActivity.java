/*
 * Binds a member card or redeems a gift card. The mode comes from the "isVipListPage" boolean
 * extra, and it sets the title, tips, input hints and logo visibility. The confirm click checks
 * that both trimmed inputs are non-empty, then calls one of two presenter methods for the mode.
 * Each presenter callback opens BindCardFinishActivity and closes this screen. Only the
 * member-card callback passes the flag on, so the finish page can show member-card text.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityBindCardBinding;
import com.mireno.activity.ui.iView.IBindCardView;
import com.mireno.activity.ui.presenter.BindCardPresenter;
import com.mireno.activity.util.ToastUtil;

//绑定 礼品卡/会员卡 页面
public class BindCardActivity extends BaseActivity<ActivityBindCardBinding, BindCardPresenter> implements IBindCardView {

    @Override
    protected BindCardPresenter setupPresenter() {
        return new BindCardPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        Intent intent = getIntent();
        // A missing extra defaults to false, so the gift-card texts are used unless the caller
        // sets the flag.
        mIsVipListPage = intent.getBooleanExtra("isVipListPage", false);
        if (mIsVipListPage) {
            binding.tvTitle.setText( "绑定会员卡");
            binding.tvContentTips.setText("请输入会员卡信息");
            binding.etCardNum.setHint("请输入会员卡卡号");
            binding.etPwd.setHint("请输入会员卡密码");
        } else {
            binding.tvTitle.setText( "兑换礼品卡");
            binding.tvContentTips.setText("请输入您的礼品卡卡号及密码");
            binding.etCardNum.setHint("请输入礼品卡卡号");
            binding.etPwd.setHint("请输入礼品卡密码");
        }
        // The logo is shown only in member-card mode and removed from layout otherwise.
        binding.containerLogo.setVisibility(mIsVipListPage?View.VISIBLE:View.GONE);
    }

    /**
     * Set in initView, before any click reads it in onClick.
     */
    private boolean mIsVipListPage;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tm_back:
                finish();
                break;
            case R.id.tv_sure:
                // Trimming makes whitespace-only input count as empty; for example "  " becomes ""
                // and shows the toast.
                String cardNum = binding.etCardNum.getText().toString().trim();
                String pwd = binding.etPwd.getText().toString().trim();
                // The card number is checked first, so with both fields empty only the card-number
                // toast appears.
                if (StringUtils.isEmpty(cardNum)) {
                    ToastUtil.show("请输入卡号");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                // The mode picks the request: cardBinding for a member card, bindCard for a gift
                // card.
                if (mIsVipListPage) {
                    presenter.cardBinding(cardNum, pwd);
                } else {
                    presenter.bindCard(cardNum, pwd);
                }
                break;
        }
    }

    @Override
    public void sendResult(Object obj) {
        // No extra is passed, so the finish page reads the flag as false and shows the gift-card
        // text.
        ActivityUtils.startActivity(BindCardFinishActivity.class);
        finish();
    }
    @Override
    public void sendVIPCardBindResult(Object obj) {
        Intent intent = new Intent(this, BindCardFinishActivity.class);
        // The flag is carried over so the finish page shows the member-card text and returns to
        // the member card list.
        intent.putExtra("isVipListPage", true);
        ActivityUtils.startActivity(this,intent);
        finish();
    }
}
