/*
 * Shows a paged list of the cached user's messages, fetched ten at a time on a background task and
 * appended to the list adapter. onCreate builds the views, reads the user id, resets state and
 * requests page 1. When scrolling stops with the last row visible, no load is running, and the
 * pager reports more rows than the adapter holds, the next page is requested. The scroll listener,
 * loadMallComments, clearData and the task share mPager, the adapter and the single task field.
 * Tapping a row opens the detail screen for that message's pmid.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Message;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetMessageListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.adapter.MessageListAdapter;
import com.mireno.util.CacheData;

public class ActivityMessage extends MyActivity{
	/**
	 * Page size and first page are kept as strings because they go straight into the request;
	 * PAGE_FIRST also decides which progress indicator a load shows.
	 */
	private static final String PAGE_SIZE = "10";
	private static final String PAGE_FIRST = "1";

	private ListView mMessageListView;

	private MessageListAdapter mMessageListAdapter;
	private View mProgressPannel;
	/**
	 * Paging info from the last successful response; it is null before the first page arrives and
	 * after clearData, and paging stops while it is null.
	 */
	private Pager mPager;
	private String mUserId;
	private TextView mEmptyView;
	/**
	 * Builds the intent without starting it, so a caller can adjust or start it itself.
	 */
	public static Intent getIntent(Context context) {
		final Intent result = new Intent(context, ActivityMessage.class);
		return result;
	}
	public static void actionMessage(Context context) {
		final Intent intent = getIntent(context);
		context.startActivity(intent);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_message);
        initBottomBar(R.id.bottom_bar, true, -1);
        
        TextView mMessageMine = (TextView) findViewById(R.id.textView1);
    	TextView mMessageEdit = (TextView) findViewById(R.id.textView2);
    	TextView mMoreBtn = (TextView) findViewById(R.id.textViewBack);
    	 mMessageMine.setText(R.string.myMessage);
    	 mMessageEdit.setVisibility(View.GONE);
        
        
        // The back text view simply closes this screen.
        mMoreBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        // initView must run before clearData, because clearData uses the adapter and progress
        // panel that initView creates.
        initView();
        mUserId = CacheData.getUserId(ActivityMessage.this);
        clearData();
		initData();
    }
    
  public void initView(){
	  mEmptyView=(TextView)findViewById(R.id.empty);
	  mProgressPannel = findViewById(R.id.progress_pannel);
	  mMessageListView = (ListView) findViewById(R.id.message_list);
	  mMessageListView.setOnItemClickListener(listener);
	  mMessageListView.setOnScrollListener(mOnScrollListener);
	  // The ListView shows this view while the adapter is empty; its text is set to no_content
	  // only once a load has finished with zero rows.
	  mMessageListView.setEmptyView(mEmptyView);
      mMessageListAdapter = new MessageListAdapter(ActivityMessage.this);
      mMessageListView.setAdapter(mMessageListAdapter);
  }
  
  public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Each row item is a Message, and its numeric pmid is passed on as a string id.
			Message message = (Message) parent.getItemAtPosition(position);
	        ActivityMessageDetail.actionMessageDetail(ActivityMessage.this,String.valueOf(message.pmid));
	        
		}
	};
  
  /**
   * Latest list task; loadMallComments and clearData cancel it before replacing it or resetting,
   * so at most one list request is active.
   */
  private GetMessageListTask mGetMessageListTask = null;
  public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 空闲
				// A task counts as busy while it is pending or running; null means no load has
				// been started yet.
				boolean flagTrue = mGetMessageListTask != null ? (mGetMessageListTask.getStatus() != AsyncTask.Status.FINISHED)
						: false; // 正在获取数据
				// Example: adapter holds 10 rows, pager count 23, cpage 1, so page 2 is requested;
				// with 20 rows, page 3 is requested; at 23 rows the count is no longer greater and
				// paging ends.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					if (!flagTrue
							&& mPager != null
							&& mPager.count > mMessageListAdapter.getCount()) {
						loadMallComments(mUserId, String.valueOf(mPager.cpage + 1),
								PAGE_SIZE);
					}

				}
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

	};

  private void initData() {
	  loadMallComments(mUserId, PAGE_FIRST,PAGE_SIZE);
	}
 private void clearData() {
	    // Cancels any running load first, so a late result is not appended after the list is
	    // emptied.
	    Utility.cancelTaskInterrupt(mGetMessageListTask);
		mMessageListAdapter.clearMessageList();
		mProgressPannel.setVisibility(View.INVISIBLE);
		mPager = null;
	}
 
 private void loadMallComments(String userId,String p, String psize) {
		// Any earlier task is cancelled before the new one starts, so pages cannot arrive out of
		// order.
		Utility.cancelTaskInterrupt(mGetMessageListTask);
		mGetMessageListTask = new GetMessageListTask(userId,p,psize);
		mGetMessageListTask.execute();
	}
 
 private class GetMessageListTask extends AsyncTask<Object, String, Object> {
	 private String userId;
     private String p;
     private String psize;
		public GetMessageListTask(String userId,String p,String psize) {
			this.userId=userId;
			this.p=p;
			this.psize=psize;
		}

		protected void onPreExecute() {
			// The first page shows the blocking dialog 100 built in onCreateDialog; later pages
			// show the inline panel so the list stays visible.
			if (PAGE_FIRST.equals(p)) {
			     showDialog(100);
		    } else {
			     mProgressPannel.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			String terNo = CacheData.getTerNo(getBaseContext());
			String weblogId = CacheData.getWeblogId();
			try {
				DataManager dataManager = DataManager.getInstance(getBaseContext());
				result = dataManager.getMessageList(terNo, weblogId, userId, p, psize);
			} catch (StopException e) {
				// A StopException is returned as the result rather than thrown, so onPostExecute
				// can report it on the main thread.
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The indicator chosen in onPreExecute is hidden even when the task was cancelled.
			if(PAGE_FIRST.equals(p)){
			 dismissDialog(100);
			}else{
			mProgressPannel.setVisibility(View.INVISIBLE);
			}
			if (!isCancelled()) {
				if (result instanceof GetMessageListResult) {
					GetMessageListResult gmlr = (GetMessageListResult) result;
					// Only rsc "1001" is handled as success: the pager is replaced and the rows
					// are appended. Any other code shows the server's msg.
					if ("1001".equals(gmlr.rsc)) {
						mPager = gmlr.pager;
						mMessageListAdapter.addMessageList(gmlr.list);
					} else {
						getDialog(gmlr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					int errorCode = StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode());
					getExceptionDialog(errorCode);
				}
				if(mMessageListView.getCount()==0){
					mEmptyView.setText(R.string.no_content);
				}
			}
		}
	}
   
   
   
   @Override
			protected Dialog onCreateDialog(int id) {
				Dialog dialog = null;
				switch (id) {
				// Id 100 is the first-page loading dialog; any other id goes to the superclass.
				case 100:
					dialog = ProgressDialog.show(ActivityMessage.this, null,
							getString(R.string.load));
					break;
				default:
					dialog = super.onCreateDialog(id);
					break;
				}
				return dialog;
			}
	@Override
	public void onDestroy() {
		// Cancels any running load and empties the list before the activity is torn down.
		clearData();
		super.onDestroy();
	}

}
