/*
 * Shows a product list for one category, loaded a page at a time, with four sort buttons, a filter
 * dialog and a loading footer at the bottom of the list. onCreate reads brandCode, catId and
 * catName from the intent and shows a progress dialog. It then wires the header, the sort bar, the
 * list and its scroll listener, and finally attaches the adapter over listall. The Handler appends
 * each fetched page in list to listall, refreshes the adapter and removes the footer once every
 * row is present. pageflag is shared as a one-at-a-time lock: sort taps and bottom scrolls set it
 * false, and every handler outcome except hiding the filter button sets it true again.
 */
package com.mireno.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AsyncMySimpleAdapter;
import com.mireno.model.PagerInfo;
import com.mireno.model.SubsInfo;
import com.mireno.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityListClassic extends MyActivity {
	// 隐藏筛选按钮的消息
	private static final int FILTETBTN_GONE = 2;
	private static final String TAG = "ActivityListClassic";
	/**
	 * Lets the anonymous listeners use the activity as a Context.
	 */
	private Context mContext = this;
	private TextView mFilterBtn;
	private AlertDialog alertDialog;
	private TextView mNameView;
	private String brandCode;
	private String catId;
	private String catName;
	/**
	 * Subcategory id for the filter dialog's confirm button; a new list opens only when both this
	 * and catName are non-empty.
	 */
	private String nextId;
	private ListView listviewfilter;
	/**
	 * Holds the total row count and page count; the scroll listener loads nothing while this is
	 * null.
	 */
	private PagerInfo pagerInfo;
	// 分页 adapter
	private AsyncMySimpleAdapter async_SimpleAdapter = null;
	private TextView textViewPriceUp;
	private TextView textViewPriceDown;
	private TextView textViewProSale;
	private TextView textViewProTime;
	ProgressDialog pd;
	private TextView textViewBack;
	private ListView listView;
	// 缓存的bitmap
	private Map<Integer, Bitmap> cacheMap;
	// 上次滚动缓存bitmap,需要及时释放
	private Map<Integer, Bitmap> lastCacheMap = new HashMap<Integer, Bitmap>();
	private List<SubsInfo> listSubsInfo;
	/**
	 * The latest fetched page, read by the handler on what 0; listall accumulates every page and
	 * is what the adapter shows and item clicks index into.
	 */
	private List<HashMap<String, Object>> list = null;
	// 排序
	private String so = "";
	// 排序方法
	private String order = "";
	/**
	 * One-based page number, reset to 1 on every sort change.
	 */
	private int cpage = 1;
	/**
	 * Visible row count from the last onScroll call, handed to the adapter with each page.
	 */
	private int mVItemCount = 0;
	private List<HashMap<String, Object>> listall = null;
	LinearLayout mLoadLayout;
	// 如果正在加载，则不加载，等上次读取完毕
	private boolean pageflag = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitylistclassic);
		getIntentWord();
		showWaitDialog();
		initTop();
		initUI();
		setScrollPage();
		// Runs after setScrollPage because listView is assigned there; listall is still null at
		// this point.
		async_SimpleAdapter = new AsyncMySimpleAdapter(this, listall);
		listView.setAdapter(async_SimpleAdapter);
	}

	private void getIntentWord() {
		// All three extras must be present, otherwise all three fields stay null.
		if (getIntent() != null && getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("brandCode") != null
					&& getIntent().getExtras().get("catId") != null
					&& getIntent().getExtras().get("catName") != null) {
				this.brandCode = String.valueOf(getIntent().getExtras().get(
						"brandCode"));
				this.catId = String
						.valueOf(getIntent().getExtras().get("catId"));
				this.catName = String.valueOf(getIntent().getExtras().get(
						"catName"));
			}
		}
	}

	private void setScrollPage() {
		mLoadLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.list_footer_view, null);
		mLoadLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The size check skips the footer row, whose position equals listall.size().
				if (listall != null && position < listall.size()) {
					String goodSn = String.valueOf(listall.get(position).get(
							"goodSn"));
					Intent intent = new Intent(ActivityListClassic.this,
							ActivityProductDetail.class);
					intent.putExtra("goodSn", goodSn);
					startActivity(intent);
				}
			}
		});
		// The footer is added before setAdapter is called in onCreate, an order older Android
		// versions require.
		listView.addFooterView(mLoadLayout);
		listView.setOnScrollListener(scrollListener);
	}

	public void setBar() {

	}

	// 处理分页加载结果
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (list != null && list.size() != 0) {
					if (listall == null) {
						listall = new ArrayList<HashMap<String, Object>>();
					}
					// The scroll target is worked out before the append: 0 for the first page,
					// otherwise the last old row. With 20 rows shown, 20 more arrive and
					// setSelection(19) keeps the view where loading began.
					int i = 0;
					if (listall.size() == 0) {
						i = 0;
					} else {
						i = listall.size() - 1;
					}
					listall.addAll(list);
					async_SimpleAdapter.setmVItemCount(mVItemCount);
					async_SimpleAdapter.changeList(listall);
					// 加载完一页 默认显示加载页面
					mLoadLayout.setVisibility(View.VISIBLE);
					// When the accumulated rows reach the total count there are no more pages, so
					// the footer is removed.
					if (pagerInfo.getCount() == listall.size()) {
						listView.removeFooterView(mLoadLayout);
					}
					listView.setSelection(i);
					ActivityUtil.freeBitmap(lastCacheMap);
				} else {
					XLog.d(TAG, "分类结果出错");
					ActivityUtil.dismissDialog(pd);
					getDialog("暂无分类结果");
				}
				// The lock is released and the progress dialog closed for both the empty and the
				// filled page.
				pageflag = true;
				ActivityUtil.dismissDialog(pd);
			} else if (msg.what == FILTETBTN_GONE) {
				mFilterBtn.setVisibility(View.GONE);
			} else {
				pageflag = true;
				ActivityUtil.dismissDialog(pd);
				getExceptionDialog(msg.what);
			}
		};
	};
	private View.OnClickListener topl = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			// 返回按钮
			case R.id.textViewBack:
				finish();
				break;
			// 筛选按钮
			case R.id.filterBtn:
				// The filter dialog opens only when subcategories exist.
				if (listSubsInfo != null && listSubsInfo.size() != 0) {
					showFilterDialog();
				}
				break;
			}
		}
	};
	/**
	 * Set when a filter row is tapped; the confirm button acts only if it is set, and clears it.
	 */
	private boolean isItemClick = false;
	private View.OnClickListener filterl = new View.OnClickListener() {
		public void onClick(View v) {
			TextView tv = (TextView) v;
			int id = tv.getId();
			// 取消按钮
			switch (id) {
			case R.id.textViewCancel:
				// Cancel clears the pending choice so a later confirm cannot reuse it.
				nextId = "";
				catName = "";
				alertDialog.dismiss();
				break;
			default:
				// Any other button, namely confirm, opens a new instance of this activity for the
				// chosen subcategory with the same brandCode.
				if (isItemClick) {
					isItemClick = false;
					if (nextId != null && !nextId.equals("") && catName != null
							&& !catName.equals("")) {
						Intent intent = new Intent(mContext,
								ActivityListClassic.class);
						intent.putExtra("brandCode", brandCode);
						intent.putExtra("catId", nextId);
						intent.putExtra("catName", catName);
						startActivity(intent);
					}
				}
				alertDialog.dismiss();
				break;
			}
		}
	};
	private View.OnClickListener sortClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			TextView tv = (TextView) v;
			int id = v.getId();
			// Ignores sort taps while a load is pending; the handler resets the flag.
			if (pageflag) {
				pageflag = false;
				// All four buttons go back to their unselected background before the tapped one is
				// highlighted.
				textViewPriceUp.setBackgroundResource(R.drawable.price_up);
				textViewPriceDown.setBackgroundResource(R.drawable.price_down);
				textViewProSale.setBackgroundResource(R.drawable.pro_sale);
				textViewProTime.setBackgroundResource(R.drawable.pro_time);
				// so selects the sort field (1 price, 2 sales, 3 time) and order its direction (1
				// ascending, -1 descending).
				switch (id) {
				// 销售价 低到高
				case R.id.textViewPriceUp:
					tv.setBackgroundResource(R.drawable.price_up_select);
					so = "1";
					order = "1";
					break;
				// 销售价 高到低
				case R.id.textViewPriceDown:
					tv.setBackgroundResource(R.drawable.price_down_select);
					so = "1";
					order = "-1";
					break;
				// 销量 高到低
				case R.id.textViewProSale:
					tv.setBackgroundResource(R.drawable.pro_sale_select);
					so = "2";
					order = "-1";
					break;
				// 发布时间 降序
				case R.id.textViewProTime:
					tv.setBackgroundResource(R.drawable.pro_time_select);
					so = "3";
					order = "-1";
					break;
				}
				// With listall null, the handler starts a fresh list from the next page instead of
				// appending.
				cpage = 1;
				listall = null;
				if (async_SimpleAdapter != null) {
					// The old cache is kept in lastCacheMap so its bitmaps are freed only after
					// the handler shows the new page, while the adapter fills a new empty map.
					lastCacheMap = async_SimpleAdapter.getCacheMap();
					cacheMap = new HashMap<Integer, Bitmap>();
					async_SimpleAdapter.setCacheMap(cacheMap);
				}
				showWaitDialog();
			}
		}
	};
	// 滚动条滚动状态改变监听
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 当屏幕停止滚动时
				// 如果pagerInfo 为null 那么不能启动翻页加载
				if (pagerInfo != null) {
					// getCount includes the footer row, so the bottom is reached when the footer
					// is the last visible item.
					if (view.getCount() != 0) {// 如果可显示item 不为0
						// 判断是否已经滚动到底部
						if ((view.getLastVisiblePosition() == (view.getCount() - 1)
								&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
							// 如果滚到底部 并且还有数据的话
							if (view.getCount() < pagerInfo.getCount()) {
								// Starts at most one load at a time; the handler releases the
								// flag.
								if (pageflag) {
									pageflag = false;
									loadData();
								}
							} else {// 如果数据已经滚完了 那么去掉以后获取加载更多的界面
								listView.removeFooterView(mLoadLayout);
							}
						}
					}
				}
				break;
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			mVItemCount = visibleItemCount;
		}
	};

	private void initTop() {
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		mFilterBtn = (TextView) findViewById(R.id.filterBtn);
		mNameView = (TextView) findViewById(R.id.textViewDisplay);
		mNameView.setText(catName);
		textViewBack.setOnClickListener(topl);
		mFilterBtn.setOnClickListener(topl);
	}

	private void initUI() {
		textViewPriceUp = (TextView) findViewById(R.id.textViewPriceUp);
		textViewPriceDown = (TextView) findViewById(R.id.textViewPriceDown);
		textViewProSale = (TextView) findViewById(R.id.textViewProSale);
		textViewProTime = (TextView) findViewById(R.id.textViewProTime);
		// Each sort button takes a quarter of the screen width: 1080 px gives 270 px each, and
		// integer division drops any remainder.
		int wdith = ActivityUtil.getDisplayMetrics(this).widthPixels;
		// 每个占有宽度
		int textview_per_wdith = wdith / 4;
		// One LayoutParams instance is shared by all four buttons.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textview_per_wdith,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textViewPriceUp.setLayoutParams(lp);
		textViewPriceDown.setLayoutParams(lp);
		textViewProSale.setLayoutParams(lp);
		textViewProTime.setLayoutParams(lp);
		textViewPriceUp.setOnClickListener(sortClickListener);
		textViewPriceDown.setOnClickListener(sortClickListener);
		textViewProSale.setOnClickListener(sortClickListener);
		textViewProTime.setOnClickListener(sortClickListener);
	}

	// 显示读取中对话框
	private void showWaitDialog() {
		// pd is replaced on each call, and the handler dismisses whichever dialog is current.
		pd = ProgressDialog.show(this, "", ActivityUtil.getStr(this,
				R.string.load));
	}

	private void showFilterDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialogfilter, null);
		listviewfilter = (ListView) view.findViewById(R.id.listViewFilter);
		TextView textViewCancel = (TextView) view
				.findViewById(R.id.textViewCancel);
		TextView textViewConfirm = (TextView) view
				.findViewById(R.id.textViewConfirm);
		// The array has one single-choice row per subcategory.
		String[] filterary = new String[listSubsInfo.size()];
		for (int i = 0; i < filterary.length; i++) {
		}
		listviewfilter.setAdapter(new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_single_choice,
				android.R.id.text1, filterary));
		listviewfilter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		textViewCancel.setOnClickListener(filterl);
		textViewConfirm.setOnClickListener(filterl);
		listviewfilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only records that some row was tapped; the position is not read here.
				isItemClick = true;
			}
		});
		// Kept in a field so the filterl listener can dismiss it.
		alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
		alertDialog.show();
	}

	// 获取数据
	private void loadData() {
		// Advances the page only while it is below the page count: with 3 pages it goes 1, 2, 3
		// and then stays at 3.
		if (cpage < pagerInfo.getPages()) {
			cpage++;
		}
	}

	Thread t = null;

}
