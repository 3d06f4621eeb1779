/*
 * Shows the details of one return, exchange or booking request and lets the user phone customer
 * service. onAbCreate reads the mode and order identifiers from the intent extras, sets
 * mode-specific labels and sends one detail request through OrderService.
 * mGetReturnOrderDetailHandler then fills the views, picking colours and texts by mode and by the
 * numeric status in the result. The fields applyForReturnType and returnType are set in onAbCreate
 * and read again later by the handler and the click listener, so onAbCreate has to assign them
 * before any response or click arrives.
 */
package com.mireno.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.dialog.CommonDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.ReturnGoodsOrderDetailBean;
import com.talnetra.bg.bean.response.ReturnGoodsOrderDetailResponse;

/**
 * 退款详情界面
 * 
 */
public class DrawbackDetailActivity extends AbBaseFragmentActivity {

	/**
	 * onAbCreate calls methods on these injected views straight away, so they must be bound before
	 * it runs.
	 */
	@ViewInject(R.id.return_goods_status_layout)
	private LinearLayout return_goods_status_layout;
	@ViewInject(R.id.tv_drawback_status)
	private TextView tv_drawback_status;
	@ViewInject(R.id.tv_drawback_money_number)
	private TextView tv_drawback_money_number;
	@ViewInject(R.id.tv_draback_money_num_tip)
	private TextView tv_draback_money_num_tip;
	@ViewInject(R.id.tv_drawback_money_return_sn)
	private TextView tv_drawback_money_return_sn;
	@ViewInject(R.id.tv_drawback_money_return_sn_value)
	private TextView tv_drawback_money_return_sn_value;
	@ViewInject(R.id.return_sn_line)
	private View return_sn_line;
	@ViewInject(R.id.ll_return_sn_layout)
	private LinearLayout ll_return_sn_layout;
	@ViewInject(R.id.ll_drawback_left_right_layout1)
	private LinearLayout ll_drawback_left_right_layout1;
	@ViewInject(R.id.tv_drawback_layout1_left)
	private TextView tv_drawback_layout1_left;
	@ViewInject(R.id.tv_drawback_layout1_right)
	private TextView tv_drawback_layout1_right;
	@ViewInject(R.id.ll_drawback_left_right_layout2)
	private LinearLayout ll_drawback_left_right_layout2;
	@ViewInject(R.id.drawback_drawback_layout2_left)
	private TextView drawback_drawback_layout2_left;
	@ViewInject(R.id.drawback_drawback_layout2_right)
	private TextView drawback_drawback_layout2_right;
	@ViewInject(R.id.drawback_money_layout)
	private LinearLayout drawback_money_layout;
	@ViewInject(R.id.drawback_money_line)
	private View drawback_money_line;
	@ViewInject(R.id.tv_drawback_time_value)
	private TextView tv_drawback_time_value;
	@ViewInject(R.id.tv_drawback_msg)
	private TextView tv_drawback_msg;
	@ViewInject(R.id.tv_drawbck_money_reason_tip)
	private TextView tv_drawbck_money_reason_tip;
	@ViewInject(R.id.tv_drawback_money_reason_value)
	private TextView tv_drawback_money_reason_value;

	@ViewInject(R.id.tv_view_drawback_money_instruction_value)
	private TextView tv_view_drawback_money_instruction_value;
	@ViewInject(R.id.tv_drawback_time_tip)
	private TextView tv_drawback_time_tip;
	@ViewInject(R.id.tv_drawback_money_instruction_tip)
	private TextView tv_drawback_money_instruction_tip;

	@ViewInject(R.id.tv_view_drawback_money_instruction)
	private TextView tv_view_drawback_money_instruction;
	@ViewInject(R.id.iv_view_drawback_money_instruction)
	private ImageView iv_view_drawback_money_instruction;
	@ViewInject(R.id.ll_view_reason_layout)
	private LinearLayout ll_view_reason_layout;
	@ViewInject(R.id.tv_drawback_money_contact_name_value)
	private TextView tv_drawback_money_contact_name_value;
	@ViewInject(R.id.tv_drawback_money_contact_phonenumber)
	private TextView tv_drawback_money_contact_phonenumber;
	@ViewInject(R.id.ll_contact_kefu)
	private LinearLayout ll_contact_kefu;
	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout;
	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	/**
	 * onAbCreate fills this from UIDataUtil; if it is blank, no detail request is sent.
	 */
	private String userId;
	private OrderService orderService;
	// 预约详情(1)、退货详情(2)、换货详情(3)
	private int applyForReturnType = 1;
	private String orderSn = "";
	private String skuSn = "";
	private String returnSn = "";
	/**
	 * Sent with the detail request: "" for mode 1, "1" for mode 2, and left as "" for any other
	 * mode.
	 */
	private String status = "";
	// 退货(1)，其他为换货
	private int returnType = 1;

