/*
 * Shows the details of one product comment. The screen is opened with a comment id and loads its
 * string and int resource arrays before binding its views. It then runs a background task that
 * fetches the comment through DataManager, using the cached user id, terminal number and weblog
 * id. While the task runs, a progress dialog is shown. The task returns either the result or a
 * caught StopException, and on the UI thread it either fills the views or shows a dialog whose
 * dismissal closes the screen. onDestroy dismisses the progress dialog and cancels the task.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetCommentDescResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityEvaluationDetail extends MyActivity {

	private static final String TAG = ActivityEvaluationDetail.class.getSimpleName();
	private static final String EXTRA_COMMENTID = "commentId";
	/**
	 * Server timestamps are parsed with the full remote pattern and re-printed with the local
	 * pattern, which keeps only the year, month and day and drops the time of day.
	 */
	private static final String TIME_FORMATE_REMOTE = "yyyy-MM-dd HH:mm:ss";
	private static final String TIME_FORMATE_LOCAL = "yyyy-MM-dd";

	private TextView mTextViewBack, mTextView ,mTitile;
	private TextView mRankDescView, mTimeView, mHeightView, mWeightView, mTitleView, mGoodsAdvView, mGoodsColorView,
			mGoodsStyleView, mSuitView;
	private RatingBar mRankView;
	private GetCommentDescTask mGetCommentDescTask;

	/**
	 * fillData looks up the rank label at index rank minus one, so rank 1 uses the first entry.
	 */
	private String[] rank_name;
	private int[] suit_value;
	private String[] suit_name;

	/**
	 * The comment id is the only extra that onCreate reads, so this is the intended way to open
	 * the screen.
	 */
	public static void actionEvaluationDetail(Context context, String commentId) {
		Intent intent = new Intent(context, ActivityEvaluationDetail.class);
		intent.putExtra(EXTRA_COMMENTID, commentId);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_detail);
		String userId = CacheData.getUserId(ActivityEvaluationDetail.this);

		// These arrays must be loaded before the task starts, because fillData indexes into them
		// when the result arrives.
		rank_name = getResources().getStringArray(R.array.rank_name);
		suit_name = getResources().getStringArray(R.array.suit_name);
		suit_value = getResources().getIntArray(R.array.suit_value);

		initView();
		// 获取评论详细信息
		String commentId = getIntent().getStringExtra(EXTRA_COMMENTID);
		// The task captures the user id and comment id at construction and is created and executed
		// once per onCreate.
		mGetCommentDescTask = new GetCommentDescTask(userId, commentId);
		mGetCommentDescTask.execute();
	}

	/**
	 * The progress dialog is dismissed before the activity goes away, so its window does not
	 * outlive the activity. Once the task is cancelled, the isCancelled check in onPostExecute
	 * skips all UI work.
	 */
	protected void onDestroy() {
		// 取消评论信息的加载
		ActivityUtil.dismissDialog(mGetCommentDescTask.dialog);
		Utility.cancelTaskInterrupt(mGetCommentDescTask);
		super.onDestroy();
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		initBottomBar(R.id.bottom_bar, true, -1);

		mTitile = (TextView) findViewById(R.id.textView1);
		mTextView = (TextView) findViewById(R.id.textView2);
		mTextViewBack = (TextView) findViewById(R.id.textViewBack);
		mTitile.setText(R.string.evaluation_detail);
		// The second header text view has no use on this screen, so it is hidden along with its
		// space.
		mTextView.setVisibility(View.GONE);
		
		mTextViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}

		});
		mRankDescView = (TextView) findViewById(R.id.rankDesc);
		mRankView = (RatingBar) findViewById(R.id.rank);
		mTimeView = (TextView) findViewById(R.id.addTime);
		mHeightView = (TextView) findViewById(R.id.Height);

		mWeightView = (TextView) findViewById(R.id.Weight);
		mTitleView = (TextView) findViewById(R.id.title);
		mGoodsAdvView = (TextView) findViewById(R.id.goodsAdv);
		mGoodsColorView = (TextView) findViewById(R.id.goodsColor);
		mGoodsStyleView = (TextView) findViewById(R.id.goodsStyle);
		mSuitView = (TextView) findViewById(R.id.suit);
	}

	/**
	 * 填充数据
	 * 
	 * @param gcdr
	 */
	private void fillData(GetCommentDescResult gcdr) {
		// 获取结果（通过API接口获取）
		String commentPoints = gcdr.commentPoints;// 评论星级
		String addTime = gcdr.addTime;// 发表时间
		String Height = gcdr.Height;
		String Weight = gcdr.Weight;
		String goodsStyle = gcdr.goodsStyle;
		String title = null;
		GetCommentDescResult.Content content = gcdr.content;
		if (content != null) {
			title = content.title;// 评论主体
		}
		String goodsColor = gcdr.goodsColor;
		Integer suit = gcdr.suit;// 适合
		String tags = gcdr.tags;// 优点

		// commentPoints is parsed as a whole number that drives both the stars and the label. For
		// example, 3 sets three stars and the label rank_name[2] plus a colon. A rank of 0 sets a
		// null label.
		int rank = Integer.valueOf(commentPoints);

		mRankDescView.setText((rank > 0 ? (rank_name[rank - 1] + ":") : null));
		mRankView.setRating(rank);
		mTimeView.setText(formateAddTime(addTime));
		mHeightView.setText(Height);
		mWeightView.setText(Weight);
		mTitleView.setText(title);
		mGoodsAdvView.setText(tags);
		mGoodsColorView.setText(goodsColor);
		mGoodsStyleView.setText(goodsStyle);

		// The suit codes do not map in order: 2 maps to suit_name[0], 3 to suit_name[1] and 1 to
		// suit_name[2]. Any other code leaves the suit text null.
		String suit_result = null;
		if (suit == 2) {
			suit_result = suit_name[0];
		} else if (suit == 3) {
			suit_result = suit_name[1];
		} else if (suit == 1) {
			suit_result = suit_name[2];
		}
		mSuitView.setText(suit_result);
	}

	/**
	 * 格式化时间
	 * 
	 * @param addTime
	 */
	private String formateAddTime(String addTime) {
		String result = null;

		// One formatter is reused by switching patterns between the parse and the format. If
		// parsing fails, null is returned and the time view ends up blank.
		SimpleDateFormat formate = new SimpleDateFormat();
		Date d = null;
		try {
			formate.applyPattern(TIME_FORMATE_REMOTE);
			d = formate.parse(addTime);
			formate.applyPattern(TIME_FORMATE_LOCAL);
			result = formate.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 获取某条评论的详细信息
	 */
	private class GetCommentDescTask extends AsyncTask<Void, Void, Object> {
		private ProgressDialog dialog;
		private String userId;
		private String commentId;

		public GetCommentDescTask(String userId, String commentId) {
			this.userId = userId;
			this.commentId = commentId;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is kept on the task so that both onPostExecute and onDestroy can dismiss
			// it.
			dialog = ProgressDialog.show(ActivityEvaluationDetail.this, null, getString(R.string.load));
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			String terNo = CacheData.getTerNo(ActivityEvaluationDetail.this);
			String weblogId = CacheData.getWeblogId();
			try {
				// A StopException is returned as the result instead of being rethrown, so
				// onPostExecute can branch on its type on the UI thread.
				result = DataManager.getInstance(getBaseContext()).getCommentDesc(terNo, weblogId, userId, commentId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object obj) {
			// The dialog is dismissed even for a cancelled task, before the cancellation check.
			ActivityUtil.dismissDialog(dialog);
			if (!isCancelled()) {
				// 成功
				if (obj instanceof GetCommentDescResult) {
					GetCommentDescResult gcdr = (GetCommentDescResult) obj;
					// Only rsc "1001" counts as success. Any other code shows the server's msg and
					// closes the screen when that dialog is dismissed.
					if ("1001".equals(gcdr.rsc)) {
						fillData(gcdr);
					} else {
						DialogFactory dialogF = new DialogFactory(ActivityEvaluationDetail.this);
						Dialog dialog = dialogF.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, gcdr.msg);
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialogInterface) {
								finish();
							}
						});
					}
				} else if (obj instanceof StopException) {
					StopException se = (StopException) obj;
					// The StopException's code is converted to another code before it is used to
					// build the error dialog.
					int error = StopException.convertStopExceptionCodeToMExceptionCode(se.getErrorCode());
					Dialog dialog = getExceptionDialog(error);

					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							finish();
						}
					});
				}
			}
		}
	}
}
