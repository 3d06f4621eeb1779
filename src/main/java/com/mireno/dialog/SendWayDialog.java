/*
 * Modal dialog for picking a shipping method and a delivery time slot. It builds a ShippingResult
 * with the preselected slot and the first method. Tapping a slot toggles which one is selected and
 * updates the result's time string. Confirm posts the result to the supplied Handler with what 17
 * and then dismisses; cancel only dismisses. The method in the result is always the first list
 * entry, because no click handler is set on the method list.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.mireno.activity.R;
import com.mireno.adapter.ShippingMethodAdapter;
import com.mireno.adapter.ShippingTimeAdapter;
import com.mireno.bean.ShippingMethod;
import com.mireno.bean.ShippingResult;
import com.mireno.bean.ShippingTime;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class SendWayDialog extends Dialog {
	private List<ShippingMethod> mSysShippings;
	private List<ShippingTime> mShippingTimeStrings;
	private ListView mShippingListView;
	private ListView mShippingTimeListView;
	private Button btn_send_confirm;
	private Button btn_send_cancel;
	private ShippingMethodAdapter mShippingMethodAdapter;
	private ShippingTimeAdapter mShippingTimeAdapter;
	private ShippingResult mShippingResult;
	/**
	 * True while a time slot is selected; when it is false, the result's time string is set to
	 * null.
	 */
	private boolean isClicked;
	private Handler mHandler;

	public SendWayDialog(Activity context, Handler handler,
			List<ShippingMethod> shippingList,
			List<ShippingTime> shippingTimeStrings) {
		super(context, R.style.myDialog);
		setContentView(R.layout.send_way);
		Window window = getWindow();
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = (int) (screenWidth/1.2);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		mShippingResult = new ShippingResult();
		mShippingListView = (ListView) findViewById(R.id.listview_in_shipping);
		mShippingTimeListView = (ListView) findViewById(R.id.listview_in_shipping_time);
		btn_send_confirm = (Button) findViewById(R.id.btn_shipping_method_confirm);
		btn_send_cancel = (Button) findViewById(R.id.btn_shipping_method_cancel);
		mSysShippings = shippingList;
		mShippingTimeStrings = shippingTimeStrings;
		// 查找已选中的配送时间段
		for (int i = 0; i < mShippingTimeStrings.size(); i++) {
			if (mShippingTimeStrings.get(i).isCheckd()) {
				mShippingTimeStrings.get(i).setCheckd(true);
				mShippingResult.setShippingTimeString(mShippingTimeStrings.get(
						i).getShippingTimeString());
				isClicked = true;
				break;
			}
		}
		// With no slot preselected, the first method and the first slot are checked. In this case
		// both lists must be non-empty, or get(0) throws.
		if (!isClicked) {
			mSysShippings.get(0).setCheckd(true);
			mShippingTimeStrings.get(0).setCheckd(true);
			mShippingResult.setShippingTimeString(mShippingTimeStrings.get(0)
					.getShippingTimeString());
			isClicked = true;
		}
		mHandler = handler;
		mShippingTimeAdapter = new ShippingTimeAdapter(context);
		mShippingTimeAdapter.setList(mShippingTimeStrings);
		mShippingTimeListView.setAdapter(mShippingTimeAdapter);

		mShippingMethodAdapter = new ShippingMethodAdapter(context);
		mShippingMethodAdapter.setList(mSysShippings);
		mShippingListView.setAdapter(mShippingMethodAdapter);
		// The result's method is the first list entry. If a slot was preselected and the method
		// list is empty, null is stored.
		mShippingResult
				.setShippingMethod(mSysShippings.size() > 0 ? mSysShippings
						.get(0) : null);
		btn_send_confirm.setOnClickListener(mClickListener);
		btn_send_cancel.setOnClickListener(mClickListener);

		// 选择配送时间段
		mShippingTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View convertView,
					int position, long arg3) {
				// Example with slots A (checked) and B: tapping B unchecks A, checks B and stores
				// B's string. Tapping B again unchecks it and stores null. The clearing loop
				// unchecks only the first other checked slot it finds.
				if (isClicked) {
					if (mShippingTimeStrings != null) {
						if (!mShippingTimeStrings.get(position).isCheckd()) {
							for (int i = 0; i < mShippingTimeStrings.size(); i++) {
								if (mShippingTimeStrings.get(i).isCheckd()
										&& i != position) {
									mShippingTimeStrings.get(i).setCheckd(
											false);
									break;
								}
							}
							mShippingTimeStrings.get(position).setCheckd(true);
							isClicked = true;
						} else {
							mShippingTimeStrings.get(position).setCheckd(false);
							isClicked = false;
						}
					}
				} else {
					// With nothing selected, the tapped slot becomes the selection.
					mShippingTimeStrings.get(position).setCheckd(true);
					isClicked = true;
				}
				mShippingTimeAdapter.updateDataSet(mShippingTimeStrings);
				mShippingResult.setShippingTimeString(isClicked ? mShippingTimeStrings.get(
						position).getShippingTimeString() : null);
			}
		});
	}

	/**
	 * The field initializer runs before the constructor body, so the listener already exists when
	 * the buttons are wired.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_shipping_method_confirm:
				// The value 17 in what lets the handler tell this message apart. The handler
				// passed in must be non-null, or the send throws.
				Message msg = new Message();
				msg.what = 17;
				msg.obj = mShippingResult;
				mHandler.sendMessage(msg);
					dismiss();
				break;
			case R.id.btn_shipping_method_cancel:
					dismiss();
				break;
			}
		}
	};
}
