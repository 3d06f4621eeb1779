/*
 * Shows a static notice screen: it sets the shared header's title to the shopShouldKnow string,
 * hides the second header text and closes the screen when the back label is tapped.
 */
package com.mireno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;

public class ActivityShopMustKown extends MyActivity{
	private static final String TAG = "ActivitySizeTable";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		XLog.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityshopmustkown);
		initBottomBar(R.id.rlfooter, false, -1);
		
		
		TextView tvTile = (TextView)findViewById(R.id.textViewBack);
		((TextView)findViewById(R.id.textView1)).setText(R.string.shopShouldKnow);
		((TextView)findViewById(R.id.textView2)).setVisibility(View.GONE);
		tvTile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
