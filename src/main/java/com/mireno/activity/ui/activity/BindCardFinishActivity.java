/*
 * Shows the result after a card bind, with the tip text and confirm button chosen by the
 * "isVipListPage" extra. initView reads the flag, fills both texts, and wires the buttons. Confirm
 * opens either VIPCardListActivity or UserCoinNewActivity for the same flag, and back closes the
 * screen.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityBindCardFinishBinding;
import com.mireno.activity.ui.iView.IBindCardFinishView;
import com.mireno.activity.ui.presenter.BindCardFinishPresenter;

//绑定卡 完成页面
public class BindCardFinishActivity extends BaseActivity<ActivityBindCardFinishBinding, BindCardFinishPresenter> implements IBindCardFinishView {

    /**
     * Both views are looked up by id in initView, not read from the binding.
     */
    private TextView tv_tips;
    private TextView tv_sure;
    private boolean mIsVipListPage;
    @Override
    protected int setupLayoutId() {
        return R.layout.activity_bind_card_finish;
    }

    @Override
    protected void initView() {
        super.initView();
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        Intent intent = getIntent();
        // A missing extra defaults to false, which selects the gift-card texts and target.
        mIsVipListPage = intent.getBooleanExtra("isVipListPage", false);
        tv_tips = findViewById(R.id.tv_tips);
        tv_sure = findViewById(R.id.tv_sure);
        if (mIsVipListPage) {
            tv_tips.setText("已将卡内积分合并至当前账户内,详细请前往我的积分查看");
            tv_sure.setText("返回我的会员卡");
        } else {
            tv_tips.setText("请前往我的邦购币查看");
            tv_sure.setText("返回我的邦购币");
        }
        // Confirm only starts the target screen; finish is not called here, so this page stays on
        // the back stack.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsVipListPage) {
                    ActivityUtils.startActivity(VIPCardListActivity.class);
                } else {
                    ActivityUtils.startActivity(UserCoinNewActivity.class);
                }

            }
        });
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
