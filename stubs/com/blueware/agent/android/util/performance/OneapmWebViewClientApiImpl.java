// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// makes the page-timing API, which records nothing.
package com.blueware.agent.android.util.performance;

public class OneapmWebViewClientApiImpl implements OneapmWebViewClientApi {

    public static OneapmWebViewClientApi newApi(WebViewAdapter adapter) {
        return new OneapmWebViewClientApiImpl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebViewAdapter adapter, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebViewAdapter adapter, String url) {
    }
}
