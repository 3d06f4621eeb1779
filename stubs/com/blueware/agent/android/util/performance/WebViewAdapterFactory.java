// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// wraps a WebView for the page-timing API.
package com.blueware.agent.android.util.performance;

import android.webkit.WebView;

public class WebViewAdapterFactory {

    public static WebViewAdapter newWebViewAdapter(WebView view) {
        return new WebViewAdapter(view);
    }
}
