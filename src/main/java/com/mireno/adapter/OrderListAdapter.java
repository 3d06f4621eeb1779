/*
 * Shows a paged list of orders in a ListView and lets the user pay for, confirm receipt of, or
 * review each order from its row. Callers add or drop pages by number, refreshData flattens the
 * pages in order into lists, and getView binds each row, picking labels and the action button from
 * the order's status text. Paying runs through a chain of handlers: the pay-method dialog reports
 * a choice, the server signs the order, and the signed data opens Alipay on a worker thread or
 * WeChat Pay through its SDK. The flags isOnClick, isPayMore and isConfirm, plus mPosition and
 * channelCode, are shared across these callbacks to block repeat taps and carry the chosen order
 * from step to step.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.OrderService;
import com.dalbelix.service.api.PayService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.order.EvaluationActivity;
import com.mireno.base.BGApplication;
import com.mireno.bean.PayMethod;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.dialog.PayMethodDialog;
import com.mireno.listener.DialogOnClickListener;
import com.mireno.util.AndroidUtil;
import com.mireno.util.DalbeLixDataManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.PayResult;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.OGoods;
import com.talnetra.bg.bean.order.OrderInfo;
import com.talnetra.bg.bean.order.SystemPayment;
import com.talnetra.bg.bean.pay.AliPaySignResponse;
import com.talnetra.bg.bean.pay.WXPaySignResponse;
import com.talnetra.bg.bean.response.PayCodeListResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("UseSparseArrays")
public class OrderListAdapter extends BaseAdapter {

	/**
	 * Kept as an Activity rather than a plain Context because the WeChat handler reads its
	 * launching Intent and the review button starts a new Activity from it.
	 */
	private Activity context;
	/**
	 * Pages of orders keyed by page number; refreshData reads keys 1 up to the map's size, so
	 * pages are expected to be numbered from 1 without gaps.
	 */
	private Map<Integer, OrderListBean> orderListMap;
	/**
	 * Flattened rows in page order, rebuilt from orderListMap by refreshData; positions handed out
	 * by getView index into this list.
	 */
	private List<OrderInfo> lists;
	/**
	 * Passed to the WeChat API's handleIntent after a payment request is sent.
	 */
	private IWXAPIEventHandler mEventHandler;
	/**
	 * The owner's handler; it gets the page-number messages sent on pay, confirm and review taps,
	 * and the confirmDelivery response.
	 */
	private Handler mHandler;
	private GrayAndBlackButtonDialog mConfirmDeliveryDialog;
	private PayMethodDialog payMethodDialog = null;
	private PayMethod mPayMethod;
	/**
	 * Payment methods the server offers; stays null until GetPayCodeListHandler gets a successful
	 * reply, and while it is null or empty the pay button opens no dialog.
	 */
	private List<SystemPayment> payList;
	private BaseGsonService mBaseGsonService;
	private RequestManager requestManager;

	/**
	 * 位置
	 */
	private int mPosition = -1;
	/**
	 * 避免同时点击多个item，定义此标志位
	 */
	private boolean isOnClick = true;
	/**
	 * Set false when a confirm-receipt request is sent; no code in this class sets it back, so the
	 * owner resets it through setConfirm.
	 */
	private boolean isConfirm = true;
	/**
	 * False from a pay tap until the sign or payment step ends, exposed so the owner can tell that
	 * a payment is in progress.
	 */
	private boolean isPayMore = true;
	private PayService mPayService;
	private IWXAPI api;
	private OrderService orderService;
	/**
	 * Channel sent with the sign request; starts from the app's own channel and is overwritten by
	 * getView for orders from another store and by each pay tap.
	 */
	private String channelCode = UIDataUtil.channelCode;

	/**
	 * The fragment only ties Glide requests to its activity; the list of payment methods is
	 * requested right away, and only when an Activity is given.
	 */
	public OrderListAdapter(Fragment fragment, Activity context, Handler handler,
			IWXAPIEventHandler wxapiEventHandler, BaseGsonService baseGsonService) {
		super();
		this.context = context;
		this.mEventHandler = wxapiEventHandler;
		this.mHandler = handler;
		this.orderListMap = new HashMap<Integer, OrderListBean>();
		this.lists = new ArrayList<OrderInfo>();
		this.mBaseGsonService = baseGsonService;
		this.requestManager = Glide.with(fragment.getActivity());

		if (context != null) {
			// Without a supplied service a new one is built under a unique tag from generateTag.
			if (baseGsonService == null) {
				baseGsonService = new BaseGsonService(context, generateTag());
				this.mBaseGsonService = baseGsonService;
			}

			// The field is always null at this point, so a new OrderService is built whenever a
			// Gson service is available.
			if (orderService == null && baseGsonService != null) {
				orderService = new OrderService(baseGsonService);
			}
			orderService.getPayCodeList(new GetPayCodeListHandler());
		}
	}

	// 用于添加当前页数据
	public void addCurrentOrderList(Integer currentPage, List<OrderInfo> currentOrderList) {
		if (orderListMap == null) {
			orderListMap = new HashMap<Integer, OrderListAdapter.OrderListBean>();
		}
		if (orderListMap.get(currentPage) != null) {
			orderListMap.remove(currentPage);
		}
		OrderListBean mOrderListBean = new OrderListBean();
		mOrderListBean.currentOrderList = new ArrayList<OrderInfo>();
		mOrderListBean.currentOrderList.addAll(currentOrderList);
		orderListMap.put(currentPage, mOrderListBean);

		refreshData();
	}

	// 清除当前页数据
	public void cleanCurrentOrderList(Integer currentPage) {
		// After removal the map is smaller, so a gap may hide later pages: with pages 1, 2 and 3,
		// removing 2 leaves size 2 and refreshData reads only keys 1 and 2, showing page 1 alone.
		this.orderListMap.remove(currentPage);

		refreshData();
	}

	// 清除全部数据
	public void cleanAll() {
		this.orderListMap.clear();

		refreshData();
	}

	/**
	 * Rebuilds lists by walking page keys 1..size and stamps each order with its page number,
	 * which later taps send back to the owner. Example: pages {1:[a,b], 2:[c]} give lists [a,b,c]
	 * with a and b on page 1 and c on page 2; empty or null pages are skipped.
	 */
	private void refreshData() {
		if (lists == null) {
			lists = new ArrayList<OrderInfo>();
		}
		lists.clear();
		for (int i = 0; i < orderListMap.size(); i++) {
			if (orderListMap.get(i + 1) != null && orderListMap.get(i + 1).currentOrderList != null
					&& orderListMap.get(i + 1).currentOrderList.size() > 0) {
				for (OrderInfo mOrderInfo : orderListMap.get(i + 1).currentOrderList) {
					mOrderInfo.setCurrentPage(i + 1);
				}
				lists.addAll(orderListMap.get(i + 1).currentOrderList);
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position throws from the list rather than returning null.
		return this.lists != null ? lists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every widget whose state depends on the order is set again below
		// rather than only on first inflation.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);
			holder = new ViewHolder();
			holder.rl_order_list_image = (RelativeLayout) convertView.findViewById(R.id.rl_order_list_image);
			holder.tv_order_item_ordersn_desc = (TextView) convertView.findViewById(R.id.tv_order_item_ordersn_desc);
			holder.tv_order_item_ordersn_value = (TextView) convertView.findViewById(R.id.tv_order_item_ordersn_value);
			holder.tv_order_item_state = (TextView) convertView.findViewById(R.id.tv_order_item_state);
			holder.iv_order_item_image = (ImageView) convertView.findViewById(R.id.iv_order_item_image);
			holder.flag = (TextView) convertView.findViewById(R.id.flag);
			holder.tv_order_item_good_name = (TextView) convertView.findViewById(R.id.tv_order_item_good_name);
			holder.tv_order_item_goodsn_value = (TextView) convertView.findViewById(R.id.tv_order_item_goodsn_value);
			holder.tv_order_item_good_color_value = (TextView) convertView
					.findViewById(R.id.tv_order_item_good_color_value);
			holder.tv_order_item_good_size_value = (TextView) convertView
					.findViewById(R.id.tv_order_item_good_size_value);
			holder.tv_order_item_good_price = (TextView) convertView.findViewById(R.id.tv_order_item_good_price);
			holder.tv_order_item_good_nubmer = (TextView) convertView.findViewById(R.id.tv_order_item_good_nubmer);
			holder.tv_order_item_total_number = (TextView) convertView.findViewById(R.id.tv_order_item_total_number);
			holder.tv_order_item_total_price = (TextView) convertView.findViewById(R.id.tv_order_item_total_price);
			holder.btn_order_item_action = (TextView) convertView.findViewById(R.id.btn_order_item_action);
			holder.tv_order_item_price_desc = (TextView) convertView.findViewById(R.id.tv_order_item_price_desc);
			holder.tv_order_item_return_status = (TextView) convertView.findViewById(R.id.tv_order_item_return_status);
			holder.order_item_order_souce_store_name_line = convertView
					.findViewById(R.id.order_item_order_souce_store_name_line);
			holder.tv_order_item_order_souce_store_name = (TextView) convertView
					.findViewById(R.id.tv_order_item_order_souce_store_name);
			holder.rl_order_item_order_souce_store_name_layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_order_item_order_souce_store_name_layout);

			// The copy listener is attached only once per inflated row and reads the row's current
			// text when pressed, so it still copies the right order number after the row is reused
			// for another order.
			final ViewHolder clickHolder = holder;
			holder.tv_order_item_ordersn_value.setOnLongClickListener(new View.OnLongClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public boolean onLongClick(View v) {
					// 得到剪贴板管理器
					String text = clickHolder.tv_order_item_ordersn_value.getText().toString();

					ClipboardManager cmb = (ClipboardManager) context
							.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(text);

					Toast.makeText(context, "订单号已复制到剪切板哦～", Toast.LENGTH_SHORT).show();
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderInfo orderInfo = lists.get(position);

		if (orderInfo != null) {
			holder.tv_order_item_ordersn_desc.setText("订单编号：");
			holder.tv_order_item_ordersn_value.setText(orderInfo.getOrderSn());

			// Later branches hide some of these views, so a recycled row must be made visible
			// again before the status decides.
			holder.btn_order_item_action.setVisibility(View.VISIBLE);
			holder.tv_order_item_total_price.setVisibility(View.VISIBLE);
			holder.tv_order_item_price_desc.setVisibility(View.VISIBLE);
			holder.tv_order_item_total_number.setVisibility(View.VISIBLE);
			holder.flag.setVisibility(View.VISIBLE);

			// 如果是来源店，则显示来源店的名称
			if (StringUtils.isNotBlank(orderInfo.getChannelCode())
					&& !orderInfo.getChannelCode().equals(UIDataUtil.channelCode)) {
				holder.order_item_order_souce_store_name_line.setVisibility(View.VISIBLE);
				holder.rl_order_item_order_souce_store_name_layout.setVisibility(View.VISIBLE);

				holder.tv_order_item_order_souce_store_name.setText(orderInfo.getChannelName());
				// The last row bound with an outside channel leaves its code here; a pay tap sets
				// it again from its own order before the sign request uses it.
				channelCode = orderInfo.getChannelCode();
			} else {
				holder.order_item_order_souce_store_name_line.setVisibility(View.GONE);
				holder.rl_order_item_order_souce_store_name_layout.setVisibility(View.GONE);
			}
			
			// Only the first goods item is shown; the total count comes from the order itself.
			if (orderInfo.getGoodsInfo() != null && orderInfo.getGoodsInfo().size() > 0
					&& orderInfo.getGoodsInfo().get(0) != null) {
				OGoods mOGoods = orderInfo.getGoodsInfo().get(0);
				String imgurl = orderInfo.getGoodsInfo().get(0).getImg_url();

				int defaultNeedWidth = AndroidUtil.dip2px(context, 100);
				int needWidth = AndroidUtil.getSmallGoodsPicWidthFix(defaultNeedWidth);
				// The resized URL from ImageUrlUtil is used when it returns one, otherwise the raw
				// URL; the width starts at 100 dp and is adjusted by getSmallGoodsPicWidthFix.
				if (StringUtils.isNotBlank(imgurl)) {
					if (ImageUrlUtil.getImgUrl(imgurl, needWidth + "", needWidth + "", context) != null) {
						imgurl = ImageUrlUtil.getImgUrl(imgurl, needWidth + "", needWidth + "", context);
					}
					GlideUtils.loadImage(requestManager, imgurl, holder.iv_order_item_image,
							R.mipmap.default_image_square);
				} else {
					requestManager.load(R.mipmap.default_image).into(holder.iv_order_item_image);
				}

				// 当商品是换购或赠品
				if ("gift".equals(mOGoods.getExtension_code())) {
					holder.flag.setVisibility(View.VISIBLE);
					holder.flag.getBackground().setAlpha(200);
					Float transactionPrice = mOGoods.getTransaction_price();
					if (transactionPrice > 0) {
						holder.flag.setText("换购");
					} else {
						holder.flag.setText("赠品");
					}
					holder.tv_order_item_good_price.setText("¥ " + AndroidUtil.numberFormat(transactionPrice));
				} else {
					holder.flag.setVisibility(View.GONE);
					holder.tv_order_item_good_price
							.setText("¥ " + AndroidUtil.numberFormat(mOGoods.getTransaction_price()));
				}

				holder.tv_order_item_good_name.setVisibility(View.VISIBLE);

				holder.tv_order_item_good_name
						.setText(StringUtils.isEmpty(mOGoods.getGoods_name()) ? "" : Html.fromHtml(mOGoods.getGoods_name()));
				holder.tv_order_item_goodsn_value
						.setText(StringUtils.isEmpty(mOGoods.getGoods_sn()) ? "" : mOGoods.getGoods_sn());
				holder.tv_order_item_good_color_value
						.setText(StringUtils.isEmpty(mOGoods.getColor_name()) ? "" : mOGoods.getColor_name());
				holder.tv_order_item_good_size_value
						.setText(StringUtils.isEmpty(mOGoods.getSize_name()) ? "" : mOGoods.getSize_name());

				holder.tv_order_item_good_price.setVisibility(View.VISIBLE);
				holder.tv_order_item_good_nubmer.setVisibility(View.VISIBLE);

				// This text replaces the price set in the branch above, so rows show the price
				// without a space after the currency sign.
				holder.tv_order_item_good_price
						.setText("¥" + AndroidUtil.numberFormat(mOGoods.getTransaction_price()));
				holder.tv_order_item_good_nubmer.setText("X" + mOGoods.getGoods_number());
				holder.tv_order_item_total_number.setText("共" + orderInfo.getGoodsCount() + "件商品");

			} else {
				requestManager.load(R.mipmap.default_image).into(holder.iv_order_item_image);
				holder.flag.setVisibility(View.GONE);
				holder.tv_order_item_good_name.setVisibility(View.GONE);
				holder.tv_order_item_goodsn_value.setText("");
				holder.tv_order_item_good_color_value.setText("");
				holder.tv_order_item_good_size_value.setText("");
				holder.tv_order_item_good_price.setVisibility(View.GONE);
				holder.tv_order_item_good_nubmer.setVisibility(View.GONE);
				holder.tv_order_item_total_number.setText("共0件商品");

			}
			// The status text drives every branch below and must not be null, since it is compared
			// with action.equals.
			final String action = orderInfo.getStatus();

			holder.btn_order_item_action.setText(action);
			holder.btn_order_item_action.setBackgroundResource(R.drawable.select_red_btn);

			holder.tv_order_item_total_price
					.setText("¥" + AndroidUtil.numberFormat(orderInfo.getTotalPayable().doubleValue()));
			if (action.equals("付款")
					|| "继续付款".equals(action)) { // 付款
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
				holder.tv_order_item_return_status.setVisibility(View.GONE);
				// The shared WeChat API from the application is used if present, otherwise one is
				// created and registered here so the pay step can rely on the api field.
				api = BGApplication.getWXApi();

				if (api == null) {
					api = WXAPIFactory.createWXAPI(context, BGApplication.WEIXIN_APP_ID, false);
					api.registerApp(BGApplication.WEIXIN_APP_ID);
				}

				// The row is inside the null check, so this reduces to a total payable above zero;
				// a zero or missing total shows the status but hides the pay button.
				if (orderInfo == null || orderInfo != null && orderInfo.getTotalPayable() != null
						&& orderInfo != null && orderInfo.getTotalPayable() != null
						&& orderInfo.getTotalPayable() > 0) {
					holder.btn_order_item_action.setVisibility(View.VISIBLE);
					holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
					holder.tv_order_item_state.setText("待付款");
					holder.btn_order_item_action.setText("去付款");

					holder.btn_order_item_action.setOnClickListener(new OnClickListener() {// 去付款

						@Override
						public void onClick(View view) {
							// The flag blocks a second tap until a handler or the dialog resets
							// it; it is shared with the confirm button, so one open action blocks
							// the other.
							if (isOnClick) {
								channelCode = orderInfo.getChannelCode();
								TCAgent.onEvent(context, "去付款");
								isOnClick = false;
								isPayMore = false;
								// The chosen row is remembered so mGetPayMethodHandler can read
								// its order number and user after the dialog answers.
								mPosition = position;
								UIDataUtil.sendMessage(mHandler, 9,
										orderInfo.getCurrentPage());
								if (payList != null && payList.size() > 0) {

									// Server payment methods are turned into dialog entries, using
									// the order's own pay id.
									List<PayMethod> payMethodList = DalbeLixDataManager.getInstance()
											.translatePayMethod(payList, orderInfo.getPayId());

									payMethodDialog = new PayMethodDialog(context, mGetPayMethodHandler,
											payMethodList);
									if (!payMethodDialog.isShowing()) {
										payMethodDialog.show();
									}

								} else {
									// With no payment methods loaded nothing opens, so the flags
									// are reset at once to allow another tap.
									isOnClick = true;
									isPayMore = true;
								}
							}
						}
					});

				} else {
					holder.tv_order_item_state.setText("待付款");
					holder.btn_order_item_action.setVisibility(View.GONE);
				}
			} else if ("部分发货".equals(action)
					|| "查看详情".equals(action)) {
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
				holder.tv_order_item_return_status.setVisibility(View.GONE);

				if (StringUtils.equals(action, "部分发货")) {
					holder.tv_order_item_state.setText("部分发货");
				} else {
					holder.tv_order_item_state.setText("已付款");
				}
				holder.btn_order_item_action.setVisibility(View.GONE);

			} else if (action.equals("确认收货")) { // 确认收货
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
				holder.tv_order_item_state.setText("已发货");
				// Each status branch sets or clears the button's listener because a recycled row
				// may still hold the listener of another order.
				holder.btn_order_item_action.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOnClick) {
							isOnClick = false;
							TCAgent.onEvent(context, "确认收货");

							mConfirmDeliveryDialog = new GrayAndBlackButtonDialog(context, "提示",
									"亲，请确认宝贝是否已经收到了哦~", "稍后再说", "确定收货", new ConfirmReceiptOnClickListener(
											orderInfo, position));

							mConfirmDeliveryDialog.show();
						}
					}
				});
				holder.tv_order_item_return_status.setVisibility(View.VISIBLE);
				// The return status must not be null here, as intValue is called on it.
				holder.tv_order_item_return_status.setText(AndroidUtil.getReturnListStatus(orderInfo
						.getReturnOrderStatus().intValue(), false, false));
			} else if ("评价".equals(action)) { // 评价
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
				holder.tv_order_item_return_status.setVisibility(View.VISIBLE);
				holder.tv_order_item_return_status.setText(AndroidUtil.getReturnListStatus(orderInfo
						.getReturnOrderStatus().intValue(), false, false));
				holder.tv_order_item_state.setText("交易完成");
				holder.btn_order_item_action.setBackgroundResource(R.drawable.select_red_btn);
				holder.btn_order_item_action.setText("评价");

				// The listener holds the row position and reads the order from lists when tapped.
				holder.btn_order_item_action.setOnClickListener(new EvaluateOnClickListener(position));

			} else if ("已评价".equals(action)) { // 已评价
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.tab_select));
				holder.tv_order_item_return_status.setVisibility(View.VISIBLE);
				holder.tv_order_item_return_status.setText(AndroidUtil.getReturnListStatus(orderInfo
						.getReturnOrderStatus().intValue(), false, false));

				holder.tv_order_item_state.setText("交易完成");
				holder.btn_order_item_action.setBackgroundResource(R.drawable.light_circle_border_unable);
				holder.btn_order_item_action.setText("已评价");
				// Cleared so a recycled row's earlier pay, confirm or review listener cannot fire
				// on a reviewed order.
				holder.btn_order_item_action.setOnClickListener(null);
			} else if (action.equals("已关闭")) { // 已关闭
				holder.tv_order_item_state.setText("已关闭");
				holder.tv_order_item_state.setTextColor(context.getResources().getColor(R.color.e919191));
				holder.btn_order_item_action.setVisibility(View.GONE);
			}
		}

		return convertView;

	}

	@SuppressWarnings("unused")
	public String getSignType() {

		// Appended last to the signed Alipay order string in mPayHandler.
		return "sign_type=\"RSA\"";
	}

	public int getmPosition() {
		return mPosition;
	}

	public void setmPosition(int mPosition) {
		this.mPosition = mPosition;
	}

	public boolean isOnClick() {
		return isOnClick;
	}

	public void setOnClick(boolean isOnClick) {
		this.isOnClick = isOnClick;
	}

	public boolean isConfirm() {
		return isConfirm;
	}

	public void setConfirm(boolean isConfirm) {
		this.isConfirm = isConfirm;
	}

	public boolean isPayMore() {
		return isPayMore;
	}

	public void setPayMore(boolean isPayMore) {
		this.isPayMore = isPayMore;
	}

	@SuppressLint("HandlerLeak")
	private Handler mGetPayMethodHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Reset first so any answer, including a cancel, frees the row buttons.
			isOnClick = true;
			switch (msg.what) {
			case 17:
				mPayMethod = (PayMethod) msg.obj;
				if (mPayMethod != null) {

					// Relies on mPosition set by the pay tap and on lists not being rebuilt
					// smaller in between.
					String orderSn = lists.get(mPosition).getOrderSn();
					String userId = lists.get(mPosition).getUserId();

					if (mPayService == null) {
						mPayService = new PayService(mBaseGsonService);
					}
					if (StringUtils.equals(mPayMethod.getSystemPayment().getPayCode(), "alipay")) {
						mPayService.sign(mPayHandler, userId, "", orderSn, 0, channelCode);
					} else if (StringUtils.equals(mPayMethod.getSystemPayment().getPayCode(), "weixin")) {
						api = BGApplication.getWXApi();
						if (api == null) {
							api = WXAPIFactory.createWXAPI(context, BGApplication.WEIXIN_APP_ID, false);
							api.registerApp(BGApplication.WEIXIN_APP_ID);
						}
						// WeChat is signed only when the app is installed and supports the API;
						// otherwise the flags reset and a toast is shown.
						if ((api != null && api.isWXAppInstalled() && api.isWXAppSupportAPI())) {
							// The order number and user are kept in shared static fields so code
							// handling the WeChat result can find them.
							UIDataUtil.orderSn = orderSn;
							UIDataUtil.userId = userId;
							mPayService.sign(mWXPayHandler, userId, "", orderSn, 2, channelCode);
						} else {
							isOnClick = true;
							isPayMore = true;
							Toast.makeText(context, "微信未安装", Toast.LENGTH_SHORT).show();
						}
					}

				}

				break;
			case 44:
			// Any other answer, 44 included, ends the payment attempt.
			default:
				isOnClick = true;
				isPayMore = true;
				break;
			}
		};
	};

	/*
	 * 支付宝跳转
	 */
	private void pay(final String payInfo) {
		// PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and the
		// result string goes back through a handler built on the adapter's creating thread, where
		// toasts can be shown.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask
				PayTask alipay = new PayTask(context);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				Message msg = new Message();
				msg.obj = result;
				mAlipayPayResultHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	@SuppressLint("HandlerLeak")
	private Handler mAlipayPayResultHandler = new Handler() {
		// Parses the raw result and shows one toast for each known status code; any other status,
		// including a missing one, gets the last toast.
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();

			String resultInfo = payResult.getResultStatus();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultInfo, "9000")) {
				Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultInfo, "8000")) {
				Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultInfo, "6001")) {
				Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultInfo, "4000")) {
				Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
			}

		}
	};

	/**
	 * Handles both buttons of the confirm-receipt dialog for one order; the dialog field is
	 * shared, so only the latest dialog is dismissed.
	 */
	private class ConfirmReceiptOnClickListener implements DialogOnClickListener {

		private int viewPosition;
		private OrderInfo mOrderInfo;

		public ConfirmReceiptOnClickListener(OrderInfo orderInfo, int position) {
			this.mOrderInfo = orderInfo;
			this.viewPosition = position;
		}

		@Override
		public void onClick(View view) {
			// Any button frees the row buttons; the request itself is guarded separately by
			// isConfirm.
			isOnClick = true;
			switch (view.getId()) {
			case R.id.common_dialog_left_btn:
				UIDataUtil.dismissDialog(mConfirmDeliveryDialog);
				break;
			case R.id.common_dialog_right_btn:
				UIDataUtil.sendMessage(mHandler, 9, mOrderInfo.getCurrentPage());

				// Only one confirm request is sent until the owner resets isConfirm; its response
				// goes to the owner's handler, which can read the row from getmPosition.
				if (isConfirm) {
					isConfirm = false;
					OrderService service = new OrderService(mBaseGsonService);
					mPosition = viewPosition;
					service.confirmDelivery(mHandler, mOrderInfo.getUserId(), mOrderInfo.getOrderSn(), null);
				}

				UIDataUtil.dismissDialog(mConfirmDeliveryDialog);

				break;
			default:
				break;
			}
		}

		@Override
		public void onBack() {
			// Backing out of the dialog also frees the row buttons.
			isOnClick = true;
		}
	}

	@SuppressLint("HandlerLeak")
	private class GetPayCodeListHandler extends Handler {
		private String payId;

		public GetPayCodeListHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof PayCodeListResponse) {
					PayCodeListResponse payCodeListResponse = (PayCodeListResponse) msg.obj;
					if (payCodeListResponse != null && StringUtils.equals(payCodeListResponse.getIsOk(), "0")) {
						payList = payCodeListResponse.getResult();

					}
				}
				break;
			case ResponseCode.ERROR:
			case ResponseCode.WARN:
			default:
				isOnClick = true;
				break;
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mWXPayHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg != null && msg.obj != null) {
				switch (msg.what) {
				case ResponseCode.SUCCESS:
					WXPaySignResponse wxPaySignResponse = (WXPaySignResponse) msg.obj;
					if (wxPaySignResponse != null && StringUtils.equals(wxPaySignResponse.getIsOk(), "0")) {
						String appId = wxPaySignResponse.getResult().getAppId();
						String partnerId = wxPaySignResponse.getResult().getPartnerId();
						String prepayId = wxPaySignResponse.getResult().getPrepayId();
						String packageValue = wxPaySignResponse.getResult().getPackageValue();
						String noncestr = wxPaySignResponse.getResult().getNoncestr();
						String timestamp = wxPaySignResponse.getResult().getTimestamp();
						String sign = wxPaySignResponse.getResult().getSign();
						// 调用微信支付
						PayReq request = new PayReq();
						request.appId = appId;
						request.partnerId = partnerId;
						request.prepayId = prepayId;
						request.packageValue = packageValue;
						request.nonceStr = noncestr;
						request.timeStamp = timestamp;
						request.sign = sign;
						api.sendReq(request);
						// Lets the SDK deliver any callback in the Activity's launching Intent to
						// the supplied event handler.
						api.handleIntent(context.getIntent(), mEventHandler);

						// 设置页面来源为订单
						UIDataUtil.fromPage = 2;
					} else {
						if (wxPaySignResponse != null && StringUtils.isNotBlank(wxPaySignResponse.getMsg())) {
							Toast.makeText(context, wxPaySignResponse.getMsg(), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, "调用微信支付失败！", Toast.LENGTH_SHORT).show();
						}
					}

					isOnClick = true;
					isPayMore = true;
					break;
				case ResponseCode.ERROR:
				case ResponseCode.WARN:
					if (msg != null && msg.obj != null) {
						Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "服务器返回失败或网络连接错误", Toast.LENGTH_SHORT).show();
					}
					isOnClick = true;
					isPayMore = true;
					break;

				default:
					isOnClick = true;
					isPayMore = true;
					break;

				}
			} else {
				Toast.makeText(context, "订单中包含错误信息，不能支付", Toast.LENGTH_SHORT).show();
				isOnClick = true;
				isPayMore = true;
			}

		}
	};

	@SuppressLint("HandlerLeak")
	private Handler mPayHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg != null && msg.obj != null) {
				switch (msg.what) {
				case ResponseCode.SUCCESS:
					AliPaySignResponse aliPaySignResponse = new AliPaySignResponse();
					aliPaySignResponse = (AliPaySignResponse) msg.obj;

					if (aliPaySignResponse != null && StringUtils.equals(aliPaySignResponse.getIsOk(), "0")) {
						final String info = aliPaySignResponse.getResult().getContent() + "&sign=\""
								+ aliPaySignResponse.getResult().getSign() + "\"&" + getSignType();

						pay(info);

						// The flags reset as soon as the payment thread starts, not when Alipay
						// reports its result.
						isOnClick = true;
						isPayMore = true;
					} else {
						if (aliPaySignResponse != null && StringUtils.isNotBlank(aliPaySignResponse.getMsg())) {
							Toast.makeText(context, aliPaySignResponse.getMsg(), Toast.LENGTH_SHORT).show();
						}
						isOnClick = true;
						isPayMore = true;
					}

					break;
				case ResponseCode.ERROR:
				case ResponseCode.WARN:
					if (msg != null && msg.obj != null) {
						Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					}
					isOnClick = true;
					isPayMore = true;
					break;
				default:
					isOnClick = true;
					isPayMore = true;
					// The outer check has already ensured msg.obj is not null here.
					Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				}
			} else {
				Toast.makeText(context, "订单中包含错误信息，不能支付", Toast.LENGTH_SHORT).show();
				isOnClick = true;
				isPayMore = true;
			}

		}
	};

	/**
	 * Holds one page's orders as the value in orderListMap.
	 */
	class OrderListBean implements Serializable {

		private List<OrderInfo> currentOrderList;

	}

	/**
	 * Caches a row's views in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		RelativeLayout rl_order_list_image;
		TextView tv_order_item_ordersn_desc;
		TextView tv_order_item_ordersn_value;
		TextView tv_order_item_state;
		ImageView iv_order_item_image;
		TextView flag;
		TextView tv_order_item_good_name;
		TextView tv_order_item_goodsn_value;
		TextView tv_order_item_good_color_value;
		TextView tv_order_item_good_size_value;
		TextView tv_order_item_good_price;
		TextView tv_order_item_good_nubmer;
		TextView tv_order_item_total_number;
		TextView tv_order_item_total_price;
		TextView btn_order_item_action;
		TextView tv_order_item_price_desc;
		TextView tv_order_item_return_status;

		View order_item_order_souce_store_name_line;
		RelativeLayout rl_order_item_order_souce_store_name_layout;
		TextView tv_order_item_order_souce_store_name;

	}

	/**
	 * Opens the review screen for the order at a row position, passing order number, user and
	 * channel code as store id; it is not guarded by isOnClick.
	 */
	private class EvaluateOnClickListener implements OnClickListener {
		private int position;

		public EvaluateOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			TCAgent.onEvent(context, "写评价");

			Intent intent = new Intent(context, EvaluationActivity.class);
			mPosition = position;
			String orderSn = lists.get(position).getOrderSn();
			String userId = lists.get(position).getUserId();
			String storeId = lists.get(position).getChannelCode();
			intent.putExtra("orderSn", orderSn);
			intent.putExtra("userId", userId);
			intent.putExtra("storeId",storeId);

			context.startActivity(intent);

			// The order's page number goes to the owner's handler under what 9 after the review
			// screen starts.
			UIDataUtil.sendMessage(mHandler, 9, lists.get(position).getCurrentPage());
		}
	}

	/**
	 * A random UUID makes the tag unique to each adapter instance.
	 */
	protected String generateTag() {
		return getClass().getSimpleName() + UUID.randomUUID().toString();
	}

}
