/*
 * Base presenter for screens that open a WeChat mini program. goMiniProgram builds a launch
 * request for a release-type mini program at the given page path. It sends the request through a
 * WeChat API object created for the current context. onPayReturn is an empty hook that subclasses
 * may override.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.IBaseView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramPresenter<V extends IBaseView> extends BasePresenter<V> {
    public MiniProgramPresenter(V v) {
        super(v);
    }

    public void onPayReturn(String status) {

    }

    /**
     * 跳转小程序
     */
    protected void goMiniProgram(String path) {
        String originId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        IWXAPI main_wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        main_wxapi.sendReq(req);
    }
}
