/*
 * Shows the products of one promotional event in a two-column grid, loading them ten per page and
 * fetching the next page when the user scrolls to the end. onCreate reads the EventInfo from the
 * intent, picks a brand background, builds the views and starts a GetEventListTask. The task
 * fetches a page off the UI thread, turns each result into a map, and signals the handler. The
 * handler then either replaces or extends listall and refreshes the adapter. The shared flags
 * cpage, isOnScroll and pageflag carry paging state between the scroll listener, the task and the
 * handler.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AsyncAdapterForProductListView;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.EventInfo;
import com.mireno.model.ModelSeacher;
import com.mireno.model.PagerInfo;
import com.mireno.model.SeacherInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供给活动专区的商品列表Activity
 */
public class ActivityEventProductList extends MyActivity{
	private String tags;
	private String word;
	private int wh;
	private EventInfo eventInfo = null;
	/**
	 * list holds only the page most recently fetched; listall accumulates every page shown in the
	 * grid and is what the adapter and the item-click handler index into.
	 */
	private List<HashMap<String, Object>> list = null;
	private List<HashMap<String, Object>> listall = null;
	private String so = "";
	private String order = "";
	/**
	 * 1-based page number sent with each request; loadData increments it before each follow-up
	 * fetch.
	 */
	private int cpage = 1;
	
	private BottomBar bottomBar;
	
	private int mVItemCount = 20;
	/**
	 * isOnScroll makes the handler append the next page instead of replacing the list; pageflag
	 * blocks another load-more until the handler has processed the current page; isFirst hides the
	 * footer spinner on the first load, when the modal dialog is showing instead.
	 */
	private boolean isOnScroll = false;
	private boolean isFirst = true;
	private boolean pageflag = true;
	private PagerInfo pagerInfo;
	private Map<Integer, Bitmap> cacheMap;
	private Map<Integer, Bitmap> lastCacheMap = new HashMap<Integer, Bitmap>();
	AsyncAdapterForProductListView adapterForProductListView = null;
	private HashMap<String, String> condition;  //各条件的值
	
	private GetEventListTask mGetEventListTask;
	private String brandCode;
	private String eventId;
	private String exTitle;
	private String title;
	private TextView titleTextView;
	private TextView exTitleTextView;
	