	/**
	 * The contact click builds a new dialog each time, and the dialog-button cases read this field
	 * to dismiss it.
	 */
	private Dialog contactDialog;

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {

		ll_title_layout.setOnClickListener(mOnClickListener);
		ll_contact_kefu.setOnClickListener(mOnClickListener);
		ll_view_reason_layout.setOnClickListener(mOnClickListener);

		userId = UIDataUtil.getUserId(this);
		orderService = new OrderService(mBaseGsonService);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			// Bundle.getInt returns 0 for a missing key, and 0 matches neither branch below, so
			// only the shared fields get filled later.
			applyForReturnType = bundle.getInt("applyForType");
			orderSn = bundle.getString("orderSn");
			skuSn = bundle.getString("sku");
			returnSn = bundle.getString("returnSn");

			// A booking shows no money row; the handler hides it again on success.
			if (applyForReturnType == 1) {
				returnType = bundle.getInt("returnType");
				status = "";
				title.setText("预约详情");
				drawback_money_line.setVisibility(View.GONE);
				drawback_money_layout.setVisibility(View.GONE);
				if (returnType == 1) {
					tv_drawbck_money_reason_tip.setText("退货原因");
					tv_drawback_money_instruction_tip.setText("退货说明");
					tv_view_drawback_money_instruction.setText("查看退货说明");
				} else {
					tv_drawbck_money_reason_tip.setText("换货原因");
					tv_drawback_money_instruction_tip.setText("换货说明");
					tv_view_drawback_money_instruction.setText("查看换货说明");
				}
				tv_drawback_money_return_sn.setText("订单号");
				tv_drawback_money_return_sn_value.setText(orderSn);
				tv_drawback_layout1_left.setText("预约时间：");
			} else if (applyForReturnType == 2) {
				tv_draback_money_num_tip.setText("退款金额");
				tv_drawback_money_return_sn.setText("退货单号");
				tv_drawback_money_return_sn_value.setText(returnSn);
				status = "1";
				title.setText("退货详情");
				tv_drawbck_money_reason_tip.setText("退货原因");
				tv_drawback_money_instruction_tip.setText("退货说明");
			}
			// returnSn may be blank, but the three other ids must be present. The result comes
			// back asynchronously through mGetReturnOrderDetailHandler.
			if (StringUtils.isNotBlank(userId) && StringUtils.isNotBlank(orderSn) && StringUtils.isNotBlank(skuSn)) {
				orderService.getReturnOrderDetail(userId, orderSn, skuSn, returnSn, status,
						mGetReturnOrderDetailHandler);
			}
		}

	}

	@Override
	protected int getLayoutResID() {
		// The content layout the base activity inflates for this screen.
		return R.layout.activity_drawback_detail;
	}

	/**
	 * Runs on the thread whose Looper this Handler was created on, so the view updates below
	 * happen where the activity was built.
	 */
	private Handler mGetReturnOrderDetailHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// ERROR and WARN fall through to the same toast, using msg.obj as the text when it is
			// present.
			switch (msg.what) {
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
				if (msg != null && null != msg.obj) {
					showToast(DrawbackDetailActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
				}
				break;
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof ReturnGoodsOrderDetailResponse) {
					ReturnGoodsOrderDetailResponse response = (ReturnGoodsOrderDetailResponse) msg.obj;
					if (response != null) {
						// Only the string "0" counts as success; any other value goes to the
						// message fallback further down.
						if (response.getIsOk().equals("0")) {
							ReturnGoodsOrderDetailBean bean = response.getResult();
							if (bean != null) {
								if (applyForReturnType == 1) {// 退货换货预约

									// Status 0 gets the grey background and every other status the
									// red one, while the create time fills the first row.
									if (bean.getStatus() == 0) {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.ec7c7c7));
									} else {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.order_detail_red));
									}

									tv_drawback_layout1_right.setText(bean.getCreateTime());

									drawback_money_layout.setVisibility(View.GONE);
									drawback_money_line.setVisibility(View.GONE);
									tv_drawback_msg.setVisibility(View.GONE);
								} else if (applyForReturnType == 2) {
									// In return mode the money row is shown. Statuses 5, 6, 7, 8
									// and 9 each set their own rows and message, and any other
									// status keeps only the layout from onAbCreate.
									drawback_money_layout.setVisibility(View.VISIBLE);
									drawback_money_line.setVisibility(View.VISIBLE);
									tv_drawback_money_number.setText("¥"
											+ AndroidUtil.numberFormat(bean.getReturnPrice()));
									// For statuses 5 to 7 the red header and a message about
									// sending the goods back are shown, and the second row is
									// hidden.
									if (bean.getStatus() == 5 || bean.getStatus() == 6 || bean.getStatus() == 7) {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.order_detail_red));
										tv_drawback_layout1_left.setText("退款金额：");
										tv_drawback_layout1_right.setText("¥"
												+ AndroidUtil.numberFormat(bean.getReturnPrice()));

										ll_drawback_left_right_layout2.setVisibility(View.GONE);
										tv_drawback_msg.setVisibility(View.VISIBLE);
										tv_drawback_msg.setText("请按照客服的提示进行退货。示例商城收到货，且质检通过后的1-3个工作日进行退款。");
									} else if (bean.getStatus() == 8) {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.ec7c7c7));
										ll_drawback_left_right_layout1.setVisibility(View.VISIBLE);
										tv_drawback_layout1_left.setText("退款金额：");
										tv_drawback_layout1_right.setText("¥"
												+ AndroidUtil.numberFormat(bean.getReturnPrice()));

										ll_drawback_left_right_layout2.setVisibility(View.GONE);
										tv_drawback_msg.setVisibility(View.VISIBLE);
										tv_drawback_msg.setText("您退回的商品质检未通过，将会把原商品寄回给您。");
									} else if (bean.getStatus() == 9) {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.order_detail_red));
										tv_drawback_layout1_left.setText("退款金额：");
										tv_drawback_layout1_right.setText("¥"
												+ AndroidUtil.numberFormat(bean.getReturnPrice()));
										ll_drawback_left_right_layout2.setVisibility(View.VISIBLE);
										drawback_drawback_layout2_left.setText("退款时间：");
										drawback_drawback_layout2_right.setText(bean.getClearTime());

										tv_drawback_msg.setVisibility(View.GONE);
									}
								} else if (applyForReturnType == 3) {
									// The top-up for an exchange is exchangePrice plus
									// shippingPrice minus returnPrice: for example 120 + 10 - 100
									// = 30, shown as "¥" plus the numberFormat of 30.
									tv_drawback_money_number.setText("¥"
											+ AndroidUtil
													.numberFormat((bean.getExchangePrice() + bean.getShippingPrice())
															- bean.getReturnPrice()));
									// Exchange mode shows the order number from the response,
									// because onAbCreate set no label or value for mode 3.
									tv_drawback_money_return_sn_value.setText(bean.getOrderSn());

									// Status 12 is grey with the failed-inspection message. Other
									// statuses get the red header, and only 10 and 11 also set the
									// rows and message.
									if (bean.getStatus() == 12) {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.ec7c7c7));
										ll_drawback_left_right_layout1.setVisibility(View.VISIBLE);
										tv_drawback_layout1_left.setText("补款金额：");
										tv_drawback_layout1_right.setText("¥"
												+ AndroidUtil
														.numberFormat((bean.getExchangePrice() + bean.getShippingPrice())
																- bean.getReturnPrice()));
										ll_drawback_left_right_layout2.setVisibility(View.GONE);
										tv_drawback_msg.setVisibility(View.VISIBLE);
										tv_drawback_msg.setText("您退回的商品质检未通过，将会把原商品寄回给您。");
									} else {
										return_goods_status_layout.setBackgroundColor(getResources().getColor(
												R.color.order_detail_red));
										// Status 11 reports that the returned goods are in stock
										// and the replacement has been sent.
										if (bean.getStatus() == 11) {
											ll_drawback_left_right_layout1.setVisibility(View.VISIBLE);
											tv_drawback_layout1_left.setText("补款金额：");
											tv_drawback_layout1_right.setText("¥"
													+ AndroidUtil.numberFormat((bean.getExchangePrice() + bean
															.getShippingPrice()) - bean.getReturnPrice()));

											ll_drawback_left_right_layout2.setVisibility(View.GONE);
											tv_drawback_msg.setVisibility(View.VISIBLE);
											tv_drawback_msg.setText("退货商品已入库，更换商品已寄出。");
										} else if (bean.getStatus() == 10) {
											ll_drawback_left_right_layout1.setVisibility(View.VISIBLE);
											tv_drawback_layout1_left.setText("补款金额：");
											tv_drawback_layout1_right.setText("¥"
													+ AndroidUtil.numberFormat((bean.getExchangePrice() + bean
															.getShippingPrice()) - bean.getReturnPrice()));

											ll_drawback_left_right_layout2.setVisibility(View.GONE);
											tv_drawback_msg.setVisibility(View.VISIBLE);
											tv_drawback_msg.setText("请按照客服的提示进行退货。示例商城收到货，且质检通过后即将更换的商品寄出，请注意查收。");
										}
									}
								}
								// These fields are filled for every mode once a non-null bean
								// arrives, after the mode-specific branch.
								tv_drawback_status.setText(AndroidUtil.getReturnDetailsStatus(bean.getStatus()));
								tv_drawback_money_reason_value.setText(bean.getReason());
								tv_view_drawback_money_instruction_value.setText(bean.getExplain());

								// A null create time shows the phone-booking text instead of a
								// time.
								tv_drawback_time_value.setText(bean.getCreateTime() != null ? bean.getCreateTime()
										: "电话预约");

								tv_drawback_money_contact_name_value.setText(bean.getUserName());
								tv_drawback_money_contact_phonenumber.setText(bean.getMobile());

							}
						} else {
							// The server message is preferred; if it is blank, the toast falls
							// back to msg.obj's string form.
							if (StringUtils.isNotBlank(response.getMsg())) {
								showToast(DrawbackDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
							} else {
								if (msg != null && null != msg.obj) {
									showToast(DrawbackDetailActivity.this, msg.obj.toString(),
											Toast.LENGTH_SHORT);
								}
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * One listener serves the title bar, the contact and instruction rows, and the CommonDialog
	 * buttons, since the dialog receives this same listener.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.ll_title_layout:
				finish();
				break;
			case R.id.ll_contact_kefu:
				// The dialog gets this listener, so its left and right buttons come back into the
				// cases below.
				contactDialog = new CommonDialog(DrawbackDetailActivity.this, "拨打电话", "400-000-0000", mOnClickListener);
				if (contactDialog != null && !contactDialog.isShowing()) {
					contactDialog.show();
				}
				break;
			case R.id.ll_view_reason_layout:
				// This toggles the instruction text. When visible, it is hidden, the label is
				// restored by returnType and the arrow points down. When hidden, it is shown, the
				// label is cleared and the arrow points up.
				if (tv_view_drawback_money_instruction_value.getVisibility() == View.VISIBLE) {
					if (returnType == 1) {
						tv_view_drawback_money_instruction.setText("查看退货说明");
					} else {
						tv_view_drawback_money_instruction.setText("查看换货说明");
					}
					tv_view_drawback_money_instruction_value.setVisibility(View.GONE);
					iv_view_drawback_money_instruction.setImageResource(R.drawable.arrow_down);
				} else {
					tv_view_drawback_money_instruction.setText("");
					tv_view_drawback_money_instruction_value.setVisibility(View.VISIBLE);
					iv_view_drawback_money_instruction.setImageResource(R.drawable.arrow_up);
				}
				break;
			// The left button only closes the dialog.
			case R.id.common_dialog_left_btn:
				if (contactDialog != null && contactDialog.isShowing()) {
					contactDialog.dismiss();
				}
				break;
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
			// If starting it throws, the error is logged and the dialog is still dismissed.
			case R.id.common_dialog_right_btn:
				if (contactDialog != null && contactDialog.isShowing()) {
					try {
						intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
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

	/**
	 * Network and broadcast hooks required by the base class are left empty, so this screen does
	 * not react to connectivity changes.
	 */
	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

	/**
	 * Returns null as the page tag.
	 */
	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	/**
	 * Returns null; the layout is given by getLayoutResID instead.
	 */
	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void registerBroadcast() {

	}

	@Override
	protected void unregisterBroadcast() {

	}

}
