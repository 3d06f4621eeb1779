/*
 * Shows a static contact-customer-service screen: it titles the shared top bar, hides the bar's
 * right-hand action, builds the bottom bar, closes on the back button and logs a page-view event
 * each time it is created.
 */
package com.mireno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/***
 * 联系客服
 */
public class ActivityContactCustomerService extends MyActivity {
	private TextView mBackBtn;
	private TextView mTitle;
	private TextView mNextBtn;
	
	/**
	 * Builds the intent without starting it so a caller can add extras;
	 * actionContactCustomerService starts it directly.
	 */
	public static Intent getIntent(Context pContext){
		Intent i = new Intent(pContext,ActivityContactCustomerService.class);
		return i;
	}
	
	public static void actionContactCustomerService(Context context){
		Intent intent = new Intent(context,ActivityContactCustomerService.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_customer_service);
		
		MobclickAgent.onEvent(this, "ContactCustomerActivityPV");
		
		mBackBtn = (TextView)findViewById(R.id.textViewBack);
		mTitle = (TextView)findViewById(R.id.textView1);
		mTitle.setText(R.string.contactCustomerService);
		
		mNextBtn = (TextView)findViewById(R.id.textView2);
		// The right-hand top-bar action has no use on this screen, so GONE removes it from the
		// layout.
		mNextBtn.setVisibility(View.GONE);
		
        initBottomBar(R.id.bottom_bar, true, -1);
		
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
