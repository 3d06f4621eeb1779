/*
 * Entry activity that the WeChat SDK opens to deliver responses. It hands the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp, and onResp turns each response into a
 * BusUtils post before finishing. Mini program returns post their extMsg under "miniProgram".
 * Login authorisation posts "code,errCode" under "wechatAuth", but only while
 * UserCenter.isIsModifyHead() is true. Every other response type becomes a PayEvent under "pay",
 * which PayCallbackActivity.onPayReturn handles.
 */
package com.mireno.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mireno.activity.UserCenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response just delivered
        // when the activity is reused.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, WXPayEntryActivity.this);
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg) {
            // Opens the app's own launcher activity when WeChat passes a message to it.
            Intent itWX = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(itWX);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg) {
            Intent itWX = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(itWX);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.d(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d(resp);
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: {
                if (resp instanceof WXLaunchMiniProgram.Resp) {
                    WXLaunchMiniProgram.Resp extResp = (WXLaunchMiniProgram.Resp) resp;
                    String extraData = extResp.extMsg;
                    BusUtils.post("miniProgram", extraData);
                }
                break;
            }
            case ConstantsAPI.COMMAND_SENDAUTH: {
                // When this flag is false, the authorisation response is dropped without any post.
                if (UserCenter.isIsModifyHead()) {
                    SendAuth.Resp response = ((SendAuth.Resp) resp);
                    BusUtils.post("wechatAuth", response.code + "," + response.errCode);
                }
                break;
            }
            default: {
                // errCode passes through unchanged as the pay status, so PayCallbackActivity's 0,
                // -1 and -2 cases decide the outcome.
                PayEvent payEvent = new PayEvent(resp.errCode, resp.errStr);
                BusUtils.post("pay", payEvent);
                break;
            }
        }
        // Finishing after every response, including unmatched types, keeps this activity from
        // staying on screen.
        finish();
    }

    /**
     * Immutable carrier for a payment outcome. The message may be null, as when noNeedPay passes
     * none.
     */
    public static class PayEvent {
        private final int payStatus;
        private final String message;

        public PayEvent(int payStatus, String message) {
            this.payStatus = payStatus;
            this.message = message;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getMessage() {
            return message;
        }
    }
}
