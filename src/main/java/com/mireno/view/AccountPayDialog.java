/*
 * Shows the amount due and the account balance, and lets the user choose whether to pay from the
 * balance and how much to take from it. A text watcher runs checkMoney on every edit. Any amount
 * above the balance or above the amount due is replaced with the prefilled value, and any amount
 * that fits becomes the amount getAccountMoney returns. The confirm and cancel clicks both go to
 * the listener from setOnBtnClick, so the caller tells them apart by the view passed in.
 * mIsToastShowing and mHandler together hold back repeat warnings for 3000 ms.
 */
package com.mireno.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;
import com.mireno.util.IntegerUtil;

public class AccountPayDialog extends Dialog {

	private final static String TAG = "AccountPayDialog";
	
	private Context mContext;

	private TextView mTvPayMoney;
	private TextView mTvAccountMoney;
	private TextView mTvConfirm;
	private TextView mTvCancel;

	private RadioGroup mRgUseAccount;
	private RadioButton mRbUseAccount;
	private EditText mEtAccountMoney;

	private double accountMoney;
	private double payMoney;
	/**
	 * The last amount checkMoney accepted. The constructor fills the field before the watcher is
	 * attached, so this stays 0.0 until the user first edits the field.
	 */
	private double usedAccountMoney;
	/**
	 * The fallback amount, the smaller of the amount due and the balance, which the field is reset
	 * to whenever an entry is too large.
	 */
	private double mEtShowMoney;
	// Any delayed message re-enables the warning toast
	public Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Clears the throttle flag once the message sent 3000 ms after a warning arrives, so
			// the next bad entry can show a toast again.
			mIsToastShowing = false;
		}
		
	};
	private int flag = 0;

	/**
	 * Starts true and is changed only by the radio group listener below; it is not read from the
	 * radio buttons' initial checked state.
	 */
	public boolean isUseAccountMoney = true;

	private View.OnClickListener mOnClickListener;

	private boolean mIsToastShowing = false;

	public AccountPayDialog(Context context, double payMoney, double accountMoney) {

		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置窗口为全屏
		mContext = context;
		this.accountMoney = accountMoney;
		this.payMoney = payMoney;
		View inflate = getLayoutInflater().inflate(R.layout.dialog_paybalance,
				null);

		mTvPayMoney = (TextView) inflate.findViewById(R.id.tv_pay_money);
		mTvAccountMoney = (TextView) inflate.findViewById(R.id.tv_account_money);
		mTvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
		mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);

		// setOnBtnClick must be called before either button is clicked, because both handlers call
		// dbListener directly.
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dbListener.onBtnClick(v);
			}
		});
		mTvConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dbListener.onBtnClick(v);
			}
		});
		
		mRgUseAccount = (RadioGroup) inflate.findViewById(R.id.radioGroup1);
		mEtAccountMoney = (EditText) inflate.findViewById(R.id.et_account_money);

		mTvPayMoney.setText(mContext.getString(R.string.payfee, payMoney));
		mTvAccountMoney.setText(mContext.getString(R.string.accountfee, accountMoney));
		
		// Prefills the smaller amount, e.g. due 30 with balance 100 gives 30.0, while due 80 with
		// balance 50 gives 50.0.
		if (accountMoney >= payMoney) {
			mEtShowMoney = payMoney;
			mEtAccountMoney.setText(String.valueOf(mEtShowMoney));
		}else {
			mEtShowMoney = accountMoney;
			mEtAccountMoney.setText(String.valueOf(mEtShowMoney));
		}
		
		// Attached after the prefill setText, so the prefill does not trigger checkMoney.
		mEtAccountMoney.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				XLog.d(TAG, "afterTextChanged()");
				XLog.d(TAG, "metAccountMoney="
						+ mEtAccountMoney.getText().toString());
				checkMoney();
			}
		});

		mRbUseAccount = (RadioButton) inflate.findViewById(R.id.rb_use_account);


		mRgUseAccount
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						XLog.d(TAG, "onCheckedChanged()");
						switch (checkedId) {
						case R.id.rb_use_account:
							isUseAccountMoney = true;
							break;
						case R.id.rb_no_use_account:
							isUseAccountMoney = false;
							break;

						default:
							break;
						}
					}
				});

		setContentView(inflate);

	}

	/**
	 * Returns true only when the rounded entry is within both limits. For example, with balance 50
	 * and due 80 the prefill is 50. Entering 60 fails the balance check, sets usedAccountMoney to
	 * 50, rewrites the field and returns false. That setText fires the watcher again, and the
	 * second pass accepts 50 and returns true.
	 */
	public boolean checkMoney() {
		boolean result = false;
		try {
			// Rounds to two decimals before comparing. Empty or non-numeric text makes parseDouble
			// throw, which lands in the catch below and leaves usedAccountMoney unchanged.
			double money = IntegerUtil.round(Double
					.parseDouble(mEtAccountMoney.getText().toString()), 2);
			XLog.d(TAG, "money=" + money);
			// The balance is checked before the amount due, so an entry above both gets the
			// balance warning.
			if (money > accountMoney) {
				usedAccountMoney = mEtShowMoney;
				mEtAccountMoney.setText(String.valueOf(usedAccountMoney));
				// Only one warning shows until the handler clears the flag. The non-number toast
				// in the catch is not held back this way.
				if(!mIsToastShowing ){
					mIsToastShowing = true;
				Toast toast = Toast.makeText(mContext, "输入金额大于用户余额请重新输入", 3000);
				toast.show();
				mHandler.sendEmptyMessageDelayed(1,3000);}
			} else if (money > payMoney) {
				usedAccountMoney = mEtShowMoney;
				mEtAccountMoney.setText(String.valueOf(usedAccountMoney));
				if (!mIsToastShowing) {
					mIsToastShowing = true;
					Toast toast = Toast.makeText(mContext, "输入金额大于应付余额请重新输入", 3000);
					toast.show();
					mHandler.sendEmptyMessageDelayed(1,3000);
			}
			} else {
				usedAccountMoney = money;
				result = true;
			}
		} catch (Exception e) {
			Toast.makeText(mContext, "请输入数字", 3000).show();
		}
		return result;
	}

	public double getAccountMoney() {
		return usedAccountMoney;
	}
	
	public void setOnBtnClick(DialogBtnListener listener){
		this.dbListener = listener;
	}

	private DialogBtnListener dbListener;
	public interface DialogBtnListener{
		void onBtnClick(View view);
	}
	public void setOnClickListener(View.OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}
}
