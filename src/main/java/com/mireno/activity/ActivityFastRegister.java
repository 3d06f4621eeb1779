/*
 * Lists three phone-number items, and tapping one opens the device's SMS composer addressed to
 * that item's text with the body "BG". Each tap also logs an analytics event tagged with which
 * item was chosen, alongside the page-view event logged on creation.
 */
package com.mireno.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.view.RightArrowItem;
import com.umeng.analytics.MobclickAgent;

public class ActivityFastRegister extends MyActivity implements View.OnClickListener {
	private RightArrowItem mCMItem;
	private RightArrowItem mCUItem;
	private RightArrowItem mCTItem;
	
	
	/**
	 * Starts this screen from any Context.
	 */
	public static void actionFastRegister(Context context) {
		Intent intent = new Intent(context, ActivityFastRegister.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_register);
		MobclickAgent.onEvent(this, "FastRegisterActivityPV", "all");
		TextView mBackBtn = (TextView) findViewById(R.id.textViewBack);
		TextView title = (TextView) findViewById(R.id.textView1);
		title.setText(R.string.fast_register);
		((TextView) findViewById(R.id.textView2)).setVisibility(View.GONE);
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mCMItem = (RightArrowItem) findViewById(R.id.item_cm_number);
		mCUItem = (RightArrowItem) findViewById(R.id.item_cu_number);
		mCTItem = (RightArrowItem) findViewById(R.id.item_ct_number);
		
		mCMItem.setOnClickListener(this);
		mCUItem.setOnClickListener(this);
		mCTItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_cm_number:
			sendSMS(mCMItem.getText().toString());
			MobclickAgent.onEvent(this, "FastRegisterActivityPV", "yidong");
			break;
		case R.id.item_cu_number:
			sendSMS(mCUItem.getText().toString());
			MobclickAgent.onEvent(this, "FastRegisterActivityPV", "liantong");
			break;
		case R.id.item_ct_number:
			sendSMS(mCTItem.getText().toString());
			MobclickAgent.onEvent(this, "FastRegisterActivityPV", "dianxin");
			break;

		default:
			break;
		}
	}
	private void sendSMS(String number) {
		// ACTION_SENDTO with an "smsto:" URI only prefills the message; the user still has to send
		// it. If no messaging app is installed, the exception is caught and nothing opens.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("smsto:" + number));
		intent.putExtra("sms_body", "BG");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No messaging app is available on this device; nothing to open.
		}
	}
}
