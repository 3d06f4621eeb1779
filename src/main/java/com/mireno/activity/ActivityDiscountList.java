/*
 * Shows one page after another of discount cards or packages, filtered by a status tab (active,
 * used or overdue) and by the "type" extra. GetCardListTask fetches pages of 10 in the background,
 * and onPostExecute appends them to mCardList, shared by the adapter, and decides if the footer
 * stays. The scroll listener asks for the next page once the list is idle with the footer visible,
 * using pageNo, totalPage and isLondingContent as shared paging state. Tab taps restart this
 * activity with a new status, and a successful bind screen result reloads the active tab from page
 * 1.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.adapter.CardListAdapter;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.CardInfo;
import com.mireno.model.PagerInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.Map;

/**
 * 优惠卡、红包页 <br/>
 * 包括激活红包卡的功能
 */
public class ActivityDiscountList extends MyActivity {
	/**
	 * These values are sent to getCardList and matched in setTopBackground.
	 */
	private static final int STATUS_ACTIVED = 1;
	/**
	 * Only these three values get a highlighted tab; any other status leaves all tabs unstyled.
	 */
	private static final int STATUS_OVERDUE = 3;
	private static final int STATUS_USED = 4;
	private GetCardListTask mGetCardListTask = null;
	private Context mContext;
	private TextView mTitleTextView;
	/**
	 * One-based page requested next; reset to 1 when the list is rebuilt.
	 */
	private int pageNo = 1;
	/**
	 * Set while a next-page task runs so repeated idle scroll events do not start overlapping
	 * loads.
	 */
	private boolean isLondingContent = false;
	private ProgressDialog pd;
	private PagerInfo mPageInfo;
	private FrameLayout mFlList;
	private ArrayList<CardInfo> mCardList;
	private CardListAdapter mCardListAdapter;
	private ListView mCardListView;
	private TextView mBindBtn;
	private TextView mBackBtn;
	private TextView mActivityBtn;
	private TextView mUsedBtn;
	private TextView mOverdueBtn;
	private TextView emptyView;
	private String mType;
	private int status;
	private String userId;
	private LinearLayout mFooterViewLayout;
	private int mCount;
	private int totalPage;
	/**
	 * Index just past the last visible row, updated while scrolling and restored after new rows
	 * are added.
	 */
	private int mLastItem = 0;
	/**
	 * Callers must pass "card" or another type; any value other than "card" is treated as packages
	 * by the title and the tab links.
	 */
	public static void actionDiscountList(Context context, String type) {
		Intent intent = new Intent(context, ActivityDiscountList.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_discount);
		initBottomBar(R.id.rlfooter, true, -1);
		mContext = this;
		userId = CacheData.getUserId(getBaseContext());
		// The dialog is cancellable, and cancelling it finishes the activity, so backing out
		// during the first load closes the screen.
		showWaitDialog();
		mCardList = new ArrayList<CardInfo>();
		initView();

	}

	public void initView() {
		mCardListView = (ListView) findViewById(R.id.discount_list);
		emptyView = (TextView) findViewById(R.id.empty);
		mBindBtn = (TextView) findViewById(R.id.textView2);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitleTextView = (TextView) findViewById(R.id.textView1);
		mFlList = (FrameLayout) findViewById(R.id.fl_list);

		mBindBtn.setText(R.string.bind);
		mActivityBtn = (TextView) findViewById(R.id.card_actived);
		mUsedBtn = (TextView) findViewById(R.id.card_used);
		mOverdueBtn = (TextView) findViewById(R.id.card_overdue);
		mBindBtn.setOnClickListener(mOnClickListener);
		mBackBtn.setOnClickListener(mOnClickListener);
		mActivityBtn.setOnClickListener(mOnClickListener);
		mUsedBtn.setOnClickListener(mOnClickListener);
		mOverdueBtn.setOnClickListener(mOnClickListener);
		
		mFooterViewLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.list_footer_view, null);
		mCardListView.setOnScrollListener(mOnScrollListener);
		// The footer marks that more pages exist; its visibility is what the scroll listener
		// checks before loading more.
		mCardListView.addFooterView(mFooterViewLayout, null, true);
		mCardListView.setDrawSelectorOnTop(true);
		mCardListView.setSelector(R.drawable.tran_bg);
		
		Intent intent = getIntent();
		// Status comes from the tab links; a first launch through actionDiscountList has none and
		// defaults to active.
		status = intent.getIntExtra("status",STATUS_ACTIVED );
		
