/*
 * An Android screen that lists recommended events one page at a time. onCreate builds the views
 * and then loads the first page. GetNewEventListTask fetches a page off the main thread through
 * DataManager. When the result code is "1001" it appends the events to NewEventListAdapter and
 * stores the returned Pager. The scroll listener asks for the next page once the list stops at its
 * last row while the pager count exceeds the loaded rows. The adapter draws rows through a
 * ViewHolder and loads icons with ImgLoader into a position-keyed bitmap cache. Tapping a row
 * opens ActivityEventProductList with that EventInfo.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetNewEventListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.map.listener.BGStoreBackListener;
import com.mireno.model.EventInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 推荐活动
 * 
 */
public class NewEventListActivity extends MyActivity {

	private Context mContext = this;
	BottomBar bottomBar;

	Button returnBtn = null;
	TextView titleTV;
	ListView newEvnet_lv;
	private NewEventListAdapter mAdapter;

	/**
	 * Number of events requested per page, sent with every request.
	 */
	public static final int PAGE_SIZE = 10;
	/**
	 * Only the first load reads this; later pages use mPager.cpage + 1 instead.
	 */
	private int currentPage = 1;
	/**
	 * Stays null until a request succeeds, so the scroll listener cannot page before the first
	 * page arrives.
	 */
	private Pager mPager;

	/**
	 * Kept so that loadNewEventList can hand the previous task to Utility.cancelTaskInterrupt
	 * before starting a new one.
	 */
	private GetNewEventListTask mGetNewEventListTask;
	private LinearLayout mNewEventListProgress;

