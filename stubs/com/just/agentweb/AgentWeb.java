// Stand-in for AgentWeb (com.just.agentweb, not served by any registry):
// a platform WebView (JavaScript on) put into a parent view, with a thin loading line on top,
// built in the chain AgentWeb.with(activity).setAgentWebParent(..).useDefaultIndicator(..)
// .setWebViewClient(..).setWebChromeClient(..).createAgentWeb().ready().go(url).
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    private final WebView webView;
    private final View indicator;

    private AgentWeb(Builder builder) {
        FrameLayout frame = new FrameLayout(builder.activity);
        webView = new WebView(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.indicatorColor != 0) {
            indicator = new View(builder.activity);
            indicator.setBackgroundResource(builder.indicatorColor);
            int height = (int) (2 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(0, height));
        } else {
            indicator = null;
        }
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    void setProgress(int progress) {
        if (indicator == null) {
            return;
        }
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.width = progress >= 100 ? 0 : webView.getWidth() * progress / 100;
        indicator.setLayoutParams(lp);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back a page; false when there is none to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private android.webkit.WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A colour resource id. */
        public Builder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /**
         * createAgentWeb() and ready() do nothing in this stub, so the WebView is built only in
         * go(url); in the library, createAgentWeb() already builds the AgentWeb and ready() sets
         * it up before go(url) loads the page.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            agentWeb.webView.getSettings().setJavaScriptEnabled(true);
            agentWeb.webView.getSettings().setDomStorageEnabled(true);
            agentWeb.webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            WebChromeClient chrome = webChromeClient != null ? webChromeClient : new WebChromeClient();
            chrome.agentWeb = agentWeb;
            agentWeb.webView.setWebChromeClient(chrome);
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    /** Adds Java objects that the page's JavaScript can call. */
    public class JsInterfaceHolder {
        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** Runs JavaScript in the page. */
    public class JsAccessEntrace {
        public void quickCallJs(String js) {
            webView.evaluateJavascript(js, null);
        }
    }

    /** Passes the screen's life cycle on to the WebView. */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        /**
         * Only the WebView itself is paused here; the library's default life cycle also calls
         * pauseTimers(), which is the counterpart of the resumeTimers() call in onResume.
         */
        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
