/*
 * Hosts a web page in an AgentWeb view and exposes this activity to the page's script as the
 * object app. Through it the page can save a login token, go home, or start Alipay, WeChat or QQ
 * login. dealWithIntent builds the view from the title and url extras and records the host of the
 * first page. The page client updates pageHost on each navigation, and each token or login bridge
 * method returns early unless pageHost still equals that first host. Third-party login results go
 * back to the page through a call to its unionLogin script function with a JSON map. The AgentWeb
 * lifecycle follows this activity's resume, pause and destroy.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BaseModel;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.databinding.LayoutBaseBinding;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AuthResult;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.SPUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity<LayoutBaseBinding, BasePresenter> {
    private AgentWeb agentWeb;
    private String allowedHost;
    /**
     * Volatile because it is written on the UI thread by the page client and read in bridge
     * methods, which WebView calls on a background thread.
     */
    private volatile String pageHost;

    /**
     * The host match ignores case. It is false when the starting url had no host, because
     * allowedHost is then null.
     */
    private boolean fromAllowedPage() {
        return allowedHost != null && allowedHost.equalsIgnoreCase(pageHost);
    }

    public static void start(int title, String url) {
        start(StringUtils.getString(title), url);
    }

    public static void start(String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", addParam(url));
        ActivityUtils.startActivity(args, WebActivity.class);
    }

    /**
     * The stored apptoken is appended as a query parameter, with the separator chosen by whether
     * the url already has one: page becomes page?token=T, and page?id=1 becomes page?id=1&token=T.
     */
    private static String addParam(String url) {
        return url + (url.contains("?") ? "&token=" : "?token=") + SPUtils.getInstance().getString("apptoken");
    }

    @Override
    protected void initView() {
        super.initView();
        binding.title.setListener(this);
    }

    @Override
    protected void dealWithIntent(Intent intent) {
        super.dealWithIntent(intent);
        binding.title.setListener(this);
        binding.title.setBackTitle(intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        // With no url, no web view is created and agentWeb stays null, which is why the lifecycle
        // and back handlers check it.
        if (isEmpty(url)) return;
        // Both hosts start out equal, so the first page passes fromAllowedPage until a navigation
        // to another host changes pageHost.
        pageHost = allowedHost = Uri.parse(url).getHost();
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.baseContentLayout,
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)).
                useDefaultIndicator(android.R.color.white)
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(getWebChromeClient())
                .createAgentWeb().ready().go(url);
        // The page script reaches the @JavascriptInterface methods below under the name app.
        agentWeb.getJsInterfaceHolder().addJavaObject("app", this);
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated at the start of each load, so the bridge checks compare against the host
                // of the page now loading.
                pageHost = Uri.parse(url).getHost();
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        };
    }

    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only titles that RegexUtils.isZh accepts replace the header; any other title
                // leaves the one passed in the intent.
                if (RegexUtils.isZh(title))
                    binding.title.setBackTitle(title);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != agentWeb) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != agentWeb) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != agentWeb) agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (null != agentWeb) {
            // back() steps through the web history; when there is no history it returns false and
            // the activity closes.
            if (!agentWeb.back())
                finish();
        } else
            super.onBackPressed();
    }

    @JavascriptInterface
    public void backHome() {
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }


    @JavascriptInterface
    public void saveToken(String token) {
        if (!fromAllowedPage()) return;
        // The token is stored and the activity finishes right away, without waiting for the
        // request. The user-info request completes later: it caches the user and posts the login
        // bus event after 300 ms, or shows the error in a toast on the UI thread.
        SPUtil.putObject("apptoken", token);
        HttpManager.getUserInfo(new Observer<BaseModel<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<UserBean> userBeanBaseModel) {
                UserCenter.cacheUserInfo(userBeanBaseModel.getResult());
                ThreadUtils.runOnUiThreadDelayed(() -> BusUtils.post("login"), 300);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                ThreadUtils.runOnUiThread(() -> showToast(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
        finish();
    }


    @JavascriptInterface
    public void loginByAli(String sign) {
        if (!fromAllowedPage()) return;
        // authV2 runs on an IO thread because it waits for the Alipay flow, and onSuccess handles
        // the result back on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Map<String, String>>() {
            @Override
            public Map<String, String> doInBackground() throws Throwable {
                AuthTask authTask = new AuthTask(WebActivity.this);
                return authTask.authV2(sign, true);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                // The login counts only when the status is 9000 and the code is 200. The page then
                // receives only authCode, with the user fields left empty; any other result is
                // shown in a toast.
                if (StringUtils.equals(resultStatus, "9000") && StringUtils.equals(authResult.getResultCode(), "200")) {//阿里登录成功
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("userId", "");
                    paramsMap.put("avatar", "");
                    paramsMap.put("userName", "");
                    paramsMap.put("authCode", authResult.getAuthCode());
                    paramsMap.put("unionLoginType", "ALIPAY");
                    agentWeb.getJsAccessEntrace().quickCallJs("unionLogin('" + GsonUtil.object2Json(paramsMap) + "')");
                } else {
                    showToast(authResult.getResult());
                }
            }
        });
    }


    @JavascriptInterface
    public void loginByWechat() {
        if (!fromAllowedPage()) return;
        login(Wechat.NAME);
    }

    @JavascriptInterface
    public void loginByQQ() {
        if (!fromAllowedPage()) return;
        login(QQ.NAME);
    }

    private void login(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        // Nothing happens when the platform is unknown or isClientValid is false.
        if (null == platform || !platform.isClientValid()) return;
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The script call is posted to the UI thread because it goes to the WebView.
                // Unlike the Alipay path, authCode is empty here, and the user id, avatar and name
                // come from the platform's stored data.
                ThreadUtils.runOnUiThread(() -> {
                    PlatformDb db = platform.getDb();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("authCode", "");
                    paramsMap.put("userId", db.getUserId());
                    paramsMap.put("avatar", db.getUserIcon());
                    paramsMap.put("userName", db.getUserName());
                    // Any platform other than WeChat is reported as QQ, which holds because only
                    // those two call login.
                    paramsMap.put("unionLoginType", platform.getName().equalsIgnoreCase(Wechat.NAME) ? "WEIXIN" : "QQ");
                    agentWeb.getJsAccessEntrace().quickCallJs("unionLogin('" + GsonUtil.object2Json(paramsMap) + "')");
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.d(throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel only hides the loading indicator and errors are only logged, so in either
                // case the page gets no unionLogin call.
                hideLoading();
            }
        });
        // Clearing the stored authorization first makes showUser ask for authorization again
        // instead of reusing an earlier login.
        platform.removeAccount(true);//删除客户端授权
        platform.SSOSetting(false);
        platform.showUser(null);//弹出客户端界面进行授权
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.layout_base;
    }
}
