/*
 * Shows the detail of one exchange request and offers a way to dial customer service. The detail
 * covers the returned items, the replacement items, the status, the creation time and the price
 * breakdown. onAbCreate binds two adapters to empty lists and reads orderSn, sku and returnSn from
 * the intent extras. Only when userId, orderSn and skuSn are all non-blank does it request the
 * detail. The reply swaps new lists into the adapters and fills the text fields. One click
 * listener serves the title bar, the service button and both buttons of the contact dialog, and
 * tells them apart by view id.
 */
package com.mireno.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.mireno.activity.R;
import com.mireno.adapter.ExchangeReturnGoodsDetailAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.CommonDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.NoScrollListView;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.ExchangeGoodsInfoBean;
import com.talnetra.bg.bean.order.ReturnGoodsOrderDetailBean;
import com.talnetra.bg.bean.response.ReturnGoodsOrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 换货详情
 */
public class ExchangeGoodsOrderDetailActivity extends AbBaseFragmentActivity {
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;
	@ViewInject(R.id.ll_activity_exchange_goods_detail_call_service)
	private LinearLayout ll_activity_exchange_goods_detail_call_service;
	@ViewInject(R.id.listview_exchange_goods_return_goods)
	private NoScrollListView listview_exchange_goods_return_goods;
	@ViewInject(R.id.listview_exchange_goods_new_goods)
	private NoScrollListView listview_exchange_goods_new_goods;
	@ViewInject(R.id.tv_exchange_goods_status)
	private TextView tv_exchange_goods_status;
	@ViewInject(R.id.tv_exchange_goods_layout1_right)
	private TextView tv_exchange_goods_layout1_right;
	@ViewInject(R.id.tv_exchange_goods_total_price)
	private TextView tv_exchange_goods_total_price;
	@ViewInject(R.id.tv_return_goods_total_price)
	private TextView tv_return_goods_total_price;
	@ViewInject(R.id.tv_exchange_goods_shipping_fee)
	private TextView tv_exchange_goods_shipping_fee;
	@ViewInject(R.id.tv_exchange_goods_need_pay_more)
	private TextView tv_exchange_goods_need_pay_more;
	private String userId;
	private Dialog contactDialog;
	private OrderService orderService;
	private ExchangeReturnGoodsDetailAdapter mExchangeReturnGoodsDetailAdapter;
	private ExchangeReturnGoodsDetailAdapter mExchangeExchangeGoodsDetailAdapter;
	private List<ExchangeGoodsInfoBean> returnGoodsList;
	private List<ExchangeGoodsInfoBean> orderGoodsList;
	/**
	 * The empty-string defaults hold only when there are no extras at all. bundle.getString
	 * returns null for a missing key, and the blank check in onAbCreate handles that case.
	 */
	private String orderSn = "";
	private String skuSn = "";
	private String returnSn = "";

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		title.setText("换单详情");
		ll_title_layout.setOnClickListener(mOnClickListener);
		ll_activity_exchange_goods_detail_call_service.setOnClickListener(mOnClickListener);
		userId = UIDataUtil.getUserId(this);
		orderService = new OrderService(mBaseGsonService);
		returnGoodsList = new ArrayList<ExchangeGoodsInfoBean>();
		orderGoodsList = new ArrayList<ExchangeGoodsInfoBean>();
		// Both adapters are of the same class; the first shows the returned items and the second
		// shows the replacement items.
		mExchangeReturnGoodsDetailAdapter = new ExchangeReturnGoodsDetailAdapter(ExchangeGoodsOrderDetailActivity.this, returnGoodsList);
		mExchangeExchangeGoodsDetailAdapter = new ExchangeReturnGoodsDetailAdapter(ExchangeGoodsOrderDetailActivity.this, orderGoodsList);
		listview_exchange_goods_new_goods.setAdapter(mExchangeExchangeGoodsDetailAdapter);
		listview_exchange_goods_return_goods.setAdapter(mExchangeReturnGoodsDetailAdapter);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				orderSn = bundle.getString("orderSn");
				skuSn = bundle.getString("sku");
				returnSn = bundle.getString("returnSn");
			}
		}
		// Without a user, order or sku, no request is sent and the screen keeps its layout
		// defaults; returnSn may be blank.
		if (StringUtils.isNotBlank(userId) && StringUtils.isNotBlank(orderSn) && StringUtils.isNotBlank(skuSn)) {
			orderService.getReturnOrderDetail(userId, orderSn, skuSn, returnSn, "2", mGetReturnOrderDetailHandler);
		}
	}

	/**
	 * Handles the exchange-detail reply. Only a response with isOk "0" and a non-null result
	 * updates the screen; other successful replies change nothing.
	 */
	private Handler mGetReturnOrderDetailHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof ReturnGoodsOrderDetailResponse) {
					ReturnGoodsOrderDetailResponse response = (ReturnGoodsOrderDetailResponse) msg.obj;
					if (response != null) {
						if (response.getIsOk().equals("0")) {
							ReturnGoodsOrderDetailBean result = response.getResult();
							if (result != null) {
								// Points both list fields at the server's lists and passes those
								// lists to the adapters, replacing the lists created in
								// onAbCreate.
								orderGoodsList = result.getOrderGoodsList();
								returnGoodsList = result.getReturnGoodsList();
								mExchangeExchangeGoodsDetailAdapter.setList(orderGoodsList);
								mExchangeReturnGoodsDetailAdapter.setList(returnGoodsList);
								tv_exchange_goods_status.setText(AndroidUtil.getReturnDetailsStatus(result.getStatus()));
								tv_exchange_goods_layout1_right.setText(result.getOrderCreateTime());
								tv_exchange_goods_total_price.setText("¥" + AndroidUtil.numberFormat(result.getExchangePrice()));
								tv_return_goods_total_price.setText("¥" + AndroidUtil.numberFormat(result.getReturnPrice()));
								tv_exchange_goods_shipping_fee.setText("¥" + AndroidUtil.numberFormat(result.getShippingPrice()));
								// The amount still to pay is exchange price plus shipping minus
								// return price. Example: exchange 199, shipping 10 and return 159
								// give 50, which goes through getPrice and numberFormat before the
								// currency sign is added.
								tv_exchange_goods_need_pay_more.setText("¥" + AndroidUtil.numberFormat(AndroidUtil.getPrice(Double.valueOf(result.getExchangePrice() + result.getShippingPrice() - result.getReturnPrice()))));
							}
						}
					}

				}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				// Errors and warnings show their message only when one is attached. RELOGIN and
				// every other code fall through to default and do nothing.
				if (msg != null && msg.obj != null) {
					showToast(ExchangeGoodsOrderDetailActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Shared by the title bar, the service row and the contact dialog's two buttons; view.getId()
	 * decides the action.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.ll_activity_exchange_goods_detail_call_service:// 联系客服
				// A new dialog is created on each tap and given this same listener, so its buttons
				// arrive here under their own ids.
				contactDialog = new CommonDialog(ExchangeGoodsOrderDetailActivity.this, "拨打电话", "400-000-0000", mOnClickListener);
				if (contactDialog != null && !contactDialog.isShowing()) {
					contactDialog.show();
				}
				break;
			// The left button only closes the dialog.
			case R.id.common_dialog_left_btn:
				if (contactDialog != null && contactDialog.isShowing()) {
					contactDialog.dismiss();
				}
				break;
			// The right button opens the dialer with the service number filled in but does not
			// place the call. If the dialer cannot start, the failure is only logged, and the
			// dialog closes either way.
			case R.id.common_dialog_right_btn:
				if (contactDialog != null && contactDialog.isShowing()) {
					try {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
						startActivity(intent);
					} catch (Exception e) {
						XLog.e(TAG, "您的设备可能不支持电话功能");
					}
					contactDialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_exchange_return_goods_detail;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	@Override
	protected void registerBroadcast() {
	}

	@Override
	protected void unregisterBroadcast() {
	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}
}
