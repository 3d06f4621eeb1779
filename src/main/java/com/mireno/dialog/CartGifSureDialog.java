/*
 * Presents a centred two-button choice that touching outside does not cancel. Either button
 * dismisses first. Then, if a listener was set, the give-up button calls onGoSettlement and the
 * get button calls onAddGif2Cart.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class CartGifSureDialog extends Dialog implements
		View.OnClickListener {
	private Button btn_cart_gif_give_up, btn_cart_gif_get;
	private OnGoSettlementLinstener mLinstener;
 
	public CartGifSureDialog(Activity context) {
		super(context, R.style.Customdialog_theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cart_gif_sure);
		Window window = this.getWindow();
		// Outside touches are ignored so the choice goes through a button; the back key is not
		// blocked here.
		this.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth / 1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		initView();
	}

	private void initView() {
		btn_cart_gif_give_up = (Button) findViewById(R.id.btn_cart_gif_give_up);
		btn_cart_gif_get = (Button) findViewById(R.id.btn_cart_gif_get);
		btn_cart_gif_give_up.setOnClickListener(this);
		btn_cart_gif_get.setOnClickListener(this);
	}

	 
	 
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cart_gif_give_up:
			dismiss();
			// A missing listener still lets the dialog close; the choice is then simply not
			// reported.
			if (mLinstener != null) {
				mLinstener.onGoSettlement();
			}
			break;
		case R.id.btn_cart_gif_get:
			dismiss();
			if (mLinstener != null) {
				mLinstener.onAddGif2Cart();
			}
			break;
		}

	}

	public void setOnGoSettlementLinstener(OnGoSettlementLinstener mLinstener) {
		this.mLinstener = mLinstener;
	}

	public interface OnGoSettlementLinstener {
		public void onGoSettlement();
		public void onAddGif2Cart();
	}
}
