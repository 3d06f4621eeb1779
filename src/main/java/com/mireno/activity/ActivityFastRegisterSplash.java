package com.mireno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shown once after the first log-in of a user who registered by SMS (fast register): the
 * account is ready, and its password, sent by SMS, may be changed here.
 */
public class ActivityFastRegisterSplash extends MyActivity {

	public static void actionFastRegisterSplash(Context context) {
		context.startActivity(new Intent(context, ActivityFastRegisterSplash.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_register_splash);
		((TextView) findViewById(R.id.textView1)).setText(R.string.fast_register);
		findViewById(R.id.textView2).setVisibility(View.GONE);
		findViewById(R.id.textViewBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.changePass).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActivityFastRegisterSplash.this, ActivityChangePass.class));
				finish();
			}
		});
	}
}
