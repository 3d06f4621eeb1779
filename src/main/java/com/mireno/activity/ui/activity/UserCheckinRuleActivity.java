/*
 * Displays the check-in rules page: a static layout, a title bar offset by the status bar height,
 * and a back icon that finishes the activity.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityUserChekinRuleBinding;
import com.mireno.activity.ui.iView.IUserCheckinRuleView;
import com.mireno.activity.ui.presenter.UserCheckinRulePresenter;

public class UserCheckinRuleActivity extends BaseActivity<ActivityUserChekinRuleBinding, UserCheckinRulePresenter> implements IUserCheckinRuleView {
    @Override
    protected int setupLayoutId() {
        return R.layout.activity_user_chekin_rule;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds a top margin equal to the status bar height so the title row is not drawn
        // underneath the status bar.
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
