package com.mireno.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import com.mireno.bean.CameraImage;
import com.mireno.bean.PictureBucket;
import com.elrelio.core.util.XLog;

import java.util.ArrayList;
import java.util.List;

public class AlbumHelper {

	final static String TAG = AlbumHelper.class.getSimpleName();
	/**
	 * Static and set only by the first init call; later calls with a different Context leave it
	 * unchanged.
	 */
	static Context mContext;
	static ContentResolver mCr;
	/**
	 * Both query methods reuse this list and return it directly, so a caller's list is cleared by
	 * the next query call.
	 */
	List<CameraImage> mCameraImages = new ArrayList<CameraImage>();
	List<PictureBucket> mPictureBuckets = new ArrayList<PictureBucket>();
	static AlbumHelper instance;
	static Object lock1 = new Object();
	static Object lock2 = new Object();

	private AlbumHelper() {
	}

	public static AlbumHelper getInstance() {
		// The check comes first because every query goes through mCr, which only init sets.
		if (mContext == null)
			throw new RuntimeException("please call 'init' before getInstance");
		if (instance == null) {
			synchronized (lock1) {
				if (instance == null) {
					instance = new AlbumHelper();
				}
			}
		}
		return instance;
	}

	public static void init(Context context) {
		if (mContext == null) {
			synchronized (lock2) {
				if (mContext == null) {
					mContext = context;
					mCr = mContext.getContentResolver();
				}
			}
		}
	}

	/**
	 * 获取Camera路径的图片
	 * 
	 * @return
	 */
	public List<CameraImage> getCameraImage() {
		mCameraImages.clear();
		String[] projection = new String[] { Media._ID, Media.BUCKET_ID,
				Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
				Media.SIZE, Media.BUCKET_DISPLAY_NAME };
		// Limits the query to JPEG rows whose file path contains a /DCIM/Camera/ folder, ordered
		// newest DATE_TAKEN first.
		String selection = "mime_type =? and _data like '%/DCIM/Camera/%'";
		String[] selectionArgs = new String[] { "image/jpeg" };

		String sortOrder = Images.Media.DATE_TAKEN + " DESC";
		Cursor mCursor = mCr.query(Images.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs, sortOrder);

		// moveToFirst returns false when there are no rows, so an empty result returns the cleared
		// list.
		if (mCursor.moveToFirst()) {
			int _idColumn = mCursor.getColumnIndexOrThrow(Media._ID);
			int _dataColumn = mCursor.getColumnIndexOrThrow(Media.DATA);
			int _display_nameColumn = mCursor
					.getColumnIndexOrThrow(Media.DISPLAY_NAME);
			int titleColumn = mCursor.getColumnIndexOrThrow(Media.TITLE);
			int _sizeColumn = mCursor.getColumnIndexOrThrow(Media.SIZE);
			int bucket_display_nameColumn = mCursor
					.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
			int bucket_idColumn = mCursor.getColumnIndexOrThrow(Media.BUCKET_ID);
			int picasa_idColumn = mCursor
					.getColumnIndexOrThrow(Media.PICASA_ID);

			do {
				int _id = mCursor.getInt(_idColumn);
				String _display_name = mCursor.getString(_display_nameColumn);
				String path = mCursor.getString(_dataColumn);
				String title = mCursor.getString(titleColumn);
				String size = mCursor.getString(_sizeColumn);
				String bucket_display_name = mCursor
						.getString(bucket_display_nameColumn);
				String bucket_id = mCursor.getString(bucket_idColumn);
				String picasa_id = mCursor.getString(picasa_idColumn);

				CameraImage mCameraImage = new CameraImage();
				mCameraImage.set_id(_id);
				mCameraImage.setImagePath("file://" + path);
				// getThumbnailPath runs a separate query and is called twice when a thumbnail
				// exists; an image without a thumbnail keeps no thumbnail path.
				if (!TextUtils.isEmpty(getThumbnailPath(_id))) {
					mCameraImage.setThumbnailPath("file://"
							+ getThumbnailPath(_id));
				}

				mCameraImages.add(mCameraImage);
			} while (mCursor.moveToNext());
		}
		mCursor.close();

		return mCameraImages;
	}

