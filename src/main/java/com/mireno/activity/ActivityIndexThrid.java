/*
 * Home screen that shows a bottom bar, a swipeable gallery of events with a row of indicator dots,
 * and a web page whose script opens native screens through a JavaScript bridge. onCreate lays out
 * the views, then init sizes the gallery from the screen width and starts a background task that
 * fetches the event list. On success that task hands the list to a Handler that builds the gallery
 * adapter and one dot per event. The red dot is moved by changePointView, and a timer task can
 * advance the gallery through a second Handler. A Baidu location client is also started, and the
 * back key asks before ending the whole process.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetNewEventListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.talnolin.dalbelix.view.GuideGallery;
import com.mireno.activity.util.DownLoadService;
import com.mireno.adapter.GuideGalleryImageAdapter;
import com.mireno.map.activity.StoreListActivity;
import com.mireno.map.listener.BGLocationListener;
import com.mireno.model.EventInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.Constant;
import com.mireno.view.DialogFactory;
import com.albetor.sdk.proxy.Proxy;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Suppresses lint warnings for the anonymous Handler subclasses below and for toast usage.
 */
@SuppressLint({ "HandlerLeak", "ShowToast" })
public class ActivityIndexThrid extends MyActivity {
	// Log tag used only by changePointView.
	private static final String TAG = "ActivityIndex";

	private WebView webView;
	BottomBar bottomBar;
	Intent intent;
	Uri uri;
	/** 活动列表与图片预览 */
	public GuideGallery images_ga;
	/** 活动列表 */
	public List<EventInfo> eventInfoList;
	/** 图片缓存，图片下载过一次后就不再重复下载,如果内存满了，在onDestory里清空 */
	public HashMap<String, Bitmap> imagesCache = new HashMap<String, Bitmap>();
	/** 图片点点 */
	private Bitmap bmRed, bmGrey;
	// Dot bitmaps scaled in init to a quarter of the screen width by 10 px; red marks the current
	// event and grey marks the rest.
	private Bitmap newBmRed, newBmGrey;
	private LinearLayout pointLinear;
	private WindowManager wm;
	private int width, height;
	// Index of the dot that is red now; starts at 0 because initGuideGalleryImage paints the first
	// dot red.
	private int positon = 0;
	/** TimerTask与Handler机制 */
	private Thread timeThread = null;
	public boolean timeFlag = true;
	private boolean isExit = false;
	public ImageTimerTask timeTaks = null;
	// Next gallery position computed by ImageTimerTask before it is posted to autoGalleryHandler.
	int gallerypisition = 0;
	/** 百度地图 */
	LocationClient mLocationClient = null;
	/** 百度地图 */
	BDLocationListener myListener = null;

	/** 请求加载图片数据 */
	private GetGuideGalleryImageTask mGetGuideGalleryImageTask;
	/** 加载进度框 */
	private ProgressDialog pd;

