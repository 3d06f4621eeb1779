/*
 * Shows the user's point records as a paged list, fetched ten at a time on a background task for
 * either the recent or the earlier period. The period comes from the "status" intent extra; the
 * two tab buttons start a fresh copy of this activity with the other status and finish the current
 * one rather than reloading in place. Scrolling until the footer shows loads the next page, and
 * each result is appended to the shared list, shown in the title as a total, and checked against
 * the pager to decide whether the footer stays.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.adapter.IntegralListAdapter;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.PagerInfo;
import com.mireno.model.UserPointInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.Map;

public class ActivityIntegralList extends MyActivity{
	private static final String TAG = "ActivityMyIntegralList";
	private Context mContext =ActivityIntegralList.this;
	
	private PagerInfo mPageInfo;
	private IntegralListAdapter mIntegralListAdapter;
	/**
	 * Current page; incremented before each further load and read by the task to decide whether a
	 * progress dialog is shown.
	 */
	private int pageNo = 1;
	/**
	 * Stays 0 until the first response with a pager arrives, so the scroll check pageNo <
	 * totalPage blocks extra loads before then.
	 */
	private int totalPage;
	private int mCount;
	
	/**
	 * Set when a further page is requested and cleared after a successful result, so only one page
	 * load runs at a time.
	 */
	private boolean isLondingContent =false; 
	
	private TextView mBackBtn;
    private TextView mTitle;
    private TextView mNextBtn;
    private TextView emptyView;
    private ListView mIntegralListView;
    private LinearLayout mFooterViewLayout; 
    private FrameLayout mFlList;
    private TextView mLastThreeMonthBtn;
    private TextView mBeforeThreeMonthBtn;
    private static final int LAST_THREE_MONTH = 1;
    private static final int BEFORE_THREE_MONTH = 2;
    /**
     * Either LAST_THREE_MONTH or BEFORE_THREE_MONTH; it picks the highlighted tab and the query
     * type sent by the task.
     */
    private int status;
    
    /**
     * Held so onDestroy can cancel the latest load and dismiss its dialog.
     */
    private GetCardListTask mGetCardListTask;
    private ArrayList<UserPointInfo> mIntegralList = new ArrayList<UserPointInfo>();
    /**
     * Index just past the last visible row, used to restore the scroll position after the adapter
     * is refreshed.
     */
    private int mLastItem = 0;
    
	/**
	 * Starts the list with no extra, so it opens on the recent period.
	 */
	public static void actionIntegralList(Context context){
		Intent intent = new Intent(context,ActivityIntegralList.class);
		context.startActivity(intent);
	}
	
	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.listview_integral);
 		
 		initBottomBar(R.id.rlfooter, true, -1);
 		
 		initView();		
 	}
    
    public void initView() {
        mIntegralListView = (ListView)findViewById(R.id.integral_list);
        emptyView = (TextView)findViewById(R.id.empty);
        
        mBackBtn = (TextView)findViewById(R.id.textViewBack);
        mTitle = (TextView) findViewById(R.id.textView1);
        mNextBtn = (TextView) findViewById(R.id.textView2);
        mNextBtn.setVisibility(View.GONE);
        mTitle.setText(R.string.myIntegel);
        
        mFlList = (FrameLayout)findViewById(R.id.fl_list);
        mLastThreeMonthBtn = (TextView)findViewById(R.id.last_three_month_btn);
        mBeforeThreeMonthBtn = (TextView)findViewById(R.id.before_three_month_btn);
        
        mBackBtn.setOnClickListener(mOnClickListener);
        mLastThreeMonthBtn.setOnClickListener(mOnClickListener);
        mBeforeThreeMonthBtn.setOnClickListener(mOnClickListener);
        
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to appear.
        mFooterViewLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.list_footer_view, null);
        mIntegralListView.setFooterDividersEnabled(false);
        mIntegralListView.setOnScrollListener(mOnScrollListener);
        mIntegralListView.addFooterView(mFooterViewLayout, null, true);
        
		// A missing extra falls back to the recent period.
		status = getIntent().getIntExtra("status", LAST_THREE_MONTH);
		setTopBackground(status);
        
        mIntegralListAdapter = new IntegralListAdapter(mIntegralList,this);
        mIntegralListView.setAdapter(mIntegralListAdapter);
        
        mGetCardListTask = new GetCardListTask();
        // The first page is requested here; later pages come only from the scroll listener.
        mGetCardListTask.execute(pageNo);
    }
    
    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // For example, rows 5 to 10 visible gives 5 + 6 = 11.
            mLastItem = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_IDLE:
                    // Load the next page once the footer becomes visible
                    if (mFooterViewLayout.isShown() && !isLondingContent
                            && pageNo < totalPage) {
                        isLondingContent = true;
                        pageNo = pageNo + 1;
                        mGetCardListTask = new GetCardListTask();
                        mGetCardListTask.execute(pageNo);
                    }
                    break;
                case OnScrollListener.SCROLL_STATE_FLING:
                    break;
            }
        }

    };
    
    public void setTopBackground(int status) {
    	// Any other status leaves both tabs with their layout styling.
    	switch(status) {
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
    	default:
    		break;
    	}
    		
    }
    
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
    	
    	@Override
    	public void onClick(View v) {
    		switch(v.getId()) {
    		case R.id.textViewBack:
    			finish();
    			break;
    		case R.id.last_three_month_btn:
    			// The activity is restarted rather than refreshed, so page state, list and totals
    			// all begin empty for the new period.
    			Intent intent1 = new Intent(mContext,ActivityIntegralList.class);
    			intent1.putExtra("status", LAST_THREE_MONTH);
    			startActivity(intent1);
    			finish();
    			break;
    		case R.id.before_three_month_btn:
    			Intent intent2 = new Intent(mContext,ActivityIntegralList.class);
    			intent2.putExtra("status", BEFORE_THREE_MONTH);
    			startActivity(intent2);
    			finish();
    			break;
    		default:
    			break;
    		}
    			
    	}
    };
    
    
    class GetCardListTask extends AsyncTask<Object, String, Object[]>{
		private ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			
			// Only the first page blocks with a dialog; later pages rely on the list footer as the
			// loading indicator.
			if(pageNo==1) {
			pd = ProgressDialog.show(mContext, "",
					getString(R.string.load));
			}
		}

		@Override
		protected Object[] doInBackground(Object... params) {
			// Slot 0 carries the parsed response map, slot 1 any MException, so onPostExecute can
			// tell success from failure.
			Object[] objs = new Object[2];
			int no = (Integer) params[0];
			String type = null;
			try {
				if(status == LAST_THREE_MONTH)
					type = "now";
				else
					type = "old";
				
				// Ten records per page; "now" queries the recent period and "old" the earlier one.
				objs[0] = ManageDataParse.getUserPointList(getBaseContext(),type,no,10);
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}

			return objs;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object[] result) {
			
			// Matches onPreExecute, since pd is only created when the first page was requested.
			if(pageNo==1) {
			ActivityUtil.dismissDialog(pd);
			}
			if (!isCancelled()) {
				if (result == null) {

				} else {
					MException e = (MException) result[1];
					// A failed request clears the list display, drops the footer so no further
					// loads are triggered, and shows a dialog for the error code.
					if(e!=null) {
						ActivityUtil.setEmptyView(emptyView);
						mIntegralListView.removeFooterView(mFooterViewLayout);
						getExceptionDialog(e.getExceptionCode());
					} else {
					ArrayList<UserPointInfo> list = new ArrayList<UserPointInfo>();
					Map<String,Object> map = (Map<String,Object>) result[0];
					if(map!=null){
					Object rsc = map.get("rsc");
					// Only the response code "1001" is treated as success; any other code or a
					// null map shows the network error dialog.
					if("1001".equals(rsc)) {
					list = (ArrayList<UserPointInfo>) map.get("list");
					if(list!=null&&list.size()!=0){
						// The "total" value is appended to the title as "title:total"; an empty or
						// missing total leaves the plain title.
						String rankPoints = (String) map.get("total");
						StringBuilder rankPointsSB = new StringBuilder(getString(R.string.myIntegel));
				        if (!TextUtils.isEmpty(rankPoints)) {
				        	rankPointsSB.append(":").append(rankPoints);
				        }
				        mTitle.setText(rankPointsSB.toString());
					
					mFlList.setVisibility(View.VISIBLE);
					mPageInfo = (PagerInfo) map.get("pager");
					if (mPageInfo == null) {
						return;
					}
					// Pages accumulate; the adapter is always given the full list so far.
					mIntegralList.addAll(list);
					mCount = mIntegralList.size();
					totalPage = mPageInfo.getPages();
					if (mCount == 0) {
						ActivityUtil.setEmptyView(emptyView);
						mIntegralListView.removeFooterView(mFooterViewLayout);
						return;
					}
					// When the pager's record count equals what has been loaded, all pages are in
					// and the footer is removed. For example, 23 records load in pages of 10, 10
					// and 3, and after the third mCount is 23.
					if (mPageInfo.getCount() == mCount) {
						mIntegralListView.removeFooterView(mFooterViewLayout);
					} else {
						mFooterViewLayout.setVisibility(View.VISIBLE);
					}
					
					mIntegralListAdapter.changeIntegralList(mIntegralList);
					// Keeps the view near where the user was instead of jumping back to the top
					// after the list changes.
					mIntegralListView.setSelection(mLastItem);
					} else{
						ActivityUtil.setEmptyView(emptyView);
						mIntegralListView.removeFooterView(mFooterViewLayout);
					}
					} else {
						getDialog(R.string.net_exception);
					}		
					} else {
						getDialog(R.string.net_exception);
					}					
					// Reached after a successful or unexpected response, allowing the next scroll
					// to request another page.
					isLondingContent = false;
					}
				}

			}
		}

	}
    
    @Override
    public void onDestroy() {
        // Cancels the latest task so onPostExecute does not touch views of a destroyed activity,
        // then dismisses any first-page dialog it still shows.
        ActivityUtil.cancelTask(mGetCardListTask);
        if (mGetCardListTask != null && mGetCardListTask.pd != null) {
            ActivityUtil.dismissDialog(mGetCardListTask.pd);
        }
        super.onDestroy();
    } 
}
