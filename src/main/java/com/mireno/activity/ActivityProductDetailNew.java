/*
 * Shows one product's detail screen. A background thread fetches the goods record, and handler
 * message 0 then builds the picture, colour, size, price, rule, size-table and detail-image views
 * from it, followed by the comment and recommendation requests. Picking a colour or size runs
 * GetModelChooseGoodsTask, whose answer narrows the other list and sets cColor or cSize; the
 * add-to-cart button needs both. Pull gestures on the scroll view open the neighbouring entry of
 * the search list passed in the pullData extra, and the next result page is fetched when the
 * current position nears the list's end. Back navigation and recommendation taps go through the
 * shared ProductDetailListStack of goods numbers and relaunch this same activity for each product.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mireno.view.MyRatingBar;
import com.mireno.view.OneGallery;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class ActivityProductDetailNew extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener

{
	private static final String TAG = "ActivityProductDetailNew";

	public static Integer tempPosition;
 

	private Context mContext = this;
	/**
	 * Shared by every instance. It holds the cart-count badge bitmaps drawn by drawCarNum, which
	 * trims the list so that only the previous badge and the new one stay in it.
	 */
	private static List<Bitmap> carList = new ArrayList<Bitmap>();
	public static boolean isSelected = false;
	public static boolean isChecked = false;

	/**
	 * Message numbers for handler. The handler compares the same literal numbers (2 to 9) rather
	 * than these names, so the two must stay in step.
	 */
	private final int GOOD_SAVE_SUCCESS = 2;
	private final int GOOD_EXIST = 3;
	private final int ADD_CAR_SUCCESS = 4;
	private final int ADD_CAR_FAIL1 = 5;
	private final int ADD_CAR_FAIL2 = 6;
	private final int GET_RECOMMS_GALLERY = 7;
	private final int GET_RECOMMS = 8;
	private final int GET_COMMENT = 9;

	/**
	 * Main picture gallery, colour and size pickers, recommendation strip and detail-image strip.
	 * Each is looked up in a set* method run from handler message 0, so all are null until the
	 * goods record arrives.
	 */
	private OneGallery gallery, colorGallery, sizeGallery, galleryRecomms,
			galleryDetailImgs;
	private LinearLayout linearLayoutStartAndPoint;
	private MyRatingBar myRatingBarCommentStar;
	private TextView textViewCommentPoint;
	private TextView textViewCommentPointText;
	private TextView textViewSumCount;
	private RelativeLayout relationLayoutComment;
	private LinearLayout relationLayoutCommentLine;

	/**
	 * Shown instead of the dot row when there are more than ten pictures; see setSeekBar.
	 */
	private SeekBar productprogress;
	private LinearLayout llpp;
	/**
	 * Picture count read by the main gallery's selection listener to choose between moving the
	 * seek bar (more than ten pictures) and highlighting a dot.
	 */
	private int productPicSize;
	private LinearLayout productShadowLY;
	/**
	 * Colour cell tapped last in the colour gallery, kept so the next tap can restyle it.
	 */
	private View viewChecked;

	/**
	 * Size cell tapped last; while it is null, the next tapped cell gets the wider 3-pixel
	 * padding.
	 */
	private View viewSizeChecked;
	private int tempSizePosition;

	private View viewTemp1;

	private View viewSizeTemp1;

	private View viewTemp2;

	private RelativeLayout textureRL;

	/**
	 * colorCode and sizeCode hold the user's latest pick and are sent by GetModelChooseGoodsTask.
	 * cColor and cSize hold the values confirmed by a server answer, and only these go into the
	 * cart through AddCarTask.
	 */
	String colorCode = "";
	String colorName = "";
	String sizeCode = "";
	String sizeName = "";
	String cColor = "";
	String cSize = "";
	private boolean isSelectColor = false;
	private boolean isSelectSize = false;
	private AsyncImageAdapterForColor adapter = null;
	/**
	 * Guards against a second confirm or add-to-cart tap starting another request while one is
	 * running. Each is cleared when its request ends.
	 */
	private boolean isClickColorConfirm = false;
	private boolean isClickSizeConfirm = false;
	private boolean isClickAddCar = false;
	/**
	 * False while a GetModelChooseGoodsTask started from a gallery or from message 0 runs. Both
	 * gallery click handlers ignore taps until onPostExecute sets it back, so a gallery tap never
	 * starts a second request while one is pending.
	 */
	private boolean isColorGalleryClickAble = true;
	private boolean isExecption = false;
	/**
	 * Set once a pull gesture fires; the scroll-view touch handling checks it and does nothing
	 * after that.
	 */
	private boolean isStopScroll = false;
	boolean isFirst = true;
	int i = 0;
	int j = 0;
	int k = 0;
	int l = 0;
	/**
	 * Holds "first" when the screen opens on the list's first entry, "final" on its last, and is
	 * empty otherwise. getIntentWord sets it and initScroll reads it to lock one pull direction.
	 */
	private String pullOrder = "";
	private ProgressDialog dialog = null;

	
	BottomBar bottomBar;

	private AsyncImageAdapterForG asyncForG = null;
	private AsyncImageAdapterForColor asyncForC = null; 
	private AsyncImageAdapterForSize asyncForSize;
	private AsyncImageAdapterForRecomms asyncForRecomms;
	/**
	 * Pixel sizes requested from the server for pictures. The runnable picks them by screen-width
	 * tier before it sends the goods request.
	 */
	private int screenW, picwidth, picheight, colorPicWidth,
			colorPicHeight, xjHeight, xjWidth, recommsPicWidth, recommsPicHeight;
	/**
	 * codeType "1" asks for the goods by number. getIntentWord switches it to "2" when only a
	 * barcode was passed, and the barcode then stands in as goodsSn.
	 */
	private String goodsSn = "", barcode = "", codeType = "1";
	
	/**
	 * Dot ImageViews of the picture indicator, keyed by picture index. addPoint fills the map and
	 * setFocusImage restyles the dots.
	 */
	HashMap<Integer, ImageView> hash = new HashMap<Integer, ImageView>();

	ListView colorListviewfilter;

	
	/**
	 * Search conditions of the list this product came from. getNextGoods increments its "p" page
	 * entry in place, and gotoOtherDetail passes the same map on, so the next screen continues
	 * from the page fetched last.
	 */
	private HashMap<String, String> pullCondition;

	private HashMap<String, Object> pullData;
	
	/**
	 * Entries of the search list, each a map holding "goodSn" and "goodsName"; pullPosition is
	 * this product's index in the list.
	 */
	private List<HashMap<String, Object>> pullList;
	
	private int pullPosition;

	AlertDialog colorAlertDialog;
	
	ModelAddCart modelAddCart;

	ModelGetGoodsInfo modelGetGoodsInfo;
	
	LinearLayout saveLL;
	LinearLayout textViewAddShopCart;
	
	private List<Recomms> listRecomms;
	
	private ScrollView sv;
	PullToRefreshView mPullToRefreshView;

	private TextView text_detail;
	private TextView text_sizerule;
	private TextView text_edit;
	private TextView textViewBrandName,textViewCatName,textViewGoodsName,textViewGoodSn,textViewMarketPrice;
	TextView textViewTel;
	TextView textViewName, textViewNewPrice, textViewOldPrice, textViewRaw, textViewMustKown, textViewTransport;
	TextView textViewSn, textViewColor, textViewSalePoint, textViewSavePrice;
	
	/**
	 * Names shown in the pull header (the next entry) and the footer (the previous entry). Each is
	 * empty at its end of the list.
	 */
	private String headerGoodsName;
	private String footerGoodsName;
	private boolean isMoreShow;
		TextView newPriceTextView;
		
		/**
		 * Picture URLs that contain http, built by setGalleryPoint. The seek bar, the dot row and
		 * the colour-to-picture map all read it, so they must run after that method.
		 */
		private String [] imgary;

	public void setBar() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);

		// dm must be set before InitImageView and the background runnable, because both read the
		// screen width from it.
		dm = ActivityUtil.getDisplayMetrics(this);
		setContentView(R.layout.activityproductdetailnew);

		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		MobclickAgent.onEvent(mContext, "ProductDetailsActivityPV");
		// Extras are read first because the bottom-bar choice, initScroll and the goods request
		// below depend on from, pullOrder and goodsSn.
		getIntentWord();
		
		// Maps the caller code to a bottom-bar tab: "1" gives 0, "2" gives 1, "4" gives 3, "5"
		// gives -1, and anything else, including null, gives 2.
		if ("1".equals(from)) {
			initBottomBar(bottomBar, true, 0);
		} else if ("2".equals(from)) {
			initBottomBar(bottomBar, true, 1);
		} else if ("4".equals(from)) {
			initBottomBar(bottomBar, true, 3);
		} else if ("5".equals(from)) {
			initBottomBar(bottomBar, true, -1);
		} else {
			initBottomBar(bottomBar, true, 2);
		}

		
		// Resets the shared back stack only for a fresh open. Recommendation taps pass isNeedInit
		// false and back navigation passes isBack true, so both keep the stack built so far.
		if (isNeedInit && !isBack) {
			ProductDetailListStack.getProductDetailManager().init();
		}
	
		initScroll();
		
		setTopUi();
		setColorAndSize();
		// InitImageView must run before InitTextView, because each MyOnClickListener reads offset
		// and bmpW when it is constructed.
		InitImageView();
		InitTextView();
		initProdcutDetailCommentUI();
		// The loading dialog stays up until the handler receives the first message produced by the
		// runnable.
		if (pd == null || !pd.isShowing()) {
			pd = ProgressDialog.show(this, "",
					ActivityUtil.getStr(this, R.string.wait));
		}
		// The goods request runs off the main thread. Its outcome returns as a handler message,
		// and all view building waits for that message.
		new Thread(runnable).start();
		XLog.d(TAG, "ActivityProductDetailNewonCreate");


	
	}
	
	/**
	 * Fills the size-rule tab from the size table, then sets the sale-point text and the
	 * detail-image strip of the detail tab.
	 */
	private void setViewPager() {
	    TableRow tr1=null;
		TextView tv1=null;
		
		List<List<String>> SizeExcel=new ArrayList<List<String>>();

		 String[][] tabledata=null;

     int rownum = 0;
    		try{
    			// Cells go into a fixed 20 by 20 grid. List ii of the size table fills column ii,
    			// so cell [h][l] is entry h of list l. Example: lists ["S","M"] and ["80","90"]
    			// give the rows S 80 and M 90.
    			int[] is = { 20, 20 }; 
    			tabledata=(String[][]) Array.newInstance(String.class, is);
			 		 
    			SizeExcel = modelGetGoodsInfo.getSizeExcel();
    			
    			rownum = SizeExcel.size();
    			
        		for(int ii=0;ii<SizeExcel.size();ii++){
        			List<String> listSize =SizeExcel.get(ii);
            		for(int jj=0;jj<listSize.size();jj++){
        				
        				tabledata[jj][ii]=listSize.get(jj);
           			}
        		}	
    		}catch(Exception e){
    			e.printStackTrace();
    		}
      	    
      
      TableLayout tExcel = (TableLayout) findViewById(R.id.tableExcel);
      
      
			LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tExcel.setLayoutParams(tlp);
			tExcel.setPadding(1, 1, 1, 1);
			tExcel.setBackgroundColor(Color.parseColor("#e0e0e0"));
			// When there are no size lists, the not-found text is shown instead of the table.
			if (SizeExcel != null && SizeExcel.size() > 0) {
		// All 20 rows are added. A row stops at its first null or empty cell, so a gap in one list
		// also drops that row's cells in the columns to its right.
		for(int h=0;h<20;h++){
			
			
			tr1=new TableRow(mContext);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tr1.setLayoutParams(lp);
			tr1.setGravity(Gravity.CENTER_HORIZONTAL);
			
			
			for(int l=0;l<20;l++){
					if(tabledata[h][l] == null || "".equals(tabledata[h][l])) 
					{
						break;}
				
				
			tv1 =new TextView(mContext);
			tv1.setText(tabledata[h][l]);
			tv1.setGravity(Gravity.CENTER_HORIZONTAL);
			
			// Screens wider than 320 use shapee2 when there are at most four lists and shapee
			// otherwise; narrower screens always use shapee. Example: a 480-wide screen with three
			// lists gives shapee2.
			if (screenW > 320 && screenW <= 480 ) {
				if (rownum <= 4) {
					tv1.setBackgroundResource(R.drawable.shapee2);
				} else {
					tv1.setBackgroundResource(R.drawable.shapee);
				}
				}
							else if (screenW > 480
							) {
								if (rownum <= 4) {
									tv1.setBackgroundResource(R.drawable.shapee2);
								} else {
									tv1.setBackgroundResource(R.drawable.shapee);
								}
								}
							else {
								tv1.setBackgroundResource(R.drawable.shapee);
							}
			tr1.addView(tv1);
			
		}
			tExcel.addView(tr1);
		}
			} else {
				TextView notfound = (TextView) findViewById(R.id.tableExcel404); 
				notfound.setText("抱歉亲，该商品没有尺码规格，如需帮助可以拨打下方的客服联系电话。");
			}

			
		
 	
	 		String SalePoin = null;
	 		
	 		try{
	 			SalePoin = modelGetGoodsInfo.getGoodsInfo().getSalePoin();
	 		}catch(Exception e){}
	 		
	 		// A missing, empty or literal "null" sale point shows the placeholder text instead.
	 		if(SalePoin == null || SalePoin.equals("") || SalePoin.equals("null") ){
	 			SalePoin="暂无信息";
	 		}
	 		TextView peSalePoint = (TextView) findViewById(R.id.peSalePoin);
	 		peSalePoint.setText(SalePoin);
	 		
		 		List<String> dImgs =  new ArrayList<String>();
		 		try{
		 			dImgs=  modelGetGoodsInfo.getDetailImgs();
		 		}catch(Exception e){}
	 			
	 		asyncForDetailImgs = new AsyncImageAdapterForDetailImgs(this,dImgs);
		 	galleryDetailImgs = (OneGallery) findViewById(R.id.detailImgsGallery);
		 	galleryDetailImgs.setSpacing(20);
		 	galleryDetailImgs.setAdapter(asyncForDetailImgs);
		 	if(dImgs != null && dImgs.size()>2)
		 	galleryDetailImgs.setSelection(1);
		 	galleryDetailImgs.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		 	
		 		public void onItemClick(AdapterView<?> parent, View view,
		 				int position, long id) {
		 				// Opens the full-screen picture view at the tapped index with layout
		 				// "detailImgs", then closes this screen.
		 				Intent intent = new Intent(ActivityProductDetailNew.this,
		 						ActivityProductPictrue.class);
		 				intent.putExtra("key", position);
		 				intent.putExtra("goodSn", goodsSn);
		 				intent.putExtra("from",from);
		 				intent.putExtra("layout","detailImgs");
		 				startActivity(intent);
		 				ActivityProductDetailNew.this.finish();
		 				System.gc();
		 			}
		 	});

		
	} 

	/**
	 * Tab-cursor geometry. offset is the cursor's left inset within the first third of the screen,
	 * and currIndex is the selected tab (0 edit, 1 detail images, 2 size rule).
	 */
	private int offset = 0;
	private int currIndex = 0;
	/**
	 * Width of the align_bottom drawable, used to centre the cursor and to space the tab
	 * positions.
	 */
	private int bmpW;
	private ImageView cursor;
	private List<View> listViews;
	
	
	private DisplayMetrics dm;
	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.cursor);
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.align_bottom)
				.getWidth();
		int screenW = dm.widthPixels;
		// The cursor is 3 pixels high and 40 pixels narrower than a third of the screen.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenW/3-40, 3);
		cursor.setLayoutParams(lp);
		// Centres the drawable's width in the first third. With a 480-wide screen and a 100-wide
		// drawable, (160 - 100) / 2 = 30.
		offset = (screenW / 3 - bmpW ) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
		 
		
	}
	
	/**
	 * Wires tab labels 0, 1 and 2 to the edit, detail-image and size-rule tabs.
	 */
	private void InitTextView() {
		text_edit = (TextView) findViewById(R.id.text_edit);
		text_detail = (TextView) findViewById(R.id.text_detail);
		text_sizerule = (TextView) findViewById(R.id.text_sizerule);
		text_edit.setOnClickListener(new MyOnClickListener(0));
		text_detail.setOnClickListener(new MyOnClickListener(1));
		text_sizerule.setOnClickListener(new MyOnClickListener(2));
		 
	}
	
	/**
	 * Shows exactly one of the three tab layouts. Any unknown index falls back to the edit tab.
	 */
	private void changeTab(int i) {		
		
		LinearLayout rl1 = (LinearLayout) findViewById(R.id.editLayout);
		LinearLayout rl2 = (LinearLayout) findViewById(R.id.detailImgsLayout);
		LinearLayout rl3 = (LinearLayout) findViewById(R.id.sizeruleLayout);
		switch (i) {
		case 0:
			rl1.setVisibility(View.VISIBLE);
			rl2.setVisibility(View.GONE);
			rl3.setVisibility(View.GONE);
			break;
		case 1:
			rl1.setVisibility(View.GONE);
			rl2.setVisibility(View.VISIBLE);
			rl3.setVisibility(View.GONE);
			break;
		case 2:
			rl1.setVisibility(View.GONE);
			rl2.setVisibility(View.GONE);
			rl3.setVisibility(View.VISIBLE);
			break;
		default:
			rl1.setVisibility(View.VISIBLE);
			rl2.setVisibility(View.GONE);
			rl3.setVisibility(View.GONE);
			break;
		}
	} 
