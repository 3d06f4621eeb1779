/*
 * Shows the details of one order. It reads the order number from the launching Intent, fetches the
 * order in a background task, and fills the address, payment, money and goods-list views from the
 * result. onCreate runs getIntentWord and initView before it starts GetOrderDetailTask, because
 * the task needs orderSn and isHistory and setView writes into those views. setView also counts
 * the in-stock, non-gift units into mCanBuygoodsNum. The rebuy button reads that count to choose
 * between a confirm dialog that starts ReBuyTask and a plain message dialog. ReBuyTask reports
 * through mHandler.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.BaseResult;
import com.talnolin.dalbelix.net.result.GetOrderDetailResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AdapterforOrderDisplay;
import com.mireno.model.OrderGoodsInfo;
import com.mireno.model.OrderInfo;
import com.mireno.model.Ship;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.mireno.view.OrderDisplayListView;

import java.util.List;
import java.util.Map;

/**
 * 订单详情页
 * 
 */
public class ActivityOrderDetailDisplay extends MyActivity {
	private static final String TAG = "ActivityOrderDetailDisplay";
	private Context mContext = this;

	/**
	 * This is null when the Intent has no "isHistory" extra. It is passed unchanged to both server
	 * requests.
	 */
	private String isHistory = null;

	int picwidth;

	int picheight;

	private RelativeLayout tVContent;

	private AdapterforOrderDisplay aod = null;

	private TextView tvOrderAddress, tvPayMoneyWay, tvSendWay, tvInvoice, tVProMoney, tVTranMoney, tVMoney, tVPaiedMoney, tVPackMoney, tVSurPlus, tvDiscountMoney;

	private TextView tvTitle, textViewBack, tvNext, tvReBuyBtn;

