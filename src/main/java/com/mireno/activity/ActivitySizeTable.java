/*
 * Shows a product's size table. onCreate reads the goodSn extra, then a background task loads
 * SizeTableInfo rows through ManageDataParse and binds them to the SizeTableListView with
 * ListAdapterfroSizeTable. The task returns a two-slot array, with the list in slot 0 and any
 * MException in slot 1, and the UI step either shows an error dialog or sets the adapter. The rows
 * are also kept in the listsz field, which the background thread writes and the UI thread reads.
 * onDestroy cancels the task.
 */
package com.mireno.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.ListAdapterfroSizeTable;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.SizeTableInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;
import com.mireno.view.SizeTableListView;

import java.util.List;

public class ActivitySizeTable extends MyActivity {
	private static final String TAG = "ActivitySizeTable";
	private SizeTableListView lv;
	private GetSizeTableTask  gstTask;
	private TextView textViewBack;
	private String goodsSn;
	private List<SizeTableInfo> listsz;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitysizetable);
        getIntentWord();
		textViewBack = (TextView)findViewById(R.id.textViewBack);
		lv = (SizeTableListView) findViewById(R.id.listViewSize);
		textViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gstTask =  new GetSizeTableTask();
		gstTask.execute("");
	}
	@Override
	public void onDestroy() {
		XLog.d(TAG, "onDestroy()");
		// Cancels the loading task before teardown so that its result is not applied after the
		// activity is destroyed.
		ActivityUtil.cancelTask(gstTask);

		super.onDestroy();
	}

	private void getIntentWord() {
		// goodsSn stays null when there are no extras or no "goodSn" key; any value present is
		// turned into text with String.valueOf.
		if(getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().get("goodSn")!=null){
			goodsSn = String.valueOf(getIntent().getExtras().get("goodSn"));
		}
	}

	class GetSizeTableTask extends AsyncTask<String, Object, Object[]>{
		
		@Override
		protected Object[] doInBackground(String... params) {
			// Slot 0 holds the list on success and slot 1 the MException on failure; the unused
			// slot stays null.
			Object[] objs =new Object[2];
			try {
				listsz = ManageDataParse.getListSizeTable(getBaseContext(), goodsSn);
				objs[0] = listsz;
				
			} catch (MException e) {
				e.printStackTrace();
				objs[1] = e;
			}
			return objs;
		}
		
		@Override
		protected void onPostExecute(Object[] result) {
			if(result!=null){
				// The error slot is checked first; on success the adapter is built from the listsz
				// field rather than from result[0].
				MException me = (MException)result[1];
				if(me!=null){
					getExceptionDialog(me.getExceptionCode());
				}else{
					ListAdapterfroSizeTable lat = new ListAdapterfroSizeTable(ActivitySizeTable.this, listsz);
					lv.setAdapter(lat);
				}
			}
		}
	}
	public void setBar() {
	}
}
