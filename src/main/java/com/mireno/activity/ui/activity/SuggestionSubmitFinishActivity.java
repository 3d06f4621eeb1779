/*
 * Shows the static screen displayed after a suggestion is submitted. The title bar is pushed below
 * the status bar, and the back button closes the screen. The presenter is created here, but this
 * class never calls it.
 */
package com.mireno.activity.ui.activity;

import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivitySuggestionSubmitFinishBinding;
import com.mireno.activity.ui.iView.ISuggestionSubmitFinishView;
import com.mireno.activity.ui.presenter.SuggestionSubmitFinishPresenter;

/**
 * 建议提交完成
 */
public class SuggestionSubmitFinishActivity extends BaseActivity<ActivitySuggestionSubmitFinishBinding, SuggestionSubmitFinishPresenter> implements ISuggestionSubmitFinishView {
    @Override
    protected SuggestionSubmitFinishPresenter setupPresenter() {
        return new SuggestionSubmitFinishPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_suggestion_submit_finish;
    }

    @Override
    protected void initView() {
        super.initView();
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        // The back icon is found by id rather than through the binding. Tapping it only finishes
        // the activity.
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