/**
 * Gives the selected tab's label the default colour and the other two the common colour. Any index
 * other than 0 or 1 counts as the size-rule tab.
 */
public void refresh(){

		if (currIndex == 0) {
			text_edit.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_default));
			text_detail.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));
			text_sizerule.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));

		} else if (currIndex == 1) {
			text_detail.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_default));
			text_edit.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));
			text_sizerule.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));
		} else {

			text_sizerule.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_default));
			text_edit.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));
			text_detail.setTextColor(mContext.getResources().getColor(
					R.color.product_detailtext_common));

		}

	}

	/**
	 * one and two are the cursor positions of tabs 1 and 2, fixed when the listener is built. With
	 * offset 30 and bmpW 100, one = 160 and two = 320. onClick switches the layout, slides the
	 * cursor from the old tab's position to the new one, then recolours the labels.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;
		int one = offset * 2 + bmpW;
		int two = one * 2;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			changeTab(index);
			Animation animation = null;
			// Tapping the tab that is already selected matches no case pair, so animation stays
			// null and the catch below skips the animation.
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
			// currIndex must change before refresh, which colours the labels by it.
			currIndex = index;
			
			try {
				animation.setFillAfter(true);
				animation.setDuration(300);
				cursor.startAnimation(animation);
			} catch (Exception e) {
			}
			
	
			
			refresh();

		}
	}
	
	
	/**
	 * Group-buy extras, read only when isGoup is passed, and handed back by backToGoupDetail.
	 */
	private String channel;
	private String id;
	private boolean isGoup=false;
	private String from;
	
	/**
	 * isBack marks a relaunch from myFinish, and isNeedInit false marks a relaunch from a
	 * recommendation tap; either one keeps onCreate from resetting ProductDetailListStack.
	 */
	private boolean isBack = false;

	private boolean isNeedInit = true;

	private boolean isRecomms = false;
	
	private boolean isTheLastActivity=false;
	private GetRecommsTask mGetRecommsTask;

	/**
	 * Pull navigation works only for callers "1", "2" and "3"; any other caller locks the view. At
	 * the first or final list entry, one direction is locked because no entry lies beyond it.
	 */
	void initScroll() {
		sv = (ScrollView) findViewById(R.id.scrollView1);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		if (!"1".equals(from) && !"2".equals(from) && !"3".equals(from)) {
			mPullToRefreshView.lock();
		}
		if (pullOrder.equals("first")) {
			mPullToRefreshView.upDownLock("up");
		} else if (pullOrder.equals("final")) {
			mPullToRefreshView.upDownLock("down");
		}
		sv.setOnTouchListener(new View.OnTouchListener() {
			private int lastY = mPullToRefreshView.getScrollY();
			// message id used to poll the scroll position until it settles
			private int touchEventId = -9983761;
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View scroller = (View) msg.obj;
					if (msg.what == touchEventId && !isStopScroll) {
						if (lastY == scroller.getScrollY()) {
							handleStop(scroller);
						} else {
							handler.sendMessageDelayed(
									handler.obtainMessage(touchEventId, scroller), 5);
						}
					}
				}
			};

			public boolean onTouch(View v, MotionEvent event) {
				if (!isStopScroll && v != null) {
					ScrollView view = (ScrollView) v;
					int[] location = new int[2];
					i = location[0];
					j = location[1];
					int[] locationB = new int[2];
					bottomBar.getLocationOnScreen(locationB);
				}
				return false;
			}

			private void handleStop(Object view) {
				if (view != null) {
					ScrollView view1 = (ScrollView) view;
					int[] location = new int[2];
					k = location[0];
					l = location[1];
				}
			}
		});
	}

	/**
	 * A pull on the header opens the next list entry after a 1-second delay. The position is
	 * clamped to the last index, so at the end the same product reopens; for example, 5 entries at
	 * position 4 stay at 4.
	 */
	public void onHeaderRefresh(final PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				isStopScroll = true;
				try {
					pullPosition = pullPosition >= pullList.size() - 1 ? pullList.size() - 1
							: pullPosition + 1;
					String ssnn = pullList.get(pullPosition).get("goodSn")
							.toString();
					gotoOtherDetail(ssnn, false, true);
				} catch (Exception e) {
					// Any exception, such as no pullList or a missing goodSn entry, shows the
					// load error.
					getDialog(getString(R.string.loaderror));
					e.printStackTrace();
				}

			}
		}, 1000);
	}

	/**
	 * A pull on the footer opens the previous entry after the same delay, with the position
	 * clamped at 0.
	 */
	public void onFooterRefresh(final PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				isStopScroll = true;
				try {
					pullPosition = pullPosition <= 0 ? 0 : pullPosition - 1;
					String ssnn = pullList.get(pullPosition).get("goodSn")
							.toString();
					gotoOtherDetail(ssnn, false, true);
				} catch (Exception e) {
					getDialog(getString(R.string.loaderror));
					e.printStackTrace();
				}

			}
		}, 1000);
	}

	/**
	 * Relaunches this activity for another goods number and closes the current screen. It carries
	 * the caller code and the whole list state, so the new screen can keep paging. Only when
	 * isRecomms is true is the target number pushed onto the back stack.
	 */
	private void gotoOtherDetail(String goodsSn, Boolean isRecomms,Boolean isNeedInit) {
		
		Intent intent = new Intent(this, ActivityProductDetailNew.class);
		intent.putExtra("goodSn", goodsSn);
		intent.putExtra("from", from);
		HashMap<String, Object> pullData = new HashMap<String, Object>();
		// pullPosition already holds the new entry's index, which the refresh callback set before
		// calling this method.
		pullData.put("position", pullPosition);
		pullData.put("plist", pullList);
		pullData.put("condition", pullCondition);
		intent.putExtra("pullData", pullData);
		intent.putExtra("isRecomms", isRecomms);
		intent.putExtra("isNeedInit", isNeedInit);
		startActivity(intent);
		this.finish();
		if (isRecomms) {
			ProductDetailListStack.getProductDetailManager().pushGoodsn(goodsSn);
		}

	} 
	
	/**
	 * The comment summary stays hidden until GetCommentTask gets a "1001" answer.
	 */
	private void initProdcutDetailCommentUI() {
		this.myRatingBarCommentStar = (MyRatingBar) findViewById(R.id.comment_star);
		this.textViewCommentPoint = (TextView) findViewById(R.id.comment_point);
		this.textViewCommentPointText = (TextView) findViewById(R.id.comment_point_text);
		this.textViewSumCount = (TextView) findViewById(R.id.sum_count);
		this.relationLayoutComment = (RelativeLayout) findViewById(R.id.relationLayout_comment);
		this.relationLayoutCommentLine = (LinearLayout) findViewById(R.id.relationLayout_comment_line);
		this.linearLayoutStartAndPoint = (LinearLayout) findViewById(R.id.start_and_point);

		this.relationLayoutComment.setVisibility(View.GONE);
		this.relationLayoutCommentLine.setVisibility(View.GONE);
		
		this.textViewSumCount.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				Intent intent = new Intent(ActivityProductDetailNew.this,
						ActivityProductDetailComment.class);
				intent.putExtra("goodsSn", goodsSn);
				// The comment screen gets the caller code minus one, except that "5" (which would
				// give 4) and a missing code both become "-1". Example: "2" becomes "1".
				if(from!=null){
					if(Integer.valueOf(from)-1!=4){
						intent.putExtra("from", new StringBuilder().append(Integer.valueOf(from)-1).toString());
					}else{
						intent.putExtra("from", "-1");
					}
					
				}else{
					intent.putExtra("from", "-1");
				}
				
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Builds a toggle on the more-products row. The recommendation strip starts hidden; each tap
	 * either scales it open from the top, or scales it shut while sliding the contact block up
	 * from 120 pixels below, over 500 ms.
	 */
	private void setRecomms() {
			isMoreShow = false;
			final LinearLayout ll = (LinearLayout) findViewById(R.id.recommsGalleryLy);
			final   RelativeLayout  tv = (RelativeLayout) findViewById(R.id.moreproduct);
			final  LinearLayout  layout = (LinearLayout) findViewById(R.id.callMe);
			Animation showAction = new ScaleAnimation(1, 1, 0, 1,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0);
			showAction.setDuration(500);
			
			Animation hideAction = new ScaleAnimation(1, 1, 1, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0);
			hideAction.setDuration(500);
			
			
			  Animation layoutUp = new TranslateAnimation(  
			            0, 0, 120, 0);  
		            layoutUp.setDuration(500); 
			
			isMoreShow = false;
			ll.setVisibility(View.GONE);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						if(isMoreShow) {
							isMoreShow=false;
							ll.startAnimation(hideAction);
							layout.startAnimation(layoutUp);

							ll.setVisibility(View.GONE);
						}else {
							isMoreShow=true;
							ll.startAnimation(showAction);	
							ll.setVisibility(View.VISIBLE);
						}
					}});
			
	}

	/**
	 * Both names are cut to screenW / 25 characters plus "..." only when neither is empty;
	 * otherwise they pass through unchanged. Example: a 480-wide screen gives a limit of 19, so a
	 * 25-character name keeps its first 19 characters. The method also registers this activity for
	 * both pull callbacks.
	 */
	private void setScrollViewData(String headerGoodsName,
			String footerGoodsName) {
		int temp = screenW / 25;
		if (!(headerGoodsName == null || "".equals(headerGoodsName)
				|| footerGoodsName == null || "".equals(footerGoodsName))) {
			if (headerGoodsName.length() > temp) {
				StringBuffer goodsBuffer = new StringBuffer();
				headerGoodsName = goodsBuffer
						.append(headerGoodsName.substring(0, temp))
						.append("...").toString();
			}

			if (footerGoodsName.length() > temp) {
				StringBuffer goodsBuffer = new StringBuffer();
				footerGoodsName = goodsBuffer
						.append(footerGoodsName.substring(0, temp))
						.append("...").toString();
			}
		}
		mPullToRefreshView.setHeaderGoodsName(headerGoodsName);
		mPullToRefreshView.setFooterGoodsName(footerGoodsName);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	/**
	 * More than ten pictures use the seek bar, started at 6. Two to ten pictures use the dot row,
	 * and a single picture shows neither indicator. With no pictures nothing changes.
	 */
	private void setSeekBar() {
		if (imgary != null && imgary.length > 0) {
			if (imgary.length <= 10) {
				this.productprogress.setVisibility(View.GONE);
				this.setLLPP();
			} else {
				this.llpp.setVisibility(View.GONE);
				this.productprogress.setVisibility(View.VISIBLE);
				this.productPicSize = imgary.length;
				this.productprogress.setProgress(6);
			}
		}
	}
	
	private void setLLPP() {
		if (imgary != null && imgary.length > 0) {
			if (1 == imgary.length) {
				this.llpp.setVisibility(View.GONE);
			} else {
				this.llpp.setVisibility(View.VISIBLE);
				this.productPicSize = imgary.length;
				this.addPoint();
			}
		}
	}

	/**
	 * Adds one dot for each URL that contains http, sized to the dot drawable with a 10-pixel left
	 * gap, and records it in hash under the picture index.
	 */
	private void addPoint() {
		Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.product_point_a)).getBitmap();
		for (int i = 0; i < imgary.length; i++) {
			if (imgary[i] != null && imgary[i].contains("http")) {
				ImageView iv = new ImageView(ActivityProductDetailNew.this);
				iv.setImageResource(R.drawable.product_point_a);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						bitmap.getWidth(), bitmap.getHeight());
				lp.setMargins(10, 0, 0, 0);
				iv.setLayoutParams(lp);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				llpp.addView(iv);
				hash.put(i, iv);
			}
		}
	}
	
	/**
	 * Adds one text line per shipping or service rule. With no rules, the rule block and its
	 * divider are hidden.
	 */
	private void setRuleInfo() {

		LinearLayout ruleInfoLayout = (LinearLayout) findViewById(R.id.ruleInfoLayout);
		List<String> listStringRuleInfo = this.modelGetGoodsInfo
				.getListStringRuleInfo();
		if (listStringRuleInfo != null && listStringRuleInfo.size() > 0) {
			for (int i = 0; i < listStringRuleInfo.size(); i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(15, 10, 0, 0);
				TextView textView = new TextView(ActivityProductDetailNew.this);
				textView.setTextSize(14);
				textView.setTextColor(getResources().getColor(
						R.color.product_detail_ruletext_color));
				textView.setText(listStringRuleInfo.get(i));
				textView.setLayoutParams(params);
				ruleInfoLayout.addView(textView);
				// The last line also gets a 10-pixel bottom margin. The params are set again so
				// the view applies the changed margins.
				if (i == listStringRuleInfo.size() - 1) {
					params.setMargins(15, 10, 0, 10);
					textView.setLayoutParams(params);
				}
			}
		} else {
			findViewById(R.id.ruleInfoLayout).setVisibility(View.GONE);
			findViewById(R.id.ruleInfoLineLayout).setVisibility(View.GONE);
		}
	}
	
	private Map<Integer, Integer> goodImageAndColorMap;

	/**
	 * Maps a colour's index to the index of the first main picture whose file name matches, using
	 * names from getPictureName; a colour without a match gets no entry. The key counts only
	 * colours whose URL contains http, in list order. Example: ".../red--64.jpg" and
	 * ".../red--480.jpg" both reduce to "red".
	 */
	private Map<Integer, Integer> getGoodImageAndColorMap(String[] imgary,
			List<ColorsInfo> listcolordialog) {
		Map<Integer, Integer> tempMap = new HashMap<Integer, Integer>();
		List<ColorsInfo> listcolors = new ArrayList<ColorsInfo>();
		if (imgary != null && listcolordialog != null
				&& listcolordialog.size() > 0) {
			List<String> colorUrlList = getColorUrlList(listcolordialog);
			if (colorUrlList != null) {
				String[] colorimary = new String[colorUrlList.size()];
				colorimary = colorUrlList.toArray(colorimary);
				for (int i = 0; i < colorimary.length; i++) {
					String colorName = getPictureName(colorimary[i]);
					for (int j = 0; j < imgary.length; j++) {
						String goodPicName = getPictureName(imgary[j]);
						if (colorName.equals(goodPicName)) {
							tempMap.put(i, j);
							break;
						}
					}
				}
			}
		}
		return tempMap;
	}
	
	/**
	 * Drops everything from the first "--" onward, then keeps the last path segment. Null and
	 * empty input come back unchanged.
	 */
	private String getPictureName(String str) {
		if (str != null && !"".equals(str)) {
			str = str.split("--")[0];
			str = str.split("/")[str.split("/").length - 1];
		}

		return str;
	}

	/**
	 * Keeps only colour URLs that contain http and skips null entries, so an index in the result
	 * can differ from one in the input.
	 */
	private List<String> getColorUrlList(List<ColorsInfo> listcolordialog) {
		List<String> tempList = new ArrayList<String>();
		for (int i = 0; i < listcolordialog.size(); i++) {
			ColorsInfo colorsInfo = listcolordialog.get(i);
			if (colorsInfo != null && colorsInfo.getColorUrl() != null
					&& colorsInfo.getColorUrl().contains("http")) {
				tempList.add(colorsInfo.getColorUrl());
			}
		}

		return tempList;
	}
	
	List<SizesInfo> listsizedialog;

	List<ColorsInfo> listcolordialog;

	/**
	 * Marks the goods as unavailable when there are no sizes, no colours, or isonsell is "0". Both
	 * pickers are then hidden, the sale-over label is shown and the cart button gets the
	 * list_bg_normal background. The method must run after setColorGallery and setSizeGallery,
	 * which look up the two galleries.
	 */
	private void setCSData() {
		listsizedialog = this.modelGetGoodsInfo.getListSizesInfo();
		listcolordialog = this.modelGetGoodsInfo.getListColorsInfo();
		if (listsizedialog == null || listcolordialog == null
				|| listsizedialog.size() == 0 || listcolordialog.size() == 0
				|| "0".equals(this.modelGetGoodsInfo.getGoodsInfo()
						.getIsonsell())) {
			this.sizeGallery.setVisibility(View.GONE);
			this.colorGallery.setVisibility(View.GONE);
			findViewById(R.id.saleOver).setVisibility(View.VISIBLE);
			this.textViewAddShopCart
					.setBackgroundResource(R.drawable.list_bg_normal);  
		}
	}
	/**
	 * Only wires the cart button here; availability is applied later by setCSData, and the cart
	 * listener checks isonsell itself.
	 */
	private void setColorAndSize() { 
		textViewAddShopCart = (LinearLayout) findViewById(R.id.textViewAddShopCart); 
		textViewAddShopCart.setOnClickListener(shopCartlistener);
	}

	/**
	 * Each text falls back to the placeholder when its value is null, empty or the literal "null".
	 * The phone row opens a confirm dialog whose button starts the dialler with the number filled
	 * in.
	 */
	private void setBasicMessageInfo() {
		textViewBrandName = (TextView) findViewById(R.id.textViewBrandName);
		if (modelGetGoodsInfo.getGoodsInfo().getBrandName() != null
				&& !"null".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName())
				&& !"".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName())) {
			textViewBrandName.setText(modelGetGoodsInfo.getGoodsInfo().getBrandName());
		} else {
			textViewBrandName.setText("暂无信息");
		}
		textViewCatName = (TextView) findViewById(R.id.textViewCatName);
		if (modelGetGoodsInfo.getGoodsInfo().getCatName() != null
				&& !"null".equals(modelGetGoodsInfo.getGoodsInfo().getCatName())
				&& !"".equals(modelGetGoodsInfo.getGoodsInfo().getCatName())) {
			textViewCatName.setText(modelGetGoodsInfo.getGoodsInfo().getCatName());
		} else {
			textViewCatName.setText("暂无信息");
		}
		textViewGoodsName = (TextView) findViewById(R.id.textViewGoodsName);
		if (modelGetGoodsInfo.getGoodsInfo().getGoodsName() != null
				&& !"null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName())
				&& !"".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName())) {
			textViewGoodsName.setText(modelGetGoodsInfo.getGoodsInfo().getGoodsName());
		} else {
			textViewGoodsName.setText("暂无信息");
		}
		textViewGoodSn = (TextView) findViewById(R.id.textViewGoodSn);
		if (modelGetGoodsInfo.getGoodsInfo().getGoodSn() != null
				&& !"null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn())
				&& !"".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn())) {
			textViewGoodSn.setText(modelGetGoodsInfo.getGoodsInfo().getGoodSn());
		} else {
			textViewGoodSn.setText("暂无信息");
		}
		textViewMarketPrice = (TextView) findViewById(R.id.textViewMarketPrice);
		if (!"null".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice())
				&& !"".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice())) {
			textViewMarketPrice.setText(String.valueOf(modelGetGoodsInfo.getGoodsInfo()
					.getMarketPrice()));
		} else {
			textViewMarketPrice.setText("暂无信息");
		}
		textViewTel = (TextView) findViewById(R.id.textViewTel);
		textViewTel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME, "拨打4000000000");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					public void btnOnClickListener(View view) {
						Intent myIntentDial = new Intent("android.intent.action.DIAL",
								Uri.parse("tel:4000000000"));
						startActivity(myIntentDial);
					}
				});
			}
		});
	}

	/**
	 * When the sale and market prices differ, the market price is shown struck through next to the
	 * sale price; otherwise only the sale price appears. The sale price already includes any VIP
	 * price applied by the runnable.
	 */
	private void setTitleInfo() {		
		this.textViewName = (TextView) findViewById(R.id.textViewName);
		GoodsInfo goodsInfo = this.modelGetGoodsInfo.getGoodsInfo();
		textViewName.setText(goodsInfo.getGoodsName() + " \n(商品编号 ："
				+ goodsInfo.getGoodSn() + ")");
	
		
	   TextView oldPriceTextView = (TextView)findViewById(R.id.product_detail_old_price);	
	   String newPriceStr = "￥"+ActivityUtil.getStringPrice(this.modelGetGoodsInfo.getGoodsInfo().getSalePrice());
		
		
		if (this.modelGetGoodsInfo.getGoodsInfo().getSalePrice()
				!= this.modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) {
			
			oldPriceTextView.setVisibility(View.VISIBLE);
			String oldPriceStr ="￥"+ActivityUtil.getStringPrice(this.modelGetGoodsInfo.getGoodsInfo().getMarketPrice());
			oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			oldPriceTextView.setText(oldPriceStr);
			newPriceTextView.setText(newPriceStr);
		}else{
			oldPriceTextView.setVisibility(View.GONE);
			newPriceTextView.setText(newPriceStr);
		}
		
	
	}

	TextView textViewBack;
	private ImageView imageViewCartNum;

	private void setTopUi() {
		 newPriceTextView =(TextView)findViewById(R.id.product_detail_new_price);
		 
		this.productShadowLY = (LinearLayout) findViewById(R.id.product_pic_shadow);
		
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		 imageViewCartNum = (ImageView) findViewById(R.id.shopcartNumberImageView);
		 saveLL = (LinearLayout)findViewById(R.id.saveLL);
		textViewBack.setOnClickListener(Topl);
		saveLL.setOnClickListener(Topl); 


		this.productprogress = (SeekBar) findViewById(R.id.productprogress);

		this.llpp = (LinearLayout) findViewById(R.id.llpp);
	}
	/**
	 * True while a save-to-favourites request is pending. SaveGoodsTask clears it when it ends,
	 * and both save paths check it first.
	 */
	private boolean isClickSave = false;
	
	
	private void getIntentWord() {
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().getString("barcode") != null) {
			barcode = String.valueOf(this.getIntent().getExtras()
					.get("barcode"));
		}
		if (this.getIntent() != null
				&& this.getIntent().getExtras() != null
				&& this.getIntent().getExtras()
						.get("goodSn") != null) {
			goodsSn = String.valueOf(this.getIntent().getExtras()
					.get("goodSn"));
		}
		// When there is no goods number but there is a barcode, the barcode is used as the number
		// and codeType "2" tells the request that it is a barcode.
		if ((this.goodsSn==null || this.goodsSn.equals(""))&&barcode!=null&&!barcode.equals("")) {
			goodsSn=barcode;
			codeType="2";
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isBack") != null) {
			this.isBack = this.getIntent().getExtras().getBoolean(
					"isBack");
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isNeedInit") != null) {
			this.isNeedInit = this.getIntent().getExtras()
					.getBoolean("isNeedInit");
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isRecomms") != null) {
			this.isRecomms = this.getIntent().getExtras().getBoolean(
					"isRecomms");
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isGoup") != null) {
			this.isGoup = this.getIntent().getExtras().getBoolean(
					"isGoup");
		
				this.channel =this.getIntent().getExtras().getString("teamCode");
				
				this.id = this.getIntent().getExtras().getString("id")!=null?this.getIntent().getExtras().getString("id"):"";
			
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isTheLastActivity") != null) {
			this.isTheLastActivity= this.getIntent().getExtras().getBoolean(
					"isTheLastActivity");
		}

		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("pullData") != null) {
			try {
				this.pullData = (HashMap<String, Object>) getIntent()
						.getExtras().getSerializable("pullData");
				this.pullPosition = (Integer) pullData.get("position");
				this.pullList = (List<HashMap<String, Object>>) pullData
						.get("plist");
				this.pullCondition = (HashMap) pullData.get("condition");
				
				// When two or fewer entries remain from the current position, the next result page
				// is fetched aside and appended when it comes, so the pull gestures can keep moving
				// forward. Example: 20 entries at position 18 give 20 - 18 = 2, so a page is loaded.
				if (this.pullList.size() - this.pullPosition <= 2) {
					this.mGetNextGoodsTask = new GetNextGoodsTask();
					this.mGetNextGoodsTask.execute();
				}

				// The "final" check comes after the "first" check, so a one-entry list ends up as
				// "final".
				if (this.pullPosition == 0) {
					this.pullOrder = "first";
				}
				if (this.pullList.size() - this.pullPosition == 1) {
					this.pullOrder = "final";
				}
				// The header shows the next entry's name and the footer the previous one's; each
				// is empty at its end of the list.
				this.headerGoodsName = "final".equals(this.pullOrder) ? "" : this.pullList.get(this.pullPosition+1).get("goodsName").toString();
				this.footerGoodsName = "first".equals(this.pullOrder) ? "" : this.pullList.get(this.pullPosition-1).get("goodsName").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The SID parameter of the launching URI overrides any goods-number extra, and sets
		// goodsSn to null when the URI lacks that parameter.
		Uri myURI = getIntent().getData();
		if (myURI != null) {
			goodsSn = myURI.getQueryParameter("SID");
		}

		if (this.getIntent() != null
				&& this.getIntent().getExtras() != null
				&& this.getIntent().getExtras()
						.get("from") != null) {
			this.from = this.getIntent().getExtras()
					.getString("from");
		}
	}
	
	/**
	 * Moves the shared condition to the next page and runs the same search; for example, a "p" of
	 * "2" becomes "3" before the call. The method reads the pullCondition field. Entries come back
	 * as goodSn and goodsName maps, and only when the answer is "1001" and the page count is at
	 * least the current page. Any failure yields an empty list, and the page number stays advanced
	 * even then.
	 */
	private List<HashMap<String, Object>> getNextGoods(HashMap<String, String> condition) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

		try {
			pullCondition.put("p", new StringBuilder().append(
					Integer.parseInt(pullCondition.get("p")) + 1).toString());

			ModelSeacher modelSeacher = ManageDataParse.getModelSeacher(
					getBaseContext(), pullCondition.get("brandCode"),
					pullCondition.get("word"),
					pullCondition.get("cid"),
					pullCondition.get("sx"),
					pullCondition.get("c"),
					pullCondition.get("srsc"),
					pullCondition.get("pin"),
					pullCondition.get("sizeCode"),
					pullCondition.get("tags"),
					pullCondition.get("attrs"),
					pullCondition.get("pt"),
					pullCondition.get("so"),
					pullCondition.get("ord"),
					pullCondition.get("gpix"),
					pullCondition.get("p"),
					pullCondition.get("psize"));

			if (modelSeacher != null && "1001".equals(modelSeacher.getRsc())) {
				PagerInfo pi = modelSeacher.getPagerInfo();
				if (pi.getPages() >= pi.getCpage()) {
					List<SeacherInfo> listSeacherInfo = modelSeacher
							.getListSeacherInfo();
					if (listSeacherInfo != null
							&& listSeacherInfo.size() != 0) {
						HashMap<String, Object> hash;
						Iterator<SeacherInfo> iterator = listSeacherInfo
								.iterator();
						while (iterator.hasNext()) {
							hash = new HashMap<String, Object>();
							SeacherInfo seacherInfo = iterator.next();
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
	 * Runs getNextGoods off the main thread, then appends the entries to pullList on the main
	 * thread so the pull callbacks see the longer list.
	 */
	class GetNextGoodsTask extends AsyncTask<Void, Void, List<HashMap<String, Object>>> {
		@Override
		protected List<HashMap<String, Object>> doInBackground(Void... params) {
			return getNextGoods(pullCondition);
		}

		@Override
		protected void onPostExecute(List<HashMap<String, Object>> next) {
			// getNextGoods always returns a list, so an empty page leaves the list and the pull
			// locks unchanged.
			if (next.size() > 0) {
				pullList.addAll(next);
				// Opened on the list's last entry: the page gives the pull down a next entry.
				if ("final".equals(pullOrder)) {
					headerGoodsName = pullList.get(pullPosition + 1).get("goodsName").toString();
					mPullToRefreshView.setHeaderGoodsName(headerGoodsName);
					mPullToRefreshView.downUnlock();
				}
			}
		}
	}

	/**
	 * Runs on message 7 after GetRecommsTask and reads the recommendations that task stored in
	 * modelGetGoodsInfo.
	 */
	private void setGalleryRecomms() {
		List<Recomms> recomms = new ArrayList<Recomms>();
		listRecomms = this.modelGetGoodsInfo.getListRecomms();
		asyncForRecomms = new AsyncImageAdapterForRecomms(this, listRecomms);
		galleryRecomms = (OneGallery) findViewById(R.id.recommsgallery);
		galleryRecomms.setSpacing(20);
		galleryRecomms.setAdapter(asyncForRecomms);
		int galleryNum = 0;
		if (listRecomms == null || listRecomms.size() == 0) {
			galleryNum = 0;
		} else {
			galleryNum = listRecomms.size();
		}
		if(listRecomms != null && listRecomms.size()>2)
		galleryRecomms.setSelection(1); 
		
		galleryRecomms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ActivityProductDetailNew.this,
						ActivityProductDetailNew.class);
				// Opening a recommendation pushes the current goods number onto the back stack so
				// myFinish can come back here. isNeedInit false keeps onCreate on the new screen
				// from clearing that stack.
				if (listRecomms == null || listRecomms.size() <= 0) {
				} else {
					intent.putExtra("goodSn", listRecomms.get(position)
							.getGoodSn());
					intent.putExtra("isRecomms", true);
					intent.putExtra("isNeedInit", false);
					startActivity(intent);
					ActivityProductDetailNew.this.finish();
					ProductDetailListStack.getProductDetailManager().pushGoodsn(goodsSn);
				}
			}
		});
	}

	/**
	 * allColorList and allSizeList keep every option from the goods record. The current lists hold
	 * the options still sold with the other chosen attribute, as returned by
	 * GetModelChooseGoodsTask, and they decide which cells respond to taps.
	 */
	private List<ColorsInfo> currentColorList = new ArrayList<ColorsInfo>();

	private List<SizesInfo> currentSizeList = new ArrayList<SizesInfo>();

	private List<ColorsInfo> allColorList = new ArrayList<ColorsInfo>();

	private List<SizesInfo> allSizeList = new ArrayList<SizesInfo>();
	
	private void setColorGallery() {
		List<ColorsInfo> colors = new ArrayList<ColorsInfo>();
		listcolordialog = this.modelGetGoodsInfo.getListColorsInfo();
		allColorList = this.modelGetGoodsInfo.getListColorsInfo();
		currentColorList = this.modelGetGoodsInfo.getListColorsInfo();
		asyncForC = new AsyncImageAdapterForColor(this, listcolordialog);
		asyncForC.setCurrentColorList(currentColorList);
		colorGallery = (OneGallery) findViewById(R.id.colorGallery);
		colorGallery.setSpacing(20);
		
		colorGallery.setAdapter(asyncForC);
		colorGallery.setUnselectedAlpha(1.1f);
		
		if(listcolordialog != null && listcolordialog.size()>2)
		colorGallery.setSelection(1);
		viewTemp1 = null;
		viewChecked = null;
		// Reset together with the checked-view fields each time the colour gallery is rebuilt.
		tempPosition = 10000;
		colorGallery.setUnselectedAlpha(1.1f);
		colorGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// A tap counts only when no choose request is pending, the colour has a mapped
				// main picture, and the colour is still offered for the chosen size.
				if(isColorGalleryClickAble && goodImageAndColorMap != null && goodImageAndColorMap.containsKey(position) && isColorContains(currentColorList,allColorList.get(position)))
				{
					int goodPositon = goodImageAndColorMap.get(position);
					gallery.setSelection(goodPositon);
					// Resets the previously tapped cell's border and text colour; on the first
					// tap, the tapped cell itself is styled instead.
					if (viewChecked != null) {
						
					viewChecked
								.findViewById(R.id.imageView)
								.setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
					viewChecked
							.findViewById(R.id.imageView)
							.setPadding(1, 1, 1, 1);
					((TextView)viewChecked.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
					} else {
						view.findViewById(R.id.imageView).setBackgroundColor(
								getResources().getColor(
										R.color.list_view_text_normal));
						view
								.findViewById(R.id.imageView)
								.setPadding(3, 3, 3, 3); 
						((TextView)view.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
					}
				
					if (position < allColorList.size()) {
						colorName = allColorList.get(position).getColorName();
						colorCode = allColorList.get(position).getColorCode();
					}
					asyncForC.setLastCheckPosition(position);
					asyncForC.setLastView(view);
					// Requests the sizes sold in this colour. The answer comes back through
					// ColorAndSizeBind with flag true.
					mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
					isColorGalleryClickAble = false;
					mGetModelChooseGoodsTask.execute("1");
					viewChecked = view;
					asyncForC.notifyDataSetChanged();
				}
				
			}
		});
	}
   
	/**
	 * Matches by colour code. A null or empty current list means no colour is offered.
	 */
	protected boolean isColorContains(List<ColorsInfo> currentColorList,ColorsInfo colorsInfo) {
    	if (currentColorList != null && currentColorList.size() > 0)
		{
    		for (int i= 0; i < currentColorList.size(); ++i)
    		{
    			if (colorsInfo.getColorCode().equals(currentColorList.get(i).getColorCode()))
    			{
    				return true;
    			}
    		}
		}
		return false;
	}

	public void setSizeGallery() {
		List<SizesInfo> sizes = new ArrayList<SizesInfo>();
		listsizedialog = this.modelGetGoodsInfo.getListSizesInfo(); 
		allSizeList = this.modelGetGoodsInfo.getListSizesInfo();
		currentSizeList = this.modelGetGoodsInfo.getListSizesInfo();
		asyncForSize = new AsyncImageAdapterForSize(this, listsizedialog);
		asyncForSize.setCurrentSizeList(currentSizeList);
		sizeGallery = (OneGallery) findViewById(R.id.sizeGallery);
		sizeGallery.setSpacing(20);
		sizeGallery.setUnselectedAlpha(1.1f);
		    
		sizeGallery.setAdapter(asyncForSize);
		  
		if(listsizedialog != null && listsizedialog.size()>2)
		sizeGallery.setSelection(1); 
		viewSizeTemp1 = null;
		viewSizeChecked = null;
		tempSizePosition = 10000;
		sizeGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Unlike colours, sizes need no picture mapping, only a place in the current list.
				// The request asks for the colours in this size, and the answer binds with flag
				// false.
				if(isColorGalleryClickAble)
				{
					if (isSizeContains(currentSizeList,allSizeList.get(position)))
					{
						if (viewSizeChecked != null) {
							view.setPadding(1, 1, 1, 1); 
							((TextView)view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
							((TextView)view.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
						} else {
							view.setPadding(3, 3, 3, 3);
							((TextView)view.findViewById(R.id.textView)).setTextColor(mContext.getResources().getColor(R.color.list_view_text_normal));
							((TextView)view.findViewById(R.id.textView)).setBackgroundColor(mContext.getResources().getColor(R.color.list_view_text_normal));
						}
						if (position < allSizeList.size()) {
							sizeName = allSizeList.get(position).getSizeName();
							sizeCode = allSizeList.get(position).getSizeCode();
						}
						asyncForSize.setLastCheckPosition(position);
						asyncForSize.setLastView(view);
						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						isColorGalleryClickAble = false;
						mGetModelChooseGoodsTask.execute("0"); 
						viewSizeChecked = view; 
						asyncForSize.notifyDataSetChanged();
					}
				}
			}
		});
	
	}
	
	/**
	 * Matches by size code. A null or empty current list means no size is offered.
	 */
	private boolean isSizeContains(List<SizesInfo> currentSizeList,SizesInfo sizesInfo) {
		if (currentSizeList != null && currentSizeList.size() > 0)
		{
			for (int i= 0; i < currentSizeList.size(); ++i)
			{
				if (sizesInfo.getSizeCode().equals(currentSizeList.get(i).getSizeCode()))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	private void setGalleryPoint() {
		List<String> imageList = new ArrayList<String>();
		for (int i = 0; i < this.modelGetGoodsInfo.getListImgsInfo().size(); i++) {
			String url = this.modelGetGoodsInfo.getListImgsInfo()
					.get(i).getImgUrl();
			// Only non-empty URLs containing http, in any letter case, become gallery pictures.
			if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")) {
				imageList.add(url);   
			}
		}
		
		
		double oldPrice = this.modelGetGoodsInfo.getGoodsInfo().getMarketPrice();
		double newPrice = this.modelGetGoodsInfo.getGoodsInfo().getSalePrice();
		
		
		imgary = new String[imageList.size()];  
		imgary = imageList.toArray(imgary);
		asyncForG = new AsyncImageAdapterForG(this, imgary, newPrice, oldPrice);
		gallery = (OneGallery) findViewById(R.id.picGallery);
		gallery.setAdapter(asyncForG);
		gallery.setUnselectedAlpha(1.1f);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// With more than ten pictures the seek bar follows the position. The two ends are
				// pinned 6 from each limit, and every other position maps to (position + 1) * max
				// / (count + 1). Example: max 100, 12 pictures and position 5 give 6 * 100 / 13 =
				// 46. With ten or fewer pictures, the dot for the position is highlighted instead.
				if (productPicSize > 10) {
					if (position == 0) {
						productprogress.setProgress(6);
					} else if (position == productPicSize - 1) {
						productprogress.setProgress(productprogress.getMax()-6);						
					} else {
						int progress = (position + 1) * productprogress.getMax()
								/ (productPicSize + 1);
						productprogress.setProgress(progress);
					}
				} else {
					setFocusImage(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		// Tapping a picture opens the full-screen view at that index and finishes this screen.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			   
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ActivityProductDetailNew.this,
						ActivityProductPictrue.class);
				intent.putExtra("key", position);
				intent.putExtra("goodSn", goodsSn);
				intent.putExtra("from",from);
				startActivity(intent);
				ActivityProductDetailNew.this.finish();
				System.gc();
			}
		});
		
		// The first picture is loaded into the hidden image that setTranslateAnimation flies to
		// the cart.
		animationImageView = (ImageView)findViewById(R.id.imageViewAnimation);
		AsyncBitMapLoader asyncBitMapLoader = new AsyncBitMapLoader(this);
		if (imgary.length > 0) asyncBitMapLoader.loadBitmap(imgary[0], new AsyncBitMapLoader.ImageCallback() {
			
			@Override
			public void imageLoaded(Bitmap bitmap, String imageUrl) {
				animationImageView.setImageBitmap(bitmap);
			}
		});
		
	}

	/**
	 * Resets every dot to the plain drawable and marks the dot at index. hash keys start at 0, so
	 * this relies on a dot existing for every index below hash.size().
	 */
	private void setFocusImage(int index) {
		if(hash.size()>0){
		for (int i = 0; i < hash.size(); i++) {
			if (i != index)
				hash.get(i).setImageResource(R.drawable.product_point_a);
		}
		XLog.d(TAG, "index="+String.valueOf(hash.get(index)));
		hash.get(index).setImageResource(R.drawable.product_point_b);
		}
	}
	AlertDialog sizeAlertDialog;
	
	/**
	 * Shows a list dialog of colours. A row tap only records colorCode and colorName. Confirm
	 * starts the colour request once, and that request's onPostExecute closes the dialog and
	 * clears isClickColorConfirm; Confirm without a pick just closes the dialog. The list adapter
	 * is created once and reused on later calls.
	 */
	private void getColorView(final List<ColorsInfo> listcolordialog) {
		if (listcolordialog == null || listcolordialog.size() == 0)
			return;

		View view = this.getLayoutInflater().inflate(R.layout.dialogfilter,
				null);
		this.colorListviewfilter = (ListView) view
				.findViewById(R.id.listViewFilter);
		TextView textViewCancel = (TextView) view
				.findViewById(R.id.textViewCancel);
		TextView textViewConfirm = (TextView) view
				.findViewById(R.id.textViewConfirm);
		final List<ColorsInfo> list = listcolordialog;

		if (adapter == null) {
			adapter = new AsyncImageAdapterForColor(this, list);
		}
		this.colorListviewfilter.setAdapter(adapter);

		this.colorListviewfilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								colorListviewfilter.invalidate();
								colorCode = list.get(position).getColorCode();
								colorName = list.get(position).getColorName();
								Toast.makeText(ActivityProductDetailNew.this,
										"您选中了：" + colorName, Toast.LENGTH_SHORT)
										.show();
								isSelectColor = true;

							}
						});
					
		textViewCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				colorAlertDialog.dismiss();
 
			}
		});
				


		textViewConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isSelectColor) {
					if (!isClickColorConfirm) {
						isClickColorConfirm = true;
						
						mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
						mGetModelChooseGoodsTask.execute("1");
					}
				} else {
					if (colorAlertDialog != null&& colorAlertDialog.isShowing()) {
						colorAlertDialog.dismiss();

					}
				}

			}
		});
		colorAlertDialog = new AlertDialog.Builder(this).setView(view)
				.create();
		colorAlertDialog.show();

	}
 
	/**
	 * Applies a choose answer. With flagcolor true (a colour was requested), the offered sizes
	 * become current, the size label is looked up and cColor takes the requested colour, then the
	 * price follows the confirmed size. With false (a size was requested), the offered colours
	 * become current, the picture map is rebuilt and cSize takes the requested size, then the
	 * price follows the confirmed colour. The confirmed value is set only when the answer lists at
	 * least one option.
	 */
	private void ColorAndSizeBind(ModelChooseGoods modelChooseGoods, boolean flagcolor) { 
		if (flagcolor) {
			listsizedialog = modelChooseGoods.getListSizesInfo();  
			currentSizeList = modelChooseGoods.getListSizesInfo();
			if (currentSizeList != null && currentSizeList.size() > 0)
    		{
				asyncForSize.setList(allSizeList,0);
				asyncForSize.setCurrentSizeList(currentSizeList);
				if (cSize != "")
    			{
    				for(int i= 0; i < currentSizeList.size(); i++)
			    	{
			    		if (currentSizeList.get(i).getSizeCode().equals(cSize))
			    		{
			    			sizeName = listsizedialog.get(i).getSizeName();
			    			break;
			    		}
			    	}
    			}
    		
			cColor = colorCode;
		}
		
			setNewPriceWithChooseSize();
			
		} else {
			listcolordialog = modelChooseGoods.getListColorsInfo();

			currentColorList = modelChooseGoods.getListColorsInfo();
			if (currentColorList != null && currentColorList.size() > 0)
			{
				asyncForC.setList(allColorList,0);
				asyncForC.setCurrentColorList(currentColorList);
				goodImageAndColorMap = getGoodImageAndColorMap(imgary, allColorList);
				// colorCode resets to the first offered colour. cColor is cleared when the loop
				// reaches the last offered colour without finding it.
				colorCode = currentColorList.get(0).getColorCode();
				if (cColor != "")
				{
					for(int i= 0; i < currentColorList.size(); i++)
					{
						if (currentColorList.get(i).getColorCode().equals(cColor))
						{
							colorName = currentColorList.get(i).getColorName();
							break;
						}
						if (i == currentColorList.size() - 1)
						{
							cColor = "";
						}
					}
				}
				cSize = sizeCode;
			}

			setNewPriceWithChooseColor();
		}
	}

	/**
	 * Shows the sale price of the size whose code equals cSize, or the goods sale price when that
	 * size has none.
	 */
	private void setNewPriceWithChooseSize() {
		if(cSize != null)
		{
			for(int i= 0; i < listsizedialog.size(); ++i)
			{
				if (listsizedialog.get(i).getSizeCode().equals(cSize))
				{
					newPriceTextView.setText("￥" + (listsizedialog.get(i).getSalePrice() == null
							? Double.valueOf(modelGetGoodsInfo.getGoodsInfo().getSalePrice())
							: listsizedialog.get(i).getSalePrice()));
					
				}
			}
			
		}
	}
	/**
	 * Shows the sale price of the colour whose code equals cColor, or the goods sale price when
	 * that colour has none.
	 */
	private void setNewPriceWithChooseColor() {
		if(cColor != null)
		{
			for(int i= 0; i < currentColorList.size(); ++i)
			{
				if (currentColorList.get(i).getColorCode().equals(cColor))
				{
					newPriceTextView.setText("￥" + (currentColorList.get(i).getSalePrice() == null
							? Double.valueOf(modelGetGoodsInfo.getGoodsInfo().getSalePrice())
							: currentColorList.get(i).getSalePrice()));
					
				}
			}
			
		}
	}
	/**
	 * Request 1 is the login started from the save button. On success, the save is retried if the
	 * user is now logged in and no save is pending.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (1 == requestCode) {
			if (RESULT_OK == resultCode) {
				if (CacheData.isUserLogin(this.getBaseContext())
						&& modelGetGoodsInfo.getGoodsInfo() != null
						&& !isClickSave) {
					isClickSave = true;
					dialog = ProgressDialog.show(mContext, "",
							this.getString(R.string.wait));
					mSaveGoodsTask = new SaveGoodsTask();
					mSaveGoodsTask.execute(0);
				}
			}
		}

	}
	
	private Map<Integer, Bitmap> cacheMap = null; 
	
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
		// Drops queued handler messages and cancels every task, so none of their results reach
		// views after destruction. The bitmap caches of the picture, colour-dialog, colour and
		// recommendation adapters are then freed.
		handler.removeCallbacksAndMessages(null);

		ActivityUtil.cancelTask(mGetModelChooseGoodsTask);

		
		ActivityUtil.cancelTask(mSaveGoodsTask); 
		ActivityUtil.cancelTask(mAddCarTask);

		ActivityUtil.cancelTask(mGetComment);
		ActivityUtil.cancelTask(mGetRecommsTask);
		ActivityUtil.cancelTask(mGetNextGoodsTask);
		if (asyncForG != null) {
			cacheMap = asyncForG.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if (adapter != null) {
			XLog.d(TAG, "destroy color");
			Map<Integer, Bitmap> cacheMapColor = adapter.getCacheMap();
			ActivityUtil.freeBitmap(cacheMapColor);
		}
		if (asyncForC != null) {
			cacheMap = asyncForC.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if (asyncForRecomms != null) {
			cacheMap = asyncForRecomms.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		cacheMap = null;

		// Removes this screen from the shared activity list kept in CacheData.
		CacheData.getInstance().listActivity.remove(this);
		super.onDestroy();
	}
	private List<Recomms> recommsList = null;
	private AsyncImageAdapterForDetailImgs asyncForDetailImgs;
    
	private ProgressDialog pd;

	private Runnable runnable = new Runnable() {
		public void run() {
			try {
				// Picks picture sizes by screen width: below 320 uses 240 main pictures, 320 to
				// 479 uses 320, 480 to 539 uses 480, and wider screens use the screen width
				// itself. Example: a 720-wide screen asks for 720 by 720 main pictures, with
				// 96-pixel colour images and 200-pixel thumbnails.
				screenW = dm.widthPixels;
				if (screenW < 320) {
					picwidth = 240;
					picheight=240;
					colorPicHeight=48;
					colorPicWidth=48;
					xjHeight=80;
					xjWidth=80;
					recommsPicWidth = 80;
					recommsPicHeight = 80;
				} else if (screenW < 480 && screenW > 319) {
					picwidth = 320;
					picheight = 320;
					colorPicHeight=64;
					colorPicWidth=64;
					xjHeight=120;
					xjWidth=120;
					recommsPicWidth = 120;
					recommsPicHeight = 120;
				} else if (screenW >= 480 && screenW < 540) {
					picwidth = 480;
					picheight=480;
					colorPicHeight=96;
					colorPicWidth=96;
					xjHeight=200;
					xjWidth=200;
					recommsPicWidth = 200;
					recommsPicHeight = 200;
				} else {
					picwidth = screenW;
					picheight=screenW;
					colorPicHeight=96;
					colorPicWidth=96;
					xjHeight=200;
					xjWidth=200;
					recommsPicWidth = 200;
					recommsPicHeight = 200;
				}
				String userId = CacheData.getUserId(getBaseContext());
				modelGetGoodsInfo = (ModelGetGoodsInfo) ManageDataParse.getModelGetGoodsInfo(
						ActivityProductDetailNew.this, goodsSn, picwidth, picheight,
						colorPicWidth, colorPicHeight, xjWidth, xjHeight, userId, codeType);

				// A null model or any code other than "1001" sends message 1, which shows the
				// server's message or the load error and then closes the screen.
				if (modelGetGoodsInfo == null
						|| !"1001".equals(modelGetGoodsInfo.getRsc())) {
					handler.sendEmptyMessage(1); 
				} else { 
					String vipPrice = modelGetGoodsInfo.getGoodsInfo()
					.getVipPrice();
					// goodsSn takes the number the server returns, so a barcode or URI lookup
					// carries on with the real goods number in all later requests.
					goodsSn=modelGetGoodsInfo.getGoodsInfo().getGoodSn();
					// A non-blank VIP price replaces the sale price for every later display and
					// price fallback.
					if (vipPrice != null && !"".equals(vipPrice.trim())) {
						modelGetGoodsInfo.getGoodsInfo().setSalePrice(
								new Double(vipPrice));
					}
					handler.sendEmptyMessage(0);
				}
			} catch (MException e) {
				if (pd != null)
					ActivityUtil.dismissDialog(pd);
				e.printStackTrace();
				// The MException code becomes the message number. Codes other than 0 to 9 reach
				// the handler's last branch, which shows the exception dialog and closes the
				// screen.
				handler.sendEmptyMessage(e.getExceptionCode());
			}
		}
	};
	


	private GetCommentTask mGetComment = null;
    
	/**
	 * Fetches the rating summary for goodsSn. A StopException is returned as the result, so the
	 * type check in onPostExecute hides the section.
	 */
	private class GetCommentTask extends AsyncTask<Void, Void, Object> {
		@Override
        protected Object doInBackground(Void... params) {
        	Object productDetailComment;
			try {
				String terNo = CacheData.getTerNo(ActivityProductDetailNew.this);
				String weblogId = CacheData.getWeblogId();
	            productDetailComment = DataManager.getInstance(ActivityProductDetailNew.this).getProductDetailComment(terNo, weblogId, goodsSn, "0", null, null);
			} catch (StopException e) {
				productDetailComment = e;
				e.printStackTrace();
			}
            return productDetailComment;
        }
		
		@Override
		protected void onPostExecute(Object result) {
			if (!this.isCancelled())
			{
				if (result instanceof GetProductDetailCommentResult) {
					GetProductDetailCommentResult gpdcr = (GetProductDetailCommentResult) result;
					if ("1001".equals(gpdcr.rsc)) {
						ActivityProductDetailNew.this.relationLayoutComment.setVisibility(View.VISIBLE);
						ActivityProductDetailNew.this.relationLayoutCommentLine.setVisibility(View.VISIBLE);
						ActivityProductDetailNew.this.myRatingBarCommentStar.setIsTouchable(false);
						ActivityProductDetailNew.this.myRatingBarCommentStar.setCurrentPointForProduct(gpdcr.getAvgCount());

						// An average of exactly 0 counts as no ratings: the score line shows the
						// no-score text in the title colour, the point suffix is hidden and the
						// margins are adjusted. Otherwise the average and the comment count are
						// shown.
						if (0.0f == gpdcr.getAvgCount()) {
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							lp.bottomMargin = 2;
							ActivityProductDetailNew.this.myRatingBarCommentStar.setLayoutParams(lp);
							ActivityProductDetailNew.this.textViewCommentPointText.setVisibility(View.GONE);
							ActivityProductDetailNew.this.textViewCommentPoint.setTextSize(16);
							ActivityProductDetailNew.this.textViewCommentPoint.setTextColor(getResources().getColor(R.color.title));
							ActivityProductDetailNew.this.textViewCommentPoint.setText("暂无评分");
							ActivityProductDetailNew.this.textViewSumCount.setText("" + gpdcr.getSumCount() + "条评论");
							RelativeLayout.LayoutParams rl =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							rl.topMargin = 5;
							ActivityProductDetailNew.this.linearLayoutStartAndPoint.setLayoutParams(rl);
						} else {
							ActivityProductDetailNew.this.textViewCommentPoint.setText("" + gpdcr.getAvgCount());
							ActivityProductDetailNew.this.textViewSumCount.setText("" + gpdcr.getSumCount() + "条评论");
						}
					} else {
						ActivityProductDetailNew.this.relationLayoutComment.setVisibility(View.GONE);
						ActivityProductDetailNew.this.relationLayoutCommentLine.setVisibility(View.GONE);
					}
				} else {
					ActivityProductDetailNew.this.relationLayoutComment.setVisibility(View.GONE);
					ActivityProductDetailNew.this.relationLayoutCommentLine.setVisibility(View.GONE);
				}
			}
        }
    }

	
	/**
	 * Runs on the main thread and dispatches by message number. 0 builds the screen, 1 is a server
	 * refusal, 2 and 3 are save results, 4 is cart success, 5 and 6 are cart failures, 7 means
	 * recommendations are ready, and 8 and 9 start the recommendation and comment requests. Any
	 * other number is an exception code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message first closes the save dialog and the loading dialog; a screen that is
			// finishing then ignores the message.
			ActivityUtil.dismissDialog(dialog);
			if (pd != null && pd.isShowing() && !isFinishing()) {
				pd.dismiss();
				pd = null;
			}
			if (isFinishing()) {
				return;
			}
				
			if (msg.what == 0) { 
				if (modelGetGoodsInfo != null
						&& "1001".equals(modelGetGoodsInfo.getRsc())) {
					
				    // The build order matters. setGalleryPoint creates imgary and the main gallery
				    // that setSeekBar, the picture map and the colour handling use, and setCSData
				    // needs the galleries found by setColorGallery and setSizeGallery.
				    setScrollViewData(headerGoodsName,footerGoodsName);
				    productShadowLY.setVisibility(View.VISIBLE);
					setGalleryPoint();

					textViewBack.setVisibility(View.VISIBLE); 

					findViewById(R.id.galleryPriceLayout).setVisibility(View.VISIBLE);
				    setColorGallery();
					setSizeGallery();
					setCSData();  
			
					setTitleInfo();

					setSeekBar();   
	                setBasicMessageInfo(); 
					setRuleInfo();     
					setViewPager();
					
					goodImageAndColorMap = getGoodImageAndColorMap(imgary,listcolordialog);  
					// For the colour the server marks as chosen, selects it, moves the main
					// gallery to its picture when one is mapped, and requests the sizes sold in
					// that colour; clicks stay blocked until that request finishes.
					for(int i=0;listcolordialog != null && i<listcolordialog.size();i++){  
						if (listcolordialog.get(i).getChoosed()) {    
							colorGallery.setSelection(i); 
							   
							if (goodImageAndColorMap.containsKey(i)) {
								int goodPositon = goodImageAndColorMap.get(i);
								gallery.setSelection(goodPositon); 
							}
							
							asyncForC.setLastCheckPosition(i); 
							asyncForC.notifyDataSetChanged();
							
							
							colorCode = listcolordialog.get(i).getColorCode();
							
							mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
							isColorGalleryClickAble = false;
							mGetModelChooseGoodsTask.execute("1");
						}  
					}  
					
					// Comments are requested before recommendations, each in its own task.
					handler.sendEmptyMessage(9);
					handler.sendEmptyMessage(8);
 
				} else {
					// Both the OK button and dismissing the error dialog close the screen.
					getDialogBuilder(R.string.loaderror).setPositiveButton(
							"确定", new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {
									ActivityProductDetailNew.this.finish();
								}
							}).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
								public void onDismiss(DialogInterface dialog) {
									ActivityProductDetailNew.this.finish();
								}
							});
				}
			} else if(msg.what == 1){  
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,modelGetGoodsInfo != null ? modelGetGoodsInfo.getMsg() : getString(R.string.loaderror));
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener(){
					public void btnOnClickListener(View view) {
						finish();
					}
				});
			}else if (msg.what == 2) {
				Toast.makeText(getBaseContext(), R.string.good_save_success,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				Toast.makeText(getBaseContext(), R.string.good_exist,
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 5) {
				// Shows the cart server's own message for a refused add.
				getDialog(modelAddCart.getMsg());
			} else if (msg.what == 6) {
				getDialog("购物车添加出错");
			} else if (msg.what == 4) {
				setCartNum();
				setTranslateAnimation();
			} else if (msg.what == 7) {
				setGalleryRecomms();
			} else if (msg.what == 8) {   
				mGetRecommsTask = new GetRecommsTask();
				mGetRecommsTask.execute("");
			}else if (msg.what == 9) {
				mGetComment = new GetCommentTask();
				mGetComment.execute();
				
			} else {
				isExecption = true;
				getExceptionDialog(msg.what).setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
			}
		}
	};
	
	
	
	/**
	 * objects[0] holds the answer whatever its code, and objects[1] holds any MException. Message
	 * 7 is sent for any non-null answer, but only a "1001" answer replaces the recommendations
	 * stored on modelGetGoodsInfo.
	 */
	class GetRecommsTask extends AsyncTask<String, Object, Object[]> {
		@Override
        protected Object[] doInBackground(String... params) {   
        	Object [] objects = new Object[2];
        	recommsList = null;
        	recommsList = new ArrayList<Recomms>();
        	try {
	        	 RecommsInfo recommsInfo = ManageDataParse.getRecomms(ActivityProductDetailNew.this,
	        			 goodsSn,
	                     recommsPicWidth + "",
	                     recommsPicHeight + "");
	        	 objects[0] = recommsInfo;
	        	 if (recommsInfo != null && "1001".equals(recommsInfo.getRsc())) {
	                	recommsList = recommsInfo.getRecommsList();
	                	if (recommsList != null) {
	                		modelGetGoodsInfo.setListRecomms(recommsList);
	                	}
	                }
            } catch (MException e) {
            	e.printStackTrace();
	            objects[1] = e;
            }
			return objects;
		}
		
		@Override
        protected void onPostExecute(Object[] result) {
			if (result != null) {
				if (result[0] != null) {
					ActivityProductDetailNew.this.handler.sendEmptyMessage(7);
				}
				MException e = (MException) result[1];
				if (e != null) {
					Toast.makeText(ActivityProductDetailNew.this, "推荐信息获取不到", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	private GetModelChooseGoodsTask mGetModelChooseGoodsTask = null;
	
	/**
	 * The first parameter picks the query. "1" asks by colorCode for the sizes sold in that
	 * colour; anything else asks by sizeCode for the colours, also sending the colour image size
	 * as width*height, for example "64*64". colorCode and sizeCode are read in the background, so
	 * they must be set before execute. The mode travels in objs[2] so onPostExecute binds the
	 * right way.
	 */
	class GetModelChooseGoodsTask extends AsyncTask<String, Object, Object[]> {
		@Override
        protected Object[] doInBackground(String... params) {   
        	Object [] objs = new Object[3];
        	objs[2] = params[0];
        	String userId = CacheData.getUserId(getBaseContext());
        	try
        	{
        		ModelChooseGoods modelChooseGoods;
        		if (params[0].equals("1"))
        		{
        			modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(),
                			userId, goodsSn, colorCode, null, null);
        		}
                else
                {
                	 modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(),
                			 userId, goodsSn, null ,sizeCode, colorPicWidth + "*" + colorPicHeight);
                	 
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
				// A failed request shows the exception dialog and closes the screen; gallery taps
				// stay blocked until then.
				if (e != null) {
					getExceptionDialog(e.getExceptionCode()).setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							ActivityProductDetailNew.this.finish();
						}
					});
				} else {
					ModelChooseGoods modelChooseGoods = (ModelChooseGoods)result[0];
					if (((String)result[2]).equals("1"))
					{
						ColorAndSizeBind(modelChooseGoods, true); 
					}
					else
					{
						ColorAndSizeBind(modelChooseGoods, false);
					}
					
					// After binding, any open colour or size dialog is closed and all choose
					// guards are released, which re-enables gallery taps.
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

	/**
	 * A first back press goes to the default handling in group-buy mode and to myFinish otherwise.
	 * Repeats and other keys return false without calling the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return isGoup?super.onKeyDown(keyCode, event):myFinish();
		}
		return false;
	}
	
	/**
	 * With an empty back stack the screen just closes. Otherwise the last goods number is reopened
	 * with isBack true, so that onCreate keeps the stack, and then popped. Returns false only when
	 * no stack manager exists.
	 */
	public boolean myFinish(){
		boolean flag=true;
		if(ProductDetailListStack.getProductDetailManager()!=null){
			if(ProductDetailListStack.getProductDetailManager().getLastGoodsn()==null||"".equals(ProductDetailListStack.getProductDetailManager().getLastGoodsn().trim())){
				finish();
			}else{
				Intent intent;
				intent = new Intent(this, ActivityProductDetailNew.class);
				intent.putExtra("goodSn", ProductDetailListStack.getProductDetailManager().getLastGoodsn());
				intent.putExtra("isBack", true);
				startActivity(intent);
				ProductDetailListStack.getProductDetailManager().popGoodsn();
				finish();
			}
		}else{
			flag=false;
		}
		return flag;
	}
	

	/**
	 * Same pattern for the group-buy stack: the last number reopens the group-buy detail screen
	 * with the saved channel and id, and the number is then popped.
	 */
	public boolean backToGoupDetail(){
		boolean flag=true;
		if(GoupProductDetailStack.getTuanProductDetailStack()!=null){
			if(GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn()==null||"".equals(GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn().trim())){
				finish();
			}else{
				Intent intent;
				intent = new Intent(this, ActivityTuanProductDetail.class);
				final String code=GoupProductDetailStack.getTuanProductDetailStack().getLastGoodsn();
				intent.putExtra("goodsSn", code);
				intent.putExtra("teamCode", channel);
				intent.putExtra("id", id);
				startActivity(intent);
				GoupProductDetailStack.getTuanProductDetailStack().popGoodsn();
				finish();
			}
		}else{
			flag=false;
		} 
		return flag;
	}

	public String getGoodSn() {
		return goodsSn;
	}
	   
	   ImageView  animationImageView;
	   ListView sizeListViewFilter;
	
	/**
	 * Back returns through the group-buy stack or the product stack. Save asks a logged-out user
	 * to log in, with the result coming back as request 1 in onActivityResult; otherwise it starts
	 * SaveGoodsTask unless a save is pending.
	 */
	private View.OnClickListener Topl = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.textViewBack:
				if (isGoup) {
					backToGoupDetail();
				} else {
					myFinish();
				}
				
				break;
			case R.id.saveLL:
				if (!CacheData.isUserLogin(getBaseContext())) {
				    XLog.d(TAG, "收藏夹->用户没有登录");

					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG,"请先登录，再收藏");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener(){
						public void btnOnClickListener(View view) {
							Intent intent = new Intent(mContext, ActivityLogin.class);
							startActivityForResult(intent, 1);
						}
					});
				} else if (modelGetGoodsInfo.getGoodsInfo() != null
							&& !isClickSave) {
					isClickSave = true;
					dialog = ProgressDialog.show(mContext, "",
							getString(R.string.wait));
					mSaveGoodsTask = new SaveGoodsTask();
					mSaveGoodsTask.execute(0);
				}
				break;
			
				
			default:
				break;
			}
		}
	};
	
	
	private SaveGoodsTask mSaveGoodsTask = null;
	
	/**
	 * Adds goodsSn to favourites and reports through handler messages: 2 for "1001", 3 for "1002"
	 * (already saved), or the exception code. Any other code reports nothing. The pending flag is
	 * cleared in every case, and the progress dialog closes afterwards.
	 */
	class SaveGoodsTask extends AsyncTask<Object, String, Object[]> {
		@Override
        protected Object[] doInBackground(Object... params) {   
			try {
				BaseInfo baseInfo = 
						ManageDataParse.getAddCollection(getBaseContext(), goodsSn);
				if (baseInfo != null) {
					if ("1001".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(2);
					} else if ("1002".equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(3);
					}
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			} finally {
				isClickSave = false;
			}
            return null;
        }

		@Override
		protected void onPostExecute(Object[] result) {
			ActivityUtil.dismissDialog(dialog);
		}
	}

	private AddCarTask mAddCarTask = null;
	
	/**
	 * An empty or "null" isonsell, or any value other than "1", shows the sold-out text. For goods
	 * on sale, both cColor and cSize must be confirmed, or the pick-colour-and-size prompt shows;
	 * isClickAddCar blocks a second tap until AddCarTask ends.
	 */
	private View.OnClickListener shopCartlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (modelGetGoodsInfo != null
					&& modelGetGoodsInfo.getGoodsInfo() != null) {
				if (TextUtils.isEmpty(modelGetGoodsInfo.getGoodsInfo()
						.getIsonsell())
						|| "null"
								.equals(modelGetGoodsInfo.getGoodsInfo()
										.getIsonsell().toLowerCase())) {
					getDialog("该件商品已经卖完了");
				} else if ("1".equals(modelGetGoodsInfo.getGoodsInfo()
						.getIsonsell().toLowerCase())) {
					if (!isClickAddCar) {
						isClickAddCar = true;
						
						XLog.d(TAG, "addCar");
						if (!TextUtils.isEmpty(cColor) && !TextUtils.isEmpty(cSize)) {
								MobclickAgent.onEvent(mContext, "addtoShopCart");
								mAddCarTask = new AddCarTask();
								mAddCarTask.execute(0);
						} else {
							isClickAddCar = false;
							getDialog("请选择颜色/尺码");
						}
					}

				} else {
					getDialog("该件商品已经卖完了");
				}
			}
		}
	};

	/**
	 * Adds one piece of the confirmed colour and size, written as a JSON-like string. Example:
	 * goods A1, colour 01 and size M give
	 * {goods_sn:"A1",color_code:"01",size_code:"M",goods_number:"1"}. Results map to message 4
	 * (added), 5 (refused, with the server message shown), 6 (no answer) or the exception code.
	 */
	class AddCarTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {

			String cartInfo = String
					.format("{goods_sn:\"%s\",color_code:\"%s\",size_code:\"%s\",goods_number:\"%s\"}",
							goodsSn, cColor, cSize, "1");
			try {
				modelAddCart = ManageDataParse
						.getmodelAddCart(getBaseContext(),
								cartInfo);
				if (modelAddCart != null
						&& "1001".equals(modelAddCart.getRsc())) {
					handler.sendEmptyMessage(4);
				} else if (modelAddCart != null
						&& !"1001".equals(modelAddCart.getRsc())) {
					handler.sendEmptyMessage(5);
				} else {
					handler.sendEmptyMessage(6);
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			} finally {
				isClickAddCar = false;
			}
			return null;
		}
	}
	/**
	 * Flies the first product picture toward the cart area while spinning it once and shrinking it
	 * to nothing over 1.5 s. x runs from half the width to width / 5 * 4 - width / 10, and y from
	 * half the back button's height plus 50 to the screen height minus 50. Example: a 480-wide
	 * screen gives x from 240 to 336. The bottom bar and the cart button stay disabled during the
	 * flight.
	 */
	private void setTranslateAnimation() {
	   int startXDelta = dm.widthPixels / 2; 
	   int startYDelta = textViewBack.getHeight() / 2+50;
	    
		int endXDelta = dm.widthPixels / 5 * 4 - dm.widthPixels / 10;
		int endYDelta = dm.heightPixels - 50;
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(true);
		TranslateAnimation animation2 = new TranslateAnimation(startXDelta, endXDelta,startYDelta, endYDelta);
	   
		animation2.setInterpolator(new AccelerateDecelerateInterpolator()); 
		animation2.setDuration(1500);
		animation2.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation arg0) {
				bottomBar.enableButton();			
				animationImageView.setVisibility(View.GONE);
				textViewAddShopCart.setClickable(true);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {  
			}   
  
			@Override
			public void onAnimationStart(Animation arg0) {   
				bottomBar.disableButton();   
				animationImageView.setVisibility(View.VISIBLE);
				textViewAddShopCart.setClickable(false);
			}  
		});
		
	    RotateAnimation tempRotateAnimation = new RotateAnimation(0, 360,  
	    		Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f); 
	    tempRotateAnimation.setDuration(1500);
	    
	    
		ScaleAnimation myAnimation_Scale = new ScaleAnimation(1, 0, 1, 0);  
		myAnimation_Scale.setDuration(1500);
		
	    animationSet.addAnimation(tempRotateAnimation);
	    animationSet.addAnimation(myAnimation_Scale);
	    animationSet.addAnimation(animation2);

	  
	    animationImageView.startAnimation(animationSet);

	}
	
	 /**
	  * Counts one more item in the shared cart total and redraws both the bottom-bar badge and
	  * this screen's badge.
	  */
	 protected void setCartNum() { 
		 CacheData.getInstance().cartCount++;
		 bottomBar.refreshCartNum();
		 refreshCartNum();
       }
	
	protected void refreshCartNum() {
	    	 // Text inset by digit count: 13 for one digit, 8 for two and 3 for more; for example,
	    	 // 12 items give 8.
	    	 if (CacheData.getInstance().cartCount > 0) {
	    		 int len = String.valueOf(CacheData.getInstance().cartCount).length();
	    		 int leftmargin;
	    		 if(len==1){
	    			 leftmargin=13;
	    		 }else if(len==2){
	    			 leftmargin=8;
	    		 }else{
	    			 leftmargin=3;
	    		 }
	    		 
	    		 imageViewCartNum.setImageBitmap(drawCarNum(CacheData.getInstance().cartCount,leftmargin));  
 			  imageViewCartNum.setVisibility(View.VISIBLE);
	 		  } else {
	 			  imageViewCartNum.setVisibility(View.GONE);
	 		  }
	}
	
	/**
	 * Draws the number in white, bold, size-15 text at y 20 over the badge drawable scaled to 33
	 * by 33.
	 */
	private Bitmap drawCarNum(int num,int leftmargin) {
	    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.shopcatnumber)).getBitmap();
	    Bitmap.Config config =Bitmap.Config.ARGB_8888;
	    Bitmap bitmap1 =Bitmap.createBitmap(33, 33, config);
	    Canvas canvas = new Canvas(bitmap1);
	    Paint paintbp = new Paint();
        paintbp.setAntiAlias(true);
        canvas.drawBitmap(bitmap,null, new Rect(0, 0, 33, 33), paintbp);
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setFakeBoldText(true);
	    paint.setTextSize(15.0F);
	    paint.setARGB(255, 255, 255, 255);
	    String s = String.valueOf(num);
	    canvas.drawText(s, leftmargin, 20F, paint);
	    
	   // Recycles and drops every cached badge except the newest, then adds the new one, so the
	   // list never holds more than two. The newest earlier badge is kept because the badge view
	   // still shows it until the caller sets the new bitmap.
	   for (int i = 0; i < carList.size()-1; i++) {
	       Bitmap cacheBm = carList.get(i);
	       if (cacheBm != null && !cacheBm.isRecycled()) {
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
	 * These nested interfaces mirror the PullToRefreshView listener signatures. The class
	 * implements the PullToRefreshView interfaces named in its declaration, not these.
	 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

}
