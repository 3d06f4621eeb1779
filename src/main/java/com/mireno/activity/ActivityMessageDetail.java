/*
 * Shows one message fetched by id and, when its msgType is 2, offers a button that claims a
 * package through a second background task. actionMessageDetail passes the id as the "msgId"
 * extra, and onCreate reads it and the cached user id, wires the views, and starts the detail task
 * straight away. A successful detail load both displays the message and stores it in mMessage,
 * which the claim button needs; taps before that start nothing. Both tasks use the same progress
 * dialog id and pass a StopException back as their result, and onDestroy hands both tasks to
 * Utility.cancelTaskInterrupt.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Message;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.CollarPackageResult;
import com.talnolin.dalbelix.net.result.GetMsgDetailInfoResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;

public class ActivityMessageDetail extends MyActivity {
	public static void actionMessageDetail(Context context,String messageId) {
		final Intent intent = new Intent(context, ActivityMessageDetail.class);
		intent.putExtra("msgId", messageId);
		context.startActivity(intent);
	}

	/**
	 * One dialog id is shared by the detail and claim tasks; onCreateDialog builds it as a
	 * progress dialog.
	 */
	private static final int DIALOG_PROGRESS = 0;

	private String userId;
	private String messageId;
	private GetMessageDetailTask mGetMessageDetailTask;
	private TextView mMessageEdit;
	private TextView myMessage;
	private TextView mMessageTypeView;
	private TextView mBackBtn;
	private TextView mMessageTitleView;
	private TextView mMessageContentView;
	private TextView mGetPackageBtn;
	private Message mMessage;
	private LinearLayout mPacakageLayout;
	private GetPackageTask mGetPackageTask;
	
	/**
	 * Keeps the activity itself, so the dialog listener nested inside GetPackageTask can build an
	 * intent.
	 */
	private Context mContext = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail);
         initBottomBar(R.id.bottom_bar, true, -1);
		Intent intent = getIntent();
		// If the extra is absent, messageId is null and is sent to the request unchanged.
		messageId = intent.getStringExtra("msgId");

		mBackBtn = (TextView) findViewById(R.id.textViewBack);

		mMessageEdit = (TextView) findViewById(R.id.textView2);
		myMessage = (TextView) findViewById(R.id.textView1);
		myMessage.setText(R.string.myMessage);
		mMessageEdit.setVisibility(View.GONE);

		mGetPackageBtn = (TextView) findViewById(R.id.collar_package_btn);
		mMessageTypeView = (TextView) findViewById(R.id.message_type);
		mMessageTitleView = (TextView) findViewById(R.id.message_title);
		mMessageContentView = (TextView) findViewById(R.id.message_content);
		mPacakageLayout = (LinearLayout) findViewById(R.id.pacakage_layout);
		userId = CacheData.getUserId(getBaseContext());
		// One listener serves both buttons and dispatches on the clicked view's id.
		mBackBtn.setOnClickListener(mOnClickListener);
		mGetPackageBtn.setOnClickListener(mOnClickListener);

		mGetMessageDetailTask = new GetMessageDetailTask();
		mGetMessageDetailTask.execute();

	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack:
				Intent intent = new Intent();
				// Hands back RESULT_OK with an empty intent to any caller that started this screen
				// for a result, then closes.
				setResult(RESULT_OK, intent);
				finish();
				break;

			case R.id.collar_package_btn:
				// mMessage is set only after the detail loads successfully, so a tap before then
				// starts no claim.
				if (mMessage != null) {
					mGetPackageTask = new GetPackageTask(mMessage);
					mGetPackageTask.execute();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Maps pmtype 1, 2 and 3 to the inform, message and announce strings; a null or other value
	 * leaves null. msgType 2 then overrides with redPackage. Example: pmtype 1 with msgType 2
	 * gives redPackage; pmtype 4 with msgType 1 gives null.
	 */
	private static String getMsgTypeDesc(Context context, Integer pmtype,
			Integer msgType) {
		String result = null;
		if (pmtype != null) {
			switch (pmtype.intValue()) {
			case 1:
				result = context.getString(R.string.inform);
				break;

			case 2:
				result = context.getString(R.string.message);
				break;

			case 3:
				result = context.getString(R.string.announce);
				break;
			}
		}

		if (msgType != null) {
			switch (msgType.intValue()) {
			case 2:
				result = context.getString(R.string.redPackage);
				break;
			}
		}

		return result;
	}

	private void showMessage(Message message) {
		if (message != null) {
			mMessageContentView.setText(message.content);
			mMessageTitleView.setText(message.title);
			mMessageTypeView.setText(getMsgTypeDesc(this, message.pmtype,
					message.msgType));

			// This method only ever makes the package layout visible, so for any other type it
			// keeps the visibility set in the layout.
			if (message.msgType != null && message.msgType.intValue() == 2) {
				mPacakageLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private class GetMessageDetailTask extends
			AsyncTask<Object, String, Object> {

		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_PROGRESS);
		}

		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;

			try {
				String terNo = CacheData.getTerNo(getBaseContext());
				String weblogId = CacheData.getWeblogId();
				DataManager dataManager = DataManager
						.getInstance(getBaseContext());
				// Any StopException from the fetch is returned as the result, and onPostExecute
				// turns it into an error dialog.
				result = dataManager.getMsgDetailInfo(terNo, weblogId, userId,
						messageId);
			} catch (StopException e) {
				e.printStackTrace();
				result = e;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_PROGRESS);
			if (!isCancelled()) {
				if (result instanceof GetMsgDetailInfoResult) {
					GetMsgDetailInfoResult gmdir = (GetMsgDetailInfoResult) result;
					// Only rsc "1001" counts as success. The message is shown and then stored, and
					// storing it is what enables the claim button.
					if ("1001".equals(gmdir.rsc)) {
						showMessage(gmdir.messInfo);
						mMessage = gmdir.messInfo;
					} else {
						getDialog(gmdir.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					int errorCode = StopException
							.convertStopExceptionCodeToMExceptionCode(e
									.getErrorCode());
					getExceptionDialog(errorCode);
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// mGetPackageTask is still null here if the claim button was never used.
		Utility.cancelTaskInterrupt(mGetMessageDetailTask);
		Utility.cancelTaskInterrupt(mGetPackageTask);
		super.onDestroy();
	}

	private class GetPackageTask extends AsyncTask<Object, String, Object> {
		/**
		 * The message is captured at click time; its pmid and cardLn form the claim request.
		 */
		private Message message;

		public GetPackageTask(Message message) {
			this.message = message;
		}

		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_PROGRESS);
		}

		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			
			String terNo = CacheData.getTerNo(getBaseContext());
			String weblogId = CacheData.getWeblogId();
			String pmid = String.valueOf(message.pmid);
			String cardln = message.cardLn;
			try {
				DataManager dataManager = DataManager
						.getInstance(getBaseContext());
				result = dataManager.CollarPackage(terNo, weblogId, userId,
						pmid, cardln);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			dismissDialog(DIALOG_PROGRESS);

			if (!isCancelled()) {
				if (result instanceof CollarPackageResult) {
					CollarPackageResult cpr = (CollarPackageResult) result;
					if ("1001".equals(cpr.rsc)) {
						// On success a confirm dialog shows the server's msg. Its button opens
						// ActivityDiscountList with type "package" and closes this screen.
						dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, cpr.msg);
						dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
							@Override
							public void btnOnClickListener(View view) {
								Intent intent = new Intent(mContext, ActivityDiscountList.class);
								intent.putExtra("type", "package");
								startActivity(intent);
								finish();
							}
						});
					}else{
						getDialog(cpr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					int errorCode = StopException
							.convertStopExceptionCodeToMExceptionCode(e
									.getErrorCode());
					getExceptionDialog(errorCode);
				} else {
					// Unlike the detail task, any other result type, including null, falls through
					// to a network error dialog.
					getDialog(R.string.net_exception);
				}
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The same progress dialog is shown by onPreExecute of both tasks and dismissed in their
		// onPostExecute.
		case DIALOG_PROGRESS:
			dialog = ProgressDialog.show(ActivityMessageDetail.this, null,
					getString(R.string.load));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
}
