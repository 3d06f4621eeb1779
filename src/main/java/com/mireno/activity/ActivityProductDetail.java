/*
 * Shows one product's details. A background thread fetches the goods model, then a main-thread
 * Handler fills the image gallery, colour and size pickers, prices, size table and rule text, and
 * queues fetches for comments and recommendations. Each colour or size pick starts a
 * GetModelChooseGoodsTask whose reply narrows the other list, and AddCarTask may send a cart
 * request only once both cColor and cSize are set. Pull gestures open the previous or next goods
 * of a search list passed in the intent, fetching the next search page when near its end. Back
 * navigation replays goods numbers kept in ProductDetailListStack or GoupProductDetailStack, and
 * onDestroy cancels the tasks and frees adapter bitmap caches.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetProductDetailCommentResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.talnolin.dalbelix.view.PullToRefreshView;
import com.mireno.adapter.AsyncBitMapLoader;
import com.mireno.adapter.AsyncImageAdapterForColor;
import com.mireno.adapter.AsyncImageAdapterForDetailImgs;
import com.mireno.adapter.AsyncImageAdapterForG;
import com.mireno.adapter.AsyncImageAdapterForRecomms;
import com.mireno.adapter.AsyncImageAdapterForSize;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BaseInfo;
import com.mireno.model.ColorsInfo;
import com.mireno.model.GoodsInfo;
import com.mireno.model.ImgsInfo;
import com.mireno.model.ModelAddCart;
import com.mireno.model.ModelChooseGoods;
import com.mireno.model.ModelGetGoodsInfo;
import com.mireno.model.ModelSeacher;
import com.mireno.model.PagerInfo;
import com.mireno.model.Recomms;
import com.mireno.model.RecommsInfo;
import com.mireno.model.SeacherInfo;
import com.mireno.model.SizesInfo;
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

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the whole product page and receives the pull-to-refresh callbacks that move through a
 * search list. Background work reports to the UI through handler message codes: 0 and 1 for the
 * main load, the constants GOOD_SAVE_SUCCESS through GET_COMMENT for later actions, or the code
 * carried by an MException.
 */
@SuppressLint({"NewApi","ResourceAsColor"})
public class ActivityProductDetail extends MyActivity implements PullToRefreshView.OnHeaderRefreshListener , PullToRefreshView.OnFooterRefreshListener{
	private static final String TAG = "ActivityProductDetail";
	private Context mContext = this;
	private int xjWidth;
	private int xjHeight;
	private ScrollView sv;
	private DisplayMetrics dm;
	// Reused in onDestroy to hold each adapter's bitmap cache in turn while it is freed.
	private Map<Integer,Bitmap>  cacheMap=null;
	private String goodsSn = "";
	private AsyncImageAdapterForDetailImgs asyncForDetailImgs;
	private AsyncImageAdapterForRecomms asyncForRecomms;
	private AsyncImageAdapterForSize asyncForSize;
	private ImageView imageViewCartNum;
	private ImageView cursor;
	private RelativeLayout textureRL;
	private OneGallery gallery,galleryDetailImgs,colorGallery,sizeGallery;
	TextView textViewName;
	TextView textViewTransport;
	TextView textViewColor,textViewMustKown,textViewNewPrice,textViewOldPrice,textViewRaw,textViewSalePoint,textViewSavePrice,textViewSn;
	ListView sizeListViewFilter;
	private List<View> listViews;
	private View viewTemp2;
	BottomBar bottomBar;
	ModelGetGoodsInfo modelGetGoodsInfo;
	ModelAddCart modelAddCart;
	private boolean isMoreShow;
	private String channel;
	private String id;
	public static boolean isSelected = false;
	public static boolean isChecked = false;
	private AsyncImageAdapterForG asyncForG = null;
	private AsyncImageAdapterForColor asyncForC = null;
	
