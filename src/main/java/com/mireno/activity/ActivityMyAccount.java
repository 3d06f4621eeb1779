/*
 * Shows the account menu with three rows (red packets, discount cards and points) under a title
 * bar whose right button is hidden. One shared click listener finishes the screen on back; for any
 * row, it builds an intent for the tapped row and starts it.
 */
package com.mireno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 类介绍:账务 界面
 */
public class ActivityMyAccount extends MyActivity {
	private RelativeLayout mRedPacket;// 红包 菜单
	private RelativeLayout mDiscount;// 优惠卷 菜单
	private RelativeLayout mIntegrate;// 积分 菜单
	private TextView mBackBtn;// 标题栏 向左的按钮
	private TextView mTitle;// 标题 文 字
	private TextView mNextBtn;// 标题栏 向右的按钮

	private Context mContext = this;

	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View rgSlider) {
			// Stays null until a row case fills it in.
			Intent intent = null;
			switch (rgSlider.getId()) {
			case R.id.textViewBack:
				finish();// 退回上一个显示页
				return;
			case R.id.myPacket:// 红包
				// Both discount rows open the same list screen, and the "type" extra ("package" or
				// "card") tells it which kind to show.
				intent = new Intent(mContext, ActivityDiscountList.class);
				intent.putExtra("type", "package");
				break;
			case R.id.myDiscount:// 优惠卷
				intent = new Intent(mContext, ActivityDiscountList.class);
				intent.putExtra("type", "card");
				break;
			case R.id.myInterage:// 积分
				intent = new Intent(mContext, ActivityIntegralList.class);
				break;
			}
			// Back returns before this line, so only row clicks reach startActivity.
			startActivity(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_myaccount);
		initBottomBar(R.id.rlfooter, true, -1);
		mBackBtn = (TextView) findViewById(R.id.textViewBack);
		mTitle = (TextView) findViewById(R.id.textView1);
		mNextBtn = (TextView) findViewById(R.id.textView2);
		// Hidden; this screen registers no listener on the right title button.
		mNextBtn.setVisibility(View.GONE);

		mTitle.setText(R.string.myAccount);

		mRedPacket = (RelativeLayout) findViewById(R.id.myPacket);
		mDiscount = (RelativeLayout) findViewById(R.id.myDiscount);
		mIntegrate = (RelativeLayout) findViewById(R.id.myInterage);

		// One listener serves the back button and all three rows, and it switches on the view id.
		mBackBtn.setOnClickListener(mOnClickListener);
		mRedPacket.setOnClickListener(mOnClickListener);
		mDiscount.setOnClickListener(mOnClickListener);
		mIntegrate.setOnClickListener(mOnClickListener);
	}
}
