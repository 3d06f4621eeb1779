/*
 * Centred confirmation dialog for deleting items from a store cart, with a message that includes
 * the item count when one is given. The caller registers an OnDeleteLinstener. Confirm dismisses
 * the dialog and calls it, while Cancel or a touch outside only dismisses.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class StoreCartDelDialog extends Dialog implements
		android.view.View.OnClickListener {
	private OnDeleteLinstener mLinstener;
	private TextView sure_del_notice;
	private Button btn_cancel;
	private Button btn_sure;
	private int num;

	public StoreCartDelDialog(Activity context, int typeNum) {
		super(context, R.style.Customdialog_theme);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.dialog_cart_delete_notice);
		num = typeNum;
		Window window = getWindow();
		super.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams lp = window.getAttributes();
		int width = AndroidUtil.getScreenWidth(context);

		// The dialog is 1/1.2 of the screen width, so a 1080 px screen gives 900 px.
		lp.width = (int) (width / 1.2);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);

		initView();
	}

	private void initView() {
		sure_del_notice = (TextView) findViewById(R.id.sure_del_notice);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_cancel.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		// A positive typeNum is put into the formatted message. Zero or a negative value falls
		// back to the message without a number.
		if (num > 0) {
			String format = getContext().getString(R.string.sure_del_num_str);
			sure_del_notice.setText(String.format(format, num));
		} else {
			String message = getContext().getString(R.string.sure_del_str);
			sure_del_notice.setText(message);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;

		case R.id.btn_sure:
			// With no listener set, Confirm does nothing and the dialog stays open. When a
			// listener is set, dismissal is requested before the callback runs.
			if (mLinstener != null) {
				dismiss();
				mLinstener.onDelete();
			}
			break;
		}
	}

	public interface OnDeleteLinstener {
		public void onDelete();
	}

	public void setDeleteLinstener(OnDeleteLinstener linstener) {
		mLinstener = linstener;
	}
}