	private DialogFactory dialogFactory;
	private TextView textViewBack;
	private GridView productListGridView;
	private LinearLayout productListProgress;
	ProgressDialog pd ;
	
	
	
	
	/** list load more 监听 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
	{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
			switch (scrollState)
			{
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if (pagerInfo != null)
					{
						// Loads more only when the last item is visible, fewer items are shown
						// than the server's total and no load is pending; e.g. with 20 shown of
						// 35, scrolling to position 19 triggers page 2.
						if (view.getCount() != 0
								&& (view.getLastVisiblePosition() == view.getCount() - 1)
								&& scrollState == SCROLL_STATE_IDLE
								&& view.getCount() < pagerInfo.getCount()
								&& pageflag)
						{
							pageflag = false;
							loadData();
						}
					}
					break;
			}
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityeventproductlist);
		MobclickAgent.onEvent(this, "EventProductList");
		this.getIntentWord();

		// Each known brand code, trimmed, selects its own background drawable; an empty or
		// unrecognised code keeps event_bg.
		int picId = R.drawable.event_bg;
		XLog.i("", "brandCode::" + brandCode);
		if (TextUtils.isEmpty(brandCode)) {
			picId = R.drawable.event_bg;
		} else if (brandCode.trim().equals("MB")) {
			picId = R.drawable.bg_mb1;
		} else if (brandCode.trim().equals("CHIN")) {
			picId = R.drawable.bg_chi1;
		} else if (brandCode.trim().equals("MC")) {
			picId = R.drawable.bg_city1;
		} else if (brandCode.trim().equals("B2C")) {
			picId = R.drawable.bg_ampm1;
		} else if (brandCode.trim().equals("KIDS")) {
			picId = R.drawable.bg_kids1;
		} else if (brandCode.trim().equals("MM")) {
			picId = R.drawable.bg_moomoo1;
		}
		initBackground(R.id.background_container, "1", "10",
				brandCode, eventId, picId);
		
		showWaitDialog();
		initTop();
		this.initUI();
		setGridView();
		// listall is still null here; the handler swaps in a new adapter once the first page
		// arrives.
		adapterForProductListView = new AsyncAdapterForProductListView(this, listall, wh, wh,productListGridView);
		
		productListGridView.setAdapter(adapterForProductListView);
		// 设置load more 监听
		productListGridView.setOnScrollListener(scrollListener);
		// 商品数据(listall)获取
		mGetEventListTask = new GetEventListTask();
		// First request, for page 1, with the modal wait dialog already shown.
		mGetEventListTask.execute("");
	}

	private void initUI() {
		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, false, 0);
		
		dialogFactory = new DialogFactory(this);
		
		productListGridView = (GridView) findViewById(R.id.categoryGridView);
		productListProgress = (LinearLayout) findViewById(R.id.product_list_progress);
	}

	private void getIntentWord() {
		// 获取Intent内带的活动信息
		if (getIntent() != null) {
			// The intent is expected to carry an EventInfo under "eventInfo"; its tags, word and
			// brand become the search parameters.
			eventInfo = (EventInfo) getIntent().getSerializableExtra("eventInfo");
			tags = eventInfo.getTags();
			word = eventInfo.getWord();
			brandCode = eventInfo.getBrand();
			eventId = eventInfo.getId();
			exTitle = eventInfo.getExTitle();
			title = eventInfo.getTitle();
		}
	}
	
	private void showWaitDialog() {
		pd = ProgressDialog.show(this, "", ActivityUtil
				.getStr(this, R.string.load));
	}
	
	private void initTop()
	{
		textViewBack = (TextView) findViewById(R.id.back);
		titleTextView = (TextView) findViewById(R.id.title);
		exTitleTextView = (TextView) findViewById(R.id.exTitle);
		
		titleTextView.setText(title);

		if (null != exTitle && !"".equals(exTitle)) {
			exTitleTextView.setVisibility(View.VISIBLE);
			// 136 of 255 makes the subtitle's background roughly half transparent.
			exTitleTextView.getBackground().setAlpha(136);
			exTitleTextView.setText(exTitle);
		} else {
			exTitleTextView.setVisibility(View.GONE);
		}
		
		textViewBack.setVisibility(View.VISIBLE);
		textViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					finish();
					break;
	
				default:
					break;
				}
			}
		});
	}
	
	//  image layout 
	private void setGridView()
	{
		wh = 0;
		// Cell side for two columns after subtracting margins and spacing: a 720-pixel-wide screen
		// gives (720 - 62) / 2 = 329.
		wh = (getDisplayMetrics(this).widthPixels - 62) / 2;
		productListGridView.setNumColumns(2);
		productListGridView.setSelector(new ColorDrawable(0));
		
		//为GridView而创建动画效果
		TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -0.1f,  
    		TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0);
		ta.setDuration(300);
		
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(500);
	 
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(aa);
		as.addAnimation(ta);
	 
		
		// Each cell fades from 0.3 to full opacity while sliding in from the upper left, row by
		// row, with a delay of 0.3 between columns and 0.5 between rows.
		GridLayoutAnimationController gac = new GridLayoutAnimationController(as, 0.0f, 0.5f);
		gac.setColumnDelay(0.3f);
		
		gac.setDirectionPriority(GridLayoutAnimationController.PRIORITY_ROW);
		
		gac.setDirection(GridLayoutAnimationController.DIRECTION_LEFT_TO_RIGHT);
		//为GridView设置LayoutAnimationController，使其拥有动画效果
		productListGridView.setLayoutAnimation(gac);
		// 去掉 GridView 默认的背景
		productListGridView.setSelector(new ColorDrawable(0));
		productListGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ActivityEventProductList.this,ActivityProductDetail.class);
				// The detail screen receives the tapped position, the whole loaded list and the
				// query conditions, so it gets the same search context the grid used.
				intent.putExtra("goodSn", listall.get(position).get("goodSn") + "");
				intent.putExtra("from", "1");
				
				HashMap<String, Object> pullData = new HashMap<String, Object>();
				pullData.put("position", position);
				pullData.put("plist", listall);
				pullData.put("condition", condition);
				intent.putExtra("pullData", pullData);
				
				startActivity(intent);
			}
		});
	}
	
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}
	
	private void loadData()
	{
		// Fetches only while pages remain: with 4 pages and cpage at 4, nothing is requested.
		if (cpage < pagerInfo.getPages()) {
			isOnScroll = true;
			cpage++;
			mGetEventListTask = new GetEventListTask();
			mGetEventListTask.execute("");
		}
	}
	
	/**
	 * Runs on the main thread, so it can update the views after the background task posts message
	 * 0.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// An empty page, including a failed or empty response, shows an error dialog, and
				// closing it or pressing its button finishes the activity.
				if (list == null || list.size() == 0) {
					
					XLog.d("TAG", "分类结果出错");
					ActivityUtil.dismissDialog(pd);
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, getString(R.string.categoryerror)).
					setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							ActivityEventProductList.this.finish();
						}
					});
					
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View view) {
							ActivityEventProductList.this.finish();
						}
					});
					
					
				} else {
					// Load-more appends to the existing list; a first load builds a fresh list and
					// adapter.
					if (isOnScroll) {
						
						if(listall == null) {
							listall = new ArrayList<HashMap<String, Object>>();
						}
						int tmpsize;
						if (listall.size() == 0) {
							tmpsize = 0;
						} else {
							tmpsize = listall.size() - 1;
						}
						listall.addAll(list);
						isOnScroll = false;
					} else {
						listall = new ArrayList<HashMap<String, Object>>();
						listall.addAll(list);
						adapterForProductListView = new AsyncAdapterForProductListView(ActivityEventProductList.this, listall, wh, wh, productListGridView);
						productListGridView.setAdapter(adapterForProductListView);
						// Re-applies the column count, layout animation and item click listener to
						// the grid.
						setGridView();
					}
					// changeList hands the adapter the updated listall so the grid shows the new
					// rows.
					adapterForProductListView.setmVItemCount(mVItemCount);
					adapterForProductListView.changeList(listall);
					
					// 回收加载图片...
					ActivityUtil.freeBitmap(lastCacheMap);
					
				}
				// Re-enables load-more only after the page has been handled, so one scroll cannot
				// queue duplicate requests.
				pageflag = true;
				ActivityUtil.dismissDialog(pd);
				
			} else {
				// Any nonzero message is treated as an exception code, and dismissing its dialog
				// finishes the activity.
				pageflag = true;
				ActivityUtil.dismissDialog(pd);
				getExceptionDialog(msg.what).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						ActivityEventProductList.this.finish();
					}
				});
			}
		}
	};
	
	/**
	 * 获取活动商品列表的异步任务
	 */
	class GetEventListTask extends AsyncTask<String, Object, Object> {

