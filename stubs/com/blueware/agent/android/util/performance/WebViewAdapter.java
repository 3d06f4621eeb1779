// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// the WebView a page timing is taken on.
package com.blueware.agent.android.util.performance;

import android.webkit.WebView;

public class WebViewAdapter {
    final WebView webView;

    WebViewAdapter(WebView webView) {
        this.webView = webView;
    }
}
