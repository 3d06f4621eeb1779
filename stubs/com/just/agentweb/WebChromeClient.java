// Stand-in for AgentWeb (com.just.agentweb, not served by any registry):
// the chrome client the app subclasses: the platform's own, which also moves the loading
// indicator of the AgentWeb it is set on.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.setProgress(newProgress);
        }
    }
}
