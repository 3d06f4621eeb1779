/*
 * Shows a splash image, registers a push broadcast receiver and quietly logs in again with cached
 * credentials, then after three seconds opens either the main screen or an ad screen. A VIEW
 * intent whose URI carries an "activity" query parameter is routed straight to MainActivity,
 * possibly with a further screen on top, and sets isJsSkipToActivity so the delayed jump never
 * runs. On launches that are not the first, init asks IndexService for a welcome ad; mAdHandler
 * stores the template and prefetches its first image, and the loader callback sets
 * isDownloadFinised. The delayed runnable reads both fields, so the ad appears only if its URL
 * arrived and its image finished loading within the three seconds.
 */
package com.mireno.activity.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.IndexService;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.index.BannerTemplateResponse;
import com.dalbelix.service.bean.index.Template;
import com.dalbelix.service.bean.index.TemplateContent;
import com.mireno.activity.R;
import com.mireno.activity.home.MainActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.reciver.push.PushReceiver;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.GetUserInfoResponse;
import com.talnetra.bg.bean.response.LoginResponse;
import com.talnetra.bg.bean.user.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 欢迎页面
 * 
 */
public class WelcomeActivity extends AbBaseFragmentActivity {
    
    
    /**
     * Built in onAbCreate before init runs, because init uses it to request the welcome ad.
     */
    private IndexService    mIndexService;
    /**
     * Overwritten from AndroidUtil.isFirst in onAbCreate; while true, init requests no ad, so the
     * app always goes to MainActivity.
     */
    private boolean         isFirst = true;
    
    /**
     * Registered in onAbCreate and unregistered in onDestroy, so each welcome screen owns exactly
     * one registration.
     */
    private PushReceiver    mPushReceiver;
    
    // 如果高级推广下载成功，则显示，否则显示广告首页
    private boolean         isDownloadFinised = false;
    
    /**
     * Written by mAdHandler and read by the delayed runnable, both on the same looper; it stays
     * null if the ad reply never arrives, fails, or comes after the three seconds.
     */
    private Template        template = null;
    
    /**
     * Set only when a deep link has already started other screens; init then skips the delayed
     * jump so no second screen is opened.
     */
    private boolean isJsSkipToActivity;
    /**
     * Created lazily in loginIfCached and reused by mLoginHandler for the follow-up user-info
     * request, which depends on this order.
     */
    private UserService uService;

