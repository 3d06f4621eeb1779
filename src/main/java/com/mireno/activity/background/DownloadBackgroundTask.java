/*
 * Downloads one background image with Apache HttpClient into a folder on external storage, naming
 * the file after the last segment of the URL. On the UI thread it then upserts the Background
 * record for the area/type/brandCode/catId key with the URL, the file's absolute path and isUse
 * "1". A non-200 status or an I/O error deletes any partial file and yields null, so no record is
 * written. All inputs come through the constructor, and as an AsyncTask each instance executes
 * once.
 */
package com.mireno.activity.background;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.talnolin.dalbelix.provider.Background;
import com.talnolin.dalbelix.util.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadBackgroundTask extends AsyncTask<Void, Void, File> {
	
	private static final String TAG = "DownloadImageTask";
	
	private static final int BUFFER_SIZE = 4096;
	
	/**
	 * Resolved once, when the class loads, from the external storage root.
	 */
	public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
			+ "/dalbelix/background/";
	
	private String mArea;
	
	private String mType;
	
	private String mBrandCode;
	
	private String mCatId;
	
	private String mUrlStr;
	
	private Context mContext;
	
	public DownloadBackgroundTask(Context context, String urlStr, String area, String type, 
			String brandCode, String catId) {
		super();
		this.mContext = context;
		this.mUrlStr = urlStr;
		this.mArea = area;
		this.mType = type;
		this.mBrandCode = brandCode;
		this.mCatId = catId;
	}

	@Override
	protected File doInBackground(Void... params) {
		XLog.d(TAG, "doInBackground()"+"..~~downloading...picl...");
		File file = null;
		
		// A null or empty URL skips the network entirely and returns null.
		if(TextUtils.isEmpty(mUrlStr)) {
			file = null;
		}else {
			File dir = new File(DOWNLOAD_PATH);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			
			// The name depends only on the URL's last segment, so two URLs ending in the same name
			// write to the same file.
			file = new File(dir, getFileName(mUrlStr));
			boolean isDownloadSuc = false;
			HttpClient httpClient = null;
			HttpGet httpGet = null;
			HttpResponse httpResponse = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				httpClient = new DefaultHttpClient();
				httpGet = new HttpGet(this.mUrlStr);
				
				httpResponse = httpClient.execute(httpGet);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// Only HTTP 200 writes the body; any other status leaves isDownloadSuc false.
				if(statusCode == HttpStatus.SC_OK) {
					is = httpResponse.getEntity().getContent();
					fos = new FileOutputStream(file);
					
					byte[] b = new byte[BUFFER_SIZE];
					int j = -1;
					while((j=is.read(b)) != -1) {
						fos.write(b, 0, j);
					}
					fos.flush();
					// Set only after the whole stream has been copied and flushed.
					isDownloadSuc = true;
				}
				
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if(httpGet != null) {
					// Aborting releases the underlying connection whether or not the body was
					// fully read.
					httpGet.abort();
				}
				
				// Cleans up on any failure, including exceptions, so a half-written image is never
				// recorded.
				if(!isDownloadSuc) {
					if(file != null && file.exists()) {
						file.delete();
					}
					file = null;
				}
			}
		}
		return file;
	}

	@Override
	protected void onPostExecute(File result) {
		if(result != null) {
			callbackComplete(result);
		}
	}

	private void callbackComplete(File newFile) {
		XLog.d(TAG, "callbackComplete()");
		if(newFile == null){
			return;
		}
		Background background = Background.restoreBackground(mContext, 
				mArea, mType, mBrandCode, mCatId);
		if(background == null) {
			background = new Background();
		}
		
		background.area = mArea;
		background.type = mType;
		background.brandCode = mBrandCode;
		background.catId = mCatId;
		background.backGround = this.mUrlStr;
		background.path = newFile.getAbsolutePath();
		// Marks the record as downloaded; BaseBackgroundActivity checks this flag before skipping
		// a re-record of the same URL.
		background.isUse = "1";
		XLog.i(TAG, "纪录背景已下载好()...background.isUse:.."+background.isUse);
    	if(background.isSaved()) {
    		background.update(mContext, background.toContentValues());
    	}else {
    		background.save(mContext);
    	}
	}
	
    public static String getFileName(String url){
    	return TextUtils.isEmpty(url) ? null : url.substring(url.lastIndexOf("/"), url.length());
    }
	
    public static final String SHARED_PREFERENCES_BANG_GO = "bang_go";

    public static final String SHARED_PREFERENCES_BANG_GO_KEY_BACKGROUND = "background"; 

}
