/*
 * Shows an about screen by reusing the shared header bar with the about title, removing its next
 * button, filling a version label from Utility.getAppVersionName, and closing when the back button
 * is tapped.
 */
package com.mireno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.util.Utility;

public class ActivityAbout extends MyActivity {
	private TextView mBackBtn;  //返回按钮
	private TextView mTitle;    //标题
	private TextView mNextBtn;  //下一步按钮
	
	private TextView mVersion;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityabout);
		
		initBottomBar(R.id.rlfooter, false, -1);
		
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.aboutDalbelix);
		mNextBtn = (TextView) findViewById(R.id.textView2);
		// The shared header's right-hand button has no job on this screen, so GONE removes it from
		// layout.
		mNextBtn.setVisibility(View.GONE);
		
		mVersion = (TextView)findViewById(R.id.version);
		mVersion.setText(Utility.getAppVersionName(this));
		
		mBackBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
	}
}