	private OneGallery galleryRecomms;
	private boolean isBack = false;
	private boolean isNeedInit = true;
	private boolean isRecomms = false;
	private boolean isGoup = false;
	private boolean isTheLastActivity = false;
	private boolean isExecption = false;
	// Cleared when a colour or size choice starts a GetModelChooseGoodsTask, and set again only
	// when that task succeeds, so both pickers ignore taps while a choice request is pending.
	private boolean isColorGalleryClickAble = true;
	LinearLayout textViewAddShopCart,saveLL;
	private TextView textViewBrandName,textViewCatName,textViewGoodsName,textViewGoodSn,textViewMarketPrice;
	TextView textViewTel;
	private TextView textViewCommentPoint ,textViewCommentPointText ,textViewSumCount;
	private LinearLayout productShadowLY,llpp;
	private LinearLayout linearLayoutStartAndPoint;
	TextView textViewBack;  // 返回
	private TextView text_edit;
	private TextView text_detail,text_sizerule;
	TextView newPriceTextView;
	// Sizes still offered for the chosen colour; allSizeList keeps the full list so gallery
	// positions stay stable while this one narrows.
	private List<SizesInfo> currentSizeList = new ArrayList<SizesInfo>();;
	// Colours still offered for the chosen size; allColorList keeps the full list that gallery
	// positions index.
	private List<ColorsInfo> currentColorList = new ArrayList<ColorsInfo>();;
	private List<SizesInfo> allSizeList = new ArrayList<SizesInfo>();
	private List<ColorsInfo> allColorList = new ArrayList<ColorsInfo>();;
	List<SizesInfo> listsizedialog;
	List<ColorsInfo> listcolordialog;
	// Left shift of the tab cursor, computed in InitImageView and used by MyOnClickListener as tab
	// 0's position.
	private int offset = 0;
	ImageView iv;
	private int bmpW, screenW;
	// Index 0 to 2 of the visible tab; refresh colours the labels from it and MyOnClickListener
	// animates away from it.
	private int currIndex = 0;
	private MyRatingBar myRatingBarCommentStar;
	private LinearLayout relationLayoutCommentLine;
	private RelativeLayout relationLayoutComment;
	// Static, so shared by every instance: badge bitmaps drawn by drawCarNum, trimmed so that only
	// the newest two remain.
	private static List<Bitmap> carList = new ArrayList<Bitmap>();
	boolean isFirst = true;
	// Indicator dot views keyed by image index, filled by addPoint and restyled by setFocusImage.
	HashMap<Integer, ImageView> hash = new HashMap<Integer, ImageView>();
	int i = 0 ;
	int j = 0 ;
	int k = 0 ;
	int l = 0 ;
	// Set when a pull gesture starts moving to another goods; the touch listener and its delayed
	// checks then do nothing.
	private boolean isStopScroll = false;
	public void setBar() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);
		dm = ActivityUtil.getDisplayMetrics(this);
		setContentView(R.layout.activityproductdetailnew);
		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		// 商品明细页面PV
		MobclickAgent.onEvent(mContext, "ProductDetailsActivityPV");
		// Must run first: it sets from, goodsSn, isBack, isNeedInit and the pull state that the
		// bottom bar choice, the stack reset and initScroll all read.
		getIntentWord();
		// Maps the entry point to the highlighted bottom-bar tab: "1" gives 0, "2" gives 1, "4"
		// gives 3, "5" gives -1, and any other value, "3" and null included, gives 2.
		if("1".equals(from)){
			initBottomBar(bottomBar , true, 0);
		}else if("2".equals(from)){
			initBottomBar(bottomBar , true, 1);
		}else if("4".equals(from)){
			initBottomBar(bottomBar , true, 3);
		}else if("5".equals(from)){
			initBottomBar(bottomBar , true, -1);
		}else{
			initBottomBar(bottomBar , true, 2);
		}
		
		// The goods stack is reset only on a fresh entry; a back step (isBack true) or a
		// recommendation jump (isNeedInit false) keeps it so myFinish can still walk back.
		if(isNeedInit && !isBack){
			ProductDetailListStack.getProductDetailManager().init();
		}

		initScroll();
		setTopUi();
		setColorAndSize();
		// InitImageView must run before InitTextView, because each MyOnClickListener computes its
		// cursor offsets from offset and bmpW when it is constructed.
		InitImageView();
		InitTextView();
		initProdcutDetailCommentUI();
		// The loading dialog is shown once here; the handler dismisses it on the first message it
		// receives.
		if(pd == null || !pd.isShowing()){
			pd = ProgressDialog.show(this , "" , ActivityUtil.getStr(this, R.string.wait));
		}
		// The network fetch runs off the main thread; its results reach the views only through
		// handler messages.
		new Thread(runnable).start();
		XLog.d(TAG, "ActivityProductDetailonCreate");
	}
	
	private void setViewPager() {
		List<List<String>> SizeExcel = new ArrayList<List<String>>();
		String[][] tabledata = null;
		int rownum = 0;
		try {
			// A fixed 20 by 20 grid filled transposed: list ii from getSizeExcel becomes column
			// ii, its entry jj going to row jj. An index past 20 throws, and the catch stops the
			// copying, keeping the cells already filled.
			int[] is = { 20, 20 };
			tabledata = (String[][]) Array.newInstance(String.class, is);
			SizeExcel = modelGetGoodsInfo.getSizeExcel();
			// rownum counts the source lists, which after transposing is the number of columns; it
			// picks the cell background below.
			rownum = SizeExcel.size();
			for(int ii = 0; ii < SizeExcel.size(); ii++) {
				List<String> listSize = SizeExcel.get(ii);
				for(int jj = 0; jj < listSize.size(); jj++) {
					tabledata[jj][ii] = listSize.get(jj);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		TableLayout tExcel = (TableLayout) findViewById(R.id.tableExcel);
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tExcel.setLayoutParams(tlp);
		tExcel.setPadding(1, 1, 1, 1);
		tExcel.setBackgroundColor(Color.parseColor("#e0e0e0"));
		if(SizeExcel != null && SizeExcel.size() > 0) {
			// Adds 20 rows in every case; each row ends at its first null or empty cell, so a row
			// whose first cell is empty stays an empty TableRow.
			for (int h = 0; h < 20; h++) {
				TableRow tr1 = new TableRow(mContext);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				tr1.setLayoutParams(lp);
				tr1.setGravity(Gravity.CENTER_HORIZONTAL);

				for (int l = 0; l < 20; l++) {
					if (tabledata[h][l] == null || "".equals(tabledata[h][l])) break;
					TextView tv1 = new TextView(mContext);
					tv1.setText(tabledata[h][l]);
					tv1.setGravity(Gravity.CENTER_HORIZONTAL);
					// Cell background by screen width and column count: width 400 with 3 columns
					// gets shapee2, 720 with 5 gets shapee1, 720 with 3 gets shapee2, and 720 with
					// 8 or 300 with any count gets shapee.
					if((screenW > 320)&&(screenW <= 480)&&(rownum<=4)){
						tv1.setBackgroundResource(R.drawable.shapee2);
					} else if((screenW > 480)&&(rownum>4)&&(rownum<7)){
						tv1.setBackgroundResource(R.drawable.shapee1);
					} else if((screenW > 480)&&(rownum<=4)){
						tv1.setBackgroundResource(R.drawable.shapee2);
					} else {
						tv1.setBackgroundResource(R.drawable.shapee);
					}
					tr1.addView(tv1);
				}
				tExcel.addView(tr1);
			}
		} else {
			// With no size table the table stays empty and a fixed message shows in its place.
			TextView notfound = (TextView) findViewById(R.id.tableExcel404);
			notfound.setVisibility(View.VISIBLE);
			notfound.setText("抱歉亲，该商品没有尺码规格，如需帮助可以拨打下方的客服联系电话。");
		}

		String SalePoin = null;
		try {
			SalePoin = modelGetGoodsInfo.getGoodsInfo().getSalePoin();
		} catch (Exception e1) {
		}
		// The literal string "null" counts as missing, like null and empty, and the placeholder
		// text is shown instead.
		if (SalePoin== null || SalePoin.equals("")	|| SalePoin.equals("null")) SalePoin = "暂无信息";
		TextView peSalePoint = (TextView) findViewById(R.id.peSalePoin);
		peSalePoint.setText(SalePoin);
		
		List<String> dImgs = new ArrayList<String>();
		try {
			dImgs = modelGetGoodsInfo.getDetailImgs();
		} catch (Exception e) {
		}
		asyncForDetailImgs = new AsyncImageAdapterForDetailImgs(this,dImgs);
		galleryDetailImgs = (OneGallery)findViewById(R.id.detailImgsGallery);
		galleryDetailImgs.setSpacing(20);
		galleryDetailImgs.setAdapter(asyncForDetailImgs);
		if (dImgs != null && dImgs.size() > 2) {
			galleryDetailImgs.setSelection(1);
		}
		// A tap opens ActivityProductPictrue at the tapped index with the extra layout
		// "detailImgs"; the main gallery's tap handler sends the same extras without it.
		galleryDetailImgs.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(ActivityProductDetail.this,ActivityProductPictrue.class);
				intent.putExtra("key", position);
				intent.putExtra("goodSn", goodsSn);
				intent.putExtra("from", from);
				intent.putExtra("layout", "detailImgs");
				startActivity(intent);
				System.gc();
			}
		});
	}
	
	public void refresh() {
		// Gives the label of currIndex the product_detailtext_default colour and the other two the
		// common colour; any index other than 0 or 1 counts as the third tab.
		if(currIndex == 0) {
			text_edit.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_default));
			text_detail.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
			text_sizerule.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
		}
		else if(currIndex == 1) {
			text_detail.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_default));
			text_edit.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
			text_sizerule.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
		}
		else {
			text_sizerule.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_default));
			text_edit.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
			text_detail.setTextColor(mContext.getResources().getColor(R.color.product_detailtext_common));
		}
	}

	private void InitTextView() {
		text_edit = (TextView) findViewById(R.id.text_edit);
		text_detail = (TextView) findViewById(R.id.text_detail);
		text_sizerule = (TextView) findViewById(R.id.text_sizerule);
		text_edit.setOnClickListener(new MyOnClickListener(0));
		text_detail.setOnClickListener(new MyOnClickListener(1));
		text_sizerule.setOnClickListener(new MyOnClickListener(2));

	}

	private void changeTab(int i) {
		LinearLayout editLayout = (LinearLayout) findViewById(R.id.editLayout);
		LinearLayout detailImgsLayout = (LinearLayout) findViewById(R.id.detailImgsLayout);
		LinearLayout sizeruleLayout = (LinearLayout) findViewById(R.id.sizeruleLayout);
		// Shows exactly one of the three content panels; an index outside 0 to 2 falls back to the
		// edit panel, like 0.
		switch (i) {
		case 0:
			editLayout.setVisibility(View.VISIBLE);
			detailImgsLayout.setVisibility(View.GONE);
			sizeruleLayout.setVisibility(View.GONE);
			break;
		case 1:
			editLayout.setVisibility(View.GONE);
			detailImgsLayout.setVisibility(View.VISIBLE);
			sizeruleLayout.setVisibility(View.GONE);
			break;
		case 2:
			editLayout.setVisibility(View.GONE);
			detailImgsLayout.setVisibility(View.GONE);
			sizeruleLayout.setVisibility(View.VISIBLE);
			break;
		default:
			editLayout.setVisibility(View.VISIBLE);
			detailImgsLayout.setVisibility(View.GONE);
			sizeruleLayout.setVisibility(View.GONE);
			break;
		}
	}

	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.cursor);
		// bmpW is the width of the align_bottom bitmap, and offset centres that width inside a
		// third of the screen: width 480 and bmpW 40 give (160 - 40) / 2 = 60.
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.align_bottom).getWidth();
		LinearLayout layout = (LinearLayout) findViewById(R.id.cursor_ll);
		LinearLayout.LayoutParams lp;
		// This local screenW shadows the field, which is only set later inside runnable.
		int screenW = dm.widthPixels;
		// The cursor is a quarter of the screen plus 10 pixels when wider than 500, plus 5
		// otherwise: 720 gives 190, 480 gives 125.
		if (screenW > 500) {
			lp = new LinearLayout.LayoutParams(screenW / 4 + 10, 3);
		} else {
			lp = new LinearLayout.LayoutParams(screenW / 4 + 5, 3);
		}
		cursor.setLayoutParams(lp);
		offset = (screenW / 3 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
	}
	

	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			try {
				// Picks request image sizes from screen width: below 320 the main picture is 240
				// square; 320 to 479 gives 320 with 64 swatches; 480 to 539 gives 480 with 96
				// swatches; wider screens use the full width, so 720 gives 720 square, 96 swatches
				// and 200 thumbnails.
				screenW = dm.widthPixels;
				if(screenW<320)
				{
					picwidth = 240;
					picheight = 240;
					colorPicHeight = 48;
					colorPicWidth = 48;
					xjHeight = 80;
					xjWidth = 80;
					recommsPicHeight = 80;
					recommsPicWidth = 80;
				} else if((screenW >=320)&&(screenW <480))
				{
					picwidth = 320;
					picheight = 320;
					colorPicHeight = 64;
					colorPicWidth = 64;
					xjHeight = 120;
					xjWidth = 120;
					recommsPicHeight = 120;
					recommsPicWidth = 120;
				} else if ((screenW >=480)&&(screenW <540))
				{
					picwidth = 480;
					picheight = 480;
					colorPicHeight = 96;
					colorPicWidth = 96;
					xjHeight = 200;
					xjWidth = 200;
					recommsPicHeight = 200;
					recommsPicWidth = 200;
				} else
				{
					picwidth = screenW;
					picheight = screenW;
					colorPicHeight = 96;
					colorPicWidth = 96;
					xjHeight = 200;
					xjWidth = 200;
					recommsPicHeight = 200;
					recommsPicWidth = 200;
				}
				String userId = CacheData.getUserId(getBaseContext());
				// Blocking fetch and parse on this worker thread; the sizes chosen above go with
				// the request.
				modelGetGoodsInfo = (ModelGetGoodsInfo) ManageDataParse.getModelGetGoodsInfo(ActivityProductDetail.this , goodsSn ,picwidth, picheight, colorPicWidth, colorPicHeight, xjWidth, xjHeight,userId,"1");
				// Only a model whose result code equals "1001" leads to message 0; a null model or
				// any other code leads to message 1.
				if(modelGetGoodsInfo != null  && "1001".equals(modelGetGoodsInfo.getRsc())){
					String vipPrice = modelGetGoodsInfo.getGoodsInfo().getVipPrice();
					// A non-blank VIP price replaces the sale price in the model, so setTitleInfo,
					// the gallery adapter and the per-size price fallbacks all show it.
					if(vipPrice != null &&  !"".equals(vipPrice.trim())){
						modelGetGoodsInfo.getGoodsInfo().setSalePrice(new Double(vipPrice));
					}
					handler.sendEmptyMessage(0);
				}else{
					handler.sendEmptyMessage(1);
				}
			} catch (MException e) {
				
				if(pd != null){
					ActivityUtil.dismissDialog(pd);
				}
				e.printStackTrace();
				// The exception code becomes the message; unless it equals a handled code, the
				// handler's last branch shows an error dialog whose dismissal finishes the
				// activity.
				handler.sendEmptyMessage(e.getExceptionCode());
				
			}
		}
	};
	private int picwidth;
	private int picheight;
	private int colorPicWidth = 0;
	private int colorPicHeight = 0;
	private GetCommentTask mGetComment = null;
	@SuppressLint("HandlerLeak")
	private Handler handler  = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message first closes both progress dialogs: dialog from saving and pd from the
			// initial load.
			ActivityUtil.dismissDialog(dialog);
			if(pd!=null && pd.isShowing() && !isFinishing()) {
				pd.dismiss();
				pd = null;
			}
			// Once the activity is finishing, no view is touched.
			if(isFinishing()){
				return;
			}
			if(msg.what == 0){
				if(modelGetGoodsInfo != null && "1001".equals(modelGetGoodsInfo.getRsc())){
					// The order below matters: setGalleryPoint builds imgary, which setSeekBar and
					// getGoodImageAndColorMap read, and setColorGallery and setSizeGallery create
					// the galleries and adapters that setCSData and the loop below use.
					setScrollViewData(headerGoodsName, footerGoodsName);
					productShadowLY.setVisibility(View.VISIBLE);
					setGalleryPoint();
					textViewBack.setVisibility(View.VISIBLE);
					findViewById(R.id.galleryPriceLayout).setVisibility(View.VISIBLE);
					setColorGallery() ;
					setSizeGallery() ;
					setCSData() ;
					
					setTitleInfo() ;
					setSeekBar() ;
					setBasicMessageInfo() ;
					setRuleInfo() ;
					setViewPager() ;
					goodImageAndColorMap = getGoodImageAndColorMap(imgary, listcolordialog);
					// For each colour the server marks as chosen, the colour and main galleries
					// jump to it and a colour lookup starts, locking both pickers until it
					// returns; several marked colours each start their own task.
					for(int i=0;listcolordialog != null && i<listcolordialog.size();i++){
						if(listcolordialog.get(i).getChoosed()){
							colorGallery.setSelection(i);
							if(goodImageAndColorMap.containsKey(i)){
								int goodPositon = goodImageAndColorMap.get(i);
								gallery.setSelection(goodPositon);
							}
							asyncForC.setLastCheckPosition(i);
							asyncForC.notifyDataSetChanged();
							colorCode = listcolordialog.get(i).getColorCode();
							mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
							isColorGalleryClickAble = false;
							mGetModelChooseGoodsTask.execute( "1");
							
						}
					}
					// Comments and recommendations are fetched only after the main data is shown,
					// by posting messages 9 and 8 back to this handler.
					handler.sendEmptyMessage(9);
					handler.sendEmptyMessage(8);
				}else{
					 // Message 0 with a bad model shows a load error; both the button and
					 // dismissing the dialog finish the activity.
					 getDialogBuilder(R.string.loaderror)
			   		    .setPositiveButton("确定" , new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							finish();
						}
					}).show().setOnDismissListener(new OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
				}
			}else if(msg.what == 1){
				// Shows the server's message when a model exists, otherwise the generic load
				// error; the confirm button finishes the activity.
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, modelGetGoodsInfo != null ? modelGetGoodsInfo.getMsg() : getString(R.string.loaderror));
				dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						finish();
					}
				});
			}else if(msg.what == GOOD_SAVE_SUCCESS){//收藏商品成功
				Toast.makeText(getBaseContext(), R.string.good_save_success, Toast.LENGTH_SHORT).show();
			}else if(msg.what == GOOD_EXIST){//该商品已被收藏
				Toast.makeText(getBaseContext(), R.string.good_exist, Toast.LENGTH_SHORT).show();
			}else if(msg.what == ADD_CAR_FAIL1){//购物车添加失败
				// Uses the message from the cart reply that AddCarTask stored in modelAddCart.
				getDialog(modelAddCart.getMsg());
			}else if(msg.what == ADD_CAR_FAIL2){//购物车添加出错
				getDialog("购物车添加出错");
			}else if(msg.what == ADD_CAR_SUCCESS){//购物车添加成功
				// Increments the shared cart count and redraws the badge, then flies the product
				// image toward the cart.
				setCartNum();
				setTranslateAnimation();
			}else if(msg.what == GET_RECOMMS_GALLERY) {
				setGalleryRecomms();
			}else if(msg.what == GET_RECOMMS){
				// The recommendation and comment tasks are created and started here on the main
				// thread, where AsyncTask must be executed.
				mGetRecommsTask = new GetRecommsTask();
				mGetRecommsTask.execute("");
			}else if(msg.what ==GET_COMMENT){
				mGetComment = new GetCommentTask();
				mGetComment.execute();
			}else{
				// Any other code is treated as an MException code: isExecption is set and
				// dismissing the error dialog finishes the activity.
				isExecption = true;
				getExceptionDialog(msg.what).setOnDismissListener(
						new OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								finish();
							}
						});
			}

		}

	};
	
	private List<Recomms> listRecomms;
	private GetRecommsTask mGetRecommsTask;
	
	private int recommsPicWidth;
	private int recommsPicHeight;
	
	private SeekBar productprogress;
	private int productPicSize ;
	private int pullPosition;
	private List<HashMap<String, Object>> pullList;
	private HashMap<String, Object> pullData;
	private HashMap<String, String> pullCondition;
	
	void initScroll(){
		sv = (ScrollView)findViewById(R.id.scrollView1);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		// Pulling stays enabled only when from is "1", "2" or "3"; every other entry point locks
		// the view.
		if("1".equals(from)  || "2".equals(from) || "3".equals(from)){
			
		}else{
			mPullToRefreshView.lock();
		}
		
		// pullOrder, set in getIntentWord, blocks the side with no neighbour: the first goods has
		// no previous one ("up" locked) and the last has no next one ("down" locked, later
		// unlocked by GetNextGoodsTask once a further page arrives).
		if(pullOrder.equals("first")){//第一条
			mPullToRefreshView.upDownLock("up");
		}else if(pullOrder.equals("final")){//最后一条
			mPullToRefreshView.upDownLock("down");
		}
		
		sv.setOnTouchListener(new OnTouchListener() {
			private int lastY = mPullToRefreshView.getScrollY();
			private int touchEventId = -9983761;
			Handler handler = new Handler() {        
		          @Override
		          public void handleMessage(Message msg) {
		            super.handleMessage(msg);
		            View scroller = (View) msg.obj;
		            if (msg.what == touchEventId&& !isStopScroll) {
		            	if (lastY == scroller.getScrollY()) {
		            		handleStop(scroller);
		            	} else {
		            		handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
		            	}
		            }
		          }
			};
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isStopScroll && v != null){
					ScrollView view = (ScrollView)v;
					int[] location = new int[2];
					i = location[0];
					j = location[1];
					int[] locatonB = new int[2];
					bottomBar.getLocationOnScreen(locatonB);
				}
				// Returns false in every case, so the ScrollView still receives and handles the
				// touch.
				return false;
			}
			
			private void handleStop(Object view) {
				if(view != null){
					ScrollView view1 = (ScrollView)view;
					int[] location = new int[2];
					k = location[0];
					l = location[1];
				}
			}
			
			
		});
	}
	
	

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Acts after a one-second delay on the view's message queue; a failure to read the list,
		// such as missing pull data or goodSn, shows a load-error dialog instead.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				isStopScroll = true;
				try {
					// Steps to the previous goods, clamped at 0: position 3 opens index 2,
					// position 0 reopens index 0.
					pullPosition = pullPosition <= 0 ? 0 : pullPosition -1 ;
					String ssnn = pullList.get(pullPosition).get("goodSn").toString();
					gotoOtherDetail(ssnn , false , true , false );
				} catch (Exception e) {
					getDialog(getString(R.string.loaderror));
					e.printStackTrace();
				}
			}
		}, 1000);
	}
	
	
	
	private String headerGoodsName , footerGoodsName ;  
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				isStopScroll = true;
				try {
					// Steps to the next goods, clamped at the last index: with 10 items, position
					// 4 opens 5 and position 9 reopens 9.
					pullPosition = pullPosition >= (pullList.size()-1) ? (pullList.size()-1) : pullPosition + 1 ;
					String ssnn = pullList.get(pullPosition).get("goodSn").toString();
					gotoOtherDetail(ssnn , false , true , true);
				} catch (Exception e) {
					getDialog(getString(R.string.loaderror));
					e.printStackTrace();
				} 
			}
		}, 1000);

	}
	PullToRefreshView mPullToRefreshView;
	private String pullOrder="";
	private void gotoOtherDetail(String goodsSn , Boolean isRecomms , Boolean isNeedInit , Boolean isNext ){
		Intent intent =new Intent(this,ActivityProductDetail.class);
		intent.putExtra("goodSn", goodsSn);
		intent.putExtra("from", from);
		// The pull state travels in the intent as one serializable map with the keys getIntentWord
		// reads back: position (already moved by the caller), plist and condition.
		HashMap<String, Object> pullData = new HashMap<String, Object> ();
		pullData.put("position", pullPosition);
		pullData.put("plist", pullList);
		pullData.put("condition", pullCondition);
		intent.putExtra("pullData", pullData);//把上拉下拉刷新的数据传过去
		intent.putExtra("isRecomms",isRecomms);
		intent.putExtra("isNeedInit", isNeedInit);
		startActivity(intent);
		// isNext chooses the slide direction: the next goods comes in from above, the previous
		// from below.
		if(isNext){
			overridePendingTransition(R.anim.in_from_up, R.anim.out_to_down);
		}else {
			overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
		}
		// This screen finishes, so the detail screens replace one another instead of stacking;
		// stepping back relies on ProductDetailListStack.
		finish();
		// The new goods number is pushed only when isRecomms is true.
		if(isRecomms){
			ProductDetailListStack.getProductDetailManager().pushGoodsn(goodsSn);
		}
	}
	
	
	private void initProdcutDetailCommentUI(){
		myRatingBarCommentStar = (MyRatingBar)findViewById(R.id.comment_star);
		textViewCommentPoint = (TextView)findViewById(R.id.comment_point);
		textViewCommentPointText = (TextView)findViewById(R.id.comment_point_text);
		textViewSumCount = (TextView)findViewById(R.id.sum_count);
		relationLayoutComment = (RelativeLayout)findViewById(R.id.relationLayout_comment);
		relationLayoutCommentLine = (LinearLayout)findViewById(R.id.relationLayout_comment_line);
		linearLayoutStartAndPoint = (LinearLayout)findViewById(R.id.start_and_point);
		// The comment summary stays hidden until GetCommentTask gets a result code "1001".
		relationLayoutComment.setVisibility(View.GONE);
		relationLayoutCommentLine.setVisibility(View.GONE);
		textViewSumCount.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityProductDetail.this,ActivityProductDetailComment.class);
				intent.putExtra("goodsSn", goodsSn);
				// Passes from minus one to the comment screen, except that a result of 4 (from
				// "5") and a null from both pass "-1": from "3" gives "2".
				if (from != null) {
					if (Integer.valueOf(from) - 1 != 4) {
						intent.putExtra("from", new StringBuilder().append(
								Integer.valueOf(from) - 1).toString());
					} else {
						intent.putExtra("from", "-1");
					}
				} else {
					intent.putExtra("from", "-1");
				}
				startActivity(intent);
			}
		});
	}
	
	
	/**
	 * 商品评论
	 * 
	 */
	private class GetCommentTask  extends AsyncTask<Void, Void, Object>{

		@Override
		protected Object doInBackground(Void... params) {
			Object result = null;
			try {
				String terNo = CacheData.getTerNo(ActivityProductDetail.this);
				String weblogId = CacheData.getWeblogId();
				result = DataManager.getInstance(ActivityProductDetail.this).getProductDetailComment(terNo,
						weblogId, goodsSn, "0", null, null);
			} catch (StopException e) {
				// A StopException is returned as the result instead of thrown, so onPostExecute
				// takes the hiding branch.
				result = e;
				e.printStackTrace();
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// onDestroy cancels this task; a cancelled task leaves the views untouched.
			if (isCancelled()) {
				return;
			}
			if (result instanceof GetProductDetailCommentResult) {
				GetProductDetailCommentResult gpdcr = (GetProductDetailCommentResult) result;
				if("1001".equals(gpdcr.rsc)){
					relationLayoutComment.setVisibility(View.VISIBLE);
					relationLayoutCommentLine.setVisibility(View.VISIBLE);
					myRatingBarCommentStar.setIsTouchable(false);
					myRatingBarCommentStar.setCurrentPointForProduct(gpdcr
							.getAvgCount());
					// An average of exactly 0 shows a placeholder text with adjusted margins
					// instead of a number; otherwise the average and count show, e.g. 4.5 and
					// "12条评论".
					if(0.0f==gpdcr.getAvgCount()){
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						lp.bottomMargin=2;
						myRatingBarCommentStar.setLayoutParams(lp);
						textViewCommentPointText.setVisibility(View.GONE);
						textViewCommentPoint.setTextSize(16.0f);
						textViewCommentPoint.setTextColor(getResources().getColor(R.color.title));
						textViewCommentPoint.setText("暂无评分");
						textViewSumCount.setText(new StringBuilder().append(gpdcr.getSumCount())
								.append("条评论").toString());
						RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						rl.topMargin=5;
						linearLayoutStartAndPoint.setLayoutParams(rl);
					}else{
					textViewCommentPoint.setText(new StringBuilder().append(gpdcr.getAvgCount()).toString());
					textViewSumCount.setText(new StringBuilder().append(gpdcr.getSumCount())
							.append("条评论").toString());
					}
				}else{
					// Any other result code, or a non-result object, keeps the comment section
					// hidden.
					relationLayoutComment.setVisibility(View.GONE);
					relationLayoutCommentLine.setVisibility(View.GONE);
				}
			} else {
				relationLayoutComment.setVisibility(View.GONE);
				relationLayoutCommentLine.setVisibility(View.GONE);
			}
		}
	}
	

	private void setRecomms() {
		isMoreShow = false;
		LinearLayout ll = ((LinearLayout)findViewById(R.id.recommsGalleryLy));
		RelativeLayout tv = (RelativeLayout)findViewById(R.id.moreproduct);
		final LinearLayout layout=(LinearLayout)findViewById(R.id.callMe);
		Animation showAction =new ScaleAnimation(
				1,1,
				0,1,
				Animation.RELATIVE_TO_SELF,0,
				Animation.RELATIVE_TO_SELF,0);
		showAction.setDuration(500 ); 
        
        Animation hideAction =new ScaleAnimation(
                    1,1,
                    1,0,
                    Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,0);
        hideAction.setDuration(500);
		Animation layoutUp =new TranslateAnimation(   
				0,0,120,0); 
		layoutUp.setDuration(500);
		isMoreShow=false;
		ll.setVisibility(View.GONE);
		tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isMoreShow){
					isMoreShow = false;
					ll.startAnimation(hideAction);
					layout.startAnimation(layoutUp);
					ll.setVisibility(View.GONE);
				}else{
					isMoreShow = true;
					ll.startAnimation(showAction);
					ll.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	private void setScrollViewData(String headerGoodsName ,  String footerGoodsName ){
		// Names longer than screenW / 25 characters are cut and given "...": at width 720 the
		// limit is 28, so a 35-character name keeps its first 28. Truncation applies only when
		// both names are non-empty.
		int temp = screenW / 25; 
		if(headerGoodsName != null && !"".equals(headerGoodsName) && footerGoodsName != null && !"".equals(footerGoodsName)){
			if(headerGoodsName.length() > temp){
				StringBuffer goodsBuffer = new StringBuffer();
				goodsBuffer.append(headerGoodsName.substring(0, temp)).append("...");
				headerGoodsName = goodsBuffer.toString();
			}
			if(footerGoodsName.length() > temp){
				StringBuffer goodsBuffer = new StringBuffer();
				goodsBuffer.append(footerGoodsName.substring(0, temp)).append("...");
				footerGoodsName = goodsBuffer.toString();
			}
		}
		mPullToRefreshView.setHeaderGoodsName(headerGoodsName);
		mPullToRefreshView.setFooterGoodsName(footerGoodsName);
		// The refresh callbacks are registered only here, after the goods have loaded through
		// message 0.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	private void setSeekBar(){
		if(imgary != null && imgary.length > 0){
			// Up to 10 images are tracked with dots; more use the SeekBar, which starts at
			// progress 6.
			if(imgary.length <= 10 ){
				productprogress.setVisibility(View.GONE);
				setLLPP();
			}else{
				llpp.setVisibility(View.GONE);
				productprogress.setVisibility(View.VISIBLE);
				productPicSize = imgary.length;
				productprogress.setProgress(6);
			}
		}
	}
	
	private void setLLPP() {
		if (imgary != null && imgary.length > 0) {
			// A single image gets no indicator at all.
			if(1==imgary.length){
				llpp.setVisibility(View.GONE);
			}else{
					llpp.setVisibility(View.VISIBLE);
					productPicSize = imgary.length;
					addPoint();
				}
		}
	}

	private void addPoint() {
		// Dot size comes from the product_point_a bitmap, each dot 10 pixels after the last.
		Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.product_point_a)).getBitmap();
		for (int i = 0; i < imgary.length; i++) {
			// One dot per image URL containing "http", keyed by image index; setFocusImage later
			// finds dots by these same indices.
			if(imgary[i] != null && imgary[i].contains("http")){
				ImageView iv = new ImageView(this);
				iv.setImageResource(R.drawable.product_point_a);
				LayoutParams lp = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
				lp.setMargins(10, 0, 0, 0);
				iv.setLayoutParams(lp);
				iv.setScaleType(ScaleType.FIT_XY);
				llpp.addView(iv);
				hash.put(i, iv);
			}
		}
		
	} 
	
	
	private void setRuleInfo(){
		LinearLayout ruleInfoLayout = (LinearLayout)findViewById(R.id.ruleInfoLayout);
		List<String> listStringRuleInfo = modelGetGoodsInfo.getListStringRuleInfo();
		if(listStringRuleInfo != null && listStringRuleInfo.size() > 0){
			for (int i = 0; i < listStringRuleInfo.size(); i++) {
				LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(15, 10, 0, 0);
				TextView textView = new TextView(this);
				textView.setTextSize(14f);
				textView.setTextColor(getResources().getColor(R.color.product_detail_ruletext_color));
				textView.setText(listStringRuleInfo.get(i));
				textView.setLayoutParams(params);
				ruleInfoLayout.addView(textView);
				// The last line gets an extra bottom margin of 10; params is the same object
				// already set on this view, so it is changed in place and set again.
				if(i == listStringRuleInfo.size() -1){
					params.setMargins(15, 10, 0, 10);
					textView.setLayoutParams(params);
				}
			}
		}else{
			// With no rule text both the section and its divider line are hidden.
			findViewById(R.id.ruleInfoLayout).setVisibility(View.GONE);
			findViewById(R.id.ruleInfoLineLayout).setVisibility(View.GONE);
		}
	}
	
	private Map<Integer, Integer> goodImageAndColorMap; 
	// Maps a colour's position to the first product image with the same picture name. Keys are
	// positions in the list of colours that have an "http" URL. A colour that matches no image
	// gets no key, so callers check for the key before looking up.
	private Map<Integer, Integer> getGoodImageAndColorMap(String[] imgary ,List<ColorsInfo> listcolordialog){
		Map<Integer, Integer> tempMap = new HashMap<Integer, Integer>();
		List<String> tempList =  new ArrayList<String> ();
		
		if(imgary != null && listcolordialog != null &&  listcolordialog.size() > 0){
			List<String> colorUrlList = getColorUrlList(listcolordialog);
			if(colorUrlList != null ){
				String colorimary[] = new String[colorUrlList.size()];
				String[] colorimary1 = colorUrlList.toArray(colorimary);
				// Each colour picture name is compared with the images in order and the first
				// image with the same name wins: colour 1 matching images 2 and 5 maps 1 to 2.
				for(int i = 0 ; i < colorimary1.length ; i++){
					String colorName = getPictureName(colorimary1[i]);
					for(int j = 0 ; j< imgary.length ;j++){
						String goodPicName = getPictureName(imgary[j]);
						if(colorName.equals( goodPicName)){
							tempMap.put(i, j);
							break;
						}
					}
				}
				return tempMap;
			}else{
				return tempMap;
			}
		}else{
			return tempMap;
		}
	}
	
	private String getPictureName(String str){
		// Drops everything from the first "--", then keeps the last path segment:
		// "a/b/abc--200.jpg" becomes "abc". Null and empty strings come back unchanged.
		if(str != null && !"".equals(str) ){
			str = str.split("--")[0];
			str = str.split("/")[str.split("/").length -1];
		}
		return str;
		
	}
	
	private List<String> getColorUrlList(List<ColorsInfo> listcolordialog){
		List<String> tempList = new ArrayList<String> ();
		// Keeps only colours whose URL contains "http", in list order; this list's indices become
		// the keys of the image map.
		for(int i = 0 ; i < listcolordialog.size() ;i++){
			ColorsInfo colorsInfo = listcolordialog.get(i);
			if(colorsInfo != null && colorsInfo.getColorUrl() != null && colorsInfo.getColorUrl().contains("http")){
				tempList.add(colorsInfo.getColorUrl());
			}
		}
		return tempList;
	}
	private void setCSData(){
		listsizedialog = modelGetGoodsInfo.getListSizesInfo();
		listcolordialog = modelGetGoodsInfo.getListColorsInfo(); 
		// When either list is missing or empty, or the goods' on-sale flag is "0", both pickers
		// hide and the sold-out marker shows; the cart button only changes background, while
		// shopCartlistener separately refuses any flag other than "1".
		if (listsizedialog == null || listcolordialog == null
				|| listsizedialog.size() == 0 || listcolordialog.size() == 0
				|| "0".equals(modelGetGoodsInfo.getGoodsInfo().getIsonsell())) {// 无颜色size
			sizeGallery.setVisibility(View.GONE);
			colorGallery.setVisibility(View.GONE);
			findViewById(R.id.saleOver).setVisibility(View.VISIBLE);
			textViewAddShopCart.setBackgroundResource(R.drawable.list_bg_normal);
		}
	}
	private void setColorAndSize(){
		textViewAddShopCart = (LinearLayout)findViewById(R.id.textViewAddShopCart);
		textViewAddShopCart.setOnClickListener(shopCartlistener);
	}
	private void setBasicMessageInfo(){
		// 产品详情－基本信息
		textViewBrandName = (TextView) findViewById(R.id.textViewBrandName);
		// Each field shows the placeholder text when its value is null, empty or the literal
		// "null".
		if(modelGetGoodsInfo.getGoodsInfo().getBrandName()!=null && !"null".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName()) && 
				!"".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName())){
			textViewBrandName.setText(modelGetGoodsInfo.getGoodsInfo().getBrandName());
		}else{
			textViewBrandName.setText("暂无信息");
		}
		textViewCatName = (TextView) findViewById(R.id.textViewCatName);
		if(modelGetGoodsInfo.getGoodsInfo().getCatName()!=null && !"null".equals(modelGetGoodsInfo.getGoodsInfo().getCatName()) && 
				!"".equals(modelGetGoodsInfo.getGoodsInfo().getCatName())){
			textViewCatName.setText(modelGetGoodsInfo.getGoodsInfo().getCatName());
		}else{
			textViewCatName.setText("暂无信息");
		}
		textViewGoodsName = (TextView) findViewById(R.id.textViewGoodsName);
		if(modelGetGoodsInfo.getGoodsInfo().getGoodsName()!=null && !"null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName()) && 
				!"".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName())){
			textViewGoodsName.setText(modelGetGoodsInfo.getGoodsInfo().getGoodsName());
		}else{
			textViewGoodsName.setText("暂无信息");
		}
		textViewGoodSn = (TextView) findViewById(R.id.textViewGoodSn);
		if(modelGetGoodsInfo.getGoodsInfo().getGoodSn()!=null && !"null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn()) && 
				!"".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn())){
			textViewGoodSn.setText(modelGetGoodsInfo.getGoodsInfo().getGoodSn());
		}else{
			textViewGoodSn.setText("暂无信息");
		}
		textViewMarketPrice = (TextView) findViewById(R.id.textViewMarketPrice);
		if(!"null".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) && 
				!"".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice())){
			textViewMarketPrice.setText(new StringBuilder().append(modelGetGoodsInfo.getGoodsInfo().getMarketPrice()).toString());
		}else{
			textViewMarketPrice.setText("暂无信息");
		}
		textViewTel = (TextView) findViewById(R.id.textViewTel);
		// Tapping the phone line shows a confirm dialog whose button opens the dialer with the
		// number filled in.
		textViewTel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME , "拨打4000000000");
				dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						Intent myIntentDial = new Intent("android.intent.action.DIAL",Uri.parse("tel:4000000000"));  
						startActivity(myIntentDial);
					}
				});
			}
		});
	}
	
	private void setTitleInfo(){
		textViewName = (TextView) findViewById(R.id.textViewName);
		GoodsInfo goodsInfo = modelGetGoodsInfo.getGoodsInfo();
		// Title is the goods name with its goods number on a second line.
		textViewName.setText(new StringBuilder().append(goodsInfo.getGoodsName()).append(" \n(商品编号 ：").append(goodsInfo.getGoodSn()).append(")").toString());
		// 产品新价格
		TextView oldPriceTextView = (TextView) findViewById(R.id.product_detail_old_price);
		
		String newPriceStr = "￥"+ ActivityUtil.getStringPrice(modelGetGoodsInfo.getGoodsInfo() .getSalePrice());
		// When the sale price, already the VIP price if one was given, differs from the market
		// price, the market price is shown struck through beside it; when they are equal only the
		// sale price shows.
		if (modelGetGoodsInfo.getGoodsInfo().getSalePrice() != modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) {
			// 产品原价带划线
			oldPriceTextView.setVisibility(View.VISIBLE);
			String oldPriceStr = "￥"+ ActivityUtil.getStringPrice(modelGetGoodsInfo.getGoodsInfo( ).getMarketPrice());
			//设置字体删除线
			oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
			oldPriceTextView.setText(oldPriceStr);
			newPriceTextView.setText(newPriceStr);
		}else{
			oldPriceTextView.setVisibility(View.GONE);
			newPriceTextView.setText(newPriceStr);			
			
		}
	}

	private void setTopUi() {
		// Looks up views that the handler fills later; Topl serves both the back and the save
		// taps.
		newPriceTextView = (TextView) findViewById(R.id.product_detail_new_price);
		productShadowLY = (LinearLayout)findViewById(R.id.product_pic_shadow);
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		imageViewCartNum = (ImageView) findViewById(R.id.shopcartNumberImageView);
		saveLL = (LinearLayout) findViewById(R.id.saveLL);
		textViewBack.setOnClickListener(Topl);
		saveLL.setOnClickListener(Topl);
		productprogress = (SeekBar) findViewById(R.id.productprogress);
		llpp = (LinearLayout) findViewById(R.id.llpp);
	}

	private void getIntentWord() {
		// Each extra is read only when present, so the fields otherwise keep their defaults:
		// goodsSn empty, isBack false, isNeedInit true.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("goodSn") != null) {
			goodsSn = String.valueOf(getIntent().getExtras().get("goodSn"));
		}
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("isBack") != null) {
			isBack = getIntent().getExtras().getBoolean("isBack");		
		}
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("isNeedInit") != null) {
			isNeedInit = getIntent().getExtras().getBoolean("isNeedInit");		
		}
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("isRecomms") != null) {
			isRecomms = getIntent().getExtras().getBoolean("isRecomms");		
		}
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("isGoup") != null) {
			// Goods opened from a group screen also carry teamCode and id, which backToGoupDetail
			// passes back to that screen.
			isGoup = getIntent().getExtras().getBoolean("isGoup");		
			channel = getIntent().getExtras().getString("teamCode");	
			id = getIntent().getExtras().getString("id") != null ?  getIntent().getExtras().getString("id") : ""  ;
		}
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("isTheLastActivity") != null) {
			isTheLastActivity = getIntent().getExtras().getBoolean("isTheLastActivity");		
		}
		
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("pullData") != null) {
			 try {
				 // Any exception in this block is printed and skipped, leaving the later pull
				 // fields and pullOrder as they were.
				 pullData = (HashMap<String, Object>) getIntent().getExtras().getSerializable("pullData");
				 pullPosition = (Integer) pullData.get("position");
				 pullList = (List<HashMap<String, Object>>) pullData.get("plist");
				 pullCondition = (HashMap<String, String>) pullData.get("condition");
				 
				 // When two or fewer items remain from the current position, the next search page
				 // is fetched aside and appended when it comes. For example, size 20 at position 18
				 // triggers a fetch.
				 if((pullList.size() - pullPosition) <= 2){
					 mGetNextGoodsTask = new GetNextGoodsTask();
					 mGetNextGoodsTask.execute();
				 }
				 
				// pullOrder is "first" at position 0 and "final" at the last index; for a one-item
				// list the "final" check runs second and wins.
				if(pullPosition == 0){
					pullOrder = "first";
				}
				if(pullList.size() - pullPosition == 1){
					pullOrder = "final";
				}
				// The header shows the next goods' name and the footer the previous one's; the
				// side beyond an end gets an empty name.
				headerGoodsName = "final".equals(pullOrder) ? "" : pullList.get(pullPosition+1).get("goodsName").toString(); //下一条
				footerGoodsName = "first".equals(pullOrder) ? "" : pullList.get(pullPosition-1).get("goodsName").toString(); //前一条
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// deep link
		Uri myURI = getIntent().getData();
		// A deep-link URI overrides any goodSn extra with its SID query parameter.
		if(myURI != null)
		{
			goodsSn		= myURI.getQueryParameter("SID");
		}
		
		// from is read last and stays null when absent; onCreate then picks bottom-bar tab 2.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("from") != null) {
			from = getIntent().getExtras().getString("from");
		}
	}
	
	
	private List<HashMap<String, Object>> getNextGoods(HashMap<String, String> condition){
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>> ();
		try {
			// Advances page number "p" inside pullCondition itself, so the map later passed to the
			// next detail screen already names the fetched page: "2" becomes "3". A missing or
			// non-numeric "p" throws and the method returns an empty list.
			pullCondition.put("p", new StringBuilder().append(Integer.parseInt(pullCondition.get("p")) + 1).toString());
			ModelSeacher modelSeacher = ManageDataParse.getModelSeacher(getBaseContext(), 
					pullCondition.get("brandCode"), pullCondition.get("word"), pullCondition.get("cid"), 
					pullCondition.get("sx"), pullCondition.get("c"), pullCondition.get("srsc"), 
					pullCondition.get("pin"), pullCondition.get("sizeCode"), pullCondition.get("tags"), 
					pullCondition.get("attrs"), pullCondition.get("pt"), pullCondition.get("so"), 
					pullCondition.get("ord"), pullCondition.get("gpix"), pullCondition.get("p"), 
					pullCondition.get("psize"));
			if(modelSeacher != null && "1001".equals(modelSeacher.getRsc())){
				PagerInfo pi = modelSeacher.getPagerInfo();
				// Rows are kept only while the current page does not exceed the page count; each
				// becomes a map with goodSn and goodsName, the keys the pull handlers read.
				if(pi.getPages() >= pi.getCpage()){
					List<SeacherInfo> listSeacherInfo = modelSeacher.getListSeacherInfo();
					if(listSeacherInfo != null && listSeacherInfo.size() != 0){
						for (SeacherInfo seacherInfo : listSeacherInfo) {
							HashMap<String, Object> hash = new HashMap<String, Object>();
							hash.put("goodSn", seacherInfo.getGoodSn());
							hash.put("goodsName", seacherInfo.getGoodsName());
							list.add(hash);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	private GetNextGoodsTask mGetNextGoodsTask;
	/**
	 * 加载搜索结果的下一页
	 * 
	 */
	class GetNextGoodsTask extends AsyncTask<Void, Void, List<HashMap<String, Object>>> {

		@Override
		protected List<HashMap<String, Object>> doInBackground(Void... params) {
			// Runs on a worker thread and returns an empty list on any failure, never null.
			return getNextGoods(pullCondition);
		}

		@Override
		protected void onPostExecute(List<HashMap<String, Object>> next) {
			// Appends on the main thread; an empty page changes nothing.
			if(next.size() > 0){
				pullList.addAll(next);
				// Opened on the list's last goods: the page gives the pull down a next goods.
				if("final".equals(pullOrder)){
					headerGoodsName = pullList.get(pullPosition+1).get("goodsName").toString();
					mPullToRefreshView.setHeaderGoodsName(headerGoodsName);
					mPullToRefreshView.downUnlock();
				}
			}
		}
	}

	private List<Recomms> recommsList = null;
	/**
	 * 加载推荐商品
	 * 
	 */
	class GetRecommsTask extends AsyncTask<String, Object, Object[]> {

		@Override
		protected Object[] doInBackground(String... params) {
			// Slot 0 holds the recommendation info and slot 1 any MException, so onPostExecute can
			// act on both.
			Object[] objects = new Object[2];
			recommsList = null;
			recommsList = new ArrayList<Recomms>();
			try {
				RecommsInfo recommsInfo = ManageDataParse.getRecomms(
						ActivityProductDetail.this, goodsSn, recommsPicWidth+"", recommsPicHeight+"");
				objects[0]=recommsInfo;
				if (recommsInfo != null && "1001".equals(recommsInfo.getRsc())) {
					recommsList = recommsInfo.getRecommsList();
					if (recommsList != null) {
						// On success the list is stored on the goods model, where
						// setGalleryRecomms reads it.
						modelGetGoodsInfo.setListRecomms(recommsList);
					}
				}
			} catch (MException e) {
				e.printStackTrace();
				objects[1]=e;
			}
			return objects;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if (result != null) {
				if (result[0] != null){
					// Message 7 is sent whenever an info object came back, whatever its result
					// code.
					handler.sendEmptyMessage(GET_RECOMMS_GALLERY);
				}
				MException e = (MException)result[1];
				if(e != null) Toast.makeText(ActivityProductDetail.this, "推荐信息获取不到", Toast.LENGTH_LONG).show();
			}
		}

	}

	private String from;

	private void setGalleryRecomms() {
		// 产品相关推荐－图片
		List<String> recommsPics = new ArrayList<String>();
		listRecomms = modelGetGoodsInfo.getListRecomms();

		asyncForRecomms = new AsyncImageAdapterForRecomms(this,listRecomms);
		galleryRecomms = (OneGallery) findViewById(R.id.recommsgallery);
		galleryRecomms.setSpacing(20);
		galleryRecomms.setAdapter(asyncForRecomms);
		// pageCount is computed but not read further in this method.
		int pageCount = listRecomms != null ? listRecomms.size() : 0;
		if (listRecomms != null && listRecomms.size() > 2) {
			galleryRecomms.setSelection(1);
		}


		// A tap opens the recommended goods with isNeedInit false so the goods stack survives,
		// finishes this screen and pushes this goods number so the back key returns here.
		galleryRecomms.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ActivityProductDetail.this,
						ActivityProductDetail.class);
				if (listRecomms != null && listRecomms.size() > 0) {
					intent.putExtra("goodSn", listRecomms.get(position)
							.getGoodSn());
					intent.putExtra("isRecomms", true);
					intent.putExtra("isNeedInit", false);
					startActivity(intent);
					finish();
					ProductDetailListStack.getProductDetailManager().pushGoodsn(
							goodsSn);
				}
			}
		});
	}

	private void setColorGallery() {
		// 产品颜色选择－图片
		new ArrayList<String>();
		// The three colour lists start as the same list from the model; ColorAndSizeBind later
		// replaces only listcolordialog and currentColorList.
		listcolordialog = modelGetGoodsInfo.getListColorsInfo();
		allColorList = modelGetGoodsInfo.getListColorsInfo();
		currentColorList = modelGetGoodsInfo.getListColorsInfo();
		asyncForC = new AsyncImageAdapterForColor(this, listcolordialog);
		asyncForC.setCurrentColorList(currentColorList);
		colorGallery = (OneGallery) findViewById(R.id.colorGallery);
		colorGallery.setSpacing(20);
		colorGallery.setAdapter(asyncForC);
		colorGallery.setUnselectedAlpha(1.1f);
		if (listcolordialog != null && listcolordialog.size() > 2) {
			colorGallery.setSelection(1);
		}
		viewTemp1 = null;
		viewChecked = null;
		tempPosition = 10000;
		
		colorGallery.setUnselectedAlpha(1.1f);
		colorGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap counts only when no choice request is pending, the colour has a matching
				// image and it is still offered for the current size; the main gallery then jumps
				// to that image.
				if(isColorGalleryClickAble && goodImageAndColorMap != null && goodImageAndColorMap.containsKey(position) ){
					if(isColorContains(currentColorList,allColorList.get(position))){
						int goodPositon = goodImageAndColorMap.get(position);
						gallery.setSelection(goodPositon);
						
						// When a colour was chosen before, the old view is restyled; otherwise the
						// tapped view gets the wider padding.
						if(viewChecked != null){
							
							viewChecked.findViewById(R.id.imageView).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
							viewChecked.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
							((TextView)viewChecked.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
						}else{
							view.findViewById(R.id.imageView).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
							view.findViewById(R.id.imageView).setPadding(3, 3, 3, 3);
							((TextView)view.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
						}
						if (position < allColorList.size()) {
							colorName = allColorList.get(position).getColorName();
							colorCode = allColorList.get(position).getColorCode();
						}
						
						asyncForC.setLastCheckPosition(position);//选中
						asyncForC.setLastView(view);
						// Asks the server in mode "1" which sizes go with this colour; both
						// pickers stay locked until it answers.
						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						mGetModelChooseGoodsTask.execute( "1");
						 viewChecked = view;
						asyncForC.notifyDataSetChanged();
					}
					
				}

			}
		});
	}
	
	protected boolean isColorContains(List<ColorsInfo> currentColorList,
			ColorsInfo colorsInfo) {
		// Matches by colour code; a null or empty list offers nothing.
		if(currentColorList != null && currentColorList.size() > 0){
			for(int i = 0 ; i < currentColorList.size();i++){
				if(colorsInfo.getColorCode().equals( currentColorList.get(i).getColorCode())){
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void setSizeGallery() {
		// 产品尺码选择
		new ArrayList<String>();
		listsizedialog = modelGetGoodsInfo.getListSizesInfo();
		allSizeList  = modelGetGoodsInfo.getListSizesInfo();
		currentSizeList = modelGetGoodsInfo.getListSizesInfo();
		asyncForSize = new AsyncImageAdapterForSize(this, listsizedialog);
		asyncForSize.setCurrentSizeList(currentSizeList);
		sizeGallery = (OneGallery) findViewById(R.id.sizeGallery);
		sizeGallery.setSpacing(20);
		sizeGallery.setUnselectedAlpha(1.1f);
		sizeGallery.setAdapter(asyncForSize);
		
		if (listsizedialog != null && listsizedialog.size() > 2) {
			sizeGallery.setSelection(1);
		}
		viewSizeTemp1 = null;
		viewSizeChecked = null;
		tempSizePosition = 10000;
		sizeGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shares the colour gallery's lock, so a pending request of either kind blocks
				// both pickers.
				if(isColorGalleryClickAble){
					if(isSizeContains(currentSizeList,allSizeList.get(position))){
						if(viewSizeChecked != null){
							view.setPadding(1, 1, 1, 1);
							((TextView)view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
							((TextView)view.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
						}else{
							view.setPadding(3, 3, 3, 3);
							((TextView)view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
							((TextView)view.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
						}
						
						if (position < allSizeList.size()) {
							sizeName = allSizeList.get(position).getSizeName();
							sizeCode = allSizeList.get(position).getSizeCode();
						}
						
						asyncForSize.setLastCheckPosition(position);//选中
						asyncForSize.setLastView(view);
						// Mode "0" asks which colours go with this size.
						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						mGetModelChooseGoodsTask.execute( "0");
						viewSizeChecked = view;
						asyncForSize.notifyDataSetChanged();
					}
					
				}
			
			}
		});
	}
	
	private boolean isSizeContains(List<SizesInfo> currentSizeList,
			SizesInfo sizesInfo) {
		// Matches by size code; a null or empty list offers nothing.
		if(currentSizeList != null && currentSizeList.size() > 0){
			for(int i = 0 ; i < currentSizeList.size();i++){
				if(sizesInfo.getSizeCode().equals( currentSizeList.get(i).getSizeCode())){
					return true;
				}
			}
		}
		return false;
	}
	
	private String imgary[];
	private void setGalleryPoint() {
		List<String> imageList = new ArrayList<String> ();
		// Keeps only non-empty URLs containing "http" in any letter case; imgary is the array that
		// other methods index by gallery position.
		for(int i = 0 ; i < modelGetGoodsInfo.getListImgsInfo().size() ; i++ ){
			ImgsInfo info = modelGetGoodsInfo.getListImgsInfo().get(i);
			String url = info.getImgUrl();
			if(!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")){
				imageList.add(url);
			}
		}
		double oldPrice = modelGetGoodsInfo.getGoodsInfo().getMarketPrice();
		double newPrice = modelGetGoodsInfo.getGoodsInfo().getSalePrice();
		imgary = new String[imageList.size()];
		imgary = imageList.toArray(imgary);
		// The adapter gets both prices along with the image URLs.
		asyncForG = new AsyncImageAdapterForG(this, imgary, newPrice, oldPrice);

		gallery = (OneGallery) findViewById(R.id.picGallery);
		gallery.setAdapter(asyncForG);
		gallery.setUnselectedAlpha(1.1f);
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Above 10 images the SeekBar stands in for dots: the first image pins progress at
				// 6, the last at max minus 6, others at (position + 1) * max / (count + 1). With
				// max 100 and 12 images, position 5 gives 6 * 100 / 13 = 46.
				if (productPicSize > 10) {
					if (position == 0) {
						productprogress.setProgress(6);
					} else if (position == productPicSize - 1) {
						productprogress.setProgress(productprogress.getMax() - 6);
					} else {
						int progress = (position + 1)* productprogress.getMax() / (productPicSize + 1);
						productprogress.setProgress(progress);
					}
				} else {
					setFocusImage(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// A tap opens ActivityProductPictrue at the tapped image index for this goods.
		gallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ActivityProductDetail.this,
						ActivityProductPictrue.class);
				intent.putExtra("key", position);
				intent.putExtra("goodSn", goodsSn);
				intent.putExtra("from", from);
				startActivity(intent);
				System.gc();
			}
		});

		iv = (ImageView) findViewById(R.id.imageViewAnimation);
		
		// The first image is loaded into the view that setTranslateAnimation flies toward the
		// cart.
		if (imgary.length > 0) new AsyncBitMapLoader(ActivityProductDetail.this).loadBitmap(imgary[0], new  AsyncBitMapLoader.ImageCallback() {
			@Override
			public void imageLoaded(Bitmap bitmap, String imageUrl) {
				iv.setImageBitmap(bitmap);
			}
		});

	}

	/**
	 * 焦点图片
	 * 
	 * @param index
	 */
	private void setFocusImage(int index) {
		// Walks keys 0 to hash.size() - 1, resetting every other dot to the plain image, then
		// marks index with product_point_b.
		if(hash.size()>0){
			for (int i = 0; i < hash.size(); i++) {
				if (i != index) {
					hash.get(i).setImageResource(R.drawable.product_point_a);
				}
			}
			XLog.d(TAG, "index="+String.valueOf(hash.get(index)));
			hash.get(index).setImageResource(R.drawable.product_point_b);
		}
	}
	

	private GetModelChooseGoodsTask mGetModelChooseGoodsTask;
	private View viewTemp1;
	private View viewChecked;
	private View viewSizeTemp1;
	private View viewSizeChecked;
	public static Integer tempPosition;
	private int tempSizePosition;
	AlertDialog colorAlertDialog;
	ListView colorListviewfilter;
	String colorCode = "";
	String colorName = "";
	String sizeCode = "";
	String sizeName = "";
	String cColor = "";
	String cSize = "";
	AlertDialog sizeAlertDialog;
	private boolean isSelectColor = false;
	private boolean isSelectSize = false;
	private AsyncImageAdapterForColor adapter = null;
	private void getColorView(final List<ColorsInfo> listcolordialog) {
		if(listcolordialog == null || listcolordialog.size() == 0){
			return;
		}
		View view = getLayoutInflater().inflate(R.layout.dialogfilter, null);
		colorListviewfilter = (ListView) view.findViewById(R.id.listViewFilter);
		final TextView textViewCancel = (TextView) view.findViewById(R.id.textViewCancel);
		final TextView textViewConfirm = (TextView) view.findViewById(R.id.textViewConfirm);
		final List<ColorsInfo> list = listcolordialog;
		if (adapter == null) {
			adapter =new AsyncImageAdapterForColor(this, list);
		}

		colorListviewfilter.setAdapter(adapter);
		colorListviewfilter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				colorListviewfilter.invalidate();
				colorCode = list.get(position).getColorCode();
				colorName = list.get(position).getColorName();
				Toast.makeText(ActivityProductDetail.this, "您选中了："+colorName,Toast.LENGTH_SHORT).show();
				isSelectColor = true;
			}
		});

		textViewCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				colorAlertDialog.dismiss();
			}
		});

		textViewConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isSelectColor){
					if(!isClickColorConfirm){
						isClickColorConfirm = true;
						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						mGetModelChooseGoodsTask.execute( "1");
					}
				}else{
					if (colorAlertDialog != null && colorAlertDialog.isShowing()) {
						colorAlertDialog.dismiss();
					}
				}
			}
		});

		colorAlertDialog = new AlertDialog.Builder(this).setView(view).create();
		colorAlertDialog.show();
	}

	private boolean isClickColorConfirm = false;
	private boolean isClickSizeConfirm = false;
	
	class GetModelChooseGoodsTask extends AsyncTask<String, Object, Object[]> {

		@Override
		protected Object[] doInBackground(String... params) {
			Object[] objs = new Object[3];
			// params[0] is the mode: "1" queries by colorCode alone, any other value by sizeCode
			// with the swatch size; objs[2] carries the mode to onPostExecute.
			objs[2] = params[0];
			String userId = CacheData.getUserId(getBaseContext());
			try {
				ModelChooseGoods modelChooseGoods = null;
				if(params[0].equals("1")){
					modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(), userId, goodsSn, colorCode, null, null);
				}else{
					modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(), userId, goodsSn, null, sizeCode, colorPicWidth+"*"+colorPicHeight);
				}
				objs[0] = modelChooseGoods;
			} catch (MException e) {
				objs[1] = e;
				e.printStackTrace();
			}
			return objs;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if (result != null) {
				MException e = (MException) result[1];
				// A failed request shows the exception dialog and finishes the activity when it is
				// dismissed.
				if (e != null) {
					getExceptionDialog(e.getExceptionCode()).setOnDismissListener(
							new OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
								}
							});
				} else {
					ModelChooseGoods modelChooseGoods = (ModelChooseGoods) result[0];
					if(((String)result[2]).equals("1")){
						ColorAndSizeBind(modelChooseGoods,true);
					}else{
						ColorAndSizeBind(modelChooseGoods,false);
					}
					// Success closes any open picker dialogs, clears both confirm flags and
					// unlocks the pickers.
					if (colorAlertDialog != null && colorAlertDialog.isShowing()) {
						colorAlertDialog.dismiss();
					}
					if (sizeAlertDialog != null && sizeAlertDialog.isShowing()) {
						sizeAlertDialog.dismiss();
					}
					isClickSizeConfirm = false;	
					isClickColorConfirm = false;
					isColorGalleryClickAble = true;
				}
			}
		}
	}
	
	private void ColorAndSizeBind(ModelChooseGoods modelChooseGoods,boolean flagcolor){
		// Colour mode: the reply's sizes become the offered sizes, while the adapter keeps the
		// full list and is told which are current. cColor records the colour only when at least
		// one size is offered.
		if(flagcolor){
			listsizedialog = modelChooseGoods.getListSizesInfo();
			currentSizeList = modelChooseGoods.getListSizesInfo();
			if(currentSizeList != null && currentSizeList.size() >0){
				asyncForSize.setList(allSizeList, 0);
				asyncForSize.setCurrentSizeList(currentSizeList);
				// When a size was chosen earlier, its name is refreshed from the reply.
				if(cSize!=""){
					for (int i = 0; i < currentSizeList.size(); i++) {
						if (currentSizeList.get(i).getSizeCode().equals(cSize)) {
							sizeName = listsizedialog.get(i).getSizeName();
							break;
						}
					}
				}	
				cColor = colorCode;
			}
			setNewPriceWithChooseSize();
		}else{
			// Size mode: the reply's colours become the offered colours and the image map is
			// rebuilt over the full colour list.
			listcolordialog = modelChooseGoods.getListColorsInfo();
			currentColorList = modelChooseGoods.getListColorsInfo();
			if(currentColorList != null && currentColorList.size() > 0){
				asyncForC.setList(allColorList, 0);
				asyncForC.setCurrentColorList(currentColorList);
				
				goodImageAndColorMap = getGoodImageAndColorMap(imgary, allColorList);
				// colorCode moves to the first offered colour.
				colorCode = currentColorList.get(0).getColorCode();
				// A previously chosen colour no longer offered is cleared: cColor "A" against
				// offered ["B", "C"] misses at both and resets at the last index, so the cart
				// needs a new colour pick.
				if(cColor != ""){
					for (int i = 0; i < currentColorList.size(); i++) {
						if (currentColorList.get(i).getColorCode().equals(cColor)) {
							colorName = currentColorList.get(i).getColorName();
							break;
						}
						if (i == currentColorList.size() - 1) {
							cColor = "";
						}
					}
				}
				// cSize records the size; together with cColor it lets the add-to-cart request go
				// out.
				cSize = sizeCode;
			}

			setNewPriceWithChooseColor();
		}
	}
	
	
	private void setNewPriceWithChooseSize(){
		if(cSize != null){
			// Shows the price of the size matching cSize, or the goods sale price when that size
			// has none; with no match the text stays as it was.
			for(int i = 0 ; i < listsizedialog.size() ;i++){
				if(listsizedialog.get(i).getSizeCode().equals(cSize)){
					newPriceTextView.setText(new StringBuilder().append("￥").append(listsizedialog.get(i).getSalePrice() == null ? modelGetGoodsInfo.getGoodsInfo().getSalePrice() : listsizedialog.get(i).getSalePrice()).toString());
				}
			}
		}
	}
	
	
	private void setNewPriceWithChooseColor(){
		// Shows the price of the offered colour matching cColor, falling back to the goods sale
		// price the same way.
		if(cColor != null){
			for(int i = 0 ; i < currentColorList.size() ;i++){
				if(currentColorList.get(i).getColorCode().equals(cColor)){
					newPriceTextView.setText(new StringBuilder().append("￥").append(currentColorList.get(i).getSalePrice() == null ? modelGetGoodsInfo.getGoodsInfo().getSalePrice() : currentColorList.get(i).getSalePrice()).toString());
				}
			}
		}
	}

	// Handler message codes; codes from MException arrive through the same handler.
	private final int GOOD_SAVE_SUCCESS= 2;//收藏商品成功
	private final int GOOD_EXIST= 3;//该商品已被收藏
	private final int ADD_CAR_SUCCESS =4;//购物车添加成功
	private final int ADD_CAR_FAIL1 = 5;//购物车添加失败
	private final int ADD_CAR_FAIL2 = 6;//购物车添加异常
	private final int GET_RECOMMS_GALLERY = 7;//推荐
	private final int GET_RECOMMS = 8; 
	private final int GET_COMMENT = 9;
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 comes from the login screen started by Topl; after a successful login the save
		// runs as if tapped again.
		if (1 == requestCode && Activity.RESULT_OK == resultCode) {
			if (CacheData.isUserLogin(getBaseContext())) {
				if (modelGetGoodsInfo.getGoodsInfo() != null && !isSave) {
					isSave = true;
					dialog = ProgressDialog.show(mContext, "" , getString(R.string.wait));
					mSaveGoodsTask = new SaveGoodsTask();
					mSaveGoodsTask.execute(0);
				}
			}
		}
	} 
	
	/**
	 * 屏幕“返回”、收藏点击监听事件
	 */
	private OnClickListener Topl =  new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(R.id.textViewBack == id){
				// Goods reached from a group screen return there; others step back through the
				// goods stack.
				if(isGoup){
					backToGoupDetail();
				}else{
					myFinish();
				}
			}else if(R.id.saveLL == id){
				if (CacheData.isUserLogin(getBaseContext())) {
					// isSave blocks a second save while one runs; SaveGoodsTask clears it when
					// done.
					if (modelGetGoodsInfo.getGoodsInfo() != null && !isSave) {
						isSave = true;
						dialog = ProgressDialog.show(mContext, "" , getString(R.string.wait));
						mSaveGoodsTask = new SaveGoodsTask();
						mSaveGoodsTask.execute(0);
					}
				}else{
					XLog.d(TAG , "收藏夹->用户没有登录");
					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG ,"请先登录，再收藏");
					dialogFactory.setBtnClickListener(new DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View view) {
							Intent intent =new Intent(mContext,ActivityLogin.class);
							 startActivityForResult(intent, 1);
						}
					});
				}
			}
		}
	};
	
	
	private boolean isSave = false;
	
	class SaveGoodsTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {
			// 收藏
			try {
				BaseInfo baseInfo = ManageDataParse.getAddCollection(ActivityProductDetail.this.getBaseContext(), goodsSn);
				if(baseInfo!=null){
					// Result code "1001" reports success and "1002" an existing entry via handler
					// messages; other codes send nothing, and onPostExecute only closes the
					// progress dialog.
					if ("1001".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_SAVE_SUCCESS);
					} else if ("1002".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_EXIST);//该商品已被收藏
					}
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			}finally{
				// Cleared in finally, so the guard lifts even when the call throws.
				isSave = false;
			}
			return null;	
		}

		@Override
		protected void onPostExecute(Object[] result) {
			ActivityUtil.dismissDialog(dialog);
		}
	}

	private ProgressDialog dialog = null;
	private SaveGoodsTask mSaveGoodsTask = null;
	
	
	/**
	 * “加入购物车”点击监听事件
	 */
	private boolean isClickAddCar = false;
	private View.OnClickListener shopCartlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			if (modelGetGoodsInfo != null
					&& modelGetGoodsInfo.getGoodsInfo() != null) {
				
				// Only an on-sale flag of exactly "1" lets the request through; anything else,
				// empty included, shows the sold-out message.
				if (!TextUtils.isEmpty(modelGetGoodsInfo.getGoodsInfo()
						.getIsonsell())
						&& !"null".equals(modelGetGoodsInfo.getGoodsInfo()
								.getIsonsell().toLowerCase())
						&& "1".equals(modelGetGoodsInfo.getGoodsInfo()
								.getIsonsell().toLowerCase())) {// 判断商品是否下架
					// isClickAddCar blocks repeated taps until AddCarTask finishes or selection is
					// missing.
					if (!isClickAddCar) {
						isClickAddCar = true;
						XLog.d(TAG, "addCar");
						// cColor and cSize come only from successful choice replies in
						// ColorAndSizeBind, so tapping a swatch alone does not fill them.
						if(TextUtils.isEmpty(cColor) || TextUtils.isEmpty(cSize)){
							isClickAddCar = false;
							getDialog("请选择颜色/尺码");
							return;
						}
						MobclickAgent.onEvent(mContext,
								"addtoShopCart");
						
						mAddCarTask = new AddCarTask();
						mAddCarTask.execute(0);
					}
				} else {// 商品已经卖完
					
					getDialog("该件商品已经卖完了");
				}

			}

		}
	};
	
	/**
	 * 屏幕“返回”点击监听事件
	 */
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; a repeat or any other key returns false
		// without reaching the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(isGoup){
				return super.onKeyDown(keyCode, event);
			}else{
				return myFinish();
			}
		} else {
			return false;
		}
	}
	
	public boolean myFinish(){
		if (ProductDetailListStack.getProductDetailManager() != null) {
			// When the stack holds a previous goods number, reopens it with isBack true, so the
			// new screen keeps the stack, and pops it; otherwise simply finishes. Returns false
			// only when no stack manager exists.
			if(ProductDetailListStack.getProductDetailManager().getLastGoodsn() != null && !"".equals(ProductDetailListStack.getProductDetailManager().getLastGoodsn().trim())){
				Intent intent = new Intent(ActivityProductDetail.this,ActivityProductDetail.class);
				intent.putExtra("goodSn", ProductDetailListStack.getProductDetailManager().getLastGoodsn());
				intent.putExtra("isBack", true);
				startActivity(intent);
				ProductDetailListStack.getProductDetailManager().popGoodsn();
				finish();
			}else{
				finish();
			}
			return true;
		} else {
			return false;
		}
	}
	
	public boolean backToGoupDetail(){
		if (GoupProductDetailStack.getTuanProductDetailStack() != null) {
			// Same walk back over the group stack, reopening the group detail screen with the
			// saved goods number, teamCode and id.
			if(GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn() != null && !"".equals(GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn().trim())){
				Intent intent = new Intent(ActivityProductDetail.this,ActivityTuanProductDetail.class);
				//将最近一次商品编号获取，然后赋值到MAP
				String code = GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn();
					intent.putExtra("goodsSn", code);
					intent.putExtra("teamCode", channel);
					intent.putExtra("id", id);
					startActivity(intent);
				GoupProductDetailStack.getTuanProductDetailStack().popGoodsn();
				finish();
			}else{
				finish();
			}
			return true;
		} else {
			return false;
		}
	}

	public String getGoodSn() {
		return goodsSn;
	}

	/**
	 * 加入购物车-异步类
	 * 
	 */
	class AddCarTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {
			String cartInfo = "";
			
			// Builds the cart item text: goodsSn "X1", cColor "01" and cSize "M" give
			// {goods_sn:"X1",color_code:"01",size_code:"M",goods_number:"1"}; the quantity is
			// always 1.
			cartInfo = String.format("{goods_sn:\"%s\",color_code:\"%s\",size_code:\"%s\",goods_number:\"%s\"}", 
					goodsSn,cColor, cSize , "1");
			try {
				modelAddCart = ManageDataParse.getmodelAddCart(getBaseContext(),
						cartInfo);
				// A "1001" reply, any other reply and a null reply map to messages 4, 5 and 6.
				if (modelAddCart != null && "1001".equals(modelAddCart.getRsc())) {// 该商品成功加入购物车
					handler.sendEmptyMessage(ADD_CAR_SUCCESS);
				} else if (modelAddCart != null
						&& !"1001".equals(modelAddCart.getRsc())) {
					handler.sendEmptyMessage(ADD_CAR_FAIL1);// 购物车添加失败

				} else {
					handler.sendEmptyMessage(ADD_CAR_FAIL2);// 购物车添加出错
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			}finally{
				// finally re-enables the button even when the call throws.
				isClickAddCar = false;
			}
			return null;
		}
	}

	/**
	 * 更新购物车总数目
	 */
	protected void setCartNum() {
		// Increments the count shared through CacheData, then refreshes both the bottom bar and
		// this screen's badge.
		CacheData.getInstance().cartCount++;
		bottomBar.refreshCartNum();
		refreshCartNum();
		}
	
	protected void refreshCartNum(){
		if(CacheData.getInstance().cartCount > 0){
			int len = String.valueOf(CacheData.getInstance().cartCount).length();
			int leftmargin ;
			// Shifts the number left as digits grow so it stays inside the 33-pixel badge: one
			// digit starts at 13, two at 8, three or more at 3.
			if(len == 1){
				leftmargin = 13;
			}else if(len == 2){
				leftmargin = 8;
			}else{
				leftmargin = 3;
			}
			imageViewCartNum.setImageBitmap(drawCarNum(CacheData.getInstance().cartCount,leftmargin));
			imageViewCartNum.setVisibility(View.VISIBLE);
		}else{
			imageViewCartNum.setVisibility(View.GONE);
		}
	}
	
	private Bitmap drawCarNum(int num, int leftmargin) {
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.shopcatnumber);
		Bitmap bitmap = drawable.getBitmap();
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// Draws the badge background scaled into 33 by 33 pixels, then the number in white with
		// its baseline at y 20.
		Bitmap bitmap1 = Bitmap.createBitmap(33, 33, config);
		Canvas canvas = new Canvas(bitmap1);
		Paint paintbp = new Paint();
		paintbp.setAntiAlias(true);
		Rect r = new Rect(0, 0, 33, 33);
		canvas.drawBitmap(bitmap, null, r, paintbp);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);
		paint.setTextSize(15);
		paint.setARGB(255, 255, 255, 255);
		String s = String.valueOf(num);
		canvas.drawText(s, leftmargin, 20, paint);
		// Recycles every earlier badge except the newest, which the ImageView may still show, then
		// appends the new one: [A, B] becomes [B, C] with A recycled.
		for (int i = 0; i < carList.size() - 1; i++){
			Bitmap cacheBm = carList.get(i);
			if(cacheBm != null && !cacheBm.isRecycled()){
				cacheBm.recycle();
			}
		}
		if (carList.size() > 1) {
			carList.subList(0, carList.size() - 1).clear();
		}
		carList.add(bitmap1);
		return bitmap1;
	}
	
	
	
	/**
	 * 页卡点击监听事件，切换页卡并移动游标
	 *
	 */
	public class MyOnClickListener implements OnClickListener {
		private int index = 0;
		/**
		 * Computed once at construction from offset and bmpW: offset 60 and bmpW 40 give one 160
		 * and two 320.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			changeTab(index);
			Animation animation = null;
			// Builds a slide from the current tab's position to the tapped one's; tapping the tab
			// already shown builds none.
			switch (index) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}

				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}

				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				break;

			}
			currIndex = index;
			// With no animation the calls below throw and the catch swallows it, so the cursor
			// stays; currIndex and the label colours update either way.
			try {
				animation.setFillAfter(true);
				animation.setDuration(300);
				cursor.startAnimation(animation);
			} catch (Exception e) {
			}
			refresh();
		}
	}

	// Nested interfaces separate from the PullToRefreshView ones this class implements.
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	/**
	 * 动画效果，点击加入购物车，产生动画效果
	 */
	private void setTranslateAnimation(){
			// Moves the thumbnail from near the top toward the bottom bar: on a 720 by 1280 screen
			// with a 100-pixel wide view it travels 194 pixels right and down to 1230, spinning
			// and shrinking to nothing over 1.5 seconds.
			int width = dm.widthPixels / 5;
			int fromXDelta = 0;
			int toXDelta = width + iv.getLayoutParams().width / 2;
			int fromYDelta = textViewBack.getHeight() / 2 + 50;
			int toYDelta = dm.heightPixels - 50;
		
				AnimationSet animationSet = new AnimationSet(true);
				animationSet.setFillAfter(true);
				TranslateAnimation animation = new TranslateAnimation(fromXDelta,
						toXDelta, fromYDelta, toYDelta);
				XLog.i(TAG,
						"fromXDelta:" + fromXDelta + ";toXDelta:" + toXDelta
								+ ";fromYDelta:" + fromYDelta + ";toYDelta:"
								+ toYDelta);
				animation.setInterpolator(new AccelerateDecelerateInterpolator());
				animation.setDuration(1500);
				animation.setAnimationListener(new AnimationListener() {
		
					// While flying, bottom-bar buttons and the add-to-cart button are disabled;
					// the end restores them and hides the view.
					@Override
					public void onAnimationStart(Animation animation) {
						bottomBar.disableButton();
						iv.setVisibility(View.VISIBLE);
						textViewAddShopCart.setClickable(false);
					}
		
					@Override
					public void onAnimationRepeat(Animation animation) {
		
					}
		
					@Override
					public void onAnimationEnd(Animation animation) {
						bottomBar.enableButton();
						iv.setVisibility(View.GONE);
						textViewAddShopCart.setClickable(true);
					}
				}); 
				RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setDuration(1500);
				ScaleAnimation myAnimation_Scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
		        myAnimation_Scale.setDuration(1500);
		        animationSet.addAnimation(rotateAnimation);
		        animationSet.addAnimation(myAnimation_Scale);
				animationSet.addAnimation(animation);
				iv.startAnimation(animationSet);
	}

	private ProgressDialog pd;
	private AddCarTask mAddCarTask = null;
	
	@Override
	protected void onResume() {
		System.gc();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Drops queued handler messages first so no late message touches views after destruction,
		// then cancels every task this screen may have started.
		handler.removeCallbacksAndMessages(null);
		ActivityUtil.cancelTask(mGetModelChooseGoodsTask);
		ActivityUtil.cancelTask(mSaveGoodsTask);
		ActivityUtil.cancelTask(mAddCarTask);
		ActivityUtil.cancelTask(mGetComment);
		ActivityUtil.cancelTask(mGetRecommsTask);
		ActivityUtil.cancelTask(mGetNextGoodsTask);
		// Frees the bitmap cache of each adapter that exists, reusing cacheMap as the holder.
		if(asyncForG != null){
			cacheMap = asyncForG.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if(adapter != null){
			XLog.d(TAG, "destroy color");
			Map<Integer,Bitmap>  cacheMapColor = adapter.getCacheMap();
			ActivityUtil.freeBitmap(cacheMapColor);
		}
		if(asyncForC  != null){
			cacheMap = asyncForC.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if(asyncForRecomms  != null){
			cacheMap = asyncForRecomms.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		cacheMap = null;
		// Removes this screen from the activity list kept in CacheData.
		CacheData.getInstance().listActivity.remove(this);
		super.onDestroy();
	}
	
}
