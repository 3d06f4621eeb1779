/*
 * Shows the shopping cart screen, runs cart and coupon requests on background threads, and draws
 * the results back on the main thread. Each action stores a request code in cartflag and starts a
 * new Thread on the shared runnable, which calls the matching DataManager request and posts a
 * message code to mHandler. mHandler rebuilds the list, rule banner, totals and gift section,
 * shows dialogs, and in several cases starts another cart fetch. Fields such as sku,
 * extension_code, brandCode, cardNo, goodsIndex and isUsedCoupon are set on the UI thread before a
 * thread starts and are read by the request methods. The progress dialog acts as a gate: most
 * actions start a thread only when no progress dialog is showing.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.BaseResult;
import com.talnolin.dalbelix.net.result.DelCartResult;
import com.talnolin.dalbelix.net.result.GetCartCountResult;
import com.talnolin.dalbelix.net.result.GetCartListResult;
import com.talnolin.dalbelix.net.result.GetCouponListResult;
import com.talnolin.dalbelix.net.result.UpdateCartNumResult;
import com.talnolin.dalbelix.util.OnInternalItemLongClickListener;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AsyncAdapterForCartListView;
import com.mireno.adapter.AsyncAdapterForGiftListView;
import com.mireno.model.BaseInfo;
import com.mireno.model.CardInfo;
import com.mireno.model.GiftInfo;
import com.mireno.model.UpdateCartInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;
import com.mireno.view.GiftListView;
import com.mireno.view.MarqueeTextView;
import com.mireno.view.ShopCartListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityShopCart extends MyActivity {
	private final static String TAG = "ActivityShopCart"; 
	/**
	 * Static and public, so other screens can read it; getCart overwrites it with the result's
	 * freePost on each fetch that returns a non-empty list.
	 */
	public static boolean IS_FREE_MAIL = false;// 免邮

	/**
	 * Request codes stored in cartflag; runnable switches on them to pick which call to run on the
	 * worker thread.
	 */
	private static final int CARTFLAG_FINISHCART = 11;  //完成编辑

	private static final int CARTFLAG_GETCART = 12 ;

	private static final int CARTFLAT_DELETECART = 13 ;

	private static final int FLAG_COUPONLIST = 14 ; //获取打折券列表
	
	private static final int FLAG_USECOUPON = 15 ;// 使用打折券
	private static final int FLAG_CANCELCOUPON = 16;// 取消使用打折券
	
	
	/**
	 * Message codes posted to mHandler. Any other what value reaches the default branch, where it
	 * is treated as a code converted from a StopException.
	 */
	private static final int TYPE_SETCARTDATA = 0;
	private static final int TYPE_EDIT_SUCCESS = 1;
	private static final int ERROR_MSG = 9; // 错误提示
	private static final int TYPE_EDIT_FAIL = 3;
	private static final int TYPE_CARTNOTDATA = 4;//没有数据
	private static final int TYPE_NOCOUPON = 5;//没有打折券
	private static final int TYPE_SETCOUPON = 6; // 设置打折券
	private static final int TYPE_USECOUPONSUCCESS = 8; // 打折券使用成功
	
	private Context mContext = this;

	String terNo;
	String weblogId;
	String userId;
	String extension_code;

	/**
	 * Built by setTopUi and reset in the TYPE_SETCARTDATA branch; while non-empty, goSettlement
	 * refuses to continue and shows it instead.
	 */
	String oosMsg = ""; // 缺货提示
	/**
	 * Written by the worker thread just before it posts ERROR_MSG, then read by the handler on the
	 * main thread.
	 */
	String errorMsg = ""; // 错误提示

	// 定义变量
	private Map<Integer, Bitmap> cacheMap = null;
	private List<String> rules = null;
	/**
	 * Collects the bitmap caches of every adapter that gets replaced, so onDestroy can free all of
	 * them and not just the current ones.
	 */
	private List<Map<Integer, Bitmap>> cacheList = new ArrayList<Map<Integer, Bitmap>>();
	/**
	 * -1 matches no case in runnable, so a thread started before any action is chosen does
	 * nothing.
	 */
	private int cartflag = -1;
	private AsyncAdapterForCartListView mAdapaterForCartListView; // 购物车异步加载
	private AsyncAdapterForGiftListView mAdapterForGiftListView;  // 获赠商品列表
	private ShopCartListView mShopCartListView;
	private GiftListView mGiftListView;
	GetCartListResult mGetCartListResult;
	private List<HashMap<String, String>> mCartlist; // 购物车数据
	private List<GiftInfo> mGiftList; // 赠品列表
	ProgressDialog mProgressDialog;

	/**
	 * Also decides what refreshCartInfo does: 1 makes it save edited quantities first, and 0 makes
	 * it fetch the cart.
	 */
	int stateflag = 0; // 0:不可编辑, 1:可编辑
	BottomBar bottomBar;
	DialogFactory dialogFactory;

	LinearLayout llGiftList;

	RelativeLayout imgNoGoods; // 没数据
	LinearLayout llHasGiftList; // 赠品列表
	LinearLayout relativeLayoutConTop;// 有数据

	RelativeLayout relativeLayoutContent;
	RelativeLayout relativeLayoutTop;

	ViewFlipper mViewFlipper; // 购物车活动规则
	FrameLayout mflLipper; // 活动规则
	ImageView mImgClose;
	TextView textViewCalulate;

	String sku;
	TextView textViewGo; // 好货推荐
	TextView textViewEdit; // 编辑
	TextView textViewSum;
	TextView textViewTitle;
	TextView textViewBack;
	TextView textViewScore;
	TextView textViewAccount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityshopcart);
		// No request is made here; onResume calls refreshCartInfo, so the cart loads on first show
		// and again on each return to this screen.
		initView();
		MobclickAgent.onEvent(ActivityShopCart.this, "ShopCartActivityPV");
	}

	/**
	 * 初始化界面
	 */
	public void initView() {

		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, true, 3);

		dialogFactory = new DialogFactory(mContext);

		llGiftList = (LinearLayout) findViewById(R.id.llGiftList);
		relativeLayoutConTop = (LinearLayout) findViewById(R.id.relativeLayoutConTop);
		relativeLayoutContent = (RelativeLayout) findViewById(R.id.rlcontent);
		relativeLayoutTop = (RelativeLayout) findViewById(R.id.rltop);
		mflLipper = (FrameLayout) findViewById(R.id.fllipper);
		mShopCartListView = (ShopCartListView) findViewById(R.id.shopCartListView); // 购物车商品列表
		mGiftListView = (GiftListView) findViewById(R.id.giftListView); // 礼品列表
		mViewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		// Flipping starts at once; the handler stops it again when the cart has exactly one rule.
		mViewFlipper.startFlipping();
		mImgClose = (ImageView) findViewById(R.id.close);
		mImgClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The banner stays hidden only until the next TYPE_SETCARTDATA, which makes it
				// visible again whenever rules exist.
				mflLipper.setVisibility(View.GONE);
			}
		});

		textViewGo = (TextView) findViewById(R.id.go);
		imgNoGoods = (RelativeLayout) findViewById(R.id.img_nogoods); // 空购物车
		textViewGo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { // 好货推荐
				Intent intent = new Intent(mContext, NewEventListActivity.class);
				startActivity(intent);
			}
		});

		textViewBack = (TextView) findViewById(R.id.textViewBack);
		textViewSum = (TextView) findViewById(R.id.textViewSum);
		textViewScore = (TextView) findViewById(R.id.textViewScore);
		textViewAccount = (TextView) findViewById(R.id.textViewAccount);
		textViewTitle = (TextView) findViewById(R.id.textView1);
		textViewTitle.setText(R.string.car_bag);
		textViewEdit = (TextView) findViewById(R.id.textViewEdit);
		textViewCalulate = (TextView) findViewById(R.id.textView2);
		textViewCalulate.setText(R.string.caculate);
		textViewTitle.setText(R.string.car_bag);
		textViewEdit.setOnClickListener(mOnClickListener);
		textViewCalulate.setOnClickListener(mOnClickListener);
		textViewBack.setOnClickListener(mOnClickListener);
		textViewBack.setVisibility(View.GONE); // 返回按钮

	}

	@Override
	public void onResume() {
		XLog.d(TAG, "onResume()");
		// Runs on every resume, so coming back from detail, login or order screens always shows
		// server state.
		refreshCartInfo();
		super.onResume();
	}



	/**
	 * 刷新购物车信息
	 */
	public void refreshCartInfo() {
		// Rebinds fresh adapters to the current lists, then starts a background request unless one
		// is already in progress.
		relativeLayoutConTop.setVisibility(View.VISIBLE);
		// Only the cart adapter is null-checked, and it is null only before the first call; the
		// caches of the old adapters are saved before they are replaced.
		if (mAdapaterForCartListView != null) {
			cacheList.add(mAdapaterForCartListView.getCacheMap());
			cacheList.add(mAdapterForGiftListView.getCacheMap());
		}
		// On the first resume mCartlist and mGiftList are still null; getCart fills them and the
		// handler builds new adapters from them.
		mAdapaterForCartListView = new AsyncAdapterForCartListView(mContext,
				mCartlist);
		mAdapterForGiftListView = new AsyncAdapterForGiftListView(mContext,
				mGiftList);

		mAdapaterForCartListView.setOnClickListener(mOnClickListener);
		mAdapterForGiftListView.setOnClickListener(giftBtnClick);
		mShopCartListView.setAdapter(mAdapaterForCartListView);
		mGiftListView.setAdapter(mAdapterForGiftListView);

		// A showing progress dialog means another request is still running, so no second thread is
		// started that would read and overwrite the same cartflag.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(ActivityShopCart.this, "", ActivityUtil.getStr(ActivityShopCart.this, R.string.load));
			// If the user left while in edit mode, the typed quantities are saved first; the
			// success or failure branch of the handler then fetches the cart.
			if (stateflag == 1) {
				cartflag = CARTFLAG_FINISHCART;
			} else {
				cartflag = CARTFLAG_GETCART;
			}
			new Thread(runnable).start();
		}
	}

	// 取消使用打折券
	private void doCancelCoupon(String sku) {
		// Cancels the coupon on the given sku. It stores the result in baseResult, the same field
		// useCoupon writes, so the TYPE_USECOUPONSUCCESS branch shows the message from whichever
		// of the two calls ran last.
		try {
			Object obj = DataManager.getInstance(mContext).
					cancelUseCoupon(terNo, weblogId, userId, sku);
			if(obj instanceof BaseResult) {
				baseResult = (BaseResult)obj;
				if("1001".equals(baseResult.rsc)) {
					mHandler.sendEmptyMessage(TYPE_USECOUPONSUCCESS);
				} else {
					errorMsg = baseResult.msg;
					mHandler.sendEmptyMessage(ERROR_MSG);
				}
			} else if( obj instanceof StopException) {
				StopException exception = (StopException)obj;
				throw new StopException(exception.getErrorCode(), exception);
			}
		} catch (StopException e) {
			mHandler.sendEmptyMessage(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
			e.printStackTrace();
		}
	}


	/**
	 * Kept as a field so the TYPE_EDIT_FAIL branch, on the main thread, can show the server's
	 * message.
	 */
	UpdateCartNumResult mUpdateCartNumResult = null;
	BaseInfo baseInfo = null;
	private BaseResult baseResult;
	/**
	 * 修改购物车商品数量
	 */
	private void finishEdit() {
		XLog.d(TAG, "======================finishEdit() START==================");

		try {
			// With no adapter nothing is sent and no message is posted.
			if (mAdapaterForCartListView != null) {
				XLog.d(TAG, "cartAdapter.getCount="
						+ mAdapaterForCartListView.getCount());
				for (int i = 0; i < mAdapaterForCartListView.getCount(); i++) {
					EditText editTextNum = mShopCartListView.liste.get(i);
					String num = editTextNum.getText().toString();
					// These shared fields are overwritten for each row and hold the last row's
					// values after the loop.
					sku = mCartlist.get(i).get("sku");
					extension_code = mCartlist.get(i).get("extension_code");
					XLog.d(TAG, num + "," + sku + ","
							+ extension_code);
					Object object = DataManager.getInstance(mContext)
							.updateCartNum(terNo, weblogId, userId, sku,
									extension_code, num);
					if (object instanceof UpdateCartNumResult) {
						mUpdateCartNumResult = (UpdateCartNumResult) object;
						if ("1001".equals(mUpdateCartNumResult.rsc)) {
							XLog.d(TAG, "更新" + i + "成功");
						} else {
							stateflag = 0;
							mHandler.sendEmptyMessage(TYPE_EDIT_FAIL);
							return;
						}
					} else if (object instanceof StopException) {
						final StopException exception2 = (StopException) object;
						throw new StopException(exception2.getErrorCode(), exception2);
					}
				}
				stateflag = 0;
				mHandler.sendEmptyMessage(TYPE_EDIT_SUCCESS);
			}
		} catch (StopException e1) {
			e1.printStackTrace();
			mHandler.sendEmptyMessage(StopException
					.convertStopExceptionCodeToMExceptionCode(e1
							.getErrorCode()));
		}

	}

	/**
	 * 删除购物车中单件商品
	 */
	private void deleteSingleCart() {

		try {
			Object object = DataManager.getInstance(mContext).
					delCart(terNo, weblogId, userId, sku, extension_code);
			if (object instanceof DelCartResult) {
				DelCartResult mDelCartResult = (DelCartResult) object;
				if (mDelCartResult.rsc.equals("1001")) {
					getCart();
					// getCart already rebuilt the rows editable when the delete was made in edit
					// mode.
					if (mCartlist == null || mCartlist.size() == 0) {
						stateflag = 0;
					}

				} else {
					errorMsg = mDelCartResult.msg;
					mHandler.sendEmptyMessage(ERROR_MSG);
				}
			} else if (object instanceof StopException) {
				final StopException exception = (StopException) object;
				throw new StopException(exception.getErrorCode(), exception);
			}
		} catch (StopException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(StopException
					.convertStopExceptionCodeToMExceptionCode(e
							.getErrorCode()));
		}
	}

	/**
	 * 获取购物车信息
	 */
	private void getCart() {
		XLog.d(TAG, "==============getCart() start=================");
		// The lists are replaced, not cleared, so the handler and adapters built from the old
		// lists keep the old objects until they are rebuilt.
		mCartlist = null;
		rules = null;
		mGetCartListResult = null;
		mCartlist = new ArrayList<HashMap<String, String>>();
		mGiftList = new ArrayList<GiftInfo>();

		// The count is zeroed before the request, so it stays 0 unless getCartCount below
		// succeeds.
		CacheData.getInstance().cartCount = 0;

		try {
			// Passes an image size and network type string so the server can size item images for
			// this screen.
			String gpixString = getGpixString();
			Object object = DataManager.getInstance(mContext).getCartList(
					terNo, weblogId, userId, gpixString);
			if (object instanceof GetCartListResult) {
				Log.d(TAG, "result instanceof GetCartListResult");
				mGetCartListResult = (GetCartListResult) object;
				if (mGetCartListResult.rsc.equals("1001")) {
					if (mGetCartListResult.list != null
							&& mGetCartListResult.list.size() != 0) {
						rules = mGetCartListResult.ruleList;
						for (int i = 0; i < mGetCartListResult.list.size(); i++) {
							// Each row becomes a string map; the keys used here are the ones the
							// click handlers, finishEdit and the coupon flow read back.
							UpdateCartInfo ui = mGetCartListResult.list.get(i);
							HashMap<String, String> hash = new HashMap<String, String>();
							hash.put("extension_code", ui.extension_code);
							hash.put("sku", ui.sku_sn);
							hash.put("brand_code", ui.brand_code);
							hash.put("goodsSn", ui.goods_sn);
							hash.put("name", ui.goods_name);
							hash.put("color", ui.color_name);
							hash.put("size", ui.size_name);
							hash.put("num", String.valueOf(ui.goods_number));
							hash.put("goodsPrice", ActivityUtil.getStringPrice(ui.goods_price));
							hash.put("tranPrice", ActivityUtil.getStringPrice(ui.transaction_price));
							hash.put("outStock", ui.outStock);
							// "F" shows the row read-only, "T" editable. Rows fetched in edit mode stay editable.
							hash.put("numflag", stateflag == 1 ? "T" : "F");
							hash.put("imgurl", ui.img_url);
							hash.put("isEffective", ui.isEffective);
							hash.put("use_card", ui.use_card);
							
							// isUsedCoupon is overwritten for each row and so reflects only the
							// last row after the loop; the coupon click recomputes it for the row
							// that was tapped.
							int num = ActivityUtil.getUsedCardNum(ui.use_card);
							if(num == 0) {
								isUsedCoupon = false;
							} else {
								isUsedCoupon = true;
							}
							mCartlist.add(hash);
						}
						// 赠品的list
						if (mGetCartListResult.sendGoodsList != null
								&& mGetCartListResult.sendGoodsList.size() != 0) {
							List<GiftInfo> list = mGetCartListResult.sendGoodsList;
							for (int i = 0; i < list.size(); i++) {
								GiftInfo giftInfo = list.get(i);
								XLog
								.d(TAG, "i=" + i
										+ "  giftInfo.getIsExist="
										+ giftInfo.isExist);
								// Only gifts whose isExist is "1" are shown in the gift section.
								if (giftInfo.isExist.equals("1"))
									mGiftList.add(giftInfo);
							}
						}

						IS_FREE_MAIL = mGetCartListResult.freePost;
						XLog.d(TAG, "getCart()=" + mCartlist.toString());

					} else {
						mHandler.sendEmptyMessage(TYPE_CARTNOTDATA);

					}
				} else {
					// A non-matching rsc shows both the empty view and the server's message.
					errorMsg = mGetCartListResult.msg;
					mHandler.sendEmptyMessage(TYPE_CARTNOTDATA);
					mHandler.sendEmptyMessage(ERROR_MSG);
				}

				// The badge count comes from a separate request; its StopException is only logged,
				// so a failure here leaves the count at 0 with no dialog.
				try {
					object = DataManager.getInstance(mContext)
							.getCartCount(terNo, weblogId, userId);
					if (object instanceof GetCartCountResult) {
						GetCartCountResult mGetCartCountResult = (GetCartCountResult) object;

						CacheData.getInstance().cartCount = mGetCartCountResult.cartNum;
					}
				} catch (StopException e) {
					e.printStackTrace();
				}
			} else if (object instanceof StopException) {
				final StopException exception = (StopException) object;
				exception.printStackTrace();
				mHandler.sendEmptyMessage(StopException
						.convertStopExceptionCodeToMExceptionCode(exception
								.getErrorCode()));
			} else {
				mHandler.sendEmptyMessage(TYPE_CARTNOTDATA);
			}
		} catch (StopException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(StopException
					.convertStopExceptionCodeToMExceptionCode(e
							.getErrorCode()));
		} finally {
			// Always posted last, even after errors, so the progress dialog is closed and the edit
			// label is reset; Handler delivers in order, so it runs after any message posted
			// above.
			mHandler.sendEmptyMessage(TYPE_SETCARTDATA);
			XLog.d(TAG, "==============getCart() end=================");
		}
	}

	/**
	 * Picks a square image size from screen width and Wi-Fi. The four ranges cover every width, so
	 * the 180 default is always replaced. For example, 1080 pixels on Wi-Fi falls in 720 to 1199
	 * and gives "320*320|W", while 480 pixels on mobile data gives "140*140|G".
	 */
	private String getGpixString() {
		boolean isWifi = Utility.isWifi(getBaseContext());
		int maxPix = 180;// 默认最大图像尺寸为180
		int gpix = getDisplayMetrics(ActivityShopCart.this).widthPixels;

		if (gpix >= 1200) {
			maxPix = isWifi ? 400 : 380;
		}
		if (gpix < 1200 && gpix >= 720) {
			maxPix = isWifi ? 320 : 280;
		}
		if (gpix < 720 && gpix > 480) {
			maxPix = isWifi ? 240 : 200;
		}
		if (gpix <= 480) {
			maxPix = isWifi ? 180 : 140;
		}

		StringBuilder build = new StringBuilder();
		build.append(maxPix).append("*").append(maxPix);
		build.append(isWifi ? "|W" : "|G");
		return build.toString();
	}

	/**
	 * 获取显示设备象素
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * 在后台线程中按 cartflag 执行对应请求
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			terNo = CacheData.getTerNo(ActivityShopCart.this);
			weblogId = CacheData.getWeblogId();
			userId = CacheData.getUserId(mContext);
			switch (cartflag) {
			case CARTFLAG_FINISHCART:
				finishEdit();
				break;
			case CARTFLAG_GETCART:
				getCart();
				break;
			case CARTFLAT_DELETECART:
				deleteSingleCart();
				break;
			case FLAG_COUPONLIST: 
				getCouponList();
				
				break;
			case FLAG_USECOUPON:
				useCoupon();
				break;
			case FLAG_CANCELCOUPON:
				doCancelCoupon(sku);
				break;
			}
		}
	};

	/**
	 * 获取打折券列表
	 */
	private void getCouponList() {
		try {
			// This local shadows the userId field that runnable set.
			String userId = CacheData.getUserId(getBaseContext());
			Object object = DataManager.getInstance(mContext).getCartCouponList(terNo, weblogId, userId, "1", brandCode);
			if(object instanceof GetCouponListResult) {
				GetCouponListResult  getCouponListResult = (GetCouponListResult)object;
				if (getCouponListResult.rsc.equals("1001")) {
					listCardInfo = getCouponListResult.list;
					if((listCardInfo != null) && (listCardInfo.size() !=0)) {  //生成字符串数组
						if(isUsedCoupon) {  //已使用打折券 ,多出取消使用 选项
							mCouponArray = new String[listCardInfo.size() + 1];
							mCouponArray[0] = "取消使用打折券";
						} else {
							mCouponArray = new String[listCardInfo.size()];
						}
						
						for (int i = 0; i < listCardInfo.size(); i++) {
							// The label is the card's money value followed by "折".
							String cardname = String.valueOf(listCardInfo.get(i).getCardMoney()) + "折";
							if(isUsedCoupon) {
								mCouponArray[i+1] = cardname;
							}
							else {
								mCouponArray[i] = cardname;
							}
							
							XLog.d(TAG, "i="+i + "  cardname=" + cardname);
						}
						mHandler.sendEmptyMessage(TYPE_SETCOUPON);
					} else {
						if(isUsedCoupon) { // 只有取消使用打折券 选项
							mCouponArray = new String[1];
							mCouponArray[0] = "取消使用打折券";
							mHandler.sendEmptyMessage(TYPE_SETCOUPON);
						} else { // 没有打折券
							mHandler.sendEmptyMessage(TYPE_NOCOUPON);
						} 
					}
					
				} else {
					errorMsg = getCouponListResult.msg;
					mHandler.sendEmptyMessage(ERROR_MSG);
				}
			} else if(object instanceof StopException) {
				final StopException exception2 = (StopException) object;
				mHandler.sendEmptyMessage(StopException.convertStopExceptionCodeToMExceptionCode(exception2.getErrorCode()));
			}
		} catch (StopException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(StopException
					.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
		}
	}

	/**
	 * 点击赠品事件
	 */
	private OnClickListener giftBtnClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			final GiftInfo giftInfo = (GiftInfo) v.getTag();
			switch (v.getId()) {
			case R.id.imageView:
				// 跳转到详情页面
				Intent intent = new Intent(mContext, ActivityGiftProductDetail.class);
				intent.putExtra("tranPrice", giftInfo.transactionPrice); // 交易价格
				intent.putExtra("goodsSn", giftInfo.goodsSn);
				intent.putExtra("isExist", giftInfo.isExist);
				intent.putExtra("extensions_id", giftInfo.giftRuleName);
				ActivityShopCart.this.startActivity(intent);
				break;
			case R.id.getGift:
				Double price = giftInfo.transactionPrice;
				if (price > 0) {
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "获得该赠品需另付"+price+"元，确认获取该赠品吗？");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View v) {
							ActivityGiftChose.activityGiftChose(ActivityShopCart.this, giftInfo, mHandler);
						}
					});
				} else {
					ActivityGiftChose.activityGiftChose(ActivityShopCart.this, giftInfo, mHandler);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 前台Handler
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Refreshed on every message because any request may have changed the cached cart
			// count.
			bottomBar.refreshCartNum();
			switch (msg.what) {
			case TYPE_SETCARTDATA: // 设置数据
				dismissDialog();
				// finishEdit resets stateflag before posting, so the label already shows the mode
				// that the next fetch will find.
				if (stateflag == 0) {
					textViewEdit.setText(R.string.edit);
				} else {
					textViewEdit.setText(R.string.finish);
				}
				// For an empty cart the empty view set by TYPE_CARTNOTDATA is left in place.
				if (mCartlist == null || mCartlist.size() == 0) {
					break;
				}
				// carHasGoods hides the rule banner; the branch below shows it again only when
				// rules exist.
				carHasGoods();
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 16);
				if (rules == null || rules.size() == 0) {
					mflLipper.setVisibility(View.GONE);
				} else {
					mflLipper.setVisibility(View.VISIBLE);
					mViewFlipper.removeAllViews();
					for (String ruleInfo : rules) {
						MarqueeTextView adView = new MarqueeTextView(
								mContext);
						adView.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT));
						adView.setText(ruleInfo);
						adView.setTextColor(Color.WHITE);
						adView.setTextSize(16);
						adView.setGravity(Gravity.CENTER);
						adView.setSingleLine(true);
						adView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						// A limit of -1 makes the marquee repeat forever.
						adView.setMarqueeRepeatLimit(-1);
						mViewFlipper.addView(adView, lp);
						mViewFlipper.setFlipInterval(3000);
					}
					mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.push_up_in));
					mViewFlipper.setOutAnimation(AnimationUtils
							.loadAnimation(mContext,
									R.anim.push_up_out));
					// With a single rule the flipper is stopped so the one view does not animate
					// out and back in.
					if (rules.size() == 1) {
						mViewFlipper.stopFlipping();
					} else {
						mViewFlipper.startFlipping();
					}
				}

				XLog.d(TAG, "list = " + mCartlist);
				// Totals and oosMsg are cleared before setTopUi appends to them, so messages do
				// not pile up across refreshes.
				textViewSum.setText("");
				textViewScore.setText("");
				textViewAccount.setText("");
				oosMsg = "";
				setTopUi();
				setCartNum();
				/* 缓存的图片 */
				if (mAdapaterForCartListView != null) {
					Map<Integer, Bitmap> cacheMap = mAdapaterForCartListView.getCacheMap();
					cacheList.add(cacheMap);
					cacheList.add(mAdapterForGiftListView.getCacheMap());
				}
				mAdapaterForCartListView = new AsyncAdapterForCartListView(mContext,
						mCartlist);

				mAdapaterForCartListView.setOnClickListener(mOnClickListener);
				// Only this adapter gets the long-press delete listener; the one built in
				// refreshCartInfo does not.
				mAdapaterForCartListView.setmOnInternalItemLongClickListener(onInternalItemLongClickListener);
				mShopCartListView.setAdapter(mAdapaterForCartListView);

				// With no gifts the section is hidden and the previous gift adapter is kept.
				if (mGiftList == null || mGiftList.size() == 0) {
					llGiftList.setVisibility(View.GONE);
				}
				else {
					llGiftList.setVisibility(View.VISIBLE);
					XLog.d(TAG, "==========handlerMessage  showGiftList");
					mAdapterForGiftListView = new AsyncAdapterForGiftListView(mContext,
							mGiftList);
					mAdapterForGiftListView.setOnClickListener(giftBtnClick);
					mGiftListView.setAdapter(mAdapterForGiftListView);
				} 
				break;

			case TYPE_EDIT_FAIL:
				XLog.d(TAG, "msg.what=3");
				
				// The cart is fetched again after the failure message so the rows show the
				// quantities the server actually holds.
				getDialog(mUpdateCartNumResult.msg);
				cartflag = CARTFLAG_GETCART; 
				new Thread(runnable).start();
				break;
			case TYPE_EDIT_SUCCESS:
				// No dismissDialog here; the TYPE_SETCARTDATA from the following getCart closes
				// it.
				cartflag = CARTFLAG_GETCART;
				
				textViewEdit.setText(R.string.edit);
				new Thread(runnable).start();
				break;

			case TYPE_CARTNOTDATA: // 购物车数据为空
				XLog.d(TAG, "4");
				dismissDialog();
				setNoGoods();
				break;
				
			case TYPE_NOCOUPON:
				dismissDialog();
				getDialog(R.string.no_coupon);   //没有打折券
				break;
			case TYPE_SETCOUPON:
				dismissDialog();
				initAlertView();
				break;
			case TYPE_USECOUPONSUCCESS:  // 使用打折券成功
				// The progress dialog stays open until the fetch started here posts
				// TYPE_SETCARTDATA.
				cartflag = CARTFLAG_GETCART;
				getDialog(baseResult.msg);
				new Thread(runnable).start(); //重新获取购物车信息
				break;
			case ERROR_MSG: // 提示后台返回错误信息  
				dismissDialog();
				getDialog(errorMsg);
				break;
			default:
				// Any other code is passed to getExceptionDialog as a converted StopException
				// code.
				dismissDialog();
				getExceptionDialog(msg.what);
				break;
			}


		}


	};
	/**
	 * A long press on a row asks whether to delete it.
	 */
	private OnInternalItemLongClickListener onInternalItemLongClickListener = new OnInternalItemLongClickListener() {

		@Override
		public void onInternalItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			confirmDelete(position);
		}
	};

	/**
	 * 关闭返回对话框
	 */
	public void dismissDialog() {
		// The reference is set to null so the gating checks see that no request is in progress;
		// nothing is done while the activity is finishing.
		if ((mProgressDialog != null) && mProgressDialog.isShowing()
				&& !isFinishing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * 该方法所做动作，并没有将stateflag置为0
	 * 
	 */
	public void setNoGoods() {
		relativeLayoutTop.setVisibility(View.GONE);// 购物车头部分
		relativeLayoutContent.setVisibility(View.GONE);// 购物车商品列表，总价格，积分
		imgNoGoods.setVisibility(View.VISIBLE);// 购物车为空，显示提示UI
		mflLipper.setVisibility(View.GONE);// 活动规则
	}

	/**
	 * 当购物车中有商品时，显示购物车商品信息（不是空购物车）
	 * 
	 */
	public void carHasGoods() {
		mflLipper.setVisibility(View.GONE);// 活动规则
		// INVISIBLE hides the empty view but keeps its layout space, unlike GONE.
		imgNoGoods.setVisibility(View.INVISIBLE);// 购物车为空，显示提示UI
		relativeLayoutTop.setVisibility(View.VISIBLE);// 购物车头部分
		relativeLayoutContent.setVisibility(View.VISIBLE);// 购物车商品列表，总价格，积分
	}
	/**
	 * Leaves edit mode when the cached count is zero, so an empty cart cannot stay in edit mode.
	 */
	protected void setCartNum() {
		bottomBar.refreshCartNum();

		if (CacheData.getInstance().cartCount == 0) {
			stateflag = 0;
		}
	}

	/**
	 * Fills the amount and points, then builds oosMsg. The server's errorInfo lines take priority;
	 * without them, every item whose outStock is "1" adds a line. Only the last newline is cut, so
	 * two lines "A\nB\n" become "A\nB".
	 */
	private void setTopUi() {
		if(mGetCartListResult != null) {
			if (mGetCartListResult.info != null) {

				textViewAccount.setText("￥" + ActivityUtil.getStringPrice(mGetCartListResult.info.cartCount)
						+ "元");

				textViewScore.setText("送" + String.valueOf(mGetCartListResult.info.integral)
						+ "分");
			}
			if (mGetCartListResult.errorInfo != null
					&& mGetCartListResult.errorInfo.size() != 0) {
				for (int i = 0; i < mGetCartListResult.errorInfo.size(); i++) {
					oosMsg += mGetCartListResult.errorInfo.get(i) + "\n";
				}
			} else {
				if (mGetCartListResult.list != null
						&& mGetCartListResult.list.size() != 0) {
					List<UpdateCartInfo> listDetailCartInfo = mGetCartListResult.list;
					for (UpdateCartInfo updateCartInfo : listDetailCartInfo) {
						if (updateCartInfo.outStock.equals("1")) {

							oosMsg += "商品"
									+ updateCartInfo.goods_name
									+ "(" + updateCartInfo.color_name
									+ updateCartInfo.size_name + ")缺货"
									+ "\n";
						}
					}
				}
			}
			if (oosMsg != null && !oosMsg.equals(""))
				oosMsg = oosMsg.substring(0, oosMsg.lastIndexOf("\n"));
			// The shown count is the cached server count, not the number of rows.
			textViewSum.setText("共" + String.valueOf(CacheData.getInstance().cartCount)
					+ "件");
		}
	}

	/**
	 * Row of the last coupon tap; initAlertView reads it after the coupon list comes back.
	 */
	int goodsIndex = 0;

	/**
	 * Shared by the header buttons and by the rows of the cart adapter; row views carry their
	 * position in the tag.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(final View v) {
			int id = v.getId();

			switch (id) {
			case R.id.textViewBack:
				finish();
				break;
			case R.id.textView2: // 结算
				goSettlement();
				break;
			case R.id.textViewEdit: // 编辑
				goEdit();
				break;
			case R.id.imageView:
				// Converting the tag through String.valueOf lets both Integer and String tags
				// parse.
				int tag = Integer.parseInt(String.valueOf(v.getTag()));
				Map<String, String> hash  = mCartlist.get(tag);
				String goodSn = hash.get("goodsSn");
				Intent intent = null;
				// Gift rows open the gift detail with isExist "0"; other rows open the product
				// detail with from "4".
				if (mCartlist.get(tag).get("extension_code").equals("gift")) {
					intent = new Intent(ActivityShopCart.this, ActivityGiftProductDetail.class);
					intent.putExtra("tranPrice", hash.get("tranPrice")); // 交易价格
					intent.putExtra("goodsSn", hash.get("goodsSn"));
					intent.putExtra("isExist", "0");
					intent.putExtra("extension_id", hash.get("extension_id"));
				} else {
					intent = new Intent(ActivityShopCart.this, ActivityProductDetail.class);
					intent.putExtra("goodSn", goodSn);
					intent.putExtra("from", "4");
				}
				startActivity(intent);
				break;
			case R.id.textViewdelete:
				int position = Integer.parseInt(String.valueOf(v.getTag()));
				confirmDelete(position);
				break;
			case R.id.coupon:// 打折券 选择
				// Coupons need a login; otherwise the login screen opens and nothing is requested.
				if(CacheData.isUserLogin(mContext)) {
					goodsIndex = (Integer)v.getTag();
					// These fields are set on the UI thread before the thread starts;
					// getCouponList and useCoupon read them.
					cartflag = FLAG_COUPONLIST;
					sku = mCartlist.get(goodsIndex).get("sku");
					int usedCardNum = ActivityUtil.getUsedCardNum(mCartlist.get(goodsIndex).get("use_card"));
					if (usedCardNum == 0) {
						isUsedCoupon = false;
					} else {
						isUsedCoupon = true;
					}
					extension_code = mCartlist.get(goodsIndex).get("extension_code");
					brandCode = mCartlist.get(goodsIndex).get("brand_code");
					if (mProgressDialog == null || !mProgressDialog.isShowing()) {
						mProgressDialog = ProgressDialog.show(ActivityShopCart.this, "",ActivityUtil.getStr(ActivityShopCart.this, R.string.wait));
						new Thread(runnable).start();
					}	
				} else {
					Intent intentLogin = new Intent(mContext, ActivityLogin.class);
					startActivity(intentLogin);
				}
				break;
			}
		}
	};

	/**
	 * Same order as mCouponArray, offset by one when the cancel entry is present.
	 */
	private List<CardInfo> listCardInfo = null;
	private String cardNo = "";
	private boolean isUsedCoupon = false;

	private String brandCode;  // 品牌编号

	private AlertDialog mAlertDialog;
	private String[] mCouponArray;
	// 选择打折券
	public void initAlertView() {
		XLog.d(TAG, "=============initAlertView()===========");
		ActivityUtil.dismissDialog(mProgressDialog);

		mAlertDialog = new AlertDialog.Builder(mContext).setTitle("使用打折券")
				.setSingleChoiceItems(mCouponArray, 0,					// 设置默认选中的选项
						new DialogInterface.OnClickListener() {				// 点击某个选项后被调用，which客户点击的项
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						if (mAlertDialog != null && mAlertDialog.isShowing()) {
							mAlertDialog.dismiss();
						}
						if (mProgressDialog == null || !mProgressDialog.isShowing()) {
							mProgressDialog = ProgressDialog.show(ActivityShopCart.this, "",ActivityUtil.getStr(ActivityShopCart.this, R.string.wait));
							// Set to use-coupon first and switched to cancel below only for entry
							// 0 when a coupon is in use.
							cartflag = FLAG_USECOUPON;
							XLog.d(TAG, "isUsedCoupon=" + isUsedCoupon + " whichButton=" +whichButton );
							if(isUsedCoupon) {   
								if(whichButton == 0) { // 取消使用打折券
									cartflag = FLAG_CANCELCOUPON;
									XLog.d(TAG, "==null  : " + (mProgressDialog == null) + "isShowing=" + mProgressDialog.isShowing() );
									new Thread(runnable).start();
									return;
								} else {
									whichButton--;
								}
							}
							
							int listIndex = whichButton;
							XLog.d(TAG, "mCartlist="+mCartlist.toString() );
							int num = Integer.valueOf(mCartlist.get(goodsIndex).get("num"));
							int usedNum = ActivityUtil.getUsedCardNum(mCartlist.get(goodsIndex).get("use_card"));
							if(usedNum < num) {
								cardNo = listCardInfo.get(listIndex).getCardNo();
								XLog.d(TAG, "使用打折券:" + cardNo); 
								new Thread(runnable).start();
							} else {
								ActivityUtil.dismissDialog(mProgressDialog);
								getDialog("已达到打折券最大使用张数，无法使用打折券");
							}
						}

					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						if (mAlertDialog != null && mAlertDialog.isShowing()) {
							mAlertDialog.dismiss();
						}

					}
				}).create();
		// The dialog window is set to full screen before it is shown.
		mAlertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mAlertDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mAlertDialog.show();
	}

	// 使用打折券
	private void useCoupon() {
		try {
			Object object = DataManager.getInstance(mContext).
					useCoupon(terNo, weblogId, userId, sku, extension_code, brandCode, cardNo);
			if(object instanceof BaseResult) {
				baseResult = (BaseResult)object;
				if("1001".equals(baseResult.rsc)) {
					mHandler.sendEmptyMessage(TYPE_USECOUPONSUCCESS);
				} else {
					errorMsg = baseResult.msg;
					mHandler.sendEmptyMessage(ERROR_MSG);
				}
			} else if( object instanceof StopException) {
				StopException exception = (StopException)object;
				throw new StopException(exception.getErrorCode(), exception);
			}
		} catch (StopException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
		}
	}

	/**
	 * The row's sku and extension_code are read when the user confirms, not when the delete was
	 * requested.
	 */
	public void confirmDelete(final int position) {
		dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG,getString(R.string.shopcartdelete));
		dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
			@Override
			public void btnOnClickListener(View v) {
				sku = mCartlist.get(position).get("sku");//sku
				extension_code = mCartlist.get(position).get("extension_code");//extension_code
				XLog.d(TAG, position+"，"+sku+"，"+extension_code);
				cartflag = CARTFLAT_DELETECART;
				// Deletion starts only when no other request is running.
				if (mProgressDialog == null || !mProgressDialog.isShowing()) {
					mProgressDialog = ProgressDialog.show(ActivityShopCart.this, "",ActivityUtil.getStr(ActivityShopCart.this, R.string.wait));
					new Thread(runnable).start();
				}
			}
		});
	}

	/**
	 * sku and extension_code are cleared on each tap. Entering edit mode is local only: rows get
	 * numflag "T" and the same adapter is reattached so quantities redraw as editable, with no
	 * request. Leaving edit mode runs finishEdit on a worker thread.
	 */
	private void goEdit() {
		XLog.d(TAG, "=====onClick()  textViewEdit");
		XLog.d(TAG, "=====onClick()  stateflag="+stateflag);
		sku = "";
		extension_code = "";
		if (stateflag == 0) {// 不可编辑
			// An empty cart cannot enter edit mode.
			if (mCartlist == null || mCartlist.size() == 0) {
				return;
			}
			textViewEdit.setText(R.string.finish);
			for (int i = 0; i < mCartlist.size(); i++) {
				mCartlist.get(i).put("numflag", "T");
			}
			XLog.d(TAG, mCartlist.toString());
			mShopCartListView.setAdapter(mAdapaterForCartListView);
			stateflag = 1;
		} else {// 可编辑
			cartflag = CARTFLAG_FINISHCART;
			if (mProgressDialog == null || !mProgressDialog.isShowing()) {
				mProgressDialog = ProgressDialog.show(ActivityShopCart.this, "", ActivityUtil.getStr(ActivityShopCart.this, R.string.wait));
				new Thread(runnable).start();
			}

		}
	}

	/**
	 * 点击"结算"事件
	 */
	private void goSettlement() {
		XLog.d(TAG, "==========stateflag="
				+ stateflag);
		XLog.d(TAG,
				"==========CacheData.getInstance().cartCount="
						+ CacheData
						.getInstance().cartCount);
		if (stateflag == 0) { // 当前不是编辑状态，跳至结算界面
			if (oosMsg.equals("")) {
				if (mGetCartListResult == null || mGetCartListResult.info == null
						|| CacheData.getInstance().cartCount == 0) {
					return;
				}
				XLog.d(TAG, "========userInfo="
						+ CacheData
						.isUserLogin(getBaseContext()));
				if (!CacheData.isUserLogin(getBaseContext())) {
					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "请先登录");
					dialogFactory
					.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(
								View v) {
							Intent i = new Intent(mContext, ActivityLogin.class);
							// Started for a result so that onActivityResult refreshes the cart
							// after a successful login.
							startActivityForResult(i, 0);
						}
					});
				} else {
					XLog.d(TAG, "===============去结算==============");
					Intent intent = new Intent(this, ActivityWriteOrder.class);
					intent.putExtra("account", ActivityUtil.getStringPrice(mGetCartListResult.info.cartCount));
					// A null isSupportPack is treated as true.
					boolean isSupportPack = mGetCartListResult.isSupportPack == null ? true: mGetCartListResult.isSupportPack;
					intent.putExtra("freePost", mGetCartListResult.freePost);
					intent.putExtra("isSupportPack", isSupportPack);
					intent.putExtra("packageInfo", mGetCartListResult.packageInfo);
					// The cast needs ruleList to be an ArrayList or null, or ClassCastException is
					// thrown.
					intent.putStringArrayListExtra("ruleList", (ArrayList<String>)rules);

					startActivity(intent);
				}
			} else {
				getDialog(oosMsg + ",不能结算！");
			}

		} else { // 当前购物车处于编辑状态
			getDialog("购物车处于编辑状态,不能结算！");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		XLog.d(TAG, "resultCode=" + resultCode);
		// Only RESULT_OK refreshes, and requestCode is ignored. This runs before onResume, so this
		// refresh shows the progress dialog and the refresh from onResume then rebuilds adapters
		// without starting a second thread.
		switch (resultCode) {
		case Activity.RESULT_OK:
			refreshCartInfo();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Frees the current adapters' caches together with every cache saved when earlier adapters
		// were replaced.
		if(mAdapaterForCartListView != null) {
			cacheMap = mAdapaterForCartListView.getCacheMap();
			cacheList.add(cacheMap);
			cacheList.add(mAdapterForGiftListView.getCacheMap());
			if (cacheList != null && cacheList.size() != 0) {
				for (Map<Integer, Bitmap> single : cacheList) {
					XLog.d(ActivityShopCart.class.getSimpleName(),
							"destroy cacheMap.size=" + single.size());
					ActivityUtil.freeBitmap(single);
				}
			}
		}
		super.onDestroy();
	};
}
