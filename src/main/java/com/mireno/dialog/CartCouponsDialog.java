/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists coupons through
 * DiscountCouponsAdapter and reports which ones are checked. The constructor sizes the window.
 * initView then wires the list and buttons, and initData attaches the adapter to that list.
 * Confirming builds a comma-separated string of card numbers from the checked coupons and passes
 * it to the listener set with setListener. Cancelling only dismisses.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dalbelix.service.bean.cart.Coupon;
import com.mireno.activity.R;
import com.mireno.adapter.DiscountCouponsAdapter;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class CartCouponsDialog extends Dialog implements View.OnClickListener {

	private List<Coupon> mCoupons;
	private Context context;
	private int mUpLimit;
	private ListView lv_cart_coupon;
	private DiscountCouponsAdapter<Coupon> mCouponsAdapter;
	private Button btn_sure, btn_cancel;
	private OnSelectedListener listener;

	public CartCouponsDialog(Activity context, List<Coupon> coupons, int uplimit) {
		super(context, R.style.myDialog);
		setContentView(R.layout.dialog_cart_coupons);
		this.mCoupons = coupons;
		this.context = context;
		this.mUpLimit = uplimit;
		Window window = this.getWindow();
		this.setCanceledOnTouchOutside(true);
		android.view.WindowManager.LayoutParams params = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = screenWidth;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		initView();
		initData();
	}

	private void initView() {
		lv_cart_coupon = (ListView) findViewById(R.id.lv_cart_coupon);
		// More than six coupons caps the list at half the screen height, so it scrolls inside the
		// dialog; six or fewer coupons, or a null list, let it wrap its content.
		if (mCoupons != null && mCoupons.size() > 6) {
			lv_cart_coupon.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT,
					AndroidUtil.getScreenHeight(context) / 2));
		} else {
			lv_cart_coupon.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

	}

	private void initData() {
		mCouponsAdapter = new DiscountCouponsAdapter<Coupon>(context,
				mCoupons, mUpLimit);
		lv_cart_coupon.setAdapter(mCouponsAdapter);
	}

	public interface OnSelectedListener {
		public void onChecked(String val);
	}

	public void setListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_sure:
			// Confirming does not dismiss the dialog here, and without a listener the click has no
			// effect at all.
			if (listener != null) {
				listener.onChecked(getCheckedCouponsNo());
			}
			break;
		}
	}

	/**
	 * Walks the coupon list given to the constructor in order and joins the card numbers of
	 * checked entries with commas, e.g. checked C1, unchecked C2, checked C3 gives "C1,C3"; when
	 * none are checked the result stays an empty string.
	 */
	private String getCheckedCouponsNo() {
		String mCheckedCouponsSn = "";
		for (int i = 0; i < mCoupons.size(); i++) {
			if (mCoupons.get(i).isChecked()) {
				if ("".equals(mCheckedCouponsSn)) {
					mCheckedCouponsSn = mCoupons.get(i).getCardNo();
				} else {
					mCheckedCouponsSn += "," + mCoupons.get(i).getCardNo();
				}
			}
		}
		return mCheckedCouponsSn;
	}
}
