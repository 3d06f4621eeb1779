/*
 * Shows a paged list of the user's product comments for either the "now" or the "old" period, and
 * lets each row open the product page or a comment screen. Each start of the screen and each tap
 * on a period button clears the list, recolours the buttons and requests page one through
 * GetEvaluationListTask. That task calls DataManager.getCommentList off the main thread and
 * appends the returned rows to EvaluationAdapter. Scrolling to the last row while idle asks for
 * the next page while the stored Pager says more remain. The adapter draws each row, loads
 * thumbnails through ImgLoader and keeps loaded bitmaps in a position-keyed map whose entries it
 * recycles when the list is cleared.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.MallComment;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetCommentListResult;
import com.talnolin.dalbelix.util.OnInternalItemClickListener;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 已评价和未评价activity
 * 
 */
public class ActivityEvaluation extends MyActivity implements
		AbsListView.OnScrollListener {
	public static final String TAG = ActivityEvaluation.class.getSimpleName();
	/**
	 * Values of mTimeStatus. LAST_THREE_MONTH sends "now" and any other value sends "old"; the
	 * value also picks which top button is highlighted.
	 */
	private static final int LAST_THREE_MONTH = 0, BEFORE_THREE_MONTH = 1;
	/**
	 * Page number and size go to the server as strings. PAGE_FIRST also tells
	 * GetEvaluationListTask whether to show the blocking dialog or the footer panel.
	 */
	private static final String PAGE_FIRST = "1", PSIZE = "10";
	
	private EvaluationAdapter mEvaluationAdapter;

	private ListView mListView;
	private TextView mTitile, mTextView, mTextViewBack;
	private TextView mEmptyView;
	private Button mLastThreeMonthBtn, mBeforeThreeMonthBtn;
	/**
	 * Paging state from the last accepted response. It is null until the first page arrives and is
	 * reset by clearData, so scrolling cannot request more pages before then.
	 */
	private Pager mPager;
	private View mProgressPannel;

	/**
	 * Only the latest request is kept here, so only that one is handed to
	 * Utility.cancelTaskInterrupt before a new load or on clearing.
	 */
	private GetEvaluationListTask mGetEvaluationList;

	private int mTimeStatus;
	private String mUserId;
	/**
	 * Size hint sent with every request, built once in onCreate by getGpixString.
	 */
	private String mGpix;

	/**
	 * 首次进入界面
	 */
	public static void actionEvaluation(Context context) {
		Intent intent = new Intent(context, ActivityEvaluation.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_already_evaluation);
		mUserId = CacheData.getUserId(this);
		mGpix = getGpixString();
		XLog.d(TAG, "mGpix:"+mGpix);
		initView();
	}

	private void initView() {
		initBottomBar(R.id.bottom_bar, true, -1);
		
		mTitile = (TextView) findViewById(R.id.textView1);
		mTitile.setText(R.string.evaluation);
		mTextView = (TextView) findViewById(R.id.textView2);
		mTextView.setVisibility(View.GONE);
		
		mTextViewBack = (TextView) findViewById(R.id.textViewBack);
		mTextViewBack.setOnClickListener(mOnClickListener);
		
		mLastThreeMonthBtn = (Button) findViewById(R.id.last_three_month_btn);
		mBeforeThreeMonthBtn = (Button) findViewById(R.id.before_three_month_btn);
		mProgressPannel = findViewById(R.id.progress_pannel);
		mEmptyView = (TextView) findViewById(R.id.empty);
		mListView = (ListView) findViewById(R.id.listEvaluation);
		mListView.setOnScrollListener(this);

		mLastThreeMonthBtn.setOnClickListener(mOnClickListener);
		mBeforeThreeMonthBtn.setOnClickListener(mOnClickListener);

		// 初始化adapter
		mEvaluationAdapter = new EvaluationAdapter(this);
		mEvaluationAdapter
				.setOnEvaluationActionClickListener(mOnEvaluationActionClickListener);
		mEvaluationAdapter
				.setOnViewProductDetailClickListener(mOnViewProductDetailClickListener);

		// Thumbnails are laid out as squares whose side is the same number that getGpixString
		// sends with each request.
		int gpix = getGpix(this);
		mEvaluationAdapter.setItemImageSize(gpix, gpix);

		mListView.setAdapter(mEvaluationAdapter);
		
		// 默认加载最近三个月数据
		mTimeStatus = LAST_THREE_MONTH;

		
	}
	

	/**
	 * Clearing and reloading on every start means that coming back from the submit or detail
	 * screens shows a fresh first page rather than the old list.
	 */
	@Override
	protected void onStart() {
		
		// 清空界面数据
		clearData();

		// 初始化数据，刷新界面数据
		initData();
		
		super.onStart();
	}

	/**
	 * 初始化数据(刷新界面数据)
	 */
	private void initData() {
		// 刷新界面按钮背景色
		setTopBackground(mTimeStatus);
		// 加载数据
		loadMallComments(mUserId, PAGE_FIRST, PSIZE);
	}

	/**
	 * 清空数据
	 */
	private void clearData() {
		// 取消未完成的请求
		Utility.cancelTaskInterrupt(mGetEvaluationList);
		// The dialog is dismissed here as well, because a stopped task may never reach
		// onPostExecute to close it.
		if (mGetEvaluationList != null && mGetEvaluationList.progressDialog != null) {
			ActivityUtil.dismissDialog(mGetEvaluationList.progressDialog);
		}

		// 清空Adapter的数据
		mEvaluationAdapter.clearMallComments();
		// 清空Adapter的图片缓存
		mEvaluationAdapter.clearAllCacheMap();

		mProgressPannel.setVisibility(View.INVISIBLE);
		// Dropping the pager together with the rows makes the next list start again from page one.
		mPager = null;
	}

	@Override
	protected void onDestroy() {
		// 1.清空界面数据
		clearData();
		super.onDestroy();
	}

	/**
	 * 加载评价列表数据
	 */
	private void loadMallComments(String userId, String p, String psize) {
		// The period is read from mTimeStatus at call time, so callers must set mTimeStatus before
		// calling this.
		String timeStatus = mTimeStatus == LAST_THREE_MONTH ? "now" : "old";

		// 取消未完成的请求
		Utility.cancelTaskInterrupt(mGetEvaluationList);
		// 获取评价列表
		mGetEvaluationList = new GetEvaluationListTask(userId, p, psize,
				timeStatus, mGpix);
		// Each call replaces the field, so a later page request takes over from any earlier one
		// still tracked there.
		mGetEvaluationList.execute();
	}

	/**
	 * 设置顶部按钮选中状态
	 */

	public void setTopBackground(int getTimeStatus) {

		// Any other value leaves both buttons as they are.
		switch (getTimeStatus) {
		case LAST_THREE_MONTH:
			mLastThreeMonthBtn.setBackgroundColor(Color.parseColor("#4B4B4B"));
			mLastThreeMonthBtn.setTextColor(Color.WHITE);
			mBeforeThreeMonthBtn.setBackgroundColor(Color.WHITE);
			mBeforeThreeMonthBtn.setTextColor(Color.BLACK);
			break;
		case BEFORE_THREE_MONTH:
			mLastThreeMonthBtn.setBackgroundColor(Color.WHITE);
			mLastThreeMonthBtn.setTextColor(Color.BLACK);
			mBeforeThreeMonthBtn.setBackgroundColor(Color.parseColor("#4B4B4B"));
			mBeforeThreeMonthBtn.setTextColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * 按钮点击事件监听
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.last_three_month_btn:
				// mTimeStatus changes before the reload because setTopBackground and
				// loadMallComments both read it.
				mTimeStatus = LAST_THREE_MONTH;
				// 清空界面数据
				clearData();
				// 初始化数据，刷新界面数据
				initData();
				break;

			case R.id.before_three_month_btn:
				mTimeStatus = BEFORE_THREE_MONTH;
				// 清空界面数据
				clearData();
				// 初始化数据，刷新界面数据
				initData();
				break;
			case R.id.textViewBack:
				finish();
				break;

			}

		}
	};

	/**
	 * 滑动到底部时加载下一页数据
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// This fires only when scrolling stops with the last row visible. For example, with 10
			// rows loaded, the last visible position is 9, which equals getCount() - 1.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {

				// With cpage 2 of 5 pages, this asks for page "3". On the last page, or before any
				// page has arrived, nothing is sent.
				if (mPager != null
						&& mPager.cpage.intValue() < mPager.pages.intValue()) {
					loadMallComments(mUserId, String.valueOf(mPager.cpage
							.intValue() + 1), PSIZE);
				}
			}
			break;
		}
	}

	/**
	 * Binds MallComment rows to recycled row views and hands row clicks to the activity's
	 * listeners. As the ImgLoader callback, it also receives finished thumbnails.
	 */
	private class EvaluationAdapter extends BaseAdapter implements
			ImgLoader.ImgCallback {
		private OnInternalItemClickListener onEvaluationActionClickListener;
		private OnInternalItemClickListener onViewProductDetailClickListener;

		private ImgLoader imgLoader;
		private LayoutInflater infalter;
		private List<MallComment> mallComments = new ArrayList<MallComment>();

		private FrameLayout.LayoutParams params;
		/**
		 * Holds bitmaps delivered through refresh, keyed by list position as an Integer.
		 * clearCacheMapIfOverSize casts the keys back to Integer.
		 */
		private Map<Object, Bitmap> cacheMap = new HashMap<Object, Bitmap>();

		public EvaluationAdapter(Context context) {
			imgLoader = new ImgLoader(context);
			infalter = LayoutInflater.from(context);
		}

		public void setOnViewProductDetailClickListener(
				OnInternalItemClickListener onViewProductDetailClickListener) {
			this.onViewProductDetailClickListener = onViewProductDetailClickListener;
		}

		public void setOnEvaluationActionClickListener(
				OnInternalItemClickListener onEvaluationActionClickListener) {
			this.onEvaluationActionClickListener = onEvaluationActionClickListener;
		}

		public void setItemImageSize(int width, int height) {
			// The new size only reaches rows bound after this call, hence the notify.
			params = new FrameLayout.LayoutParams(width, height);
			notifyDataSetChanged();
		}

		public void addMallComments(List<MallComment> mallComments) {
			// The list is recreated if it is missing. A null page adds nothing and triggers no
			// redraw.
			if (this.mallComments == null) {
				this.mallComments = new ArrayList<MallComment>();
			}
			if (mallComments != null) {
				this.mallComments.addAll(mallComments);
				notifyDataSetChanged();
			}
		}

		public void clearMallComments() {
			if (mallComments != null) {
				mallComments.clear();
				notifyDataSetChanged();
			}
		}

		/**
		 * Every cached bitmap is recycled before the entries are dropped, so their pixel memory is
		 * released when the list is cleared or the screen is destroyed.
		 */
		public void clearAllCacheMap() {
			Map<Object, Bitmap> cacheMap = this.cacheMap;
			Bitmap bitmap;
			Set<Map.Entry<Object, Bitmap>> enrty = cacheMap.entrySet();

			for (Map.Entry<Object, Bitmap> entry : enrty) {
				bitmap = entry.getValue();

				recycleBitmap(bitmap);
			}
			cacheMap.clear();
		}

		public void clearCacheMapIfOverSize(int size) {
			Map<Object, Bitmap> cacheMap = this.cacheMap;
			// Once more than size bitmaps are held, those for positions outside the visible range
			// are recycled. For example, with 21 entries and rows 4 to 9 visible, positions 0–3
			// and 10 onward are freed. The entries stay in the map, and getView's isRecycled check
			// sends those positions back to the loader.
			if (cacheMap.size() > size) {
				int position, firstPosition = mListView
						.getFirstVisiblePosition(), lastPosition = mListView
						.getLastVisiblePosition();
				Bitmap bitmap;
				Set<Map.Entry<Object, Bitmap>> enrty = cacheMap.entrySet();

				for (Map.Entry<Object, Bitmap> entry : enrty) {
					position = (Integer) entry.getKey();
					bitmap = entry.getValue();

					if (!(position >= firstPosition && position <= lastPosition)) {
						recycleBitmap(bitmap);
						
						
					}
				}
			}
		}

		/**
		 * Guards against bitmaps already recycled by the trim, so clearing never recycles the same
		 * bitmap twice.
		 */
		private void recycleBitmap(Bitmap bitmap) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}

		@Override
		public int getCount() {
			return mallComments == null ? 0 : mallComments.size();
		}

		@Override
		public Object getItem(int position) {
			return mallComments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0. The activity's listeners use the position instead.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A new view gets its holder as its tag; a recycled one reuses the holder it already
			// carries.
			if (convertView == null) {
				convertView = infalter.inflate(R.layout.listview_evaluation,
						null);
				holder = new ViewHolder();
				convertView.setTag(holder);

				holder.mProgressBar = (ProgressBar) convertView
						.findViewById(R.id.progress);
				holder.mImageView = (ImageView) convertView
						.findViewById(R.id.imageView);
				// The progress bar is stored under a keyed tag so refresh can reach it from the
				// ImageView, whose plain tag is later set to the position.
				holder.mImageView.setTag(R.id.progress, holder.mProgressBar);
				holder.mCommentStatus = (TextView) convertView
						.findViewById(R.id.evaluation_no);
				holder.goodsName = (TextView) convertView
						.findViewById(R.id.evaluation_list_title);
				holder.orderSn = (TextView) convertView
						.findViewById(R.id.evaluation_list_order);
				holder.addTime = (TextView) convertView
						.findViewById(R.id.evaluation_list_time);
				holder.mEvaluationAction = (Button) convertView
						.findViewById(R.id.evaluation_list_button);
				holder.mCommentPointsView = (TextView) convertView
						.findViewById(R.id.commentPoints);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (params != null) {
				holder.mImageView.setLayoutParams(params);
			}

			MallComment mallComment = (MallComment) getItem(position);

			// Status 0 gets the red tag and dark button, while 1 and 2 get gray styling. Any other
			// value keeps whatever the recycled view showed before.
			if (mallComment.commentStatus == 0) {
				holder.mCommentStatus.setBackgroundResource(R.drawable.red_tag);
				holder.mCommentStatus.setText( "未评价");

				holder.mEvaluationAction
						.setBackgroundResource(R.drawable.btn_gray_dark);
				holder.mEvaluationAction.setText("评价获积分");
				holder.mEvaluationAction.setTextColor(Color.WHITE);

			} else if (mallComment.commentStatus == 1) {
				holder.mCommentStatus
						.setBackgroundResource(R.drawable.gray_tag);
				holder.mCommentStatus.setText( "已评价");

				holder.mEvaluationAction
						.setBackgroundResource(R.drawable.btn_gray_light);
				holder.mEvaluationAction.setText("查看评价详情");
				holder.mEvaluationAction.setTextColor(Color.BLACK);

			} else if (mallComment.commentStatus == 2) {

				holder.mCommentStatus
						.setBackgroundResource(R.drawable.gray_tag);
				holder.mCommentStatus.setText( "已过期");
				holder.mEvaluationAction
						.setBackgroundResource(R.drawable.btn_gray_light);
				holder.mEvaluationAction.setText("评价已过期");
				holder.mEvaluationAction.setTextColor(Color.BLACK);
			}

			// 评价按钮
			holder.mEvaluationAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onEvaluationActionClickListener != null) {
						onEvaluationActionClickListener.onInternalItemClick(
								mListView, v, position, getItemId(position));
					}
				}
			});

			// 点击缩略图查看商品详情
			holder.mImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onViewProductDetailClickListener != null) {
						onViewProductDetailClickListener
								.onInternalItemClick(mListView, v, position,
										getItemId(position));
					}
				}
			});

			// 点击条目查看商品详情
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onViewProductDetailClickListener != null) {
						onViewProductDetailClickListener
								.onInternalItemClick(mListView, v, position,
										getItemId(position));
					}
				}
			});

			// 设置数据
			holder.goodsName.setText(mallComment.goodsName);
			holder.orderSn.setText("订单号:"+mallComment.orderSn);
			holder.addTime.setText("购买时间:"+mallComment.addTime);
			String commentPoints = null;
			// Empty or null points give null text, which clears any text left over from a recycled
			// view.
			if (!TextUtils.isEmpty(mallComment.commentPoints)) {
				commentPoints = "获得积分:" + mallComment.commentPoints;
			}			
			holder.mCommentPointsView.setText(commentPoints);

			// 加载商品缩略图
			holder.mImageView.setImageBitmap(null);
			holder.mImageView.setTag(position);
			Bitmap bitmap;
			// Trimming runs before the lookup, so a bitmap the trim has just recycled counts as
			// missing and is loaded again.
			clearCacheMapIfOverSize(20);
			bitmap = cacheMap.get(position);

			if (bitmap != null && !bitmap.isRecycled()) {
				holder.mProgressBar.setVisibility(View.INVISIBLE);
				holder.mImageView.setImageBitmap(bitmap);
			} else {
				holder.mProgressBar.setVisibility(View.VISIBLE);
				Bitmap bm = null;
				try {
					// Whatever loadImg returns, null included, is shown at once. refresh, passed
					// here as the callback, fills in the image later for this position. If loadImg
					// throws, the spinner is hidden and the image stays empty.
					bm = imgLoader.loadImg(position,
							"/dalbelix/content/evaluation",
							mallComment.imgUrl, this);
				} catch (MException e) {
					e.printStackTrace();
					holder.mProgressBar.setVisibility(View.INVISIBLE);
				}
				// 如果加载失败就设置为空
				holder.mImageView.setImageBitmap(bm);
			}
			return convertView;
		}

		private class ViewHolder {
			public ProgressBar mProgressBar;
			public ImageView mImageView;

			public TextView mCommentStatus;
			public TextView goodsName;
			public TextView orderSn;
			public TextView addTime;
			public TextView mCommentPointsView;
			public Button mEvaluationAction;
		}

		@Override
		public void refresh(Bitmap bitmap, int position) {
			// The view is found by its Integer position tag. If the row has scrolled away and been
			// rebound to another position, no view matches, and the bitmap is neither shown nor
			// cached.
			ImageView imageView = (ImageView) mListView
					.findViewWithTag(position);
			// 仅在对应条目仍在列表中时显示并缓存
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
				cacheMap.put(position, bitmap);
				((View) imageView.getTag(R.id.progress)).setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 查看商品详情
	 */
	private OnInternalItemClickListener mOnViewProductDetailClickListener = new OnInternalItemClickListener() {

		@Override
		public void onInternalItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The adapter position is passed straight through, so the item is looked up on the
			// list view by the same index.
			final MallComment mallComment = (MallComment) mListView
					.getItemAtPosition(position);
			Intent intent = new Intent(ActivityEvaluation.this,
					ActivityProductDetail.class);
			intent.putExtra("goodSn",
					mallComment.goodsSn);
			intent.putExtra("from",
					"5");
			startActivity(intent);
		}
	};

	/**
	 * 评价订单或查看评价详情
	 */
	private OnInternalItemClickListener mOnEvaluationActionClickListener = new OnInternalItemClickListener() {

		@Override
		public void onInternalItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Status 2, or any other value, matches neither branch, so the button does nothing.
			final MallComment mallComment = (MallComment) mListView
					.getItemAtPosition(position);

			// 未评价状态跳转到评价界面
			if (mallComment.commentStatus == 0) {
				ActivityEvaluationSubmit.actionEvaluationSubmit(ActivityEvaluation.this,
						mallComment.orderSn,  mallComment.goodsSn, mallComment.skuSn);
				// 已评价跳转到评价详情界面
			} else if (mallComment.commentStatus == 1) {
				ActivityEvaluationDetail.actionEvaluationDetail(ActivityEvaluation.this,
						mallComment.commentId);
			}
		}
	};

	private class GetEvaluationListTask extends
			AsyncTask<Void, Void, Object> {
		/**
		 * Left package-visible so clearData can dismiss it when a running request is stopped.
		 */
		ProgressDialog progressDialog;
		private String userId, p, psize, timeStatus, gpix;

		/**
		 * 获取评价列表异步线程
		 */
		public GetEvaluationListTask(String userId, String p,
				String psize, String timeStatus, String gpix) {
			super();
			this.userId = userId;
			this.p = p;
			this.psize = psize;
			this.timeStatus = timeStatus;
			this.gpix = gpix;
		}

		protected void onPreExecute() {
			// Page one blocks the screen with a dialog. Later pages only show the footer panel, so
			// the visible list stays usable.
			if (PAGE_FIRST.equals(p)) {
				progressDialog = ProgressDialog.show(
						ActivityEvaluation.this, null, getString(R.string.load));
			} else {
				mProgressPannel.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * A StopException is returned as the result rather than thrown, so onPostExecute can show
		 * an error dialog on the main thread.
		 */
		protected Object doInBackground(Void... names) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityEvaluation.this);
				String weblogId = CacheData.getWeblogId();

				result = DataManager.getInstance(
						ActivityEvaluation.this).getCommentList(terNo,
						weblogId, userId, timeStatus, p, psize, gpix);

			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// 隐藏加载进度
			if (PAGE_FIRST.equals(p)) {
				// The indicator is hidden before the cancel check, so it is cleared even when the
				// result is ignored.
				ActivityUtil.dismissDialog(progressDialog);
			} else {
				mProgressPannel.setVisibility(View.INVISIBLE);
			}
			// 若已取消，则不刷新界面
			if (isCancelled()) {
				return;
			}

			if (result instanceof GetCommentListResult) {
				GetCommentListResult gcl = (GetCommentListResult) result;

				// Only response code "1001" appends rows and stores the pager. Any other code
				// shows the response's msg and keeps the previous paging state.
				if ("1001".equals(gcl.rsc)) {
					mEvaluationAdapter.addMallComments(gcl.list);
					mPager = gcl.pager;
				} else {
					getDialog(gcl.msg);
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				// The StopException code is converted to an MException code before being passed to
				// the activity's error dialog.
				getExceptionDialog(StopException
						.convertStopExceptionCodeToMExceptionCode(e
								.getErrorCode()));
			}

			// 刷新是否显示为空字样
			mEmptyView.setVisibility(mListView.getCount() == 0 ? View.VISIBLE
					: View.INVISIBLE);

		}
	}

	/**
	 * Half of the screen width left after fixed dp padding. For example, at density 3.0 and 1080
	 * px wide, the padding becomes 36, 24 and 12 px, so (1080 − 36 − 24 − 24) / 2 = 498. Each dp
	 * value is truncated to an int before subtracting.
	 */
	private static int getGpix(Context context) {

		// parpam设置(listItem对应的layoutParams)
		int PADDING_LEFT = 12;
		int PADDING_RIGHT = 8;
		int MAGIN = 4;
		int GPIX;

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		PADDING_LEFT = (int) (PADDING_LEFT * dm.density);
		PADDING_RIGHT = (int) (PADDING_RIGHT * dm.density);
		MAGIN = (int) (MAGIN * dm.density);
		// 两列
		int GPIX_cal = (dm.widthPixels - PADDING_LEFT - PADDING_RIGHT
				- MAGIN * 2) / 2;

		GPIX = GPIX_cal;
		
		return GPIX;
	}

	/**
	 * For example, with a side of 498 this gives "498*498|W" when Utility.isWifi returns true, and
	 * "498*498|G" otherwise.
	 */
	private String getGpixString() {
		int size = getGpix(this);
		StringBuilder gpixString = new StringBuilder();
		gpixString.append(size).append("*").append(size);
		gpixString.append(Utility.isWifi(getBaseContext()) ? "|W" : "|G");
		
		return gpixString.toString();
	}

}
