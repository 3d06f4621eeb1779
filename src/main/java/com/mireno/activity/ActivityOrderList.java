/*
 * Shows the signed-in user's orders in a paged ListView. Each page of ten orders is fetched from
 * DataManager.getOrderList on a background AsyncTask and appended to the shared mOrderList.
 * onResume resets the paging state and loads page 1, or sends the user to ActivityLogin with
 * request code 1; onActivityResult then either loads the list or closes the screen. The scroll
 * listener records the visible range, and when scrolling stops with the footer showing and no load
 * running, it advances pageNo and starts another task. The status extra picks the highlighted tab,
 * is sent with every request, and switching tabs restarts this activity with the other status.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetOrderListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterforOrderList;
import com.mireno.model.OrderInfo;
import com.mireno.model.PagerInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActivityOrderList extends MyActivity{
	private static final String TAG = "ActivityMyOrderList";
	/**
	 * Set when the activity object is built and used as the context for dialogs, intents and
	 * DataManager calls.
	 */
	private Context mContext = this;
	private TextView mBackBtn;
	private FrameLayout mFlOrder;
	private TextView mLastThreeMonthBtn;
	private TextView mBeforeThreeMonthBtn;
	private ListView mOrderListView;
	private TextView textViewTitle;
	private TextView textViewNext;
	private PagerInfo mPageInfo;
	private TextView emptyView;
	private ProgressDialog dialog;
	private GetOrderListTask mGetOrderListTask;
	/**
	 * Read from the intent in initView, then sent as a string with every list request and passed
	 * on to ActivityOrderTrack as "isHistory".
	 */
	private int status;
	
	/**
	 * The page is counted from 1. The background task reads this field when it runs, not the
	 * argument given to execute, so it must be updated before execute is called.
	 */
	private int pageNo = 1;
	
	/**
	 * 列表当前可见的最后一项之后的位置
	 */
	private int mLastItem;
	
	/** 是否正在加载下一页 */ 
	private boolean isLondingContent = false;
	
	/** 订单列表 数据集合*/ 
	private ArrayList<OrderInfo> mOrderList;

	/** 列表页数 */ 
	private int totalPage;

	/** 订单列表listview适配器 */ 
	private AdapterforOrderList mOrderListAdapter;

	/** 显示分页item数据的listview 脚注布局 */ 
	private LinearLayout mFooterViewLayout;

	/** 已加载的订单数 */ 
	private int mCount;
	
	private static final int LAST_THREE_MONTH = 0;
	
	private static final int BEFORE_THREE_MONTH = 1;
	
	/**
	 * The list is allocated up front so that every adapter built later is handed a non-null list.
	 */
	public ActivityOrderList(){
		mOrderList = new ArrayList<OrderInfo>();
		mLastItem = 0;
	}

	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.listview_order);      
	        initView(); 
	        MobclickAgent.onEvent(this,"MyOrderActivityPV");
	    }
	  
	 public void onResume() {
		 if (CacheData.isUserLogin(getBaseContext())) {
			 mFlOrder.setVisibility(View.GONE);
			 // Avoids stacking a second progress dialog on top of one that is already showing.
			 if (dialog==null || !dialog.isShowing()) {
				 dialog = ProgressDialog.show(mContext, "", getString(R.string.load));
			 }				
				// 如果已经删除掉了脚注，重新添加
				if( mOrderListView.getFooterViewsCount() == 0 ){
					mOrderListView.addFooterView( mFooterViewLayout );
				}
				// A fresh list and adapter on every resume make the reload start from an empty
				// list instead of appending to earlier results.
				mOrderList = new ArrayList<OrderInfo>();
				mOrderListAdapter = new AdapterforOrderList(mOrderList,this);
				mOrderListView.setAdapter(mOrderListAdapter);
			
				// The previous task is handed to ActivityUtil.cancelTask before pageNo, mLastItem
				// and mCount go back to their first-page values.
				ActivityUtil.cancelTask(mGetOrderListTask);
				isLondingContent = false;
				mGetOrderListTask = new GetOrderListTask();
				pageNo = 1 ;
				mLastItem = 0;
				mCount = 0;
				mGetOrderListTask.execute(pageNo);
				
		 } else {
			 Intent loginIntent = new Intent(mContext, ActivityLogin.class);
			 // Request code 1 is the value onActivityResult checks to recognise the return from
			 // login.
			 startActivityForResult(loginIntent,
					 1);
		 }
	     super.onResume();
	 }
	 
	 /**
	  * 登录完成后回调代码,登录如果成功,展示列表数据
	  * */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // This reload reuses the current mOrderList and pageNo as they stand, without the reset
		 // that onResume performs.
		 if (requestCode == 1&&resultCode==RESULT_OK) {//从登录返回
			 mOrderListAdapter = new AdapterforOrderList(mOrderList,this);
			 mOrderListView.setAdapter(mOrderListAdapter);
			 mGetOrderListTask = new GetOrderListTask();
			 mGetOrderListTask.execute(pageNo);
		 } else if (requestCode == 1 && !CacheData.isUserLogin(getBaseContext())) {
			 // If the user comes back from login without a success result and is still not logged
			 // in, the screen closes instead of showing an empty list.
			 finish();
		 }
		 
	 }
	    
	 private void setFootViewWhite(){
			XLog.d(TAG, "setFootViewWhite");
			// With the footer removed, isShown() is false, so the scroll listener stops requesting
			// pages; onResume adds the footer back.
			mOrderListView.removeFooterView( mFooterViewLayout );	
		}
	    
	 public void initView() {
		 initBottomBar(R.id.rlfooter,true,-1);
		 dialogFactory=new DialogFactory(mContext);
		 mOrderListView = (ListView) findViewById(R.id.order_list);
		 emptyView = (TextView) findViewById(R.id.empty);
		 mBackBtn = (TextView) findViewById(R.id.textViewBack);
		 textViewTitle = (TextView) findViewById(R.id.textView1);
		 textViewTitle.setText(R.string.myOrder);
		 textViewNext = (TextView) findViewById(R.id.textView2);
		 textViewNext.setVisibility(View.GONE);
		 mFlOrder = (FrameLayout) findViewById(R.id.fl_order);
		 mLastThreeMonthBtn = (TextView) findViewById(R.id.last_three_month_btn);
		 mBeforeThreeMonthBtn = (TextView) findViewById(R.id.before_three_month_btn);
		 mBackBtn.setOnClickListener(mOnClickListener);
		 mLastThreeMonthBtn.setOnClickListener(mOnClickListener);
		 mBeforeThreeMonthBtn.setOnClickListener(mOnClickListener);
		 // Inflated once and reused each time the footer is removed and re-added.
		 mFooterViewLayout = (LinearLayout) LayoutInflater.from(this).inflate( R.layout.list_footer_view, null);
		 mOrderListView.setOnScrollListener(mOnScrollListener);	
		 mOrderListView.addFooterView( mFooterViewLayout );
		 mOrderListView.setOnItemClickListener(itemlistener);
		 // A missing extra defaults to LAST_THREE_MONTH.
		 status = getIntent().getIntExtra("status", LAST_THREE_MONTH);
		 	
		 setTopBackground(status);
	 }
	 
	 /**
	  * Any status other than the two constants leaves both buttons styled as the layout defines
	  * them.
	  */
	 public void setTopBackground(int status) {
		 switch (status) {
		 case LAST_THREE_MONTH:
			 mLastThreeMonthBtn.setBackgroundResource(R.drawable.right_btn_normal);
			 mLastThreeMonthBtn.setTextColor(Color.WHITE);
			 mBeforeThreeMonthBtn.setBackgroundColor(Color.WHITE);
			 mBeforeThreeMonthBtn.setTextColor(Color.BLACK);
			 break;
			 
		 case BEFORE_THREE_MONTH:
			 mLastThreeMonthBtn.setBackgroundColor(Color.WHITE);
			 mLastThreeMonthBtn.setTextColor(Color.BLACK);
			 mBeforeThreeMonthBtn.setBackgroundResource(R.drawable.right_btn_normal);
			 mBeforeThreeMonthBtn.setTextColor(Color.WHITE);
			 break;
		 }
	 }
	    
	 /**
		 * 订单列表滚动监听器<br>
		 * 停止滚动时，如果列表脚注可见且还有下一页，则加载下一页数据
		 */
		public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener(){

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// Holds the position just past the last visible row. For example, first row 5 with
				// 6 rows visible gives 11, which onPostExecute later turns into selection 10.
				mLastItem = firstVisibleItem + visibleItemCount;
				
			}
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mOrderListView.setVerticalScrollBarEnabled( true );
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://当不滚动的时候
					XLog.d(TAG,"SCROLL_STATE_IDLE");
					mOrderListView.setVerticalScrollBarEnabled( false );
					
					// The isLondingContent flag blocks a second request while one page is still
					// loading.
					if (mFooterViewLayout.isShown() && !isLondingContent) {
						// totalPage stays 0 until a result with pager info arrives, so no extra
						// page is requested before then. With totalPage 3, loading stops once
						// pageNo reaches 3.
						if (pageNo< totalPage) {
							isLondingContent = true;
							// Incremented before the task starts, because doInBackground reads
							// this field for the page to fetch.
							pageNo++;

							mGetOrderListTask = new GetOrderListTask();
							mGetOrderListTask.execute(pageNo);
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					XLog.d(TAG,"SCROLL_STATE_TOUCH_SCROLL");
					mOrderListView.setVerticalScrollBarEnabled( true );
					break;
				default:
					break;
				}
			}	
		};
		
		 /* 异步加载订单列表 */ 
	    class GetOrderListTask extends AsyncTask<Object, String, Object> {

			@Override
			protected Object doInBackground(Object... params) {
				// Returns either the server result or the caught StopException, so onPostExecute
				// on the UI thread decides how to handle it.
				Object infoList = null;
				try {
					// The page size is fixed at "10", and the page number comes from the pageNo
					// field at the time the task runs.
					infoList = DataManager.getInstance(mContext)
							.getOrderList(
									Utility.getTerNo(mContext),
									Utility.getWeblogId(),
									CacheData.getUserId(mContext),
									String.valueOf(pageNo),
										String.valueOf(10),
									String.valueOf(status));
				} catch (StopException e) {
					e.printStackTrace();
					infoList = e;

				}
				return infoList;
			}

			@Override
			protected void onPostExecute(Object result) {
				
				ArrayList<OrderInfo> localOrderList = new ArrayList<OrderInfo>();
				if (result instanceof GetOrderListResult) {
					GetOrderListResult golr = (GetOrderListResult) result;
					// Only an rsc of "1001" takes the data path; any other code shows golr.msg in
					// a dialog.
					if (golr.rsc.equals("1001")) {
						emptyView.setVisibility(View.GONE);
						localOrderList = (ArrayList<OrderInfo>)golr.list;
						//数据为空
						if (localOrderList==null || (localOrderList!=null&&localOrderList.size()==0)) {
							// An empty page shows the empty view and drops the footer, which stops
							// further paging; orders already in the list stay.
							ActivityUtil.setEmptyView(emptyView);
							setFootViewWhite();
							isLondingContent = false;//置加载完成标识
							ActivityUtil.dismissDialog(dialog);
							return;
						 } 
						 
						mFlOrder.setVisibility(View.VISIBLE);
						mPageInfo = golr.pager;
						// Without pager info the page is neither appended nor counted, and the
						// loading flag is cleared.
						if (mPageInfo == null) {
							isLondingContent = false;
							ActivityUtil.dismissDialog(dialog);
							return;
						}
						//将列表数据添加到结果集中
						mOrderList.addAll(localOrderList);
						
						// mCount is the size of the whole accumulated list, not of this page, so
						// it can be compared with the server's total count.
						mCount = mOrderList.size();
						totalPage = mPageInfo.getPages();
						if (mPageInfo!=null) {
							XLog.d(TAG, "pageInfo.count="+mPageInfo.getCount() + " mCount=" +mCount);
							//已加载的数据和服务器那边总数相等，说明所有数据已经加载完毕，移除脚注
							if (mPageInfo.getCount() == mCount) {
								setFootViewWhite();
							}else {
								// The footer stays visible while more orders remain, which keeps
								// isShown() true for the next idle scroll.
								mFooterViewLayout.setVisibility(View.VISIBLE);
							}
						}

						if (mOrderList == null || (mOrderList != null && mOrderList.size() == 0)) {
							ActivityUtil.dismissDialog(dialog);
							return;
						}
						mOrderListAdapter.changeOrderList(mOrderList);
						// Restores the reader's position instead of jumping to the top. With
						// mLastItem 11 the selection becomes row 10, and the floor of 0 covers the
						// first load.
						mOrderListView.setSelection(Math.max(mLastItem - 1, 0));
					
						
					}else {
						getDialog(golr.msg);
					}
				
				}else if (result instanceof StopException){
					// The exception's error code is converted by
					// StopException.convertStopExceptionCodeToMExceptionCode before the error
					// dialog is shown.
					ActivityUtil.dismissDialog(dialog);
					StopException e = (StopException)result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode
								(e.getErrorCode()));
				}else {
					ActivityUtil.dismissDialog(dialog);
					return;
				}
				// Clearing the flag lets the next idle scroll request the following page.
				isLondingContent = false;// 置加载完成标识
				ActivityUtil.dismissDialog(dialog);
			
			}

		}
	    
	    private AdapterView.OnItemClickListener itemlistener = new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions at or past the list size belong to the footer row, so clicks there are
				// ignored.
				if (mOrderList == null || (mOrderList != null && mOrderList.size() == 0)
						|| position >= mOrderList.size()) {
					return;
				}
				
				OrderInfo oi = mOrderList.get(position);
				String orderSn = oi.orderSn;
				Intent intent = new Intent(ActivityOrderList.this, ActivityOrderTrack.class);
				intent.putExtra("orderSn", orderSn);
				// status is sent as a string extra rather than an int.
				intent.putExtra("isHistory", String.valueOf(status));
				startActivity(intent);
				
			}          	
        };
	    
	    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch(v.getId()) {
				case R.id.textViewBack:
					// Back opens ActivityMore and finishes this screen instead of returning to the
					// previous activity.
					Intent intent = new Intent(mContext,ActivityMore.class);
					startActivity(intent);
					finish();
					break;
				case R.id.last_three_month_btn:
					// Switching tabs starts a new instance with the chosen status and finishes
					// this one, so initView reads the new status and onResume reloads from page 1.
					Intent intent1 = new Intent(mContext,ActivityOrderList.class);
					intent1.putExtra("status", LAST_THREE_MONTH);
					startActivity(intent1);
					finish();
					break;
				case R.id.before_three_month_btn:
					Intent intent2 = new Intent(mContext,ActivityOrderList.class);
					intent2.putExtra("status", BEFORE_THREE_MONTH);
					startActivity(intent2);
					finish();
					break;
				}
			}
		};
		
		
				
		@Override
		public void onDestroy() {
			// Hands any running list task to ActivityUtil.cancelTask before the activity is torn
			// down.
			ActivityUtil.cancelTask(mGetOrderListTask);
			super.onDestroy();
		}
		
}
