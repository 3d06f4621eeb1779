/*
 * Shows the detail screen for a gift item (sent to the cart with extension code gift): it loads
 * the item on a worker thread, then builds the image gallery, the color and size pickers, the
 * price header, the texture ratings, the rule text and the cart badge on the main thread. onCreate
 * reads the intent extras and starts a Runnable, whose result reaches the Handler as message 0,
 * message 1 or an exception code. Message 0 runs the setup methods in a fixed order, because later
 * ones read fields that earlier ones fill (imgary, the two galleries, the color list). Tapping a
 * color or a size starts GetModelChooseGoodsTask, and ColorAndSizeBind then narrows the other list
 * and records the confirmed pair in cColor and cSize. Add-to-cart sends that pair through
 * AddCarTask; on success the cached cart count goes up, the badge is redrawn and a fly-in
 * animation plays, which finishes the activity.
 */
package com.mireno.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AsyncBitMapLoader;
import com.mireno.adapter.AsyncImageAdapterForColor;
import com.mireno.adapter.AsyncImageAdapterForG;
import com.mireno.adapter.AsyncImageAdapterForSize;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BaseInfo;
import com.mireno.model.ColorsInfo;
import com.mireno.model.GoodsInfo;
import com.mireno.model.ImgsInfo;
import com.mireno.model.ModelAddCart;
import com.mireno.model.ModelChooseGoods;
import com.mireno.model.ModelGetGoodsInfo;
import com.mireno.model.SizesInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.mireno.view.OneGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 换购商品详情页
 */
@SuppressLint("ResourceAsColor")
public class ActivityGiftProductDetail extends MyActivity {
	
	private static final String TAG = "ActivityGiftProductDetail";
	ModelGetGoodsInfo modelGetGoodsInfo;
	TextView textViewName;
	private TextView textViewBrandName;
	private TextView textViewCatName;
	private TextView textViewGoodsName;
	private TextView textViewGoodSn;
	private TextView textViewMarketPrice;
	TextView textViewSalePoint;
	TextView textViewBack;
	TextView textViewNewPrice;
	TextView textViewSavePrice;
	LinearLayout textViewAddShopCart;
	LinearLayout saveLL;
	ScrollView scrollView1;

	TextView textViewTel;
	TextView textViewRaw;
	TextView textViewSn;
	TextView textViewOldPrice;
	TextView textViewColor;
	TextView textViewTransport;
	TextView textViewMustKown;
	ListView colorListviewfilter;
	ListView sizeListViewFilter;
	
	public static boolean isSelected = false;
	public static boolean isChecked = false;
	/**
	 * Static, so it is shared by every instance of this screen; setColorGallery resets it to 10000
	 * each time the color picker is built.
	 */
	public static Integer tempPosition ;
	/**
	 * Count of gallery image URLs, set by setSeekBar or setLLPP. The selection listener in
	 * setGalleryPoint reads it to choose between the progress bar (more than 10) and the dots.
	 * With a single image it stays 0, and setFocusImage then finds no dots and does nothing.
	 */
	private int productPicSize;
	/**
	 * Static list of cart-badge bitmaps drawn by drawCarNum. It outlives any one activity, so
	 * drawCarNum recycles the older entries itself.
	 */
	private static List<Bitmap> carList = new ArrayList<Bitmap>();//存放购物车Bitmap
	
	private boolean isMoreShow;//多余10张图片时，进度条是否显示
	private LinearLayout productShadowLY;
	private LinearLayout galleryPriceLayout;
	private LinearLayout llpp;// 轮播点布局LineLayout
	private SeekBar productprogress;//轮播点进度条
	private LinearLayout textureLine;
	private RelativeLayout textureRL;
	private RelativeLayout softnessRL;//柔软度
	private RelativeLayout thicknessRL;//厚度
	private RelativeLayout elasticRL;//弹度
	
	public ActivityGiftProductDetail() {
		super();
	}

