/*
 * Shows the group-purchase items of the region picked in a spinner as a horizontal gallery, one
 * large item at a time, with a live countdown on each item. A spinner selection clears alllist and
 * starts GetGroupPurchaseTask for page 1. The task's onPostExecute appends results and posts
 * handler message 2 (loaded) or 4 (empty/error). Message 2 builds the adapter on page 1 and starts
 * mRunnable, which ticks every second and posts message 1 to redraw the selected item's timer.
 * Gallery selection posts message 3, which updates the "n / count" label and requests the next
 * page near the end. Handler, task, adapter and listeners share alllist, pager, pageNum and the
 * canloading/canDownTime flags.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.GroupPuchaseInfo;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.bean.Region;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.result.GetGroupPurchaseInfoResult;
import com.talnolin.dalbelix.util.SpinnerOption;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;
import com.mireno.view.MyGallery;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Everything except doInBackground runs on the main thread, so the shared fields below are read
 * and written from one thread; doInBackground touches only picWidth, mContext, pd and its own task
 * fields.
 */
public class GroupPurchaseListSecondActivity extends MyActivity {

	/* 基本变量 start **/
	private Context mContext = this; // 保存上下文

	/**
	 * Gate for mRunnable: while true it re-posts itself; onDestroy clears it so a pending run
	 * stops the loop, and message 2 for page 1 sets it back to true.
	 */
	private boolean isRun = true;
	Timer mTimer = null;
	TimerTask mTimerTask = null;
	/**
	 * Every item loaded so far for the current region, in page order; gallery position i shows
	 * index i and pageNum is a 1-based index into it. The adapter reads this field on each call,
	 * so assigning a new list is enough to switch its data.
	 */
	List<GroupPuchaseInfo> alllist = new ArrayList<GroupPuchaseInfo>();// data

	/**
	 * Holds count, cpage and pages copied from the last successful response; cpage == 1 decides
	 * whether message 2 rebuilds the adapter or only notifies it.
	 */
	private Pager pager = new Pager();
	private DisplayMetrics dm; // 获取屏幕宽高
	private ProgressDialog pd; // spin window
	private int picWidth;
	private Integer currentTime;
	private GestureDetector detector;
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private static final int CWJ_HEAP_SIZE = 6 * 1024 * 1024;

	/* 基本变量 end **/

	/* 页面控件 start **/
	private MyGallery purchase_gallery;
	private PurchaseGalleryAdapter adapter;
	private TextView textViewBack, page_num_show_tv;
	private Button toListShow_btn,to_newEvent_btn;
	private RelativeLayout to_newEvent_rl,purchase_gallery_fl;

	
	// spinner
	private ArrayList<Region> regions;
	private Spinner zoon_list_sp;
	
