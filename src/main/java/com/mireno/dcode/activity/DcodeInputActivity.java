/*
 * Lets the user type a barcode, looks it up with BarcodeTask, and opens the product page when the
 * reply is code 1. The static INPUT_OPEN flag records whether the soft keyboard was last shown,
 * and openInput flips it, so every call relies on that flag matching the real keyboard. On success
 * it sets result 99, which makes CaptureActivity finish too.
 */
package com.mireno.dcode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.ActivityProductDetailNew;
import com.mireno.activity.R;
import com.mireno.dcode.decoding.BarcodeTask;

@SuppressLint("HandlerLeak")
public class DcodeInputActivity extends Activity {

	Button backBtn;
	Button topBtn;
	TextView topTitle;

	Button inputBtn;
	private String text;
	EditText inputText;
	/**
	 * Static, so the keyboard state is shared across instances and outlives this screen; the back
	 * key resets it.
	 */
	static boolean INPUT_OPEN = false;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_decodeinput);

		topTitle = (TextView) findViewById(R.id.map_top_title);
		topTitle.setText("输入条形码");
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBtn.setVisibility(View.INVISIBLE);
		backBtn = (Button) findViewById(R.id.map_top_back);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Toggling before finishing hides the keyboard that onCreate opened.
				openInput();
				finish();
			}
		});

		inputText = (EditText) findViewById(R.id.inputDcodeText);
		inputText.setFocusable(true);
		inputText.requestFocus();
		inputBtn = (Button) findViewById(R.id.inputDcodeBtn);
		inputBtn.setOnClickListener(inputBtnOnClickListener);

		openInput();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the flag is reset here; openInput is not called.
			INPUT_OPEN = false;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 切换软键盘的显示与隐藏
	 */
	void openInput() {
		if (INPUT_OPEN) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					inputText.getWindowToken(), 0);
			INPUT_OPEN = false;
		} else {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// SHOW_FORCED keeps the keyboard visible even though the user never tapped the field.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_NOT_ALWAYS);
			INPUT_OPEN = true;
		}

	}

	OnClickListener inputBtnOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			BarcodeTask bTask = new BarcodeTask(DcodeInputActivity.this,
					handler);
			Editable barcode = inputText.getText();
			// Only the length is checked: "12345" is rejected, but any entry of 13 or more
			// characters, digits or not, is sent as typed.
			if (barcode == null || barcode.length() < 13) {
				Toast.makeText(DcodeInputActivity.this, "您输入的条码有误，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else {
				text = barcode.toString();
				bTask.execute(text);
			}
		}
	};

	/**
	 * Code 1 means a product was found; 0 and every other code show the same not-found toast and
	 * keep the screen open for another try.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(DcodeInputActivity.this, "抱歉哦，尚未找到相关信息！",
						Toast.LENGTH_SHORT).show();
				break;
			case 1: {// 跳转到商品详情页
				Intent it = new Intent(DcodeInputActivity.this,
						ActivityProductDetailNew.class);
				Bundle bd = new Bundle();
				bd.putBoolean("isBack", true);
				bd.putBoolean("isNeedInit", false);
				bd.putString("barcode", text);
				it.putExtras(bd);
				// 99 is the result CaptureActivity finishes on, so both screens close behind the
				// product page.
				setResult(99);
				// Hides the keyboard opened in onCreate, while INPUT_OPEN is still true.
				openInput();
				startActivity(it);
				finish();
				break;
			}
			default:
				Toast.makeText(DcodeInputActivity.this, "抱歉哦，尚未找到相关信息！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