	// Message 0 is sent from onPostExecute only after eventInfoList is assigned, so the size read
	// here is the fetched list.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				initGuideGalleryImage(eventInfoList.size());
			}
		};
	};
	// Posted through webView.post in initWebView and loads the home page address resolved by
	// Utility.toServer.
	private Runnable runnableLoadUrl = new Runnable() {
		public void run() {
			webView.loadUrl(Utility.toServer(Constant.HOME_WEBVIEW_URL));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityindexthrid);
		// Stored before init, which reads the display size from it.
		wm = this.getWindowManager();
		init();
		initWebView();
		MobclickAgent.setCatchUncaughtExceptions(true);
		MobclickAgent.onEvent(this, "IndexActivityPV");
		/** 初始化百度地图 */
		initLocaltionClient();
		// The client was just created by initLocaltionClient, so this stop only matters if that
		// client reports itself started; start is then called either way.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
		mLocationClient.start();
	}

	/**
	 * 功能名称: 初始化百度地图 参数:
	 */
	void initLocaltionClient() {
		// Updates go to a BGLocationListener; options ask for GPS, bd09ll coordinates, a new fix
		// every 5000 ms and no cached fixes.
		mLocationClient = new LocationClient(getApplicationContext());
		myListener = new BGLocationListener(this, mLocationClient, null, 3);
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setAddrType("all");
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000);
		option.disableCache(true);// 禁止启用缓存定位
		option.setPoiExtraInfo(false);
		mLocationClient.setLocOption(option);
		mLocationClient.setForBaiduMap(true);
	}

	/**
	 * 功能名称: 加载活动相册数据 参数:
	 */
	private void loadGuideGalleryImage() {
		// The earlier task, null on the first call, is passed to Utility.cancelTaskInterrupt
		// before the field is replaced with a fresh task.
		Utility.cancelTaskInterrupt(mGetGuideGalleryImageTask);
		mGetGuideGalleryImageTask = new GetGuideGalleryImageTask();
		mGetGuideGalleryImageTask.execute();
	}

	/**
	 * 功能名称: 显示活动相册 参数:
	 */
	private void initGuideGalleryImage(int len) {
		/** 设置图片列表和点点的个数 */
		GuideGalleryImageAdapter imageAdapter = new GuideGalleryImageAdapter(
				eventInfoList, ActivityIndexThrid.this);
		// One dot is added per event, each width/4 wide, 10 px high and weighted 1, so the dots
		// share the row evenly.
		images_ga.setAdapter(imageAdapter);
		/** 根据活动的个数加载点点 */
		for (int i = 0; i < len; i++) {
			ImageView pointView = new ImageView(this);
			pointView.setLayoutParams(new LinearLayout.LayoutParams(width / 4,
					10, 1));
			if (i == 0) {
				pointView.setImageBitmap(newBmRed);
			} else {
				pointView.setImageBitmap(newBmGrey);
			}
			pointLinear.addView(pointView);
		}
		/** 设置相册监听事件 */
		images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The modulo maps a gallery position back into the list, e.g. 5 events and
				// position 12 give event 2; the list must not be empty.
				int pos = position % eventInfoList.size();
				EventInfo eventInfo = eventInfoList.get(pos);
				System.out.println(position % eventInfoList.size() + "arg2");
				// Two analytics events are sent: one with title and id as a parameter, one named
				// by the id alone.
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"eventClickRate", eventInfo.getTitle() + "id:"
								+ eventInfo.getId());
				MobclickAgent.onEvent(ActivityIndexThrid.this, "id:"
						+ eventInfo.getId());
				Intent intent = new Intent(ActivityIndexThrid.this,
						ActivityEventProductList.class);
				intent.putExtra("eventInfo", eventInfo);
				startActivity(intent);
			}
		});
	}

	/**
	 * 初始化
	 * */
	private void init() {

		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		// Footer bar set up by the parent activity's initBottomBar.
		initBottomBar(bottomBar, false, 0);

		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		bmRed = BitmapFactory.decodeResource(getResources(),
				R.drawable.group_red_btn);
		bmGrey = BitmapFactory.decodeResource(getResources(),
				R.drawable.flowgray);
		// E.g. a 720 px wide screen gives 180×10 dots.
		newBmRed = scaleImg(bmRed, width / 4, 10);
		newBmGrey = scaleImg(bmGrey, width / 4, 10);

		pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		pointLinear.setBackgroundColor(Color.rgb(205, 197, 191));
		images_ga = (GuideGallery) findViewById(R.id.image_wall_gallery);
		// Height keeps a 640:440 ratio; multiplying first avoids integer 440/640 truncating to 0,
		// e.g. width 720 gives 720*440/640 = 495.
		images_ga.setLayoutParams(new LinearLayout.LayoutParams(width, width
				* 440 / 640));
		images_ga.setImageActivity(this);

		images_ga.getLayoutParams().height = width * 440 / 640;
		// Called last because the task reads width and fills imagesCache, which are ready only
		// after the lines above.
		loadGuideGalleryImage();
	}

	/**
	 * 初始化web视图
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// Page script reaches IndexJsInterface under the name startAndroidActivity; only methods
		// marked @JavascriptInterface are visible to it.
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new IndexJsInterface(),
				"startAndroidActivity");
		/** 在UI线程中加载页面 */
		webView.post(runnableLoadUrl);
	}

	// getData maps a key from the page to a screen: fixed keys open fixed lists, "barCode" does
	// nothing, and any other key is treated as a brand code.
	final class IndexJsInterface {
		@JavascriptInterface
		public void getData(String actKey) {
			if ("newEventList".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						NewEventListActivity.class);
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"IndexClickRate", "toEventPage");
				startActivity(intent);
			} else if ("storeList".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						StoreListActivity.class);
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"IndexClickRate", "toStoreList");
				startActivity(intent);
			} else if ("man".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						ActivityProductList.class);
				// Men's and women's branches differ only in the search keyword, its shown label
				// and the analytics tag.
				intent.putExtra("from", String.valueOf(3));
				intent.putExtra("k", "男装");
				intent.putExtra("show", "男装");
				intent.putExtra("c", "");
				intent.putExtra("cateId", "");
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"IndexClickRate", "toManSearcher");
				startActivity(intent);
			} else if ("woman".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						ActivityProductList.class);
				intent.putExtra("from", String.valueOf(3));
				intent.putExtra("k", "女装");
				intent.putExtra("show", "女装");
				intent.putExtra("c", "");
				intent.putExtra("cateId", "");
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"IndexClickRate", "toWomanSearcher");
				startActivity(intent);
			} else if ("tuan".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						GroupPurchaseListActivity.class);
				MobclickAgent.onEvent(ActivityIndexThrid.this,
						"IndexClickRate", "toTuanList");
				startActivity(intent);
			} else if (!"barCode".equals(actKey)) {
				Intent intent = new Intent(ActivityIndexThrid.this,
						ActivityBrandCategory.class);
				intent.putExtra("brandCode", actKey);
				intent.putExtra("catName", getBrandName(actKey));
				intent.putExtra("catId", "");
				startActivity(intent);
			}
		}
	}

	/**
	 * 更改指示点的位置
	 * 
	 * @param cur
	 */
	public void changePointView(int cur) {
		// getChildAt returns null for an index with no dot, e.g. before the dots are built, and
		// then nothing changes and positon keeps its value.
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		XLog.i(TAG, "cur:" + cur);
		XLog.i(TAG, "positon:" + positon);
		if (view == null || curView == null) {
			return;
		}
		ImageView pointView = (ImageView) view;
		ImageView curPointView = (ImageView) curView;

		pointView.setImageBitmap(newBmGrey);

		curPointView.setImageBitmap(newBmRed);
		positon = cur;

	}

	@Override
	protected void onResume() {
		// Refreshed on every resume so cart changes made on other screens show here.
		bottomBar.refreshCartNum();

		super.onResume();

		timeFlag = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 缩放图片
	 * 
	 * @param bm
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	protected Bitmap scaleImg(Bitmap bm, int newWidth, int newHeight) {
		// 获得图片的宽，高
		int width = bm.getWidth();
		int height = bm.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		// Scale factors come from target over source size, e.g. 200×20 to 180×10 gives 0.9 and
		// 0.5; createBitmap with filter true smooths the result.
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
				true);
		return newbm;
	}

	/**
	 * 返回键弹出退出确认框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity is not finished unless the dialog
		// is confirmed; other keys go to the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "退出程序");
			// 确定事件
			dialogFactory
					.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

						@Override
						public void btnOnClickListener(View view) {
							// Confirming starts DownLoadService when on Wi-Fi, finishes each
							// cached activity not already finishing, stops Proxy and then ends the
							// process.
							if (Utility.isWifi(getBaseContext())) {
								Intent intent = new Intent();
								intent.setClass(ActivityIndexThrid.this,
										DownLoadService.class);
								startService(intent);
							}
							if (null != CacheData.getInstance().listActivity
									&& CacheData.getInstance().listActivity
											.size() != 0) {
								for (int i = 0; i < CacheData.getInstance().listActivity
										.size(); i++) {
									if (!CacheData.getInstance().listActivity
											.get(i).isFinishing()) {
										CacheData.getInstance().listActivity
												.get(i).finish();
									}
								}
							}
							Proxy.stop();
							android.os.Process.killProcess(android.os.Process
									.myPid());
							System.exit(0);
						}
					});
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * 清空图片缓存
	 */
	@Override
	protected void onDestroy() {
		// Drops the cached bitmaps, including the placeholder stored by the load task.
		imagesCache.clear();
		super.onDestroy();
	}

	/**
	 * 根据编码设置品牌
	 * */
	public String getBrandName(String brandCode) {
		// Maps six known brand codes to display names and returns null for any other code,
		// including null.
		String res = null;
		if ("MB".equals(brandCode)) {
			res = "Talnetra";
		} else if ("CHIN".equals(brandCode)) {
			res = "CH'IN 祺";
		} else if ("MC".equals(brandCode)) {
			res = "ME&CITY";
		} else if ("B2C".equals(brandCode)) {
			res = "AMPM";
		} else if ("MM".equals(brandCode)) {
			res = "MooMoo";
		} else if ("KIDS".equals(brandCode)) {
			res = "米喜迪";
		}

		return res;
	}

	/**
	 * 定时器设置
	 */
	public class ImageTimerTask extends TimerTask {

		/**
		 * While false, run blocks before moving the gallery.
		 */
		public volatile boolean timeCondition = true;

		@Override
		public void run() {
			// The task's own monitor is held, so only notify on this same task object wakes wait;
			// an interrupt clears its flag and the loop checks timeCondition again.
			synchronized (this) {
				while (!timeCondition) {
					try {
						Thread.sleep(100);
						wait();
					} catch (InterruptedException e) {
						Thread.interrupted();
					}
				}
			}
			try {

				// Next position is the selected one plus one, e.g. 3 becomes 4, and the selection
				// change is sent to the main thread through autoGalleryHandler.
				gallerypisition = images_ga.getSelectedItemPosition() + 1;
				Message msg = new Message();
				Bundle date = new Bundle();
				date.putInt("pos", gallerypisition);
				msg.setData(date);
				msg.what = 1;
				autoGalleryHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	Timer autoGallery = new Timer();

	// Only message 1 is handled; it selects the position carried under "pos".
	final Handler autoGalleryHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case 1:
				images_ga.setSelection(message.getData().getInt("pos"));
				break;
			}
		}
	};

	// Fetches the first page of up to 5 gallery events; doInBackground returns either the result
	// or the caught StopException, and onPostExecute chooses what to show by its type.
	class GetGuideGalleryImageTask extends AsyncTask<String, Object, Object> {
		private int p = 1;
		private int pageSize = 5;

		public GetGuideGalleryImageTask() {
		}

		/**
		 * Progress dialog shown here is dismissed at the start of onPostExecute.
		 */
		protected void onPreExecute() {
			pd = ProgressDialog.show(ActivityIndexThrid.this, "",
					ActivityUtil.getStr(ActivityIndexThrid.this, R.string.load));
		};

		protected Object doInBackground(String... params) {

			Object newEventList = null;
			try {
				/**加載背景圖**/
				Bitmap image = BitmapFactory
						.decodeResource(getResources(),
								R.drawable.loading_logo);
				// Placeholder image is scaled to the gallery's 640:440 size and stored in
				// imagesCache under "background_non_load".
				image = scaleImg(image, width, width * 440 / 640);
				imagesCache.put("background_non_load", image);
				DataManager dm = DataManager
						.getInstance(ActivityIndexThrid.this);
				String terNo = CacheData.getTerNo(ActivityIndexThrid.this);
				String weblogId = CacheData.getWeblogId();
				newEventList = dm.getNewEventList(terNo, weblogId,
						"mobileGallery", "640*440",
						p + "", pageSize + "");
			} catch (StopException e) {
				e.printStackTrace();
				// The exception is returned as the result so its description can be shown on the
				// main thread.
				newEventList = e;
			}
			return newEventList;
		}

		protected void onPostExecute(Object result) {
			if (null != pd && pd.isShowing()) {
				pd.dismiss();
			}
			// A cancelled task still dismisses the dialog but shows nothing else.
			if (!isCancelled()) {
				if (result instanceof GetNewEventListResult) {
					GetNewEventListResult gnelr = (GetNewEventListResult) result;
					// Only an rsc of "1001" counts as success; any other code shows a server error
					// dialog.
					if ("1001".equals(gnelr.rsc)) {
						eventInfoList = gnelr.list;
						handler.sendEmptyMessage(0);
					} else {
						createDialog(ActivityIndexThrid.this, "服务器异常!", null,
								false, null, null).show();
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					createDialog(ActivityIndexThrid.this,
							e.getErrorCodeDesc(), null, false, null, null)
							.show();
				} else {
					// Any other result, including null, shows the empty-data dialog.
					createDialog(ActivityIndexThrid.this, "返回数据为空.", null, false,
							null, null).show();
				}
			}
		}
	}

}