	/**
	 * Inline spinner shown while a following page loads from message 3; messages 2 and 4 hide it.
	 */
	private LinearLayout loading_progress;
	/* 页面控件 end **/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_purchase_list_second_activity);
		dm = ActivityUtil.getDisplayMetrics(this);
		// Image size requested from the server, 478/640 of screen width; on a 480 px wide screen
		// this is 358, sent later as "358*358".
		picWidth = (dm.widthPixels * 478) / 640;
		// A failure here is only logged, so the screen can be left with some views unwired.
		try {
			setInit();
		} catch (Exception e) {
			XLog.i("", "error..");
			e.printStackTrace();
		}
		MobclickAgent.onEvent(this, "GroupListActivity", "大图页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Wires views and fills the region spinner; no load starts here directly, the spinner reports
	 * its initial selection once laid out and that selection starts page 1.
	 */
	public void setInit() {

		Region regin = new Region();
		regions = regin.getRegion(this);

		loading_progress = (LinearLayout) findViewById(R.id.loading_progress);
		
		page_num_show_tv = (TextView) findViewById(R.id.page_num_show_tv);
		purchase_gallery = (MyGallery) findViewById(R.id.purchase_gallery);
		
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewBack.setTag("textViewBack");
		textViewBack.setOnClickListener(textClickListener);
		toListShow_btn = (Button) findViewById(R.id.toListShow_btn);
		toListShow_btn.setTag("toListShow_btn");
		toListShow_btn.setOnClickListener(btnClickListener);
		
		to_newEvent_rl = (RelativeLayout) findViewById(R.id.to_newEvent_rl);
		to_newEvent_btn = (Button) findViewById(R.id.to_newEvent_btn);
		purchase_gallery_fl = (RelativeLayout) findViewById(R.id.purchase_gallery_fl);
		to_newEvent_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListSecondActivity.this, ActivityEventList.class);
				startActivity(intent);
			}
		});

		// The cached region id is matched against each region's string id; if none matches,
		// currentRegionId stays 0 and the first region is selected.
		int defaultRegionId = CacheData.getInstance().getRegionId(this);
		zoon_list_sp = (Spinner) findViewById(R.id.zoon_list_sp);
		zoon_list_sp.setPrompt("请选择所在区域");
		SpinnerOption[] checkFrequencies = new SpinnerOption[regions.size()];
		for (int i = 0; i < regions.size(); i++) {
			checkFrequencies[i] = new SpinnerOption(regions.get(i).regionId,
					regions.get(i).regionName);
			XLog.i("~~~regionName~~", "~regions.get(i).regionName:"+regions.get(i).regionName);
			if (String.valueOf(defaultRegionId).equalsIgnoreCase(
					regions.get(i).regionId)) {
				currentRegionId = i;
			}
		}
		ArrayAdapter<SpinnerOption> zoonAdapter = new ArrayAdapter<SpinnerOption>(
				this, R.layout.spinner_item, checkFrequencies);
		zoonAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zoon_list_sp.setAdapter(zoonAdapter);
		zoon_list_sp.setSelection(currentRegionId);
		zoon_list_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// Stops the countdown before the list is replaced so it does not tick
						// items of the old region; message 2 for page 1 restarts it.
						mHandler.removeCallbacks(mRunnable);
						
						purchase_gallery_fl.setVisibility(View.VISIBLE);
						page_num_show_tv.setVisibility(View.VISIBLE);
						to_newEvent_rl.setVisibility(View.GONE);
						
						// A new list, not a clear, so the old region's items are dropped and new
						// pages append from index 0.
						alllist = new ArrayList<GroupPuchaseInfo>();
						currentCityId = regions.get(position).regionId;
						// Always page 1 with five items per page; later pages come from message 3
						// with pager.cpage + 1.
						GetGroupPurchaseTask task = new GetGroupPurchaseTask(1,
								5, currentCityId);
						task.execute();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// isRun is cleared before removing callbacks so a run already executing does not post
		// itself again.
		isRun = false;
		mHandler.removeCallbacks(mRunnable);
		CacheData.getInstance().listActivity.remove(this);
		System.gc();
		super.onDestroy();
		
	}

	private int pageNum;
	/**
	 * Each second it re-posts itself, subtracts 1000 ms from r of every item that still has time
	 * left and is not status 5 or 6, then sends message 1. Example: r = 2500 becomes 1500, then
	 * 500, then -500, after which it stays unchanged.
	 */
	private Runnable mRunnable = new Runnable() { // 倒计时
		@Override
		public void run() {

			if (isRun) {
				mHandler.postDelayed(mRunnable,1000);

				for (int i = 0; i < alllist.size(); i++) {
					long currentTime = alllist.get(i).r;
					if (alllist.get(i).r > 0&& (alllist.get(i).status!=5&& alllist.get(i).status!=6)) {
						alllist.get(i).r = currentTime - 1000;
					}
				}

				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.sendToTarget();
			}
		}
	};

	/**
	 * Message codes: 1 redraw countdown, 2 page loaded, 3 gallery selection changed, 4 nothing to
	 * show or request failed.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// canDownTime is false while a finger is down on the gallery, so the text is not
				// redrawn mid-touch; r keeps decreasing in mRunnable regardless.
				if(canDownTime){//按住时间不刷新
					adapter.updateView();
				}
				break;
			case 2:
				// Re-enables loading of further pages and the modal progress dialog.
				canloading = true;
				loading_progress.setVisibility(View.GONE);
				
				purchase_gallery_fl.setVisibility(View.VISIBLE);
				page_num_show_tv.setVisibility(View.VISIBLE);
				to_newEvent_rl.setVisibility(View.GONE);

				// First page: new adapter and listeners, and the countdown loop starts; any later
				// page only needs the adapter notified because it reads alllist directly.
				if (pager.cpage == 1) {
					adapter = new PurchaseGalleryAdapter(
							GroupPurchaseListSecondActivity.this,
							purchase_gallery);
					purchase_gallery.setAdapter(adapter);
					purchase_gallery
							.setOnItemSelectedListener(itemSelectedListener);
					
					purchase_gallery.setOnTouchListener(touchListener);
					purchase_gallery.setOnItemClickListener(galleryClickItem);//大图点击
					
					isRun = true;
					mHandler.post(mRunnable);
				} else {
					adapter.notifyDataSetChanged();
				}
				break;
			case 3:	
				// Label such as "3 / 20": selected 1-based position over the server's total count.
				String show = pageNum+" / "+pager.count;
				page_num_show_tv.setText(show);
				// Prefetch when the third-from-last loaded item is selected, e.g. 10 items loaded
				// and pageNum 7, or as a fallback on the last item; canloading false blocks a
				// second request until message 2 arrives.
				if (canloading&&pageNum == alllist.size()-3
						&& pager.cpage < pager.pages) {
					canloading = false;
					loading_progress.setVisibility(View.VISIBLE);
					GetGroupPurchaseTask task = new GetGroupPurchaseTask(
							pager.cpage + 1, 5, currentCityId);
					task.execute();
				}
				if (canloading&&pageNum == alllist.size()
						&& pager.cpage < pager.pages) {
					canloading = false;
					loading_progress.setVisibility(View.VISIBLE);
					GetGroupPurchaseTask task = new GetGroupPurchaseTask(
							pager.cpage + 1, 5, currentCityId);
					task.execute();
				}
				break;
			case 4:
				// Empty state: hides the gallery and page label and shows the link to the event
				// list instead.
				purchase_gallery_fl.setVisibility(View.GONE);
				page_num_show_tv.setVisibility(View.GONE);
				to_newEvent_rl.setVisibility(View.VISIBLE);
				loading_progress.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * False while a next-page request is outstanding; it also keeps onPreExecute from opening the
	 * modal dialog, so later pages show only loading_progress.
	 */
	private boolean canloading = true;
	/**
	 * Region id of the spinner's current entry, passed to every page request.
	 */
	private String currentCityId = "0";

	/**
	 * Fetches one page; the background step returns either the response object or the
	 * StopException it caught, and onPostExecute branches on the runtime type.
	 */
	class GetGroupPurchaseTask extends
			AsyncTask<String, Object, Object> {

		private int currentPage;
		private int pageSize;
		private String city;

		public GetGroupPurchaseTask(int currentPage, int pageSize,
				String city) {
			this.currentPage = currentPage;
			this.pageSize = pageSize;
			this.city = city;
		}

		@Override
		protected void onPreExecute() {
			if (canloading) {
				pd = ProgressDialog.show(GroupPurchaseListSecondActivity.this, "",ActivityUtil.getStr(GroupPurchaseListSecondActivity.this,R.string.load));
			}
		}

		@Override
		protected Object doInBackground(String... params) {
			Object groupPurchaseInfo;
			try {
				// Asks for square images of picWidth pixels and HD images ("1") when
				// Utility.isWifiOr3G reports true, otherwise "0".
				String gpix = String.valueOf(picWidth) + "*"+ String.valueOf(picWidth);
				String isHD = "0";
				if(Utility.isWifiOr3G(mContext)){
		        	isHD="1";
		        }
				groupPurchaseInfo = MBDataManager.getInstance(GroupPurchaseListSecondActivity.this).getGroupPurchaseInfo("", city, "", currentPage, pageSize, "", gpix, isHD);
			} catch (StopException e) {
				if (pd != null && pd.isShowing())
					pd.dismiss();
				e.printStackTrace();
				groupPurchaseInfo = e;
			}
			return groupPurchaseInfo;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (result instanceof GetGroupPurchaseInfoResult) {
				GetGroupPurchaseInfoResult getGroupPurchaseInfoResult = (GetGroupPurchaseInfoResult) result;
				// "1001" is treated as success; any other rsc shows the empty state.
				if ("1001".equalsIgnoreCase(getGroupPurchaseInfoResult.rsc)) {
					pager.count = getGroupPurchaseInfoResult.pager.count;
					pager.cpage = getGroupPurchaseInfoResult.pager.cpage;
					pager.pages = getGroupPurchaseInfoResult.pager.pages;
					List<GroupPuchaseInfo> list = getGroupPurchaseInfoResult.list;
					// An empty page shows the empty state only when nothing is loaded yet; with
					// items already shown, the gallery is left as it is.
					if (list == null || !(list.size() > 0)) {
						if (alllist == null || alllist.size() == 0)
							mHandler.sendEmptyMessage(4);
						return;
					}
					// Appended in server order so gallery positions keep matching list indexes
					// across pages.
					for (int i = 0; i < list.size(); i++) {
						GroupPuchaseInfo info = list.get(i);
						alllist.add(info);
					}
					mHandler.sendEmptyMessage(2);
				} else {
					if (pd != null && pd.isShowing())
						pd.dismiss();
					mHandler.sendEmptyMessage(4);
				}
			} else if (result instanceof StopException) {
				if (pd != null && pd.isShowing())
					pd.dismiss();
				mHandler.sendEmptyMessage(4);
				StopException e = (StopException) result;
				createDialog(GroupPurchaseListSecondActivity.this,
						e.getErrorCodeDesc(), null, false, null, null).show();
			} else {
				if (pd != null && pd.isShowing())
					pd.dismiss();
				mHandler.sendEmptyMessage(4);
				createDialog(GroupPurchaseListSecondActivity.this, "返回数据为空.",null, false, null, null).show();
			}
			return;
		}
	}
	
	/**
	 * Binds alllist items to gallery pages and keeps a small position-to-bitmap cache filled by
	 * the image loader's callback.
	 */
	class PurchaseGalleryAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ViewHolder viewHolder;
		private Map<Integer,Bitmap> cacheMap= new HashMap<Integer,Bitmap>();
		private int currentPosition=0;
		/**
		 * Set while clearCacheMap runs; getView skips all image binding while it is true.
		 */
		private boolean mIsFreeCache = false;
		/** Store context */
		private Context mContext;
		private Gallery gallery;
		private ImgLoader imgLoader;
		
		public PurchaseGalleryAdapter(Context mContext,Gallery gallery) {
			this.mContext = mContext;
			this.gallery = gallery; 
			imgLoader = new ImgLoader(mContext);
		}

		public int getCount() {
			return alllist.size() == 0 ? 0 : alllist.size();
		}

		public GroupPuchaseInfo getItem(int position) {
			return alllist.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Sizes each page from a 640-wide design, fills name, prices, discount, banner and
		 * countdown, then binds the image from cache or loader.
		 */
		public View getView(int currentPosition, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inflater == null) {
					inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}
				convertView = inflater.inflate(R.layout.group_purchase_gallery_item, null);
				viewHolder = new ViewHolder();
				viewHolder.gotoDetails_btn = (Button) convertView.findViewById(R.id.gotoDetails_btn);
				viewHolder.info_name_tv = (TextView) convertView.findViewById(R.id.info_name_tv);
				viewHolder.layout_size_ll = (LinearLayout) convertView.findViewById(R.id.layout_size_ll);
				viewHolder.info_name_ll = (LinearLayout) convertView.findViewById(R.id.info_name_ll);
				viewHolder.info_pic_iv = (ImageView) convertView.findViewById(R.id.info_pic_iv);
				viewHolder.info_pic_rl = (RelativeLayout) convertView.findViewById(R.id.info_pic_rl);
				viewHolder.info_teamPrice_tv = (TextView) convertView.findViewById(R.id.info_teamPrice_tv);
				viewHolder.info_marketPrice_tv = (TextView) convertView.findViewById(R.id.info_marketPrice_tv);
				viewHolder.info_zhekou_tv = (TextView) convertView.findViewById(R.id.info_zhekou_tv);

				viewHolder.xianshi_tehui_ll = (LinearLayout) convertView.findViewById(R.id.xianshi_tehui_ll);
				viewHolder.teamType_time_tv = (TextView) convertView.findViewById(R.id.teamType_time_tv);
				viewHolder.buy_num_ll = (LinearLayout) convertView.findViewById(R.id.buy_num_ll);
				viewHolder.buy_num_tv = (TextView) convertView.findViewById(R.id.buy_num_tv);
				viewHolder.toDetails_tv = (TextView) convertView.findViewById(R.id.toDetails_tv);
				viewHolder.down_time_tv = (TextView) convertView.findViewById(R.id.down_time_tv);
				viewHolder.teamType_time_iv = (ImageView) convertView.findViewById(R.id.teamType_time_iv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			this.currentPosition = currentPosition;
			
			// Screens narrower than 250 px use smaller ratios; at 480 px wide the other branch
			// gives layout 375, picture 358x358 and details area 285x255.
			if (dm.widthPixels < 250) {
				viewHolder.layout_size_ll.getLayoutParams().width = (dm.widthPixels*430)/640;
				viewHolder.info_pic_iv.getLayoutParams().width = (dm.widthPixels*408)/640;
				viewHolder.info_pic_iv.getLayoutParams().height = (dm.widthPixels*408)/640;
				
				viewHolder.toDetails_tv.getLayoutParams().width = (dm.widthPixels*300)/640;
				viewHolder.toDetails_tv.getLayoutParams().height = (dm.widthPixels*300)/640;
			} else {
				viewHolder.layout_size_ll.getLayoutParams().width = (dm.widthPixels*500)/640;
				viewHolder.info_pic_iv.getLayoutParams().width = (dm.widthPixels*478)/640;
				viewHolder.info_pic_iv.getLayoutParams().height = (dm.widthPixels*478)/640;
				
				viewHolder.toDetails_tv.getLayoutParams().width = (dm.widthPixels*380)/640;
				viewHolder.toDetails_tv.getLayoutParams().height = (dm.widthPixels*340)/640;
			}
			
			// 11/640 of width, e.g. 8 px at 480 px wide; no bottom padding.
			int padding = (dm.widthPixels* 11)/640;
			viewHolder.info_pic_rl.setPadding(padding, padding, padding, 0);
			
			// 90/960 of screen height, e.g. 75 px on an 800 px tall screen.
			viewHolder.info_name_ll.getLayoutParams().height = (dm.heightPixels * 90) / 960;

			GroupPuchaseInfo info = getItem(currentPosition);
			viewHolder.info_name_tv.setText(""+ info.seoKeyword);
			viewHolder.info_teamPrice_tv.setText("￥"+ ActivityUtil.getStringPrice(info.teamPrice));
			viewHolder.info_marketPrice_tv.setText("￥"+ ActivityUtil.getStringPrice(info.marketPrice)+ "元");
			ActivityUtil.toStrikeText(viewHolder.info_marketPrice_tv);
			viewHolder.info_zhekou_tv.setText(info.discount + "折");
			// teamCode "03" with teamType 3 shows the timed-offer banner; ownerId 2 then shows the
			// sold count instead of the offer text.
			if ("03".equalsIgnoreCase(info.teamCode)
					&& info.teamType.byteValue() == 3) {
				viewHolder.xianshi_tehui_ll.setVisibility(View.VISIBLE);
				if (info.ownerId == 2) {
					viewHolder.buy_num_tv.setText(info.sellNumber+ "人已购买");
				} else {
					viewHolder.buy_num_tv.setText("限时特惠商品");// 限时特惠商品
				}
				viewHolder.xianshi_tehui_ll.setBackgroundResource(R.drawable.img_title_xianshi1);
			} else {
				viewHolder.xianshi_tehui_ll.setVisibility(View.GONE);
				viewHolder.buy_num_tv.setText(info.sellNumber + "人已购买");
				// For other items the banner is shown only when ownerId is 2, with a different
				// background.
				if (info.ownerId == 2) {
					viewHolder.xianshi_tehui_ll.setVisibility(View.VISIBLE);
					viewHolder.xianshi_tehui_ll.setBackgroundResource(R.drawable.img_owner_shouji);
				} else {
					viewHolder.xianshi_tehui_ll.setVisibility(View.GONE);
				}
			}
			
			
			// r is milliseconds; r = 3725000 gives time 3725, hour 1, minute 2, second 5, shown as
			// "01:02:05" for status 2.
			long time = info.r/1000;
			int hour = (int)(time/3600);
			int minute = (int)((time-hour*3600)/60);
			int second = (int)(time-hour*3600-minute*60);
			
			int stat = info.status;
			if(stat==2){//开团倒计时
				viewHolder.teamType_time_tv.setText("开团倒计时");
				
				viewHolder.teamType_time_iv.setVisibility(View.VISIBLE);
				viewHolder.teamType_time_tv.setVisibility(View.VISIBLE);
				// More than 72 hours shows fixed text instead of a clock; zero or less hides the
				// label and icon.
				if(hour>72){
					viewHolder.down_time_tv.setText("大于3天");
				}else if(time > 0){
					String h,m,s;
					if(hour<10)
						h = "0"+hour;
					else
						h=hour+"";
					if(minute<10)
						m = "0"+minute;
					else
						m=minute+"";
					if(second<10)
						s = "0"+second;
					else
						s=second+"";
					String str = h+":"+m+":"+s;
					viewHolder.down_time_tv.setText(str);
				}else{
					viewHolder.down_time_tv.setText("团购已开始");
					viewHolder.teamType_time_iv.setVisibility(View.GONE);// 团购已开始
					viewHolder.teamType_time_tv.setVisibility(View.GONE);
				}
			}else if(stat==3){
				viewHolder.teamType_time_tv.setText("剩余时间");
				
				viewHolder.teamType_time_iv.setVisibility(View.VISIBLE);
				viewHolder.teamType_time_tv.setVisibility(View.VISIBLE);
				if(hour>72){
					viewHolder.down_time_tv.setText("大于3天");
				}else if(time > 0){
					// Status 3 builds the clock without zero padding, so the same value reads
					// "1:2:5" here until updateView redraws it padded.
					String str = hour+":"+minute+":"+second;
					viewHolder.down_time_tv.setText(str);
				}else{
					viewHolder.down_time_tv.setText("团购已结束");
					viewHolder.teamType_time_iv.setVisibility(View.GONE);
					viewHolder.teamType_time_tv.setVisibility(View.GONE);
				}
			}else if(stat==5||stat==6){
				viewHolder.down_time_tv.setText("该商品已售罄");
				viewHolder.down_time_tv.setTextColor(0xff999999);
				viewHolder.teamType_time_iv.setVisibility(View.GONE);
				viewHolder.teamType_time_tv.setVisibility(View.GONE);
				// Zeroing r makes mRunnable skip this item and updateView draw nothing for it.
				info.r=0;
			}else if(stat==4){
				viewHolder.down_time_tv.setText("团购已结束");
				viewHolder.down_time_tv.setTextColor(0xff999999);
				viewHolder.teamType_time_iv.setVisibility(View.GONE);
				viewHolder.teamType_time_tv.setVisibility(View.GONE);
				info.r=0;
			}
			
			viewHolder.gotoDetails_btn.setOnClickListener(btnClickListener);
			viewHolder.gotoDetails_btn.setTag("gotoDetails_btn");
			// The position tag lets the loader callback find this ImageView with findViewWithTag
			// after an asynchronous load.
			viewHolder.info_pic_iv.setTag(currentPosition);
			if (!mIsFreeCache ) {
				// Uses the cached bitmap only when it exists and has not been recycled by a cache
				// clean-up.
				if(cacheMap.containsKey(currentPosition) && cacheMap.get(currentPosition) != null && !cacheMap.get(currentPosition).isRecycled()){
					viewHolder.info_pic_iv.setBackgroundDrawable(new BitmapDrawable(cacheMap.get(currentPosition)));
					XLog.i("", " ~load success..");
				}
				else{
					// With more than three cached bitmaps, entries away from this position are
					// freed before loading another.
					if(cacheMap.size() > 3){
						clearCacheMap(currentPosition);
					}
					Bitmap bm = null;
					if(!"".equals(info.pictureUrl2.trim())){
						try {
							// loadImg may return a bitmap at once or return null and call refresh
							// later; refresh draws and caches it only if a view with that position
							// tag is still in the gallery.
							bm = imgLoader.loadImg(currentPosition, "/dalbelix/content/eventico", info.pictureUrl2, new ImgLoader.ImgCallback(){
		                        public void refresh(Bitmap bitmap,int position) {
		                        	ImageView view = (ImageView) gallery.findViewWithTag(position);   
			                        if(view != null){
										view.findViewById(R.id.info_pic_iv)
										.setBackgroundDrawable(new BitmapDrawable(bitmap));
										cacheMap.put(position, bitmap);
					                }
		                        }
		                    });
						} catch (MException e) {
							e.printStackTrace();
						}
						
						if(bm != null){
							viewHolder.info_pic_iv.setBackgroundDrawable(new BitmapDrawable(bm));
						}else{
							// Placeholder until the callback supplies the real bitmap, and for
							// items with a blank pictureUrl2.
							viewHolder.info_pic_iv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.img_banner_nopic_zhengfang));
						}
					}else{
						viewHolder.info_pic_iv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.img_banner_nopic_zhengfang));
					}
				}
			}
			return convertView;
		}

		/**
		 * First recycles every bitmap whose key ActivityUtil.isInSpace(3, currentPosition, key)
		 * rejects, then removes those keys from the map, except when currentPosition is 0, where
		 * the keys are kept.
		 */
		public void clearCacheMap(int currentPosition){
			mIsFreeCache = true;
			Set<Integer> keySet = cacheMap.keySet();
			for (int key : keySet) {
				if (!ActivityUtil.isInSpace(3, currentPosition, key)) {
					Bitmap temp = cacheMap.get(key);
					if(temp != null && !temp.isRecycled()){
						temp.recycle();
						XLog.d("", "recycle() temp="+temp);
					}
				}
			}
			
			for (Iterator<Integer> iterator = keySet.iterator(); iterator.hasNext();) {
				Integer key = iterator.next();
				if(currentPosition != 0 && !ActivityUtil.isInSpace(3, currentPosition, key)) {
					iterator.remove();
					cacheMap.remove(key);
					XLog.d("", "cacheMap.remove");
				}
			}
			mIsFreeCache = false;
		}
		
		/**
		 * When the map holds more than size entries, recycles bitmaps outside the gallery's
		 * visible range but keeps their entries; getView's isRecycled check then reloads them.
		 */
		public void clearCacheMapIfOverSize(int size){
	        // if the number of cached bitmap extend this size
	        // recycle all bitmap that isViewVisible == false
	        final Map<Integer,Bitmap> map = this.cacheMap;
	        if(map.size() <= size){
	            return;
	        }

	        final int firstVisiblePostion = this.gallery.getFirstVisiblePosition();
	        final int lastVisiblePostion = this.gallery.getLastVisiblePosition();

	        try {
	            Map.Entry<Integer,Bitmap> entry;
	            Integer position;
	            Bitmap bitmap;
	            for (Iterator<Map.Entry<Integer, Bitmap>> it = map.entrySet().iterator(); it.hasNext();) {
	                entry = it.next();
	                position = entry.getKey();
	                bitmap = entry.getValue();
	                if ((position < firstVisiblePostion) || (position > lastVisiblePostion)) {
	                    recycleBitmap(bitmap);
	                    XLog.i("", "~recycleBitmap...");
	                }
	            }
	        }catch (Exception e){
	            e.printStackTrace();
	        }
	    }
		
		private void recycleBitmap(Bitmap bitmap){
	        if (bitmap != null && !bitmap.isRecycled()) {
	            bitmap.recycle();
	        }
	    }
		
		/**
		 * Recycles every cached bitmap and empties the map.
		 */
		public void clearAllCacheMap(){
	        final Map<Integer,Bitmap> map = this.cacheMap;
	        Map.Entry<Integer,Bitmap> entry;
	        Bitmap bitmap;
	        for (Iterator<Map.Entry<Integer, Bitmap>> it = map.entrySet().iterator(); it.hasNext();) {
	            entry = it.next();
	            bitmap = entry.getValue();
	            if (bitmap != null && !bitmap.isRecycled()) {
	                bitmap.recycle();
	            }
	        }
	        map.clear();
	    }

		// 更新view
		public void updateView() {
			// Redraws only the selected item's countdown text instead of rebinding the gallery;
			// the child index is pageNum - 1 minus the first visible position.
			try {

				int visiblePosition = gallery.getFirstVisiblePosition();
				View view = gallery.getChildAt(pageNum - 1 - visiblePosition);

				long currenttime = 0;
				// An out-of-range pageNum, an expired item or a sold-out item leaves currenttime
				// at 0, so no text is written.
				if ((alllist.size() > pageNum - 1)
						&& (alllist.get(pageNum - 1).r > 0)&& (alllist.get(pageNum - 1).status!=5&& alllist.get(pageNum - 1).status!=6)) {
					currenttime = alllist.get(pageNum - 1).r;
				}
				ViewHolder holderOne = new ViewHolder();
				// view is null when the selected item is not among the gallery's children; the
				// resulting exception is caught and logged.
				holderOne.down_time_tv = (TextView) view.findViewById(R.id.down_time_tv);
				long time = currenttime / 1000;
				int hour = (int)(time/3600);
				if (currenttime > 0&&hour<72) {
					int minute = (int)((time-hour*3600)/60);
					int second = (int)(time-hour*3600-minute*60);
					String h,m,s;
					if(hour<10)
						h = "0"+hour;
					else
						h=hour+"";
					if(minute<10)
						m = "0"+minute;
					else
						m=minute+"";
					if(second<10)
						s = "0"+second;
					else
						s=second+"";
					
					if(hour>72){
						holderOne.down_time_tv.setText("大于3天");
					}else{
						String str = h+":"+m+":"+s;
						holderOne.down_time_tv.setText(str);
					}
				}
				// In the last second, e.g. r = 500, a full rebind lets getView switch to the
				// "started"/"ended" text and hide the icon.
				if(currenttime > 0&& (currenttime < 1000)){
					XLog.i("", "notify the state.");
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				XLog.i("", "bug.");
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Per-page view references, stored in the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		LinearLayout layout_size_ll;
		RelativeLayout info_pic_rl;
		LinearLayout info_name_ll;
		ImageView info_pic_iv,teamType_time_iv;
		TextView info_teamPrice_tv, info_marketPrice_tv, info_zhekou_tv,down_time_tv;
		TextView info_name_tv, buy_num_tv, teamType_time_tv,toDetails_tv;
		Button gotoDetails_btn;
		LinearLayout xianshi_tehui_ll, buy_num_ll;
	}

	/**
	 * Spinner index, not a region id, of the region cached in CacheData; 0 when none matches.
	 */
	private int currentRegionId = 0;

	AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// Converts the 0-based gallery position to 1-based; message 3 is handled 400 ms later.
			pageNum = position+1;
			mHandler.sendEmptyMessageDelayed(3, 400);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	// button.
	View.OnClickListener btnClickListener = new View.OnClickListener() {
		// Shared by the list-view button and each page's details button, told apart by their tags;
		// the list button opens the list screen with a fade and finishes this one.
		public void onClick(View v) {
			TextView btn = (TextView) v;
			if (btn.getTag().toString().equalsIgnoreCase("toListShow_btn")) {
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListSecondActivity.this,GroupPurchaseListActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
				finish();
			} else if (btn.getTag().toString().equalsIgnoreCase(
					"gotoDetails_btn")) {

				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListSecondActivity.this,
						ActivityTuanProductDetail.class);
				Bundle bundle = new Bundle();
				// Details always use the item at pageNum, the selected page, not the row that
				// holds the button.
				bundle.putString("goodsSn",
						alllist.get(pageNum - 1).goodsSn);
				bundle.putString("teamCode",
						alllist.get(pageNum - 1).teamCode);
				bundle.putByte("teamType",
						alllist.get(pageNum - 1).teamType);
				bundle.putString("id", alllist.get(pageNum - 1).id + "");
				intent.putExtras(bundle);
				startActivity(intent);

			}
		}
	};

	// text
	View.OnClickListener textClickListener = new View.OnClickListener() {
		// Only the back text uses this listener; it closes the screen.
		public void onClick(View v) {
			TextView btn = (TextView) v;
			if (btn.getTag().toString().equalsIgnoreCase("textViewBack")) {// back
				finish();
			}
		}
	};

	View.OnClickListener galleryClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the detail screen for the selected item with the same four extras as the
			// details button.
			Intent intent = new Intent();
			intent.setClass(GroupPurchaseListSecondActivity.this,
					ActivityTuanProductDetail.class);
			Bundle bundle = new Bundle();
			bundle.putString("goodsSn",
					alllist.get(pageNum - 1).goodsSn);
			bundle.putString("teamCode",
					alllist.get(pageNum - 1).teamCode);
			bundle.putByte("teamType",
					alllist.get(pageNum - 1).teamType);
			bundle.putString("id", alllist.get(pageNum - 1).id + "");
			intent.putExtras(bundle);
			startActivity(intent);
		}
	};
	
	AdapterView.OnItemClickListener galleryClickItem = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
			// canPicClick is set by touchListener on each press, so only presses in the upper half
			// open the details.
			if(canPicClick){
				Intent intent = new Intent();
				intent.setClass(GroupPurchaseListSecondActivity.this,
						ActivityTuanProductDetail.class);
				Bundle bundle = new Bundle();
				bundle.putString("goodsSn",
						alllist.get(pageNum - 1).goodsSn);
				bundle.putString("teamCode",
						alllist.get(pageNum - 1).teamCode);
				bundle.putByte("teamType",
						alllist.get(pageNum - 1).teamType);
				bundle.putString("id", alllist.get(pageNum - 1).id + "");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	};
	
	private boolean canPicClick = false;
	private boolean canDownTime = true;
	
	//按住时倒计时不刷新，只有按在上半屏时才可点击进入详情
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false so the gallery still receives the event for flinging and item clicks.
			// The view-relative y is compared with half the screen height, e.g. on an 800 px tall
			// screen y < 400 allows the click.
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				canDownTime = false;
				XLog.i("", "~canDownTime::"+canDownTime);
				float y = event.getY();
				XLog.i("", "~y::"+y);
				if(y < dm.heightPixels/2){
					canPicClick = true;
					XLog.i("", "~y can click::"+y);
				}else{
					canPicClick = false;
					XLog.i("", "~y cannot click::"+y);
				}
				break;
			case MotionEvent.ACTION_UP:
				canDownTime = true;
				XLog.i("", "~canDownTime::"+canDownTime);
				break;
			}
			return false;
		}
	}; 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 捕获菜单键
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return true; // 取消系统菜单
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
