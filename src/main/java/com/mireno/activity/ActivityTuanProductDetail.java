/*
 * Shows one group-buy product in detail and drives its purchase flow. onCreate shows a progress
 * dialog, reads goodsSn, teamCode and id from the intent, binds views, registers a broadcast
 * receiver with a repeating alarm, then starts a worker thread that sizes images from the screen
 * width and fetches the detail. That thread posts message 0 or 1 to the main-thread handler. On 0
 * the handler fills prices, the status countdown, the image gallery and the color and size
 * galleries, then posts the messages that start the comment and recommendation tasks. Each color
 * or size pick runs GetModelChooseGoodsTask, which narrows the other list and recomputes store;
 * isColorGalleryClickAble blocks further picks until it returns. Countdown timers refetch the team
 * timing when they finish, and onDestroy cancels tasks and timers and frees image caches.
 */
package com.mireno.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.MBGoupDataManager;
import com.talnolin.dalbelix.net.result.AddCartResult;
import com.talnolin.dalbelix.net.result.GetProductDetailCommentResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.net.result.GoupColors;
import com.talnolin.dalbelix.net.result.GoupSizes;
import com.talnolin.dalbelix.net.result.ModelChooseGoodsResult;
import com.talnolin.dalbelix.net.result.ModelGoupGoodsDetailResult;
import com.talnolin.dalbelix.net.result.TeamGoodsResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.util.MethodTuanProductDetailUtil;
import com.mireno.adapter.AsyncImageAdapterForColorTuan;
import com.mireno.adapter.AsyncImageAdapterForG;
import com.mireno.adapter.AsyncImageAdapterForRecomms;
import com.mireno.adapter.AsyncImageAdapterForSizeTuan;
import com.mireno.biz.ManageDataParse;
import com.mireno.goupnotification.Alreceiver;
import com.mireno.goupnotification.data.GoupNotificationDataDao;
import com.mireno.model.Recomms;
import com.mireno.model.RecommsInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.GoupProductDetailStack;
import com.mireno.util.MException;
import com.mireno.util.ProductDetailListStack;
import com.mireno.view.DialogFactory;
import com.mireno.view.DialogFactory.DialogBtnClickListener;
import com.mireno.view.MyRatingBar;
import com.mireno.view.OneGallery;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityTuanProductDetail extends MyActivity {
	
	private static final boolean ISTUAN = true;
	private static final String TAG = "ActivityTuanProductDetail";
	/**
	 * Set in registerReceiver and used by startAlarm, so registerReceiver must run first in
	 * onCreate or startAlarm would call a null AlarmManager.
	 */
	AlarmManager amManager;
	PendingIntent pending;
	private Context mContext = this;
	private TextView textViewBack_tuanDetail;
	private TextView textViewCommentPoint;//评分
	private MyRatingBar myRatingBarCommentStar;// 自定义星评系统
	private TextView textViewCommentPointText;//评论文字（好、示例、极品...）
	private TextView textViewSumCount;//多少人评论
    private RelativeLayout layoutTileRed;
    private TextView tuan_startTxt,tuan_startTxt_full,tuan_startTxt_time;
    private RelativeLayout tuan_tqtz_layout,tuan_ljqg_layout;
    private ProgressDialog loaddingDialog;
    /**
     * Broadcast PendingIntent for MY_ACTION, built in startAlarm and handed to the repeating
     * alarm.
     */
    PendingIntent pi;
    /**
     * Main image size in pixels, chosen by the worker runnable from the screen width before the
     * detail request and sent with it.
     */
    private  int picwidth=0;
	private  int picheight=0;
	private int colorPicWidth=0;
	private int colorPicHeight=0;
	/**
	 * Maps an image index to its indicator dot, filled by addPoint; indices whose URL lacks "http"
	 * get no entry.
	 */
	HashMap<Integer, ImageView> hash=new HashMap<Integer, ImageView>();//轮播图片指示器
	/**
	 * Holds each adapter's bitmap cache in turn while onDestroy frees them.
	 */
	private Map<Integer, Bitmap> cacheMap = null;
	/**
	 * Maps a color index to the main-gallery image position for that color; built only after
	 * setGalleryPoint has filled imgary, and color clicks do nothing while it is null or empty.
	 */
	private Map<Integer,Integer> goodImageAndColorMap;//产品详情图片与颜色显示map
	private GoupNotificationDataDao goupNotificationDataDao;
	private OneGallery sizeGallery;
	private OneGallery colorGallery;
	private OneGallery gallery;
	private OneGallery galleryRecomms;
	private RelativeLayout relationLayoutComment;
	//评论区域(平行)
	private LinearLayout relationLayoutCommentLine;
	private int productPicSize;//轮播图片数量
	private ModelGoupGoodsDetailResult goupGoodsDetailResult;
	private List<GoupColors> listcolordialog;//颜色总界面显示数据
	private List<GoupSizes> listsizedialog;//尺码总界面显示数据
	private List<Recomms> listRecomms;
	/**
	 * The all lists keep the full server lists, while the current lists are replaced by each
	 * choose-goods response; at load both point to the same list objects as the detail result.
	 */
	private List<GoupSizes> currentSizeList,allSizeList;
	private List<GoupColors> currentColorList,allColorList;
	/**
	 * Back label handler: it goes through myFinish, so a screen opened from a notification returns
	 * to the group list instead of just closing.
	 */
	private OnClickListener Topl = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.textViewBack_tuanDetail) {
				myFinish();
			}
		}
	};
	private AsyncImageAdapterForRecomms asyncForRecomms;
	private AsyncImageAdapterForColorTuan asyncForC;
	private AsyncImageAdapterForSizeTuan asyncForSize;
	private LinearLayout llpp_picLess;
	private SeekBar productprogress_picMore;
	private ImageView tuan_title_black_image;
	private TextView tuan_detail_market_price_goup;
	private GetModelChooseGoodsTask chooseGoodsTask;
	private String id;
	private String[] imgary;
	AlertDialog colorAlertDialog;// 颜色button对应对话框
	AlertDialog sizeAlertDialog;// 尺码button对应对话框
	/**
	 * The color cell last tapped; its look is reset before the next pick is styled.
	 */
	private View viewColorChecked;// 记录checked
	private View viewSizeChecked;// 记录checked
	private AsyncImageAdapterForG asyncForG = null;//Gallery asyncforG
	boolean isNeedInit = false;//初始化数据
	boolean isBack = false;//判断是否返回
    /**
     * Handler message codes. 0 means detail loaded, 1 means load failed, 2 means go to the order
     * screen; these three schedule the recommendation gallery and the two secondary tasks.
     */
    private final int GET_RECOMMS = 8;
    private final int GET_COMMENT = 9;
    private final int GET_RECOMMS_GALLERY = 7;
	private ScrollView scrollView_tuanDetail;

	//团购传值
	private String goodsSn = "";// 商品货号 ，列表页传来
	private String channel = "";//渠道号
	private String from = "";//跳转读取
	private String cColor="";//保存所选颜色基础数据
	private String cSize = "";//保存所选尺码基础数据
	/**
	 * Shared guard for both galleries: cleared when a choose-goods task starts and set again in
	 * its onPostExecute, so only one such request runs at a time.
	 */
	boolean isColorGalleryClickAble = true;//出于并发操作，用此条件控制点击事件
	/**
	 * Stays null until a color is picked; re-tapping the picked color sets it to an empty string,
	 * which the buy button treats the same as null.
	 */
	private String colorCode = null;//选择颜色
	private String sizeCode;//选择尺码
	/**
	 * Stock for the current color and size pair, written only after both have been picked; the buy
	 * button refuses while it is 0.
	 */
	private int store = 0;// 库存
	private GetCommentTask mGetComment = null;
	/**
	 * Screen position of the red title bar, recorded on each touch of the scroll view and again by
	 * handleStop when scrolling settles.
	 */
	private int tileRedScreenX = 0,tileRedScreenY = 0;
	private int stopTileRedScreenX = 0,stopTileRedScreenY = 0;
	
	private List<Recomms> recommsList = null;
	private GetRecommsTask mGetRecommsTask;
	private  int recommsPicHeight;
	private  int recommsPicWidth;
	/**
	 * Team type from the server, forced to 1 or 3 when teamCode and teamType match a known pair;
	 * BeforeStopCountDownTimer picks its title text from it.
	 */
	private Integer teamType = 0;
	MethodTuanProductDetailUtil methodUtil;
	/**
	 * Milliseconds left until the next status change, taken from the detail result's R field.
	 */
	private long COUNT_DOWN_IN_FUTURE;
	private final int COUNT_DOWN_INTERVAL = 1000;
	CountDownTimer startCountDownTimer, stopCountDownTimer;
	/**
	 * Remaining milliseconds from the latest timer tick; the limited-time buy dialog receives it
	 * as the "R" extra.
	 */
	private long time_has = 0;
	/**
	 * Runs on a worker thread started in onCreate. The width bands cover every value: below 320,
	 * then 320–479, then 480–539, then 540 and up. For example, a 360-pixel screen requests
	 * 320×320 main images, 64×64 color images and 120×120 recommendations, while 720 requests
	 * 720×720 main images.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				int pixWidth = ActivityUtil.getDisplayMetrics(mContext).widthPixels;
				if (pixWidth < 320) {
					picwidth = 240;
					picheight = 240;
					colorPicHeight = 48;
					colorPicWidth = 48;
					recommsPicHeight = 80;
					recommsPicWidth = 80;
				} else if (pixWidth < 480 && pixWidth > 319) {
					picwidth = 320;
					picheight = 320;
					colorPicHeight = 64;
					colorPicWidth = 64;
					recommsPicHeight = 120;
					recommsPicWidth = 120;
				} else if (pixWidth >= 480 && pixWidth < 540) {
					picwidth = 480;
					picheight = 480;
					colorPicHeight = 96;
					colorPicWidth = 96;
					recommsPicHeight = 200;
					recommsPicWidth = 200;
				} else {
					picwidth = pixWidth;
					picheight = pixWidth;
					colorPicHeight = 96;
					colorPicWidth = 96;
					recommsPicHeight = 200;
					recommsPicWidth = 200;
				}
				// Blocking network call. The result is stored in a field that the handler reads on
				// the main thread after the message arrives.
				goupGoodsDetailResult = MBGoupDataManager.getInstance(mContext).GetGoupProductDetail(id,
						goodsSn, channel, picwidth, picheight, colorPicWidth, colorPicHeight);
				// Message 0 is sent only when the result exists and its rsc is "1001"; every other
				// outcome, thrown exceptions included, sends 1.
				if (goupGoodsDetailResult != null) {
					if ("1001".equals(goupGoodsDetailResult.rsc)) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (StopException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			}
		}
	};
	private TeamGoodsResult teamGoods = null;
	private String showTxt = "";
	/**
	 * The two known teamCode/teamType pairs are "01" with 1 and "03" with 3; the second pair also
	 * routes the buy button to GroupBuyLimitDialog instead of the cart.
	 */
	private final String TODAY_TEAMCODE_STRING = "01";// 每日团购的teamcode
	private final int TODAY_TEAMTYPE_INT = 1;
	private final String TEAMCODE_STRING = "03";// 限时特惠团购的teamcode
	private final int TEAMTYPE_INT = 3;
	/**
	 * Status of the last detail load: 2 or below shows the notify button and a start countdown, 3
	 * shows the buy button and an end countdown, 4 shows the ended layout, and above 4 shows sold
	 * out.
	 */
	private int TEAM_STATUS = 0;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message dismisses the first-load progress dialog if it is still up, then
			// clears the reference so later messages skip this step.
			if (loaddingDialog != null && loaddingDialog.isShowing() && !isFinishing()) {
				loaddingDialog.dismiss();
				loaddingDialog = null;
			}
			// Messages that arrive after the activity starts finishing are dropped, so no views or
			// dialogs are touched while it closes.
			if (isFinishing()) {
				return;
			}
			if (msg.what == 0) {
				// Message 0 is checked again, because the result field could be empty; an empty
				// goodsInfo list lands here too.
				if (goupGoodsDetailResult == null || !"1001".equals(goupGoodsDetailResult.rsc) || goupGoodsDetailResult.goodsInfo == null
						|| goupGoodsDetailResult.goodsInfo.size() <= 0) {
					// Closing this error dialog in any way, with the button or by dismissal,
					// finishes the activity.
					getDialogBuilder(R.string.loaderror).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show().setOnDismissListener(new OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
					return;
				}
				// Only the first goodsInfo entry is used for the rest of the screen.
				teamGoods = goupGoodsDetailResult.goodsInfo.get(0);
				String nullValue = "暂无信息";
				((TableRow) findViewById(R.id.tuan_detail_pricerow_goup)).setVisibility(View.VISIBLE);
				if (teamGoods.teamCode != null && teamGoods.teamType != null) {
					teamType = (int) teamGoods.teamType;
					if (teamGoods.teamCode != null && 2 == teamGoods.ownerId){
						tuan_title_black_image.setImageResource(R.drawable.img_title_shouji);
						tuan_title_black_image.setVisibility(View.VISIBLE);
					}
					if (TODAY_TEAMCODE_STRING.equals(teamGoods.teamCode) && teamGoods.teamType == TODAY_TEAMTYPE_INT) {// 每日团购
						teamType = 1;
						TextView tuan_detail_burow_number = (TextView) findViewById(R.id.tuan_detail_burow_number);
						// An empty sellNumber or the literal text "null" shows a count of 0;
						// otherwise the server text is shown with the buyers suffix.
						tuan_detail_burow_number.setText((!"".equals(teamGoods.sellNumber) && !"null".equals(teamGoods.sellNumber)) ? teamGoods.sellNumber + "人已购买" : "0人已购买");
					} else if (TEAMCODE_STRING.equals(teamGoods.teamCode) && teamGoods.teamType == TEAMTYPE_INT) {// 限时特惠
						teamType = 3;
						TextView tuan_detail_burow_number = (TextView) findViewById(R.id.tuan_detail_burow_number);
						tuan_detail_burow_number.setText("限时特惠商品");
						tuan_title_black_image.setImageResource(R.drawable.img_title_xianshi2);
						tuan_title_black_image.setVisibility(View.VISIBLE);
					}
				}
				LinearLayout price_layout_left_group = (LinearLayout) findViewById(R.id.price_layout_left_group);
				price_layout_left_group.setVisibility(View.VISIBLE);
				// Market price shown with a yuan sign and struck through (see initView); an empty
				// value or "null" text falls back to the no-info text.
				tuan_detail_market_price_goup.setText(new StringBuilder("￥").append((!"".equals(teamGoods.marketPrice) && !"null".equals(teamGoods.marketPrice)) ? teamGoods.marketPrice : nullValue).toString());
				TextView tuan_tile_price_image_txt_group = (TextView) findViewById(R.id.tuan_tile_price_image_txt_group);
				tuan_tile_price_image_txt_group.setText("￥" + teamGoods.teamPrice);
				price_layout_left_group.setVisibility(View.VISIBLE);
				tuan_detail_market_price_goup.setText(new StringBuilder("￥").append((!"".equals(teamGoods.marketPrice) && !"null".equals(teamGoods.marketPrice)) ? teamGoods.marketPrice : nullValue).toString());
				TextView tuan_detail_zk_price_goup = (TextView) findViewById(R.id.tuan_detail_zk_price_goup);
				// A discount such as "7.5" is shown as "7.5折"; empty or "null" text shows the
				// fallback.
				tuan_detail_zk_price_goup.setText((!"".equals(teamGoods.discount) && !"null".equals(teamGoods.discount)) ? (teamGoods.discount + "折") : nullValue);
				// Server R is in milliseconds and feeds whichever countdown timer the status picks
				// below.
				COUNT_DOWN_IN_FUTURE = teamGoods.R;
				TEAM_STATUS = teamGoods.status == 0 ? 0 : teamGoods.status;
				// Status 3 and above 4 both run the end-of-sale timer; above 4 first switches to
				// the sold-out layout.
				if (TEAM_STATUS <= 2) {//待开团--未开始
					showTxt = "开团倒计时";
					tuan_tqtz_layout.setVisibility(View.VISIBLE);
					tuan_ljqg_layout.setVisibility(View.GONE);
					startCountDownTimer = new BeforeStartCountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL).start();
				} else if (TEAM_STATUS == 3) {//开团中--处理时间
					tuan_ljqg_layout.setVisibility(View.VISIBLE);
					tuan_tqtz_layout.setVisibility(View.GONE);
					stopCountDownTimer = new BeforeStopCountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL).start();
				} else if (TEAM_STATUS == 4) {//结束状态
					EndGoup();
				} else if (TEAM_STATUS > 4) {//结束开团--处理库存
					SoldOut();
					stopCountDownTimer = new BeforeStopCountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL).start();
				}
				// The order matters: setGalleryPoint builds imgary, which setSeekBar and
				// getGoodImageAndColorMap read next; the color and size setup fills the lists the
				// loop below walks.
				setGalleryPoint();
				layoutTileRed.setVisibility(View.VISIBLE);
				textViewBack_tuanDetail.setVisibility(View.VISIBLE);
				setColorGarrery();
				setSizeGallery();
				setCSData();
				setSeekBar();
				setGoodsInfo(teamGoods);
				goodImageAndColorMap = methodUtil.getGoodImageAndColorMap(imgary, listcolordialog);
				// Each color flagged choose by the server is preselected as if tapped: the
				// matching image is shown, colorCode is set and a color-mode choose-goods task
				// starts to narrow the sizes.
				for (int i = 0; i < listcolordialog.size(); i++) {
					if (listcolordialog.get(i).choose) {
						colorGallery.setSelection(i);
						if (goodImageAndColorMap.containsKey(i)) {
							int goodsCheckPosition = goodImageAndColorMap.get(i);
							gallery.setSelection(goodsCheckPosition);
						}
						isClickColorConfirm = true;
						asyncForC.setLastCheckPosition(i);
						asyncForC.notifyDataSetChanged();
						colorCode = listcolordialog.get(i).colorCode;
						chooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						chooseGoodsTask.execute("1");
					}
				}
				// Comments and recommendations load only after the detail succeeds, each in its
				// own AsyncTask started from the handler.
				handler.sendEmptyMessage(GET_COMMENT);
				handler.sendEmptyMessage(GET_RECOMMS);
			} else if (msg.what == 1) {
				// The server message is shown when a result came back; otherwise the generic
				// load-error text is shown. Its button closes the screen.
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, goupGoodsDetailResult != null ? goupGoodsDetailResult.msg : getString(R.string.loaderror));
				dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						finish();
					}
				});
			} else if (msg.what == 2) {
				// Reached after a cart add returns a non-zero goodsCount. teamPrice must be
				// numeric text, because it is parsed as a double; with num fixed at 1, "59.00"
				// gives an amount of 59.0, passed to the order screen before this one closes.
				int num = 1;
				double price = Double.parseDouble(teamGoods.teamPrice);
				price *= num;
				XLog.i("", "~activityTuanDetails. teamPrice::" + price);
				Intent intent = new Intent();
				intent.setClass(mContext, GroupWriteOrderActivity.class);
				double teamPrice = price;
				intent.putExtra("account", teamPrice);
				intent.putExtra("city", teamGoods.city);
				startActivity(intent);
				finish();
			} else if (msg.what == GET_RECOMMS_GALLERY) {
				setGalleryRecomms();
			} else if (msg.what == GET_RECOMMS) {
				mGetRecommsTask = new GetRecommsTask();
				mGetRecommsTask.execute("");
			} else if (msg.what == GET_COMMENT) {
				mGetComment = new GetCommentTask();
				mGetComment.execute();
			} else {
				// Any other message code is used directly as the exception-dialog code, and
				// closing that dialog finishes the activity.
				getExceptionDialog(msg.what).setOnDismissListener(new OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
			}
		}
	};
	/**
	 * Set after the first size pick and left true on deselect; both this flag and the color flag
	 * must be true before store is recomputed.
	 */
	boolean isClickSizeConfirm = false;//尺码是否点击
	boolean isClickColorConfirm = false;//颜色是否点击

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.gc();
		methodUtil = new MethodTuanProductDetailUtil();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_tuanproductdetail);
		// This dialog stays up until the first handler message dismisses it.
		if (loaddingDialog == null || !loaddingDialog.isShowing()) {
			loaddingDialog = ProgressDialog.show(this, "", ActivityUtil.getStr(this, R.string.wait));
		}
		// When a required extra is missing an error dialog is shown, but onCreate still continues
		// with the default field values.
		getIntentWord();
		initView();
		// registerReceiver also obtains the AlarmManager that startAlarm needs.
		registerReceiver();
		startAlarm();
		initProdcutDetailCommentUI();
		// The detail fetch runs off the main thread, and its outcome comes back through handler
		// messages 0 and 1.
		new Thread(runnable).start();
		XLog.d(TAG, "ActivityTuanProductDetailonCreate");
		MobclickAgent.onEvent(this, "GroupProductDetailActivity");
	}

	private void getIntentWord(){
		Intent intent = getIntent();
		// goodsSn, teamCode and id must all be present; teamCode is stored as channel and goes
		// into every group request.
		if (intent == null || getIntent().getExtras() == null || intent.getExtras().get("goodsSn") == null || intent.getExtras().get("teamCode") == null || intent.getExtras().get("id") == null) {
			getExceptionDialog(R.string.loaderror).setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			return;
		}
		goodsSn = intent.getExtras().getString("goodsSn");
		channel = intent.getExtras().getString("teamCode");
		id = intent.getExtras().getString("id");
		/** 是否从通知跳转 */
		if(intent.getExtras().getString("from") != null)
			from = intent.getExtras().getString("from");
	}

	private void initView(){
		tuan_title_black_image = (ImageView) findViewById(R.id.tuan_title_black_image);
		layoutTileRed = (RelativeLayout) findViewById(R.id.layoutTileRed);
		layoutTileRed.setVisibility(View.VISIBLE);
		textViewBack_tuanDetail = (TextView) findViewById(R.id.textViewBack_tuanDetail);
		textViewBack_tuanDetail.setOnClickListener(Topl);
		tuan_startTxt = (TextView) findViewById(R.id.tuan_startTxt);
		tuan_startTxt_full = (TextView) findViewById(R.id.tuan_startTxt_full);
		tuan_startTxt_time = (TextView) findViewById(R.id.tuan_startTxt_time);
		productprogress_picMore = (SeekBar) findViewById(R.id.productprogress_picMore);
		llpp_picLess = (LinearLayout) findViewById(R.id.llpp_picLess);
		scrollView_tuanDetail = (ScrollView) findViewById(R.id.scrollView_tuanDetail);
		// Touch positions are only recorded here; the listener returns false so the scroll view
		// still handles the gesture. The inner handler re-posts itself every 5 ms while scrollY
		// keeps changing, and calls handleStop once two checks in a row read the same value.
		scrollView_tuanDetail.setOnTouchListener(new View.OnTouchListener() {
			private int lastY = 0;
			private int touchEventId = -9983761;
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View scroller = (View) msg.obj;
					if (msg.what == touchEventId) {
						if (lastY == scroller.getScrollY()) {
							handleStop(scroller);// 处理最后一次停止后的位置
						} else {
							handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
							lastY = scroller.getScrollY();
						}
					}
				}
			};

			public boolean onTouch(View v, MotionEvent event) {
				if (v != null) {
					int[] location = new int[2];
					layoutTileRed.getLocationOnScreen(location);
					tileRedScreenX = location[0];
					tileRedScreenY = location[1];
				}
				return false;
			}

			private void handleStop(Object view) {
				if (view != null) {
					int[] location = new int[2];
					layoutTileRed.getLocationOnScreen(location);
					stopTileRedScreenX = location[0];
					stopTileRedScreenY = location[1];
				}
			}
		});
		tuan_detail_market_price_goup = (TextView) findViewById(R.id.tuan_detail_market_price_goup);
		// Sets the paint flag that strikes through the market price.
		tuan_detail_market_price_goup.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		initColorAndSizeGarrery();
		tuan_tqtz_layout = (RelativeLayout) findViewById(R.id.tuan_tqtz_layout);
		// The notify button stays hidden until the handler has set teamGoods, so
		// teamGoods.beginTime is loaded when this runs.
		tuan_tqtz_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				methodUtil.showNotification(teamGoods.beginTime, goupNotificationDataDao, mContext, id, teamGoods.teamName, goodsSn, channel);
			}
		});
		tuan_tqtz_layout.setVisibility(View.GONE);
		tuan_ljqg_layout = (RelativeLayout) findViewById(R.id.tuan_ljqg_layout);
		tuan_ljqg_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The buy checks run in order: login, loaded goodsInfo, a non-empty current color
				// list, a non-empty current size list, a picked color, a picked size, then
				// non-zero store. An empty current color or size list reads as sold out.
				if (CacheData.isUserLogin(getBaseContext())) {
					if (goupGoodsDetailResult.goodsInfo != null) {
						if (currentColorList != null && currentColorList.size() != 0) {// 无所选颜色则不允许点击
							if (currentSizeList != null && currentSizeList.size() != 0) {// 无所选尺码则不允许点击
								if (colorCode == null || "".equals(colorCode)) {
									getDialog(R.string.tuan_detail_choosebuycolor);
								} else {
									if (sizeCode == null || "".equals(sizeCode)) {
										getDialog(R.string.tuan_detail_choosebuysize);
									} else {
										if (store == 0) {
											getDialog("该商品已售完");
										} else {
											// The "03" pair with type 3 opens the limited-time
											// dialog with the pick and remaining time; every other
											// team adds to the cart in the background and moves on
											// from message 2.
											if (teamGoods.teamType == TEAMTYPE_INT && TEAMCODE_STRING.equalsIgnoreCase(teamGoods.teamCode)) {
												Intent intent = new Intent();
												intent.setClass(ActivityTuanProductDetail.this, GroupBuyLimitDialog.class);
												intent.putExtra("which", "1");
												intent.putExtra("goodsSn", teamGoods.goodsSn);
												intent.putExtra("teamType", teamType);
												intent.putExtra("R", time_has);
												intent.putExtra("sizeCode", sizeCode);
												intent.putExtra("colorCode", colorCode);
												intent.putExtra("teamName", teamGoods.teamName);
												intent.putExtra("teamPrice", teamGoods.teamPrice);
												intent.putExtra("id", teamGoods.id);
												intent.putExtra("num", 1);
												intent.putExtra("city", teamGoods.city);
												intent.putExtra("state", TEAM_STATUS);
												startActivity(intent);
											} else {
												TuanAddCartTask addtask = new TuanAddCartTask();
												addtask.execute();
											}
										}
									}
								}
							} else {
								getDialog("该商品已售完");
							}

						} else {
							getDialog("该商品已售完");
						}
					}
				} else {
					// A guest gets a login prompt whose button starts the login screen for result
					// with request code 1; the purchase is not resumed here.
					XLog.d(TAG, "立即抢购->用户没有登录");
					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, "请先登录后购买");
					dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View view) {
							Intent intent = new Intent(mContext, ActivityLogin.class);
							startActivityForResult(intent, 1);
						}
					});
				}
			}
		});
		tuan_ljqg_layout.setVisibility(View.GONE);
	}

	/**
	 * Both comment areas start hidden and are shown only when GetCommentTask returns rsc "1001".
	 */
	private void initProdcutDetailCommentUI() {
		myRatingBarCommentStar = (MyRatingBar) findViewById(R.id.comment_star);
		textViewCommentPoint = (TextView) findViewById(R.id.comment_point);
		textViewCommentPointText = (TextView) findViewById(R.id.comment_point_text);
		textViewSumCount = (TextView) findViewById(R.id.sum_count);
		relationLayoutComment = (RelativeLayout) findViewById(R.id.relationLayout_comment);
		relationLayoutCommentLine = (LinearLayout) findViewById(R.id.relationLayout_comment_line);
		relationLayoutComment.setVisibility(View.GONE);
		relationLayoutCommentLine.setVisibility(View.GONE);
		// Tapping the comment count opens the full comment list for the same goodsSn.
		textViewSumCount.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityTuanProductDetail.this, ActivityProductDetailComment.class);
				intent.putExtra("goodsSn", goodsSn);
				startActivity(intent);
			}
		});
	}
	private void initColorAndSizeGarrery(){
		colorGallery = (OneGallery) findViewById(R.id.tuan_colorGallery);
		sizeGallery = (OneGallery) findViewById(R.id.tuan_sizeGallery);
	}
	/**
	 * With at least one image the dot row is swapped for the seek bar. Its first progress equals
	 * the image count until the gallery selection callback replaces it.
	 */
	private void setSeekBar() {
		if (imgary != null && imgary.length > 0) {
			llpp_picLess.setVisibility(View.GONE);
			productprogress_picMore.setVisibility(View.VISIBLE);
			productPicSize = imgary.length ;
			productprogress_picMore.setProgress(productPicSize);
		}
	}
	/**
	 * 设置底部圆点
	 */
	@SuppressWarnings("unused")
	private void setSmallProcess() {
		// A single image shows no dots; two or more add one dot per usable URL.
		if ((imgary != null) && (imgary.length > 0)) {
			if (1 == imgary.length) {
				llpp_picLess.setVisibility(View.GONE);
			} else {
				llpp_picLess.setVisibility(View.VISIBLE);
				productPicSize = imgary.length;
				addPoint();
			}
		}
	}
	/**
	 * 添加小圆点
	 */
	private void addPoint() {
		// The bitmap is decoded only to size each dot's layout; every dot shows the same drawable.
		Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.product_point_a)).getBitmap();
		for (int i = 0; i < imgary.length; i++) {
			// URLs without "http" get no dot and no map entry, so keys in hash can have gaps.
			if (imgary[i] == null||!imgary[i].contains("http")) {
				continue;
			}
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.product_point_a);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
			lp.setMargins(10, 0, 0, 0);
			iv.setLayoutParams(lp);
			iv.setScaleType(ScaleType.FIT_XY);
			llpp_picLess.addView(iv);
			hash.put(i, iv);
		}
	}
	// 轮播图片点击指示
	@SuppressWarnings("unused")
	private void setFocusImage(int index) {
		// Keys are read as 0 to size-1, and the chosen index gets the second drawable while all
		// others get the first.
		if (hash.size() > 0) {
			for (int i = 0; i < hash.size(); i++) {
				if (i != index) {
					hash.get(i).setImageResource(R.drawable.product_point_a);
				}
			}
			hash.get(index).setImageResource(R.drawable.product_point_b);
		}
	}
	/**
	 * @Title: setGalleryPoint 
	 * @Description: 设置商品图片轮播，点击跳转大图界面
	 */
	private void setGalleryPoint() {
		// 轮播图片点击设置
        gallery = (OneGallery) findViewById(R.id.picGallery);
        // Only non-empty URLs containing "http" (in any case) enter the gallery, so gallery
        // positions count filtered images, not server entries.
        List<String> imageList = new ArrayList<String>();
        for (int i = 0; i < goupGoodsDetailResult.imgs.size(); i++) {
			String url = goupGoodsDetailResult.imgs.get(i).getImgUrl();
			if(!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")){
             imageList.add(url);
			}
        }
		imgary = new String[imageList.size()];
		imgary = imageList.toArray(imgary);
		asyncForG = new AsyncImageAdapterForG(mContext, imgary);
		gallery = (OneGallery) findViewById(R.id.picGallery);
		gallery.setAdapter(asyncForG);
        // Alpha above 1 keeps unselected images fully opaque.
        gallery.setUnselectedAlpha( 1.1f );
		// 设置选中图片(底部进度跟动)
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// First and last positions are pinned 6 away from the ends; the rest scale
				// linearly. With max 100 and 5 images, position 2 gives (3×100)/6 = 50 in integer
				// arithmetic, and position 4 gives 94.
				if (0 == position) {
					productprogress_picMore.setProgress(6);
				}
				else if ((position == productPicSize - 1) ){
					productprogress_picMore.setProgress(productprogress_picMore.getMax() - 6);
				}
				else {
					int progress=0;
					progress= ((position + 1)*productprogress_picMore.getMax())
							/(productPicSize + 1);
					productprogress_picMore
					.setProgress(progress);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// gallery监听
		gallery.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opening the full picture screen also finishes this one.
				goToFullPictrue(position);
			}
		});
		((LinearLayout) findViewById(R.id.productprogress_lay)).setVisibility(View.VISIBLE);
	}

	/**
	 * Removes colors whose readabled flag is false from the given list in place, through the
	 * iterator. If the removed color is the saved cColor, cColor is cleared.
	 */
	public void setCurrentColorList(List<GoupColors> allList) {
		for (Iterator<GoupColors> it = allList.iterator(); it.hasNext();) {
			GoupColors info = it.next();
			if (!info.readabled) {
				// 如果当前选择的正好是一个不可用颜色，则清除
				if (info.colorCode.equals(cColor)) {
					cColor = "";
				}
				it.remove();
			}
		}
	}

	@SuppressWarnings("unused")
	protected  boolean isColorContains(List<GoupColors> currentColorList,GoupColors GoupColors1) {
		if (null != currentColorList && currentColorList.size() > 0) {
			for (int i = 0; i < currentColorList.size(); i++) {
				if (GoupColors1.colorCode.equals(currentColorList.get(i).colorCode)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Matches by sizeCode only; a null or empty list returns false, which makes every size click
	 * do nothing.
	 */
	protected  boolean isSizeContains(List<GoupSizes> currentSizeList, GoupSizes sizesInfo) {
		if (null != currentSizeList && currentSizeList.size() > 0) {
			for (int i = 0; i < currentSizeList.size(); i++) {
				if (sizesInfo.sizeCode.equals(currentSizeList.get(i).sizeCode)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @Title: setColorGarrery
	 * @Description: 设置商品select颜色信息
	 */
	protected void setColorGarrery() {
			// With no colors the color row is hidden and no adapter is made, so asyncForC stays
			// null.
			listcolordialog = goupGoodsDetailResult.colors;
			// 如果颜色总列表为空，则隐藏颜色选择区域
			if (listcolordialog == null || listcolordialog.size() == 0) {
				((LinearLayout) findViewById(R.id.choosebuycolor_layout)).setVisibility(View.GONE);
				return;
			}
			allColorList = goupGoodsDetailResult.colors;
			// 如果颜色总列表不为空，则需要设置当前颜色总列表
			currentColorList = goupGoodsDetailResult.colors;
			asyncForC = new AsyncImageAdapterForColorTuan(mContext, listcolordialog, true);
			asyncForC.setCurrentColorList(currentColorList);
			viewColorChecked = null;
			colorGallery.setSpacing(20);
			colorGallery.setAdapter(asyncForC);
	        colorGallery.setUnselectedAlpha( 1.1f );
			// With more than two entries the gallery starts on the second cell.
			if (null != listcolordialog && listcolordialog.size() > 2) {
				colorGallery.setSelection(1);
			}
			// 颜色选择
			colorGallery.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,int position, long rowId) {
					// Color clicks are ignored while a choose-goods task is running or before the
					// image-color map holds any entries.
					if (isColorGalleryClickAble && goodImageAndColorMap != null && goodImageAndColorMap.size() != 0 ) {																											
							// Tapping the color already picked deselects it. The size list goes
							// back to the full list, colorCode and cColor are cleared, and the
							// adapter's checked position and view are reset. isClickColorConfirm
							// stays true, and the empty colorCode no longer matches any cell.
							if (isClickColorConfirm && colorCode.equals(allColorList.get(position).colorCode)) {
								view.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
								view.findViewById(R.id.imageView).setBackgroundColor(mContext.getResources().getColor(R.color.tuan_detail_nogoods));
								((TextView) view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_color_border_normal));
								// 颜色恢复初始化，尺码恢复初始化
								currentSizeList = listsizedialog;
								methodUtil.reChooseColor(currentSizeList, asyncForSize, allSizeList);
								asyncForC.setLastCheckPosition(100000);
								asyncForC.setLastView(null);
								viewColorChecked = null;
								asyncForC.notifyDataSetChanged();
								isClickColorConfirm = true;
								colorCode = "";
								cColor = "";
							} else {
								// Only a color that has a mapped image and is still in the
								// current, possibly narrowed, list can be picked; the main gallery
								// then jumps to that color's image.
								if (goodImageAndColorMap.containsKey(position)&& isColorContains(currentColorList,allColorList.get(position))){
									// 颜色指定图片选中
									int goodPosition = goodImageAndColorMap.get(position);
									gallery.setSelection(goodPosition);
									// 改变颜色状态
									if (null != viewColorChecked) {
										viewColorChecked.findViewById(R.id.imageView).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
										viewColorChecked.findViewById(R.id.imageView).setPadding(3, 3, 3, 3);
										((TextView) viewColorChecked.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
									} else {
										view.findViewById(R.id.imageView).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
										view.findViewById(R.id.imageView).setPadding(3, 3, 3, 3);
										((TextView) view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
									}
									// 找到真实的点击的颜色
									if (position < allColorList.size()) {
										isClickColorConfirm = true;
										colorCode = allColorList.get(position).colorCode;
									}
									asyncForC.setLastCheckPosition(position);
									asyncForC.setLastView(view);
									// 得到新的select列表
									chooseGoodsTask = new GetModelChooseGoodsTask();
									// Clicks stay blocked until this color-mode task has replaced
									// the size list.
									isColorGalleryClickAble = false;
									chooseGoodsTask.execute("1");
									viewColorChecked = view;
									asyncForC.notifyDataSetChanged();
								 }
							}
					}
				}
			});
	}


	/**
	 * @Title: setSizeGallery
	 * @Description: 设置尺寸参数信息
	 */
	protected void setSizeGallery() {
			// With no sizes the size row is hidden and asyncForSize stays null.
			listsizedialog = goupGoodsDetailResult.sizes;
			// 如果尺寸总列表为空，则隐藏尺码选择区域
			if (listsizedialog == null || listsizedialog.size() == 0) {
				((LinearLayout) findViewById(R.id.choosesize_layout)).setVisibility(View.GONE);
				return;
			}
			// 如果尺寸总列表不为空，则需要设置当前尺寸列表
			allSizeList = goupGoodsDetailResult.sizes;
			currentSizeList = goupGoodsDetailResult.sizes;
			asyncForSize = new AsyncImageAdapterForSizeTuan(mContext, listsizedialog, true);
			asyncForSize.setCurrentSizeList(currentSizeList);
			sizeGallery.setSpacing(20);
	        sizeGallery.setUnselectedAlpha( 1.1f );
			sizeGallery.setAdapter(asyncForSize);
			if (null != listsizedialog && listsizedialog.size() > 2) {
				sizeGallery.setSelection(1);
			}
			viewSizeChecked = null;
			sizeGallery.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
					// Size clicks share the color guard but do not need the image map.
					if (isColorGalleryClickAble) {
						// 点击同一个尺码的时候取消选择
							if (isClickSizeConfirm&& sizeCode.equals(allSizeList.get(position).sizeCode)) {
								view.setPadding(1, 1, 1, 1);
								view.setBackgroundColor(mContext.getResources().getColor(R.color.list_view_color_border_normal));
								((TextView) view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.tuan_detail_pricewithother));
								((TextView) view.findViewById(R.id.textView)).setBackgroundColor(Color.WHITE);
								// 颜色恢复初始化，尺码恢复初始化
								currentColorList = listcolordialog;
								methodUtil.reChooseSize(currentColorList, asyncForC, allColorList);
								asyncForSize.setLastCheckPosition(100000);
								asyncForSize.setLastView(null);
								viewSizeChecked = null;
								asyncForSize.notifyDataSetChanged();
								isClickSizeConfirm = true;
								sizeCode = "";
								cSize = "";
							} else {
								// 得到真实点击的尺码，设置颜色
								if(isSizeContains(currentSizeList,allSizeList.get(position))){
									if (null != viewSizeChecked) {
										viewSizeChecked.setPadding(1, 1, 1, 1);
										((TextView) viewSizeChecked.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
										((TextView) viewSizeChecked.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
									} else {
										view.setPadding(3, 3, 3, 3);
										((TextView) view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
										((TextView) view.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
									}
									if (position < allSizeList.size()) {
										sizeCode = allSizeList.get(position).sizeCode;

									}
									asyncForSize.setLastCheckPosition(position);
									asyncForSize.setLastView(view);
									isColorGalleryClickAble = false;
									viewSizeChecked = view;
									// 得到新的select列表
									chooseGoodsTask = new GetModelChooseGoodsTask();
									chooseGoodsTask.execute("0");
									asyncForSize.notifyDataSetChanged();
									isClickSizeConfirm = true;
								}
							}
					}
				}
			});
	}
	/**
	 * Both pickers are hidden if either list is empty, goodsInfo is missing, or the first item has
	 * isOnSell 0.
	 */
	protected void setCSData(){
		listcolordialog = goupGoodsDetailResult.colors;
		listsizedialog = goupGoodsDetailResult.sizes;
		if (listcolordialog == null || listsizedialog == null || listcolordialog.size() == 0 || listsizedialog.size() == 0||goupGoodsDetailResult.goodsInfo==null||goupGoodsDetailResult.goodsInfo.get(0).isOnSell==0) {
			((LinearLayout) findViewById(R.id.choosebuycolor_layout)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.choosesize_layout)).setVisibility(View.GONE);
			colorGallery.setVisibility(View.GONE);
			sizeGallery.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes the tapped position with the product keys, then finishes this screen.
	 */
	private void goToFullPictrue(int position) {
		Intent intent = new Intent(this, ActivityProductPictrue.class);
		intent.putExtra("key", position);
		intent.putExtra("goodSn", goodsSn);
		intent.putExtra("from", "goup");
		intent.putExtra("teamCode", channel);
		intent.putExtra("id", id);
		startActivity(intent);
		finish();
		System.gc();
	}
	/**
	 * 设置团购商品的基本信息，包含货号、分类、市场价等
	 */
	private void setGoodsInfo(TeamGoodsResult teamGoods) {
		// Each text falls back to the no-info text: name, brand, team name, goodsSn and category
		// when null; market price and selling point also when the text is empty or "null".
		String nullValue = "暂无信息";
		LinearLayout layoutPrice = (LinearLayout) findViewById(R.id.galleryProductPriceLayout);
		layoutPrice.setVisibility(View.VISIBLE);
		// 商品名称
		(((TextView) findViewById(R.id.tuan_detail_goodsName))).setText(teamGoods.seoKeyword != null ? teamGoods.seoKeyword : nullValue);
		// 品牌名称
		TextView textViewBrandName = (TextView) findViewById(R.id.textViewBrandName);
		textViewBrandName.setText(teamGoods.brandName != null ? teamGoods.brandName : nullValue);
		// 商品名称
		TextView textViewGoodsName = (TextView) findViewById(R.id.textViewGoodsName);
		textViewGoodsName.setText(teamGoods.teamName != null ? teamGoods.teamName : nullValue);
		// 货号
		TextView textViewGoodSn = (TextView) findViewById(R.id.textViewGoodSn);
		textViewGoodSn.setText(teamGoods.goodsSn != null ? teamGoods.goodsSn : nullValue);
		// 分类
		TextView textViewCatName = (TextView) findViewById(R.id.textViewCatName);
		textViewCatName.setText(teamGoods.catName != null ? teamGoods.catName : nullValue);
		// 市场价
		TextView textViewMarketPrice = (TextView) findViewById(R.id.textViewMarketPrice);
		textViewMarketPrice.setText((!"".equals(teamGoods.marketPrice) && !"null".equals(teamGoods.marketPrice)) ? String.valueOf(teamGoods.marketPrice) : nullValue);
		// 卖点
		TextView textViewSalePoint = (TextView) findViewById(R.id.textViewSalePoin);
		if (teamGoods.salePoint != null && !"null".equals(teamGoods.salePoint) && !"".equals(teamGoods.salePoint)) {
			textViewSalePoint.setText(teamGoods.salePoint);
		} else {
			textViewSalePoint.setText(nullValue);
		}
		// 400电话
		TextView textViewTel = (TextView) findViewById(R.id.textViewTel);
		// The call dialog's button fires an ACTION_DIAL intent, which opens the dialer with the
		// number filled in rather than placing the call.
		textViewTel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME, "拨打4001234567");
				dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:4001234567"));
						startActivity(myIntentDial);
					}
				});
			}
		});
	}

	/**
	 * Splits milliseconds into zero-padded day, hour, minute and second fields. For example
	 * 90,061,000 ms is 1 day (86,400,000) plus 3,661,000 ms, giving 01天01小时01分01秒. Days of 100 or
	 * more print three digits, and the remainder below one second is dropped.
	 */
	protected String formatToDayHourMinuteSecond(long ms) {
		int ss = 1000;
		int mi = ss * 60;
		int hh = mi * 60;
		int dd = hh * 24;
		long day = ms / dd;
		long hour = (ms - day * dd) / hh;
		long minute = (ms - day * dd - hour * hh) / mi;
		long second = (ms - day * dd - hour * hh - minute * mi) / ss;
		String strDay = day < 10 ? "0" + day : "" + day;
		String strHour = hour < 10 ? "0" + hour : "" + hour;
		String strMinute = minute < 10 ? "0" + minute : "" + minute;
		String strSecond = second < 10 ? "0" + second : "" + second;
		return strDay + "天" + strHour + "小时" + strMinute + "分" + strSecond + "秒";
	}

	/**
	 * Called on each start-timer tick once 30 minutes or less remain, swapping the notify button
	 * for the buy button.
	 */
	private void beforeStartHasFewTime() {
		tuan_ljqg_layout.setVisibility(View.VISIBLE);
		tuan_tqtz_layout.setVisibility(View.GONE);
	}

	/**
	 * Shows the two-part title with a label and a time, and hides the single-line title.
	 */
	private void setTwoGoupTitleTxt(String txt1, String txt2) {
        ((LinearLayout)findViewById(R.id.double_tuan_startTxt)).setVisibility(View.VISIBLE);
        ((LinearLayout)findViewById(R.id.single_tuan_startTxt)).setVisibility(View.GONE);
		tuan_startTxt.setText(txt1);
		tuan_startTxt_time.setText(txt2);
	}

	/**
	 * Shows the single-line title and hides the two-part one.
	 */
	private void setOneGoupTitleTxt(String txt1) {
        ((LinearLayout)findViewById(R.id.double_tuan_startTxt)).setVisibility(View.GONE);
        ((LinearLayout)findViewById(R.id.single_tuan_startTxt)).setVisibility(View.VISIBLE);
		tuan_startTxt_full.setText(txt1);
	}

	/**
	 * Hides both action buttons and the ended layout, then shows the sold-out layout and text.
	 */
	private void SoldOut() {
		tuan_tqtz_layout.setVisibility(View.GONE);
		tuan_ljqg_layout.setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.tuan_endbuy_layout)).setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.tuan_buynull_layout)).setVisibility(View.VISIBLE);
		setOneGoupTitleTxt("该商品已售罄");
	}

	/**
	 * Hides both action buttons and the sold-out layout, then shows the ended layout.
	 */
	private void EndGoup() {
		setOneGoupTitleTxt("活动已结束");
		((RelativeLayout) findViewById(R.id.tuan_buynull_layout)).setVisibility(View.GONE);
		tuan_ljqg_layout.setVisibility(View.GONE);
		tuan_tqtz_layout.setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.tuan_endbuy_layout)).setVisibility(View.VISIBLE);
	}

	/**
	 * @Title: setGalleryRecomms
	 * @Description: 推荐商品滑动设置
	 */
	private void setGalleryRecomms() {
			// Reads the list that GetRecommsTask stored on the detail result; an empty or null
			// list hides the whole recommendation section.
			listRecomms = goupGoodsDetailResult.listRecomms;
			if (null == listRecomms ||listRecomms.size() == 0) {
				findViewById(R.id.moreproduct).setVisibility(View.GONE);
				findViewById(R.id.recommsGalleryLy).setVisibility(View.GONE);
				findViewById(R.id.recommsGalleryLyCLine).setVisibility(View.GONE);
				return;
			}
			asyncForRecomms = new AsyncImageAdapterForRecomms(this, listRecomms);
	        galleryRecomms = (OneGallery) findViewById(R.id.recommsgallery);
			galleryRecomms.setSpacing(20);
			galleryRecomms.setAdapter(asyncForRecomms);
			if (null != listRecomms && listRecomms.size() > 2) {
				galleryRecomms.setSelection(1);
			}
			galleryRecomms.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Opens the normal product detail for the tapped recommendation with group
					// flags and the current team keys, then pushes this product's goodsSn onto the
					// group detail stack.
					Intent intent = new Intent(ActivityTuanProductDetail.this, ActivityProductDetail.class);
					if(listRecomms != null && listRecomms.size() > 0){
						intent.putExtra("goodSn", listRecomms.get(position).getGoodSn());
						intent.putExtra("isRecomms", true);
						intent.putExtra("isNeedInit", false);
						intent.putExtra("isGoup", true);
						intent.putExtra("teamCode", channel);
						intent.putExtra("id", id);
						startActivity(intent);
						GoupProductDetailStack.getTuanProductDetailStack().pushGoodsn(goodsSn);
					}
				}
			});
	}
	/**
	 * Returns false only when no product detail list manager exists; the other two paths start a
	 * screen or just finish. A notification launch always goes to the group list.
	 */
	public boolean myFinish(){
		boolean rst = true;
		if(from != null && from.equals("receiver")){
			Intent intent = new Intent(ActivityTuanProductDetail.this, GroupPurchaseListActivity.class);
			intent.putExtra("from",from);
			startActivity(intent);
			finish();
		}else if (ProductDetailListStack.getProductDetailManager() != null) {
			String goodsen=ProductDetailListStack.getProductDetailManager().getLastGoodsn();
			if (goodsen==null||"".equals(goodsen.trim())) {
				finish();
			} else {
				Intent intent = new Intent(ActivityTuanProductDetail.this, GroupPurchaseListActivity.class);
				startActivity(intent);
				finish();
			}
		}else{
			rst = false;
		}
		return rst;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back goes through myFinish and its result decides whether the key counts as handled;
			// menu is always consumed.
			flag = myFinish();
			break;
		case KeyEvent.KEYCODE_MENU:
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onDestroy() {
		// Pending handler messages and tasks and both countdown timers are cancelled, and the three
		// image caches freed. The receiver registered in onCreate is unregistered through cancel().
		handler.removeCallbacksAndMessages(null);
		ActivityUtil.cancelTask(chooseGoodsTask);
		ActivityUtil.cancelTask(mGetRecommsTask);
		ActivityUtil.cancelTask(mGetComment);
		ActivityUtil.cancelTask(taskGetGoupGoodsTime);
		if (goodImageAndColorMap != null) {
			goodImageAndColorMap = null;
		}
		if ( hash != null) {
			hash = null;
		}
		if(asyncForG != null){
			cacheMap = asyncForG.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if(asyncForC != null){
			XLog.d(TAG, "destroy color");
			Map<Integer, Bitmap> cacheMapColor = asyncForC.getCacheMap();
			ActivityUtil.freeBitmap(cacheMapColor);
		}
		if(asyncForRecomms != null){
			cacheMap = asyncForRecomms.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		// The shared cache reference is cleared once the three adapter caches have been freed.
		cacheMap = null;
		if (startCountDownTimer != null) {
			startCountDownTimer.cancel();
		}
		if (stopCountDownTimer != null) {
			stopCountDownTimer.cancel();
		}
		
		// Takes this instance off the shared activity list kept in CacheData.
		CacheData.getInstance().listActivity.remove(this);
		cancel();	
		super.onDestroy();
	}
	
	/**
	 * The receiver listens only for MY_ACTION, the action the alarm broadcasts.
	 */
	private void registerReceiver(){
		amManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(MY_ACTION);
		registerReceiver(receiver, filter);
	}
	public void cancel() {
		unregisterReceiver(receiver);
	}
	/**
	 * The first trigger is the time c captured when this object was created, so it is already past
	 * when onCreate runs, and the alarm then repeats every tempTime.
	 */
	protected void startAlarm() {
		Intent intent = new Intent(MY_ACTION);
		pi = PendingIntent.getBroadcast(this, 0, intent, 0);
		long firstime = c.getTimeInMillis();
		amManager.setRepeating(AlarmManager.RTC_WAKEUP, firstime, tempTime, pi);
	}
	/**
	 * Action name shared by the alarm intent and the receiver filter.
	 */
	private final String MY_ACTION = "com.android.goup.NOTIFICATION_ACTION";
	Alreceiver receiver = new Alreceiver();
	/**
	 * Field initializers run at construction, before onCreate, so c holds the creation time when
	 * startAlarm reads it.
	 */
	Calendar c = Calendar.getInstance();
	final int flagTime = 5;
	/**
	 * Five minutes in milliseconds: 1000 × 60 × 5 = 300,000.
	 */
	final long tempTime =  1000 * 60 * flagTime;
	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}



	// region GetCommentTask
	private class GetCommentTask extends AsyncTask<Void, Void, Object> {

		/**
		 * Returns either the comment result or the StopException; onPostExecute sorts them by
		 * type.
		 */
		@Override
		protected Object doInBackground(Void... params) {
			
			Object result = null;
			
			try {
				
				String terNo = CacheData.getTerNo(ActivityTuanProductDetail.this);
				String weblogId = CacheData.getWeblogId() ;
				result = DataManager.getInstance(ActivityTuanProductDetail.this).getProductDetailComment(terNo, weblogId, goodsSn, "0", null, null);
				
			} catch (StopException e) {
				result = e;
				e.printStackTrace();
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			
			// Results from a task cancelled in onDestroy are dropped without touching views.
			if (!isCancelled())
			{
				if(result instanceof GetProductDetailCommentResult)
				{
					GetProductDetailCommentResult gpdcr = (GetProductDetailCommentResult) result ;
					if ("1001".equals(gpdcr.rsc))
					{
						relationLayoutComment.setVisibility(View.VISIBLE);
						relationLayoutCommentLine.setVisibility(View.VISIBLE);
						myRatingBarCommentStar.setIsTouchable(false);
						myRatingBarCommentStar.setCurrentPointForProduct(gpdcr.getAvgCount());
						
						// An average of 0 hides the point text and shows the no-rating text at
						// size 16; the comment count is shown either way.
						if(0 == gpdcr.getAvgCount()){
							textViewCommentPointText.setVisibility(View.GONE);
							textViewCommentPoint.setTextSize(16);
							textViewCommentPoint.setText("暂无评分");
							textViewSumCount.setText(gpdcr.getSumCount() + "条评论");
						}else{
							textViewCommentPoint.setText(gpdcr.getAvgCount() + "");
							textViewSumCount.setText(gpdcr.getSumCount() + "条评论");
						}
					}
					else
					{
						relationLayoutComment.setVisibility(View.GONE);
						relationLayoutCommentLine.setVisibility(View.GONE);
					}
				}
				else
				{
					relationLayoutComment.setVisibility(View.GONE);
					relationLayoutCommentLine.setVisibility(View.GONE);
				}
			}
			
		}

	}
	// end region
	/** GetModelChooseGoodsTask task */
	class GetModelChooseGoodsTask extends AsyncTask<String, Object, Object[]> {

		/**
		 * params[0] "1" asks for the sizes of the picked color and any other value asks for the
		 * colors of the picked size. The size request also sends the color image size as text such
		 * as "96*96". Slot 0 holds the result, slot 1 any exception and slot 2 the mode.
		 */
		@Override
		protected Object[] doInBackground(String... params) {
			Object result[] = new Object[3];
			result[2] = params[0];
			try {
				ModelChooseGoodsResult modelChooseGoods = null;
				if (params[0].equals("1")) {// 颜色请求相关尺码
					modelChooseGoods = MBGoupDataManager.getInstance(mContext).GoupModelChooseGoods(id,goodsSn, channel, colorCode, null, null);
				} else {// 尺码请求相关颜色
					modelChooseGoods = MBGoupDataManager.getInstance(mContext).GoupModelChooseGoods(id,goodsSn, channel, null, sizeCode, colorPicWidth + "*" + colorPicHeight);
				}
				result[0] = modelChooseGoods;
			} catch (StopException e) {
				result[1] = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if (result != null) {
				// A request error shows a dialog that closes the screen, and the click guard is
				// not cleared on this path.
				StopException e = (StopException) result[1];
				if (e != null) {
					getExceptionDialog(MException.EXCEPTION_JSON_PARSE).setOnDismissListener(new OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
				} else {
					ModelChooseGoodsResult chooseGoods = (ModelChooseGoodsResult) result[0];
					String fromTxt = (String) result[2];
					boolean flagcolor;
					if (fromTxt.equals("1")) {
						flagcolor = true;
					} else {
						flagcolor = false;
					}
					/**
					 * 设置对应列表的集合
					 * 如果颜色点击，则尺码为选取的颜色对应的尺码，颜色则为初始化的时候的颜色列表
					 * 反之情况而定
					 */
					if (flagcolor) {
						// Color mode replaces only the size list and size mode only the color
						// list; the saved cSize or cColor is recomputed from the new list when it
						// is not empty.
						currentSizeList = chooseGoods.sizes;
						if(currentSizeList != null && currentSizeList.size() > 0)
							cSize = methodUtil.setCurrentSizeList(currentSizeList, cSize);
					} else {
						currentColorList = chooseGoods.colors;
						if(currentColorList != null && currentColorList.size() > 0)
							cColor = methodUtil.setCurrentColorList(currentColorList, cColor);
					}
					// 绑定颜色与尺码适配器数据
					methodUtil.ColorAndSizeBind(flagcolor, currentSizeList, currentColorList, asyncForC, asyncForSize, allSizeList, allColorList, cColor, colorCode, sizeCode, goodImageAndColorMap, cSize, imgary);
					// store is set only after both a color and a size have been picked. The stock
					// of the matched color and of the matched size must agree, and a missing entry
					// counts as 0. For example 5 and 5 give 5, while 5 and 3 give 0, which blocks
					// buying.
					if (isClickColorConfirm && isClickSizeConfirm) {
						GoupColors c = methodUtil.checkColor(currentColorList, colorCode);
						int sizeStore;
						if (c == null)
							sizeStore = 0;
						else
							sizeStore = c.store;
						GoupSizes s = methodUtil.checkSize(currentSizeList, sizeCode);
						int colorStore;
						if (s == null)
							colorStore = 0;
						else
							colorStore = s.store;
						store = (sizeStore == colorStore) ? sizeStore : 0;
					}
					// 设置完毕，可以点击
					isColorGalleryClickAble = true;
				}
			}
		}
	}

	/** GetRecommsTask task */
	class GetRecommsTask extends AsyncTask<String, Object, Object[]> {

		/**
		 * Stores the recommendations on the detail result from the worker thread; the gallery
		 * reads them later when GET_RECOMMS_GALLERY arrives on the main thread.
		 */
		@Override
		protected Object[] doInBackground(String... params) {
			Object result[] = new Object[2];
			// 数据请求
			RecommsInfo recommsInfo = null;
			recommsList = null;
			recommsList = new ArrayList<Recomms>();
			try {
				recommsInfo = ManageDataParse.getRecomms(ActivityTuanProductDetail.this,goodsSn, recommsPicWidth + "", recommsPicHeight + "");
				result[0] = recommsInfo;
				if (null != recommsInfo && "1001".equals(recommsInfo.getRsc())) {
					recommsList = recommsInfo.getRecommsList();
					if (recommsList != null) {
						goupGoodsDetailResult.listRecomms = recommsList;
					}
				}
			} catch (MException e) {
				e.printStackTrace();
				result[1] = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if (result != null) {
				// The gallery message goes out whenever a response came back, even one without
				// "1001", and setGalleryRecomms then hides the section if no list was stored.
				if (result[0] != null) {
					handler.sendEmptyMessage(GET_RECOMMS_GALLERY);
				}
				MException e = (MException) result[1];
				if (e != null) {
					Toast.makeText(ActivityTuanProductDetail.this, "推荐信息获取不到", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/** 购物车添加操作 */
	class TuanAddCartTask extends AsyncTask<String, Object, Object> {

		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			// Shown before the request and dismissed first thing in onPostExecute.
			pd = ProgressDialog.show(mContext, "", ActivityUtil.getStr(ActivityTuanProductDetail.this, R.string.load));
		}

		@Override
		protected Object doInBackground(String... params) {
			int num = 1;
			// Builds the cart entry text from the current pick with quantity 1; for example id
			// "12", goodsSn "A1", color "01", size "M" produce
			// {id:"12",goods_sn:"A1",color_code:"01",size_code:"M",goods_number:"1"}.
			String cartInfo = String.format("{id:\"%s\",goods_sn:\"%s\",color_code:\"%s\",size_code:\"%s\",goods_number:\"%s\"}", id, goodsSn, colorCode, sizeCode, num);
			Object o = null;
			try {
				AddCartResult result = MBDataManager.getInstance(mContext).tuanAddCart(CacheData.getUserId(mContext), cartInfo);
				o = result;
			} catch (StopException e) {
				o = e;
				e.printStackTrace();
			}
			return o;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (result instanceof AddCartResult) {
				AddCartResult addresult = (AddCartResult) result;
				if ("1001".equalsIgnoreCase(addresult.rsc)) {
					int goodsCount = addresult.goodsCount;
					// A non-zero goodsCount moves on to the order screen through handler message
					// 2; a zero count does nothing further.
					if (goodsCount != 0) {
						handler.sendEmptyMessage(2);
					} else {
						return;
					}
				} else {
					createDialog(mContext, addresult.msg, null, false,null, null).show();
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				// The exception's error description is shown; any other result type gets the
				// generic failure text.
				createDialog(mContext, e.getErrorCodeDesc(), null,false, null, null).show();
			} else {
				createDialog(mContext, "加入购物车失败.", null, false, null, null).show();
			}
		}
	}

	/**
	 * Counts down to the sale start, refreshing the two-part title every second. When it ends, a
	 * time request with mode "1" refetches status and remaining time.
	 */
	class BeforeStartCountDownTimer extends CountDownTimer {

		public BeforeStartCountDownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			taskGetGoupGoodsTime = new GetGoupGoodsTimeTask();
			String[] str = new String[]{teamGoods.id+"","1"};
			taskGetGoupGoodsTime.execute(str);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			time_has = millisUntilFinished;

				tempTimeString = formatToDayHourMinuteSecond(time_has);
				setTwoGoupTitleTxt(showTxt, tempTimeString);
				// 30 minutes is 1,800,000 ms; from that point every tick keeps the buy button
				// shown.
				if (time_has <= 1000 * 60 * 30) {
					beforeStartHasFewTime();
				}

		}
	}

	private String tempTimeString = "";

	/**
	 * Counts down to the sale end. Type 3 shows a fixed in-progress title, type 1 shows the
	 * remaining time, and other types leave the title unchanged. When it ends, a time request with
	 * mode "2" refetches status.
	 */
	class BeforeStopCountDownTimer extends CountDownTimer {

		public BeforeStopCountDownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			taskGetGoupGoodsTime = new GetGoupGoodsTimeTask();
			String[] str = new String[]{teamGoods.id+"","2"};
			taskGetGoupGoodsTime.execute(str);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (teamType == 3) {
				setOneGoupTitleTxt("抢购进行中");
			} else if (teamType == 1) {
				time_has = millisUntilFinished;
				tempTimeString = formatToDayHourMinuteSecond(time_has);
				setTwoGoupTitleTxt("剩余时间", tempTimeString);
			}
		}
	}

	// 定时获取团购商品信息
	GetGoupGoodsTimeTask taskGetGoupGoodsTime;

	/**
	 * Slot 0 holds the timing result, slot 1 any StopException and slot 2 the mode string. The
	 * status branches repeat the handler's; before a new start timer is created the old one is
	 * cancelled.
	 */
	class GetGoupGoodsTimeTask extends AsyncTask<String, Object, Object[]> {
		// 0-GetTeamGoodsTimeResult,1-StopException,2-传递数据
		@Override
		protected Object[] doInBackground(String... params) {
			Object[] object = new Object[3];
			String id = params[0];
			object[2] = params[1];
			GetTeamGoodsTimeResult gtgr = new GetTeamGoodsTimeResult();
			try {
				gtgr = MBGoupDataManager.getInstance(mContext).GetTeamGoodsTime(id);
				object[0] = gtgr;
			} catch (StopException e) {
				object[1] = e;
				e.printStackTrace();
			}
			return object;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if (result != null) {
				StopException exception = (StopException) result[1];
				if (exception != null) {
					getExceptionDialog(MException.EXCEPTION_JSON_PARSE).setOnDismissListener(new OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
				} else {
					GetTeamGoodsTimeResult value = (GetTeamGoodsTimeResult) result[0];
					// Remaining milliseconds for whichever timer the new status starts, counted at
					// 1000 ms intervals like the first load.
					long R = value.R;
					int status = value.status;
					if (status == 3) {// 开团中
						stopCountDownTimer = new BeforeStopCountDownTimer(R, 1000).start();
					} else if (status <= 2) {// 待开团--未开始
						if (startCountDownTimer != null) {
							startCountDownTimer.cancel();
						}
						startCountDownTimer = new BeforeStartCountDownTimer(R, 1000).start();
					} else if (status == 4){
						EndGoup();
					}else if (status > 4) {// 结束开团-状态>4--无效团状态
						SoldOut();
						stopCountDownTimer = new BeforeStopCountDownTimer(R, 1000).start();
					}
				}
			}
		}

	}
}
