package com.mireno.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.BaseResult;
import com.talnolin.dalbelix.net.result.GetAddressCountResult;
import com.talnolin.dalbelix.net.result.GetCartListResult;
import com.talnolin.dalbelix.net.result.GetDefaultAddressResult;
import com.talnolin.dalbelix.net.result.GetOrderShipResult;
import com.talnolin.dalbelix.net.result.GetPackageListResult;
import com.talnolin.dalbelix.net.result.GetShipAndPaymentResult;
import com.talnolin.dalbelix.net.result.GetShipResult;
import com.talnolin.dalbelix.net.result.GetUserMoneyResult;
import com.talnolin.dalbelix.net.result.InsertOrderResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.PaymentListAdapter;
import com.mireno.adapter.ShippingListAdapter;
import com.mireno.model.CardInfo;
import com.mireno.model.ModelOrderShip;
import com.mireno.model.ModelPayAndSend;
import com.mireno.model.OrderInfo;
import com.mireno.model.PackageInfo;
import com.mireno.model.Payment;
import com.mireno.model.Shipping;
import com.mireno.model.UpdateCartInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.AccountPayDialog;
import com.mireno.view.DialogFactory;
import com.mireno.view.MarqueeTextView;
import com.mireno.view.SecondListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class GroupWriteOrderActivity extends MyActivity{

	private static final String TAG = "ActivityWriteOrder";

	BottomBar bottomBar;

	/**
	 * Inner classes and tasks use this activity as the Context for DataManager, dialogs and
	 * toasts.
	 */
	private Context mContext = this;

	private TextView textViewBack;
	private TextView textViewOrder;
	private TextView tvTitle;
	private TextView tvOrderAddress;
	private TextView tvInvoice;
	private TextView tvOrderPackage;
	private TextView tVProMoney;
	private TextView tVTranMoney;
	private TextView tvAccountMoney;
	private TextView tVMoney;
	private String addressText;

	private String cardNo;

	private TextView tvAvailableAccountMoney;

	/**
	 * Payable amount last computed by setMoney. Submit refuses to proceed while it is negative,
	 * and it is handed to AccountPayDialog and, formatted, to ActivitySubmitOrder.
	 */
	private double allMoney;

	RelativeLayout rlAccountFee;// 使用余额

	private TextView tvUseAccountFee;// 使用余额


	/**
	 * SUBMIT_ERROR, USE_PACKAGE_* , CANCEL_PACKAGE_* and HAS_ERROR are mHandler message codes,
	 * while the REQUEST_TYPE_* values are request codes for startActivityForResult, so
	 * SUBMIT_ERROR and REQUEST_TYPE_LOGIN sharing 7 do not meet.
	 */
	private static final int SUBMIT_ERROR = 7;
	private static final int REQUEST_TYPE_ADDRESS = 1;
	private static final int REQUEST_TYPE_INVOICE = 2;
	private static final int USE_PACKAGE_FAIL = 0;
	private static final int CANCEL_PACKAGE_FAIL = 4;
	private static final int USE_PACKAGE_SUCCESS = 3;
	private static final int CANCEL_PACKAGE_SUCCESS = 5;
	private static final int HAS_ERROR = 6;
	private static final int REQUEST_TYPE_LOGIN = 7;// 登录
	private AlertDialog mAlertDialog;
	private String sendWay;
	private String payWay;
	private String userId;

	/**
	 * Row labels for the red packet dialog. When a packet is already in use, row 0 is the "不使用红包"
	 * entry and card i sits at row i + 1.
	 */
	private String[] mPackageArray;

	String terNo ; 
	String weblogId ;
	List<Payment> payList = null;
	List<Shipping> shipList =new ArrayList<Shipping>();
	List<Payment> shipTimeList = new ArrayList<Payment>();

	/**
	 * Row of mPackageArray last picked in the red packet dialog. mHandler uses it to build the
	 * "已使用红包" label.
	 */
	private int arrayIndex;
	/**
	 * An empty string in any of these selection fields means not chosen yet, and the submit
	 * handler checks addressId, payId, sendCode and bestTime for exactly that.
	 */
	String addressId = "";
	String payId = "";
	String sendCode = "";
	String payCode = "";
	String invoice = "";
	String bestTime = "";
	String bestTimeId = "";
	// 使用余额
	double surplus = 0d;
	/**
	 * pro_Money comes from the "account" extra, tran_Money from the chosen shipping, package_Money
	 * from the red packet, account_Money and remain_Money from GetUserMoneyTask and the balance
	 * dialog, and order_Money is rewritten by setMoney.
	 */
	double pro_Money;
	double tran_Money;
	double package_Money;
	
	double account_Money;
	double remain_Money;
	double order_Money;

	private ViewFlipper mViewFlipper;
	FrameLayout mflLipper;
	private ImageView mImgClose;
	/**
	 * Values read back by readDefaultInfo from the cache file. onCreate sets them all to null when
	 * the cached province is not accepted.
	 */
	private String defaultAddressId;
	private String defaultPayId;
	private String defaultSendCode;
	private String defaultBestTimeId;
	private String defaultAddressText;
	
	GetAddressCountTask mGetAddressCountTask;
	GetPayAndSendTask mGetPayAndSendTask;
	GetCardListTask mGetCardListTask;
	private GetUserMoneyTask mGetUserMoneyTask;
	private DialogFactory dialogFactory;
	
	GetDefaultAddressTask mGetDefaultAddressTask = null;
	/**
	 * isInit and isShowView steer GetCardListTask: isInit only refreshes the red packet count
	 * label, and isShowView lets it open the selection dialog.
	 */
	private boolean isInit =true;
	private boolean isShowView =false;
	
	/**
	 * Cards from the last GetCardListTask. listIndex indexes into it, unlike arrayIndex, which
	 * indexes into mPackageArray.
	 */
	ArrayList<CardInfo> list = null;
	private int listIndex;
	private GetCartListResult mGetCartListResult;
	private String error = "";
	/**
	 * Set by readDefaultInfo when no cache file exists. initDefaultInfo then asks the server for
	 * the default address.
	 */
	private boolean isAddressFromServer=false;
	ModelOrderShip modelOrderShip = null;
	/**
	 * Accepted provinces, split on commas from the "city" extra. An address is used only if its
	 * province equals one entry, ignoring case.
	 */
	private String[] city_all;
	/**
	 * Texts from the "ruleList" extra that initDefaultInfo shows in the flipping banner.
	 */
	private List<String> ruleList;
	PaymentListAdapter shipTimeSecondAdatper;
	PaymentListAdapter paySecondAdapter;
	ShippingListAdapter shipSecondAdapter;
	LinearLayout llPayContent;
	LinearLayout llShipContent;
	LinearLayout llShipTimeContent;
	ImageView mPayTitleArrow;
	ImageView mShipTitleArrow;
	ImageView mShipTimeTitleArrow;
	RelativeLayout rlPayHead;
	RelativeLayout rlShipHead;
	RelativeLayout rlShipTimeHead;
	RelativeLayout rlPayHint;
	RelativeLayout rlShipHint;
	RelativeLayout rlShipTimeHint;
	SecondListView mPaySecondView;
	SecondListView mShippingSecondView;
	SecondListView mShipTimeSecondView;
	TextView mPayText;
	TextView mShipText;
	TextView mShipTimeText;
	private ImageView ivUsePackage;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_writeorder_activity);
		MobclickAgent.onEvent(this, "GroupWriteOrderActivityPV");

		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, true, 3);
		bottomBar.setIsExitNeedConfirm(true, "你的订单尚未生成，是否确定离开？");
		terNo = Utility.getTerNo(mContext);
		weblogId = Utility.getWeblogId();
		userId = CacheData.getUserId(getBaseContext());
		// getIntentAccount fills city_all and readDefaultInfo fills province, and both must run
		// before the province check below. They run before any view is looked up.
		getIntentAccount();
		readDefaultInfo();//读取默认数据
		dialogFactory = new DialogFactory(mContext);
		
		// The close button hides the whole rules banner frame, not a single rule.
		ivUsePackage = (ImageView) findViewById(R.id.usePackageArrow);
		mViewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		mflLipper = (FrameLayout) findViewById(R.id.fllipper);
		mImgClose = (ImageView) findViewById(R.id.close);
		mImgClose.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mflLipper.setVisibility(View.GONE);
			}
		});

		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "你的订单尚未生成，是否确定离开？");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

					public void btnOnClickListener(View view) {
						finish();
					}
				});
			}
		});

		textViewOrder = (TextView) findViewById(R.id.textView2);
		textViewOrder.setText(R.string.submit);
		tvTitle = (TextView) findViewById(R.id.textView1);
		tvTitle.setText(R.string.write_order);

		textViewOrder.setOnClickListener(mOnClickListener);

		RelativeLayout rladdress = (RelativeLayout) findViewById(R.id.rladdress);
		rladdress.setOnClickListener(mOnClickListener);
		tvOrderAddress = (TextView) findViewById(R.id.tvOrderAddress);
		
		// The cached address is reused only when its province is in city_all. With the extra "A,B"
		// and a cached province "b", the loop matches the second entry and keeps the cached text.
		boolean isRightAddress =false;
		for (int i = 0; i < city_all.length; i++) {
			if(province.equalsIgnoreCase(city_all[i])) {
				isRightAddress =true;
				XLog.i("","~city_all[i]~"+city_all[i]);
				break;
			}
		}
		if(defaultAddressText!=null && isRightAddress) {
			addressText =defaultAddressText;
			tvOrderAddress.setText(defaultAddressText);
			
		}else {
			tvOrderAddress.setHint("请选择收货人");
			// Every cached default and both cached lists are dropped, so initDefaultInfo restores
			// nothing and the user must choose an address again.
			defaultAddressId =null;
			defaultPayId=null;
			defaultSendCode=null;
			defaultBestTimeId=null;
			defaultAddressText=null;
			shipList =null;
			payList =null;
			province=null;
		}

		RelativeLayout rlinvoice = (RelativeLayout) findViewById(R.id.rlinvoice);
		rlinvoice.setOnClickListener(mOnClickListener);
		
		rlAccountFee = (RelativeLayout) findViewById(R.id.rlAccountFeePay);

		tvAvailableAccountMoney = (TextView) findViewById(R.id.tvAvailableAccountFee);
		// account_Money is still at its initial value here. GetUserMoneyTask, started from
		// initDefaultInfo, rewrites this label with remain_Money once the balance arrives.
		tvAvailableAccountMoney.setText(mContext.getString(R.string.canUseFee,
				ActivityUtil.getStringPrice(account_Money)));
		
		tvInvoice = (TextView) findViewById(R.id.tvInvoice);
		tvOrderPackage = (TextView) findViewById(R.id.tvOrderPackage);
		tVProMoney = (TextView) findViewById(R.id.tVProMoney);
		tVTranMoney = (TextView) findViewById(R.id.tVTranMoney);
		tvAccountMoney = (TextView) findViewById(R.id.tVAccountMoney);
		tvUseAccountFee = (TextView) findViewById(R.id.tvOrderAccountFee);
		tVMoney = (TextView) findViewById(R.id.tVMoney);
		rlAccountFee.setOnClickListener(mOnClickListener);
		
		mPaySecondView = (SecondListView) findViewById(R.id.paySecondView);
		mShippingSecondView = (SecondListView) findViewById(R.id.shippingSecondView);
		mShipTimeSecondView = (SecondListView) findViewById(R.id.shipTimeSecondView);
		mPayText = (TextView) findViewById(R.id.tvPay);
		mShipText = (TextView) findViewById(R.id.tvShip);
		mShipTimeText = (TextView) findViewById(R.id.tvShipTime);
		llPayContent = (LinearLayout) findViewById(R.id.llPayContent);
		llShipContent = (LinearLayout) findViewById(R.id.llShipContent);
		llShipTimeContent = (LinearLayout) findViewById(R.id.llShipTimeContent);
		mPayTitleArrow = (ImageView) findViewById(R.id.payTitleArrow);
		mShipTitleArrow = (ImageView) findViewById(R.id.shipTitleArrow);
		mShipTimeTitleArrow = (ImageView) findViewById(R.id.shipTimeTitleArrow);
		rlPayHead = (RelativeLayout) findViewById(R.id.rlPayHead);
		rlShipHead = (RelativeLayout) findViewById(R.id.rlShippingHead);
		rlShipTimeHead = (RelativeLayout) findViewById(R.id.rlShipTimeHead);
		rlPayHint = (RelativeLayout) findViewById(R.id.paySelectHint);
		rlShipHint = (RelativeLayout) findViewById(R.id.shipSelectHint);
		rlShipTimeHint = (RelativeLayout) findViewById(R.id.shipTimeSelectHint);
		mPaySecondView.setOnClickListener(new View.OnClickListener() {

			// The clicked view's tag is read as the position in payList. Names longer than 13
			// characters are cut to 13 plus "...", so a 15-character name shows its first 13.
			public void onClick(View v) {
				XLog.d(TAG,"onClick");
				payId = defaultPayId;
				int index = (Integer) v.getTag();
				Payment payInfo = payList.get(index);

				String temp = payInfo.getPayName();
				if(temp.length()>13){
					temp=temp.substring(0, 13) + "...";
				}

				mPayText.setText(":" + temp);
				payWay = payInfo.getPayName();
				payId = payInfo.getPayId();
				payCode = payInfo.getPayCode();

				// Only a change of payment marks the new entry as the sole default and reloads
				// shipping, because shipping options depend on payId. Clicking the current default
				// skips the reload.
				if (!payInfo.isDefault()) {
					payInfo.setDefault(true);
					XLog.d(TAG, payList.toString());
					for (int i = 0; i < payList.size(); i++) {
						Payment single = payList.get(i);

						if (i != index) {
							single.setDefault(false);
						}
					}
					getShipping(null);
				}
				// Passing VISIBLE collapses the section: setPayView treats its argument as the
				// content's current visibility.
				setPayView(View.VISIBLE);
			}
		});
		
			mShippingSecondView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The tag is the position in shipList. The fee is taken from the list item and
				// money is recomputed before the default flags change.
				int location = (Integer) v.getTag();
				Shipping shipping = shipList.get(location);
				TextView shipName = (TextView) v.findViewById(R.id.tvTitle);
				mShipText.setText(":" + shipName.getText());
				sendWay = shipping.shippingName;
				tran_Money = shipping.shippingPrice;
				sendCode = shipping.shippingCode;
				setMoney(pro_Money, tran_Money, package_Money);
				
				if (!shipping.isDefault) {
					shipping.isDefault = true;
					XLog.d(TAG, shipList.toString());
					for (int i = 0; i < shipList.size(); i++) {
						Shipping single = shipList.get(i);

						if (i != location) {
							single.isDefault = false;
						}
					}
				}
				setShipView(View.VISIBLE);
			}
		});

		mShipTimeSecondView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Delivery time entries reuse Payment objects: getPayName is the shown text sent
				// as bestTime, and getPayId is the id cached as bestTimeId.
				int location = (Integer) v.getTag();
				Payment payInfo = shipTimeList.get(location);
				String shipTime = payInfo.getPayName();
				if(shipTime.length()>13) {
					shipTime = shipTime.subSequence(0, 13)+"...";
				}
				mShipTimeText.setText(":" + shipTime);
				bestTime = payInfo.getPayName();
				bestTimeId = payInfo.getPayId();
				if (!payInfo.isDefault()) {
					payInfo.setDefault(true);
					for (int i = 0; i < shipTimeList.size(); i++) {
						Payment single = shipTimeList.get(i);
						if (i != location) {
							single.setDefault(false);
						}
					}
				}
				setShipTimeView(View.VISIBLE);
			}
		});

		// initDefaultInfo writes to mShipTimeText, mPayText and the list views, so it must follow
		// the lookups above.
		initDefaultInfo();
		// Recomputes money with the tran_Money that initDefaultInfo may have restored and the
		// package_Money from the intent.
		setMoney(pro_Money, tran_Money, package_Money); // 重新设置金额
		
		rlPayHead.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Passing the content's current visibility makes each header tap toggle its
				// section open or closed.
				setPayView(llPayContent.getVisibility());
			}

		});

		rlShipHead.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				setShipView(llShipContent.getVisibility());
			}
		});

		rlShipTimeHead.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				setShipTimeView(llShipTimeContent.getVisibility());
			}
		});
	}
	
	/**
	 * Shipping choices depend on the selected payment, so the current shipping method and its fee
	 * are cleared first. The request runs in GetShipTask off the UI thread, which calls this again
	 * with its answer; shipList is replaced then.
	 */
	private void getShipping(Object loaded) {
		try {
			// The current shipping choice and fee are cleared on every call, including the
			// callback from GetShipTask, and the cached default is re-applied further down.
			mShipText.setText(":请选择");
			sendWay ="";
			tran_Money=0;
			sendCode="";
			if(payId!=null && payId !="") {
			
			// A null argument means start the request. GetShipTask.onPostExecute calls back with a
			// non-null result, which takes the branches below.
			if(loaded == null) {
				mGetShipTask = new GetShipTask();
				mGetShipTask.execute("");
				return;
			}else if(loaded instanceof StopException) {
				// The StopException is rethrown only to reach the catch at the end, where it is
				// printed and the clearing above stays in effect.
				throw (StopException) loaded;
			}
			GetShipResult result = (GetShipResult) loaded;
			if (result instanceof GetShipResult) {
				GetShipResult gsr = result;
				// With any rsc other than "1001", the server's message is shown, the list is
				// emptied and the section is left collapsed with money recomputed on a zero fee.
				if (!gsr.rsc.equals("1001")) {
					getDialog(gsr.msg);
					shipList = null;
					rlShipHint.setVisibility(View.GONE);
					setMoney(pro_Money, tran_Money, package_Money);
					setShipView(View.VISIBLE);
					
					return;
				} else {
					shipList = gsr.shipList;
				}
			}
			// Re-selects the cached shipping code if the new list still offers it. With
			// IS_FREE_MAIL the label shows a zero fee while tran_Money keeps the price, and
			// setMoney ignores tran_Money in that mode.
			if (shipList != null) {
				for (Shipping ship : shipList) {
					if(ship.shippingCode.equals(defaultSendCode) ) {
						if(ActivityShopCart.IS_FREE_MAIL) {
							mShipText.setText(":" + ship.shippingName+" (免邮  ￥"+0.00+")");
						}else {
							mShipText.setText(":" + ship.shippingName+" (配送费   ￥"+ship.shippingPrice+")");							
						}
						sendCode =defaultSendCode;
						sendWay = ship.shippingName; 
						tran_Money = ship.shippingPrice;
						ship.isDefault=true;
						break;
					}
				}
			}
			setMoney(pro_Money, tran_Money, package_Money);
			// GONE expands the section so the loaded options are visible.
			setShipView(View.GONE);
			}else {
				shipList =null;
				rlShipHint.setVisibility(View.GONE);
				setMoney(pro_Money, tran_Money, package_Money);
				setShipView(View.VISIBLE);
			}
		} catch (StopException e) {
			e.printStackTrace();
		}
	}
	GetShipTask mGetShipTask;
	/**
	 * Fetches the shipping options for the current addressId and payId in the background. A
	 * StopException is returned as the value rather than thrown, so getShipping can handle it on
	 * the UI thread.
	 */
	class GetShipTask extends AsyncTask<Object, String, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			try {
				result = DataManager.getInstance(mContext).getPayShipping(terNo, weblogId,
						addressId, payId,"groupBuy");
			} catch (StopException e) {
				result = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// A null result leaves the cleared shipping state from the first getShipping call as
			// it is.
			if(result != null) {
				getShipping(result);
			}
		}
	}
	/**
	 * The argument is the content's current visibility: GONE opens the section with a down arrow,
	 * and anything else closes it. Each open or close with a non-empty payList builds a new
	 * adapter over it.
	 */
	public void setPayView(int visible) {
		XLog.d(TAG, "setPayView visible="+visible);
		if (visible == View.GONE) {
			mPayTitleArrow.setImageResource(R.drawable.down_arrow);
			llPayContent.setVisibility(View.VISIBLE);
		} else {
			mPayTitleArrow.setImageResource(R.drawable.right_arrow);
			llPayContent.setVisibility(View.GONE);
		}
		// With no payments, the hint row toggles on each call regardless of the argument. A hidden
		// hint becomes visible with a down arrow, and the next call hides it again.
		if(payList ==null || payList.size()==0) {
			if (rlPayHint.getVisibility() == View.GONE) {
				mPayTitleArrow.setImageResource(R.drawable.down_arrow);
				rlPayHint.setVisibility(View.VISIBLE);
			} else {
				mPayTitleArrow.setImageResource(R.drawable.right_arrow);
				rlPayHint.setVisibility(View.GONE);
			}
		}else {
			rlPayHint.setVisibility(View.GONE);
			paySecondAdapter = new PaymentListAdapter(mContext, payList);
			mPaySecondView.setAdapter(paySecondAdapter);
		}
	}
	/**
	 * Same open and close rule as setPayView, applied to the shipping section and shipList.
	 */
	public void setShipView(int visible) {
		if (visible == View.GONE) {
			mShipTitleArrow.setImageResource(R.drawable.down_arrow);
			llShipContent.setVisibility(View.VISIBLE);
		} else {
			mShipTitleArrow.setImageResource(R.drawable.right_arrow);
			llShipContent.setVisibility(View.GONE);
		}
		if(shipList==null || shipList.size()==0) {
			if (rlShipHint.getVisibility() == View.GONE) {
				mShipTitleArrow.setImageResource(R.drawable.down_arrow);
				rlShipHint.setVisibility(View.VISIBLE);
			} else {
				mShipTitleArrow.setImageResource(R.drawable.right_arrow);
				rlShipHint.setVisibility(View.GONE);
			}
		}else {
			rlShipHint.setVisibility(View.GONE);
			shipSecondAdapter = new ShippingListAdapter(mContext, shipList);
			mShippingSecondView.setAdapter(shipSecondAdapter);
		}
	}

	/**
	 * Same open and close rule, but the hint depends on whether an address is chosen, because the
	 * three delivery times are fixed and always present.
	 */
	public void setShipTimeView(int visible) {
		XLog.d(TAG, "setShipTimeView()  visible="+visible);
		if (visible == View.GONE) {
			mShipTimeTitleArrow.setImageResource(R.drawable.down_arrow);
			llShipTimeContent.setVisibility(View.VISIBLE);
		} else {
			mShipTimeTitleArrow.setImageResource(R.drawable.right_arrow);
			llShipTimeContent.setVisibility(View.GONE);
		}
		if(addressId ==null || addressId.equals("")) {
			if (rlShipTimeHint.getVisibility() == View.GONE) {
				mShipTimeTitleArrow.setImageResource(R.drawable.down_arrow);
				rlShipTimeHint.setVisibility(View.VISIBLE);
			} else {
				mShipTimeTitleArrow.setImageResource(R.drawable.right_arrow);
				rlShipTimeHint.setVisibility(View.GONE);
			}
		}else { 
			rlShipTimeHint.setVisibility(View.GONE);
			shipTimeSecondAdatper= new PaymentListAdapter(mContext,shipTimeList);
			mShipTimeSecondView.setAdapter(shipTimeSecondAdatper);
		}
	}

	public void initDefaultInfo() {
		// The three delivery time options are built locally with ids "1" to "3". initDefaultInfo
		// appends them to shipTimeList, which starts empty, and it is called from onCreate.
		Payment time1 = new Payment();
		time1.setPayId("1");
		time1.setPayName("工作日，节假日，双休日均可送货");
		time1.setDefault(false);

		Payment time2 = new Payment();
		time2.setPayId("2");
		time2.setPayName("工作日送货(节假日，双休日不配送)");
		time2.setDefault(false);
		
		Payment time3=new Payment();
		time3.setPayId("3");
		time3.setPayName("节假日，双休日送货(工作日不配送)");
		time3.setDefault(false);

		XLog.d(TAG, "init() defaultBestTimeId="+defaultBestTimeId);
		shipTimeList.add(time1);
		shipTimeList.add(time2);
		shipTimeList.add(time3);

		// Restores the cached delivery time by id. With defaultBestTimeId null, no entry matches
		// and bestTime stays empty, so submit will ask for it.
		for (Payment payment: shipTimeList) {
			XLog.d(TAG, "bestTimeid = " + payment.getPayId());
			if (payment.getPayId().equals(defaultBestTimeId)) {
				String shipTime = payment.getPayName();
				mShipTimeText.setText(":" + shipTime);
				payment.setDefault(true);
				bestTime = payment.getPayName();
				bestTimeId = payment.getPayId();
				break;
			}
		}
		// The cached address id becomes the working one. A null default keeps the empty string,
		// which leaves the delivery time section collapsed with its hint.
		if(defaultAddressId!=null) {
			addressId=defaultAddressId;
		}
		if(addressId!=null && !"".equals(addressId)) {
			setShipTimeView(View.GONE);
		}else {
			setShipTimeView(View.VISIBLE);	
		}
		// shipList and payList here are the cached copies from readDefaultInfo. Matching entries
		// are re-selected without any server request.
		if(shipList!=null && shipList.size()!=0) {
			for (Shipping ship : shipList) {
				if(ship.shippingCode.equals(defaultSendCode) ) {
					if(ActivityShopCart.IS_FREE_MAIL) {
						mShipText.setText(":" + ship.shippingName+" (免邮 ￥"+0.00+")");
					}else {
						mShipText.setText(":" + ship.shippingName+" (配送费  ￥"+ship.shippingPrice+")");							
					}
					sendCode =defaultSendCode;
					sendWay = ship.shippingName; 
					tran_Money = ship.shippingPrice;
					ship.isDefault=true;
					break;
				}
			}
			setShipView(View.GONE);
		}
		
		if(payList!=null && payList.size()!=0) {
			for (Payment payInfo : payList) {
				if(payInfo.getPayId().equals(defaultPayId)) {
					String temp = payInfo.getPayName();
					if(temp.length()>13){
						temp=temp.substring(0, 13) + "...";
					}
					mPayText.setText(":" + temp);
					payId = defaultPayId;
					payWay = payInfo.getPayName(); 
					payCode = payInfo.getPayCode();
					payInfo.setDefault(true);
					break;
				}
			}
			setPayView(View.GONE);
		}
		// The balance is always requested. The default address is requested only when no cache
		// file existed.
		mGetUserMoneyTask = new GetUserMoneyTask();
		mGetUserMoneyTask.execute("");
		if(isAddressFromServer) {
			mGetDefaultAddressTask = new GetDefaultAddressTask();
			mGetDefaultAddressTask.execute("");
		}
		// Without rules, the banner frame is hidden and flipper setup is skipped.
		if (ruleList == null || ruleList.size() == 0) {
			mflLipper.setVisibility(View.GONE);
			return;
		}else {
			mflLipper.setVisibility(View.VISIBLE);
		}
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT,16);
		// Each rule becomes a single-line marquee view in the flipper; a repeat limit of -1 keeps
		// the marquee scrolling. The flipper advances every 3000 ms with push-up animations.
		for (String ruleInfo: ruleList) {
			
			MarqueeTextView adView = new MarqueeTextView(mContext);
			adView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			adView.setText(ruleInfo);
			adView.setTextColor(0xffffffff);
			adView.setTextSize(16);
			adView.setGravity(Gravity.CENTER);
			adView.setSingleLine(true);
			adView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			adView.setMarqueeRepeatLimit(-1);
			mViewFlipper.addView(adView, lp);
			mViewFlipper.setFlipInterval(3000);
		}
		mViewFlipper.startFlipping();
		mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_up_in));
		mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_up_out));
	}



	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		
		// Only a RESULT_OK return with extras is considered. A missing "province" extra falls back
		// to "-1" before the list check.
		if(requestCode == REQUEST_TYPE_ADDRESS){
			XLog.d(TAG, "REQUEST_TYPE_ADDRESS");
			XLog.d(TAG, "resultCode="+resultCode);
			if (resultCode==RESULT_OK) {
				XLog.d(TAG, "data.getExtras="+data.getExtras());
				if(data != null && data.getExtras()!= null){
					String addressId_new =  data.getExtras().getString("addressId");
					XLog.d(TAG, "===========onActivityResult  addressId="+addressId_new);
					String province_new = "-1";
					if(data.getExtras().getString("province")!=null) {
						province_new = data.getExtras().getString("province");
					}
					XLog.i("","~province::"+province_new);
					boolean isContainsCity = false;
					// The loop does not stop at a match, but one match is enough to set the flag.
					for (int i = 0; i < city_all.length; i++) {
						if(province_new.equalsIgnoreCase(city_all[i])) {
							XLog.i("","~city_all[i]::"+city_all[i]);
							isContainsCity =true;
						}
					}
					// An accepted address replaces addressId, addressText and province, then
					// reloads payment and shipping under a progress dialog. If a dialog is already
					// showing, the reload is skipped, though the new id has been stored.
					if(isContainsCity) {
						addressText = data.getExtras().getString(
								"addressText");
						addressId= addressId_new;
						province =province_new;
						if(mProgressDialog == null || !mProgressDialog.isShowing()){
							mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.update_add_pay));
							mGetPayAndSendTask = new GetPayAndSendTask();
							mGetPayAndSendTask.execute("");
						}
					}else {
						displayToast(this, "该地区不支持配送，请重新选择");
					}
				}
			}
			
		}else if(requestCode == REQUEST_TYPE_INVOICE){
			if (resultCode==RESULT_OK) {
				XLog.d(TAG, "REQUEST_TYPE_INVOICE");
				// The invoice text returned by ActivityInvoiceHead is shown and kept for
				// submission.
				invoice = data.getExtras().getString("invoice");
				tvInvoice.setText(invoice);
			}
		}
		// The cart badge is refreshed after any returned result, including REQUEST_TYPE_LOGIN,
		// which has no branch of its own.
		bottomBar.refreshCartNum();
	}

	private String province = "-1";
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			int i = v.getId();
			switch (i) {
			case R.id.textView2:
				// The missing field names are joined with "、". Missing address and delivery time
				// give "收货地址、送货时间、", and the substring below strips the trailing separator.
				StringBuffer temp = new StringBuffer();
				boolean isSubmit = true;
				if("".equals(addressId)){
					temp.append("收货地址、");
					isSubmit = false;
				}
				if("".equals(payId)){
					temp.append("付款方式、");
					isSubmit = false;
				}
				if("".equals(sendCode)){
					temp.append("配送方式、");
					isSubmit = false;
				}
				if("".equals(bestTime)){
					temp.append("送货时间、");
					isSubmit = false;
				}
				String alertInfo = temp.toString();
				if(alertInfo!=null && !alertInfo.equals("")) {
					alertInfo =  temp.substring(0, alertInfo.lastIndexOf("、"));
				}
				if(isSubmit){
					if (allMoney>=0) {
						// An open progress dialog means another request is running, so the tap is
						// ignored.
						if (mProgressDialog != null && mProgressDialog.isShowing()) {
							break;
						}
						mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.wait));
						// isClickAdd blocks a second AddOrderTask. It is cleared in
						// AddOrderTask.onPostExecute and by the SUBMIT_ERROR message.
						if(!isClickAdd){
							isClickAdd = true;
							mAddOrderTask = new AddOrderTask();
							mAddOrderTask.execute();
						}else{
							ActivityUtil.dismissDialog(mProgressDialog);
						}
						
					}else {
						getDialog("余额使用不正确，请重新使用余额");
					}
				}else{
					
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG,"请填写("+alertInfo+")");
				}
				
				break;
			case R.id.rladdress:
				XLog.d(TAG, "===pd="+mProgressDialog);
				// The address count decides which address screen opens, see GetAddressCountTask.
				// The shared progress dialog also blocks repeated taps.
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					break;
				}
				mProgressDialog = ProgressDialog.show(mContext,"",getString(R.string.wait));
				mGetAddressCountTask = new GetAddressCountTask();
				mGetAddressCountTask.execute("");
				break;
			case R.id.rlinvoice:
				Intent intent = new Intent(GroupWriteOrderActivity.this,ActivityInvoiceHead.class);
				// The current invoice text is passed in so the invoice screen can show it.
				intent.putExtra("invoice", tvInvoice.getText());
				startActivityForResult(intent,REQUEST_TYPE_INVOICE);
				break;
			case R.id.rlAccountFeePay:
				 final AccountPayDialog apDialog = new AccountPayDialog(
						mContext, allMoney,remain_Money);
				apDialog.show();
				apDialog.setOnBtnClick(new AccountPayDialog.DialogBtnListener() {

					public void onBtnClick(View v) {
						switch (v.getId()) {
						case R.id.tv_confirm:
							XLog.d(TAG, "confrim()");
							// A checked amount is added to surplus, so confirms accumulate. With a
							// balance of 50, confirming 20 gives surplus 20 and remain 30, and a
							// later confirm of 10 gives surplus 30 and remain 20.
							if (apDialog.isUseAccountMoney) {// 如果选择了使用余额
								if (apDialog.checkMoney()) {
									apDialog.dismiss();
									XLog.d(TAG, "使用余额"
											+ apDialog.getAccountMoney());
									surplus += apDialog.getAccountMoney();
									remain_Money = account_Money - surplus;
									setMoney(pro_Money, tran_Money,
											package_Money);
								} else {
									remain_Money = account_Money;
									surplus = 0d;
									setMoney(pro_Money, tran_Money, package_Money);
								}
							} else {// 没有选择使用余额
								apDialog.dismiss();
								surplus = 0d;
								remain_Money = account_Money;
								setMoney(pro_Money, tran_Money, package_Money);
							}
							// Both balance labels are rewritten after any confirm, whichever
							// branch ran.
							tvUseAccountFee.setText(mContext.getString(
									R.string.useAccountFee, surplus));
							tvAvailableAccountMoney.setText(mContext
									.getString(R.string.canUseFee, remain_Money));
							break;
						case R.id.tv_cancel:
							apDialog.dismiss();
							break;
						default:
							break;
						}

					}
				});
				break;
			default:
				break;
			}
			
		}
	};
	private AddOrderTask mAddOrderTask = null;
	private boolean isClickAdd = false;
	private OrderInfo orderInfo =null;
	/**
	 * Checks the cart, inserts the order and fetches its details in the background. Failures
	 * detected there are reported through mHandler, since dialogs cannot be shown from the worker
	 * thread.
	 */
	class AddOrderTask extends AsyncTask<Void, Void, Object>{
		
		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				// When isEffect finds expired or unavailable items, HAS_ERROR shows the gathered
				// text and the task returns null.
				if(isEffect()){
					String invoiceneed ;
					// The invoice flag is "1" exactly when an invoice title was entered.
					if (!"".equals(invoice)) {
						invoiceneed = "1";
					} else {
						invoiceneed = "0";
					}
					result = DataManager.getInstance(mContext).tuanInsertOrder(terNo, weblogId, userId, addressId, payId, sendCode, bestTime, invoiceneed, invoice, "", "",surplus+"");
					if (result instanceof InsertOrderResult) {
						InsertOrderResult ior = (InsertOrderResult) result;
						if (ior.rsc.equals("1001")) {
							// After a successful insert, the order details are fetched so that
							// ActivitySubmitOrder receives orderInfo and the server's first
							// payment name. If that request fails, the order still goes on to
							// ActivitySubmitOrder without them.
							GetOrderShipResult gosr =null;
							try {
								gosr =DataManager.getInstance(mContext).getOrderShip(
										terNo ,weblogId , userId ,  ior.orderSn,  "0");
							} catch (StopException e) {
								e.printStackTrace();
							}
							if(gosr!=null){
								orderInfo =gosr.order;
								if(gosr.pay_name !=null && gosr.pay_name.size()!=0){
									payWay =gosr.pay_name.get(0);
								}
								XLog.d(TAG, "==============填写订单并提交"+"orderInfo="+orderInfo );
							}
						}else if (!"1005".equals(ior.rsc)) {
							error = ior.msg;
							mHandler.sendEmptyMessage(SUBMIT_ERROR);
							result = null;
						}
					}else if(result instanceof StopException){
						throw (StopException)result;
					}
				}else{
					mHandler.sendEmptyMessage(HAS_ERROR);
					return null;
				}
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// A null result covers the HAS_ERROR and SUBMIT_ERROR paths. Only the dialog and the
			// double-submit flag are reset here.
			if(result == null){
				ActivityUtil.dismissDialog(mProgressDialog);
				isClickAdd = false;
			}else{
				if(result instanceof InsertOrderResult){
					InsertOrderResult ior =(InsertOrderResult) result;
					// With rsc "1001", the choices are cached for the next order and the cached
					// cart count is zeroed before opening ActivitySubmitOrder and finishing this
					// screen.
					if("1001".equals(ior.rsc)){
						saveDefaultInfo();
						CacheData.getInstance().cartCount=0;
						Intent intent = new Intent(GroupWriteOrderActivity.this,ActivitySubmitOrder.class);
						intent.putExtra("orderSn", ior.orderSn);
						intent.putExtra("payId", payId);
						intent.putExtra("sendWay", sendWay);
						intent.putExtra("payWay", payWay);
						intent.putExtra("allMoney", ActivityUtil.getStringPrice(allMoney));
						intent.putExtra("orderInfo",orderInfo);
						startActivity(intent);
						finish();
					}else if("1005".equals(ior.rsc)){
						dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, ior.msg);
						dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
							
							public void btnOnClickListener(View view) {
								Intent loginIntent = new Intent(mContext,ActivityLogin.class);
								startActivityForResult(loginIntent, REQUEST_TYPE_LOGIN);
							}
						});
					}else{
						dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, ior.msg);
					}
				}else if(result instanceof StopException){
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
				ActivityUtil.dismissDialog(mProgressDialog);
				isClickAdd = false;
			}
		}
	}

	
	/**
	 * 设置金额   
	 * @param pro_Money
	 * 	商品总金额
	 * @param tran_Money
	 * 	运费
	 */
	private void setMoney(double pro_Money,double tran_Money,double package_Money) {
		
		// The parameters shadow the money fields, and all callers pass the fields themselves.
		tVProMoney.setText("商品金额:￥" + ActivityUtil.getStringPrice(pro_Money));
		// order_Money excludes the red packet and balance, and initAlertView checks packet limits
		// against it. With pro 100, fee 10, packet 20 and balance 30, this gives order 110 and
		// payable 60, or order 100 and payable 50 with IS_FREE_MAIL.
		if (ActivityShopCart.IS_FREE_MAIL) {
			order_Money = pro_Money ;
			allMoney = pro_Money- package_Money - surplus;
			tVTranMoney.setText("运       费:￥0.00");

		}else
		{
			order_Money = pro_Money + tran_Money;
			tVTranMoney.setText("运       费:￥" + ActivityUtil.getStringPrice(tran_Money));
			allMoney = pro_Money + tran_Money - package_Money -surplus;

		}
		
		tvAccountMoney.setText("余       额:￥" + ActivityUtil.getStringPrice(surplus));
		tVMoney.setText("应付金额: ￥" + ActivityUtil.getStringPrice(allMoney));
	}
	
	/**
	* 获得传递的值
	*/
	private void getIntentAccount() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("account") != null)
				pro_Money = Double.parseDouble(String.valueOf(getIntent().getExtras().get("account")));
			if (getIntent().getExtras().get("packageInfo") != null) {
				// A red packet already applied before this screen sets the label text and the
				// deduction used by setMoney.
				PackageInfo packageInfo = (PackageInfo) getIntent().getExtras().get("packageInfo");
				usePackage = "已使用红包:订单满" + packageInfo.cardLimitMoney + "元减"+packageInfo.cardMoney+"元";
				package_Money =packageInfo.cardMoney;
			}
			if (getIntent().getExtras().get("city") != null) {
				// Without a "city" extra, city_all stays null.
				city_all = getIntent().getExtras().getString("city").split(",");
				XLog.i("", "~city:"+city_all);
			}
			ruleList = (ArrayList<String>) getIntent().getExtras().get("ruleList");

		}
	}
	 /**
	  * Called from AddOrderTask.doInBackground. Returns true only when no error text was gathered;
	  * error keeps the text for the HAS_ERROR dialog. A failed cart check is thrown on to the task.
	  */
	 public boolean isEffect() throws StopException {
		 XLog.d(TAG, "isEffect()");
			boolean isEffect = true;
			int unEffectCount = 0;
			error = "";
			try {
				GetCartListResult result = DataManager.getInstance(mContext).getCartList(terNo, weblogId, userId,"");
				if(result instanceof GetCartListResult){
					mGetCartListResult = result;
					// Server error lines take the place of the out-of-stock check, while expired
					// items are appended in both cases.
					if(mGetCartListResult.errorInfo !=null && mGetCartListResult.errorInfo.size()!=0){
						for(int i=0;i<mGetCartListResult.errorInfo.size();i++){
							error+=mGetCartListResult.errorInfo.get(i)+"\n";
						}
					}else{
						
						if(mGetCartListResult.list!=null && mGetCartListResult.list.size()!=0){
							 List<UpdateCartInfo> listDetailCartInfo = mGetCartListResult.list;
								for(UpdateCartInfo updateCartInfo:listDetailCartInfo){
									if(updateCartInfo.outStock.equals("1")){
										error+="商品"+updateCartInfo.goods_name+"("+updateCartInfo.color_name+updateCartInfo.size_name+")"+"缺货"+"\n";
									}
								}
						}
					}
					if(mGetCartListResult.list!=null && mGetCartListResult.list.size()!=0){
						for(int i=0;i<mGetCartListResult.list.size();i++){
							UpdateCartInfo ui = mGetCartListResult.list.get(i);
							if(ui.isEffective.equals("1")){
								unEffectCount++;
								error+="商品"+ui.goods_name+"("+ui.color_name+ui.size_name+")"+"已过期"+"\n";
							}
						}
						// Drops the final newline: "a\nb\n" becomes "a\nb".
						if(error!=null && !error.equals("")){
							error = error.substring(0, error.lastIndexOf("\n"));
						}
					}
					if(error == null || error.equals("")){
						isEffect = true;
					}else{
						isEffect = false;
					}
				}else if((Object) result instanceof StopException){
					throw (StopException)(Object) result;
				}
			} catch (StopException e) {
				e.printStackTrace();
				throw e;
			}
			return isEffect;
		}
	@Override
	public void onDestroy() {
		// Cancels the task fields through ActivityUtil.cancelTask before the activity goes away.
		// The onPostExecute methods that test isCancelled then return early.
		ActivityUtil.cancelTask(mGetCardListTask);
		ActivityUtil.cancelTask(mAddOrderTask);
		ActivityUtil.cancelTask(mUsePackageTask);
		ActivityUtil.cancelTask(mGetPayAndSendTask);
		ActivityUtil.cancelTask(mCancelUsePackageTask);
		ActivityUtil.cancelTask(mGetDefaultAddressTask);
		ActivityUtil.cancelTask(mGetShipTask);
		super.onDestroy();
	}
	/**
	 * Writes eight objects to userId + "tuan.txt" in the cache dir, in the exact order
	 * readDefaultInfo reads them, so a change to one method must be mirrored in the other. The two
	 * lists are written through ObjectOutputStream, which requires their elements to be
	 * Serializable. Errors are only printed.
	 */
	private void saveDefaultInfo() {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(new File(
					getCacheDir(), userId + "tuan.txt")));
			XLog.d(TAG, "=========saveDefaultInfo()============");
			XLog.d(TAG, "=========addressId="+addressId);
			XLog.d(TAG, "=========payId="+payId);
			XLog.d(TAG, "=========endCode="+sendCode);
			XLog.d(TAG, "=========bestTimeId="+bestTimeId);
			XLog.d(TAG, "=========addressText="+addressText);
			XLog.d(TAG, "=========province="+province);
			oos.writeObject(addressId);
			oos.writeObject(payId);
			oos.writeObject(sendCode);
			oos.writeObject(bestTimeId);
			oos.writeObject(addressText);
			oos.writeObject(shipList);
			oos.writeObject(payList);
			oos.writeObject(province);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null)
					oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Restores the eight cached values in write order. A missing file sets isAddressFromServer and
	 * returns. A failed read keeps the values read before the failure and leaves
	 * isAddressFromServer false.
	 */
	private void readDefaultInfo() {
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		try {
			XLog.d(TAG, "============readDefaultInfo() start===========");
			//缓存文件不存在时才调接口获取默认地址
			File file = new File(getCacheDir(), userId +"tuan.txt");
			if(!file.exists()) {
				isAddressFromServer =true;
				return;
			}
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			defaultAddressId =(String) ois.readObject();
			defaultPayId = (String) ois.readObject();
			defaultSendCode = (String) ois.readObject();
			defaultBestTimeId = (String) ois.readObject();
			defaultAddressText = (String) ois.readObject();
			shipList =(ArrayList<Shipping>) ois.readObject();
			payList =(ArrayList<Payment>) ois.readObject();
			province = (String) ois.readObject();
			isAddressFromServer =false;
			XLog.d(TAG, "=========================defaultPayId="+defaultPayId);
			XLog.d(TAG, "=========================defaultSendCode="+defaultSendCode);
			XLog.d(TAG, "=========================defaultBestTimeId="+defaultBestTimeId);
			XLog.d(TAG, "=========================defaultAddressText="+defaultAddressText);
			XLog.d(TAG, "=========================province="+province);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the ObjectInputStream also closes the FileInputStream under it. The
				// stream is closed directly only when the object stream was never created.
				if (ois != null)
					ois.close();
				else if (fis != null)
					fis.close();
				XLog.d(TAG, "============readDefaultInfo() end===========");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取地址总次数
	 */
	class GetAddressCountTask extends AsyncTask<Object, String, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;

			try {
				result = DataManager.getInstance(mContext).getAddressCount(terNo, weblogId, userId);		
				
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
	
			// A cancelled task returns before touching the dialog or views.
			if (mGetAddressCountTask != null && mGetAddressCountTask.isCancelled()) {
				return;
			}
			
			ActivityUtil.dismissDialog(mProgressDialog);
			
			if (result == null) {
				return;
			}

			if (result instanceof GetAddressCountResult) {
				
				GetAddressCountResult gacr = (GetAddressCountResult) result;
				if ("1001".equals(gacr.rsc)) {
					// With saved addresses, the list screen opens with city_all as "from". With
					// none, the address editor opens in mode 1 with city_all as "city". Both
					// return through REQUEST_TYPE_ADDRESS.
					if(gacr.count > 0){
						Intent intent = new Intent(GroupWriteOrderActivity.this, ActivityAddressList.class);
						intent.putExtra("type", "order");
						intent.putExtra("from", city_all);
						startActivityForResult(intent, REQUEST_TYPE_ADDRESS);
					}else{
						Intent intent = new Intent(mContext, ActivityAddress.class);
						intent.putExtra("type", "order");
						intent.putExtra("mode", 1);
						intent.putExtra("city", city_all);
						startActivityForResult(intent, REQUEST_TYPE_ADDRESS);
					}
				} else {
					getDialog(gacr.msg);
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			}
		}
	}
	
	
	private static final int DIALOG_EXIT_CONFIRM = 2;
	@Override
	public void onBackPressed() {
		// Back goes through a managed dialog. Activity builds it once in onCreateDialog and shows
		// the same dialog on later presses.
		showDialog(DIALOG_EXIT_CONFIRM);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_EXIT_CONFIRM:
			dialog =dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "你的订单尚未生成，是否确定离开？");
			dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
				
				public void btnOnClickListener(View view) {
					finish();
				}
			});
			break;
		default:
			dialog =super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	/**
	 * 
	 * 获取默认收货地址信息
	 */
	class GetDefaultAddressTask extends AsyncTask<Object, String, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			try {
				result = DataManager.getInstance(mContext).getDefaultAddressInfo(terNo,weblogId,userId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (mGetDefaultAddressTask != null && mGetDefaultAddressTask.isCancelled()) {
				return;
			}
			if(result == null){
				ActivityUtil.dismissDialog(mProgressDialog);
			}else if (result instanceof GetDefaultAddressResult) {
				
				// A rsc other than "1001" leaves the screen unchanged.
				GetDefaultAddressResult gdar = (GetDefaultAddressResult) result;
				
				if (gdar.rsc.equals("1001")) {
					// province is overwritten before the check, so it keeps the server's value
					// even when the address is refused.
					province = gdar.defaultAdd.province;
					XLog.i("","~22provinceId:"+province);
					boolean isContainsCity =false;
					for (int i = 0; i < city_all.length; i++) {
						if(province.equalsIgnoreCase(city_all[i])) {
							isContainsCity =true;
						}
					}
					if(isContainsCity) {
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("姓名：" + gdar.defaultAdd.consignee);
					// The mobile number is shown when present, otherwise the landline.
					if(!"".equals(gdar.defaultAdd.mobile)){
						stringBuffer.append("\n电话：" + gdar.defaultAdd.mobile);
					}else{
						stringBuffer.append("\n电话：" + gdar.defaultAdd.tel);
					}
					stringBuffer.append("\n地址：" + gdar.defaultAdd.address);
					stringBuffer.append("\n邮编：" + gdar.defaultAdd.zipcode);
					
					addressId = gdar.defaultAdd.addressId;
					addressText = stringBuffer.toString();
					tvOrderAddress.setText(addressText);
					// The accepted default address immediately loads the payment and shipping
					// options for it.
					mGetPayAndSendTask = new GetPayAndSendTask();
					mGetPayAndSendTask.execute("");
					}else {
						displayToast(GroupWriteOrderActivity.this, "您的默认配送地址所在的省市不支持配送，请重新选择");
					}
				}
			}
		}
	}
	
	/**
	 * 获得支付方式 和配送方式
	 *
	 */
	class GetPayAndSendTask extends AsyncTask<String, Object, Object> {
		@Override
		protected Object doInBackground(String... params) {
			Object result = null;
			try {
				// The options depend on addressId, so this task runs after each address change.
				result = DataManager.getInstance(mContext).getShipAndPayment(terNo, weblogId, addressId,  "groupBuy");
						
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			XLog.d(TAG, "onPostExecute()");
			if(mGetPayAndSendTask !=null && mGetPayAndSendTask.isCancelled()){
				return;
			}
			
			if(result == null){
				ActivityUtil.dismissDialog(mProgressDialog);
			}else {
				if (result instanceof GetShipAndPaymentResult) {
					
					GetShipAndPaymentResult gsapr = (GetShipAndPaymentResult) result;
					
					if ("1001".equals(gsapr.rsc)) {
						setPayAndSend(gsapr);
					}else {
						// With a rsc other than "1001", the address is dropped so submit will
						// demand one. The label falls back to the cached text or the hint.
						addressId ="";
						addressText=null;
						if(defaultAddressText!=null) {
							addressText =defaultAddressText;
							tvOrderAddress.setText(defaultAddressText);
						}else {
							tvOrderAddress.setText("请选择收货人");
						}
						getDialog(gsapr.msg);
					}
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
				}
				ActivityUtil.dismissDialog(mProgressDialog);
			}
		}
	}
	
	/**
	* 设置付款方式和配送方式
	* @param gsapr
	*/
	private void setPayAndSend(GetShipAndPaymentResult gsapr) {
		// Replaces the payment list, clears the current payment, and reselects the cached payment
		// if it is still offered, so getShipping loads shipping for it; with no cached payment
		// offered, getShipping clears the shipping list.
		ModelPayAndSend mps = new ModelPayAndSend();
		mps.getListPayment();

		if (gsapr.payment != null && gsapr.payment.size() != 0) {
			payList= new ArrayList<Payment>();
			payList.addAll(gsapr.payment);
			mPayText.setText(":请选择");
			payWay = "";
			payId = "";
			payCode = "";
			for (Payment payInfo : payList) {
				
				if(payInfo.isCod()) {
				}
				if(payInfo.getPayId().equals(defaultPayId)) {
					String temp = payInfo.getPayName();
					mPayText.setText(":" + temp);
					payId = defaultPayId;
					payWay = payInfo.getPayName(); 
					payCode = payInfo.getPayCode();
					payInfo.setDefault(true);
				}
			}
			setPayView(View.GONE);
			setShipTimeView(View.GONE);
			rlShipHint.setVisibility(View.GONE);
			getShipping(null);
		} 
		
		// The address text is rewritten even when the server offered no payments, in which case
		// payment and shipping state stay as they were.
		tvOrderAddress.setText(addressText);

	}
	/**
	 * Builds and shows the red packet chooser from mPackageArray, list and isUsedPackage, which
	 * GetCardListTask fills. The pick starts UsePackageTask or CancelUsePackageTask.
	 */
	public void initAlertView() {
		XLog.d(TAG, "=============initAlertView()===========");
		if (mPackageArray != null) {
			arrayIndex = mPackageArray.length;
			XLog.d(TAG, "packageArray.length=" + mPackageArray.length);
		}
		ActivityUtil.dismissDialog(mProgressDialog);
		mAlertDialog = new AlertDialog.Builder(mContext)
		.setTitle("使用红包")
		.setSingleChoiceItems(mPackageArray, 0,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				arrayIndex = whichButton;
				
				// With a packet in use, row 0 cancels it and each other row is shifted down by one
				// to index list. With a packet in use, a click on row 2 gives listIndex 1.
				if(isUsedPackage){
					if(whichButton ==0){
						mCancelUsePackageTask = new CancelUsePackageTask();
						mCancelUsePackageTask.execute("");
						if(mAlertDialog != null && mAlertDialog.isShowing()){
							mAlertDialog.dismiss();
						}
						return ;
					}
					whichButton--;
				}
				listIndex =whichButton;
				XLog.d(TAG,"当前选中第"+(whichButton+1)+"个红包");
				double limitMoney = list.get(listIndex).getCardLimitMoney();
				double cardMoney = list.get(listIndex).getCardMoney(); 
				cardNo = list.get(listIndex).getCardNo();
				XLog.d(TAG, "cardNo=" + list.get(listIndex).getCardNo()
						+"\n" + "limitMoney=" +limitMoney 
						+"\n" + "cardMoney=" + list.get(listIndex).getCardMoney()
						+"\n" + "pro_Money="+pro_Money);
				// temp keeps the picked row so the Cancel button can restore arrayIndex.
				temp = arrayIndex;
				XLog.d(TAG, "orderMoney="+order_Money);
				XLog.d(TAG, "limitMoney="+limitMoney+" cardMoney="+cardMoney+" surplus="+surplus);
				// Both rules must hold: the order reaches the card's limit, and the order minus
				// the balance still covers the card. An order of 110 with limit 100, card 20 and
				// balance 95 leaves 15, so it is rejected.
				if(order_Money>=limitMoney && order_Money-surplus >= cardMoney){ 
					// isUsingPackage blocks a second use request. UsePackageTask clears it on
					// success, on a rejected request, after a null result and after a
					// StopException.
					if (!isUsingPackage) {
						mProgressDialog = ProgressDialog.show(
								mContext, "", "正在使用红包");
						mUsePackageTask = new UsePackageTask();
						mUsePackageTask.execute(cardNo);
					}
				}else {
					Toast.makeText(mContext, "不符合红包使用规则", 3000).show();
				}
				
				if(mAlertDialog != null && mAlertDialog.isShowing()){
					mAlertDialog.dismiss();
				}
				
			}
		})
		.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				arrayIndex = temp;
				if(mAlertDialog != null && mAlertDialog.isShowing()){
					mAlertDialog.dismiss();
				}
			}
		}).create();
		// Window features must be requested before the dialog is shown.
		mAlertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mAlertDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mAlertDialog.show();
	}	
	/**
	 *  获取红包列表
	 *
	 */
	class GetCardListTask extends AsyncTask<Object, String, Object> {
		
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			try {
				// The card list is loaded for the user, and its result decides between updating
				// the count label and opening the chooser.
				result = DataManager.getInstance(mContext).getCartPackageList(terNo,weblogId,userId,null,"desc","1");
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (mGetCardListTask != null && mGetCardListTask.isCancelled()) {
				return;
			}
			ActivityUtil.dismissDialog(mProgressDialog);
			if (result == null) {
				return;
			}
			if (result instanceof GetPackageListResult) {
				GetPackageListResult gplr = (GetPackageListResult) result;
				if ("1001".equals(gplr.rsc)) {
					list = (ArrayList<CardInfo>) gplr.list;
					// With no cards and a packet in use, the chooser offers only the cancel row.
					// With no cards and no packet, the label shows zero and the arrow is hidden,
					// with a notice unless this is the initial load.
					if(list == null || list.size() == 0) {
						if(isUsedPackage){
							mPackageArray = new String[1];
							mPackageArray[0] = "不使用红包";
							if(isShowView){
								initAlertView();
							} 
						}else{
							if(!isInit){
								getDialog(R.string.no_redpackage);
							}
							tvOrderPackage.setText("使用红包(0)");
							ivUsePackage.setVisibility(View.GONE);
						}
					}else {
						// startIndex reserves row 0 for the cancel entry when a packet is in use.
						// Each card label is "订单满" + limit + "减" + amount.
						int startIndex = 0 ;
						if(isUsedPackage){
							mPackageArray = new String[list.size()+1];
							mPackageArray[0] = "不使用红包";
							startIndex =1;
						}else{
							mPackageArray = new String[list.size()];
						}
						for (int i = 0; i < list.size(); i++) {
							CardInfo cardInfo = list.get(i);
							StringBuffer sb = new StringBuffer();
							sb.append("订单满"+cardInfo.getCardLimitMoney() + "减"+ cardInfo.getCardMoney());
							mPackageArray[i+startIndex] = sb.toString();
						}
						ivUsePackage.setVisibility(View.VISIBLE);
						// On the initial load, only the count is shown. Later loads open the
						// chooser when isShowView is set.
						if(isInit){
							tvOrderPackage.setText("使用红包("+list.size()+")");
						}else
						{
							if(isShowView){
								initAlertView();
							}
						}
					}
				} else {
					getDialog(gplr.msg);
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			}
		}
	}
	
	private UsePackageTask mUsePackageTask = null;
	private boolean isUsingPackage = false;
	private boolean isUsedPackage = false;
	
	/**
	 * 获取用户账户余额
	 */
	class GetUserMoneyTask extends AsyncTask<String, Object, Object> {
		@Override
		protected Object doInBackground(String... params) {
			Object result = null;
			try {
				result = DataManager.getInstance(mContext).getUserMoney(terNo,weblogId,userId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			if(result == null){
				ActivityUtil.dismissDialog(mProgressDialog);
			}else{
				if (result instanceof GetUserMoneyResult) {
					GetUserMoneyResult gumr = (GetUserMoneyResult) result;
					// With a rsc other than "1001", the balance is treated as zero, so nothing can
					// be applied.
					if (gumr.rsc.equals("1001")) {
						account_Money = gumr.userMoney; 
						remain_Money = account_Money;
		
					} else {
						account_Money = 0d;
						remain_Money = account_Money;
					}
				}else if (result instanceof StopException) {
					// On a StopException, the labels keep their earlier values.
					ActivityUtil.dismissDialog(mProgressDialog);
					StopException e = (StopException) result;
					getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e
							.getErrorCode()));
					return;
				}
				tvUseAccountFee.setText(mContext.getString(
						R.string.useAccountFee, surplus));
				tvAvailableAccountMoney.setText(mContext
						.getString(R.string.canUseFee, remain_Money));
			}
		}
	}
	/**
	 * 使用红包
	 * 
	 */
	class UsePackageTask extends AsyncTask<Object, String, Object> {
		
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;
			try {
				// params[0] is the cardNo chosen in initAlertView.
				result = DataManager.getInstance(mContext).getUsePackage(terNo,weblogId,userId,(String)params[0]);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The dialog is dismissed before the cancel check, so a cancelled task still closes
			// it.
			ActivityUtil.dismissDialog(mProgressDialog);
			if(mUsePackageTask != null && mUsePackageTask.isCancelled()){
				return;
			}

			if (result == null) {
				isUsingPackage = false;
				mHandler.sendEmptyMessage(USE_PACKAGE_FAIL);
			} else if (result instanceof BaseResult) {
				BaseResult br = (BaseResult) result;
				if ("1001".equals(br.rsc)) {
					mHandler.sendEmptyMessage(USE_PACKAGE_SUCCESS);
				} else {
					isUsingPackage = false; //未使用成功
					Toast.makeText(mContext, br.msg, 3000).show();
				}
			} else if (result instanceof StopException) {
				isUsingPackage = false;
				StopException e = (StopException) result;
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			}
		}
	}

	private CancelUsePackageTask mCancelUsePackageTask = null;
	
	/**
	 * 取消使用红包
	 *
	 */
	class CancelUsePackageTask extends AsyncTask<Object, String, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			Object result = null;

			try {
				result = DataManager.getInstance(mContext).getCancelUsePackage(terNo,weblogId ,userId);
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Object result) {

			if (mCancelUsePackageTask != null && mCancelUsePackageTask.isCancelled()) {
				return;
			}
			// Failures leave isUsedPackage and package_Money unchanged, so the applied packet
			// stays in the totals.
			if (result == null) {
				mHandler.sendEmptyMessage(CANCEL_PACKAGE_FAIL);
			} else if (result instanceof BaseResult) {
				BaseResult br = (BaseResult) result;
				if ("1001".equals(br.rsc)) {
					mHandler.sendEmptyMessage(CANCEL_PACKAGE_SUCCESS);
				} else {//取消使用红包失败
					Toast.makeText(mContext, br.msg, 3000).show();
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				getExceptionDialog(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			}
		}
	}
	

	public String usePackage = null;
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case USE_PACKAGE_SUCCESS:// 使用红包成功
				// arrayIndex counts rows including any cancel row, so the label matches the
				// clicked row. listIndex gives the card whose amount becomes package_Money.
				XLog.d(TAG,"使用红包成功"+"index=:"+arrayIndex+"  红包描述:"+mPackageArray[arrayIndex]);
				usePackage = "已使用红包:" + mPackageArray[arrayIndex] + "元";
				tvOrderPackage.setText(usePackage);
				package_Money = list.get(listIndex).getCardMoney();
				setMoney(pro_Money, tran_Money, package_Money);
				Toast.makeText(mContext, mPackageArray[arrayIndex],
						3000).show();
				isUsingPackage = false;
				isUsedPackage = true;
				break;
			case USE_PACKAGE_FAIL://使用红包失败
				Toast.makeText(mContext, "使用红包失败",
						3000).show();
				break;
			case CANCEL_PACKAGE_SUCCESS:
				
				// The state reset waits for the dialog's button. It then clears the packet,
				// recomputes money and reloads the cards with isInit set, which only refreshes the
				// count label.
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "取消使用红包成功");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					public void btnOnClickListener(View view) {
						XLog.d(TAG, "onClick()");
						usePackage = null;
						isUsedPackage = false;
						isInit =true;
						isShowView =false;

						package_Money = 0;
						setMoney(pro_Money, tran_Money, package_Money) ;
						GetCardListTask mGetCardListTask = new GetCardListTask();
						mGetCardListTask.execute("");
					}

					
				});
				
				
				break;
			case HAS_ERROR:
				
				ActivityUtil.dismissDialog(mProgressDialog);
				// error holds the cart messages gathered by isEffect. The button closes this
				// screen so the cart can be edited.
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "订单中"+error+"，不能结算，请返回购物袋进行编辑");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					public void btnOnClickListener(View view) {
						finish();
					}
				});
				break;
			case SUBMIT_ERROR:
				// isClickAdd is cleared here as well, because AddOrderTask returned null and its
				// onPostExecute resets it too.
				ActivityUtil.dismissDialog(mProgressDialog);
				isClickAdd = false;
				dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, error);
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					public void btnOnClickListener(View view) {
						finish();
					}
				});
				break;
			}
		}
	};

	/**
	 * Row saved by the red packet dialog, so its Cancel button can restore arrayIndex.
	 */
	int temp = 0;
	/**
	 * The one progress dialog shared by every task. Handlers check isShowing before opening
	 * another, and several tasks dismiss it when they finish.
	 */
	ProgressDialog mProgressDialog = null;
	
}
