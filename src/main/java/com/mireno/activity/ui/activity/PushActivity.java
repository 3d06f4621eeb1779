/*
 * Handles taps on push notifications. The base class passes the message Intent to onMessage, which
 * parses its "body" JSON into a PushBean. When that works, the activity finishes and navigates
 * through PlateUtil to the URL in the bean's extra. The welcome layout is shown in the meantime.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.data.PushBean;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.PlateUtil;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String msg = intent.getStringExtra("body");
        //解析推送信息，获取推送标题、内容、自定义参数
        LogUtils.d("UmengNotifyClickActivity:===================" + msg);
        // The body is formatted before parsing; a failed parse leaves the bean null, and the next
        // log line then prints null.
        PushBean pushBean = GsonUtil.json2Object(JsonUtils.formatJson(msg), PushBean.class);
        LogUtils.d("pushBean1:===================" + (pushBean == null ? null : pushBean.getExtra()));

        if (!ObjectUtils.isEmpty(pushBean)) {
            LogUtils.d("pushBean2:===================" + pushBean.getExtra());
            // With an empty bean the activity stays open on the welcome layout; otherwise it
            // finishes before navigating to the extra's URL.
            finish();
            PlateUtil.skip(pushBean.getExtra().getUrl());
        }
    }

}
