/*
 * Shows a product's large pictures full-screen in a swipeable gallery and lets the user save the
 * current picture to the album. onCreate reads the intent extras, fixes a square image size from
 * the screen width and starts GetDetailPictrueTask. That task loads the image list in the
 * background and builds two parallel lists: local Uris for the gallery and source URLs for saving.
 * onPostExecute then attaches the adapter and every listener. The selection listener keeps
 * position_flag current, and the save button uses it to index the URL list. The top/bottom bars,
 * arrows and save panel are toggled by the click listeners.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.adapter.AsyncImageAdapterForGaller2;
import com.mireno.biz.GoupDataParse;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.ImgsInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.FileUtil;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.mireno.view.OneGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品大图浏览页面
 */
public class ActivityProductPictrue extends Activity{
	//类名标签
	private static final String TAG = "ActivityProductPictrue";
	private Context mContext = this;
	public List<ImgsInfo> listImg;
	/**
	 * Gallery Uris; kept index-aligned with listUrl, so the same position finds the matching
	 * source URL.
	 */
	private ArrayList<Uri> listuri = null;
	private ArrayList<String> listUrl = null;
	private ProgressDialog pd;
	private GetDetailPictrueTask mGetDetailPictrueTask;

	private DialogFactory dialogFactory;
	ImageView imageViewHead;
	ImageView imageViewBtm;
	private TextView textViewDetail;
	private OneGallery gallery;
	private RelativeLayout relativeLayoutTop;
	private RelativeLayout relativeLayoutBtm;
	private TextView textViewMsg;
	
	private TextView textViewPic;
	private TextView textViewCancel;
	int index = 0;
	String goodSn;
	ImageView imageViewLeft;
	ImageView imageViewRight;
	ImageView imageViewSavaStart;
	private RelativeLayout relativeLayoutSaveStart;

	private AsyncImageAdapterForGaller2 galleryAdapter = null;
	private String from;
	private String layout = null;
	private int mDefaultIndex = 0;
	/**
	 * Square cell size for each gallery item, and also the size requested from the image parse
	 * calls.
	 */
	private int w,h;
	private static final int CWJ_HEAP_SIZE  = 6291456;
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Heap is collected before and after inflating the layout, since this screen holds several
		// full-size bitmaps.
		System.gc();
		XLog.d(TAG, "ActivityProductPictrueonCreate");
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		XLog.d(TAG, "无标题设置完成");
		setContentView(R.layout.activityproductpictrue);
		System.gc();
		getIntentWord();
		//对参数进行初始化
		imageViewHead = (ImageView)findViewById(R.id.imageViewHead);
		imageViewBtm = (ImageView)findViewById(R.id.imageViewBtm);
		
		// Header and footer backgrounds are made translucent so the picture shows through;
		// onDestroy sets them back to opaque.
		imageViewHead.getBackground().setAlpha(100);
		imageViewBtm.getBackground().setAlpha(100);
		
