/*
 * Shows a paged list of reviews for one goods item and lets a logged-in user go on to write a
 * review. onCreate reads goodsSn and from from the launching Intent, builds the views, then
 * fetches page 1 on a background task. When scrolling stops on the last row, the next page is
 * fetched if the server's total is greater than the rows already held. Page 1 shows a blocking
 * progress dialog, and later pages show an inline progress view instead. The write-review button
 * runs a verify task, or first sends the user to login and reruns the check when login succeeds.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetProductDetailCommentResult;
import com.talnolin.dalbelix.net.result.GetVerifyGoodsCommentResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterForProductDetailComment;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;

public class ActivityProductDetailComment extends MyActivity {
	/** 商品评价列表页单页显示的评价条数 */
	public static final int PAGE_SIZE = 10;
	/**
	 * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog for it.
	 */
	private static final int DIALOG_LOAD = 0;
	
	private TextView textViewBack;
	private TextView textViewTitle;
	private TextView textViewEmpty;
	private TextView textViewJoinInComment;
	private ListView listViewComment;
	private LinearLayout mCommentListProgress;
	
	//商品评价接口
	private GetProdcutDetailCommentTask mGetProdcutDetailCommentTask;
	//发表评价接口
	private GetVerifyCommentTask mGetVerifyCommentTask;
	//商品评价列表适配器
	private AdapterForProductDetailComment mAdapter;
	
	//商品编码
	private String goodsSn;
	/**
	 * Used when the "from" extra is missing or blank; onCreate parses it with Integer.valueOf for
	 * the bottom bar, so it has to hold a decimal integer.
	 */
	private String from = "-1";
    /**
     * Only the first request uses this; later pages are computed from mPager.cpage.
     */
    private int currentPage = 1;
    //分页
	private Pager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityproductcomment);
		initUI();
		// Must run before the bottom bar and the first load, because both read the fields it
		// fills.
		getData();	
		
	    initBottomBar(R.id.bottom_bar, true, Integer.valueOf(from));
		
		loadProductDetailComment(goodsSn, currentPage, PAGE_SIZE);
	}
	
	/**
	 * 加载商品评价
	 * @param goodsSn 商品编号
	 * @param page 显示第几页数据
	 * @param pageSize 页面显示数据量
	 */
	private void loadProductDetailComment(String goodsSn, int page, int pageSize) {
		// Replaces any running page request; a cancelled task's onPostExecute skips the adapter
		// update through its isCancelled check.
		Utility.cancelTaskInterrupt(mGetProdcutDetailCommentTask);
		mGetProdcutDetailCommentTask = new GetProdcutDetailCommentTask(goodsSn, page, pageSize);
		mGetProdcutDetailCommentTask.execute();
	}
	
	
	/**
	 * 获取传递过来的参数
	 */
	private void getData() {
		Intent intent  = getIntent();
		if (intent != null) {
			// A blank or whitespace-only extra is ignored, leaving goodsSn null.
			if (intent.getStringExtra("goodsSn") != null && !"".equals(intent.getStringExtra("goodsSn").trim())) {
				goodsSn = intent.getStringExtra("goodsSn");
			}
			if (intent.getStringExtra("from") != null && !"".equals(intent.getStringExtra("from").trim())) {
			  from = intent.getStringExtra("from");
			}
		}
		
	}
	
	/**
	 * 初始化UI控件
	 */
	private void initUI() {
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewTitle = (TextView) findViewById(R.id.textView1);
		textViewJoinInComment = (TextView) findViewById(R.id.textView2);
		
		listViewComment = (ListView) findViewById(R.id.product_detail_comment_list);
		mCommentListProgress = (LinearLayout) findViewById(R.id.product_comment_list_progress);
		//设置listview为空时的提示
		textViewEmpty = (TextView) findViewById(R.id.empty);
		
		textViewTitle.setText("全部评价");
		textViewJoinInComment.setText("发表评价");
		
		textViewBack.setOnClickListener(Topl);
		textViewJoinInComment.setOnClickListener(Topl);
		
		mAdapter = new AdapterForProductDetailComment(this);
        listViewComment.setAdapter(mAdapter);
        
        listViewComment.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Acts only when scrolling stops with the final row visible. Example: pager
					// count 25, adapter holding 20 rows, cpage 2 requests page 3; once 25 rows are
					// held, nothing more loads.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (mPager != null
								&& mPager.count > mAdapter.getCount()) {
							loadProductDetailComment(goodsSn, mPager.cpage + 1, PAGE_SIZE);
						}
					}
					break;

				default:
					break;
				}
			}
		});
	}
	
	
	/**
	 * Fetches one page of reviews, appending rows to the shared adapter and replacing mPager on
	 * success.
	 */
	private class GetProdcutDetailCommentTask extends AsyncTask<Void, Void, Object> {
		private String goodsSn;
		private int page;
		private int pageSize;


		public GetProdcutDetailCommentTask(String goodsSn, int page, int pageSize) {
			this.goodsSn = goodsSn;
			this.page = page;
			this.pageSize = pageSize;
		}
		
		@Override
		protected void onPreExecute() {
			// The first page blocks the screen with the modal dialog; later pages only show the
			// footer progress view so the list stays usable.
			if(1 == page){
				showDialog(DIALOG_LOAD);
			}else{
				mCommentListProgress.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityProductDetailComment.this);
				String weblogId = CacheData.getWeblogId();
				String findFlag = "1";
				result = DataManager.getInstance(ActivityProductDetailComment.this)
						             .getProductDetailComment(terNo, weblogId, goodsSn, findFlag, String.valueOf(page), "10");
			} catch (StopException e) {
				// Returns the exception as the result so onPostExecute can show its error
				// description on the UI thread.
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			if(1 == page){
				// Runs before the cancel check so the indicator shown in onPreExecute is cleared
				// even for a cancelled task.
				dismissDialog(DIALOG_LOAD);
			}else{
				mCommentListProgress.setVisibility(View.GONE);
			}
			if (!isCancelled()) {
				if (result instanceof GetProductDetailCommentResult) {
					GetProductDetailCommentResult gpdcr = (GetProductDetailCommentResult) result;
					// "1001" appends the rows and stores the pager, "1002" shows the empty view,
					// and any other code shows a server error dialog.
					if ("1001".equals(gpdcr.rsc)) {
						  mAdapter.addComment(gpdcr.getList());
						  mPager = gpdcr.pager;	
					} else if ("1002".equals(gpdcr.rsc)) {
						//没有评价
						textViewEmpty.setVisibility(View.VISIBLE);
					} else {
						//其他
						Dialog alert =  createDialog(ActivityProductDetailComment.this, "服务器异常!", null, false, null,null);
						alert.show();
					}
				} else if(result instanceof StopException){
					//其他
					StopException e = (StopException) result;
					Dialog alert =  createDialog(ActivityProductDetailComment.this, e.getErrorCodeDesc(), null, false, null,null);
					alert.show();
				} else {
					//其他
					Dialog alert =  createDialog(ActivityProductDetailComment.this, "返回数据为空.", null, false, null,null);
					alert.show();
				}
		    mAdapter.getCount();
			}
		}
}
	
	/**
	 * Back closes the screen; the write-review button either verifies right away or asks the user
	 * to log in first.
	 */
	private View.OnClickListener Topl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack:
				finish();
				break;
			case R.id.textView2:
				if ( CacheData.isUserLogin(getBaseContext()) ) {
					mGetVerifyCommentTask = new GetVerifyCommentTask();
					mGetVerifyCommentTask.execute();
				} else {
					XLog.d("ActivityProductDetailComment", "发表评价-->登陆");
					DialogFactory dialogFactory = new DialogFactory(ActivityProductDetailComment.this);//评价发表DIALOG！
					// Confirming opens the login screen with request code 1, which
					// onActivityResult uses to resume the check.
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "请先登录，再发表评价");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View view) {
							Intent intentForShopCar = new Intent(ActivityProductDetailComment.this, ActivityLogin.class);
							startActivityForResult(intentForShopCar, 1);
						}
					});
				}
				break;
			}
		}
	}; 
	
	/**
	 * Asks the server whether the current user may review this goods item; the button stays
	 * unclickable while the request runs.
	 */
	private class GetVerifyCommentTask extends AsyncTask<Void, Void, Object> {
		
		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_LOAD);
			textViewJoinInComment.setClickable(false);
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityProductDetailComment.this);
				String weblogId = CacheData.getWeblogId();
				String userId = CacheData.getUserId(ActivityProductDetailComment.this);
				result = DataManager.getInstance(ActivityProductDetailComment.this)
						             .getVerifyGoodsComment(terNo, weblogId, userId, goodsSn);
			} catch (StopException e) {
				// Returned as the result so the error text is shown from onPostExecute rather than
				// the background thread.
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_LOAD);
			// Restored before the cancel check so the button is clickable again whatever the
			// outcome.
			textViewJoinInComment.setClickable(true);
			if (!isCancelled()) {
				if (result instanceof GetVerifyGoodsCommentResult) {
					GetVerifyGoodsCommentResult gvgcr = (GetVerifyGoodsCommentResult) result;
					// "1001" opens the review form with the returned orderSn and skuSn plus this
					// goodsSn; "1002" shows the not-allowed dialog built from string resources.
					if ("1001".equals(gvgcr.rsc)) {
						  Intent intent = new Intent(ActivityProductDetailComment.this, 
								  ActivityEvaluationSubmit.class);
						  intent.putExtra("orderSn", gvgcr.orderSn);
						  intent.putExtra("skuSn", gvgcr.skuSn);
						  intent.putExtra("goodsSn", goodsSn);
						  startActivity(intent);
					} else if ("1002".equals(gvgcr.rsc)) {
						Dialog alert =  createDialog(ActivityProductDetailComment.this, 
								                     getResources().getString(R.string.verifyGoodsCommentTitle), 
								                     getResources().getString(R.string.verifyGoodsCommentContent), 
								                     false, null,null);
						alert.show();
					} else {
						Dialog alert =  createDialog(ActivityProductDetailComment.this, "服务器异常!", null, false, null,null);
						alert.show();
					}
				} else if(result instanceof StopException){
					//其他
					StopException e = (StopException) result;
					Dialog alert =  createDialog(ActivityProductDetailComment.this, e.getErrorCodeDesc(), null, false, null,null);
					alert.show();
				} else {
					//其他
					Dialog alert =  createDialog(ActivityProductDetailComment.this, "返回数据为空.", null, false, null,null);
					alert.show();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops a pending page fetch before the adapter is detached and its caches are cleared.
		Utility.cancelTaskInterrupt(mGetProdcutDetailCommentTask);
		listViewComment.setAdapter(null);
		mAdapter.clearAllCacheMap();
		super.onDestroy();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
			switch (id) {
			case DIALOG_LOAD:
				// Built the first time showDialog is called with this id; later showDialog and
				// dismissDialog calls work on that same managed dialog.
				dialog = ProgressDialog.show(ActivityProductDetailComment.this, null, getString(R.string.load));
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
			}
		return dialog;
	}
	
	//回调过后再验证是否可以发表评论
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the login started from the write-review prompt; verification reruns
		// only if login returned RESULT_OK and the user now counts as logged in.
		if (1 == requestCode) {
			if (RESULT_OK == resultCode) {
				if ( CacheData.isUserLogin(getBaseContext()) ) {
					mGetVerifyCommentTask = new GetVerifyCommentTask();
					mGetVerifyCommentTask.execute();
				}
			}
		}
	}

	 
	
}