    /**
     * Does nothing when offline or when either cached userId or password is empty; otherwise its
     * reply arrives on mLoginHandler.
     */
    private void loginIfCached() {
        if (!AndroidUtil.isNetWorkAvilizable(this)) {
            return;
        }
        UserInfo user = UserService.getCurrentUser(this);
        String userId = user.getUserId();
        String password = user.getPassword();
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(password)) {
            if (uService == null) {
                uService = new UserService(mBaseGsonService);
            }
            uService.login(mLoginHandler, userId, password);
        }
    }
    
    @SuppressLint("HandlerLeak")
    public Handler mLoginHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
            case ResponseCode.ERROR:
            	
                XLog.i("loginIfCached", "loginIfCached: error!!");
                break;
            case ResponseCode.SUCCESS:
                final LoginResponse response = (LoginResponse)msg.obj;
                // The isOk value "0" is treated as success; the response's result is then passed
                // to getUserInfo, chaining the second request.
                if (response.getIsOk().equals("0")) {
                	uService.getUserInfo(mGetUserInfoHandler, response.getResult());
                }
                break;
            case ResponseCode.WARN:
                XLog.i("loginIfCached", "loginIfCached: warn!!");
                break;
            }
        }

    };
    
    
    @SuppressLint("HandlerLeak")
	public Handler mGetUserInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
            case ResponseCode.ERROR:
                Toast.makeText(WelcomeActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT)
                        .show();
                break;
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof GetUserInfoResponse) {
                    GetUserInfoResponse response = (GetUserInfoResponse)msg.obj;
                    // The user is cached only on isOk "0" with non-null user info, so a failed
                    // reply leaves the old cached user untouched.
                    if (response != null && StringUtils.equals(response.getIsOk(), "0")
                            && response.getUserInfo() != null) {
                        UserInfo user = response.getUserInfo();
                        UserInfo oldUser = UserService.getCurrentUser(WelcomeActivity.this);
                        // The fetched user has no usable password of its own, so the cached one is
                        // copied in before caching; a blank one is replaced by a fixed default.
                        String password = oldUser.getPassword();
                        if (StringUtils.isBlank(password)) {
                            password = "123456";
                        }
                        user.setPassword(password);
                        UserService.cacheUser(WelcomeActivity.this, user);
                    }
                }
                break;
            case ResponseCode.WARN:
                Toast.makeText(WelcomeActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
    	
        mIndexService = new IndexService(mBaseGsonService);
        
        // 注册极光推送广播
        mPushReceiver = new PushReceiver();
        // Listens for the push SDK's registration, message, notification, rich-push and connection
        // actions while this activity is alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.REGISTRATION");
        filter.addAction("cn.jpush.android.intent.UNREGISTRATION");
        filter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        filter.addAction("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK");
		filter.addAction("cn.jpush.android.intent.CONNECTION");
        registerReceiver(mPushReceiver, filter);

        isFirst = AndroidUtil.isFirst(this);
        ImageView vWelcome = (ImageView) findViewById(R.id.welcome);
        // A failed splash image is only logged; the flow still goes on to init.
        try {
            ImageUtil.syncDisplayImage(vWelcome, "drawable://2130837744");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //jump to a page directly
        Intent i_getvalue = getIntent();
        String action = i_getvalue.getAction();
        // Only VIEW intents whose URI has a non-blank "activity" parameter are routed here; other
        // launches go straight through to the normal delayed flow.
        if(Intent.ACTION_VIEW.equals(action)){
        	  Uri uri = i_getvalue.getData(); 
        	  if(uri!=null) {
        		  
        		  if(StringUtils.isNotBlank(uri.getQueryParameter("activity"))) {
        			  isJsSkipToActivity = true; //if startActivity a new activity in android, dont call the original activity, in this case, don't call the ad activity
        			  Intent intentMain = new Intent(this, MainActivity.class);
        			  String activityName = uri.getQueryParameter("activity");
	                    
        			  Intent intent = AndroidUtil.jsSkipToActivity(
        			                    mContext,
        			                    uri,
        			                    activityName);
        			  // MainActivity is started first, so the target screen opens above it.
        			  if (intent != null) {
        			      startActivity(intentMain);
        			      startActivity(intent);
        			  } else {
        			      // Tab names map to "mainPosition": GoodsFragment 1, DiscoverFragment 2,
        			      // CartFragment 3, UserCenterFragment 4; any other name opens
        			      // MainActivity without the extra.
        			      if (StringUtils.equals("GoodsFragment", activityName)) {
        			          intentMain.putExtra("mainPosition", 1);
        			          startActivity(intentMain);
        			      } else if (StringUtils.equals("DiscoverFragment", activityName)) {
        			          intentMain.putExtra("mainPosition", 2);
        			          startActivity(intentMain);
        			      } else if (StringUtils.equals("CartFragment", activityName)) {
        			          intentMain.putExtra("mainPosition", 3);
        			          startActivity(intentMain);
        			      } else if (StringUtils.equals("UserCenterFragment", activityName)) {
        			          intentMain.putExtra("mainPosition", 4);
        			          startActivity(intentMain);
        			      } else {
        			          startActivity(intentMain);
        			      }
        			  }
	        	      // init still runs after finish, so the cached login and the ad request still
	        	      // fire, but the delayed jump is skipped.
	        	      finish();
        		  }
        	  }
        } 
        init();
    }
    
    @Override
    protected int getLayoutResID() {
		
        return R.layout.activity_welcome;
    }

    @Override
    protected View getLayoutView() {
		
        return null;
    }

    @Override
    protected void onResume() {
		
        super.onResume();
    }

    @Override
    protected void registerBroadcast() {
		
    }

    @Override
    protected void unregisterBroadcast() {
		
    }

    @Override
    protected String getMobclickAgentPagerTag() {
		
        return null;
    }

    @Override
    protected void networkDisconnectted() {
		
    }

    @Override
    protected void networkConnectted() {
		
    }
    
    private void init() {
    	
    	loginIfCached();
    	
        // The ad is requested before the three-second timer starts, giving the request and the
        // image download that window to finish.
        if (!isFirst) {
            // 如果不是第一次，那么需要拉取高级推广
            mIndexService.getAdWelcomeImage(mAdHandler);
        }
        
        if (!isJsSkipToActivity) {
            // mAdHandler doubles as the timer, so clearing its messages in onDestroy also cancels
            // this jump.
            mAdHandler.postDelayed(new Runnable() {
            	
                @Override
                public void run() {
                	
                	String imgUrl = null;
                	
                	// Each link of the chain is null-checked because an ad reply may hold a
                	// template with no content list or an empty one.
                	if (template != null && template.getPlateContentList() != null && 
                			template.getPlateContentList().size() > 0 && template.getPlateContentList().get(0) != null) {
                		
                		imgUrl = template.getPlateContentList().get(0).getImageUrl();
                	}

                	Intent intent;
                	
                    // With no ad URL the app opens MainActivity and stores the current version in
                    // cache.
                    if (TextUtils.isEmpty(imgUrl)) {
                    	intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    	AndroidUtil.putCurrentVersionToCache(getApplicationContext());
                    	
                    } else if (isDownloadFinised) { //if url image ad is download successful, display ad activity
                    	// The template itself is passed along, so the ad screen does not have to
                    	// fetch it again.
                    	intent = new Intent(WelcomeActivity.this, AdWelcomeActivity.class);
                    	intent.putExtra("AdTemplate", template);
                    	
                    } else {
                    	// The URL is known but the image did not finish within three seconds, for
                    	// example on a slow network, so the app falls back to MainActivity.
                    	intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    	AndroidUtil.putCurrentVersionToCache(getApplicationContext());
                    }
                    System.gc();
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so back does not return to
                    // it.
                    finish();
                }
            }, 3000);
        }
    }
    
    /**
     * Handles IndexService replies for the welcome ad; only messages whose what is 17 are acted
     * on.
     */
    private Handler mAdHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
                case 17:
                    // Cleared first, so a failed or non-matching reply leaves no stale template
                    // for the runnable.
                    template = null;
                    String imgUrl = null;
                    if (msg.obj instanceof BannerTemplateResponse) {
                        BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        if (response != null && "0".equals(response.getIsOk())) {
                            template = response.getResult();
                            if (template != null && template.getPlateContentList() != null && template.getPlateContentList().size() > 0) {
                                imgUrl = template.getPlateContentList().get(0).getImageUrl();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(imgUrl)) {
                    	// Screen width and height are passed to ImageUtil.imgUrl to build the URL
                    	// for the actual image to fetch.
                    	String width = String.valueOf(AndroidUtil.getScreenWidth(mContext));
                    	String height = String.valueOf(AndroidUtil.getScreenHeight(mContext));
                    	imgUrl = ImageUtil.imgUrl(imgUrl,width,height, mContext);
                    	downloadImage(imgUrl);
                    }
                    break;
            }
        }
    };
    
    /**
     * Loads the image with no target view, only to fill the memory and disk caches; success is
     * reported through isDownloadFinised.
     */
    private void downloadImage(String imgUrl) {
        
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(20))
        .build();
        ImageLoader.getInstance().loadImage(imgUrl, null, displayOptions, new ImageLoadingListener() {
            
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                
                isDownloadFinised = false;
            }
            
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                
            }
            
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                
                // Failure and cancel leave the flag false, so the runnable then opens
                // MainActivity.
                isDownloadFinised = true;
                
            }
            
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                
            }
        }, new ImageLoadingProgressListener() {
            
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                
                // The percentage is current over total times 100, e.g. 512 of 2048 bytes logs
                // "25%".
                XLog.d(TAG, "download progress: " + Math.round(100.0f * current / total) + "%");
            }
        });
    }
    
    @Override
    protected void onDestroy() {
		
        super.onDestroy();
        // Cancels the pending three-second runnable and queued replies, so no screen is started
        // after the activity is destroyed.
        mAdHandler.removeCallbacksAndMessages(null);
        mLoginHandler.removeCallbacksAndMessages(null);
        if (mPushReceiver != null)
            unregisterReceiver(mPushReceiver);
    }

}