		textViewDetail = (TextView)findViewById(R.id.textViewDetail);
		textViewDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myFinish();
			}
		});
		gallery = (OneGallery)findViewById(R.id.gallery);
		relativeLayoutTop = (RelativeLayout)findViewById(R.id.relativeLayoutTop);
		relativeLayoutBtm = (RelativeLayout)findViewById(R.id.relativeLayoutBtm);
		textViewMsg = (TextView)findViewById(R.id.textViewMsg);
		imageViewLeft = (ImageView)findViewById(R.id.imageViewLeft);
		imageViewRight = (ImageView)findViewById(R.id.imageViewRight);
		
		imageViewSavaStart = (ImageView)findViewById(R.id.imageViewSavaStart);
		relativeLayoutSaveStart = (RelativeLayout)findViewById(R.id.relativeLayoutSaveStart);
		
		textViewPic = (TextView)findViewById(R.id.textViewPic);
		textViewCancel = (TextView)findViewById(R.id.textViewCancel);
		// Initial gallery position; in the "detailImgs" case the task resets it to 0 once the list
		// is cut to one image.
		mDefaultIndex = getIntent().getIntExtra("key", 0);
		DisplayMetrics dm = ActivityUtil.getDisplayMetrics(mContext);
		w = dm.widthPixels;
		// Snaps the width to a fixed size bucket and makes the height equal: width 300 gives
		// 240x240, 400 gives 320x320, 500 gives 480x480, and 720 or more stays 720x720.
		if(w < 320){
			w = 320 * 3/4;
			h = 320 * 3/4;
		}else if(w < 480 && w > 319){
			w = 320;
			h = 320;
		}else if(w >= 480 && w < 540){
			w = 480;
			h = 480;
		}else{
			h = w;
		}
		// The wait dialog stays up until onPostExecute dismisses it on both its success and
		// failure paths.
		showWaitDialog();
		mGetDetailPictrueTask = new GetDetailPictrueTask();
		mGetDetailPictrueTask.execute(0);
		
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	/**
	 * 进入界面，显示dialog
	 */
	private void showWaitDialog(){
		pd = ProgressDialog.show(this, "", ActivityUtil.getStr(this, R.string.load));
	}
	/**
	 * 显示异常信息
	 * @param exceptionType
	 */
	public void getExceptionDialog(int exceptionType) {
		// Maps an MException code to a user message; any code not listed here shows the generic
		// network error.
		String msg;
		if(exceptionType == MException.NOT_SD_CARD){//未安装SD卡
			msg = "未安装SD卡";
		}else if(exceptionType == MException.NOT_ENOUGHT_SPACE){//空间不足
			msg = "SD卡存储空间不足10M";
		}else if(exceptionType == MException.EXCEPTION_JSON_PARSE){//解析异常
			msg = "数据解析出错";
		}else if(exceptionType == MException.EXCEPTION_NET_SOCKET_EXCEPTION){//连接异常
			msg = "网络连接异常";
		}else if(exceptionType == MException.EXCEPTION_NET_TIMEOUT){//连接超时
			msg = "网络连接超时";
		}else{
			msg = "网络异常";
		}
		dialogFactory = new DialogFactory(mContext);
		dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_DIALOG, msg);
	}
	private void getIntentWord(){
		// index and goodSn are set only when both "key" and "goodSn" extras exist; otherwise
		// goodSn stays null for the later parse calls.
		if(getIntent() != null && getIntent().getExtras() != null &&  getIntent().getExtras().get("key") != null  && getIntent().getExtras().get("goodSn") != null){
			index = Integer.parseInt(String.valueOf( getIntent().getExtras().get("key")));
			goodSn = String.valueOf( getIntent().getExtras().get("goodSn"));
		}
		//取得从哪个页面跳转到这个页面
		if(getIntent() != null && getIntent().getExtras() != null &&  getIntent().getExtras().getString("from") != null){
			from = getIntent().getExtras().getString("from");        
			try{
			layout = getIntent().getExtras().getString("layout");
			}catch(Exception e){
				
			}
			// Only the group-buy entry ("goup") reads id and teamCode; myFinish needs them to
			// rebuild the detail page it returns to.
			if(from != null && "goup".equals(from)){
				//团购
				id = getIntent().getExtras().getString("id");
				channel = getIntent().getExtras().getString("teamCode");
			}
		}
	}
	private String channel = null;
	private String id   = null;
	@Override
	protected void onDestroy() {
		XLog.d(TAG, "onDestroy()");
		// The load task is cancelled and the adapter's cached bitmaps are freed, so they are not
		// held once the screen is gone.
		ActivityUtil.cancelTask(mGetDetailPictrueTask);
		if(galleryAdapter!=null){
			Map<Integer, Bitmap> cacheMap = galleryAdapter.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
		}
		// Restores full opacity on the two backgrounds made translucent in onCreate.
		imageViewHead.getBackground().setAlpha(255);
		imageViewBtm.getBackground().setAlpha(255);
		super.onDestroy();
	}
	class GetDetailPictrueTask extends AsyncTask<Object, String, Object[]>{
		
		@Override
		protected Object[] doInBackground(Object... params) {
			Object[] objs = new Object[1];
			try {
				//获取大图的集合
				if("goup".equals(from)){
					listImg = GoupDataParse.getBigImage(ActivityProductPictrue.this, goodSn,w,h,channel);
				}else{
					// In the "detailImgs" layout only the image at the default index is kept, so
					// the gallery holds one picture and starts at 0.
					if("detailImgs".equals(layout)){
						listImg = ManageDataParse.getBigImage(ActivityProductPictrue.this, goodSn,w,h,"detailImgs");
						ImgsInfo ii = listImg.get(mDefaultIndex);
						listImg = new ArrayList<ImgsInfo>();
						listImg.add(ii);
						mDefaultIndex = 0;
					}else{
						listImg = ManageDataParse.getBigImage(ActivityProductPictrue.this, goodSn,w,h,null);
					}
				}
				//处理大图的uri的实现
				listuri = new ArrayList<Uri>();
				listUrl = new ArrayList<String>();
				for(int i = 0; i < listImg.size(); i++){
					String url = listImg.get(i).getImgUrl();
					// Skips entries whose URL is empty or has no "http" in any case, and entries
					// with no local Uri, adding to both lists together so their indexes stay
					// equal.
					if(TextUtils.isEmpty(url) || !url.toLowerCase().contains("http"))continue;
					Uri uri = FileUtil.getSinglUriPerPath("/dalbelix/content/detail", listImg.get(i).getImgUrl());
					if(uri!=null){
						listuri.add(uri);
						listUrl.add(url);
					}
					
				}
				
			} catch (MException e) {
				e.printStackTrace();
				objs[0] = e;
			}
			return objs;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// Error path: closes the wait dialog and shows the exception message. The gallery and
			// buttons stay unwired.
			if(result != null && result[0] != null){
				ActivityUtil.dismissDialog(pd);
				MException e = (MException) result[0];
				getExceptionDialog(e.getExceptionCode());
			}else{
				// Listeners are attached only when at least one Uri was built, so an empty result
				// leaves the arrows and save buttons inert.
				if(listuri != null && listuri.size() != 0){
					Gallery.LayoutParams glp = new Gallery.LayoutParams(w, h);
					galleryAdapter = new AsyncImageAdapterForGaller2(ActivityProductPictrue.this, listuri, glp);
					gallery.setAdapter(galleryAdapter);
					gallery.setSelection(mDefaultIndex);
					gallery.setUnselectedAlpha(1.1f);
					gallery.setOnItemClickListener(listener);
					gallery.setOnItemSelectedListener(slistener);
					imageViewRight.setOnClickListener(clickListener);
					imageViewLeft.setOnClickListener(clickListener);
					imageViewSavaStart.setOnClickListener(clickListener);
					textViewPic.setOnClickListener(piclistener);
					textViewCancel.setOnClickListener(piclistener);
				}
				ActivityUtil.dismissDialog(pd);
			}
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back without repeat runs myFinish, then the key is still passed on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	myFinish();
		}
        return super.onKeyDown(keyCode, event);
    }

	
	public boolean myFinish(){
		// A group-buy visit reopens the group product detail with its goods number, team code and
		// id before closing. Every other visit just closes.
		if("goup".equals(from)){
			//从团购的首页进入的详情页
			Intent intent = new Intent(this,ActivityTuanProductDetail.class);
			intent.putExtra("goodsSn", goodSn);
			intent.putExtra("teamCode", channel);
			intent.putExtra("id", id);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
		return true;
	}
	
	/**
	 * Save-panel buttons: the picture button saves the current picture to the album, and any other
	 * button bound here (cancel) hides the panel.
	 */
	private View.OnClickListener piclistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.textViewPic){
				// position_flag is the last selected gallery position, which matches listUrl
				// because the two lists were filled in step.
				final String picUrl  = listUrl.get(position_flag);
				boolean isExit = FileUtil.isPicToAlbum(picUrl);//存在true,不存在false
				// If the picture is already in the album, the save runs only after the user
				// confirms the re-download.
				if(isExit){
					dialogFactory = new DialogFactory(mContext);
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, "图片已经存在是否重新下载?");
					dialogFactory.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						
						@Override
						public void btnOnClickListener(View view) {
							pd = ProgressDialog.show(mContext, "", getString(R.string.wait));
							boolean isSuc = FileUtil.createPicToAlbum(picUrl);
						String msg = "图片保存成功！";
						if(!isSuc){
							msg = "图片保存失败！";
						}
						ActivityUtil.dismissDialog(pd);
						Toast.makeText(ActivityProductPictrue.this, msg, Toast.LENGTH_SHORT).show();
					
						}
					});
				}else{
					pd = ProgressDialog.show(mContext, "", getString(R.string.wait));
					boolean isSuc = FileUtil.createPicToAlbum(picUrl);
					String msg = "图片保存成功！";
					if(!isSuc){
						msg = "图片保存失败！";
					}
					ActivityUtil.dismissDialog(pd);
					Toast.makeText(ActivityProductPictrue.this, msg, Toast.LENGTH_SHORT).show();
				}
				
				
			}else{
				relativeLayoutSaveStart.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Arrow buttons move the gallery one picture by sending it a D-pad key. The save-start button
	 * shows or hides the save panel.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			switch(v.getId()){
			case R.id.imageViewLeft:
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
				break;
			case R.id.imageViewRight:
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
				break;
			default:
				if(relativeLayoutSaveStart.getVisibility() == View.GONE){
					relativeLayoutSaveStart.setVisibility(View.VISIBLE);
				}else{
					relativeLayoutSaveStart.setVisibility(View.GONE);
				}
				break;
			}
			
		}
	};
	/**
	 * Tapping a picture shows or hides the top and bottom bars together.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
			if(relativeLayoutTop.getVisibility() == View.VISIBLE){
				relativeLayoutTop.setVisibility(View.GONE);
				relativeLayoutBtm.setVisibility(View.GONE);
			}else{
				relativeLayoutTop.setVisibility(View.VISIBLE);
				relativeLayoutBtm.setVisibility(View.VISIBLE);
			}
		}  
	};
	private int position_flag;
	private AdapterView.OnItemSelectedListener slistener = new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long itemId) {
				if(listuri != null && listuri.size() != 0){
					// Shows a one-based counter, e.g. position 2 of 5 images reads "显示3,共5".
					String description = "显示" + (position + 1) + ",共" + listuri.size();
					textViewMsg.setText(description);
					position_flag = position;
					imageViewLeft.setVisibility(View.VISIBLE);
					imageViewRight.setVisibility(View.VISIBLE);
					// The left arrow hides on the first picture and the right on the last; with
					// one picture both hide.
					if(position == 0){
						imageViewLeft.setVisibility(View.GONE);
					}
					if(position == listuri.size() - 1){
						imageViewRight.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		};
	
		
}