	/**
	 * Shown only while the first page loads; later pages use the footer progress bar.
	 */
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_event_list_activity);
		// initUI must run before loading, because getGpix fills gpix for the request and the
		// task's result is written into mAdapter.
		initUI();
		loadNewEventList(this.currentPage, NewEventListActivity.PAGE_SIZE);
	}

	private void initUI() {
		// 绑定底部栏
		bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
		initBottomBar(bottomBar, false, 0);
		getGpix();
		// 返回按钮
		returnBtn = (Button) findViewById(R.id.map_top_back);
		returnBtn.setOnClickListener(new BGStoreBackListener(this));
		// 标题
		titleTV = (TextView) findViewById(R.id.map_top_title);
		titleTV.setText("推荐活动");
		// 隐藏顶部按钮
		Button mapBtn = (Button) findViewById(R.id.map_top_btn);
		mapBtn.setVisibility(View.INVISIBLE);
		// 设置progress
		mNewEventListProgress = (LinearLayout) findViewById(R.id.new_event_list_progress);

		newEvnet_lv = (ListView) findViewById(R.id.newEvent_ListView);
		// A zero cache colour hint is transparent, so the list background shows through while
		// scrolling.
		newEvnet_lv.setCacheColorHint(0);
		mAdapter = new NewEventListAdapter(this, newEvnet_lv);
		newEvnet_lv.setAdapter(mAdapter);
		newEvnet_lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 判断滚动到底部
					if (view.getLastVisiblePosition() == (view.getCount() - 1)
							&& mPager != null && mPager.count > mAdapter.getCount()) {
						loadNewEventList(mPager.cpage + 1, PAGE_SIZE);
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		newEvnet_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list has no header views, so the click position is the adapter index.
				EventInfo eventInfo = (EventInfo) mAdapter.getItem(position);
				Intent it = new Intent(NewEventListActivity.this,
						ActivityEventProductList.class);
				it.putExtra("eventInfo", eventInfo);
				startActivity(it);
			}
		});
	}

	int picwidth;
	int picheight;
	private String gpix;

	public void getGpix() {
		DisplayMetrics size = ActivityUtil.getDisplayMetrics(mContext);
		// Integer division truncates. A 1080-pixel-wide screen gives 1080*25/32 = 843, then
		// 843*13/27 = 405, so gpix is "843*405". The same sizes are applied to each row's image.
		picwidth = size.widthPixels * 25 / 32;
		picheight = picwidth * 13 / 27;
		gpix = picwidth + "*" + picheight;

	}

	private void loadNewEventList(int p, int pageSize) {
		// On the first call mGetNewEventListTask is still null when it is passed here.
		Utility.cancelTaskInterrupt(mGetNewEventListTask);
		mGetNewEventListTask = new GetNewEventListTask(p, pageSize);
		mGetNewEventListTask.execute();
	}

	class GetNewEventListTask extends AsyncTask<Void, Void, Object> {

		private int p;
		private int pageSize;

		public GetNewEventListTask(int p, int pageSize) {
			this.p = p;
			this.pageSize = pageSize;
		}

		@Override
		protected void onPreExecute() {
			// Page 1 shows a modal dialog; any later page shows the footer progress bar at the end
			// of the list.
			if (1 == p) {
				pd = ProgressDialog.show(NewEventListActivity.this, "",
						ActivityUtil.getStr(NewEventListActivity.this,
								R.string.load));
			} else {
				mNewEventListProgress.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected Object doInBackground(Void... args) {
			try {
				String terNo = CacheData.getTerNo(NewEventListActivity.this);
				String weblogId = CacheData.getWeblogId();
				// Page and size travel as strings. A StopException is returned rather than thrown,
				// so onPostExecute can branch on the result's type.
				return DataManager.getInstance(NewEventListActivity.this)
						.getNewEventList(terNo, weblogId, "", gpix, p + "",
								pageSize + "");
			} catch (StopException e) {
				e.printStackTrace();
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			// The indicator is hidden before the cancellation check, so it is not left on screen.
			if (1 == p) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
			} else {
				mNewEventListProgress.setVisibility(View.GONE);
			}

			if (!this.isCancelled()) {
				if (result instanceof GetNewEventListResult) {
					GetNewEventListResult gnelr = (GetNewEventListResult) result;
					// "1001" is the only code treated as success; it appends the rows and replaces
					// the pager.
					if ("1001".equals(gnelr.rsc)) {
						mAdapter.addComment(gnelr.list);
						mPager = gnelr.pager;
					} else {
						// If the first page fails, the screen has nothing to show, so dismissing
						// the dialog closes the activity. A later page only reports the error and
						// keeps the rows already loaded.
						if (p == 1) {
							Dialog d = NewEventListActivity.this.createDialog(
									NewEventListActivity.this, "暂无最新活动",
									null, false, null, null);
							d.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									NewEventListActivity.this.finish();
								}
							});
							d.show();
						} else {
							NewEventListActivity.this
									.createDialog(NewEventListActivity.this,
											"服务器异常!", null, false, null, null)
									.show();
						}
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					NewEventListActivity.this.createDialog(
							NewEventListActivity.this, e.getErrorCodeDesc(),
							null, false, null, null).show();
				} else {
					NewEventListActivity.this.createDialog(
							NewEventListActivity.this, "返回数据为空.", null, false,
							null, null).show();
				}
			}
		}
	}

	 class NewEventListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		/**
		 * Null until the first addComment; getCount reports 0 until then.
		 */
		private List<EventInfo> list;
		/**
		 * Shared across calls and reassigned on every getView, so it holds only the row currently
		 * being bound.
		 */
		private ViewHolder viewholder;
		private Context mContext;
		private ListView listView;
		private ImgLoader imgLoader;
		/**
		 * Keys are boxed row positions. Recycled bitmaps stay in the map, and getView treats them
		 * as misses.
		 */
		private Map<Object, Bitmap> cacheMap = new HashMap<Object, Bitmap>();

		public NewEventListAdapter(Context context, ListView listView) {
			this.mContext = context;
			this.listView = listView;
			imgLoader = new ImgLoader(mContext);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				if (inflater == null) {
					inflater = (LayoutInflater) NewEventListActivity.this
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}
				convertView = inflater.inflate(
						R.layout.item_new_event_list_view, null);
				viewholder = new ViewHolder();
				viewholder.newEvent_style_tv = (TextView) convertView
						.findViewById(R.id.newEvent_style_tv);
				viewholder.newEvent_title_tv = (TextView) convertView
						.findViewById(R.id.newEvent_title_tv);
				viewholder.newEvent_subTitle_tv = (TextView) convertView
						.findViewById(R.id.newEvent_subTitle_tv);
				viewholder.newEvent_date_tv = (TextView) convertView
						.findViewById(R.id.newEvent_date_tv);
				viewholder.newEvent_picture_iv = (ImageView) convertView
						.findViewById(R.id.newEvent_picture_iv);

				viewholder.newEvent_subTitle_ll = (LinearLayout) convertView
						.findViewById(R.id.newEvent_subTitle_ll);
				viewholder.newEvent_picture_ll = (LinearLayout) convertView
						.findViewById(R.id.newEvent_picture_ll);
				viewholder.newEvent_container_ll = (RelativeLayout) convertView
						.findViewById(R.id.newEvent_container_ll);
				viewholder.newEvent_verticalLine_ll = (LinearLayout) convertView
						.findViewById(R.id.newEvent_verticalLine_ll);
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}

			// Set on every bind because a recycled row may come from a layout pass that ran before
			// these sizes were applied.
			viewholder.newEvent_picture_iv.getLayoutParams().width = picwidth;
			viewholder.newEvent_picture_iv.getLayoutParams().height = picheight;

			viewholder.newEvent_picture_ll.getLayoutParams().height=picheight;
			 
			final EventInfo eventInfo = (EventInfo) getItem(position);
			viewholder.newEvent_title_tv
					.setText("" + eventInfo.title);
			// An empty or null subtitle hides its whole container. The else branch must make it
			// visible again, because a recycled row may have hidden it.
			if (eventInfo.exTitle == null || "".equalsIgnoreCase(eventInfo.exTitle)) {
				viewholder.newEvent_subTitle_ll.setVisibility(View.GONE);
			}else {
				viewholder.newEvent_subTitle_tv
						.setText("" + eventInfo.exTitle);
				viewholder.newEvent_subTitle_ll.setVisibility(View.VISIBLE);
			}
			
			if (eventInfo.eventStyle == null || "".equalsIgnoreCase(eventInfo.eventStyle)) {
				viewholder.newEvent_style_tv.setText("促销活动");
			}else {
				viewholder.newEvent_style_tv.setText(""
						+ eventInfo.eventStyle);
			}

			// fomatDate returns null for unparseable input, and string concatenation prints that
			// as "null".
			viewholder.newEvent_date_tv.setText("活动时间："
					+ this.fomatDate(eventInfo.eventTimeBegin) + "--"
					+ this.fomatDate(eventInfo.eventTimeEnd));
			// The position tag lets the loader callback find this row with findViewWithTag. A row
			// recycled for another position carries the new tag, so a late bitmap for the old
			// position does not land on it.
			viewholder.newEvent_picture_iv.setTag(position);
			// Runs before the lookup, so an off-screen bitmap recycled here is seen as a miss and
			// reloaded.
			clearCacheMapIfOverSize(10);
			Bitmap b = cacheMap.get(position);
			if (b == null || b.isRecycled()) {
				// 缓存中不存在，加载图片
				Bitmap bm = null;
				// A blank icon URL skips the loader and shows the default drawable.
				if (!"".equals(list.get(position).urlIco.trim())) {
					try {
						// A non-null return is shown at once; if null comes back, the default
						// drawable is shown and the refresh callback may fill the row later.
						bm = imgLoader.loadImg(position,
								"/dalbelix/content/eventico",
								list.get(position).urlIco,
								new ImgLoader.ImgCallback() {

									@Override
									public void refresh(Bitmap bitmap,
											int position) {
										// The boxed position matches the Integer tag set above by
										// equals. Calling findViewById on the ImageView returns
										// the view itself, because it carries that id.
										ImageView imageView = (ImageView) listView
												.findViewWithTag(position);
										// A bitmap is put in the cache whether or not its row is
										// still found by tag.
										if (imageView != null) {
											imageView
													.findViewById(
															R.id.newEvent_picture_iv)
													.setBackgroundDrawable(
															new BitmapDrawable(
																	bitmap));
											cacheMap.put(position, bitmap);
										} else {
											cacheMap.put(position, bitmap);
										}
									}
								});
					} catch (MException e) {
						e.printStackTrace();
					}
					if (bm != null) {
						viewholder.newEvent_picture_iv
								.setBackgroundDrawable(new BitmapDrawable(bm));
					} else {
						/** 设置默认背景 */
						viewholder.newEvent_picture_iv
								.setBackgroundDrawable(mContext.getResources()
										.getDrawable(R.drawable.loading_logo));
					}
				} else {
					/** 设置默认背景 */
					viewholder.newEvent_picture_iv
							.setBackgroundDrawable(mContext.getResources()
									.getDrawable(R.drawable.loading_logo));
				}
			} else {
				viewholder.newEvent_picture_iv
						.setBackgroundDrawable(new BitmapDrawable(b));
			}
			return convertView;
		}

		/**
		 * Appends rather than replaces, which is how later pages grow the list. A null argument
		 * only creates the empty list and sends no change notification.
		 */
		public void addComment(List<EventInfo> list) {
			if (this.list == null) {
				this.list = new ArrayList<EventInfo>();
			}
			if (list != null) {
				this.list.addAll(list);
				notifyDataSetChanged();
			}
		}

		/**
		 * Description:清除 cacheMap中不在显示区域的bitmap对象. 当 cacheMap 中的数据多于 一 定 数目, 清除
		 * cacheMap中不在显示区域的bitmap对象
		 * 
		 * @param maxSize
		 *            cacheMap 数据最大值
		 */
		public void clearCacheMapIfOverSize(int maxSize) {
			// Only recycles bitmaps and does not remove their entries. For example, with maxSize
			// 10, 12 cached positions and rows 5 to 9 visible, the seven bitmaps outside 5 to 9
			// are recycled.
			Map<Object, Bitmap> tempCacheMap = cacheMap;
			if (tempCacheMap.size() > maxSize) {
				int firstItemInListView = listView.getFirstVisiblePosition();
				int lastItemInListView = listView.getLastVisiblePosition();
				Iterator<Map.Entry<Object, Bitmap>> it = tempCacheMap
						.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<Object, Bitmap> entry = it.next();
					// The cast holds because only getView writes here, keyed by an int position.
					Integer key = (Integer) entry.getKey();
					Bitmap bitmap = entry.getValue();
					if (key >= firstItemInListView
							&& key <= lastItemInListView) {

					} else {
						recycleBitmap(bitmap);
					}
				}

			}
		}

		private void recycleBitmap(Bitmap bitmap) {
			if (bitmap != null) {
				// This check keeps a bitmap that was already recycled, and is still in the map,
				// from being recycled twice.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}

		/**
		 * Unlike clearCacheMapIfOverSize, this recycles every bitmap and also empties the map.
		 */
		public void clearAllCacheMap() {
			Map<Object, Bitmap> tempCacheMap = cacheMap;
			Iterator<Map.Entry<Object, Bitmap>> it = tempCacheMap.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<Object, Bitmap> entry = it.next();
				Bitmap bitmap = entry.getValue();
				recycleBitmap(bitmap);
			}
			tempCacheMap.clear();
		}

		/**
		 * Reads "yyyy-MM-dd HH:mm:ss" and rewrites it as month and day. Null or empty input
		 * returns the fixed "1月1日", and a parse failure returns null.
		 */
		public String fomatDate(String aString) {
			Date parse=null;
			String date=null;
			if (aString ==null||"".equalsIgnoreCase(aString)) {
				return "1月1日";
			}else {
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
				
				try {
					parse = formatter.parse(aString);
					date = format.format(parse);
				} catch (ParseException e) {
					e.printStackTrace();
				};
			}
			
			return date;
		}

	}

	/**
	 * Holds a row's child views so that getView looks them up once per inflated row, not on every
	 * bind.
	 */
	static class ViewHolder {
		LinearLayout newEvent_verticalLine_ll;

		RelativeLayout newEvent_container_ll;
		TextView newEvent_style_tv;
		TextView newEvent_title_tv;
		TextView newEvent_subTitle_tv;
		TextView newEvent_date_tv;
		ImageView newEvent_picture_iv;

		LinearLayout newEvent_subTitle_ll;
		LinearLayout newEvent_picture_ll;
	}
}
