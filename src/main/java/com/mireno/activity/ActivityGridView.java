/*
 * Shows a grid of goods loaded for the apiId intent extra and opens the product detail page for a
 * tapped cell. onCreate reads the extra, shows a wait dialog and starts a thread that loads a
 * ModelBoxShow. The thread reports to handler with 0 on success or with the MException code. The
 * handler dismisses the dialog and then fills the grid or shows an error. Bitmaps cached by the
 * grid adapter are freed in onDestroy.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mireno.adapter.AsyncAdapterForGridView;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.ModelBoxShow;
import com.mireno.model.SeacherInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.MException;

import java.util.List;
import java.util.Map;

public class ActivityGridView extends MyActivity {

	/**
	 * Written on the worker thread and read on the main thread after message 0 and by the item
	 * click listener.
	 */
	private ModelBoxShow modelBoxShow;
	private String apiId;
	private GridView gridView;
	private ProgressDialog pd;
	private AsyncAdapterForGridView adapter;
	private TextView textViewBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitygridview);
		initBottomBar(R.id.rlfooter, false, 1);
		showWaitDialog();
		// Must run before the thread starts so that apiId is set; without the extra apiId stays
		// null.
		getIntentWord();
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridView = (GridView) findViewById(R.id.gridView);
		new Thread(runnable).start();
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				modelBoxShow = ManageDataParse.getModelBoxShow(apiId);
				// Message 0 marks success; on failure the exception code itself is the message
				// number, and the handler shows the matching dialog.
				handler.sendEmptyMessage(0);
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			}
		}
	};

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 停止等待对话框
			ActivityUtil.dismissDialog(pd);
			if (msg.what == 0) {
				if (modelBoxShow != null) {
					setGridView();
				} else {
					// A null reply shows the no-data dialog instead of a grid.
					getDialog(R.string.boxshownodata);
				}
			} else {
				getExceptionDialog(msg.what);
			}
		}
	};

	public void setBar() {
	}

	private void showWaitDialog() {
		pd = ProgressDialog.show(this, "",
				ActivityUtil.getStr(this, R.string.load));
	}

	private void setGridView() {
		List<SeacherInfo> listSeacherInfo = modelBoxShow.getListSeacherInfo();
		// An empty or null item list leaves the grid without an adapter, and no message is shown.
		if (listSeacherInfo != null && listSeacherInfo.size() != 0) {
			int wh = 0;
			// Lists of more than four items use three columns, and shorter ones use two. On a 720
			// px wide screen a cell is (720-69)/3 = 217 px or (720-64)/2 = 328 px, used for both
			// width and height.
			if (listSeacherInfo.size() > 4) {
				wh = (ActivityUtil.getDisplayMetrics(this).widthPixels - 69) / 3;
				gridView.setNumColumns(3);
			} else {
				wh = (ActivityUtil.getDisplayMetrics(this).widthPixels - 64) / 2;
				gridView.setNumColumns(2);
			}
			// A transparent selector hides the default highlight when a cell is pressed.
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setGravity(android.view.Gravity.CENTER);
			adapter = new AsyncAdapterForGridView(this,
					listSeacherInfo, wh, wh);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(listener);
		}
	}

	private void getIntentWord() {
		// String.valueOf turns an extra of any type into text.
		if (getIntent() != null && getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("apiId") != null) {
				apiId = String.valueOf(getIntent().getExtras().get(
						"apiId"));
			}
		}
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position indexes the same list that was given to the adapter, so it names the tapped
			// cell's goods.
			if (modelBoxShow != null) {
				String goodSn = modelBoxShow.getListSeacherInfo()
						.get(position).getGoodSn();
				Intent intent = new Intent(ActivityGridView.this,
						ActivityProductDetail.class);
				intent.putExtra("goodSn", goodSn);
				startActivity(intent);
			}
		}
	};

	@Override
	public void onDestroy() {
		// The adapter is null if the grid was never built, for example after a load error.
		if (adapter != null) {
			Map<Integer, Bitmap> cacheMap = adapter.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		super.onDestroy();
	}
}
