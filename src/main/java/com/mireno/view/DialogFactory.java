/*
 * Builds small message dialogs that all share one two-button layout. The type constant passed to
 * showDialog picks a helper that decides which buttons are visible, what they say and what a click
 * does. Every click handler dismisses the dialog before calling anything else. The listeners are
 * read from this factory's fields at click time, so setBtnClickListener and setOnDismissListener
 * take effect even if they are called after showDialog, and they are shared by every dialog this
 * factory builds. Typically button1 forwards to the button listener and button2 forwards to the
 * dismiss listener or only closes the dialog.
 */
package com.mireno.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mireno.activity.R;

public class DialogFactory {
	private Context mContext;

	private DialogBtnClickListener mBtnClickListener;
	private DialogDismissBtnClickListerner mDismissListener;

	private static final String TAG = "DialogFactory";
	public static final int TYPE_CONFIRM_DIALOG = 0;
	public static final int TYPE_CANCEL_ORDER_DIALOG = 1;
	public static final int TYPE_CONFIRM_CANCEL_ORDER_DIALOG = 2;
	public static final int TYPE_CANCEL_ORDER_SUCCESS_DIALOG = 3;
	public static final int TYPE_DISIMISS_DIALOG = 4;
	public static final int TYPE_CONFIRM_APP_DIALOG = 5;
	public static final int TYPE_OK_AND_CANCEL_DIALOG = 6;
	public static final int TYPE_EXCEPTION_DIALOG = 7;
	public static final int TYPE_NO_COD_DIALOG = 8;
	public static final int TYPE_CALL_ME = 9;
	public static final int TYPE_REBUY_DIALOG = 10;
	public static final int TYPE_NOT_PAY_DIALOG = 11;

	public DialogFactory(Context context) {
		mContext = context;
	}

	/**
	 * Window features and flags are set before show and setContentView, as Android requires for
	 * requestFeature. The view is attached after show, so the returned dialog is already visible.
	 * TYPE_EXCEPTION_DIALOG and any unknown type match no case, which leaves the message unset and
	 * attaches no click listeners.
	 */
	public Dialog showDialog(int type, String msg) {
		final Dialog dialog = new Dialog(mContext);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置窗口背景
		window.setBackgroundDrawableResource(R.drawable.tran_bg);
		dialog.show();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.dialog_layout, null);

		TextView message = (TextView) view.findViewById(R.id.message);
		TextView button1 = (TextView) view.findViewById(R.id.button1);
		TextView button2 = (TextView) view.findViewById(R.id.button2);

