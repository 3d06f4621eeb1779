/*
 * Shows search results for a keyword passed in the Intent as a horizontal image gallery, with the
 * name, sale price and struck-through market price of the selected product. onCreate reads the
 * extras, sizes four sort tabs, binds the gallery to an AdapterImageForWindow and opens a wait
 * dialog. A handler message with what 0 appends the list field to listall and refreshes the
 * gallery; other codes show an error dialog. Selecting the last loaded item raises cpage for the
 * next page, while a sort tab or a confirmed filter resets the paging, the list and the adapter's
 * bitmap cache. Tapping an item opens the product detail screen.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterImageForWindow;
import com.mireno.model.PagerInfo;
import com.mireno.model.SubsInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.view.OneGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 橱窗展示
@Deprecated
public class ActivityListBasicWindow extends MyActivity {

	private static final String TAG = "ActivityListBasicWindow";
	private TextView textViewBack;
	private TextView textViewWindow;
	private TextView textViewMsg;

	private OneGallery myGallery;
	/**
	 * Search keyword from the "word" extra; when it is null or empty, onCreate leaves the gallery,
	 * sort tabs, adapter and wait dialog unset.
	 */
	private String word;
	/**
	 * Latest page of results; the handler appends it to listall and treats null or empty as no
	 * results.
	 */
	private List<HashMap<String, Object>> list = null;
	/**
	 * Sort key set by the tabs: price ascending is so 1/order 1, price descending so 1/order -1,
	 * sales so 2/order -1, time so 3/order -1; both start empty.
	 */
	private String so = "";
	private String order = "";
	/**
	 * Page number starting at 1; raised by one when the last loaded item is selected and set back
	 * to 1 by a sort or a confirmed filter.
	 */
	private int cpage = 1;
	// container
	private List<HashMap<String, Object>> listall = null;
	/**
	 * Bitmap caches to release in onDestroy, which adds the adapter's current map before freeing
	 * them all.
	 */
	private List<Map<Integer, Bitmap>> allCacheList = new ArrayList<Map<Integer, Bitmap>>();
	private String eid = null;
	private PagerInfo pagerInfo;
	private List<SubsInfo> listSubsInfo;
	private ListView listviewfilter;
	// 防翻页时 频繁滑动
	private boolean pageflag = true;
	// 最后显示位置
	private int lastitem = 0;
	private RelativeLayout loadingView;
	private GestureDetector mGestureDetector;
	/**
	 * Consumes flings by returning true from onFling and declines every other gesture.
	 */
	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.OnGestureListener() {

		public boolean onDown(MotionEvent e) {
			return false;
		}

		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		public void onShowPress(MotionEvent e) {

		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		public void onLongPress(MotionEvent e) {

		}

		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			return true;
		}
	};

	private AlertDialog alertDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		XLog.d(TAG, TAG+"onCreate开始");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitylistbasicwindow);
		loadingView = (RelativeLayout) findViewById(R.id.loadpro);
		initTop();
		getIntentWord();
		// Without a keyword only the top bar is set up, so myGallery, imageAdapter and the sort
		// and detail views stay null.
		if (!TextUtils.isEmpty(word)) {
			initUI();
			// 初始化画廊
			initmyGallery();
			// initmyGallery must run first, because setGalleryAdapter uses myGallery.
			setGalleryAdapter();
			showWaitDialog();
			// 获得画廊手势监听
			mGestureDetector = new GestureDetector(ActivityListBasicWindow.this,
					mGestureListener);
		}
		XLog.d(TAG, TAG+"onCreate开始");
	}

	private void setGalleryAdapter() {
		// 设置间距
		myGallery.setSpacing(40);
		// On first creation listall is still null; the handler later hands the filled list to the
		// adapter through changeList.
		imageAdapter = new AdapterImageForWindow(this, listall, loadingView);
		myGallery.setAdapter(imageAdapter);
	}

	/**
	 * 初始化画廊
	 */
	private void initmyGallery() {
		myGallery = (OneGallery) findViewById(R.id.galleryImage);
		myGallery.setOnItemClickListener(galleryl);

		myGallery.setOnItemSelectedListener(selectedListener);
	}

	/**
	 * 获得传递来的参数
	 */
	private void getIntentWord() {
		// String.valueOf turns an extra of any type into text; a missing extra leaves the field as
		// it was.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().get("word") != null) {
			word = String.valueOf(getIntent().getExtras().get("word"));
		}
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().get("eid") != null) {
			eid = String.valueOf(getIntent().getExtras().get("eid"));
		}
	}

	public void setBar() {

	}

	protected void setGalleryData(final int position) {

		// Selection moves before the adapter receives the current listall.
		myGallery.setSelection(position);
		imageAdapter.changeList(listall);
	}

	private void initTop() {
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewWindow = (TextView) findViewById(R.id.textViewWindow);
		textViewDisplay = (TextView) findViewById(R.id.textViewDisplay);
		textViewBack.setOnClickListener(topl);
		textViewWindow.setOnClickListener(topl);
		textViewMsg = (TextView) findViewById(R.id.textViewMsg);
	}

	private TextView textViewPriceUp;
	private TextView textViewPriceDown;
	private TextView textViewProSale;
	private TextView textViewProTime;
	private AdapterImageForWindow imageAdapter = null;

	private void initUI() {
		textViewPriceUp = (TextView) findViewById(R.id.textViewPriceUp);
		textViewPriceDown = (TextView) findViewById(R.id.textViewPriceDown);
		textViewProSale = (TextView) findViewById(R.id.textViewProSale);
		textViewProTime = (TextView) findViewById(R.id.textViewProTime);
		DisplayMetrics dm = ActivityUtil.getDisplayMetrics(this);
		int wdith = dm.widthPixels;
		// Each sort tab gets a quarter of the screen width, e.g. 1080 px gives 270 px; all four
		// tabs share one LayoutParams object.
		int textview_per_wdith = wdith / 4;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textview_per_wdith,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textViewPriceUp.setLayoutParams(lp);
		textViewPriceDown.setLayoutParams(lp);
		textViewProSale.setLayoutParams(lp);
		textViewProTime.setLayoutParams(lp);
		XLog.d(TAG, "so=" + so + "order=" + order);
		textViewPriceUp.setOnClickListener(sortClickListener);
		textViewPriceDown.setOnClickListener(sortClickListener);
		textViewProSale.setOnClickListener(sortClickListener);
		textViewProTime.setOnClickListener(sortClickListener);
		textViewName = (TextView) findViewById(R.id.textViewName);
		textViewSalePrice = (TextView) findViewById(R.id.textViewSalePrice);
		textViewMarketPrice = (TextView) findViewById(R.id.textViewMarketPrice);
	}

	private TextView textViewDisplay;

	ProgressDialog pd;

	private TextView textViewName;

	private TextView textViewSalePrice;

	private TextView textViewMarketPrice;

	private void showWaitDialog() {
		// The dialog is kept in pd so the handler can dismiss it on every message.
		pd = ProgressDialog.show(ActivityListBasicWindow.this, "",
				ActivityUtil.getStr(this, R.string.load));
	}

	/**
	 * 下一页的加载提示语
	 * 
	 * @param nextPage
	 */
	private void showWaitDialog(String nextPage) {
		pd = ProgressDialog.show(ActivityListBasicWindow.this, "",
				nextPage);
	}

	// 点击筛选按钮
	private void showFilterDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialogfilter, null);
		listviewfilter = (ListView) view.findViewById(R.id.listViewFilter);
		TextView textViewCancel = (TextView) view
				.findViewById(R.id.textViewCancel);
		TextView textViewConfirm = (TextView) view
				.findViewById(R.id.textViewConfirm);
		String[] filterary = new String[listSubsInfo.size()];
		for (int i = 0; i < filterary.length; i++) {
		}
		listviewfilter.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice,
				android.R.id.text1, filterary));
		// Clicking a row only marks isItemClick; the data reset waits for the confirm button in
		// filterl.
		listviewfilter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		textViewCancel.setOnClickListener(filterl);
		textViewConfirm.setOnClickListener(filterl);
		listviewfilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				XLog.d(TAG, "onItemClick()");
				isItemClick = true;
			}
		});
		// Kept in alertDialog so filterl can close it from either button.
		alertDialog = new AlertDialog.Builder(this)
				.setView(view)
				.create();
		alertDialog.show();
	}

	private boolean isItemClick = false;
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// Dismissed first so the wait dialog closes on results, on an empty page and on errors
			// alike.
			ActivityUtil.dismissDialog(pd);
			if (msg.what == 0) {
				// An empty page hides the loading view and shows a no-results dialog, leaving
				// listall unchanged.
				if (list == null || list.size() == 0) {
					loadingView.setVisibility(View.GONE);
					getDialog("暂无结果可展示");
				} else {
					int lastindex = 0;
					// listall is null after a sort or filter reset and on the first page, so it is
					// recreated here.
					if (listall == null) {
						listall = new ArrayList<HashMap<String, Object>>();
					}
					if (listall != null && listall.size() != 0) {
						lastindex = listall.size() - 1;
					}
					listall.addAll(list);
					XLog.d(TAG, TAG + listall.size());
					imageAdapter.changeList(listall);
					// lastitem points at the first item of the new page, or 0 after a reset; with
					// 20 items already loaded and 20 more appended it selects index 20, and the
					// texts below show that item.
					myGallery.setSelection(lastitem);
					// The filter button is highlighted and wired to topl only when listSubsInfo
					// has entries.
					if (listSubsInfo != null && listSubsInfo.size() != 0) {
						textViewDisplay
								.setBackgroundResource(R.drawable.pro_select_bg);
						textViewDisplay.setOnClickListener(topl);
					}
					// 显示是否应该有筛选，默认没有筛选
					XLog.d(TAG, TAG + pagerInfo.toString());
					// 给顶部文字进行赋值
					String notice = "找到 " + pagerInfo.getCount() + "件关于'"
							+ word + "'的商品";
					textViewMsg.setText(notice);
					textViewName.setText(String.valueOf(listall.get(lastitem)
							.get("goodsSname")));
					textViewSalePrice.setText(String.valueOf(listall
							.get(lastitem).get("salePrice")));
					textViewMarketPrice.setText(String.valueOf(listall.get(
							lastitem).get("marketPrice")));
					// Or-ing the strike-through flag keeps the paint's other flags.
					textViewMarketPrice.getPaint().setFlags(
							textViewMarketPrice.getPaint().getFlags()
									| Paint.STRIKE_THRU_TEXT_FLAG);

				}
				// Reopens the sort tabs once a page has been handled.
				pageflag = true;
			} else {
				loadingView.setVisibility(View.GONE);
				pageflag = true;
				// Any code other than 0 is passed on to getExceptionDialog.
				getExceptionDialog(msg.what);
			}

		}
	};

	// 橱窗顶部排列方式的点击监听器
	private android.view.View.OnClickListener sortClickListener = new android.view.View.OnClickListener() {

		public void onClick(View v) {
			TextView tv = (TextView) v;
			int id = v.getId();
			// pageflag acts as a lock: a tap is ignored while it is false, and it stays false
			// after this reset until the handler sets it true, so repeated taps during a load do
			// nothing.
			if (pageflag) {
				pageflag = false;
				// All tabs go back to their plain backgrounds before the tapped one is
				// highlighted.
				textViewPriceUp.setBackgroundResource(R.drawable.price_up);
				textViewPriceDown.setBackgroundResource(R.drawable.price_down);
				textViewProSale.setBackgroundResource(R.drawable.pro_sale);
				textViewProTime.setBackgroundResource(R.drawable.pro_time);
				switch (id) {
				case R.id.textViewPriceUp:
					tv.setBackgroundResource(R.drawable.price_up_select);
					so = "1";
					order = "1";
					break;
				case R.id.textViewPriceDown:
					tv.setBackgroundResource(R.drawable.price_down_select);
					so = "1";
					order = "-1";
					break;
				case R.id.textViewProSale:
					tv.setBackgroundResource(R.drawable.pro_sale_select);
					so = "2";
					order = "-1";
					break;
				case R.id.textViewProTime:
					tv.setBackgroundResource(R.drawable.pro_time_select);
					so = "3";
					order = "-1";
					break;
				default:
					break;
				}
				// Paging restarts from page 1 with an empty list so the new order is loaded from
				// scratch.
				cpage = 1;
				listall = null;
				textViewPriceUp.invalidate();
				textViewPriceDown.invalidate();
				textViewProSale.invalidate();
				textViewProTime.invalidate();
				// 进行界面数据更新
				initmyGallery();
				showWaitDialog();
				// The adapter's old bitmaps are freed and replaced by an empty map, releasing
				// images of the previous order before new ones load.
				if (imageAdapter != null) {
					cacheMap = imageAdapter.getCacheMap();
					tempCacheMap = cacheMap;
					// 释放旧图片 避免占用资源
					ActivityUtil.freeBitmap(tempCacheMap);
					cacheMap = new HashMap<Integer, Bitmap>();
					imageAdapter.setCacheMap(cacheMap);
				}
				// Makes the handler select the first item of the fresh list.
				lastitem = 0;
			}
		}
	};
	private Map<Integer, Bitmap> cacheMap;
	private Map<Integer, Bitmap> tempCacheMap;
	// 画廊中 商品的选中监听
	private AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Selection events before the first page arrives are ignored.
			if (listall != null) {
				textViewName.setText(String.valueOf(listall.get(position).get(
						"goodsSname")));
				textViewSalePrice.setText(String.valueOf(listall.get(position)
						.get("salePrice")));
				textViewMarketPrice.setText(String.valueOf(listall
						.get(position).get("marketPrice")));
				textViewMarketPrice.getPaint().setFlags(
						textViewMarketPrice.getPaint().getFlags()
								| Paint.STRIKE_THRU_TEXT_FLAG);
				// A next page is requested only when the last loaded item is selected, fewer items
				// are loaded than the total count, and cpage is below the page count; e.g. 20
				// loaded, count 50, 3 pages, cpage 1: selecting index 19 sets cpage to 2.
				if (position == listall.size() - 1
						&& listall.size() < pagerInfo.getCount()
						&& cpage < pagerInfo.getPages()) {

					showWaitDialog("正在加载下一页...");
					cpage++;
					// The old size is the index the next page's first item will get, which the
					// handler then selects.
					lastitem = listall.size();
				}
			}

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	// 顶部title和 二级导航的监听器
	private View.OnClickListener topl = new View.OnClickListener() {

		public void onClick(View v) {
			TextView view = (TextView) v;
			int id = v.getId();
			// Both the back and the window title close this screen.
			switch (id) {
			case R.id.textViewBack:

				finish();
				break;
			case R.id.textViewWindow:
				finish();
				break;
			case R.id.textViewDisplay:
				// textViewDisplay reaches this listener only after the handler wires it when
				// filter options exist.
				showFilterDialog();
				break;
			default:
				break;
			}
		}
	};
	// 筛选的点击监听
	private android.view.View.OnClickListener filterl = new android.view.View.OnClickListener() {

		public void onClick(View v) {
			TextView view = (TextView) v;
			int id = v.getId();
			switch (id) {
			case R.id.textViewCancel:
				alertDialog.dismiss();
				break;

			// Any button other than cancel, such as confirm, lands here; the dialog closes either
			// way.
			default:
				// 筛选时 item的点击只是控制界面显示 点击确定时才重置数据
				XLog.d(TAG, "isItemClick=" + isItemClick);
				// Only a confirm after a row click resets paging, list and bitmap cache, the same
				// way a sort tab does.
				if (isItemClick) {
					isItemClick = false;
					showWaitDialog();
					cpage = 1;
					listall = null;
					if (imageAdapter != null) {
						cacheMap = imageAdapter.getCacheMap();
						tempCacheMap = cacheMap;
						ActivityUtil.freeBitmap(tempCacheMap);
						cacheMap = new HashMap<Integer, Bitmap>();
						imageAdapter.setCacheMap(cacheMap);
					}
					lastitem = 0;
				}
				alertDialog.dismiss();
				break;
			}
		}
	};
	private String goodSn;
	// 画廊中 商品的点击监听
	private AdapterView.OnItemClickListener galleryl = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent,
				View view, int position, long id) {
			if (listall != null) {
				// The product is identified by its "goodSn" value, passed on to
				// ActivityProductDetail.
				goodSn = String.valueOf(listall.get(position).get("goodSn"));
				Intent intent = new Intent(ActivityListBasicWindow.this,
						ActivityProductDetail.class);
				intent.putExtra("goodSn", goodSn);
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// 将当前页面的bitmap给回收
		XLog.d(TAG, "onDestroy()");
		XLog.d(TAG, "afg=" + imageAdapter);
		// imageAdapter is null when the screen opened without a keyword, so there is nothing to
		// free.
		if(imageAdapter!=null){
			Map<Integer, Bitmap> cacheMap = imageAdapter.getCacheMap();
			// Adding the current cache means it is freed together with any maps already in
			// allCacheList.
			allCacheList.add(cacheMap);
			XLog.d(TAG, "" + cacheMap.toString());
			int i = 0;
			if (allCacheList != null && allCacheList.size() != 0) {
				for (Map<Integer, Bitmap> single : allCacheList) {
					// Bitmap counts are summed only for the log line below.
					i += single.size();
					ActivityUtil.freeBitmap(single);
				}
			}
			XLog.d(TAG, "共释放：" + i + "个");
		}
		super.onDestroy();

	}

}
