/*
 * Builds the help screen. A background task fetches the help categories, then fetches each
 * category's article list, and hands the result to a list adapter. The task returns one Object:
 * the built list, the category reply when it is not usable, or a StopException. onPostExecute
 * chooses the display path by the type of that Object, and onDestroy cancels the task and
 * dismisses its progress dialog.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.HelpAct;
import com.talnolin.dalbelix.bean.HelpCat;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetHelpActListResult;
import com.talnolin.dalbelix.net.result.GetHelpCatListResult;
import com.talnolin.dalbelix.util.StopException;
import com.mireno.adapter.AdapterforHelp;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.HelpListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提供帮助界面
 *
 * 上面是帮助主题的列表，每个帮助主题对应其帮助文档列表；下面是联系方式部分，列表有数据时才显示。
 */
public class ActivityHelp extends MyActivity {

	private AdapterforHelp mAdapterforHelp;

	private TextView mBackBtn;

	private TextView mTitle;

	private TextView mNextBtn;

	private HelpListView helpListView;

	private View mServiceView;

	private GetArticleListTask mGetArticleListTask = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityhelp);
		initBottomBar(R.id.rlfooter,true,-1);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.help);
		mNextBtn = (TextView) findViewById(R.id.textView2);
		mNextBtn.setVisibility(View.GONE);
		helpListView = (HelpListView) findViewById(R.id.helpListView);

		mServiceView = findViewById(R.id.service);

		mBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		mGetArticleListTask = new GetArticleListTask();
		mGetArticleListTask.execute();
	}

	@Override
	public void onDestroy() {
		// Cancelling first makes onPostExecute skip its view updates through isCancelled. The
		// progress dialog is dismissed here too, because a cancelled task may never dismiss it
		// itself.
		ActivityUtil.cancelTask(mGetArticleListTask);
		if (mGetArticleListTask != null) {
			ActivityUtil.dismissDialog(mGetArticleListTask.dialog);
		}
		super.onDestroy();
	}

	private class GetArticleListTask extends AsyncTask<Void, Void, Object> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = ActivityUtil.getProgressDialog(ActivityHelp.this,
					getString(R.string.load));
			dialog.show();
		}

		@Override
		protected Object doInBackground(Void... arg0) {

			String terNo = CacheData.getTerNo(getApplicationContext());
			String usrNo = CacheData.getWeblogId();

			// Each category becomes its own one-entry map, so three categories give three maps in
			// server order. The variable is typed Object because a failure replaces it with the
			// reply or the exception.
			Object obj = new ArrayList<HashMap<HelpCat, List<HelpAct>>>();
			GetHelpCatListResult ghclr = null;
			try {
				ghclr = DataManager.getInstance(ActivityHelp.this)
						.getHelpCatList(terNo, usrNo, null, null);
				// Only rsc "1001" with a non-null list counts as success. Any other code, or
				// "1001" with a null list, returns the reply itself.
				if ("1001".equals(ghclr.rsc) && null != ghclr.list) {
					for (HelpCat hc : ghclr.list) {
						HashMap<HelpCat, List<HelpAct>> item = new HashMap<HelpCat, List<HelpAct>>();
						// Makes one more network call per category, still on the background
						// thread, and stores the returned list as is, even when it is null.
						List<HelpAct> helpActList = getHelpActList(hc);
						item.put(hc, helpActList);
						((ArrayList<HashMap<HelpCat, List<HelpAct>>>) obj)
								.add(item);
					}
				} else {
					obj = ghclr;
				}
			} catch (StopException e) {
				// A StopException from any call, even one partway through the loop, discards the
				// maps already built.
				obj = e;
				e.printStackTrace();
			}
			return obj;
		}

		private List<HelpAct> getHelpActList(HelpCat category)
				throws StopException {
			String terNo = CacheData.getTerNo(getApplicationContext());
			String usrNo = CacheData.getWeblogId();
			GetHelpActListResult ghalr = DataManager.getInstance(
					getBaseContext()).getHelpActList(terNo, usrNo, category.id);
			return ghalr.list;
		}

		@Override
		protected void onPostExecute(Object result) {

			ActivityUtil.dismissDialog(dialog);
			if (!isCancelled()) {
				if (result instanceof List) {
					@SuppressWarnings({ "unchecked" })
					ArrayList<HashMap<HelpCat, List<HelpAct>>> data = (ArrayList<HashMap<HelpCat, List<HelpAct>>>) result;
					mAdapterforHelp = new AdapterforHelp(ActivityHelp.this,
							data);
					helpListView.setAdapter(mAdapterforHelp);
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					getExceptionDialog(StopException
							.convertStopExceptionCodeToMExceptionCode(e
									.getErrorCode()));
				} else if (result instanceof GetHelpCatListResult) {
					GetHelpCatListResult ghalr = (GetHelpCatListResult) result;
					// This branch sees "1001" only when the list was null, and then no message is
					// shown.
					if (!"1001".equals(ghalr.rsc)) {
						getDialog(ghalr.msg);
					}
				}

				// The section stays hidden on any failure or an empty category list, because the
				// adapter is only created on the List path.
				if (mAdapterforHelp != null && mAdapterforHelp.getCount() > 0) {
					mServiceView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