		mType = intent.getStringExtra("type");
		// mType must be present in the intent; it is read again on every tab or bind tap.
		if(mType.equals("card")){
			mTitleTextView.setText(getString(R.string.title_card));
		}else{
			mTitleTextView.setText(getString(R.string.title_package));
		}
		
		
		setTopBackground(status);
		
		mCardListAdapter = new CardListAdapter(mCardList, ActivityDiscountList.this);
		mCardListView.setAdapter(mCardListAdapter);
		mGetCardListTask = new GetCardListTask();
		// First page request; later pages are started only from the scroll listener.
		mGetCardListTask.execute(pageNo);

	}

	
	
	/**
	 * Highlights the tab for the given status with the button drawable and white text, and resets
	 * the other two to white with black text.
	 */
	public void setTopBackground(int status) {
		switch (status){
		case STATUS_ACTIVED:
			mActivityBtn.setBackgroundResource(R.drawable.right_btn_normal);
			mActivityBtn.setTextColor(Color.WHITE);
			mUsedBtn.setBackgroundColor(Color.WHITE);
			mUsedBtn.setTextColor(Color.BLACK);
			mOverdueBtn.setBackgroundColor(Color.WHITE);
			mOverdueBtn.setTextColor(Color.BLACK);
			break;
		case STATUS_OVERDUE:
			mActivityBtn.setBackgroundColor(Color.WHITE);
			mActivityBtn.setTextColor(Color.BLACK);
			mUsedBtn.setBackgroundColor(Color.WHITE);
			mUsedBtn.setTextColor(Color.BLACK);
			mOverdueBtn.setBackgroundResource(R.drawable.right_btn_normal);
			mOverdueBtn.setTextColor(Color.WHITE);
			break;
		case STATUS_USED:
			mActivityBtn.setBackgroundColor(Color.WHITE);
			mActivityBtn.setTextColor(Color.BLACK);
			mUsedBtn.setBackgroundResource(R.drawable.right_btn_normal);
			mUsedBtn.setTextColor(Color.WHITE);
			mOverdueBtn.setBackgroundColor(Color.WHITE);
			mOverdueBtn.setTextColor(Color.BLACK);
			break;
		}
	}
	
	 @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Request code 1 is the bind screen started from the bind button; RESULT_OK comes back
	    // from ActivityDiscountBind after a confirmed bind.
	    if(requestCode == 1 && resultCode== Activity.RESULT_OK){
	    	 mCardList = new ArrayList<CardInfo>();
	    	// A new list and adapter replace the old ones so newly bound items are not mixed with
	    	// rows already loaded.
	    	status = STATUS_ACTIVED;
	    	pageNo = 1;
	    	setTopBackground(status);
	    	mCardListAdapter = new CardListAdapter(mCardList, ActivityDiscountList.this);
  			mCardListView.setAdapter(mCardListAdapter);
  			
  			showWaitDialog();
  			mGetCardListTask = new GetCardListTask();
  			mGetCardListTask.execute(1);
	    }
  }
	 /**
     * OnClick事件
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent = null;
        	switch (v.getId()) {
			case R.id.textViewBack:
				ActivityDiscountList.this.finish();
				return;
			case R.id.textView2:
				// Binding opens a different screen per type; both are started with request code 1
				// so onActivityResult can reload.
				if(mType.equals("card")){
					intent = new Intent(mContext, ActivityDiscountBind.class);
				}else{
					intent = new Intent(mContext, ActivityRedPacketBind.class);
				}
				startActivityForResult(intent,1);
				return;
			case R.id.card_actived:
				// Tabs do not filter in place; each starts a fresh copy of this activity with its
				// status and then finishes the current one.
				intent = new Intent(mContext, ActivityDiscountList.class);
				intent.putExtra("status", STATUS_ACTIVED);
				break;
			case R.id.card_used:
				intent = new Intent(mContext, ActivityDiscountList.class);
				intent.putExtra("status", STATUS_USED);
				break;
			case R.id.card_overdue:
				intent = new Intent(mContext, ActivityDiscountList.class);
				intent.putExtra("status", STATUS_OVERDUE);
				break;
			default:
				break;
			}
        	// Only the tab cases leave intent set here; back and bind already returned.
        	if(intent !=null){
        		if (mType.equals("card")) {
        			intent.putExtra("type", "card");
        		}else {
        			intent.putExtra("type", "package");
				}
        		ActivityDiscountList.this.startActivity(intent);
    			// Finishing keeps only one list screen on the back stack when switching tabs.
    			ActivityDiscountList.this.finish();
        	}
        }
    };
    
    /**
     * Assigns pd each time, so later dismiss calls act on the newest dialog.
     */
    public void showWaitDialog() {
		pd = ProgressDialog.show(mContext, "",
				getString(R.string.load));
		pd.setCancelable(true);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ActivityDiscountList.this.finish();
			}
		});

	}


	@Override
	public void onDestroy() {
		ActivityUtil.cancelTask(mGetCardListTask);
		// Checked in onPostExecute so a result that arrives after destruction touches no views.
		isTaskCanceled = true;
		super.onDestroy();
	}

	class GetCardListTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object[] doInBackground(Object... params) {
			// Slot 0 holds the reply map and slot 1 any MException; exactly one is filled.
			Object[] objs = new Object[2];
			int no = (Integer) params[0];
			try {
				// Asks for 10 rows per page in "desc" order for the current type, user and status;
				// the third argument is null.
				objs[0] = ManageDataParse.getCardList(getBaseContext(),mType,
						userId, null, "desc", status, no, 10);
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}
			return objs;
		}
			
			@Override
			protected void onProgressUpdate(String... values) {

			}

			@Override
			protected void onPostExecute(Object[] result) {
				// Skips all view updates once onDestroy has run.
				if (!isTaskCanceled) {
					ActivityUtil.dismissDialog(pd);
					if (result != null) {
						// An exception shows the empty view, drops the footer and shows a dialog
						// for its code.
						MException e = (MException) result[1];
						if (e != null) {
							ActivityUtil.setEmptyView(emptyView);
							mCardListView.removeFooterView(mFooterViewLayout);
							getExceptionDialog(e.getExceptionCode());
							ActivityUtil.dismissDialog(pd);
						} else {
							ArrayList<CardInfo> list = new ArrayList<CardInfo>();
							Map<String, Object> map = (Map<String, Object>) result[0];
							if (map != null) {
								// A reply counts as success only when rsc is "1001"; any other
								// value or a null map shows the network error dialog.
								if ("1001".equals(map.get("rsc"))) {
									list = (ArrayList<CardInfo>)map.get("list");
									if (list == null || list.size() ==0) {
										ActivityUtil.setEmptyView(emptyView);
										mCardListView.removeFooterView(mFooterViewLayout);
									}else {
										mFlList.setVisibility(View.VISIBLE);
										mPageInfo = (PagerInfo) map.get("pager");
										if (mPageInfo == null) {
											return;
										}
										// Pages accumulate: the new rows are added to those
										// already shown and the adapter is handed the whole list.
										mCardList.addAll(list);
										mCount = mCardList.size();
										totalPage = mPageInfo.getPages();
										if (mCount == 0) {
											ActivityUtil.setEmptyView(emptyView);
											mCardListView.removeFooterView(mFooterViewLayout);
											ActivityUtil.dismissDialog(pd);
											return;
										} else if (mPageInfo.getCount() == mCount) {
											mCardListView.removeFooterView(mFooterViewLayout);
										} else {
											mFooterViewLayout.setVisibility(View.VISIBLE);
										}
										mCardListAdapter.changeCardList(mCardList);
										// Scrolls back to where the user was, so appending a page
										// does not jump the list to the top.
										mCardListView.setSelection(mLastItem);
									}
								}else {
									getDialog(R.string.net_exception);
								}
							}else {
								getDialog(R.string.net_exception);
							}
							// Clears the busy flag so the next idle scroll can request another
							// page.
							isLondingContent = false;
							ActivityUtil.dismissDialog(pd);

						}
					}
				}
			}
		}

	   private boolean isTaskCanceled = false;
	   public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, first visible row 8 with 5 rows visible gives 13.
				mLastItem = firstVisibleItem + visibleItemCount;

			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mCardListView.setVerticalScrollBarEnabled(false);
					// Loads the next page only when the footer is on screen, no load is running
					// and pages remain; with totalPage 3 this fetches pages 2 and 3 and then
					// stops.
					if (mFooterViewLayout.isShown() && !isLondingContent
							&& pageNo < totalPage) {
						isLondingContent = true;
						pageNo++;
						mGetCardListTask = new GetCardListTask();
						mGetCardListTask.execute(pageNo);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mCardListView.setVerticalScrollBarEnabled(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mCardListView.setVerticalScrollBarEnabled(true);
					break;
				}
			}
		};
		public void setBar(){}
}
