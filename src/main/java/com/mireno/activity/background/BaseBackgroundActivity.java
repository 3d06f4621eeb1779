/*
 * Base activity that paints a container view's background from a locally cached image and, in
 * parallel, asks a server for the current background URL for an area/type/brandCode/catId key. A
 * subclass calls one of the initBackground variants to set the key and container. onStart then
 * decodes the cached file from the stored Background record, falls back to a drawable resource id,
 * and launches GetBackgroundTask. The task only records a new URL with isUse "0";
 * DownloadBackgroundTask fetches the file and marks it "1". onStop restores the earlier drawable,
 * recycles the bitmap and clears the remote flag, so the next onStart skips the server request
 * unless an init method is called again.
 */
package com.mireno.activity.background;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetBackgroundImgResult;
import com.talnolin.dalbelix.provider.Background;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;

public abstract class BaseBackgroundActivity extends Activity {
	
	public void initBackground(View container, String area, String type, String brandCode, String catId) {
		XLog.d(TAG, "initBackground(View, String, String, String)");
		XLog.d(TAG, "container:" + container);
		XLog.d(TAG, "[area:" + area + ",brandCode:" + brandCode + ",catId:" + catId + "]");
		this.area = area;
		this.type = type;
		this.brandCode = brandCode;
		this.catId = catId;
		this.isUseRemotBackground = true;
		this.mBackgroundContainer = container;
		if(mBackgroundContainer != null) {
			// Captured so onStop can put the view's own drawable back after a remote image was
			// shown.
			mOriginalBackground = mBackgroundContainer.getBackground();
		}
	}
	public void initBackgroundAndId(View container, String area, String type, String brandCode, String catId,int drawId) {
		XLog.d(TAG, "initBackground(View, String, String, String)");
		XLog.d(TAG, "container:" + container);
		XLog.d(TAG, "[area:" + area + ",brandCode:" + brandCode + ",catId:" + catId + "]");
		this.area = area;
		this.type = type;
		this.brandCode = brandCode;
		this.catId = catId;
		this.isUseRemotBackground = true;
		this.mBackgroundContainer = container;
		// The container's existing drawable is not captured here, so onStop restores whatever
		// mOriginalBackground already holds, which may be null.
		mOriginalPicId=drawId;
		XLog.i("", "~111~mOriginalPicId::~"+mOriginalPicId);
		
	}
	
	public void initBackground(int container, String area, String type, String brandCode, String catId,int drawId) {
		initBackgroundAndId(findViewById(container), area, type, brandCode, catId,drawId);
	}
	
	protected void onStart() {
		XLog.d(TAG, "onStart()");
		initBackground();
		super.onStart();
	}
	
	protected void onStop() {
		XLog.d(TAG, "onStop()");
		XLog.d(TAG, "mBitmap:" + mBitmap);
		if(mBackgroundContainer != null && mBitmap != null) {
			mBackgroundContainer.setBackgroundDrawable(mOriginalBackground);
		}
		recycle(mBitmap);
		isUseRemotBackground = false;
		super.onStop();
	}
	
	protected void onDestroy(){
		recycle(mBitmap);
		if(mOriginalBackground != null){
			mOriginalBackground.setCallback(null);
		}
		if(mBackground != null){
			mBackground = null;
		}
		super.onDestroy();
	}
	
	private void initBackground() {
		XLog.d(TAG, "initBackground()");
	    if(mBackgroundContainer != null) {
	    	Background background = Background.restoreBackground(getBaseContext(),
	    			area, type, brandCode, catId);
	    	mBackground = background;
	    	// A record with a non-empty path is decoded from disk. If decoding fails or there is
	    	// no path, the resource id is used instead, and an id of 0 leaves the container's
	    	// current background untouched.
	    	if(background != null && background.path != null && background.path.length() != 0) {
	    		XLog.d(TAG, "background.path:" + background.path);
	    		BitmapFactory.Options options = new BitmapFactory.Options();
                // Purgeable, input-shareable decoding lets the system drop the decoded pixels
                // under memory pressure and re-decode them later. The 16 KB buffer is scratch
                // space for the decoder.
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inTempStorage = new byte[16*1024];
	    		Bitmap bitmap = BitmapFactory.decodeFile(background.path, options);
	    		XLog.d(TAG, "bitmap:" + bitmap);
	    		if(bitmap != null) {
	    			// The new drawable is set before the old bitmap is recycled, so the view never
	    			// draws a recycled bitmap.
	    			mBackgroundContainer.setBackgroundDrawable(new BitmapDrawable(bitmap));
	    			recycle(mBitmap);
	    			mBitmap = bitmap;
	    		}else{
	    			if(mOriginalPicId!=0){
	    				XLog.i("", "~2222mOriginalPicId::~"+mOriginalPicId);
	    				orignalBackgroundPic=ActivityUtil.readBitmap(getBaseContext(), mOriginalPicId);
	    				mBackgroundContainer.setBackgroundDrawable(new BitmapDrawable(orignalBackgroundPic));
	    			}
	    		}
	    	}else {
				if(mOriginalPicId!=0){
					XLog.i("", "~333mOriginalPicId::~"+mOriginalPicId);
					orignalBackgroundPic=ActivityUtil.readBitmap(getBaseContext(), mOriginalPicId);
    				mBackgroundContainer.setBackgroundDrawable(new BitmapDrawable(orignalBackgroundPic));
    			}
    		}
	    	
	    	// Runs on every onStart while the flag is set, even when a cached image was already
	    	// shown.
	    	if(isUseRemotBackground) {
	    		mGetBackgroundTask = new GetBackgroundTask(area, type, brandCode, catId);
	    		mGetBackgroundTask.execute();
	    	}
	    }
	}
	
