package com.mireno.activity.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.mireno.activity.util.SPUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Sets up the outside SDKs once the user has agreed to the privacy terms (GuideDialog), off the
 * main thread: Umeng, and its push registration, whose device token is kept under "deviceToken"
 * for user/updateDeviceToken.
 */
public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "com.mireno.activity.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
            PushAgent.getInstance(getApplicationContext()).register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    SPUtil.putObject("deviceToken", deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                }
            });
        }
    }
}