		switch (type) {
		case TYPE_CONFIRM_DIALOG:
			message.setText(msg);
			showConfirmBtn1(button1, button2, dialog);
			break;
		case TYPE_CANCEL_ORDER_DIALOG:
			message.setText(msg);
			showConfirmBtn1(button1, button2, dialog);
			break;
		case TYPE_CONFIRM_CANCEL_ORDER_DIALOG:
			message.setText(msg);
			// Although mBtnClickListener is passed here, the helper reads the field again at click
			// time, so a listener set later is still used.
			showOkAndCancelBtn(button1, button2, dialog, mBtnClickListener);
			break;
		case TYPE_CANCEL_ORDER_SUCCESS_DIALOG:
			message.setText(msg);
			showConfirmAppBtn1(button1, button2, dialog);
			break;
		case TYPE_DISIMISS_DIALOG:
			message.setText(msg);
			showDismissDialog(button1, button2, dialog);
			break;
		case TYPE_CONFIRM_APP_DIALOG:
			message.setText(msg);
			showConfirmAppBtn1(button1, button2, dialog);
			break;
		case TYPE_OK_AND_CANCEL_DIALOG:
			message.setText(msg);
			showOkAndCancelBtn(button1, button2, dialog, mBtnClickListener);
			break;
		case TYPE_NO_COD_DIALOG:
			message.setText(msg);
			showKnowDialog(button1, button2, dialog);
			break;
		case TYPE_CALL_ME:
			message.setText(msg);
			showCallMeDialog(button1,button2,dialog);
			break;
		case TYPE_REBUY_DIALOG:
			message.setText(msg);
			showReBuyDialog(button1,button2,dialog);
			break;
		case TYPE_NOT_PAY_DIALOG:
			message.setText(msg);
			showNotPayDialog(button1,button2,dialog);
			break;
		}
		dialog.setContentView(view);
		return dialog;
	}


	/**
	 * Single-button dialog: button2 is hidden and button1 closes the dialog, then notifies the
	 * button listener if one is set.
	 */
	private void showKnowDialog(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setVisibility(View.GONE);
		button1.setText("知道了");
		button1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(mBtnClickListener!= null){
					mBtnClickListener.btnOnClickListener(v);
				}
			}
		});
	}


	/**
	 * Button1 closes the dialog and notifies the button listener, while button2 only closes it.
	 */
	private void showReBuyDialog(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setText("取消");
		button1.setText("加入购物袋");
		button1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				 if(mBtnClickListener != null){
					 mBtnClickListener.btnOnClickListener(v);
				 }
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * Button2 calls mDismissListener without a null check, so setOnDismissListener must be called
	 * before that button is clicked.
	 */
	private void showNotPayDialog(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setText("订单详情");
		button1.setText("确定");
		button1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				 if(mBtnClickListener != null){
					 mBtnClickListener.btnOnClickListener(v);
				 }
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mDismissListener.dismissBtnOnClickListener(v);
			}
		});
	}


	/**
	 * Same wiring as the rebuy dialog: button1 closes and notifies the listener, and button2 only
	 * closes.
	 */
	private void showCallMeDialog(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setText("取消");
		button1.setText("拨打");
		button1.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				 if(mBtnClickListener != null){
					 mBtnClickListener.btnOnClickListener(v);
				 }
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * Button1 is hidden, and button2 keeps its label from the layout and only dismisses.
	 */
	private void showDismissDialog(TextView button1, TextView button2,
			final Dialog dialog) {
		button1.setVisibility(View.GONE);
		button2.setOnClickListener(new DismissClickListener(dialog));
	}

	/**
	 * Button2 is hidden, and button1 only dismisses without notifying any listener.
	 */
	private void showConfirmBtn1(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setVisibility(View.GONE);
		button1.setOnClickListener(new DismissClickListener(dialog));
	}

	/**
	 * Differs from showConfirmBtn1 because button1 also forwards to the button listener after
	 * dismissing.
	 */
	private void showConfirmAppBtn1(TextView button1, TextView button2,
			final Dialog dialog) {
		button2.setVisibility(View.GONE);
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mBtnClickListener != null) {
					mBtnClickListener.btnOnClickListener(v);
				}
			}
		});

	}

	/**
	 * Dismiss always runs first, then button1 goes to the button listener and button2 to the
	 * dismiss listener. Each listener is skipped when it is null.
	 */
	private void showOkAndCancelBtn(TextView button1, TextView button2,
			final Dialog dialog, DialogBtnClickListener btnOnClickListener) {
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mBtnClickListener != null) {
					mBtnClickListener.btnOnClickListener(v);
				}
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (mDismissListener != null) {
					mDismissListener.dismissBtnOnClickListener(v);
				}
			}
		});
	}

	public interface DialogBtnClickListener {
		void btnOnClickListener(View v);
	}
	public interface DialogDismissBtnClickListerner{
		void dismissBtnOnClickListener(View v);
	}
	/**
	 * A reusable click handler whose only action is to dismiss the dialog it was built with.
	 */
	public static class DismissClickListener implements View.OnClickListener {
		
		Dialog mDialog;
		
		public DismissClickListener(Dialog dialog){
			mDialog = dialog;
		}

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	}

	public void setBtnClickListener(
			DialogBtnClickListener btnOnClickListenerDialog) {
		mBtnClickListener = btnOnClickListenerDialog;
	}
	public void setOnDismissListener(DialogDismissBtnClickListerner listener){
		mDismissListener = listener;
	}
}
