/*
 * Shows the signed-in user's balance figures. onCreate binds the views, resolves the user id and
 * starts a GetSurplusTask. The task fetches the balance off the main thread and fills three labels
 * when the reply code is "1001". onRestart starts a fresh task so the figures reload on return,
 * and onDestroy hands the latest task to Utility.cancelTaskInterrupt. The bind button opens
 * ActivitySurplusCardBind with the same user id.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetSurplusResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;

public class ActivitySurPlus extends MyActivity {
	private TextView mNextBtn;
	private TextView mBackBtn;
	private TextView mTitle;

	private String userID;
	private ProgressDialog pd;

	private TextView mAvailableSurplusCount;
	private TextView mFrozenSurplusCount;
	private TextView mFrazenSurplusText;
	private TextView mAllSurplusCount;
	/**
	 * Only the newest task is kept, because each loadSurplus call overwrites this field, so
	 * onDestroy reaches only the most recent one.
	 */
	private GetSurplusTask mGetSurplusTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surplus);
		initBottomBar(R.id.rlfooter, true, -1);

		initView();

		// getData must run before loadSurplus, since the task reads userID in doInBackground.
		getData();

		loadSurplus();
	}

	private void loadSurplus() {
		mGetSurplusTask = new GetSurplusTask();
		mGetSurplusTask.execute();
	}

	// 返回本页时重新加载余额
	@Override
	protected void onRestart() {
		loadSurplus();
		super.onRestart();
	}

	public View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack:
				ActivitySurPlus.this.finish();
				break;
			case R.id.textView2:
				Intent intent = new Intent(ActivitySurPlus.this,
						ActivitySurplusCardBind.class);
				intent.putExtra("userID", userID);
				startActivity(intent);
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Each raw value gets " 元" appended. A value of 12.5 displays as "12.5 元".
	 */
	private void updateUIDate(GetSurplusResult gsr) {
		mAvailableSurplusCount.setText(gsr.availableSurplus + " 元");
		mFrozenSurplusCount.setText(gsr.frozenSurplus + " 元");
		mAllSurplusCount.setText(gsr.subtotalSurplus + " 元");
	}

	class GetSurplusTask extends AsyncTask<Void, Void, Object> {
		private ProgressDialog mTaskDialog;

		@Override
		protected void onPreExecute() {
			pd = mTaskDialog = ProgressDialog.show(ActivitySurPlus.this, "",
					ActivityUtil.getStr(ActivitySurPlus.this,
							R.string.load));

		}

		/**
		 * The result is a GetSurplusResult on success, the caught StopException on failure, or
		 * null for an empty reply. onPostExecute chooses its branch by the runtime type.
		 */
		protected Object doInBackground(Void... params) {
			Object obj = null;
			try {
				String terNo = CacheData.getTerNo(ActivitySurPlus.this);
				String weblogId = CacheData.getWeblogId();

				GetSurplusResult gsr = DataManager.getInstance(
						ActivitySurPlus.this).getSurplus(terNo, weblogId,
						userID);
				if (null == gsr) {
					return null;
				}
				obj = gsr;

			} catch (StopException e) {
				e.printStackTrace();
				obj = e;
			}
			return obj;
		}

		protected void onPostExecute(Object result) {

			// The dialog is dismissed before the cancellation check, so the spinner closes either
			// way.
			if (mTaskDialog != null) {
				mTaskDialog.dismiss();
			}
			if (!isCancelled()) {

				if (result instanceof GetSurplusResult) {
					GetSurplusResult gsr = (GetSurplusResult) result;
					// Only the code "1001" counts as success. Any other code shows a generic
					// server-error dialog instead of figures.
					if ("1001".equals(gsr.rsc)) {
						updateUIDate(gsr);
					} else {
						createDialog(ActivitySurPlus.this, "服务器异常", null, false,
								null, null).show();
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					createDialog(ActivitySurPlus.this, e.getErrorCodeDesc(),
							null, false, null, null).show();
				} else {
					createDialog(ActivitySurPlus.this, "返回数据为空", null, false,
							null, null).show();
				}
			}

		}

	};

	/**
	 * The extra is taken only if it is non-blank after trimming, though the untrimmed value is
	 * what gets stored. An extra of "   " or a missing extra falls back to CacheData.getUserId.
	 */
	private void getData() {
		Intent intent = getIntent();
		if (null != intent
				&& null != intent.getStringExtra("userID")
				&& !"".equals(intent.getStringExtra("userID")
						.trim())) {
			userID = intent.getStringExtra("userID");
		}
		if (null == userID || "".equals(userID)) {
			userID = CacheData.getUserId(getBaseContext());
		}
	}

	private void initView() {
		mBackBtn = (TextView) this.findViewById(R.id.textViewBack);
		mTitle = (TextView) this.findViewById(R.id.textView1);
		mNextBtn = (TextView) this.findViewById(R.id.textView2);

		mAvailableSurplusCount = (TextView) ActivitySurPlus.this
				.findViewById(R.id.available_surplus_count);
		mFrozenSurplusCount = (TextView) ActivitySurPlus.this
				.findViewById(R.id.frozen_surplus_count);
		mFrazenSurplusText = (TextView) ActivitySurPlus.this
				.findViewById(R.id.frozen_surplus_text);
		mAllSurplusCount = (TextView) ActivitySurPlus.this
				.findViewById(R.id.all_surplus_count);
		mTitle.setText("我的余额");
		mNextBtn.setText("绑定邦购币");

		mBackBtn.setOnClickListener(mOnClickListener);
		mNextBtn.setOnClickListener(mOnClickListener);

	}

	@Override
	protected void onDestroy() {
		Utility.cancelTaskInterrupt(mGetSurplusTask);
		super.onDestroy();
	}

}