	private List<OrderGoodsInfo> listOrderGoodsInfo;
	private String orderSn;
	GetOrderDetailResult godr;
	ReBuyTask mReBuyTask = null;
	BaseResult baseResult;
	/**
	 * Image size hint in the form "width*height|W" or "width*height|G". getGpix builds it just
	 * before the detail request.
	 */
	String gpix;
	private ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityorderdetaildisplay);
		initBottomBar(R.id.rlfooter, true, -1);
		getIntentWord();
		isHistory = getIntent().getStringExtra("isHistory");
		initView();
		// On first creation the field is null, so a loading dialog is always created here.
		// GetOrderDetailTask.onPostExecute dismisses it.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ActivityUtil.getProgressDialog(mContext, getString(R.string.load));
		}

		new GetOrderDetailTask().execute();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		tVContent = (RelativeLayout) findViewById(R.id.rlcontent);
		textViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitle = (TextView) findViewById(R.id.textView1);
		tvNext = (TextView) findViewById(R.id.textView2);
		tvNext.setVisibility(View.GONE);
		tvTitle.setText(R.string.order_detail);

		tvOrderAddress = (TextView) findViewById(R.id.tvOrderAddress);
		tvPayMoneyWay = (TextView) findViewById(R.id.tvPayMoneyWay);
		tvSendWay = (TextView) findViewById(R.id.tvSendWay);
		tvInvoice = (TextView) findViewById(R.id.tvInvoiceContent);
		tVProMoney = (TextView) findViewById(R.id.tVProMoney);
		tVTranMoney = (TextView) findViewById(R.id.tVTranMoney);
		tVMoney = (TextView) findViewById(R.id.tVMoney);
		tVPackMoney = (TextView) findViewById(R.id.tVPackMoney);
		tvDiscountMoney = (TextView) findViewById(R.id.tVDiscountMoney);
		tVPaiedMoney = (TextView) findViewById(R.id.tvPaiedMoney);
		tVSurPlus = (TextView) findViewById(R.id.tvSurplus);

		tvReBuyBtn = (TextView) findViewById(R.id.textViewReBuy);
		tvReBuyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The count stays 0 until setView has run, so a tap before the details load takes
				// the else branch.
				if(mCanBuygoodsNum!=0){
					dialogFactory.showDialog(DialogFactory.TYPE_REBUY_DIALOG, "重新购买订单中有"+mCanBuygoodsNum+"件有货商品(不含赠品)");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						
						@Override
						public void btnOnClickListener(View view) {
							// This replaces the dialog reference. ReBuyTask.onPostExecute
							// dismisses whichever dialog this field holds at that time.
							mProgressDialog = ActivityUtil.getProgressDialog(mContext, getString(R.string.wait));
							mReBuyTask = new ReBuyTask();
							mReBuyTask.execute("");
						}
					});
				}else{
					getDialog("该订单中商品无货，无法加入购物袋");
				}
				
			}
		});

	}

	public void getGpix() {
		// The thumbnail is square: 120dp converted to pixels. For example, at density 2.0 this
		// gives 240px and gpix "240*240|W" on Wi-Fi or 3G.
		picwidth = Utility.dip2px(mContext, 120.0F);
		picheight = picwidth;
		if (Utility.isWifiOr3G(mContext)) {
			gpix = picwidth + "*" + picheight + "|W";
		} else {
			gpix = picwidth + "*" + picheight + "|G";
		}
	}

	/**
	 * 从Intent中读取订单号
	 */
	private void getIntentWord() {
		// orderSn stays null if the extra is missing. String.valueOf accepts a numeric extra as
		// well as a string one.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("orderSn") != null) {
			orderSn = String.valueOf(getIntent().getExtras().get("orderSn"));
		}
		
	}

	/**
	 * 显示订单详情
	 */
	private void setView() {
		tVContent.setVisibility(View.VISIBLE);
		OrderDisplayListView orderListView = (OrderDisplayListView) findViewById(R.id.orderListView);
		if (godr != null) {
			// Only the first shipping entry is shown. When there is none, the address view keeps
			// its layout text.
			if (godr.shipInfo != null && godr.shipInfo.size() != 0 && godr.shipInfo.get(0) != null) {
				Ship ship = godr.shipInfo.get(0);
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append("姓名：" + ship.consignee);
				String phone;
				String address = "暂无信息";
				String zipCode = "暂无信息";

				// The mobile number wins over tel, and tel is used even when it is also empty.
				// Address and zip code fall back to the placeholder text.
				if (!TextUtils.isEmpty(ship.mobile)) {
					phone = ship.mobile;
				} else {
					phone = ship.tel;
				}

				if (!TextUtils.isEmpty(ship.address)) {
					address = ship.address;
				}

				if (!TextUtils.isEmpty(ship.zipCode)) {
					zipCode = ship.zipCode;
				}

				stringBuffer.append("\n电话：" + phone);
				stringBuffer.append("\n地址：" + address);
				stringBuffer.append("\n邮编：" + zipCode);
				tvOrderAddress.setText(stringBuffer.toString());
			}

			OrderInfo orderInfo = godr.orderInfo;

			if (godr.payList != null && godr.payList.size() != 0) {
				tvPayMoneyWay.setText(godr.payList.get(0));
			} else {
				tvPayMoneyWay.setText("无");
			}
			// The delivery line and the freight line below both show shippingTotalFee.
			tvSendWay.setText("快递(配送费用￥ " + ActivityUtil.getStringPrice(orderInfo.shippingTotalFee) + ")");

			String ivePayee = orderInfo.invPayee;
			if (!ActivityUtil.isNullorEmpty(ivePayee)) {
				tvInvoice.setText("发票抬头 : " + ivePayee);
			} else {
				tvInvoice.setText("发票抬头  : 无");
			}
			tVProMoney.setText("商品金额: ￥" + ActivityUtil.getStringPrice(orderInfo.goodsAmount));
			tVTranMoney.setText("商品运费: ￥" + ActivityUtil.getStringPrice(orderInfo.shippingTotalFee));
			tVMoney.setText("应付金额:  ￥" + ActivityUtil.getStringPrice(orderInfo.totalPayable));
			tVPaiedMoney.setText("已付金额: ￥" + ActivityUtil.getStringPrice(orderInfo.moneyPaid));
			tVSurPlus.setText("余额支付: ￥" + ActivityUtil.getStringPrice(orderInfo.surplus));
			String bonuStr = ActivityUtil.getStringPrice(orderInfo.bonus);
			tVPackMoney.setText("红包金额: ￥" + bonuStr);

			String discountMoney = ActivityUtil.getStringPrice(orderInfo.discount);
			tvDiscountMoney.setText("折扣金额: ￥" + discountMoney);
			listOrderGoodsInfo = godr.goodsInfo;
			 // The count is reset before counting so a repeated setView does not add to an earlier
			 // total.
			 mCanBuygoodsNum = 0;
			if(listOrderGoodsInfo!=null &&listOrderGoodsInfo.size()!=0){
				
				// 统计有货且非赠品的商品件数
				for (OrderGoodsInfo ogi : listOrderGoodsInfo) {
					// Each line adds min(store, goodsNumber) units. For example, store 3 with 5
					// ordered adds 3, and store 10 with 2 ordered adds 2. Lines with store 0 or
					// extensionCode "gift" add nothing.
					int goodsNumber = Integer.valueOf(ogi.goodsNumber);
					if(ogi.store == 0 ||  ogi.extensionCode.equals("gift")){
						continue;
					}
					if(ogi.store <= goodsNumber){
						mCanBuygoodsNum += ogi.store;
					}else{
						mCanBuygoodsNum += Integer.valueOf(ogi.goodsNumber);
					}
				}
				
				// Only the first goods line's extensionCode is checked. "01" or "03" hides the
				// rebuy button, but its background is still set below.
				if("01".equalsIgnoreCase(listOrderGoodsInfo.get(0).extensionCode) || "03".equalsIgnoreCase(listOrderGoodsInfo.get(0).extensionCode)){
					tvReBuyBtn.setVisibility(View.INVISIBLE);
				}
			}
			// A zero count gives the button the pressed-color background. The button stays
			// clickable and then shows the message dialog.
			if( mCanBuygoodsNum ==0){
				tvReBuyBtn.setBackgroundResource(R.color.press);
			}else{
				tvReBuyBtn.setBackgroundResource(R.drawable.selector_right_btn);
			}

			aod = new AdapterforOrderDisplay(this, listOrderGoodsInfo);
			orderListView.setOnItemClickListener(mOnClicklistener);
			orderListView.setAdapter(aod);
		}
	}

	private int mCanBuygoodsNum;

	private AdapterView.OnItemClickListener mOnClicklistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes listOrderGoodsInfo directly, the same list that was handed to the
			// adapter.
			OrderGoodsInfo ogi = listOrderGoodsInfo.get(position);
			String goodsSn = ogi.goodsSn;
			Intent intent = new Intent(ActivityOrderDetailDisplay.this, ActivityProductDetail.class);
			// An 8-character goods number is cut to its first 6 characters before the product page
			// opens. Numbers of any other length pass through unchanged.
			if (goodsSn.length() == 8) {
				goodsSn = goodsSn.substring(0, 6);
			}
			intent.putExtra("goodSn", goodsSn);
			intent.putExtra("from", "5");
			startActivity(intent);
		}
	};

	/**
	 * Message codes: 0 redraws the details, 1 shows the cart-success dialog, and 2 shows
	 * baseResult.msg, so baseResult must be set before sending 2. Any other value is passed to
	 * getExceptionDialog as an exception code.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				setView();
			} else if (msg.what == 1) {
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "添加购物袋成功");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					@Override
					public void btnOnClickListener(View v) {
						Intent intent = new Intent(ActivityOrderDetailDisplay.this,ActivityShopCart.class);
						ActivityOrderDetailDisplay.this.startActivity(intent);
					}

				});
			} 
			else if(msg.what ==2){
				getDialog(baseResult.msg);
			}
			else{
				getExceptionDialog(msg.what);
			}
		}
	};

	@Override
	public void onDestroy() {
		// aod is null when the details never loaded. Otherwise the bitmaps the adapter cached are
		// freed before the activity is torn down.
		if (aod != null) {
			Map<Integer, Bitmap> cacheMap = aod.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		super.onDestroy();
	}

	class GetOrderDetailTask extends AsyncTask<Object, String, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			Object obj = null;
			// gpix is computed on the background thread right before the request that sends it. A
			// StopException is returned as the result, not thrown, so onPostExecute can report it
			// on the UI thread.
			try {
				getGpix();
				obj = DataManager.getInstance(mContext).getOrderDetail(Utility.getTerNo(mContext), Utility.getWeblogId(), CacheData.getUserId(mContext), orderSn, isHistory, gpix);
			} catch (StopException e) {
				obj = e;
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The dialog is closed first on every path. A null result shows nothing further.
			ActivityUtil.dismissDialog(mProgressDialog);
			if (result != null) {
				if (result instanceof GetOrderDetailResult) {
					godr = (GetOrderDetailResult) result;
					// "1001" is the success code for both requests. Any other code shows the
					// server's msg in a dialog.
					if (godr.rsc.equals("1001")) {
						setView();
					} else {
						getDialog(godr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
			}
		}
	}

	/**
	 * 重新购买任务
	 */
	class ReBuyTask extends AsyncTask<Object, String, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			Object obj = null;
			try {
				// Asks the server to add this order's goods to the cart, keyed by orderSn, the
				// user id and the history flag.
				obj = DataManager.getInstance(mContext).getAppendToCart(Utility.getTerNo(mContext), Utility.getWeblogId(), orderSn, CacheData.getUserId(mContext), isHistory);
			} catch (StopException e) {
				obj = e;
				e.printStackTrace();
			}

			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			XLog.d(TAG, "onPostExecute()");
			ActivityUtil.dismissDialog(mProgressDialog);
			// Unlike the detail task, success and server errors go through mHandler. baseResult is
			// stored first because message 2 reads it. A StopException is shown directly as an
			// exception dialog.
			if (result instanceof BaseResult) {
				baseResult = (BaseResult) result;
				if (baseResult.rsc.equals("1001")) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendEmptyMessage(2);
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			}
		}
	}
}
