/*
 * Screen shown after a failed request that closes itself when the back button or the title bar is
 * tapped. The broadcast, network and page-tag hooks are left empty.
 */
package com.mireno.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;

public class RequestErrorActivity extends AbBaseFragmentActivity {
    private TextView back_forward_btn;
    private RelativeLayout ll_title_layout;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_request_error;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Both views are looked up by id, so activity_request_error must contain both ids for the
        // listeners below to attach.
        ll_title_layout = (RelativeLayout) findViewById(R.id.ll_title_layout);
        back_forward_btn = (TextView) findViewById(R.id.back_forward_btn);
        // 返回按钮与标题栏点击都关闭当前页面
        back_forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }
}
