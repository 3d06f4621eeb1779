/*
 * Shows a web page passed in by intent extras inside a WebView, tagging every URL with an app
 * marker and screen-derived size parameters, and turning certain link patterns into native screens
 * such as goods details, flash sales, promotions, login, C2B order confirmation and search. Login
 * state drives loading: each onResume posts a delayed runnable that calls reloadData, which loads
 * the URL directly, asks IndexService for a signed URL that UrlHandler then loads, or loads a
 * logout page in the second WebView whose OtherClient afterwards loads the stripped URL into the
 * main view. The fields nextUrl, title, isLogin, isFirstLoad and isGoLogin are shared by the
 * activity, its clients and its handlers, and record the current page and how far the login flow
 * has gone. The share button builds its link from nextUrl after removing the signed-login
 * parameters.
 */
package com.mireno.activity.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.IndexService;
import com.dalbelix.service.api.MemberService;
import com.dalbelix.service.api.UserService;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.mireno.activity.R;
import com.mireno.activity.commitorder.OrderConfirmActivity;
import com.mireno.activity.usercenter.ChooseProvinceCityAreaActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.base.BGApplication;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.ShareDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.Tools;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.DefaultAddressResponse;
import com.talnetra.bg.bean.response.EncryUserIdResponse;
import com.talnetra.bg.bean.response.PointMallLoginUrlResponse;
import com.tencent.tauth.Tencent;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends AbBaseFragmentActivity {

    @Override
    protected void registerBroadcast() {
        
    }

    @Override
    protected void unregisterBroadcast() {
        
    }

    @Override
    public void finish() {
        // The activity is finished first; then only the direct children of the WebView database
        // directory are deleted, so the directory itself is removed only if that left it empty.
        super.finish();
        if(mWebView != null) {
            File databaseFile = new File(mWebView.getSettings().getDatabasePath());
            if(databaseFile != null && databaseFile.exists() && databaseFile.isDirectory()) {
                File[] files = databaseFile.listFiles();
                for(File file : files) {
                    file.delete();
                }
                databaseFile.delete();
            }
        }
    }
    
    /**
     * Main page view; every load, history clear and back navigation goes through it.
     */
    @ViewInject(R.id.webView)
    private WebView mWebView;
    
    /**
     * Second WebView used only to load a shop logout page, after which its OtherClient loads the
     * target URL into the main view.
     */
    @ViewInject(R.id.otherView)
    private WebView otherView;
    
    /**
     * Container that receives the no-data layout and the network reload view on errors; it is
     * nulled in onDestroy.
     */
    @ViewInject(R.id.fl_webview_container)
    private ViewGroup mContainer;

    @ViewInject(R.id.tv_activity_title)
    private TextView mTitle;
    
    @ViewInject(R.id.loading_progressbar)
    private ProgressBar mLoadingProgressBar;
    
    /**
     * Start URL from the intent, normalized in onAbCreate to carry a scheme and frombgapp=1; it
     * seeds nextUrl and is the share fallback.
     */
    private String webUrl;
    
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;

    /**
     * Snapshot of whether a user id existed when the activity was created; it is set only in
     * onAbCreate, so reloadData can detect a login that happened later.
     */
    private boolean isLogin = false;
    /**
     * Selects between a full load and a login-state-only refresh in run; it is cleared after the
     * first run.
     */
    private boolean isFirstLoad = true;
    /**
     * Optional share image, trimmed only when not blank, passed unchanged to ShareDialog.
     */
    private String imageUrl;
    
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The url and title extras are trimmed without a null check, so callers must supply both;
        // imageUrl may be absent.
        webUrl = getIntent().getStringExtra("url").trim();
        title = getIntent().getStringExtra("title").trim();
        imageUrl = getIntent().getStringExtra("imageUrl");
        if(StringUtils.isNotBlank(imageUrl)) {
            imageUrl = imageUrl.trim();
        }
        mTitle.setText(title);
        
        // Half the screen width and one and a half times that as height, e.g. a 1080 px screen
        // gives trulyW 540 and trulyH 810; appendParams sends them as width and height.
        trulyW = AndroidUtil.getScreenWidth(this)/2;
        trulyH = trulyW*3/2;
        
        // Builds a 22 dp share icon at runtime and adds it to the right part of the title bar.
        ImageView iv_title_right = new ImageView(this);
		int iv_title_right_width = AndroidUtil.dip2px(mContext, 22);
		int iv_title_right_heigth = AndroidUtil.dip2px(mContext, 22);
		iv_title_right.setLayoutParams(new LinearLayout.LayoutParams(iv_title_right_width, iv_title_right_heigth));
		iv_title_right.setBackgroundResource(R.mipmap.share);
		ll_title_right.addView(iv_title_right);
		ll_title_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ll_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TCAgent.onEvent(WebViewActivity.this, "share");
				// When no page has been tracked yet, the start URL is shared.
				if(StringUtils.isBlank(nextUrl)){
					nextUrl = webUrl;
				}
				// subUserSign removes bgapp_uid, signature and timestamp and re-adds the app
				// parameters; the result is also written back into nextUrl, not only into the
				// share link.
				nextUrl = subUserSign(nextUrl);
                String shareUrl = nextUrl;
                if(StringUtils.isNotBlank(shareUrl)) {
                    // The current user id is appended with the separator that fits, e.g.
                    // "...?frombgapp=1&width=540&height=810" becomes "...&height=810&userId=42",
                    // while a URL without "?" gets "?userId=42".
                    if(UserService.getCurrentUser(WebViewActivity.this) != null 
                            && StringUtils.isNotBlank(UserService.getCurrentUser(WebViewActivity.this).getUserId())) {
                        if(shareUrl.contains("?")) {
                            shareUrl += "&userId="+UserService.getCurrentUser(WebViewActivity.this).getUserId();
                        }else {
                            shareUrl += "?userId="+UserService.getCurrentUser(WebViewActivity.this).getUserId();
                        }
                    }
                }
                // The share SDK instance is fetched lazily from the application and kept for
                // onActivityResult.
                if(mTencent == null) {
                    mTencent = BGApplication.getTencent();
                }
                ShareDialog shareDialog = new ShareDialog(WebViewActivity.this , shareUrl , title , imageUrl , mTencent);
				shareDialog.show();
			}
		});
        // Matches the 0 to 100 range that WebChromeClient.onProgressChanged reports.
        mLoadingProgressBar.setMax(100);
        
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Only configures the view; the first page load happens later, when onResume posts run.
        initWebView();

        // Records login state at creation for reloadData's comparison on later resumes.
        if (StringUtils.isNotBlank(UIDataUtil.getUserId(this))) {
            isLogin = true;
        }
        isGoLogin = false;
        if (!TextUtils.isEmpty(webUrl)) {
            if (!webUrl.startsWith("http")) {
                webUrl = "http://" + webUrl;
            }
            if (!(webUrl.contains("?") && webUrl.contains("frombgapp=1"))) {
                StringBuffer sb = new StringBuffer(webUrl);
                if (webUrl.contains("?")) {
                    sb.append("&").append("frombgapp").append("=").append("1");
                } else {
                    sb.append("?").append("frombgapp").append("=").append("1");
                }
                webUrl = sb.toString();
            }
            // The first run after onResume loads this URL in full because isFirstLoad is true.
            nextUrl = webUrl;
            isFirstLoad = true;
            XLog.i(TAG, webUrl);
        }
    }

    /**
     * Enables JavaScript, DOM storage, app cache and database, points cache and geolocation
     * storage at the app cache directory, and installs both clients through the instrumentation
     * wrapper so its monitoring sees navigation and page events.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 20 MB app cache limit: 1024 * 1024 * 20 bytes.
        webSettings.setAppCacheMaxSize(1024*1024*20);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // App cache and geolocation database share the application's cache directory.
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setDatabaseEnabled(true);
        String databaseDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setGeolocationDatabasePath(databaseDir);
        webSettings.setAllowContentAccess(true);
        this.setPageCacheCapacity(webSettings);
        
        int sysVersion = Build.VERSION.SDK_INT;
        if (sysVersion >= Build.VERSION_CODES.KITKAT) {
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        
        // Software layer rendering is only requested from API 11, where setLayerType first exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }        
        
        // Clients are installed through the instrumentation helper instead of setWebViewClient
        // directly so monitoring can observe them.
        WebViewInstrumentation.setWebViewClient(mWebView, new WebClient());
        WebViewInstrumentation.setWebChromeClient(mWebView, new WebChromeClient());
    }
    
    /**
     * Calls setPageCacheCapacity(5) by reflection on WebSettingsClassic; where that class does not
     * exist the ClassNotFoundException is printed and nothing changes, and if the settings object
     * is not an instance of it the IllegalArgumentException is caught the same way.
     */
    protected void setPageCacheCapacity(WebSettings webSettings) {
         try {
             Class<?> webSettingsClass = Class.forName("android.webkit.WebSettingsClassic");
             Method method = webSettingsClass.getMethod("setPageCacheCapacity", int.class);
             method.invoke(webSettings, 5);

         } catch (ClassNotFoundException e) {
             System.out.println("No such class: " + e);

         } catch (NoSuchMethodException e) {
             e.printStackTrace();

         } catch (IllegalArgumentException e) {
             e.printStackTrace();

         } catch (IllegalAccessException e) {
             e.printStackTrace();

         } catch (InvocationTargetException e) {
             e.printStackTrace();
         }
    }


    /**
     * Receives the default-address lookup started for a C2B order link and either opens order
     * confirmation or, when no usable address comes back, the address picker.
     */
    private class DefaultAddressHandler extends Handler{
    	
    	/**
    	 * Order data captured when the request starts so the confirmation screen gets the values
    	 * of the link that triggered it.
    	 */
    	private String diyId ="";
    	private String orderType = "";
    	public DefaultAddressHandler(String diyId,String orderType){
    		this.diyId = diyId;
    		this.orderType = orderType;
    	}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.SUCCESS://请求成功
				// A SUCCESS message with any other payload type is ignored.
				if (msg.obj instanceof DefaultAddressResponse) {
					DefaultAddressResponse mResponse = (DefaultAddressResponse) msg.obj;
					// isOk "0" with a non-null result means an address exists; the confirmation
					// screen is opened with fromType 2 plus the captured diyId and orderType.
					if (mResponse != null && StringUtils.equals(mResponse.getIsOk(), "0") && mResponse.getResult() != null) {//请求成功
						Intent orderIntent = new Intent(mContext,OrderConfirmActivity.class);
						orderIntent.putExtra("fromType", 2);
						orderIntent.putExtra("diyId", diyId);
						orderIntent.putExtra("orderType", orderType);
						mContext.startActivity(orderIntent);
					} else {//添加
						// No usable address: the picker opens in add_address mode for a result
						// with request code 4.
						Intent intentAdd = new Intent(mContext, ChooseProvinceCityAreaActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("flag", "add_address");
						bundle.putInt("addressType", addressType);
						intentAdd.putExtras(bundle);
						mContext.startActivityForResult(intentAdd, 4);
					}
				}
				break;
			case ResponseCode.ERROR:
			// ERROR and WARN both fall back to adding an address, the same as a response without a
			// result.
			case ResponseCode.WARN://没有数据
				Intent intentAdd = new Intent(mContext, ChooseProvinceCityAreaActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("flag", "add_address");
				bundle.putInt("addressType", addressType);
				intentAdd.putExtras(bundle);
				mContext.startActivityForResult(intentAdd, 4);
				break;
			default:
				break;
			}
			
		}
    	
    }
    
    
    /**
     * Sent to the address picker and mapped for getDefaultAddress, so 2 sends "1" and any other
     * value sends "0".
     */
    private int addressType = 1;//添加收货地址类型　1:正常地址　2:公司地址
    
    /**
     * Drives the loading bar from page progress and keeps the header in step with the page's own
     * title.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and becomes visible again when a new load reports progress
            // below 100.
            if (newProgress == 100) {
                mLoadingProgressBar.setVisibility(View.GONE);
            } else {
                if (mLoadingProgressBar.getVisibility() == View.GONE) {
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                }
                mLoadingProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String titleName) {
            // The stored title, used for sharing and to restore the header, is replaced only when
            // blank or when it contains 网页, while the header always shows the page's title.
            if(StringUtils.isBlank(title) || StringUtils.contains(title, "网页找不到") 
                    || StringUtils.contains(title, "网页无法打开") || StringUtils.contains(title, "网页")) {
                title = titleName;
            }
            mTitle.setText(titleName);
        }
    }

    /**
     * Decides, for each link the page follows, whether to open a native screen, change login state
     * or load the URL itself with app parameters added; it returns true in every path so the
     * WebView never navigates on its own.
     */
    class WebClient extends WebViewClient {

        private OneapmWebViewClientApi api;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String originalUrl) {
            // One instrumentation API object is created on the first callback and shared by both
            // callbacks of this client.
            if(api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            // When the instrumentation reports the URL as handled, nothing else runs and the
            // method still returns true.
            if(api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view), originalUrl)) {
                
            }else {
                // Adds frombgapp=1 and width and height where missing before any routing check, so
                // every route sees the tagged URL.
                String url = appendParams(originalUrl);
                
                String temp = url.substring(url.startsWith("https://") ? "https://".length() : "http://".length());
                String limit = temp.split("/")[0];
                // Native routing runs only for hosts ending in .com or .tn; other hosts go to the
                // final branch, which loads without updating nextUrl.
                if(limit.endsWith(".com") || limit.endsWith(".tn")){
                    // Group 2 is the six letters or digits after goods_sn=, goods_, goodssn= or
                    // goods/ at a word boundary, matched on a lowercased copy so "Goods/" also
                    // matches.
                    Pattern pattern = Pattern.compile("\\b(goods_sn=|goods_|goodssn=|goods/)([a-zA-Z\\d]{6})");
                    Matcher matcher = pattern.matcher(url.toLowerCase());
                    if(matcher.find()){
                        // Offsets found on the lowercased copy are applied to the original URL so
                        // the goods code keeps its original case.
                        int start = matcher.start(2);
                        int end = matcher.end();
                    
                        Matcher goods = Pattern.compile("[a-zA-Z\\d]{6}").matcher(url.substring(start, end));
                        if(goods.find()){
                            String goodSn = goods.group();
                            Map<String, String> params = AndroidUtil.urlRequest(url);
                            String channelCode = "";
                            // The key is the 11 characters at the position of "channelcode" taken
                            // from the original URL, so "channelCode=7" is looked up as
                            // "channelCode" with the URL's own casing and gives "7".
                            if(params != null && StringUtils.contains(url.toLowerCase(), "channelcode")){
                                int channelStart = url.toLowerCase().indexOf("channelcode");
                                channelCode = params.get(url.substring(channelStart, channelStart+11));
                            }
                            if (!StringUtils.isNotBlank(goodSn) || goodSn.length() < 6) {
                                return true;
                            }
                            // from 0 and the channel code as storeId are what the detail screen
                            // receives for links opened from this page.
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("productId", goodSn);
                            intent.putExtra("from", 0);
                            intent.putExtra("storeId", channelCode);
                            mContext.startActivity(intent);
                            // Stopping and returning true keeps the WebView on the current page
                            // while the native screen opens.
                            view.stopLoading();
                            return true;
                        }
                    }else if(StringUtils.contains(url, "seckill")){
                        Pattern p_skill = Pattern.compile("\\b(pid/|Pid/)([a-zA-Z\\d]{6})");
                        Matcher m_kill = p_skill.matcher(url);
                        List<String> result_kill = new ArrayList<String>();
                        while (m_kill.find()) {
                            result_kill.add(m_kill.group());
                        }
                        if(result_kill.size()>=1){
                            String str = result_kill.get(0);
                            String goodSn_kill="";
                            if(str.contains("pid/") || str.contains("Pid/")){
                                // Dropping the four-character "pid/" prefix leaves the
                                // six-character product code.
                                goodSn_kill = str.substring(4, str.length());
                            }
                            // Both "code/" and the pid segment with the same casing must be
                            // present, since the second code is the text between them.
                            if (StringUtils.isNotBlank(goodSn_kill)&&url.contains("code/")&&url.contains("/" + str.substring(0, 3))) {
                                Intent intent = new Intent(WebViewActivity.this, GoodsDetailActivity.class);
                                String secondCode_kill = "";
                                int code_int = url.indexOf("code/");
                                int pid_int = url.indexOf("/" + str.substring(0, 3));
                                // E.g. ".../seckill/code/77/pid/AB12CD" gives secondCode "77" and
                                // productId "AB12CD", opened with from 5.
                                secondCode_kill = url.substring(code_int+5, pid_int);
                                XLog.e("秒杀code", "code/位置："+code_int+"    "+"/pid位置"+pid_int+"        second_code"+secondCode_kill);
                                intent.putExtra("secondCode", secondCode_kill);
                                intent.putExtra("productId", goodSn_kill);
                                intent.putExtra("from", 5);
                                intent.putExtra("isIndex", true);
                                startActivity(intent);
                                view.stopLoading();
                            }
                            // Returns true even when the second code could not be found, so a
                            // matched flash-sale link never loads in the WebView.
                            return true;
                        }
                    }else if(StringUtils.contains(url, "promotionId=")){
                    	// A blank promotionId falls through to the plain load at the end.
                    	Map<String, String> params = AndroidUtil.urlRequest(url);
                    	String promotionId = "";
                        if(params != null){
                        	promotionId = params.get("promotionId");
                        }
                        if(!StringUtils.isBlank(promotionId)){
                        	Intent nmPromotionIntent = new Intent();
                        	nmPromotionIntent.putExtra("promotionId",promotionId);
                        	nmPromotionIntent.setClass(mContext,NMPromotionActivity.class);
                        	mContext.startActivity(nmPromotionIntent);
                        	view.stopLoading();
                        	return true;
                        }
                    }else if(StringUtils.contains(url, "/login")){
            			// When logged in, the current nextUrl, not the login link, is sent off for
            			// a signed URL; when logged out, LoginActivity opens, and the next
            			// onResume runs reloadData for the new state.
            			if (StringUtils.isNotBlank(UIDataUtil.getUserId(WebViewActivity.this))) {
            				loadUserIdEncry(view, nextUrl,false);
                            return true;
                        } else {
                            Intent loginIntent = new Intent(WebViewActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                            view.stopLoading();
                            return true;
                        }
                    }else if(StringUtils.contains(url, "order/index")&&StringUtils.contains(url, "orderType=c2b")){
                    	// C2B order links need a diyId; without one they fall through to the plain
                    	// load.
                    	Map<String, String> params = AndroidUtil.urlRequest(url);
                    	String orderType = "";
                    	String diyId = "";
                        if(params != null){
                        	orderType = params.get("orderType");
                            diyId = params.get("diyId");
                        }
                        if(StringUtils.isNotBlank(diyId)){
                        	if(StringUtils.isNotBlank(UIDataUtil.getUserId(mContext))){
								// A new MemberService is created for each request; the handler
								// carries this link's diyId and orderType to the result.
								mMemberService = new MemberService(mBaseGsonService);
								mMemberService.getDefaultAddress(new DefaultAddressHandler(diyId,orderType),
										UIDataUtil.getUserId(mContext),(addressType==2?1:0)+"");
                        	}else{
                        		Intent loginIntent = new Intent(WebViewActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                        	}
                        	view.stopLoading();
                            return true;
                        	
                        }
                    }else if(StringUtils.contains(url, "searchBrand")||StringUtils.contains(url, "search")||StringUtils.contains(url, "Search")){
                        Map<String, String> params = AndroidUtil.urlRequest(url);
                        String cName = "";
                        String bC = "";
                        String cId = "";
                        String word = "";
                        String sortField = null;
                        String sortType = null;
                        if(params != null){
                            cName = params.get("title");
                            bC = params.get("brandCode");
                            cId = params.get("cid");
                            word = params.get("word");
                            sortField = params.get("sortField");
                            sortType = params.get("sortType");
                        }
                        if (StringUtils.isNotBlank(bC) || StringUtils.isNotBlank(cId) 
                                || StringUtils.isNotBlank(word)) {
                            // word is URL-decoded, and only when it is blank are hyphens in the
                            // brand code turned into underscores, e.g. "ab-cd" becomes "ab_cd".
                            if(StringUtils.isNotBlank(word)) {
                                try {
                                    word = URLDecoder.decode(word , "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    word = "";
                                }
                            }else if(StringUtils.isNotBlank(bC) &&  StringUtils.contains(bC, "-")) {
                                // Decoding failure empties word rather than passing an encoded
                                // string on.
                                bC = bC.replaceAll("-", "_");
                            }
                            
                            // The list title falls back in order to word, brand code, then
                            // category id when the title parameter is blank.
                            if(StringUtils.isBlank(cName)) {
                                if(StringUtils.isNotBlank(word)) {
                                    cName = word;
                                }else if(StringUtils.isNotBlank(bC)) {
                                    cName = bC;
                                }else if(StringUtils.isNotBlank(cId)) {
                                    cName = cId;
                                }
                            }
                            
                            if(StringUtils.isNotBlank(cName)) {
                                try {
                                    cName = URLDecoder.decode(cName , "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    cName = "";
                                }
                            }
                            
                            Intent intent = new Intent(WebViewActivity.this, SearchGoodsListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cname", cName);
                            bundle.putString("bc", bC);
                            bundle.putString("cid", cId);
                            bundle.putString("word", word);
                            bundle.putString("sortField", sortField);
                            bundle.putString("sortType", sortType);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            view.stopLoading();
                            return true;
                        }
                    }
                    // Reached when no route matched or a route's own conditions failed; the URL is
                    // loaded here with the title handling below.
                    XLog.i("url", "==shouldOverrideUrlLoading==:" + url);
                    if(!url.startsWith("http")){
                        url = "http://"+url;
                    }
                    // For isLogin=wap links while logged out, logout strips the signed parameters
                    // and may start a logout in the second WebView.
                    url = logout(view, url);
                    Map<String, String> params = AndroidUtil.urlRequest(url);
                    String cName = "";
                    if(params != null){
                        cName = params.get("title");
                    }
                    // A title query parameter, URL-decoded, replaces the header text and fills the
                    // stored title only when that is blank.
                    if(StringUtils.isNotBlank(cName)) {
                        try {
                            cName = URLDecoder.decode(cName , "UTF-8");
                            if(StringUtils.isBlank(title)) {
                                title = cName;
                            }
                            mTitle.setText(cName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            mTitle.setText(title);
                        }
                    }else {
                        mTitle.setText(title);
                    }
                    
                    // The URL with added parameters is loaded here and recorded as nextUrl, so
                    // sharing and the next onResume use this page.
                    view.loadUrl(url);
                    nextUrl = url;
                }else{
                    Map<String, String> params = AndroidUtil.urlRequest(url);
                    String cName = "";
                    if(params != null){
                        cName = params.get("title");
                    }
                    if(StringUtils.isNotBlank(cName)) {
                        try {
                            cName = URLDecoder.decode(cName , "UTF-8");
                            if(StringUtils.isBlank(title)) {
                                title = cName;
                            }
                            mTitle.setText(cName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            mTitle.setText(title);
                        }
                    }else {
                        mTitle.setText(title);
                    }
                    
                    view.loadUrl(url);
                }
			}
			return true;
	    }
        @Override
        public void onPageFinished(WebView view, String url) {
            if(api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view) , url);
            super.onPageFinished(view, url);
            // Turns automatic image loading back on if anything turned it off during the load.
            if(mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()){
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        	// Offline errors show a reload view that retries the failing URL; errors while online
        	// add the no-data layout to the container.
        	if(!Tools.isNetworkAvailable(mContext)){
        		addNetworkReloadingListener(mContainer, new OnReloadingListener() {
					@Override
					public void onReloading() {
						view.loadUrl(failingUrl);
					}
				});
        	}else{
        		setBackPreviouspageLayout(mContainer);
        	}
        }

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
			
		}
        
    }

	private int trulyW;
	private int trulyH;
	private String title;
    private String nextUrl;

	private String appendParams(String url) {

		StringBuffer sb = new StringBuffer(url);
		String urlWithFrom = sb.toString();
		// A substring check, so frombgapp=1 anywhere in the URL counts as present.
		if (!urlWithFrom.contains("frombgapp=1")) {
			if (urlWithFrom.contains("?")) {
				sb.append("&").append("frombgapp").append("=").append("1");
			} else {
				sb.append("?").append("frombgapp").append("=").append("1");
			}
		}
		String urlWithSize = sb.toString();
		// Any occurrence of "width" or "height", even in the path, skips both size parameters.
		if (!urlWithSize.contains("width") && !urlWithSize.contains("height")) {
			if (!urlWithSize.contains("?")) {
				sb.append("?").append("width").append("=").append(trulyW);
				sb.append("&").append("height").append("=").append(trulyH);
			}else{
				sb.append("&").append("width").append("=").append(trulyW);
				sb.append("&").append("height").append("=").append(trulyH);
			}
		}
		return sb.toString();
	}

	/**
	 * Removes bgapp_uid, signature and timestamp from a signed URL and re-tags it with
	 * appendParams; a blank input returns "" without tagging.
	 */
	private String subUserSign(String url){
		String finalUrl = "";
        if (StringUtils.isBlank(url)) {
        	return finalUrl;
        }
        // Stripping runs only when all three names appear; otherwise the URL is only re-tagged.
        if (url.contains("bgapp_uid") && url.contains("signature") && url.contains("timestamp")) {
            String bgapp_uid = "";
            String signature = "";
            String timestamp = "";
            Map<String, String> params = AndroidUtil.urlRequest(url);
            if(params != null){
                bgapp_uid = params.get("bgapp_uid");
                signature = params.get("signature");
                timestamp = params.get("timestamp");
            }
            // Each segment is cut from its name to the end of its parsed value, with the leading
            // "&" when it is not the first parameter, e.g.
            // "...?x=1&bgapp_uid=U&signature=S&timestamp=T" loses "&bgapp_uid=U", then
            // "&signature=S", then "&timestamp=T", giving "...?x=1".
            if(url.contains("?bgapp_uid=")){
                bgapp_uid = url.substring(url.indexOf("bgapp_uid="), url.indexOf(bgapp_uid, url.indexOf("bgapp_uid=") + "bgapp_uid=".length()) + bgapp_uid.length());
            }else if(url.contains("&bgapp_uid=")){
                bgapp_uid = url.substring(url.indexOf("&bgapp_uid="), url.indexOf(bgapp_uid, url.indexOf("&bgapp_uid=") + "&bgapp_uid=".length()) + bgapp_uid.length());
            }
            // String.replace removes every occurrence of the segment, not just the first.
            url = url.replace(bgapp_uid, "");
            if(url.contains("?signature=")){
                signature = url.substring(url.indexOf("signature="), url.indexOf(signature, url.indexOf("signature=") + "signature=".length()) + signature.length());
            }else if(url.contains("&signature=")){
                signature = url.substring(url.indexOf("&signature="), url.indexOf(signature, url.indexOf("&signature=") + "&signature=".length()) + signature.length());
            }
            url = url.replace(signature, "");
            if(url.contains("?timestamp=")){
                timestamp = url.substring(url.indexOf("timestamp="), url.indexOf(timestamp, url.indexOf("timestamp=") + "timestamp=".length()) + timestamp.length());
            }else if(url.contains("&timestamp=")){
                timestamp = url.substring(url.indexOf("&timestamp="), url.indexOf(timestamp, url.indexOf("&timestamp=") + "&timestamp=".length()) + timestamp.length());
            }
            url = url.replace(timestamp, "");
        }
        finalUrl = appendParams(url);
        return finalUrl;
	}

    /**
     * 加载nextUrl，按wap登录页、积分商城页和普通页分别处理登录状态
     */
    private void reloadData(String nextUrl , boolean isLoad , WebView mWebView) {
        // Without a URL or a view, the no-data layout is shown and nothing loads.
        if(StringUtils.isBlank(nextUrl) || mWebView == null) {
            setBackPreviouspageLayout(mContainer);
            return;
        }
        
        if(StringUtils.contains(nextUrl, "isLogin=wap")||StringUtils.contains(nextUrl, "islogin=wap")) {//需要判断是否登录
            // A user who logged in after this activity was created gets the signed URL: loaded
            // directly if already signed, otherwise requested from the server.
            if(!isLogin && StringUtils.isNotBlank(UIDataUtil.getUserId(this))) {
                if(nextUrl.contains("bgapp_uid=") && nextUrl.contains("signature=") && nextUrl.contains("timestamp=")) {
                    mWebView.loadUrl(nextUrl);
                    return;
                }
                loadUserIdEncry(mWebView, nextUrl,false);
                return;
            }
            // Logged out: session cookies are cleared, and a URL still carrying signed parameters
            // triggers the shop logout before the stripped URL is loaded.
            if(StringUtils.isBlank(UIDataUtil.getUserId(this))) {
            	synCookies(this, nextUrl);
                //退出登录
                if(nextUrl.contains("bgapp_uid=") && nextUrl.contains("signature=") && nextUrl.contains("timestamp=")) {
                    //如果还有其他用退出登录 可以接着往里添加
                    String logOutUrl = "";
                    if(nextUrl.contains("shop-one.example")){
                        logOutUrl = "http://m.shop-one.example/login/logout?t="+System.currentTimeMillis();
                    }else if(nextUrl.contains("shop-two.example")){
                        logOutUrl = "http://m.shop-two.example/login/logout?t="+System.currentTimeMillis();
                    }
                    String finalUrl = subUserSign(nextUrl);
                    if(StringUtils.isNotBlank(logOutUrl)) {
                        // The logout page loads in the second WebView and the main view's history,
                        // form data, SSL choices and cache are cleared; OtherClient loads finalUrl
                        // into the main view once the logout page finishes, and when the host
                        // matches neither shop nothing is loaded in this branch.
                        otherView.loadUrl(logOutUrl);
                        
                        if(mWebView != null) {
                            mWebView.clearHistory();
                            mWebView.clearFormData();
                            mWebView.clearSslPreferences();
                            mWebView.clearCache(true);//清空缓存
                        }

                        WebViewInstrumentation.setWebViewClient(otherView, new OtherClient(mWebView , finalUrl));
                    }
                }
                else {
                	if(isLoad){
                		mWebView.loadUrl(nextUrl);
                	}
                }
            }else if(isLogin && nextUrl.contains("bgapp_uid=")==false && nextUrl.contains("signature=")==false){
				loadUserIdEncry(mWebView, nextUrl,false);
            }else if(isLogin && nextUrl.contains("bgapp_uid=") && nextUrl.contains("signature=")){
            	mWebView.loadUrl(nextUrl);
            }else{
            	// Any other wap case loads only on the first run, so later resumes keep the page
            	// as it is.
            	if(isLoad){
            		mWebView.loadUrl(nextUrl);
            	}
            }
        }else if(StringUtils.contains(nextUrl, "isLogin=pointMall")||StringUtils.contains(nextUrl, "isLogin=pointmall")){
        	// Point-mall pages send a logged-out user to login once; if the user comes back still
        	// logged out, the activity finishes.
        	if(!isGoLogin && StringUtils.isBlank(UIDataUtil.getUserId(mContext))){
        		Intent intent = new Intent(this, LoginActivity.class);
        		startActivity(intent);
        		isGoLogin = true;
        	}else if(isGoLogin && StringUtils.isBlank(UIDataUtil.getUserId(mContext))){
        		finish();
        	}else if(StringUtils.contains(nextUrl, "cardNo=")&& StringUtils.contains(nextUrl, "imts=") && StringUtils.contains(nextUrl, "imstoken=")){
		            	if(isLoad){
		            		mWebView.loadUrl(nextUrl);
		            	}
        	}else{
        		// Otherwise the point-mall login endpoint is asked for a URL; UrlHandler loads the
        		// result.
        		loadUserIdEncry(mWebView, nextUrl,true);
        	}
        }else{
        	// Ordinary pages load in full on the first run, with session cookies cleared when
        	// nobody is logged in; later resumes act only when the user logged in after creation.
        	if(isLoad){
        		if(StringUtils.isBlank(UIDataUtil.getUserId(this))){
        			synCookies(this, nextUrl);
        		}
        		mWebView.loadUrl(nextUrl);
        	}else if(!isLogin && StringUtils.isNotBlank(UIDataUtil.getUserId(this))){
        		if(nextUrl.contains("bgapp_uid=") && nextUrl.contains("signature=") && nextUrl.contains("timestamp=")) {
        			mWebView.loadUrl(nextUrl);
        		}else{
        			loadUserIdEncry(mWebView, nextUrl,false);
        		}
        	}
        }
        
    }

	/**
	 * Set after login is opened for a point-mall page so the next resume can tell that the user
	 * came back without logging in.
	 */
	private boolean isGoLogin = false;
    
    /**
     * Used by the generic navigation path: for isLogin=wap links while logged out it returns the
     * URL with signed parameters removed and, for the known shop hosts, starts the logout in the
     * second WebView; in every other case it returns the URL unchanged.
     */
    private String logout(WebView view,String nextUrl){
		if(StringUtils.contains(nextUrl, "isLogin=wap") && StringUtils.isBlank(UIDataUtil.getUserId(this))){
    		//如果还有其他用退出登录 可以接着往里添加    
            String logOutUrl = "";
            if(nextUrl.contains("shop-one.example")){
                logOutUrl = "http://m.shop-one.example/login/logout?t="+System.currentTimeMillis();
            }else if(nextUrl.contains("shop-two.example")){
                logOutUrl = "http://m.shop-two.example/login/logout?t="+System.currentTimeMillis();
            }
            nextUrl = subUserSign(nextUrl);
            if(StringUtils.isNotBlank(logOutUrl)) {
                otherView.loadUrl(logOutUrl);
                
                if(mWebView != null) {
                    mWebView.clearHistory();
                    mWebView.clearFormData();
                    mWebView.clearSslPreferences();
                    mWebView.clearCache(true);//清空缓存
                }

                WebViewInstrumentation.setWebViewClient(otherView, new OtherClient(view , nextUrl));
            }
    	}
		return nextUrl;
    }
    
    /**
     * Client of the second WebView: it blocks redirects inside that view and, once the logout page
     * finishes, loads the stored URL into the target WebView.
     */
    class OtherClient extends WebViewClient {

        private String webUrl;
        private OneapmWebViewClientApi api;
        private WebView webView;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            // Returns true regardless of the instrumentation result, so the second WebView never
            // follows links.
            if(api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view) , url)) {
                
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);
            super.onPageFinished(view, url);
            
            try {
                // The stored URL is loaded each time a page finishes in the second WebView,
                // provided a target view and URL were given.
                if(webView != null && StringUtils.isNotBlank(webUrl)) {
                    webView.loadUrl(webUrl);
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
       
        public OtherClient(WebView view , String webUrl) {
            this.webUrl = webUrl;
            this.webView = view;
        }
    }
    
    /**
     * 为当前登录用户请求带签名的地址，结果由UrlHandler加载到view中
     * @param url
     * @param isPointMall
     */
    private void loadUserIdEncry(WebView view, String url,boolean isPointMall) {
    	// The service is created lazily; each call replaces urlHandler, so onDestroy can clear
    	// messages only for the latest request.
    	if(mService == null) {
    		mService = new IndexService(mBaseGsonService);
    	}
    	
    	urlHandler = new UrlHandler(view , url);
    	// isPointMall selects the point-mall login endpoint instead of the signed-URL endpoint;
    	// both reply to the same handler.
    	if(!isPointMall){
    		mService.getWapUrlUserIdEntryString(urlHandler, UIDataUtil.getUserId(this), url);
    	}else{
    		mService.getPointMallLogin(urlHandler, UIDataUtil.getUserId(mContext), url);
    	}
    }
    
    
    @SuppressLint("HandlerLeak")
    private class UrlHandler extends Handler {
        
        private WebView view;
        private String webUrl;
        
        public UrlHandler(WebView view , String webUrl){
            this.view = view;
            this.webUrl = webUrl;
        }
        
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ResponseCode.SUCCESS:
            	if(msg.obj instanceof EncryUserIdResponse){
            		EncryUserIdResponse response = (EncryUserIdResponse) msg.obj;
                    // Only isOk "0" with a non-blank result updates nextUrl and loads it; every
                    // other reply is ignored and the page stays as it was.
                    if(response != null && StringUtils.equals(response.getIsOk(), "0") && StringUtils.isNotBlank(response.getResult())) {
                        nextUrl = response.getResult();
                        view.loadUrl(nextUrl);
                        break;
                    }
            	}else if(msg.obj instanceof PointMallLoginUrlResponse){
            		PointMallLoginUrlResponse response = (PointMallLoginUrlResponse) msg.obj;
                    if(response != null && StringUtils.equals(response.getIsOk(), "0") && StringUtils.isNotBlank(response.getResult())) {
                        nextUrl = response.getResult();
                        view.loadUrl(nextUrl);
                        break;
                    }
            	}
            default:
                break;
            }
        }
    }
    
    /**
     * Share SDK instance, fetched lazily when the share button is first used.
     */
    private Tencent mTencent;
    
    /**
     * Handler of the most recent signed-URL request; its messages are removed in onDestroy.
     */
    private UrlHandler urlHandler;
    
    private IndexService mService;
    
    private MemberService mMemberService;
    
    // 第一次加载时完整加载页面，之后只处理登录状态变化
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // isLoad false limits reloadData to reacting to login changes so resuming does not
            // reload a page already shown.
            if (!isFirstLoad) {
                reloadData(nextUrl, false, mWebView);
            } else {
                reloadData(nextUrl, true, mWebView);
                isFirstLoad = false;
            }
        }
    };
    
    /**
     * Bound to the looper of the thread constructing the activity; it runs the delayed reload.
     */
    private Handler mHandler = new Handler();
    
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // WebView timers are paused in onPause and resumed here; the call affects all WebViews
            // in the process.
            mWebView.resumeTimers();
            // Posted on every resume after 200 ms, so returning from LoginActivity re-runs
            // reloadData against the new login state.
            mHandler.postDelayed(run, 200L);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseTimers();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the share SDK so its share callbacks complete.
        if(mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and leaves the activity only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The container's views are removed before destroy so the WebView is detached when it is
        // torn down.
        if (mWebView != null) {
            mContainer.removeAllViews();
        	mWebView.removeAllViews();
            mWebView.destroy();
            mWebView.setVisibility(View.GONE);
        }
        mContainer = null;
        mWebView = null;
        nextUrl = null;
        webUrl = null;
        // Pending replies are dropped so UrlHandler does not load into the destroyed view.
        if(urlHandler != null) {
            urlHandler.removeCallbacksAndMessages(null);
            urlHandler = null;
        }
    }
    
    @Override
    protected void networkConnectted() {
        
    }

    @Override
    protected void networkDisconnectted() {
        
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "wap页";
    }

    @Override
    protected View getLayoutView() {
        return null;
    }
    
    @Override
	@SuppressLint("InflateParams")
	public void setBackPreviouspageLayout(ViewGroup container) {
		if (mContext == null) {
			return;
		}
		View reloadView = getLayoutInflater().inflate(R.layout.webview_nodata, null);
		if (reloadView != null && container!=null) {
			container.addView(reloadView);
		}
	}
    
    /**
     * Removes session cookies and then writes back the cookies still stored for the URL before
     * syncing; CookieSyncManager.createInstance must run before getInstance, which otherwise
     * throws.
     */
    public void synCookies(Context context, String url){
    	if(context==null||StringUtils.isBlank(url)){
    		return;
    	}
		CookieSyncManager.createInstance(context);  
		CookieManager cookieManager = CookieManager.getInstance();  
		cookieManager.setAcceptCookie(true);  
		cookieManager.removeSessionCookie();//移除   
		String cookies = cookieManager.getCookie(url);  
		cookieManager.setCookie(url, cookies);  
		CookieSyncManager.getInstance().sync(); 
	}
}
