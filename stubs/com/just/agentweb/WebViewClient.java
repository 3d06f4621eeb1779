// Stand-in for AgentWeb (com.just.agentweb, not served by any registry):
// the page-event client the app subclasses; it is the platform's own.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
