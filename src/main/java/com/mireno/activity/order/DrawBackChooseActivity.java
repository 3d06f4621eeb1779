/*
 * Lets the user choose between the return and exchange services for an order item and then opens
 * ApplyForDrawbackActivity with the right type. onAbCreate wires the click handlers and copies the
 * order details passed in by the caller into fields. It also puts a help icon in the title bar
 * that opens DrawBackIntroductionActivity. The shared click listener later forwards those fields,
 * and a successful result from the application screen closes this one too.
 */
package com.mireno.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;

/**
 * 退款退货选择服务类型页面
 */
public class DrawBackChooseActivity extends AbBaseFragmentActivity{

	@ViewInject(value = R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;

	@ViewInject(value = R.id.ll_title_right)
	private LinearLayout rightLayout;
	
	@ViewInject(value = R.id.rl_apply_for_drawback_return)
	private RelativeLayout rl_apply_for_drawback_return;
	@ViewInject(value = R.id.apply_for_drawback_return)
	private TextView apply_for_drawback_return;
	
	@ViewInject(value = R.id.rl_apply_for_drawback_change)
	private RelativeLayout rl_apply_for_drawback_change;
	@ViewInject(value = R.id.apply_for_drawback_change)
	private TextView apply_for_drawback_change;

	@ViewInject(value = R.id.tv_activity_title)
	private TextView title;
	/**
	 * Order details taken from the launching intent and kept so the click handler can pass them
	 * on; each stays null if its extra is missing.
	 */
	private String mConsignee;
	private String mMobile;
	private String mOrderSn;
	private String mSku;
	private String mGoodsCount;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_drawback_choose;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {

		title.setText("服务选择");
		ll_title_layout.setOnClickListener(mOnClickListener);
		rl_apply_for_drawback_return.setOnClickListener(mOnClickListener);
		rl_apply_for_drawback_change.setOnClickListener(mOnClickListener);

		// Extras are optional: with no intent or no bundle, every order field stays null and
		// nothing is forwarded later.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				mConsignee = bundle.getString("consignee");
				mMobile = bundle.getString("mobile");
				
				mConsignee = bundle.getString("consignee");
				mMobile = bundle.getString("mobile");
				mOrderSn = bundle.getString("orderSn");
				mSku = bundle.getString("sku");
				mGoodsCount = bundle.getString("goodsCount");
			}
		}

		// The help icon is built in code rather than in the layout; removeAllViews leaves it as
		// the only child of the right title slot, and the whole step is skipped when rightLayout
		// is null.
		ImageView imageView = new ImageView(this);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DrawBackChooseActivity.this, DrawBackIntroductionActivity.class);
		        startActivity(intent);
			}
		});
		imageView.setImageResource(R.drawable.prompt);
        if (rightLayout != null) {
			rightLayout.removeAllViews();
			rightLayout.addView(imageView);
		}
	}

	@Override
	protected void registerBroadcast() {

	}

	@Override
	protected void unregisterBroadcast() {

	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

	/**
	 * One listener serves the title bar and both service rows, telling them apart by view id.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Tapping anywhere on the title bar closes the screen.
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.rl_apply_for_drawback_return:
			case R.id.apply_for_drawback_return:

				Intent applyForReturnIntent = new Intent(DrawBackChooseActivity.this, ApplyForDrawbackActivity.class);
				Bundle bundle = new Bundle();
				// Only non-blank values are copied, so a null or whitespace-only field is left out
				// of the forwarded bundle entirely instead of being sent empty.
				if (StringUtils.isNotBlank(mConsignee)) {
					bundle.putCharSequence("consignee", mConsignee);
				}
				if (StringUtils.isNotBlank(mMobile)) {
					bundle.putCharSequence("mobile",mMobile);
				}
				if (StringUtils.isNotBlank(mOrderSn)) {
					bundle.putCharSequence("orderSn",mOrderSn);
				}
				if (StringUtils.isNotBlank(mSku)) {
					bundle.putCharSequence("sku", mSku);
				}

				if (StringUtils.isNotBlank(mGoodsCount)) {
					bundle.putCharSequence("goodsCount", mGoodsCount);
				}
				// applyForType 2 marks the return row; the exchange branch sends 3, and otherwise
				// both branches build the same bundle.
				bundle.putInt("applyForType", 2);
				applyForReturnIntent.putExtras(bundle);
				// Request code 18 is the one onActivityResult checks.
				startActivityForResult(applyForReturnIntent, 18);
				break;
			case R.id.rl_apply_for_drawback_change:
			case R.id.apply_for_drawback_change:

				Intent applyForChangeIntent = new Intent(DrawBackChooseActivity.this, ApplyForDrawbackActivity.class);
				Bundle bundle2 = new Bundle();
				if (StringUtils.isNotBlank(mConsignee)) {
					bundle2.putCharSequence("consignee", mConsignee);
				}
				if (StringUtils.isNotBlank(mMobile)) {
					bundle2.putCharSequence("mobile",mMobile);
				}
				if (StringUtils.isNotBlank(mOrderSn)) {
					bundle2.putCharSequence("orderSn",mOrderSn);
				}
				if (StringUtils.isNotBlank(mSku)) {
					bundle2.putCharSequence("sku", mSku);
				}
				if (StringUtils.isNotBlank(mGoodsCount)) {
					bundle2.putCharSequence("goodsCount", mGoodsCount);
				}
				bundle2.putInt("applyForType", 3);
				applyForChangeIntent.putExtras(bundle2);
				startActivityForResult(applyForChangeIntent, 18);

				break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the application screen reports RESULT_OK for request 18, this screen finishes as
		// well. Going back then skips the service choice. Any other code or result leaves it open.
		if(requestCode == 18 && resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