		@Override
		protected void onPreExecute()
		{
			// The first load relies on the modal dialog; later pages show the footer spinner,
			// which onPostExecute hides.
			if (isFirst) {
				productListProgress.setVisibility(View.GONE);
				isFirst = false;
			} else {
				productListProgress.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}
		
		@Override
		protected Object doInBackground(String... params) {
			Object[] objs = new Object[2];
			list = null;
			list = new ArrayList<HashMap<String, Object>>();
			try {
				// Records, under the server's parameter names, the same values passed to
				// getModelSeacher, with a page size of "10"; it is forwarded to the detail screen.
				condition = new HashMap<String, String>();
				ModelSeacher modelSeacher = ManageDataParse.getModelSeacher(
						getBaseContext(), brandCode, word,
						null, null, null, null, null, null, tags, null,
						null, so, order, getGpixString(),
						String.valueOf(cpage), "10");
				
				condition.put("brandCode", brandCode);
				condition.put("word", word);
				condition.put("cid", null);
				condition.put("sx", null);
				
				condition.put("c", null);
				condition.put("srsc", null); 
				condition.put("pin", null);
				condition.put("sizeCode", null);
				
				condition.put("tags", tags);
				condition.put("attrs", null);
				condition.put("pt", null);
				condition.put("so", so);
				
				condition.put("ord", order);
				condition.put("gpix", getGpixString());
				condition.put("p", String.valueOf(cpage));
				condition.put("psize", "10");
						
				objs[0] = modelSeacher;
				// Items are converted only when a response exists and its result code is "1001";
				// otherwise list stays empty and the handler shows the error dialog.
				if (modelSeacher != null
						&& "1001".equals(modelSeacher.getRsc())) {

					List<SeacherInfo> listSeacherInfo = modelSeacher.getListSeacherInfo();
					
					if(listSeacherInfo != null && listSeacherInfo.size() != 0) {
						for (SeacherInfo seacherInfo : listSeacherInfo) {
							
							HashMap<String, Object> hash = new HashMap<String, Object>();
							hash.put("goodSn", seacherInfo.getGoodSn());
							hash.put("price", seacherInfo.getSalePrice());
							hash.put("imgUrl", seacherInfo.getImgUrl());
							hash.put("hasAvailable", seacherInfo.isHasAvaliable());
							hash.put("goodsName", seacherInfo.getGoodsName());
	
							list.add(hash);
						}
					}
					// pagerInfo keeps its previous value when a response carries none, so the
					// scroll listener's total and loadData's page count stay usable.
					if ( modelSeacher.getPagerInfo() != null) {
						pagerInfo = modelSeacher.getPagerInfo();
					}
				}
				// Posted before returning, so the handler may run before onPostExecute.
				handler.sendEmptyMessage(0);
			} catch (Exception e) {
				if (null != pd) {
					ActivityUtil.dismissDialog(pd);
				}
				e.printStackTrace();
				// The exception travels to onPostExecute in slot 1; slot 0 holds the response.
				objs[1] = e;
			}
			return objs;
		}

		@Override
		protected void onPostExecute(Object result) {
			productListProgress.setVisibility(View.GONE);
			Object[] objs = (Object[]) result;
			if (null == result) {
				ActivityUtil.dismissDialog(pd);
			} else {
				Exception e = (Exception) objs[1];
				if (null != e) {
					ActivityUtil.dismissDialog(pd);
					// MException supplies its own code for the dialog; any other exception is
					// reported as a network error.
					getExceptionDialog(e instanceof MException ? ((MException) e).getExceptionCode() : MException.EXCEPTION_NET).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							ActivityEventProductList.this.finish();
						}
					});
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Cancels an in-flight fetch and closes the dialog so neither outlives the activity.
		ActivityUtil.cancelTask(mGetEventListTask);
		ActivityUtil.dismissDialog(pd);
		//回收加载图片...
		if (adapterForProductListView != null) {
			// Frees the bitmaps the adapter cached for the grid cells.
			cacheMap = adapterForProductListView.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Refreshes the cart count so it reflects changes made on other screens.
		bottomBar.refreshCartNum();
		super.onResume();
	}
	
	/*** GridView参数 ***/
	private static int getGpix(Context context) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Size requested from the server, e.g. (720 - 39) / 2 = 340 on a 720-pixel-wide screen.
		final int wh = (dm.widthPixels - 39) / 2;
		return wh;
	}
	private String getGpixString(){
		
		int intgpix=getGpix(this);
		
		StringBuilder sb = new StringBuilder(); 
		sb.append(intgpix).append("*").append(intgpix);
		// The "|W" or "|G" suffix tells the server whether the device is on Wi-Fi, giving e.g.
		// "340*340|W".
		String addStr = Utility.isWifi(getBaseContext()) ? "|W" : "|G";
		sb.append(addStr);
		return sb.toString();
	}	
}
