/*
 * Dialog that lists payment methods, lets the user keep at most one checked, and stores the choice
 * in mResult. The constructor makes sure one item starts checked: the first item already checked,
 * or else item 0. The list click listener toggles check flags directly on the caller's PayMethod
 * objects, and confirm sends mResult as what 17. Cancel and the back key both send what 44 with
 * the string "true" in obj.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.adapter.PayMethodAdapter;
import com.mireno.bean.PayMethod;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class PayMethodDialog extends Dialog {
	private Activity context;
	private ListView mListView;
	private Button btn_comfirm, btn_cancel;

	private List<PayMethod> mPaymentList;

	private Handler mHandler;

	private PayMethod mResult = null;

	/**
	 * True while some item is checked, as tracked by this dialog's own taps.
	 */
	private boolean isOneClick = false;

	private PayMethodAdapter mPayMethodAdapter;

	public PayMethodDialog(final Activity context, final Handler handler, List<PayMethod> paymentList) {
		super(context, R.style.myDialog);
		this.context = context;
		setContentView(R.layout.pay_method_dialog);
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams wl = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		wl.width = (int) (screenWidth / 1.2);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		mHandler = handler;
		mPaymentList = paymentList;
		// With a null or empty list the constructor returns before the adapter and button
		// listeners are set, which leaves the back key as the only path that messages the handler.
		if (mPaymentList == null || mPaymentList.isEmpty()) {
			return;
		}
		for (int i = 0; i < mPaymentList.size(); i++) {
			if (mPaymentList.get(i).isCheckd()) {
				isOneClick = true;
				mResult = mPaymentList.get(i);
				break;
			}
		}
		// No method came in checked, so item 0 becomes the default selection and mResult.
		if (!isOneClick) {
			mPaymentList.get(0).setCheckd(true);
			isOneClick = true;
			mResult = mPaymentList.get(0);
		}

		mPayMethodAdapter = new PayMethodAdapter(context, mPaymentList);
		mListView = (ListView) findViewById(R.id.dialog_listview_pay_way);
		mPayMethodAdapter.setList(mPaymentList);
		mListView.setAdapter(mPayMethodAdapter);
		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View convertView, int position, long arg3) {
				if (isOneClick) {
					// Tapping an unchecked item clears the first other checked item and checks the
					// tapped one. For example, with item 0 checked, tapping item 2 leaves only
					// item 2 checked.
					if (mPaymentList == null || !mPaymentList.get(position).isCheckd()) {
						for (int i = 0; i < mPaymentList.size(); i++) {
							if (mPaymentList.get(i).isCheckd()) {
								if (i == position) {
									continue;
								} else {
									mPaymentList.get(i).setCheckd(false);
									break;
								}
							}
						}
						mPaymentList.get(position).setCheckd(true);
						isOneClick = true;
					} else {
						// Tapping the checked item unchecks it, so confirm then shows the
						// no-method toast.
						mPaymentList.get(position).setCheckd(false);
						isOneClick = false;
					}
				} else {
					// After an uncheck nothing is checked, so the next tap simply checks the
					// tapped item.
					mPaymentList.get(position).setCheckd(true);
					isOneClick = true;
				}
				mPayMethodAdapter.setList(mPaymentList);
				mPayMethodAdapter.notifyDataSetChanged();
				// mResult follows the last tapped item while it is checked, else it is null.
				mResult = mPaymentList.get(position).isCheckd() ? mPaymentList.get(position) : null;
			}
		});

		btn_comfirm = (Button) findViewById(R.id.dialog_pay_way_btn_confirm);
		btn_comfirm.setOnClickListener(mClickListener);
		btn_cancel = (Button) findViewById(R.id.dialog_pay_way_btn_cancel);
		btn_cancel.setOnClickListener(mClickListener);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_pay_way_btn_confirm:

				// Confirm closes the dialog only when a method is checked; otherwise the dialog
				// stays open.
				if (mResult != null) {
					Message msg = new Message();
					msg.what = 17;
					msg.obj = mResult;

					mHandler.sendMessage(msg);
					dismiss();

				} else {
					Toast toast = Toast.makeText(context, "没有选择支付方式", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;

			case R.id.dialog_pay_way_btn_cancel:
				Message msg = new Message();
				msg.what = 44;
				msg.obj = "true";

				mHandler.sendMessage(msg);
				dismiss();

				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onBackPressed() {
		Message msg = new Message();
		msg.what = 44;
		msg.obj = "true";

		mHandler.sendMessage(msg);
		dismiss();
	}
}
