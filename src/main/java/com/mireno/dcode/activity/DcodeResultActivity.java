/*
 * Shows a scan result chosen by the caller's extras. When hasText is false it shows the not-found
 * layout. With hasText true and isUrl false it shows plain text, and with isUrl true it shows the
 * link with cancel and open buttons. initValue must run before the branch in onCreate, which reads
 * the fields it fills.
 */
package com.mireno.dcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.web.activity.BGWebActivity;

public class DcodeResultActivity extends Activity {

	Button backBtn;
	Button topBtn;
	TextView topTitle;

	LinearLayout msg_layout;
	LinearLayout not_found_layout;
	TextView show_content;
	Button cannel;
	Button submit;
	LinearLayout btn_line;

	boolean hasText;
	boolean isUrl;
	String text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_decoderesult);
		initView();
		initValue();

		// Missing extras read as false, so an Intent without them lands in this branch.
		if (!hasText) {// 没有文本内容,直接展示
			msg_layout.setVisibility(View.GONE);
			not_found_layout.setVisibility(View.VISIBLE);
		} else {// 有文本内容
			msg_layout.setVisibility(View.VISIBLE);
			not_found_layout.setVisibility(View.GONE);
			if (hasText && !isUrl) {// 没有网址
				show_content.setText(text);
				btn_line.setVisibility(View.GONE);
			} else if (hasText && isUrl) {// 有网址
				show_content.setText(text);
				// The buttons are wired only in the URL case; in the other branches btn_line is
				// hidden and gets no listeners.
				btn_line.setVisibility(View.VISIBLE);
				cannel.setOnClickListener(cannelOnclickListener);
				submit.setOnClickListener(submitOnclickListener);
			}
		}
	}

	OnClickListener submitOnclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent it = new Intent(DcodeResultActivity.this,
					BGWebActivity.class);
			Bundle bd = new Bundle();
			bd.putString("url", text);
			// JavaScript stays off for these links, unlike site URLs that CaptureActivity opens
			// with canUseJs true.
			bd.putBoolean("canUseJs", false);
			it.putExtras(bd);
			startActivity(it);
			// Finishing drops this screen, so going back from the web page returns to the screen
			// that opened it.
			finish();
		}
	};

	OnClickListener cannelOnclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView() {
		msg_layout = (LinearLayout) findViewById(R.id.msg_layout);
		not_found_layout = (LinearLayout) findViewById(R.id.not_found_layout);
		show_content = (TextView) findViewById(R.id.show_content);
		btn_line = (LinearLayout) findViewById(R.id.btn_line);
		cannel = (Button) findViewById(R.id.cannel);
		submit = (Button) findViewById(R.id.submit);

		backBtn = (Button) findViewById(R.id.map_top_back);
		topTitle = (TextView) findViewById(R.id.map_top_title);
		topTitle.setText("扫描结果");
		topBtn = (Button) findViewById(R.id.map_top_btn);
		topBtn.setVisibility(View.GONE);

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	private void initValue() {

		hasText = getIntent().getBooleanExtra("hasText", false);
		isUrl = getIntent().getBooleanExtra("isUrl", false);
		// text may be null when the caller sent only hasText false; it is displayed only when
		// hasText is true.
		text = getIntent().getStringExtra("text");
	}
}
