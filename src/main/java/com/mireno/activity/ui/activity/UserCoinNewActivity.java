/*
 * Shows the user's coin balance. Each time the screen resumes it asks the presenter for the
 * account, and the presenter answers through sendUserAccountBean, which writes the available,
 * frozen and total amounts into the layout. The binding forwards clicks to onClick: the back icon
 * closes the screen and the confirm button opens card binding.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityUserCoinNewBinding;
import com.mireno.activity.ui.entity.UserAccountBean;
import com.mireno.activity.ui.iView.IUserCoinNewView;
import com.mireno.activity.ui.presenter.UserCoinNewPresenter;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.NumberUtil;

public class UserCoinNewActivity extends BaseActivity<ActivityUserCoinNewBinding, UserCoinNewPresenter> implements IUserCoinNewView {
    @Override
    protected UserCoinNewPresenter setupPresenter() {
        return new UserCoinNewPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account is requested in onResume rather than initView, so the amounts are fetched
        // again whenever the user comes back, for example from card binding.
        presenter.getUserAccount();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_user_coin_new;
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_sure:
                ActivityUtils.startActivity(BindCardActivity.class);
                break;
        }
    }

    @Override
    public void sendUserAccountBean(UserAccountBean bean) {
        // A null bean leaves the previously shown amounts in place. The available amount is
        // written to both tvPrice and tvAvailableMoney, each as a yuan sign followed by
        // NumberUtil.formatMoney of the value.
        if (bean != null) {
            binding.tvPrice.setText("¥" + NumberUtil.formatMoney(bean.getUseMoney() == 0 ? 0.0 : bean.getUseMoney()));
            binding.tvAvailableMoney.setText("¥" + NumberUtil.formatMoney(bean.getUseMoney() == 0 ? 0.0 : bean.getUseMoney()));
            binding.tvFrozenMoney.setText("¥" + NumberUtil.formatMoney(bean.getFrozenMoney() == 0 ? 0.0 : bean.getFrozenMoney()));
            binding.tvTotalMoney.setText("¥" + NumberUtil.formatMoney(bean.getTotalMoney() == 0 ? 0.0 : bean.getTotalMoney()));
        }
    }
}