	public List<CameraImage> getAllImage() {
		mCameraImages.clear();
		mPictureBuckets.clear();
		String[] projection = new String[] { Media._ID, Media.BUCKET_ID,
				Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
				Media.SIZE, Media.BUCKET_DISPLAY_NAME };
		// Unlike getCameraImage, there is no folder filter here: every JPEG row is read.
		String selection = "mime_type =?";
		String[] selectionArgs = new String[] { "image/jpeg" };
		String sortOrder = Images.Media.DATE_TAKEN + " DESC";
		Cursor mCursor = mCr.query(Images.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs, sortOrder);

		if (mCursor.moveToFirst()) {
			int _idColumn = mCursor.getColumnIndexOrThrow(Media._ID);
			int _dataColumn = mCursor.getColumnIndexOrThrow(Media.DATA);
			int _display_nameColumn = mCursor
					.getColumnIndexOrThrow(Media.DISPLAY_NAME);
			int titleColumn = mCursor.getColumnIndexOrThrow(Media.TITLE);
			int _sizeColumn = mCursor.getColumnIndexOrThrow(Media.SIZE);
			int bucket_display_nameColumn = mCursor
					.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
			int bucket_idColumn = mCursor.getColumnIndexOrThrow(Media.BUCKET_ID);
			int picasa_idColumn = mCursor
					.getColumnIndexOrThrow(Media.PICASA_ID);

			do {
				int _id = mCursor.getInt(_idColumn);
				String _display_name = mCursor.getString(_display_nameColumn);
				String path = mCursor.getString(_dataColumn);
				String title = mCursor.getString(titleColumn);
				String size = mCursor.getString(_sizeColumn);
				String bucket_display_name = mCursor
						.getString(bucket_display_nameColumn);
				String bucket_id = mCursor.getString(bucket_idColumn);
				String picasa_id = mCursor.getString(picasa_idColumn);

				CameraImage mCameraImage = new CameraImage();
				mCameraImage.set_id(_id);
				mCameraImage.setImagePath("file://" + path);
				if (!TextUtils.isEmpty(getThumbnailPath(_id))) {
					mCameraImage.setThumbnailPath("file://"
							+ getThumbnailPath(_id));
				}
				mCameraImages.add(mCameraImage);

				// A new bucket is built for each row and looked up with indexOf, which compares
				// with PictureBucket's equals, so the grouping depends on how that class defines
				// equality. The first row of a bucket stores the new bucket with its image already
				// in it, and later rows add their image to the stored bucket.
				PictureBucket mBucket = new PictureBucket();
				mBucket.setBuckeId(bucket_id);
				mBucket.setBucketName(bucket_display_name);
				if (mBucket.getCameraImages() == null)
					mBucket.setCameraImages(new ArrayList<CameraImage>());
				mBucket.getCameraImages().add(mCameraImage);

				int index = mPictureBuckets.indexOf(mBucket);
				if (-1 == index)
					mPictureBuckets.add(mBucket);
				else {
					mPictureBuckets.get(index).getCameraImages()
							.add(mCameraImage);
				}
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return mCameraImages;
	}

	/**
	 * Returns the DATA path of the first thumbnail row for the image id, or null when there is no
	 * such row.
	 */
	private String getThumbnailPath(int _image_id) {
		String thumbnail_path = null;
		String[] projection = { Thumbnails._ID, Thumbnails.IMAGE_ID,
				Thumbnails.DATA };
		String selection = Thumbnails.IMAGE_ID + " = ? ";
		String[] selectionArgs = new String[] { _image_id + "" };
		Cursor cursor = mCr.query(Thumbnails.EXTERNAL_CONTENT_URI, projection,
				selection, selectionArgs, null);

		if (cursor.moveToFirst()) {
			int _idColumn = cursor.getColumnIndex(Thumbnails._ID);
			int image_idColumn = cursor.getColumnIndex(Thumbnails.IMAGE_ID);
			int _dataColumn = cursor.getColumnIndex(Thumbnails.DATA);

			int _id = cursor.getInt(_idColumn);
			int id = cursor.getInt(image_idColumn);
			thumbnail_path = cursor.getString(_dataColumn);
		}
		cursor.close();
		return thumbnail_path;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public CameraImage getImageByUri(Uri uri) {

		CameraImage mCameraImage = null;
		if (uri == null) {
			return mCameraImage;
		}
		mCameraImage = new CameraImage();
		// On API 19+, document ids look like "type:id", e.g. "image:42" gives "42", which is
		// looked up by _ID. An id with no colon, such as a download's own number, is no _ID and
		// matches no row.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(mContext, uri)) {
			String wholeID = DocumentsContract.getDocumentId(uri);

		    // Split at colon, use second item in the array
			String id = wholeID.substring(wholeID.indexOf(':') + 1);

			String[] column = { Images.Media._ID, MediaStore.Images.Media.DATA };  

		    // where id is equal to
			String sel = MediaStore.Images.Media._ID + "= ?";
			
			// When no query runs, or no row matches, the caller still gets a non-null CameraImage
			// with nothing set on it.
			Cursor mCursor = wholeID.indexOf(':') < 0 ? null : mCr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
		       column, sel, new String[]{ id }, null);
			if(mCursor != null){
				if (mCursor.moveToFirst()) {  
				     int _idColumn = mCursor.getColumnIndexOrThrow(Media._ID);  
				     int image_column_index = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
				     
				     int _id = mCursor.getInt(_idColumn);  
				     String img_path = mCursor.getString(image_column_index); 
				     mCameraImage.set_id(_id);  
					 mCameraImage.setImagePath("file://" + img_path);  
					 if (!TextUtils.isEmpty(getThumbnailPath(_id))) {
						  mCameraImage.setThumbnailPath("file://" + getThumbnailPath(_id));
					 }
				}  
				mCursor.close();
			}
		}else{
			// Non-document URIs, and all URIs below API 19, are queried directly for their _ID and
			// DATA columns.
			String[] proj = { Images.Media._ID, MediaStore.Images.Media.DATA };
			Cursor mCursor = mCr.query(uri, proj, null, null, null);
			if(mCursor != null){
				if (mCursor.moveToFirst()) {
				     int _idColumn = mCursor.getColumnIndexOrThrow(Media._ID);  
				     int image_column_index = mCursor
				      .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				     int _id = mCursor.getInt(_idColumn);  
				     String img_path = mCursor.getString(image_column_index); 
				     mCameraImage.set_id(_id);  
					 mCameraImage.setImagePath("file://" + img_path);  
					 if (!TextUtils.isEmpty(getThumbnailPath(_id))) {
						  mCameraImage.setThumbnailPath("file://" + getThumbnailPath(_id));
					 }
				}  
				mCursor.close();
			}
		}
		// Returns null only for a null uri; otherwise it returns a CameraImage, which is empty
		// when no row matched.
		return mCameraImage;
	}
	
	/**
	 * 通过文件路径获取相应的uri
	 * @param path
	 * @return
	 */
	public Uri getUriByPath(String path) {
		if(path!=null){
			// Decodes percent escapes so the value can match the stored DATA path; for example
			// "%20" becomes a space.
			String s= Uri.decode(path);
			ContentResolver cr = mContext.getContentResolver();
			StringBuffer buff = new StringBuffer();
			buff.append("(")
			.append(MediaStore.Images.ImageColumns.DATA)
			.append("=?")
			.append(")");
			Cursor cur = cr.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.ImageColumns._ID },
					buff.toString(), new String[] { s }, null);
			// index first holds the column index, then the row's _id; after the loop it holds the
			// last matching row's id, or 0 when nothing matched, and 0 is treated as not found.
			int index = 0;
			for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
				index  = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
				// set _id value
				index = cur.getInt(index);
			}
			cur.close();
			if (index == 0) {
				//do nothing
			} else {
				// Builds the external image URI from the id; for example, id 42 gives the images
				// media URI ending in /42.
				Uri uri_temp = Uri.parse("content://media/external/images/media/"+ index);
				if (uri_temp != null) {
					return uri_temp;
				}
			}
		}
		return null;
	}
	
	/**
	 * 通知相册文件更新
	 */
	public void scanFile(String file,final Handler handler,final int type){
		// The listener runs when scanning finishes; the Handler, if given, receives a message
		// whose what is the caller's type and whose obj is the scanned file's Uri.
		MediaScannerConnection.scanFile(mContext
				, new String[] {file}, 
				null,
				new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {
							if(handler!=null){
								Message message= new Message();
								message.what = type;
								message.obj = uri;
								handler.sendMessage(message);
							}
							XLog.i("ExternalStorage", "Scanned " + path);
							XLog.i("ExternalStorage", "-> uri=" + uri);
						}
				});
	}
}
