/*
 * An activity for WeChat callbacks built on ShareSDK's WechatHandlerActivity. Intents from both
 * onCreate and onNewIntent go to the WeChat API. A message sent from WeChat reopens the app
 * through its launch intent. Every response closes the activity, whether or not anything was
 * posted.
 */
package com.mireno.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mireno.activity.UserCenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat callbacks. handleIntent dispatches them to onReq and onResp, and each response
 * is posted with BusUtils.post under a tag before the activity closes.
 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent checks it for null before passing a new intent to it.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (null != wxMediaMessage) {
            // Starts the app's own launch intent so that content sent from WeChat opens the app.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (null != wxMediaMessage) {
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one and not the
        // intent that first started the activity.
        setIntent(intent);
        if (null != wxApi) {
            wxApi.handleIntent(intent, WXEntryActivity.this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.i(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i(baseResp);
        // Type 1 is handled as auth and 19 as a mini program launch. Every other type falls to
        // default and is posted as a payment result.
        switch (baseResp.getType()) {
            case 1://微信授权操作
                if (UserCenter.isIsModifyHead()) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    // Posted only while UserCenter reports a pending auth request. The payload is
                    // "code,errCode", for example "abc,0".
                    BusUtils.post("wechatAuth", resp.code + "," + resp.errCode);
                }
                break;
            case 19:
                // The instanceof check guards the cast. The extMsg string is posted as is and may
                // be null.
                if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    String ext = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                    BusUtils.post("miniProgram", ext);
                }
                break;
            default://微信支付
                // Posted under the pay tag; subscribers read the response's errCode through
                // getCode.
                BusUtils.post("pay", new PayResult(baseResp.errCode, baseResp.errStr));
                break;

        }
        // Runs after every branch, so the activity closes even when the auth branch posts nothing.
        this.finish();
    }

    /**
     * Payload for the pay tag, holding the response's errCode.
     */
    public static class PayResult {
        private final int code;

        public PayResult(int code, String message) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
