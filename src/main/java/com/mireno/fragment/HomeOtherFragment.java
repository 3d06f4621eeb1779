/*
 * Shows a home-page tab as a web page in a WebView and turns taps on the page's links into native
 * screens. onAbCreateView builds a WebView inside a FrameLayout container and configures it.
 * checkingLoginStatus then picks how to load the site URL: directly, after fetching a signed user
 * string through loadUserIdEncry and EncryHandler, or after a hidden second WebView loads a logout
 * page and its LoginOutClient loads the cleaned URL. MyWebViewClient sends navigations to
 * urlParse, which tries goods, search, seckill, promotion and login patterns in turn before
 * falling back to WebViewActivity. The reload flag makes onResume repeat the login check after the
 * user signs in.
 */
package com.mireno.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dalbelix.core.volley.RequestManager;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.IndexService;
import com.dalbelix.service.bean.index.TemplateContent;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.NMPromotionActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.base.fragment.AbLazyLoadBaseFragment;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.EncryUserIdResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Suppresses the lint warning for EncryHandler, an inner Handler subclass that keeps a reference
 * to this fragment.
 */
@SuppressLint("HandlerLeak")
public class HomeOtherFragment extends AbLazyLoadBaseFragment {


	/**
	 * Root view returned by getLayoutView; holds the visible WebView, the loading animation and
	 * any no-data view added by error().
	 */
	private FrameLayout mWebViewContainer;
	private WebView mWebView;
	/**
	 * Never added to the container and kept GONE; used only to load a logout page before the
	 * signed site URL is shown in mWebView.
	 */
	private WebView mLoginOutWebView;
	/**
	 * Set in onAbCreateView to half the screen width and 3/2 of that; appendParams sends them as
	 * width and height, e.g. a 1080 px screen gives 540 and 810.
	 */
	private int trulyW, trulyH;
	/**
	 * Set true when urlParse sends the user to LoginActivity; onResume clears it and reloads once
	 * a user id exists.
	 */
	private boolean reload = false;
	boolean isLoaded;
	/**
	 * Set in onDestroy so a late Volley response in getWebData does not load into a destroyed
	 * WebView.
	 */
	boolean isDestroy;

	/**
	 * Both are created lazily on the first loadUserIdEncry call and then reused.
	 */
	IndexService mIndexService;
	EncryHandler mEncryHandler;
	private TemplateContent t;

