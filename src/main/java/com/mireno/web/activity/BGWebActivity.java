/*
 * Shows a page in a WebView, taking the URL and a JavaScript switch from the launching Intent's
 * extras. Every load goes through loadUrl, including links the page follows. loadUrl posts a task
 * that sends message 1 to show the progress dialog and then starts the load, and the dialog is
 * closed once progress reaches 100. The back key steps back through the WebView history before it
 * leaves the activity.
 */
package com.mireno.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.mireno.activity.R;

@SuppressLint("HandlerLeak")
public class BGWebActivity extends Activity {

	Button topBackBtn, topBtn;
	TextView topTitleText;
	WebView webView;
	String url;
	String title;
	ProgressDialog dialog;

	/**
	 * Message codes: 0 hides the dialog, 1 shows it with a title, 2 dismisses it, and 3 dismisses
	 * it and finishes with RESULT_OK. The dialog is created here only for codes 0 and 1.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what <= 1 && dialog == null) {
				dialog = new ProgressDialog(BGWebActivity.this);
			}
			switch (msg.what) {
			case 0:
				if (dialog.isShowing()) {
					dialog.hide();
				}
				break;
			case 1:
				if (!dialog.isShowing()) {
					dialog.setTitle("正在为您努力加载...");
					dialog.show();
				}
				break;
			case 2:
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			case 3:
				dialog.dismiss();
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bgwebview);
		// getExtras() must not be null, so the Intent has to carry extras. A missing canUseJs
		// reads as false.
		url = getIntent().getExtras().getString("url");
		boolean canUseJs = getIntent().getExtras().getBoolean("canUseJs");
		topBackBtn = (Button) findViewById(R.id.map_top_back);
		topTitleText = (TextView) findViewById(R.id.map_top_title);
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BGWebActivity.this.finish();
			}
		});
		// title is not assigned anywhere else in this class, so this default is what gets shown.
		if (title == null) {
			title = "扫描结果";
		}
		topTitleText.setText(title);
		topBtn.setVisibility(View.GONE);
		initWebView(canUseJs);
		loadUrl(webView, url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(boolean canUseJs) {
		webView = (WebView) findViewById(R.id.bgwebView);
		webView.getSettings().setJavaScriptEnabled(canUseJs);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadUrl(view, url);
				return true;
			}
		});
		webView.addJavascriptInterface(null, "alipayLogin");
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					if (!Thread.currentThread().isInterrupted()) {
						dialog.dismiss();
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Consumes the back key only while the WebView has history. Otherwise the default key
		// handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void loadUrl(final WebView view, final String url) {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(1);
				view.loadUrl(url);
			}
		};
		handler.post(run);
	}

}
