/*
 * Lets the user bind a card by number and password: tapping the done button checks both fields,
 * shows a progress dialog and starts BindTask, which calls ManageDataParse.bindCard off the UI
 * thread. The task does not update views itself; it posts a message code to mHandler, and
 * handleMessage on the UI thread closes the dialog and shows success, the server message or an
 * exception dialog. The reply is shared through the baseInfo field, which the task writes before
 * posting SHOW_ERRORVIEW so the handler can read its message. After the success dialog is
 * confirmed, the screen finishes with RESULT_OK.
 */
package com.mireno.activity;

import android.app.Activity;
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

/**
 * 绑定优惠卡，红包
 */
public class ActivityDiscountBind extends MyActivity{
	/**
	 * Message codes for mHandler; every other msg.what value is treated as an exception code.
	 */
	private static final int BIND_SUCCESS = 1;
	private static final int SHOW_ERRORVIEW = 2;
	private String userId;
	private String cardNo;
	private String cardPwd;
	private TextView mErrorTextView;
	private EditText  mCardNo;  //卡号
	private EditText  mCardPwd;  //密码
	private TextView mBackBtn;
    private TextView mDoneBtn;
    private TextView mTitle;
    private ProgressDialog dialog;
    private Context mContext = this;
    private BindTask mBindTask;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_bind);
		initBottomBar(R.id.rlfooter, true, -1);
		
		// Read once here and sent with every bind request.
		userId = CacheData.getUserId(getBaseContext());
		initView();
		
	}
	
	public void initView(){
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
        mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.bind_discount_title);
        mDoneBtn = (TextView) findViewById(R.id.textView2);
        mDoneBtn.setText("完成");
        mErrorTextView = (TextView) findViewById(R.id.errorHint);
        mCardNo = (EditText) findViewById(R.id.card_no);
        mCardPwd = (EditText) findViewById(R.id.card_pwd);
        mBackBtn.setOnClickListener(mOnClickListener);  
        mDoneBtn.setOnClickListener(mOnClickListener);  
	}
	
	 public View.OnClickListener mOnClickListener = new View.OnClickListener() {
	        public void onClick(View v) {
	        	switch (v.getId()) {
				case R.id.textViewBack:
					ActivityIndex.closeInputMethodWindow(mContext, mCardPwd);
					ActivityDiscountBind.this.finish();
					break;
				case R.id.textView2:
					ActivityIndex.closeInputMethodWindow(mContext, mCardPwd);
					mErrorTextView.setVisibility(View.GONE);
					// The progress dialog doubles as a busy flag, so a second tap while a request
					// runs starts no second task.
					if (checkVerify() && (dialog == null || !dialog.isShowing())) {
						dialog = ProgressDialog.show(mContext, "请稍候",
								getString(R.string.wait_bind));
						mBindTask = new BindTask();
						mBindTask.execute(0);
					}
					break;
				default:
					break;
				}
	        }
	        
	    };
	 
	 public void dismissDialog(){
		 if (dialog.isShowing()) {
				dialog.dismiss();
			}
	 }
	 
	 
	 /**
	  * Written by BindTask on its worker thread and read by mHandler only after the SHOW_ERRORVIEW
	  * message it posts.
	  */
	 BaseInfo baseInfo = null;
	 private Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Runs first for every message code, so the progress dialog closes on success,
				// server error and exception alike.
				ActivityUtil.dismissDialog(dialog);
				switch (msg.what) {
				case BIND_SUCCESS:
					mErrorTextView.setVisibility(View.GONE);
					dismissDialog();
					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,getString(R.string.bind_success));
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener(){
						@Override
						public void btnOnClickListener(View view) {
							Intent intent = new Intent();
							ActivityDiscountBind.this.setResult(Activity.RESULT_OK, intent);
							ActivityDiscountBind.this.finish();
						}
					});
					break;
				case SHOW_ERRORVIEW:
					// A reply arrived but its rsc was not "1001", so the server's own message text
					// is shown.
					getDialog(baseInfo.getMsg());
					break;
				default:
					// Exception codes and the null-reply code EXCEPTION_NET all arrive here as msg.what.
					getExceptionDialog(msg.what);
					break;
				}

			}
		};

      
	    /**
	     * Reads both fields into cardNo and cardPwd for BindTask and checks them in order: an
	     * empty number marks only the number field, an empty password then marks the password
	     * field and clears the number error, and true comes back only when both are non-empty.
	     */
	    public boolean checkVerify() {
			boolean verify = false;
			cardNo = mCardNo.getText().toString();
			cardPwd = mCardPwd.getText().toString();
			
			if (cardNo == null || "".equals(cardNo)) {
				mCardNo.setError(getString(R.string.discount_cardno_hint));
			} else if(cardPwd == null || "".equals(cardPwd)) {
				mCardNo.setError(null);
				mCardPwd.setError(getString(R.string.discount_pwd_hint));
			} else {
				mCardPwd.setError(null);
				verify = true;
			}
			
			return verify;
		}
		
		@Override
		public void onDestroy() {
			// Cancels any running bind and closes the dialog before the activity goes, so no stale
			// dialog is left on screen.
			ActivityUtil.cancelTask(mBindTask);
			ActivityUtil.dismissDialog(dialog);
			super.onDestroy();
		}
		
		class BindTask extends AsyncTask<Object, String, Object[]> {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Object[] doInBackground(Object... params) {
				try {
					// Uses the fixed type "card" with the values checkVerify stored; the user id
					// comes from onCreate.
					baseInfo = ManageDataParse.bindCard(
							getBaseContext(), userId, "card", cardNo, cardPwd);
					if(baseInfo != null){
						// Three outcomes: rsc "1001" gives BIND_SUCCESS, another rsc gives
						// SHOW_ERRORVIEW, and a null reply gives EXCEPTION_NET; a thrown
						// MException sends its own code instead.
						if ("1001".equals(baseInfo.getRsc())) {
							mHandler.sendEmptyMessage(BIND_SUCCESS);
						} else {
							mHandler.sendEmptyMessage(SHOW_ERRORVIEW);
						}
					}else {
						mHandler.sendEmptyMessage(MException.EXCEPTION_NET);
					}
				} catch (MException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(e.getExceptionCode());
				}
				return null;
			}

		} // end class
		public void setBar(){}
}