	/**
	 * The content must travel in the arguments, because onAbCreateView reads it back from
	 * "content"; a fragment built with the plain constructor has no arguments there.
	 */
	public static HomeOtherFragment newInstance(TemplateContent t) {
		HomeOtherFragment fragment =new HomeOtherFragment();
		Bundle args = new Bundle();
		args.putSerializable("content", t);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResID() {
		return 0;
	}

	@Override
	protected View getLayoutView() {
		// Built with the application context, as both WebViews are, so these views hold no
		// reference to the activity.
		mWebViewContainer = new FrameLayout(getActivity()
				.getApplicationContext());
		return mWebViewContainer;
	}

	@Override
	protected void onAbCreateView(View mMasterView) {

		// Must be read before checkingLoginStatus and appendParams, which both depend on it.
		t = (TemplateContent) getArguments().getSerializable("content");

		trulyW = AndroidUtil.getScreenWidth(getActivity()) / 2;
		// Integer math: 1080 / 2 = 540, then 540 * 3 / 2 = 810.
		trulyH = trulyW * 3 / 2;

		mWebView = new WebView(getActivity().getApplicationContext());
		mLoginOutWebView = new WebView(getActivity().getApplicationContext());
		mLoginOutWebView.setVisibility(View.GONE);
		mWebView.setVerticalScrollBarEnabled(false);

		// Only mWebView is attached; settings and clients are installed before checkingLoginStatus
		// starts the first load.
		mWebViewContainer.addView(mWebView);
		setWebSetting();
		isPrepared = true;

		checkingLoginStatus(t.getUrlWebsite());

	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return "首页品牌馆wap页";
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebSetting() {

		WebSettings mWebSettings = mWebView.getSettings();
		// 不支持缩放
		mWebSettings.setSupportZoom(false);
		// 是否使用load view 显示
		mWebSettings.setLoadWithOverviewMode(true);
		// 任意比例的缩放
		mWebSettings.setUseWideViewPort(true);
		// 默认编码
		mWebSettings.setDefaultTextEncodingName("UTF-8");
		// 禁止多开窗口
		mWebSettings.setSupportMultipleWindows(false);
		// 开启JavaScript支持
		mWebSettings.setJavaScriptEnabled(true);
		// 设置是否允许DOM存储API
		mWebSettings.setDomStorageEnabled(true);

		// 设置缓存大小
		mWebSettings.setAppCacheMaxSize(20 * 1024 * 1024);
		// 数据库支持
		mWebSettings.setDatabaseEnabled(true);

		// 开启缓存机制
		mWebSettings.setAppCacheEnabled(true);

		// 设置缓存模式
		mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 设置缓存路径
		String appCachePath = getActivity().getApplicationContext()
				.getCacheDir().getAbsolutePath();
		// The app cache, limited to 20 MB above, lives in the application's cache directory.
		mWebSettings.setAppCachePath(appCachePath);
		mWebSettings.setAllowFileAccess(true);

		// 隐藏缩放控件
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebSettings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(mWebView);
		}

		// Before KitKat images are held back during the load; onPageFinished turns them on, so
		// text shows first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}

		// 使用软件绘制层
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// 设置webview监听
		setWebViewListener();

	}

	/**
	 * Puts a new ZoomButtonsController with hidden zoom controls into WebView's private
	 * mZoomButtonsController field. Any reflection failure is only printed, and the WebView keeps
	 * its own controls.
	 */
	private void setZoomControlGone(View view) {
		Field field;
		try {
			field = WebView.class.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
					view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * 设置Webview监听
	 */
	private void setWebViewListener() {
		// Installed through the instrumentation wrapper; MyWebViewClient handles navigation and
		// errors, and MyWebChromeClient drives the loading overlay.
		WebViewInstrumentation.setWebViewClient(mWebView, new MyWebViewClient());
		WebViewInstrumentation.setWebChromeClient(mWebView, new MyWebChromeClient());
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				// Returning true consumes every long press, so the WebView shows no text selection
				// or context menu.
				return true;
			}
		});
	}