	private void recycle(Bitmap bitmap) {
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
	/**
	 * Upserts the record for the key with the server URL and isUse "0". A path on an existing
	 * record is kept, and isSaved decides between update and insert.
	 */
	public void saveNeedBackground(String backgroundUrl,String area, String type, String brandCode, String catId) {
		XLog.i("", "纪录需要下载的图片...");
		Background background = Background.restoreBackground(getBaseContext(),
				area, type, brandCode, catId);
		if(background == null) {
			background = new Background();
		}
		background.area = area;
		background.type = type;
		background.brandCode = brandCode;
		background.catId = catId;
		background.backGround = backgroundUrl;
		background.isUse = "0";

		if(background.isSaved()) {
    		background.update(getBaseContext(), background.toContentValues());
    	}else {
    		background.save(getBaseContext());
    	}
	}
	
	private class GetBackgroundTask extends AsyncTask<Void, Void, Object> {

		private String area;
		
		private String type;
		
		
		private String brandCode;
		
		
		private String catId;
		
		
		public GetBackgroundTask(String area, String type, String brandCode, String catId) {
			super();
			this.area = area;
			this.type = type;
			this.brandCode = brandCode;
			this.catId = catId;
		}

		@Override
		protected Object doInBackground(Void... params) {
			XLog.d(TAG, "GetBackgroundTask->doInBackground()");
			Object result = null;
			
			// All request parameters are gathered on the worker thread before the network call.
			String terNo = CacheData.getTerNo(getBaseContext());
			String weblogId = CacheData.getWeblogId();
			String gpix = getGpix();
			
			try {
				DataManager dm = DataManager.getInstance(getBaseContext());
				result = dm.getBackgroundImg(terNo, weblogId, area, type, brandCode, catId, gpix);
			} catch (StopException e) {
				// A StopException becomes the result rather than propagating, and onPostExecute
				// ignores anything that is not a GetBackgroundImgResult.
				result = e;
				e.printStackTrace();
			}
			return result;
		}

		private String getGpix(){
			DisplayMetrics metric = getBaseContext().getResources().getDisplayMetrics();
			int width = metric.widthPixels;
			int height = metric.heightPixels;
			// For example, a 720 by 1280 display gives "720*1280|W".
			return new StringBuilder().append(width).append("*").append(height).append("|W").toString();
		}
		
		@Override
		protected void onPostExecute(Object result) {
			XLog.d(TAG, "GetBackgroundTask->onPostExecute()");
			XLog.d(TAG, "GetBackgroundTask->onPostExecute() result:"+result);
			if(result instanceof GetBackgroundImgResult){
				GetBackgroundImgResult gbir = (GetBackgroundImgResult)result;
				// Only an rsc of "1001" is acted on; any other response is dropped.
				if("1001".equals(gbir.rsc)){
					Background background = mBackground;
					// Saving is skipped only when three things hold: a cached bitmap was decoded
					// this session, the stored URL equals the server's, and the record is marked
					// downloaded. In every other case the URL is recorded again.
					if(background != null && mBitmap != null && 
							background.backGround.equals(gbir.backGround) && background.isUse.equalsIgnoreCase("1")) {
						// 本地已缓存该图片且地址与服务器一致时，不再记录新图片
						XLog.i("", "图片更新了。.return～..");
					}else{
						saveNeedBackground(gbir.backGround, area, type, brandCode, catId);
					}
				}
			}
		}
		
	}
	

	private GetBackgroundTask mGetBackgroundTask;
	
	private String area;
	
	private String type;
	
	private String brandCode;
	
	private String catId;
	
	/**
	 * Record loaded by the last initBackground, read later by the task to compare URLs.
	 */
	private Background mBackground;
	
	private View mBackgroundContainer;
	
	/**
	 * Set to true by the init methods and to false in onStop; it gates the server request in
	 * initBackground.
	 */
	private boolean isUseRemotBackground = false;
	
	private static final String TAG = "BaseBackgroundActivity";
	
	/**
	 * Decoded cached image currently on the container, recycled before replacement and in onStop
	 * and onDestroy.
	 */
	private Bitmap mBitmap;
	
	private Drawable mOriginalBackground;
	private Bitmap orignalBackgroundPic;
	/**
	 * Fallback drawable resource id; 0 means no fallback.
	 */
	private int mOriginalPicId;
	
	/**
	 * The cast applies to 6.0f alone, so the product is int arithmetic: 6*1024*1024 = 6291456.
	 */
	private static final int CWJ_HEAP_SIZE = (int)6.0f*1024*1024;
	
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	
}
