/*
 * Shows one help article. A static starter passes a HelpAct through the Intent, and onCreate shows
 * its title and starts a background task that fetches the article body by id. The body HTML is
 * then rendered in a WebView. The task returns the info result, a StopException or null, and
 * onPostExecute either renders the HTML or shows a one-button message dialog built by
 * createDialog.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.HelpAct;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetHelpActInfoResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;

/**
 * 帮助文档详细信息界面
 * 
 * 根据指定的帮助文档ID获取帮助文档正文内容，并显示。
 */
public class ActivityHelpDetail extends MyActivity {

	private static final String EXTRA_HELP_ACT = "HelpAct";

	private TextView mBackBtn;

	private TextView mTitleView;

	private TextView mNextBtn;

	private TextView mTitle;

	private WebView mWebView;

	private GetHelpActInfoTask mGetHelpActInfoTask;

	public static void actionHelpDetail(Context context, HelpAct act) {
		Intent intent = new Intent(context, ActivityHelpDetail.class);
		// The HelpAct is passed as a Serializable extra, so it must stay serializable for onCreate
		// to read it back.
		intent.putExtra(EXTRA_HELP_ACT, act);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_detail);
		initBottomBar(R.id.rlfooter,true,-1);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitleView = (TextView) findViewById(R.id.textView1);
		mTitleView.setText(R.string.help);
		mNextBtn = (TextView) findViewById(R.id.textView2);
		mNextBtn.setVisibility(View.GONE);

		mTitle = (TextView) findViewById(R.id.title);
		mWebView = (WebView) findViewById(R.id.web_view);

		mBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		HelpAct helpAct = (HelpAct) getIntent().getSerializableExtra(
				EXTRA_HELP_ACT);

		// With no HelpAct extra the task never starts, which leaves an empty WebView and a null
		// task field.
		if (null != helpAct) {
			mTitle.setText(helpAct.title);
			mGetHelpActInfoTask = new GetHelpActInfoTask(this, helpAct.id);
			mGetHelpActInfoTask.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the task before the WebView is destroyed, and the isCancelled check in
		// onPostExecute keeps a late result from loading into it.
		Utility.cancelTaskInterrupt(mGetHelpActInfoTask);
		mWebView.destroy();
		super.onDestroy();
	}

	private class GetHelpActInfoTask extends AsyncTask<Void, Void, Object> {

		private ProgressDialog dialog;

		private Context context;

		private String hactId;

		/**
		 * The article id is fixed at construction, so the task fetches the article that was chosen
		 * when onCreate ran.
		 */
		public GetHelpActInfoTask(Context context, String hactId) {
			super();
			this.context = context;
			this.hactId = hactId;
		}

		@Override
		protected void onPreExecute() {

			dialog = ActivityUtil.getProgressDialog(ActivityHelpDetail.this,
					getString(R.string.load));
			dialog.show();
		}

		@Override
		protected Object doInBackground(Void... arg0) {

			String terNo = CacheData.getTerNo(context);
			String usrNo = CacheData.getWeblogId();

			Object obj = null;
			try {
				obj = DataManager.getInstance(ActivityHelpDetail.this).getHelpActInfo(
						terNo, usrNo, hactId);
			} catch (StopException e) {
				// Returns the exception instead of throwing it, so onPostExecute on the UI thread
				// can show its description.
				obj = e;
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {

			if(null != dialog && dialog.isShowing()){
				dialog.dismiss();
			}
			if (!isCancelled()) {
				if (result instanceof GetHelpActInfoResult) {
					GetHelpActInfoResult ghair = (GetHelpActInfoResult) result;
					// A null base URL with an explicit MIME type and encoding renders the server's
					// HTML string as it is.
					mWebView.loadDataWithBaseURL(null, ghair.htmlString, "text/html", "UTF-8", null);
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					// This local dialog shadows the progress-dialog field, which was already
					// dismissed above.
					Dialog dialog = createDialog(context,
							e.getErrorCodeDesc(), false, null, null);
					dialog.show();
				} else {
					Dialog dialog = createDialog(context,
							"帮助文章没有数据", false, null, null);
					dialog.show();
				}
			}
		}

	}

	/**
	 * Builds a borderless full-screen dialog from dialog_layout but does not show it; the caller
	 * shows it. When isShowCancelButton is false, only button1 is visible.
	 */
	private static Dialog createDialog(Context context, String message,
			boolean isShowCancelButton, final View.OnClickListener btn1Listener,
			final View.OnClickListener btn2Listener) {

		final Dialog dialog = new Dialog(context);
		// Window features must be requested before content is set, which is why this comes before
		// setContentView.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);

		View common = LayoutInflater.from(context)
				.inflate(R.layout.dialog_layout, null);
		dialog.setContentView(common);

		TextView messageView = (TextView) common.findViewById(R.id.message);
		messageView.setText(message);

		final TextView button1 = (TextView) common.findViewById(R.id.button1);
		final TextView button2 = (TextView) common.findViewById(R.id.button2);
		if (!isShowCancelButton) {
			button2.setVisibility(View.GONE);
		}

		// Each button runs its optional listener first and then dismisses the dialog if it is
		// still showing, so a null listener just closes it.
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != btn1Listener) {
					btn1Listener.onClick(button1);
				}
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != btn2Listener) {
					btn2Listener.onClick(button2);
				}
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		});

		return dialog;
	}

}
