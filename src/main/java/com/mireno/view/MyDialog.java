/*
 * A coupon picker dialog with two modes that a radio group switches between. One mode is a wheel
 * listing the "cardname" of each map in the supplied list; the other is manual entry of a card
 * number and password. Scrolling the wheel stores the chosen map's "cardno" in couponcardNo, with
 * the marker "listCard" as the password. Confirm copies the typed fields only when flag is 1, then
 * dismisses the dialog, and cancel just dismisses it. The context must be an ActivityShopCart,
 * because the confirm handler casts it to that type.
 */
package com.mireno.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mireno.activity.ActivityShopCart;
import com.mireno.activity.R;
import com.mireno.adapter.ArrayWheelAdapterForCoupon;

import java.util.HashMap;
import java.util.List;

public class MyDialog extends Dialog {

	private final static String TAG = "MyDialog";
	
	private Context ctx;
	private String couponcardNo = "";
	private String couponcardPwd = "";
	/**
	 * 0 means the wheel is in use and 1 means manual entry, set by the radio group listener.
	 */
	private int flag = 0;

	private WheelView wheelView;
	private EditText editTextCardNo;
	private EditText editTextCardpwd;

	private View.OnClickListener filterl = new View.OnClickListener() {
		public void onClick(View v) {
			// In wheel mode the values already set by the wheel listener are kept as they are.
			if (flag == 1) {
				couponcardNo = editTextCardNo.getText().toString();
				couponcardPwd = editTextCardpwd.getText().toString();
			}
			ActivityShopCart cart = (ActivityShopCart) ctx;
			MyDialog.this.dismiss();
		}
	};

	public MyDialog(Context context, List<HashMap<String, String>> list) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置窗口为全屏
		ctx = context;
		final View view = getLayoutInflater().inflate(R.layout.dialogdiscount,
				null);
		wheelView = (WheelView) view.findViewById(R.id.wheelView);
		TextView textViewCancel = (TextView) view
				.findViewById(R.id.textViewCancel);
		TextView textViewConfirm = (TextView) view
				.findViewById(R.id.textViewConfirm);
		editTextCardNo = (EditText) view.findViewById(R.id.editTextCardNo);
		editTextCardpwd = (EditText) view.findViewById(R.id.editTextCardpwd);
		RadioGroup mRadioGroup = (RadioGroup) view
				.findViewById(R.id.radioGroupR);

		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						if (checkedId == R.id.radioCard) {
							flag = 1;
							view.findViewById(R.id.relativeLayoutCon)
									.setVisibility(View.VISIBLE);
							wheelView.setVisibility(View.GONE);

						} else {
							flag = 0;
							view.findViewById(R.id.relativeLayoutCon)
									.setVisibility(View.GONE);
							wheelView.setVisibility(View.VISIBLE);
						}
					}
				});

		// With a null or empty list the wheel is never filled, and both panels keep the visibility
		// they have in the layout until the radio group changes.
		if (null != list && list.size() != 0) {
			wheelView.setVisibility(View.VISIBLE);
			view.findViewById(R.id.relativeLayoutCon)
					.setVisibility(View.GONE);

			setList(context, list);
		}

		textViewCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyDialog.this.dismiss();
			}
		});
		textViewConfirm.setOnClickListener(filterl);
		setContentView(view);
	}

	/**
	 * Kept so the wheel listener can map a wheel index back to the list entry. Indexes match
	 * because filterary is built in list order.
	 */
	private List<HashMap<String, String>> ltemp;

	private void setList(Context context, List<HashMap<String, String>> list) {
		if (null == list || list.size() == 0) {
			return;
		}

		ltemp = list;
			String[] filterary = new String[list.size()];

		for (int i = 0; i < list.size(); i++) {
			filterary[i] = list.get(i).get("cardname");
		}

		wheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				couponcardNo = ltemp.get(newValue).get("cardno");
				couponcardPwd = "listCard";
			}

		});
		wheelView.setAdapter(new ArrayWheelAdapterForCoupon<String>(filterary));
		wheelView.setVisibleItems(5); // Number of items
		wheelView.setCurrentItem(0);
		// Stores the first entry up front, so confirming without scrolling still selects it.
		couponcardNo = ltemp.get(0).get("cardno");
		couponcardPwd = "listCard";
	}
}
