/*
 * Binds a card, given by number and password, to the user's account. The bind button runs
 * checkVerify, shows a progress dialog and starts BindSurplusCardTask. The task calls
 * ManageDataParse.bindCard with card type "coin" and posts an outcome code to mHandler. The
 * handler closes the dialog and shows a success confirmation, the server's message, or an
 * exception dialog. State crosses threads through fields: checkVerify fills mCardNum and mCardPsw
 * for the task, and the task stores baseInfo for the handler.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BaseInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;

public class ActivitySurplusCardBind extends MyActivity {
	private TextView mNextBtn;
	private TextView mBackBtn;
	private TextView mTitle;
	private TextView mBindBtn;
	private BindSurplusCardTask mBindSurplusCardTask;

	private EditText mCardNumET;
	private EditText mCardPswET;
	private String mCardNum;
	private String mCardPsw;
	private String userId;
	private static final String CARDTYPE = "coin";
	/**
	 * These message codes share msg.what with MException codes. Any value other than these two
	 * goes to getExceptionDialog.
	 */
	private static final int BIND_SUCCESS = 1;
	private static final int SHOW_ERRORVIEW = 2;
	
	private static final String TAG = "ActivitySurplusCardBind";
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surplus_card_bind_);
		initBottomBar(R.id.rlfooter, true, -1);

		initView();
		getData();
	}

	/**
	 * This repeats the balance screen's rule: a non-blank "userID" extra wins, otherwise the
	 * cached user id is used.
	 */
	private void getData() {
		Intent intent = getIntent();
		if (null != intent
				&& null != intent.getStringExtra("userID")
				&& !"".equals(intent.getStringExtra("userID")
						.trim())) {
			userId = intent.getStringExtra("userID");
		}
		if (null == userId || "".equals(userId)) {
			userId = CacheData.getUserId(getBaseContext());
		}
	}

	private void initView() {
		mBackBtn = (TextView) this.findViewById(R.id.textViewBack);
		mTitle = (TextView) this.findViewById(R.id.textView1);
		mNextBtn = (TextView) this.findViewById(R.id.textView2);
		mCardNumET = (EditText) findViewById(R.id.card_num_edittext);
		mCardPswET = (EditText) findViewById(R.id.card_psw_edittext);
		mBindBtn = (TextView) findViewById(R.id.bindBtn);

		mNextBtn.setVisibility(View.GONE);
		mTitle.setText("绑定邦购币");

		mBackBtn.setOnClickListener(mOnClickListener);
		mBindBtn.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void onDestroy() {
		// cancel(true) also interrupts the background thread if the bind call is still running.
		if (mBindSurplusCardTask != null) {
			mBindSurplusCardTask.cancel(true);
		}
		super.onDestroy();
	}

	class BindSurplusCardTask extends AsyncTask<Void, Void, Object> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Void... params) {
			try {
				baseInfo = ManageDataParse.bindCard(getBaseContext(), userId,
						CARDTYPE, mCardNum, mCardPsw);
				// baseInfo is assigned before any message is sent, so the SHOW_ERRORVIEW branch
				// can read the server's message.
				if (baseInfo != null) {
					if ("1001".equals(baseInfo.getRsc())) {
						mHandler.sendEmptyMessage(BIND_SUCCESS);
					} else {
						mHandler.sendEmptyMessage(SHOW_ERRORVIEW);
					}
				} else {
					// A null reply sends MException.EXCEPTION_NET, which the handler passes to
					// getExceptionDialog like any exception code.
					mHandler.sendEmptyMessage(MException.EXCEPTION_NET);
				}
			} catch (MException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(e.getExceptionCode());
			}
			return null;
		}
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	/**
	 * Copies both fields into mCardNum and mCardPsw for the task, then checks the number before
	 * the password and flags only the first empty one. For example, number "123" with an empty
	 * password clears the number error, sets the password error and returns false.
	 */
	public boolean checkVerify() {
		boolean verified = false;
		mCardNum = mCardNumET.getText().toString();
		mCardPsw = mCardPswET.getText().toString();
		XLog.d("TAG", " ----- mCardNum = "+mCardNum);
		if (null == mCardNum || "".equals(mCardNum)) {
			mCardNumET.setError(getString(R.string.surplus_cardno_hint));
		} else if (null == mCardPsw || "".equals(mCardPsw)) {
			mCardNumET.setError(null);
			mCardPswET.setError(getString(R.string.surplus_pwd_hint));
		} else {
			mCardPswET.setError(null);
			verified = true;
		}
		return verified;
	}

	BaseInfo baseInfo = null;

	public View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack:
				ActivityIndex.closeInputMethodWindow(
						ActivitySurplusCardBind.this, mCardPswET);
				ActivitySurplusCardBind.this.finish();
				break;

			case R.id.bindBtn:
				ActivityIndex.closeInputMethodWindow(
						ActivitySurplusCardBind.this, mCardPswET);
				if (checkVerify()) {
					// While a bind dialog is showing, a repeated tap starts no second task.
					if (null == dialog || !dialog.isShowing()) {
						dialog = ProgressDialog.show(
								ActivitySurplusCardBind.this, "请稍候",
								getString(R.string.wait_bind));
						mBindSurplusCardTask = new BindSurplusCardTask();
						mBindSurplusCardTask.execute();
					}
				}
				break;

			default:
				break;
			}

		}
	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The progress dialog is closed first for every outcome, including exception codes.
			ActivityUtil.dismissDialog(dialog);
			switch (msg.what) {
			case BIND_SUCCESS:
				dismissDialog();
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, getString(R.string.bind_success));
				dialogFactory
						.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
							@Override
							public void btnOnClickListener(View view) {
								Intent intent = new Intent();
								setResult(Activity.RESULT_OK, intent);
								ActivitySurplusCardBind.this.finish();
							}
						});
				break;
			case SHOW_ERRORVIEW:
				getDialog(baseInfo.getMsg());
				break;
			default:
				getExceptionDialog(msg.what);
				break;
			}

		};
	};
}