	BottomBar bottomBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requests a collection before the layout and its bitmaps are inflated.
		System.gc();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitygiftproductdetail);
		bottomBar = (BottomBar) findViewById(R.id.rlfooter);
		initBottomBar(bottomBar, true,3);

		// The extras must be read before the worker starts, because the Runnable sends goodsSn.
		// setTopUi binds the views the Handler later shows, and setColorAndSize hooks up the cart
		// button.
		getIntentWord();
		setTopUi();
		setColorAndSize();
		// The dialog is created only if none is already showing. The Handler dismisses it on the
		// first message, and the Runnable dismisses it itself on an exception.
		if (pd == null || !pd.isShowing()) {
			pd = ProgressDialog.show(this, "",
					ActivityUtil.getStr(this, R.string.wait));
		}
		// The goods request runs off the main thread, and every result returns through handler,
		// which touches the views.
		new Thread(runnable).start();
		XLog.d(TAG, "ActivityGiftProductDetailonCreate");
	}
	
	/**
	 * Public entry point that asks the bottom bar to re-read the cached cart count.
	 */
	public void setBar() {
		bottomBar.refreshCartNum();
	}
	
	/**商品详情柔软度、弹度、厚度设置*/
	private String softness; //柔软度
	private String thickness;//厚度
	private String elastic;	 //弹度
	private List<String> softnessList;
	private List<String> thicknessList;
	private List<String> elasticList;
	
	/**
	 * Reads the three texture values from the loaded goods info and marks the matching rating cell
	 * in each row with its checked drawable. A row whose value is null or empty is hidden, and the
	 * whole section is hidden when all three values are null.
	 */
	private void setTexture(){
		softnessRL = (RelativeLayout)findViewById(R.id.softnessRL);
		thicknessRL = (RelativeLayout)findViewById(R.id.thicknessRL);
		elasticRL = (RelativeLayout)findViewById(R.id.elasticRL);
		softness = modelGetGoodsInfo.getGoodsInfo().getSoftness();
		thickness = modelGetGoodsInfo.getGoodsInfo().getThickness();
		elastic = modelGetGoodsInfo.getGoodsInfo().getElasticity();
		
		textureLine = (LinearLayout)findViewById(R.id.textureLine);
		// The section disappears only when all three values are null. Any non-null value, even an
		// empty one, goes to the else branch, where each row is judged on its own.
		if (null==softness&&null==thickness&&null==elastic) {
			textureLine.setVisibility(View.GONE);
			softnessRL.setVisibility(View.GONE);
			thicknessRL.setVisibility(View.GONE);
			elasticRL.setVisibility(View.GONE);
		}else{
			// The label lists must exist before the lookups below, because the position of a label
			// in its list decides which cell is highlighted.
			addTextureInfo();
			//绑定柔软度
			if (null != softness && !"".equals(softness)) {
				// The position is 1-based. For example, the second label of softnessList gives
				// softInt 2, and the softness2 cell gets the checked background.
				Integer softInt = null;
				for (int i = 0; i < softnessList.size(); i++) {
					String softnessStr = softnessList.get(i);
					if (softness.equals(softnessStr)) {
						softInt = i+1;
						break;
					}
				}
				// A value that matches no label leaves softInt null, so the row stays visible but
				// no cell is marked.
				if (null!=softInt) {
					if (softInt==1) {
						findViewById(R.id.softness1).setBackgroundDrawable(getResources().getDrawable(R.drawable.softness_checked));
					}else if (softInt==2) {
						findViewById(R.id.softness2).setBackgroundDrawable(getResources().getDrawable(R.drawable.softness_checked));
					}else if (softInt==3) {
						findViewById(R.id.softness3).setBackgroundDrawable(getResources().getDrawable(R.drawable.softness_checked));
					}
				}
			}else{
				softnessRL.setVisibility(View.GONE);
			}
			//绑定厚度
			if (null != thickness && !"".equals(thickness)) {
				Integer thickInt = null;
				for (int i = 0; i < thicknessList.size(); i++) {
					String thicknessStr = thicknessList.get(i);
					if (thickness.equals(thicknessStr)) {
						thickInt = i+1;
						break;
					}
				}
				// The thickness row has five cells, matching the five labels in thicknessList.
				// Positions outside 1 to 5 cannot occur, because the index comes from that list.
				if (null!=thickInt) {
					if (thickInt==1) {
						findViewById(R.id.thickness1).setBackgroundDrawable(getResources().getDrawable(R.drawable.thickness_checked));
					}else if (thickInt==2) {
						findViewById(R.id.thickness2).setBackgroundDrawable(getResources().getDrawable(R.drawable.thickness_checked));
					}else if (thickInt==3) {
						findViewById(R.id.thickness3).setBackgroundDrawable(getResources().getDrawable(R.drawable.thickness_checked));
					}else if (thickInt==4) {
						findViewById(R.id.thickness4).setBackgroundDrawable(getResources().getDrawable(R.drawable.thickness_checked));
					}else if (thickInt==5) {
						findViewById(R.id.thickness5).setBackgroundDrawable(getResources().getDrawable(R.drawable.thickness_checked));
					}
				}
			}else{
				thicknessRL.setVisibility(View.GONE);
			}
			//绑定弹度
			if (null != elastic && !"".equals(elastic)) {
				Integer elasticInt = null;
				for (int i = 0; i < elasticList.size(); i++) {
					String elasticStr = elasticList.get(i);
					if (elastic.equals(elasticStr)) {
						elasticInt = i+1;
						break;
					}
				}
				// The elastic row has four cells, one for each label in elasticList.
				if (null!=elasticInt) {
					if (elasticInt==1) {
						findViewById(R.id.elastic1).setBackgroundDrawable(getResources().getDrawable(R.drawable.elastic_checked));
					}else if (elasticInt==2) {
						findViewById(R.id.elastic2).setBackgroundDrawable(getResources().getDrawable(R.drawable.elastic_checked));
					}else if (elasticInt==3) {
						findViewById(R.id.elastic3).setBackgroundDrawable(getResources().getDrawable(R.drawable.elastic_checked));
					}else if (elasticInt==4) {
						findViewById(R.id.elastic4).setBackgroundDrawable(getResources().getDrawable(R.drawable.elastic_checked));
					}
				}
			}else{
				elasticRL.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Rebuilds the three label lists on each call. The list order must match the cell order in the
	 * layout: softness has 3 labels, elastic has 4 and thickness has 5.
	 */
	private void addTextureInfo(){
		softnessList = new ArrayList<String>();
		softnessList.add("柔软");
		softnessList.add("适中");
		softnessList.add("偏硬");
		
		elasticList = new ArrayList<String>();
		elasticList.add("无弹");
		elasticList.add("微弹");
		elasticList.add("弹力");
		elasticList.add("超弹");
		
		thicknessList = new ArrayList<String>();
		thicknessList.add("透视");
		thicknessList.add("薄");
		thicknessList.add("适中");
		thicknessList.add("厚");
		thicknessList.add("加厚");
	}
	
	/**
	 * Picks the position indicator after setGalleryPoint has filled imgary. Up to 10 images get
	 * one dot per image; more than 10 hide the dots and show a SeekBar that starts at progress 6.
	 */
	private void setSeekBar(){
		if (imgary != null && imgary.length > 0) {
			if (imgary.length <= 10) {
				//隐藏滑动条
				productprogress.setVisibility(View.GONE);
				//设置多个点
				setLLPP();
			} else {
				//隐藏多个点
				llpp.setVisibility(View.GONE);
				//设置滑动条
				productprogress.setVisibility(View.VISIBLE);
				productPicSize = imgary.length;
				
				//默认进度为6
				productprogress.setProgress(6);
			}
		}
	}
	
	/**
	 * One image needs no indicator, so the dot row is hidden. Otherwise the dot count is recorded
	 * and one dot per image is added.
	 */
	private void setLLPP() {
		if (imgary != null && imgary.length > 0) {
			if(1 == imgary.length){
				llpp.setVisibility(View.GONE);
			}else{
				llpp.setVisibility(View.VISIBLE);
				productPicSize = imgary.length;
				addPoint();
			}
		}
	}

	/**
	 * Adds one grey dot per image URL, sized to the dot drawable's own bitmap with a 10 px left
	 * gap. Each dot is stored in hash under its image index, so setFocusImage can switch it by
	 * gallery position.
	 */
	private void addPoint() {
		Drawable d = getResources().getDrawable(R.drawable.product_point_a);
		Bitmap bitmap = ((BitmapDrawable) d).getBitmap();// 获取灰色点
		for (int i = 0; i < imgary.length; i++) {
			// imgary is already filtered to http URLs in setGalleryPoint, so this skip catches
			// only entries that are null or lack http.
			if (imgary[i] == null || !imgary[i].contains("http")) {
				continue;
			}
			ImageView iv = new ImageView(this);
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
	
	/** 规则*/
	private void setRuleInfo(){
		// Adds one grey 14sp TextView per rule string to ruleInfoLayout. When the list is null or
		// empty, the rule block and its divider line are hidden instead.
		LinearLayout ruleInfoLayout = (LinearLayout) findViewById(R.id.ruleInfoLayout);
		List<String> listStringRuleInfo = modelGetGoodsInfo.getListStringRuleInfo();
		if (null == listStringRuleInfo || listStringRuleInfo.size() <= 0) {
			findViewById(R.id.ruleInfoLayout).setVisibility(View.GONE);
			findViewById(R.id.ruleInfoLineLayout).setVisibility(View.GONE);
		} else {
			for (int i = 0; i < listStringRuleInfo.size(); i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(15, 10, 0, 0);
				TextView textView = new TextView(this);
				textView.setTextColor(getResources().getColor(R.color.button_normal));
				textView.setTextSize(14);
				textView.setText(listStringRuleInfo.get(i));
				textView.setLayoutParams(params);
				ruleInfoLayout.addView(textView);
				// The last rule also gets a 10 px bottom margin, so the block does not end flush
				// against the next section.
				if (i == listStringRuleInfo.size() - 1) {
					params.setMargins(15, 10, 0, 10);
					textView.setLayoutParams(params);
				}
			}
		}
	}
	
	/**
	 * Captured when the field is initialised. The dialogs, tasks and listeners below use it as
	 * their Context.
	 */
	private Context mContext = this;
	/**
	 * Scratch reference used only in onDestroy to hand each adapter's bitmap cache to
	 * ActivityUtil.freeBitmap.
	 */
	private Map<Integer, Bitmap> cacheMap = null;
	/**
	 * Maps each color swatch to the product image that shows the same picture name, so a tap on a
	 * color can scroll the main gallery. Keys are indexes into the http-only color URL list and
	 * values are indexes into goodImageArray. With a null image array, or a null or empty color
	 * list, it returns an empty map.
	 */
	private  Map<Integer, Integer> getGoodImageAndColorMap(String[] goodImageArray,List<ColorsInfo> colorList)
	{
		//A7BK403B--D14_1_coml_b<br>
		//颜色与图片的对应关系
		Map<Integer,Integer> tempMap=new HashMap<Integer,Integer>();
		List<String> tempList=new ArrayList<String>();
		if(goodImageArray!=null&&colorList!=null&&colorList.size()>0)
		{
			tempList=getColorUrlList(colorList);
			if(tempList!=null)
			{
				String[] colorImageArray = new String[tempList.size()];
				colorImageArray=tempList.toArray(colorImageArray);
				for(int i=0;i<colorImageArray.length;i++)
				{
					//获得color的key(获取--前半段的图片名)
					String colorName=getPictureName(colorImageArray[i]);
					//总的Image图片中寻找
					for(int j=0;j<goodImageArray.length;j++)
					{
						//获得goodImageNum的key
						String goodImageName=getPictureName(goodImageArray[j]);
						//相同说明是对应关系
						if(colorName.equals(goodImageName))
						{
							// Only the first image with the same name is used for each color;
							// colors with no matching image get no entry.
							tempMap.put(i, j);
							break;
						}
					}
				}
				return tempMap;
			}
		}
		return tempMap;
		
	}
	//返回需要的图片完整的名字(字符串截取)
	private String getPictureName(String pictureMessage)
	{
		// Null or empty input is returned unchanged. Otherwise the text before the first "--" is
		// kept, then its last "/" segment.
		String goodsName=pictureMessage;
		if(pictureMessage!=null&&!("").equals(pictureMessage))
		{
			// Example: "p/q/K1--v1.jpg" splits on "--" into "p/q/K1", and the last "/" segment
			// gives "K1". A string with neither separator comes back whole.
			String nameTemp[] = pictureMessage.split("--");
			goodsName = nameTemp[0];
			String name[] = goodsName.split("/");
			goodsName = name[name.length-1];
		}
		return goodsName;
	}
	/**
	 * 从ColorsInfo中获取url路径集合
	 * @param list
	 * @return
	 */
	private List<String> getColorUrlList(List<ColorsInfo> list) {
		// Keeps only non-null entries whose color URL contains "http", in list order. The
		// positions therefore shift when entries are skipped.
		List<String> tempList=new ArrayList<String>();
		for(int i=0;i<list.size();i++)
		{
			ColorsInfo colorsInfo = list.get(i);
			if(colorsInfo!= null&&colorsInfo.getColorUrl()!=null&&colorsInfo.getColorUrl().contains("http")){
				tempList.add(colorsInfo.getColorUrl());
			}
		}
		return tempList;
	}

	/**
	 * Filtered http image URLs for the main gallery, set in setGalleryPoint. setSeekBar, addPoint
	 * and the color map read it afterwards.
	 */
	private String[] imgary;// 商品图片总地址
	
	/**
	 * The image sizes below are chosen by screen width in the Runnable and sent with the goods
	 * request. colorPicWidth and colorPicHeight are sent again on size lookups.
	 */
	private int picwidth = 0;// 商品图片的长和宽
	private int picheight = 0;
	private int colorPicWidth = 0;// 颜色图片地址的长和宽
	private int colorPicHeight = 0;
	private int recommsPicWidth;
	private int recommsPicHeight;
	/**
	 * Stays empty unless the intent carries goodsSn. The goods, cart and favorite requests all
	 * send it.
	 */
	private String goodsSn = "";

	private ProgressDialog pd;

	private AsyncImageAdapterForG asyncForG = null;
	private AsyncImageAdapterForColor asyncForC = null;

	/**
	 * Shared guard for both pickers: a tap clears it while a choose-goods request is pending, and
	 * the task's success path sets it again, so only one lookup runs at a time.
	 */
	private boolean isColorGalleryClickAble = true;

	/**
	 * Message codes for handler; 0 and 1 are used by the initial load. Any other what value goes
	 * to the exception dialog.
	 */
	private final int GOOD_SAVE_SUCCESS = 2;
	private final int GOOD_EXIST = 3;
	private final int ADD_CAR_SUCCESS = 4;
	private final int ADD_CAR_FAIL1 = 5;
	private final int ADD_CAR_FAIL2 = 6;//加入购物车失败
	/**
	 * Handles the back button and the favorite button. Favoriting needs a logged-in user and a
	 * loaded item. Otherwise a login dialog opens ActivityLogin with request code 1, which
	 * onActivityResult uses to retry the save.
	 */
	private View.OnClickListener Topl = new View.OnClickListener() {

		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.textViewBack) {
				finish();
			} else if (id == R.id.saveLL) {
				if (CacheData.isUserLogin(getBaseContext())) {
					// isSave stops a second tap from starting another SaveGoodsTask; the task
					// clears it in its finally block.
					if (modelGetGoodsInfo.getGoodsInfo() != null && !isSave) {
						isSave = true;
						dialog = ProgressDialog.show(mContext, "",
								getString(R.string.wait));
						mSaveGoodsTask = new SaveGoodsTask();
						mSaveGoodsTask.execute(0);
					}
				} else {
					XLog.d(TAG, "收藏夹->用户没有登录");
					DialogFactory dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG,
							"请先登录，再收藏");
					dialogFactory
							.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
								public void btnOnClickListener(View view) {
									Intent intent = new Intent(mContext,
											ActivityLogin.class);
									startActivityForResult(intent, 1);
								}
							});
				}
			}
		}
	};

	/**
	 * Raises the cached cart count by one before both badges redraw, so each of them shows the new
	 * total.
	 */
	protected void setCartNum() {
		CacheData.getInstance().cartCount++;
		bottomBar.refreshCartNum();
		refreshCartNum();
	}

	/**
	 * Dot views keyed by image index, filled by addPoint and read by setFocusImage.
	 */
	HashMap<Integer, ImageView> hash = new HashMap<Integer, ImageView>();

	private String extension_id;
	/**
	 * Copies four optional extras as strings through String.valueOf. An absent extra leaves its
	 * default: goodsSn stays "" and the others stay null. isExist must be "1" for the cart button
	 * to act, and tranPrice drives the price header.
	 */
	private void getIntentWord() {

		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("goodsSn") != null) {
			this.goodsSn = String.valueOf(this.getIntent().getExtras()
					.get("goodsSn"));
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("tranPrice") != null) {
			this.tranPrice = String.valueOf(this.getIntent().getExtras()
					.get("tranPrice"));
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("isExist") != null) {
			this.isExist = String.valueOf(this.getIntent().getExtras()
					.get("isExist"));
		}
		if (this.getIntent() != null && this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().get("extension_id") != null) {	//加价换购主id
			this.extension_id = String.valueOf(this.getIntent().getExtras()
					.get("extension_id"));
		}
		
	}

	/**
	 * 设置颜色
	 */
	private OneGallery gallery;
	private OneGallery colorGallery;
	private OneGallery sizeGallery;
	private View viewTemp1;
	private View viewTemp2;
	private View viewChecked;
	private View viewSizeTemp1;
	private View viewSizeChecked;
	List<ColorsInfo> listcolordialog;
	List<SizesInfo> listsizedialog;
	private ImageView imageViewCartNum;
	/**
	 * Worker-thread body: it picks image sizes from the screen width, fetches the goods info and
	 * posts 0 when the result code is "1001". It posts 1 for any other code or a null result, and
	 * posts the exception code on MException.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				DisplayMetrics dm = ActivityUtil.getDisplayMetrics(mContext);
				int screenW = dm.widthPixels;
				// The widths fall into buckets. For example, a 400 px screen asks for 320x320
				// images and 64 px color swatches, while a 720 px screen asks for 720x720 images
				// with 96 px swatches.
				if (screenW < 320) {// 分辨率为:240
					picwidth = 240;
					picheight = 240;
					colorPicHeight = 48;
					colorPicWidth = 48;
					recommsPicHeight = 80;
					recommsPicWidth = 80;
				} else if (screenW < 480 && screenW > 319) { // 分辨率为:320
					picwidth = 320;
					picheight = 320;
					colorPicHeight = 64;
					colorPicWidth = 64;
					recommsPicHeight = 120;
					recommsPicWidth = 120;
				} else if (screenW >= 480 && screenW < 540) { // 分辨率为:480

					picwidth = 480;
					picheight = 480;
					colorPicHeight = 96;
					colorPicWidth = 96;
					recommsPicHeight = 200;
					recommsPicWidth = 200;

				} else {// 分辨率为540及以上
					picwidth = screenW;
					picheight = screenW;
					colorPicHeight = 96;
					colorPicWidth = 96;
					recommsPicHeight = 200;
					recommsPicWidth = 200;
				}
				String userId = CacheData.getUserId(getBaseContext());

				modelGetGoodsInfo = (ModelGetGoodsInfo)ManageDataParse.getModelGetGoodsInfo(ActivityGiftProductDetail.this,
						goodsSn, picwidth,
						picheight, colorPicWidth, colorPicHeight, 0, 0,
						userId,"1");
				if (modelGetGoodsInfo != null
						&& ("1001").equals(modelGetGoodsInfo.getRsc())) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (MException e) {
				// On failure the wait dialog is dismissed here, because the default case in the
				// Handler shows its own dialog and finishes the activity.
				if (pd != null) {
					ActivityUtil.dismissDialog(pd);
				}
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			}

		}
	};

	/**
	 * Run after both galleries exist. If either list is missing or empty, or the item is marked
	 * not on sale, both pickers are hidden, the sold-out mark is shown and the cart button is
	 * disabled. When isExist is not "1", the button only gets the grey background and stays
	 * clickable.
	 */
	private void setCSData(){
		listsizedialog = modelGetGoodsInfo.getListSizesInfo();
		listcolordialog = modelGetGoodsInfo.getListColorsInfo();
		if (listsizedialog == null || listcolordialog == null || listsizedialog.size() == 0 || listcolordialog.size() == 0 || ("0").equals(modelGetGoodsInfo.getGoodsInfo().getIsonsell())) {
			sizeGallery.setVisibility(View.GONE);
			colorGallery.setVisibility(View.GONE);
			findViewById(R.id.saleOver).setVisibility(View.VISIBLE);
			textViewAddShopCart.setBackgroundResource(R.drawable.list_bg_normal);
			textViewAddShopCart.setClickable(false);
		}
		if (!"1".equals(isExist)) {
			textViewAddShopCart.setBackgroundResource(R.drawable.list_bg_normal);
		}
	}
	/**
	 * 商品详情设置颜色、尺寸布局
	 */
	private void setColorAndSize() {
		// The listener is set before any data arrives; it checks itself that modelGetGoodsInfo is
		// loaded.
		textViewAddShopCart = (LinearLayout) findViewById(R.id.textViewAddShopCart);
		//添加到购物车
		textViewAddShopCart.setOnClickListener(shopCartlistener);
	}

	/**
	 * 设置商品基本信息
	 */
	private void setBasicMessageInfo() {
		
		//商品卖点
		textViewSalePoint = (TextView) findViewById(R.id.textViewSalePoin);
		// Each field below falls back to the no-info text when its value is null, the literal
		// string "null" or empty.
		if(modelGetGoodsInfo.getGoodsInfo().getSalePoin() == null || "null".equals(modelGetGoodsInfo.getGoodsInfo().getSalePoin()) || "".equals(modelGetGoodsInfo.getGoodsInfo().getSalePoin()))
		{
			textViewSalePoint.setText("暂无信息");
		}else{
			textViewSalePoint.setText(modelGetGoodsInfo.getGoodsInfo().getSalePoin());
		}
		textViewBrandName = (TextView)findViewById(R.id.textViewBrandName);
		//品牌：
		if(modelGetGoodsInfo.getGoodsInfo().getBrandName() == null || "null".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName()) || "".equals(modelGetGoodsInfo.getGoodsInfo().getBrandName()))
		{
			textViewBrandName.setText("暂无信息");
		}else{
			textViewBrandName.setText(modelGetGoodsInfo.getGoodsInfo().getBrandName());
		}
		//品类：
		textViewCatName = (TextView)findViewById(R.id.textViewCatName);
		if(modelGetGoodsInfo.getGoodsInfo().getCatName() == null || "null".equals(modelGetGoodsInfo.getGoodsInfo().getCatName()) || "".equals(modelGetGoodsInfo.getGoodsInfo().getCatName()))
		{
			textViewCatName.setText("暂无信息");
		}else{
			textViewCatName.setText(modelGetGoodsInfo.getGoodsInfo().getCatName());
		}
		//商品名称：
		textViewGoodsName = (TextView)findViewById(R.id.textViewGoodsName);
		if(modelGetGoodsInfo.getGoodsInfo().getGoodsName() == null || "null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName()) || "".equals(modelGetGoodsInfo.getGoodsInfo().getGoodsName()))
		{
			textViewGoodsName.setText("暂无信息");
		}else{
			textViewGoodsName.setText(modelGetGoodsInfo.getGoodsInfo().getGoodsName());
		}
		//商品编号：
		textViewGoodSn = (TextView)findViewById(R.id.textViewGoodSn);
		if(modelGetGoodsInfo.getGoodsInfo().getGoodSn() == null || "null".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn()) || "".equals(modelGetGoodsInfo.getGoodsInfo().getGoodSn()))
		{
			textViewGoodSn.setText("暂无信息");
		}else{
			textViewGoodSn.setText(modelGetGoodsInfo.getGoodsInfo().getGoodSn());
		}
		//市场价：
		textViewMarketPrice = (TextView)findViewById(R.id.textViewMarketPrice);
		
		// The market price is formatted by ActivityUtil.getStringPrice and prefixed with the yuan
		// sign.
		if(!"null".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) && !"".equals(modelGetGoodsInfo.getGoodsInfo().getMarketPrice())){
			String newPriceStr = "￥"+ActivityUtil.getStringPrice(modelGetGoodsInfo.getGoodsInfo().getMarketPrice());
			textViewMarketPrice.setText(newPriceStr);
		}else{
			textViewMarketPrice.setText("暂无信息");
		}
		
		//设置面料
		setTexture();
		// Tapping the phone row shows a call dialog, and its button opens the dialer with the
		// number filled in through the DIAL action, so the user still places the call.
		textViewTel = (TextView)findViewById(R.id.textViewTel);
		textViewTel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogFactory.showDialog(DialogFactory.TYPE_CALL_ME,"拨打4001234567");
				dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					
					@Override
					public void btnOnClickListener(View view) {
						Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4001234567"));
						startActivity(myIntentDial);
					}
				});
				
			}
		});
	}
	/**
	 * 设置标题信息
	 */
	private void setTitleInfo() {

		//商品名称ID
		textViewName = (TextView)findViewById(R.id.textViewName);
		// The title shows the goods name, a line break, then the goods number in brackets.
		GoodsInfo goodsInfo = modelGetGoodsInfo.getGoodsInfo();
		textViewName.setText(goodsInfo.getGoodsName()+" " + "\n" + "(商品编号 ：" + goodsInfo.getGoodSn() + ")");
		// tranPrice comes from the intent. With no value, or only blanks, the price views are left
		// as the layout defines them.
		if ((tranPrice != null) && (!"".equals(tranPrice.trim()))) {
			if (!("0".equals(tranPrice.trim()))) {
				TextView oldPriceTextView = (TextView)findViewById(R.id.product_detail_old_price);
				TextView newPriceTextView = (TextView)findViewById(R.id.product_detail_new_price);
				// new Double parses the trimmed-out raw string, so the extra has to be numeric
				// text such as "9.9".
				String newPriceStr = "￥"+ActivityUtil.getStringPrice(new Double(tranPrice));
				// When the sale price differs from the market price, the market price is shown
				// struck through above the gift price. When they are equal, only the gift price is
				// shown.
				if (modelGetGoodsInfo.getGoodsInfo().getSalePrice() != 
				modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) {
					oldPriceTextView.setVisibility(View.VISIBLE);
					String oldPriceStr = "￥"+ActivityUtil.getStringPrice(modelGetGoodsInfo.getGoodsInfo().getMarketPrice());
					oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					oldPriceTextView.setText(oldPriceStr);
					newPriceTextView.setText(newPriceStr);
				}else {
					oldPriceTextView.setVisibility(View.GONE);
					newPriceTextView.setText(newPriceStr);
				}
			}else{//换购价为0，显示为免费
				TextView oldPriceTextView = (TextView)findViewById(R.id.product_detail_old_price);
				TextView newPriceTextView = (TextView)findViewById(R.id.product_detail_new_price);
				if (modelGetGoodsInfo.getGoodsInfo().getSalePrice() != 
				modelGetGoodsInfo.getGoodsInfo().getMarketPrice()) {
					oldPriceTextView.setVisibility(View.VISIBLE);
					String oldPriceStr = "￥"+ActivityUtil.getStringPrice(modelGetGoodsInfo.getGoodsInfo().getMarketPrice());
					oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					oldPriceTextView.setText(oldPriceStr);
					newPriceTextView.setText("免费");
				}else {
					oldPriceTextView.setVisibility(View.GONE);
					newPriceTextView.setText("免费");
				}
			}
			
		}
	}

	private String tranPrice;
	private String isExist;
	/**
	 * 设置头部信息
	 */
	private void setTopUi() {

		// Binds the header views and the indicator views; the Handler and setSeekBar use them
		// after loading.
		productShadowLY = (LinearLayout) findViewById(R.id.product_pic_shadow);
		textViewBack = (TextView) findViewById(R.id.textViewBack);
		imageViewCartNum=(ImageView) findViewById(R.id.shopcartNumberImageView);
		
		saveLL = (LinearLayout) findViewById(R.id.saveLL);
		textViewBack.setOnClickListener(Topl);	
		saveLL.setOnClickListener(Topl);
		//轮播点
		productprogress = (SeekBar) findViewById(R.id.productprogress);
		llpp = (LinearLayout) findViewById(R.id.llpp);
		galleryPriceLayout = (LinearLayout) findViewById(R.id.galleryPriceLayout);
	}

	/**
	 * Built when message 0 is handled and rebuilt whenever a size tap refreshes the color list.
	 * The color click handler uses it to jump the main gallery.
	 */
	private Map<Integer,Integer> goodImageAndColorMap;
	/**
	 * Fills the color picker from the loaded list. allColorList holds every color, and
	 * currentColorList holds the colors still available for the chosen size, which starts as the
	 * full list.
	 */
	private void setColorGallery() {

		listcolordialog = modelGetGoodsInfo.getListColorsInfo();
		allColorList = modelGetGoodsInfo.getListColorsInfo();
		currentColorList = modelGetGoodsInfo.getListColorsInfo();	
		asyncForC = new AsyncImageAdapterForColor(this, listcolordialog);
		asyncForC.setCurrentColorList(currentColorList);
		colorGallery = (OneGallery) findViewById(R.id.colorGallery);
		colorGallery.setSpacing(20);
		colorGallery.setAdapter(asyncForC);

		colorGallery.setUnselectedAlpha(1.1f);

		// With more than two swatches the second one is centred, so neighbours are visible on both
		// sides.
		if (listcolordialog!=null&&listcolordialog.size()>2)
			colorGallery.setSelection(1);
		
		viewTemp1 = null;
		viewChecked = null;
		tempPosition = 10000;
		colorGallery.setUnselectedAlpha(1.1f);
		colorGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignored while a choose-goods request is still running.
				if(!isColorGalleryClickAble){
					return;
				}
				// A tap counts only when the color map has been built, the position is below the
				// map's size and the tapped color is in the currently available list.
				if (goodImageAndColorMap!=null&&position < goodImageAndColorMap.size()&&isColorContains(currentColorList, allColorList.get(position))) {
					Integer goodPositon=goodImageAndColorMap.get(position);
					if (goodPositon != null) {
						gallery.setSelection(goodPositon);
					}
					// The first tap styles the tapped view with 3 px padding. Later taps restore
					// the previous view to 1 px padding, and the adapter redraws the new choice
					// from setLastCheckPosition.
					if (viewChecked != null) {
						viewChecked.findViewById(R.id.imageView).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
						viewChecked.findViewById(R.id.imageView).setPadding(1,1,1,1);
						((TextView) viewChecked.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
					}else{
						view.findViewById(R.id.imageView).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
						view.findViewById(R.id.imageView).setPadding(3,3,3,3);
						((TextView) view.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
					}
					if (position<allColorList.size()) {
						colorName = allColorList.get(position).getColorName();
						colorCode = allColorList.get(position).getColorCode();
					}	
					asyncForC.setLastCheckPosition(position);
					asyncForC.setLastView(view);
					// Mode "1" asks the server which sizes exist for colorCode. The reply narrows
					// the size list in ColorAndSizeBind.
					mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
					isColorGalleryClickAble=false;
					mGetModelChooseGoodsTask.execute("1");				
					viewChecked = view;
					asyncForC.notifyDataSetChanged();
				}
			}
		});
	}
	/**
	 * Matches by color code only. A null or empty available list means no color is selectable.
	 */
	protected boolean isColorContains(List<ColorsInfo> currentColorList,ColorsInfo colorsInfo) {
		if (currentColorList!=null&&currentColorList.size()>0)
		{
			for(int i=0;i<currentColorList.size();i++)
			{
				if(colorsInfo.getColorCode().equals(currentColorList.get(i).getColorCode())){
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * all lists keep every option from the first load, while current lists hold the options the
	 * last lookup left available. The adapters draw all entries and use the current lists to tell
	 * which ones are available.
	 */
	private List<ColorsInfo> allColorList=new ArrayList<ColorsInfo>();
	private List<ColorsInfo> currentColorList=new ArrayList<ColorsInfo>();
	private List<SizesInfo> allSizeList=new ArrayList<SizesInfo>();
	private List<SizesInfo> currentSizeList = new ArrayList<SizesInfo>();

	private int tempSizePosition;
	/**
	 * 设置尺寸
	 */
	public void setSizeGallery() {

		// Mirrors setColorGallery for sizes. A tap needs only the size to be in currentSizeList,
		// because there is no image map for sizes.
		listsizedialog = modelGetGoodsInfo.getListSizesInfo();
		allSizeList = modelGetGoodsInfo.getListSizesInfo();
		currentSizeList = modelGetGoodsInfo.getListSizesInfo();
		asyncForSize = new AsyncImageAdapterForSize(this, listsizedialog);
		asyncForSize.setCurrentSizeList(currentSizeList);
		sizeGallery = (OneGallery) findViewById(R.id.sizeGallery);
		sizeGallery.setSpacing(20);
		sizeGallery.setUnselectedAlpha(1.1f);
		sizeGallery.setAdapter(asyncForSize);
		if (listsizedialog!=null&&listsizedialog.size()>2)
			sizeGallery.setSelection(1);
		viewSizeTemp1 = null;
		viewSizeChecked = null;
		tempSizePosition = 10000;
		
		sizeGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				
				if(!isColorGalleryClickAble){
					return;
				}
				if (isSizeContains(currentSizeList, allSizeList.get(position))) {
					if (viewSizeChecked != null) {
						view.setPadding(1,1,1,1);
						((TextView)view.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
						((TextView)view.findViewById(R.id.textView)).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
						
					}else{
						view.setPadding(3,3,3,3);
						((TextView)view.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.list_view_text_normal));
						((TextView)view.findViewById(R.id.textView)).setBackgroundColor(getResources().getColor(R.color.list_view_text_normal));
					}

					if (position<allSizeList.size()) {
						sizeName = allSizeList.get(position).getSizeName();
						sizeCode = allSizeList.get(position).getSizeCode();
					}	
					asyncForSize.setLastCheckPosition(position);
					asyncForSize.setLastView(view);
					mGetModelChooseGoodsTask = new GetModelChooseGoodsTask();
					isColorGalleryClickAble=false;
					// Mode "0" asks which colors exist for sizeCode and also sends the swatch
					// size.
					mGetModelChooseGoodsTask.execute("0");
					
					viewSizeChecked = view;
					
					asyncForSize.notifyDataSetChanged();
				}
				
			}
			
		});
		
	}
	
	/**
	 * Matches by size code only; a null or empty list returns false.
	 */
	private boolean isSizeContains(List<SizesInfo> currentSizeList,SizesInfo sizesInfo) {
		if (currentSizeList!=null&&currentSizeList.size()>0)
		{
			for(int i=0;i<currentSizeList.size();i++)
			{
				if(sizesInfo.getSizeCode().equals(currentSizeList.get(i).getSizeCode())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * colorCode and sizeCode hold the last tapped values, while cColor and cSize hold the pair
	 * that ColorAndSizeBind has confirmed. AddCarTask sends cColor and cSize.
	 */
	String colorCode="";
	String colorName="";
	String sizeCode="";
	String sizeName="";
	String cColor = "";
	String cSize = "";
	private boolean isSelectColor = false;
	private boolean isSelectSize = false;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the login started from the favorite button, and -1 is
		// Activity.RESULT_OK. After a good login the pending save runs without a second tap.
		if (1 == requestCode && -1 == resultCode && CacheData.isUserLogin(getBaseContext()) 
				&& modelGetGoodsInfo.getGoodsInfo() != null && !isSave) {
				isSave = true;
				dialog = ProgressDialog.show(mContext, "",getString(R.string.wait));
				mSaveGoodsTask = new SaveGoodsTask();
				mSaveGoodsTask.execute(0);
		}
	}

	/**
	 * Builds the main gallery from the http image URLs, wires the indicator and the tap-through
	 * viewer, and loads the first image into the hidden view the cart animation flies.
	 */
	private void setGalleryPoint() {
		List<String> tempList = new ArrayList<String>();
		for (int i = 0; i < modelGetGoodsInfo.getListImgsInfo().size(); i++) {
			String imgUrl = modelGetGoodsInfo.getListImgsInfo().get(i)
					.getImgUrl();
			if (TextUtils.isEmpty(imgUrl) || !imgUrl.toLowerCase().contains("http")) {
				continue;
			} else {
				tempList.add(imgUrl);
			}
		}
		
			// Both prices go to the gallery adapter together with the URLs.
			double oldPrice = modelGetGoodsInfo.getGoodsInfo().getMarketPrice();
			double newPrice = modelGetGoodsInfo.getGoodsInfo().getSalePrice();
		imgary = new String[tempList.size()];
		imgary = tempList.toArray(imgary);
		asyncForG = new AsyncImageAdapterForG(this, imgary, newPrice, oldPrice);
		gallery = (OneGallery) findViewById(R.id.picGallery);

		gallery.setAdapter(asyncForG);
		gallery.setUnselectedAlpha(1.1f);
		// 选中图片时更新轮播点或进度条
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Example, assuming a max of 100 and 20 images: position 0 gives 6, position 19
				// gives 94, and position 9 gives 10 * 100 / 21 = 47 by integer division.
				if (productPicSize > 10) {// 多于10张图片时使用进度条
					if (position == 0) {
						productprogress.setProgress(6);
					} else if (position == productPicSize - 1) {
						productprogress.setProgress(productprogress.getMax()
								- 6);
					} else {
						int ps = (position + 1) * productprogress.getMax()
								/ (productPicSize+1);
						productprogress.setProgress(ps);
					}
				} else {
					setFocusImage(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		// 点击每一项的时候的事件
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The full-screen viewer opens at the tapped index for the same goods number, and
				// this screen finishes.
				Intent intent = new Intent(ActivityGiftProductDetail.this, ActivityProductPictrue.class);
				intent.putExtra("key", position);
				intent.putExtra("goodSn", goodsSn);
				startActivity(intent);
				finish();
				System.gc();

			}
		});
		
		// This image view is what setTranslateAnimation moves. It holds imgary[0] once loaded, and
		// stays empty when there are no images.
		iv = (ImageView) findViewById(R.id.imageViewAnimation);
		AsyncBitMapLoader loader = new AsyncBitMapLoader(this);
		if (imgary.length > 0) {
			loader.loadBitmap(imgary[0], new AsyncBitMapLoader.ImageCallback() {
				public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
					iv.setImageBitmap(imageBitmap);
				}
			});
		}

	}

	ImageView iv;

	/**
	 * Resets every other dot to grey and marks the selected one. With no dots, as in the
	 * single-image case, it does nothing.
	 */
	private void setFocusImage(int position) {
		if (hash.size() > 0) {
			for (int i = 0; i < hash.size(); i++) {
				if (i != position)
					hash.get(i).setImageResource(R.drawable.product_point_a);
			}
			XLog.d(TAG,"index=" + String.valueOf(hash.get(position)));
			hash.get(position).setImageResource(R.drawable.product_point_b);
		}
	}

	/**
	 * Runs one color or size lookup off the main thread and applies the result on the main thread.
	 * Slot 0 holds the model, slot 1 a caught MException and slot 2 the mode string, so
	 * onPostExecute knows which list to update.
	 */
	class GetModelChooseGoodsTask extends AsyncTask<String, Object, Object[]> {
		@Override
		protected Object[] doInBackground(String... params) {
			Object[] objs = new Object[3];
			objs[2] = params[0];
			
			String userId = CacheData.getUserId(getBaseContext());
			ModelChooseGoods modelChooseGoods=null;
			try {
				if (params[0].equals("1")) {
					//获取颜色的时候
					modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(),userId, goodsSn, colorCode, null, null);
				}else{
					// Swatch size sent as "width*height", for example "96*96" on a 480 px screen.
					String colorImgPic = colorPicWidth +"*"+colorPicHeight;
					modelChooseGoods = ManageDataParse.getModelChooseGoods(getBaseContext(),userId, goodsSn, null, sizeCode, colorImgPic);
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
				if (e != null) {
					// Any lookup error shows the exception dialog, and closing it finishes the
					// activity. The picker guard is not cleared on this path.
					getExceptionDialog(e.getExceptionCode())
							.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									ActivityGiftProductDetail.this.finish();
								}
							});
				} else {
					ModelChooseGoods modelChooseGoods = (ModelChooseGoods) result[0];
					//获取颜色
					if (((String) result[2]).equals("1")) {
						ColorAndSizeBind(modelChooseGoods, true);
					}else{ //获取尺寸
						ColorAndSizeBind(modelChooseGoods, false);
					}
					if (colorAlertDialog != null && colorAlertDialog.isShowing()) {
						colorAlertDialog.dismiss();
					}
					if (sizeAlertDialog != null && sizeAlertDialog.isShowing()) {
						sizeAlertDialog.dismiss();
					}
					// Both confirm flags and the picker guard are cleared only after a good reply,
					// which allows the next tap.
					isClickSizeConfirm=false;
					isClickColorConfirm=false;
					isColorGalleryClickAble=true;
				}
			}
		};

	}
	
	/**
	 * Applies a lookup reply. After a color tap it replaces the available sizes and confirms the
	 * tapped color into cColor. After a size tap it replaces the available colors, rebuilds the
	 * color-to-image map, resets colorCode to the first available color and confirms the tapped
	 * size into cSize. An empty or null list in the reply leaves everything unchanged.
	 */
	private void ColorAndSizeBind(ModelChooseGoods modelChooseGoods,boolean colorFalg) {
		if (colorFalg) {
			//绑定尺寸
			listsizedialog = modelChooseGoods.getListSizesInfo();
			currentSizeList = modelChooseGoods.getListSizesInfo();
			if (currentSizeList == null || currentSizeList.size() <= 0) {
				
			} else {
				// The adapter keeps drawing every size and gets the new available subset to tell
				// which ones are available.
				asyncForSize.setList(allSizeList, 0);
				asyncForSize.setCurrentSizeList(currentSizeList);
				if (cSize != "") {
					for(int i=0;i<currentSizeList.size();i++){
						if (currentSizeList.get(i).getSizeCode().equals(cSize)) {
							sizeName = listsizedialog.get(i).getSizeName();
							break;
						}
					}
				}
				// The tapped color becomes the cart color only when at least one size is available
				// for it.
				cColor = colorCode;
			}
		}else {
			//绑定颜色
			listcolordialog = modelChooseGoods.getListColorsInfo();
			currentColorList = modelChooseGoods.getListColorsInfo();
			if (currentColorList == null || currentColorList.size() <= 0) {
				
			} else {
				asyncForC.setList(allColorList, 0);
				asyncForC.setCurrentColorList(currentColorList);
				// Rebuilt here because allColorList is being redrawn against a new available
				// subset.
				goodImageAndColorMap = getGoodImageAndColorMap(imgary,allColorList);
				//color
				colorCode = currentColorList.get(0).getColorCode();
				if (cColor != "") {
					for(int i=0;i<currentColorList.size();i++){
						if (currentColorList.get(i).getColorCode().equals(cColor)) {
							colorName = currentColorList.get(i).getColorName();
							break;
						}
						if (i == currentColorList.size() - 1) {
							cColor = "";
						}
					}
				}
				// The tapped size becomes the cart size only when some color is available for it.
				cSize = sizeCode;
			}
		}
	}

	private ProgressDialog dialog = null;
	private boolean isSave = false;
	private SaveGoodsTask mSaveGoodsTask = null;
	private boolean isClickColorConfirm=false;
	private boolean isClickSizeConfirm=false;

	/**
	 * Adds the item to the user's favorites. A result code of "1001" posts success and "1002"
	 * posts already-saved, while other codes and a null result post nothing.
	 */
	class SaveGoodsTask extends AsyncTask<Object, String, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {
			try {

				BaseInfo baseInfo = ManageDataParse.getAddCollection(
						getBaseContext(), goodsSn);
				if (baseInfo != null) {
					if (("1001").equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_SAVE_SUCCESS);
					} else if (("1002").equals(baseInfo.getRsc())) {
						handler.sendEmptyMessage(GOOD_EXIST);
					}
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
			} finally {
				// Cleared whatever the outcome, so the favorite button works again.
				isSave = false;
			}
			return null;
		}
	}

	public String getGoodSn() {
		
		return goodsSn;
	}

	// 加入购物车后的飞入动画
	private void setTranslateAnimation() {

		// Flight path in screen pixels. Example on a 480x800 screen: it starts at x 240 and ends
		// at x 480/5*4 - 480/5/2 = 384 - 48 = 336, y 750. The start y is half the back button's
		// height plus 50.
		int startX = ActivityUtil.getDisplayMetrics(this).widthPixels/2;
		int startY = textViewBack.getHeight()/2+50;
		int endX = ActivityUtil.getDisplayMetrics(this).widthPixels/5*4-ActivityUtil.getDisplayMetrics(this).widthPixels/5/2;
		int endY = ActivityUtil.getDisplayMetrics(this).heightPixels-50;

		AnimationSet animationSet = new AnimationSet(true);
		// Keeps the final state after the set ends, so the shrunk image does not jump back before
		// the activity finishes.
		animationSet.setFillAfter(true);

		final TranslateAnimation animation = new TranslateAnimation(startX, endX,startY, endY);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(1500);

		// Only the translate part has a listener. While it runs, the bottom bar and the cart
		// button are disabled; when it ends they are enabled again and the screen finishes.
		animation.setAnimationListener(new Animation.AnimationListener() {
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
				finish();
			}
		});

		// Over the same 1500 ms the image turns once about its centre and shrinks from full size
		// to zero while it moves.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(1500);
		ScaleAnimation myAnimation_Scale = new ScaleAnimation(1.0f, 0.0f,1.0f, 0.0f);
		myAnimation_Scale.setDuration(1500);
		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(myAnimation_Scale);
		animationSet.addAnimation(animation);
		iv.startAnimation(animationSet);
	}
	
	AlertDialog colorAlertDialog;
	AlertDialog sizeAlertDialog;
	/**
	 * Runs on the main thread for the load, favorite and cart results. It dismisses any wait
	 * dialog first, then drops the message if the activity is finishing, so no dialog or view
	 * update lands on a closing screen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ActivityUtil.dismissDialog(dialog);
			
			if (pd != null && pd.isShowing() && !ActivityGiftProductDetail.this.isFinishing()) {
				pd.dismiss();
				pd = null;
			}
			if (ActivityGiftProductDetail.this.isFinishing()) {
				return;
			}
			switch (msg.what) {
			case 0:
				if (modelGetGoodsInfo != null
						&& ("1001").equals(modelGetGoodsInfo.getRsc())) {
					productShadowLY.setVisibility(View.VISIBLE);
					setGalleryPoint();
					textViewBack.setVisibility(View.VISIBLE);
					galleryPriceLayout.setVisibility(View.VISIBLE);
					// This order matters: the color gallery sets listcolordialog, both galleries
					// must exist before setCSData, setGalleryPoint must fill imgary before
					// setSeekBar and the color map, and setTitleInfo and setBasicMessageInfo need
					// the loaded goods info.
					setColorGallery();// 因为要获取listcolor
					setSizeGallery();
					setCSData(); // 因为sizeSection和colorSection都出来了故而 exeute下面的方法
					setTitleInfo();
					
					setSeekBar();
					setBasicMessageInfo();
					setRuleInfo();
					goodImageAndColorMap = getGoodImageAndColorMap(imgary, listcolordialog);
				} else {
					getDialogBuilder(R.string.loaderror)
							.setPositiveButton("确定",
									new android.content.DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											finish();

										}
									})
							.show()
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
								}
							});
				}
				break;
			case 1:
				// Shows the server message when a model came back, or the generic load error
				// otherwise; the dialog button finishes the screen.
				dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
						modelGetGoodsInfo != null ? modelGetGoodsInfo.getMsg() : getString(R.string.loaderror));
				dialogFactory
						.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {

							@Override
							public void btnOnClickListener(View view) {
								finish();
							}
						});
				break;
			case GOOD_SAVE_SUCCESS:
				Toast.makeText(getBaseContext(), R.string.good_save_success,
						Toast.LENGTH_SHORT).show();
				break;
			case GOOD_EXIST:
				Toast.makeText(getBaseContext(), R.string.good_exist,
						Toast.LENGTH_SHORT).show();
			break;
			case ADD_CAR_FAIL1:
				// modelAddCart was set by AddCarTask before it posted this code, so its message is
				// shown.
				getDialog(modelAddCart.getMsg());
				break;
			case ADD_CAR_FAIL2:
				getDialog("购物车添加出错");
				break;
			case ADD_CAR_SUCCESS:
				// The count is bumped first, so the badge is right before the animation finishes
				// the screen.
				setCartNum();
				setTranslateAnimation();
				break;
			default:
				// Exception codes from MException end up here; closing the dialog finishes the
				// activity.
				getExceptionDialog(msg.what)
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								finish();
							}
						});
				break;
			}
		}
	};
	private AsyncImageAdapterForSize asyncForSize;
	private AsyncImageAdapterForColor adapter;
	private GetModelChooseGoodsTask mGetModelChooseGoodsTask = null;

	@Override
	protected void onResume() {
		System.gc();
		super.onResume();

	}

	@Override
	public void onDestroy() {
		// Pending handler messages are cleared and pending tasks are cancelled before the
		// adapters' bitmap caches are freed.
		handler.removeCallbacksAndMessages(null);
		ActivityUtil.cancelTask(mGetModelChooseGoodsTask);
		ActivityUtil.cancelTask(mSaveGoodsTask);
		ActivityUtil.cancelTask(mAddCarTask);
		// Each adapter's bitmap cache is freed only if that adapter was created, which means the
		// screen had to load far enough to build it.
		if(asyncForG != null){
			cacheMap = asyncForG.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		if(adapter != null){
			XLog.d(TAG,"destroy color");
			Map<Integer, Bitmap> cacheMapColor = adapter.getCacheMap();
			ActivityUtil.freeBitmap(cacheMapColor);
		}
		if(asyncForC!= null){
			cacheMap = asyncForC.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		// Drops the last cache reference so the freed map is not kept by this activity.
		cacheMap = null;
		super.onDestroy();
	}
	/**
	 * Shows the header badge only for a positive cached count. The text's left offset shrinks as
	 * digits are added so it stays roughly centred: 5 gives 13, 42 gives 8, and 100 or more gives
	 * 3.
	 */
	protected void refreshCartNum() {
		if(CacheData.getInstance().cartCount>0){
			Bitmap b;
			int leftmargin;
			int len=String.valueOf(CacheData.getInstance().cartCount).length();
			if(len==1){
				leftmargin = 13;
			}else if(len==2){
				leftmargin = 8;
			}else {
				leftmargin = 3;
			}
			b=drawCarNum(CacheData.getInstance().cartCount,leftmargin);
			imageViewCartNum.setImageBitmap(b);
			imageViewCartNum.setVisibility(View.VISIBLE);
		} else{
			imageViewCartNum.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Draws the badge drawable scaled to 33x33 and writes the count in white 15px fake-bold text
	 * at x = the given offset, baseline 20. The second parameter is that x offset, not a length.
	 */
	private Bitmap drawCarNum(int i, int len) {
		Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.shopcatnumber)).getBitmap(); 
		//设置图片的高度、宽度
		int w = 33, h = 33; 
		Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); 
		Canvas canvas = new Canvas(icon); 
		Paint photoPaint = new Paint(); 
		photoPaint.setAntiAlias(true);
		Rect dst = new Rect(0, 0, w, h);    
		canvas.drawBitmap(b, null, dst, photoPaint);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setFakeBoldText(true);
		p.setTextSize(15); 
		p.setARGB(255, 255, 255, 255);
		canvas.drawText(String.valueOf(i), len, 20, p);
		// 回收之前绘制的角标图片，保留最后一张
		for(int j=0;j< carList.size()-1;j++){
			Bitmap bb = carList.get(j);
			if( bb != null && !bb.isRecycled() ){
				bb.recycle();
			}
		}
		if (carList.size() > 1) {
			carList.subList(0, carList.size() - 1).clear();
		}
		carList.add(icon);
		return icon;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press of the back key finishes the screen; held repeats do not. The event still
		// goes to super either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0) {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 添加到购物车
	 */
	private View.OnClickListener shopCartlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Decides whether a cart request may start. isExist must be "1", or the
			// already-received dialog shows. isonsell must be exactly "1", or the sold-out dialog
			// shows. A confirmed color and size must both be set, or the user is asked to choose
			// them.
			if (null != modelGetGoodsInfo && null != modelGetGoodsInfo.getGoodsInfo()) {
				if ("1".equals(isExist)) {
					if (!(!TextUtils.isEmpty(modelGetGoodsInfo.getGoodsInfo().getIsonsell()) 
							&& !("null".equals(modelGetGoodsInfo.getGoodsInfo().getIsonsell().toLowerCase())) 
							&& ("1").equals(modelGetGoodsInfo.getGoodsInfo().getIsonsell().toLowerCase())))  {
						getDialog("该件商品已经卖完了");
					}else{
						// isClickAddCar blocks a second request while one is running; AddCarTask
						// clears it in finally.
						if(!isClickAddCar){
							isClickAddCar=true;
							XLog.d(TAG,"addCar");						
							
							if (!TextUtils.isEmpty(cColor)&&!TextUtils.isEmpty(cSize)) {//必须选择颜色尺码才能加入购物车
								mAddCarTask =new AddCarTask();
								mAddCarTask.execute(0);
							} else {
								isClickAddCar=false;
								getDialog("请选择颜色尺码");
							}
						}	
					}
				} else {
					getDialog("您已经领取过了");
				}
			}
			
		
		}
	};
	ModelAddCart modelAddCart;
	private AddCarTask mAddCarTask=null;
	private boolean isClickAddCar;
	/**
	 * 加入购物车异步请求
	 *
	 */
	class AddCarTask extends AsyncTask<Object, String, Object[]> {
		@Override
		protected Object[] doInBackground(Object... params) {
			
			// Builds the cart payload by hand: one unit of the confirmed color and size, tagged
			// with extension_id and extension code gift. A null extension_id is written as the
			// text null.
			String cartInfo = "{goods_sn:\"" +goodsSn+
					"\",color_code:\"" +cColor+
					"\",size_code:\"" +cSize+
					"\",goods_number:\"" +"1"+
					"\",extension_id:\"" +extension_id+
					"\",extension_code:\"" +"gift"+ "\"}";
			try {
				modelAddCart = ManageDataParse.getmodelAddCart(getBaseContext(), cartInfo);
				// "1001" posts success. Any other code posts the server-message failure, and a
				// null model posts the generic failure.
				if (modelAddCart!=null&&("1001").equals(modelAddCart.getRsc())) {
					handler.sendEmptyMessage(ADD_CAR_SUCCESS);
				}else if (modelAddCart!=null&&!("1001").equals(modelAddCart.getRsc())) {
					handler.sendEmptyMessage(ADD_CAR_FAIL1);
				}else {
					handler.sendEmptyMessage(ADD_CAR_FAIL2);
				}
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(e.getExceptionCode());
				
			}finally{
				// Runs after every outcome, including an MException, so the button accepts taps
				// again.
				isClickAddCar=false;
			}
			return null;
		}
	}
}
