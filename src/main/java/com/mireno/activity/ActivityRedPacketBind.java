/*
 * Binds a red-packet card to the cached user. The Done button checks that card number and password
 * are filled, shows a progress dialog and starts BindTask. BindTask calls the bind service with
 * type "package" and posts the result to mHandler, which runs on the main thread. mHandler closes
 * the progress dialog, then shows a success dialog that returns RESULT_OK, the server's message,
 * or an exception dialog.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.biz.ManageDataParse;
import com.mireno.model.BaseInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;

public class ActivityRedPacketBind extends MyActivity {
	
	private static final String TAG = "ActivityRedPacketBind";
	
	private Context mContext = this;
	private TextView mBackBtn;
	private TextView mDoneBtn;
	private TextView mTitle;
	private EditText mCardNo;
	private EditText mCardPwd;
	private String cardNo;
	private String cardPwd;
	private TextView mErrorTextView;
	private BindTask mBindTask;
	private String userId;
	private static final int BIND_SUCCESS = 1;
	private static final int SHOW_ERRORVIEW=2;
	private ProgressDialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redpacket_bind);
		// The user id is read once here and used by every bind request from this screen.
		userId = CacheData.getUserId(getBaseContext());
		initView();
	}
	
	public void initView() {
		initBottomBar(R.id.rlfooter, true, -1);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.bind_redpackage_title);
		mDoneBtn = (TextView) findViewById(R.id.textView2);
		mDoneBtn.setText("完成");
		mErrorTextView=(TextView) findViewById(R.id.errorHint);
		mCardNo = (EditText) findViewById(R.id.card_no);
		mCardPwd = (EditText) findViewById(R.id.card_pwd);
		mBackBtn.setOnClickListener(mOnClickListener);
		mDoneBtn.setOnClickListener(mOnClickListener);
	}
	
	public View.OnClickListener mOnClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.textViewBack:
				ActivityIndex.closeInputMethodWindow(mContext, mCardPwd);
				finish();
				break;
			case R.id.textView2:
				ActivityIndex.closeInputMethodWindow(mContext, mCardPwd);
				mErrorTextView.setVisibility(View.GONE);
				if(checkVerify()){
					// A new task starts only if no progress dialog is showing, so repeated taps
					// during a bind do not send duplicate requests.
					if(dialog==null || !dialog.isShowing()) {
						dialog=ProgressDialog.show(mContext, "",getString(R.string.wait_bind));
						mBindTask = new BindTask();
						mBindTask.execute(0);
					}
				}
				break;
			}
		}
	};

	public void dismissDialog() {
		ActivityUtil.dismissDialog(dialog);
	}
	
	/**
	 * Checks the number first, so when both fields are empty only the number field shows an error.
	 * Each later step clears the error on the field just passed.
	 */
	public boolean checkVerify() {
		cardNo = mCardNo.getText().toString();
		cardPwd = mCardPwd.getText().toString();
		if(cardNo == null || "".equals(cardNo)) {
			mCardNo.setError(getString(R.string.redpacket_cardno_hint));
			return false;
		}
		if(cardPwd == null || "".equals(cardPwd)) {
			mCardNo.setError(null);
			mCardPwd.setError(getString(R.string.redpacket_pwd_hint));
			return false;
		}
    	mCardPwd.setError(null);
		return true;
	}
	
	public void setBar() {

	}

	/**
	 * Written by the background task and read by mHandler for the SHOW_ERRORVIEW message text.
	 */
	BaseInfo baseInfo=null;
	class BindTask extends AsyncTask<Object, String, Object[]>{
		
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object[] doInBackground(Object... params) {
			try {
				baseInfo = ManageDataParse.bindCard(
						getBaseContext(), userId, "package", cardNo, cardPwd);
				if(baseInfo != null) {
					// Response code "1001" means success; any other code shows the server's
					// message instead.
					if("1001".equals(baseInfo.getRsc())) {
						mHandler.sendEmptyMessage(BIND_SUCCESS);
					} else {
						mHandler.sendEmptyMessage(SHOW_ERRORVIEW);
					}
				} else {
					// A null response is sent as code MException.EXCEPTION_NET, which falls to the
					// default exception dialog.
					mHandler.sendEmptyMessage(MException.EXCEPTION_NET);
				}
			} catch (MException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(e.getExceptionCode());
			}
			return null;
		}
		
	}
	
	/**
	 * Created at field initialisation on the main thread, so messages posted from doInBackground
	 * are handled on that thread. Every message first closes the progress dialog.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ActivityUtil.dismissDialog(dialog);
			switch (msg.what) {
			default:
				// Exception codes from the task land here and show the exception dialog.
				getExceptionDialog(msg.what);
				break;
			case BIND_SUCCESS:
				mErrorTextView.setVisibility(View.GONE);
				dismissDialog();
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, getString(R.string.bind_success));
				// Confirming the success dialog returns RESULT_OK to the caller and closes this
				// screen.
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					@Override
					public void btnOnClickListener(View view) {
						Intent intent = new Intent();  
				        setResult(RESULT_OK, intent);
						finish();
					}
				});
				break;
			case SHOW_ERRORVIEW:
				getDialog(baseInfo.getMsg());
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		// Cancels the bind task if one was started, so it does not run on after the screen is
		// destroyed.
		if(mBindTask != null)
			mBindTask.cancel(true);
		super.onDestroy();
	}
	
}