	/**
	 * Fetches the site URL as text through the Volley queue and loads the HTML with a null base
	 * URL. Blank bodies and errors leave the WebView unchanged.
	 */
	protected void getWebData() {
		
		StringRequest request = new StringRequest(
				t.getUrlWebsite(),
				new Response.Listener<String>() {
					public void onResponse(final String data) {
						if (StringUtils.isNotBlank(data)) {
							if (!isDestroy) {
								// Posting keeps the WebView call on the UI thread.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8",
												null);
									}
								});
							}
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
					}
				});
		RequestManager.getRequestQueue(getActivity()).add(request);
	}
	
	/**
	 * webView声明周期中的方法
	 */
	@Override
	public void onPause() {
		super.onPause();
		// pauseTimers acts on every WebView in the process, so it must be balanced by resumeTimers
		// in onResume.
		mWebView.pauseTimers();

	}

	@Override
	public void onResume() {
		super.onResume();
			
		mWebView.resumeTimers();

		// Only a login started from urlParse sets reload; once the login screen returns with a
		// user id, the whole site URL goes back through the login check.
		if (reload && StringUtils.isNotBlank(UIDataUtil.getUserId(getActivity()))) {
			reload = false;
			checkingLoginStatus(t.getUrlWebsite());
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Set first so callbacks arriving during teardown see the fragment as destroyed.
		isDestroy = true;
		mWebViewContainer.removeAllViews();
		mWebView.stopLoading();
		// Wipes cookies and cache, so the next instance starts without this page's web session.
		clear();
		// 要先remove掉WebView，然后再destroy。
		mWebView.removeAllViews();
		WebViewInstrumentation.setWebChromeClient(mWebView,null);
		WebViewInstrumentation.setWebViewClient(mWebView ,null);
		mWebView.getSettings().setJavaScriptEnabled(false);
		mWebView.destroy();
		// Clients and EncryHandler test mWebView for null, so callbacks arriving after this point
		// do nothing.
		mWebView = null;
		if (mLoginOutWebView != null) {
			mLoginOutWebView.stopLoading();
			WebViewInstrumentation.setWebViewClient(mLoginOutWebView, null);
			mLoginOutWebView.destroy();
			mLoginOutWebView = null;
		}
	}

	/**
	 * CookieManager is shared by every WebView in the app, so removeAllCookie clears cookies for
	 * all of them. clearCache(true) also deletes the disk files. Any exception is printed and
	 * ignored.
	 */
	private void clear() {
		try {
			CookieSyncManager.createInstance(getActivity()
					.getApplicationContext());
			CookieManager cookieManager = CookieManager.getInstance();

			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();

			mWebView.clearCache(true);
			mWebView.clearHistory();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final class MyWebViewClient extends WebViewClient {

		/**
		 * Created from the first callback's view and reused for later callbacks.
		 */
		private OneapmWebViewClientApi api;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (api == null) {
				api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
			}
			boolean status = api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view),url);
			// The API gets the URL first; only when it returns false is the URL mapped to a native
			// screen by urlParse.
			if (!status) {
				urlParse(url);
			}

			// Always true, so a tap never navigates this WebView itself; the page stays put and
			// any target opens in another activity.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (api == null) {
				api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
			}
			api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view),url);
			super.onPageFinished(view, url);
			// Besides hiding the overlay, this turns on image loading held back before KitKat and
			// clears any network-image block.
			dismissLoadingAnimationLayout(mWebViewContainer);
			if (mWebView != null
					&& !mWebView.getSettings().getLoadsImagesAutomatically()) {
				mWebView.getSettings().setLoadsImagesAutomatically(true);
			}

			if (mWebView != null
					&& mWebView.getSettings().getBlockNetworkImage()) {
				mWebView.getSettings().setBlockNetworkImage(false);
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Adds the no-data view over the WebView; each error adds one more.
			error(mWebViewContainer);

		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// The base call cancels the load on any certificate error before the no-data view is
			// shown.
			super.onReceivedSslError(view, handler, error);
			error(mWebViewContainer);
		}

		public WebResourceResponse shouldInterceptRequest(WebView view,String url) {
			return super.shouldInterceptRequest(view, url);
		}

	}

	final class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress below 100 keeps the loading overlay on, and 100 removes it. onPageFinished
			// also removes it.
			if (newProgress == 100) {
				dismissLoadingAnimationLayout(mWebViewContainer);
			} else {
				showLoadingAnimationLayout(mWebViewContainer);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

	}

	/**
	 * Checks run in a fixed order and each branch that opens a screen returns, so a URL matching
	 * both the goods and search patterns opens goods detail.
	 */
	private void urlParse(String s) {
		// 商品跳转
		Matcher m = getMatcher(getRegex1(), s);

		// For "/goods_123456.html" getRegex1 finds "goods_123456" and getRegex2 then takes
		// "123456" as the goods number.
		if (m.find()) {
			m = getMatcher(getRegex2(), m.group());

			if (m.find()) {
				String goodSn = m.group();
				// Walks the activity stack from the top down and pops each GoodsDetailActivity
				// before a new one is started.
				for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) { // 倒序遍历
					Activity activityTmp = ActivityStackManager.getService().getActivityStack().get(i);
					if (activityTmp instanceof GoodsDetailActivity) {
						ActivityStackManager.getService().popActivity(i);
					}
				}
				Intent intent = new Intent(getActivity(),
						GoodsDetailActivity.class);
				intent.putExtra("productId", goodSn);
				intent.putExtra("from", 0);
				HashMap<String, Object> pullData = new HashMap<String, Object>();
				pullData.put("position", 1);
				pullData.put("plist", "");
				pullData.put("condition", "");
				intent.putExtra("pullData", "");
				intent.putExtra("isIndex", true);
				getActivity().startActivity(intent);
				return;
			}
		}

		// 单品牌/多品牌跳转
		m = getMatcher(getRegex3(), s);
		if (m.find()) {
			Intent intent;
			// With no "?", lastIndexOf gives -1 and index becomes 0, so the whole URL is split as
			// parameters.
			int index = s.lastIndexOf("?") + 1;
			String paramsStr = s.substring(index);
			// 去掉参数中有时出现的"amp;"
			paramsStr = paramsStr.replaceAll("amp;", "");
			String[] paramsArray = paramsStr.split("&");
			Bundle bundle = new Bundle();
			for (int i = 0; i < paramsArray.length; i++) {
				// Skips pairs with no "=", with more than one "=", or with an empty value, since
				// "k=".split("=") has length 1.
				if (paramsArray[i].contains("=")
						&& paramsArray[i].split("=").length == 2) {
					String key = paramsArray[i].split("=")[0];
					String value = paramsArray[i].split("=")[1];

					if (StringUtils.isNotBlank(value)) {
						try {
							value = URLDecoder.decode(value, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							// An unsupported encoding leaves the value empty, not the raw text.
							value = "";
						}
					}
					// Only the listed keys are passed on; title goes in as "cname", brandCode as
					// "bc", and other keys are dropped.
					if ("brandCode".equalsIgnoreCase(key)) {
						if (StringUtils.isNotBlank(value)
								&& StringUtils.contains(value, "-")) {
							value = value.replaceAll("-", "_");
						}
						bundle.putString("bc", value);
					} else if ("cid".equalsIgnoreCase(key)) {
						bundle.putString("cid", value);
					} else if ("promotionId".equalsIgnoreCase(key)) {
						bundle.putString("promotionId", value);
					} else if ("word".equalsIgnoreCase(key)) {
						bundle.putString("word", value);
					} else if ("themeCode".equalsIgnoreCase(key)) {
						bundle.putString("themeCode", value);
					} else if ("title".equalsIgnoreCase(key)) {
						bundle.putString("cname", value);
					} else if ("sortField".equalsIgnoreCase(key)) {
						bundle.putString("sortField", value);
					} else if ("sortType".equalsIgnoreCase(key)) {
						bundle.putString("sortType", value);
					}
				}
			}

			intent = new Intent(getActivity(), SearchGoodsListActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			return;

		} else {
			// 点击到秒杀页面
			if (StringUtils.contains(s, "seckill")) {
				// Example: ".../seckill/code/77/pid/123456" matches "pid/123456"; the secondCode
				// is the text between "code/" and "/pid", here "77".
				Pattern p_skill = Pattern.compile("\\b(pid/|Pid/)(\\d{6})");
				Matcher m_kill = p_skill.matcher(s);

				if (m_kill.find()) {
					Matcher m1 = getMatcher(getRegex2(), m_kill.group());
					if (m1.find()) {
						String goodSn_kill = m1.group();
						// A seckill URL with a pid but missing either marker opens nothing.
						if (!s.contains("code/") || !s.contains("/pid")) {
							return;
						} else {
							Intent intent = new Intent(getActivity(),
									GoodsDetailActivity.class);
							int code_int = s.indexOf("code/");
							int pid_int = s.indexOf("/pid");
							String second_code = s.substring(code_int + 5,
									pid_int);
							XLog.e("秒杀code", "code/位置：" + code_int + "    " + "/pid位置" + pid_int + "        second_code" + second_code);

							intent.putExtra("secondCode", second_code);
							intent.putExtra("productId", goodSn_kill);
							intent.putExtra("from", 5);
							intent.putExtra("isIndex", true);
							startActivity(intent);
							return;
						}
					}
					return;
				}
			}
		
			// AndroidUtil.urlRequest gives the query map; a blank promotionId falls through to the
			// login and WebView checks.
			if (StringUtils.contains(s, "promotionId=")) {
				Map<String, String> promotionMap = AndroidUtil.urlRequest(s);
				String promotionId = "";
				if (promotionMap != null) {
					promotionId = promotionMap.get("promotionId");
				}
				if (!StringUtils.isBlank(promotionId)) {
					Intent nmPromotionIntent = new Intent();
					nmPromotionIntent.putExtra("promotionId", promotionId);
					nmPromotionIntent.setClass(getActivity(),
							NMPromotionActivity.class);
					getActivity().startActivity(nmPromotionIntent);
					return;
				}
			}
			// 点击登陆按钮，判断用户是否登陆，没登陆跳转到用户登陆界面，登陆后返回刷新请求的URL
			if (StringUtils.contains(s, "login") && isSiteUrl(s)) {
				if (StringUtils.isNotBlank(UIDataUtil.getUserId(getActivity()))) {
					loadUserIdEncry(s);
				} else {
					Intent loginIntent = new Intent(getActivity(),
							LoginActivity.class);
					startActivity(loginIntent);
					reload = true;
				}
				return;
			}
			// 跳转WebView

			for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) { // 倒序遍历
				Activity activityTmp = ActivityStackManager.getService().getActivityStack().get(i);
				if (activityTmp instanceof WebViewActivity) {
					ActivityStackManager.getService().popActivity(i);
				}
			}
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("url", s);
			intent.putExtra("title", "");
			intent.putExtra("imageUrl", "");

			// Each single-"=" query pair becomes a string extra; here "amp;" is kept and values
			// are not decoded.
			if (s.contains("?")) {
				int index = s.lastIndexOf("?") + 1;
				String paramsStr = s.substring(index);
				String[] paramsArray = paramsStr.split("&");

				for (int i = 0; i < paramsArray.length; i++) {
					if (paramsArray[i].contains("=")
							&& paramsArray[i].split("=").length == 2) {
						String key = paramsArray[i].split("=")[0];
						String value = paramsArray[i].split("=")[1];
						intent.putExtra(key, value);
					}
				}
			}
			getActivity().startActivity(intent);
		}

	}

	private void checkingLoginStatus(String webUrl) {
		
		// A blank URL or missing WebView shows the no-data view instead of loading.
		if (StringUtils.isBlank(webUrl) || mWebView == null ) {
			error(mWebViewContainer);
		} else {

			System.out.println("checkingLoginStatus url: " + webUrl);
			// Only URLs with the isLogin=wap flag go through the login checks; all others load as
			// they are.
			if (StringUtils.contains(webUrl, "isLogin=wap") || StringUtils.contains(webUrl, "islogin=wap")) {
					if(StringUtils.isNotBlank(UIDataUtil.getUserId(getActivity()))){
						// A URL already carrying bgapp_uid, signature and timestamp loads as is;
						// otherwise a fresh signed string is fetched first.
						if (webUrl.contains("bgapp_uid=") && webUrl.contains("signature=") && webUrl.contains("timestamp=")) {
							mWebView.loadUrl(webUrl);
						} else {
							loadUserIdEncry(webUrl);
						}
						
					} else {
						
						// Without a user id, a signed URL must not keep its signature: the logout
						// page loads in the hidden view, the main view's history, form data, SSL
						// choices and cache are cleared, and LoginOutClient loads the stripped URL
						// when the logout page finishes.
						synCookies(getActivity(), webUrl);
						if (webUrl.contains("bgapp_uid=") && webUrl.contains("signature=") && webUrl.contains("timestamp=")) {
							String logoutUrl = "";
							// The logout URL is chosen by matching the site's host; a timestamp
							// query keeps each request distinct.
							if (webUrl.contains("shopmall.example")) {
								logoutUrl = "http://m.shopmall.example/login/logout?t=" + System.currentTimeMillis();
							} else if(webUrl.contains("shopmall-test.example")){
								logoutUrl = "http://m.shopmall-test.example/login/logout?t=" + System.currentTimeMillis();
							}
							
							String s = subUserSign(webUrl);
							if(StringUtils.isNotBlank(logoutUrl)){
								mLoginOutWebView.loadUrl(logoutUrl);

									if (mWebView != null) {
										mWebView.clearHistory();
										mWebView.clearFormData();
										mWebView.clearSslPreferences();
										mWebView.clearCache(true);
									}
								WebViewInstrumentation.setWebViewClient(mLoginOutWebView, new LoginOutClient(s));
								
							}
						} else {
							mWebView.loadUrl(webUrl);
						}
					}	
				}else{
					mWebView.loadUrl(webUrl);
				}

		}
		
	}

	/**
	 * Compares hosts case-insensitively; relative or opaque URLs such as "javascript:" have a null
	 * host and give false.
	 */
	private boolean isSiteUrl(String url) {
		if (t == null || StringUtils.isBlank(t.getUrlWebsite()) || StringUtils.isBlank(url)) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		String siteHost = Uri.parse(t.getUrlWebsite()).getHost();
		return host != null && siteHost != null && host.equalsIgnoreCase(siteHost);
	}

	private String subUserSign(String webUrl){
		
		// A blank URL yields "", which LoginOutClient treats as nothing to load.
		return StringUtils.isBlank(webUrl) ? "" : appendParams(webUrl);
	}
	/**
	 * Removes the bgapp_uid, signature and timestamp pairs, then makes sure frombgapp=1 is
	 * present. It adds width and height only when neither word already occurs. For example,
	 * "h/p?a=1&bgapp_uid=42&signature=ab&timestamp=9" becomes
	 * "h/p?a=1&frombgapp=1&width=540&height=810".
	 */
	private String appendParams(String url) {
		if(url.contains("bgapp_uid") && url.contains("signature") && url.contains("timestamp")){
			// The values come from AndroidUtil.urlRequest and are used to find where each pair
			// ends in the raw string.
			Map<String, String> map = AndroidUtil.urlRequest(url);
			String bgApp_uid ="";
			String signature = "";
			String timestamp = "";
			if(map!=null){
				bgApp_uid = map.get("bgapp_uid");
				signature = map.get("signature");
				timestamp = map.get("timestamp");
			}
			if(url.contains("?bgapp_uid=")){
				bgApp_uid = url.substring(url.indexOf("bgapp_uid="), url.indexOf(bgApp_uid, url.indexOf("bgapp_uid=") + "bgapp_uid=".length())+bgApp_uid.length());
				
			}else if(url.contains("&bgapp_uid=")){
				// For a pair after "&" the cut starts at that "&", so "a=1&bgapp_uid=42" loses
				// "&bgapp_uid=42".
				bgApp_uid = url.substring(url.indexOf("&bgapp_uid="), url.indexOf(bgApp_uid, url.indexOf("&bgapp_uid=") + "&bgapp_uid=".length())+bgApp_uid.length());
			}else{
				bgApp_uid = url.substring(url.indexOf("bgapp_uid="), url.indexOf(bgApp_uid, url.indexOf("bgapp_uid=") + "bgapp_uid=".length())+bgApp_uid.length());
			}
			
			// String.replace removes every occurrence of the cut text, not just the first.
			url = url.replace(bgApp_uid, "");
			
			
			if(url.contains("?signature=")){
				signature = url.substring(url.indexOf("signature="), url.indexOf(signature, url.indexOf("signature=") + "signature=".length())+signature.length());
			}else if(url.contains("&signature=")){
				signature = url.substring(url.indexOf("&signature="), url.indexOf(signature, url.indexOf("&signature=") + "&signature=".length())+signature.length());
			}else{
				signature = url.substring(url.indexOf("signature="), url.indexOf(signature, url.indexOf("signature=") + "signature=".length())+signature.length());
			}
			
			url = url.replace(signature, "");
			if(url.contains("?timestamp=")){
				timestamp = url.substring(url.indexOf("timestamp="), url.indexOf(timestamp, url.indexOf("timestamp=") + "timestamp=".length())+timestamp.length());
			}else if(url.contains("&timestamp=")){
				timestamp = url.substring(url.indexOf("&timestamp="), url.indexOf(timestamp, url.indexOf("&timestamp=") + "&timestamp=".length())+timestamp.length());
			}else{
				timestamp = url.substring(url.indexOf("timestamp="), url.indexOf(timestamp, url.indexOf("timestamp=") + "timestamp=".length())+timestamp.length());
			}
			
			url = url.replace(timestamp, "");
		}
		StringBuffer sb = new StringBuffer(url);
		// Uses "&" when a query already exists, otherwise "?".
		if (!url.contains("frombgapp=1")) {
			if (url.contains("?")) {
				sb.append("&").append("frombgapp").append("=").append("1");
			} else {
				sb.append("?").append("frombgapp").append("=").append("1");
			}
		}
		url = sb.toString();
		// The check is on substrings anywhere in the URL, so either word present in a path or
		// value stops both from being added.
		if (!url.contains("width") && !url.contains("height")) {
			if (!url.contains("?")) {
				sb.append("?").append("width").append("=").append(trulyW);
				sb.append("&").append("height").append("=").append(trulyH);
			} else {
				sb.append("&").append("width").append("=").append(trulyW);
				sb.append("&").append("height").append("=").append(trulyH);
			}
		}
		
		return sb.toString();
	}

	/**
	 * Installed only on the hidden logout WebView; it holds the stripped site URL to show once the
	 * logout page finishes.
	 */
	class LoginOutClient extends WebViewClient {
		private OneapmWebViewClientApi api;
		private String webUrl;

		public LoginOutClient(String webUrl) {
			this.webUrl = webUrl;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (api == null) {
				api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
			}
			boolean status = api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view),url);
			if (status) {
				return status;
			}
			// Returns true either way, so the hidden view never follows links or redirects by
			// itself.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (api == null) {
				api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
			}
			api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view),url);
			super.onPageFinished(view, url);
			try {
				// Runs on every page finish of the hidden view, so each finished load reloads the
				// stripped URL in mWebView.
				if (mWebView != null && StringUtils.isNotBlank(webUrl)) {
					mWebView.loadUrl(webUrl);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Turns on cookies, drops session cookies, then writes back the cookie string read for the URL
	 * before syncing.
	 */
	public void synCookies(Context context, String url) {
		if(context!=null&&!StringUtils.isBlank(url)){
			CookieSyncManager.createInstance(context);  
			CookieManager cookieManager = CookieManager.getInstance();  
			cookieManager.setAcceptCookie(true);
			cookieManager.removeSessionCookie();
			String cookieStr = cookieManager.getCookie(url);
			cookieManager.setCookie(url, cookieStr);
			CookieSyncManager.getInstance().sync();

		}
	}

	/**
	 * 获取最新加密串
	 */
	private void loadUserIdEncry(String webUrl) {
		if (mIndexService == null)
			mIndexService = new IndexService(mBaseGsonService);
		if (null == mEncryHandler) {
			mEncryHandler = new EncryHandler();
		}
		mIndexService.getUserIdEntryString(
				mEncryHandler.setWebUrl(webUrl),
				UIDataUtil.getUserId(getActivity()));
	}

	/**
	 * Acts only on SUCCESS messages carrying an EncryUserIdResponse with isOk "0" and a non-blank
	 * result; all other messages are ignored.
	 */
	class EncryHandler extends Handler {
		
		private String webUrl;
		
		public EncryHandler setWebUrl(String webUrl) {
			this.webUrl = webUrl;
			return this;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof EncryUserIdResponse) {
					EncryUserIdResponse response = (EncryUserIdResponse) msg.obj;
					if (response != null && StringUtils.equals(response.getIsOk(), "0")) {
						if (mWebView != null && StringUtils.isNotBlank(response.getResult())) {
							// Always joins with "&", e.g. "h/p?isLogin=wap" and result "x=1" give
							// "h/p?isLogin=wap&x=1"; the stored URL keeps the appended text.
							webUrl = new StringBuffer(webUrl).append("&").append(response.getResult()).toString();
							System.out.println("webUrl: " + webUrl);
							mWebView.loadUrl(webUrl);
						}
					}
				}
				break;
			}
		}
	};

	private static Matcher getMatcher(String regex, String matched) {
		// Compiles the pattern on every call.
		return Pattern.compile(regex).matcher(matched);
	}

	private static String getRegex1() {
		// Goods prefix variants followed by exactly six digits; \b requires a word boundary before
		// the prefix.
		return "\\b(goods_sn=|Goods_sn=|Goods_Sn=|goods_Sn=|goodsSn=|GoodsSn=|goods_|Goods_|GOODS_|GOODS/|Goods/|goods/)(\\d{6})";
	}

	private static String getRegex2() {
		return "\\d{6}";
	}

	private static String getRegex3() {
		return "/(search|searchBrand)(/|\\?)";
	}
	
	/**
	 * Inflates webview_nodata with no parent and adds it over the WebView; each call adds another
	 * copy.
	 */
	private void error(ViewGroup parent) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.webview_nodata, null);
		parent.addView(view);
	}
	

	
}
