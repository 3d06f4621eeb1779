/*
 * Lists the user's shipping addresses page by page and lets them be added, edited, deleted or,
 * when opened for an order, picked. Every onStart clears the list and loads page one, so returning
 * from the edit screen refreshes it. Scrolling to the last row while the pager reports more items
 * loads the next page. A long press asks for confirmation, deletes on the server, then reloads
 * once the success dialog closes. Both background tasks share mPager, the adapter and mUserId, and
 * each new task cancels the earlier one of its kind before starting.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Address;
import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.DelAddressResult;
import com.talnolin.dalbelix.net.result.GetAddressListResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AddressListAdapter;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityAddressList extends MyActivity {
	private ListView mAddressListView;
	private AddressListAdapter mAddressListAdapter;
	private GetAddressListTask mGetAddressListTask;
	private DelAddressTask mDelAddressTask;
	private TextView mBackBtn;
	private TextView mAddAddressBtn;
	private TextView mTitle;
	private TextView emptyView;
	/**
	 * Paging data from the latest successful load; null before the first page arrives and after
	 * reLoad, which keeps scroll-triggered paging off until page one returns.
	 */
	private Pager mPager;
	private View mProgressPannel;
	private String mUserId = null;//用户Id
	/**
	 * Page number and size stay strings because they go straight into DataManager.getAddressList.
	 */
	private static final String PAGE_FIRST = "1";
	private static final String PAGE_SIZE = "10";
	/**
	 * When present, this is forwarded to ActivityAddress.getIntentTuan; while null, the plain
	 * getIntent variants are used instead.
	 */
	private String from[] = null;//传给团购地址页面的参数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras can be null when the activity is started without any, so they are checked before
		// reading.
		if(bundle != null){
			if(bundle.getStringArray("from") != null){
				from = bundle.getStringArray("from");
			}
		}
		
		setContentView(R.layout.address_list);
		//添加友盟事件统计
		MobclickAgent.onEvent(ActivityAddressList.this, "AddressActivityPV");
		BottomBar bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		// The bottom bar's last argument depends on the entry path: 3 when opened for an order, -1
		// otherwise.
		if (isFromOrder())
			initBottomBar(bottomBar, true, 3);
		else
			initBottomBar(bottomBar, true, -1);
		// Read once here and reused for every list and delete request.
		mUserId = CacheData.getUserId(getBaseContext());
		initView();
	}

	/**
	 * 返回到地址列表页面时，要重新加载，否则编辑完后的数据刷新不了
	 */
	@Override
	protected void onStart() {
		// onStart also runs on first display, so this gives the initial load as well as the
		// refresh after editing. It relies on initView in onCreate having created the adapter.
		reLoad();
		super.onStart();
	}

	public void initView() {
		
		mAddressListView = (ListView) findViewById(R.id.address_list);
		emptyView = (TextView)findViewById(R.id.empty);
		
		mTitle = (TextView) findViewById(R.id.textView1);
		mTitle.setText(R.string.address_manage);
		
		mAddAddressBtn = (TextView) findViewById(R.id.textView2);
		mAddAddressBtn.setText(R.string.add_address);
		
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		//加载更多提示
		mProgressPannel = findViewById(R.id.progress_pannel);
		
		//添加空界面提示
		mAddressListView.setEmptyView(emptyView);
		
		mBackBtn.setOnClickListener(mOnClickListener);
		mAddAddressBtn.setOnClickListener(mOnClickListener);
		mAddressListView.setOnItemClickListener(listener);
		mAddressListView.setOnScrollListener(mOnScrollListener);
		mAddressListView.setOnItemLongClickListener(mOnItemLongClickListener);
		mAddressListAdapter = new AddressListAdapter(this, mAddressListView);
		mAddressListView.setAdapter(mAddressListAdapter);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.textViewBack:
				finish();
				break;
			case R.id.textView2:
				addAddress();
				break;
			default:
				break;
			}
		}
	};

	private void addAddress() {
		// The cap counts loaded rows only. Because page one holds up to 10 rows, a user with 10 or
		// more addresses reaches it as soon as the first page loads.
		if (10 <= mAddressListAdapter.getCount()) {
			if (isFromOrder()) {
				// Opened for an order, the dialog's first button starts a new address list with no
				// "type" extra, so that copy acts as the plain management screen.
				Dialog dialog = createDialog(
						this,
						"您最多只能添加10条收货地址，\n请到更多>地址管理进行编辑。",
						true,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(
										ActivityAddressList.this,
										ActivityAddressList.class));
							}
						}, null);
				((TextView) dialog.findViewById(R.id.button1)).setText("地址管理");
				dialog.show();
			} else
				getDialog("最多只能添加" + 10 + "条收货记录");
		} else {
			// Mode 1 with a null address opens the add form. Its result is ignored here and the
			// list is refreshed by onStart.
			if(from != null){
				startActivityForResult(
						ActivityAddress.getIntentTuan(this,
								1, null, from),
						1);
			}else{
				startActivityForResult(
						ActivityAddress.getIntent(this,
								1, null),
						1);
			}
			
		}
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			final Address address = (Address) parent
					.getItemAtPosition(position);
			// Outside the order flow a tap opens the edit form for that address; inside it, the
			// address is returned to the caller.
			if (!isFromOrder()) {
				if(from != null){
					startActivityForResult(
							ActivityAddress.getIntentTuan(
									ActivityAddressList.this, 0, address,from),
							1);
				}else{
					startActivityForResult(
							ActivityAddress.getIntent(
									ActivityAddressList.this, 0, address),
							1);
				}
			} else {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append("姓名：" + address.consignee);
				// The mobile number is shown unless it is exactly the empty string, in which case
				// the landline field is used.
				if (!"".equals(address.mobile)) {
					stringBuffer.append("\n电话：" + address.mobile);
				} else {
					stringBuffer.append("\n电话：" + address.tel);
				}
				stringBuffer.append("\n地址：" + address.address);
				// A null or empty zipcode is replaced by a placeholder text.
				stringBuffer.append("\n邮编："
						+ ((TextUtils.isEmpty(address.zipcode)) ? "暂无相关信息"
								: address.zipcode));
				Intent intent = new Intent();
				// Id and province are sent as strings, together with a readable summary for the
				// caller to display.
				intent.putExtra("addressId", String.valueOf(address.addressId));
				intent.putExtra("addressText", stringBuffer.toString());
				// 传递省份id
				intent.putExtra("province", String.valueOf(address.province));
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	};

	public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// Fires only when scrolling stops with the last row visible. Example: pager count
				// 25, 10 rows loaded, cpage 1 gives a request for page 2.
				if ((view.getLastVisiblePosition() == view.getCount() - 1)
						&& (mPager != null))
					if (mPager.count > mAddressListAdapter.getCount()) {
						loadAddress(mUserId, String.valueOf(mPager.cpage + 1),
								PAGE_SIZE);
					}
				break;
			}
		}
	};

	private AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			final Address address = (Address) parent
					.getItemAtPosition(position);
			deleteAddress(address);
			// Returning true consumes the long press so the item click does not fire as well.
			return true;
		}
	};

	private void deleteAddress(final Address address) {
		createDialog(this, "确认删除该地址吗？", true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any earlier delete still running is cancelled before a new one starts.
				Utility.cancelTaskInterrupt(mDelAddressTask);
				mDelAddressTask = new DelAddressTask(mUserId,
						String.valueOf(address.addressId));
				mDelAddressTask.execute();
			}
		}, null).show();
	}

	private void loadAddress(String userId, String pageNo, String pageSize) {
		// Cancelling the earlier list task means only the newest request adds rows, which avoids
		// duplicate pages after a reLoad.
		Utility.cancelTaskInterrupt(mGetAddressListTask);
		mGetAddressListTask = new GetAddressListTask(userId, pageNo, pageSize);
		mGetAddressListTask.execute();
	}

	private class GetAddressListTask extends AsyncTask<Object, String, Object> {
		private ProgressDialog pd;
		private String userId;
		private String pageNo;
		private String pageSize;

		public GetAddressListTask(String userId, String pageNo, String pageSize) {
			super();
			this.userId = userId;
			this.pageNo = pageNo;
			this.pageSize = pageSize;
		}

		@Override
		protected void onPreExecute() {
			// Page one shows a blocking progress dialog and later pages show the footer panel;
			// onCancelled and onPostExecute use the same test to hide the matching indicator.
			if (PAGE_FIRST.equals(pageNo))
				pd = ProgressDialog.show(ActivityAddressList.this, "", getString(R.string.load));
			else
				mProgressPannel.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... params) {
			Object obj = null;
			try {
				String terNo = CacheData.getTerNo(getBaseContext());
				String webId = CacheData.getWeblogId();
				obj = DataManager.getInstance(getBaseContext()).getAddressList(
						terNo, webId, userId, pageNo, pageSize);
			} catch (StopException e) {
				// The exception is returned as the result so onPostExecute can tell success from
				// failure by type on the UI thread.
				obj = e;
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onCancelled() {
			if (PAGE_FIRST.equals(pageNo))
				ActivityUtil.dismissDialog(pd);
			else
				mProgressPannel.setVisibility(View.INVISIBLE);
		}

		@Override
		protected void onPostExecute(Object result) {
			if (PAGE_FIRST.equals(pageNo))
				ActivityUtil.dismissDialog(pd);
			else
				mProgressPannel.setVisibility(View.INVISIBLE);
			// The indicator is hidden in every case, but results from a cancelled task are
			// dropped.
			if (!isCancelled()) {
				if (result instanceof GetAddressListResult) {
					GetAddressListResult galr = (GetAddressListResult) result;
					// "1001" is treated as success: the pager is replaced and the new rows are
					// appended after those already loaded.
					if ("1001".equals(galr.rsc)) {
						List<Address> list = galr.list;
						mPager = galr.pager;
						mAddressListAdapter.addAddress(list);
					} else {
						getDialog(galr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
				//添加空界面提示
				if (mAddressListAdapter.getCount() == 0) {
					// The no-content text is set only after a finished load leaves the list empty.
					emptyView.setText(R.string.no_content);
				}
			}
		}
	}

	private class DelAddressTask extends AsyncTask<Void, Void, Object> {
		private ProgressDialog pd;
		private String userId;
		private String addressId;

		public DelAddressTask(String userId, String addressId) {
			this.userId = userId;
			this.addressId = addressId;
		}

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(ActivityAddressList.this, "",
					getString(R.string.load));
		}

		@Override
		protected Object doInBackground(Void... params) {
			Object obj = null;
			try {
				String terNo = CacheData.getTerNo(ActivityAddressList.this);
				String webId = CacheData.getWeblogId();
				obj = DataManager.getInstance(ActivityAddressList.this)
						.delAddress(terNo, webId, userId, addressId);
			} catch (StopException e) {
				obj = e;
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Guarded dismiss, because the dialog may already be closed.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (!isCancelled()) {
				if (result instanceof DelAddressResult) {
					DelAddressResult dar = (DelAddressResult) result;
					if ("1001".equals(dar.rsc)) {
						Dialog dialog = createDialog(
								ActivityAddressList.this, dar.msg, false, null,
								null);
						// The reload waits until the user dismisses the success dialog, then
						// rebuilds the list from page one.
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface arg0) {
								reLoad();
							}
						});
						dialog.show();
					} else {
						createDialog(ActivityAddressList.this, dar.msg, false,
								null, null).show();
					}
				} else if (result instanceof StopException) {
					StopException se = (StopException) result;
					createDialog(ActivityAddressList.this,
							se.getErrorCodeDesc(), false, null, null).show();
				} else {
					createDialog(ActivityAddressList.this, "无返回数据。",
							false, null, null).show();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// Both tasks are cancelled so their results are not delivered to a destroyed activity.
		Utility.cancelTaskInterrupt(mGetAddressListTask);
		Utility.cancelTaskInterrupt(mDelAddressTask);
		super.onDestroy();
	}
	
	/**
	 * Left empty on purpose: the list refresh comes from onStart, not from returned data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 下单时添加地址较特殊，请配合isFromOrder()方法进行特殊处理。
	 * @return 为true时代表从下单来的，为false代表不是从下单页面来的。
	 */
	private boolean isFromOrder() {
		// Extras are read again on each call, so the entry path is never cached.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String type = bundle.getString("type");
			if ("order".equals(type))
				return true;
		}
		return false;
	}

	/**
	 * 地址删除或修改后，需要重新加载数据。
	 */
	private void reLoad() {
		// Rows and pager are reset first so stale rows and stale paging are not carried into the
		// new first page.
		mAddressListAdapter.clearAddress();
		mPager = null;
		loadAddress(mUserId, PAGE_FIRST, PAGE_SIZE);
	}

	/**
	 * Builds a borderless, full-screen dialog from dialog_layout and returns it unshown. Each
	 * button runs its optional listener and then dismisses the dialog; button2 is hidden when no
	 * cancel button is wanted.
	 */
	private static Dialog createDialog(Context context, String message,boolean isShowCancelButton, final View.OnClickListener btn1Listener,final View.OnClickListener btn2Listener) {
		final Dialog dialog = new Dialog(context);
		// requestFeature has to run before setContentView, which is why the window is set up
		// first.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tran_bg);

		View common = LayoutInflater.from(context).inflate(R.layout.dialog_layout,null);
		dialog.setContentView(common);
	
		TextView messageView = (TextView) common.findViewById(R.id.message);
		messageView.setText(message);
		final TextView button1 = (TextView) common.findViewById(R.id.button1);
		final TextView button2 = (TextView) common.findViewById(R.id.button2);
		if(!isShowCancelButton){
			button2.setVisibility(View.GONE);
		}
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btn1Listener != null)
					btn1Listener.onClick(button1);
				if (dialog.isShowing())
					dialog.dismiss();
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btn2Listener != null)
					btn2Listener.onClick(button2);
				if (dialog.isShowing())
					dialog.dismiss();
			}
		});
		return dialog;
	}

}
