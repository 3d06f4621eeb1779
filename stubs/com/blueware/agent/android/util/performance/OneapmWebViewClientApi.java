// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// page timing for a WebViewClient. It never takes a URL over: the app's client handles each one.
package com.blueware.agent.android.util.performance;

public interface OneapmWebViewClientApi {
    boolean shouldOverrideUrlLoading(WebViewAdapter adapter, String url);

    void onPageFinished(WebViewAdapter adapter, String url);
}
