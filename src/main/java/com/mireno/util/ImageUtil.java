/*
 * Builds sized image URLs on a set of image servers and loads them into ImageViews through
 * Universal Image Loader. imgUrlLoad draws a random server for each new source path, remembers it
 * in availableUrlsMap, and records each built URL against its source in allUrlsMap. On a failed
 * load, the listeners look the failed URL up in allUrlsMap and drop its source from
 * availableUrlsMap, so the next build for it draws a server again. Most loaders share one lazily
 * built option set and tag the view before loading, so a recycled view only takes the image it
 * last asked for.
 */
package com.mireno.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.mireno.activity.R;
import com.elrelio.core.util.Connectivity;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageUtil {

	/**
	 * Maps each URL returned by imgUrlLoad to the decoded source path it was built from. It is
	 * written on every build and only read by the failure listeners. The synchronized wrapper
	 * covers each single call, but a containsKey followed by a get is two separate calls.
	 */
	public static Map<String, String> allUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());
	/**
	 * Maps a decoded source path to the server chosen for it. Repeat builds for the same source
	 * therefore keep one server until a load of that source fails and its entry is removed.
	 */
	public static Map<String, String> availableUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	/**
	 * Servers for non-CDN builds; imgUrlLoad picks one uniformly with Random.nextInt(length), an
	 * index from 0 to 3.
	 */
	public static final String[] IMG_SERVER_URL = {
			"http://img5.imgserver.example",
			"http://img6.imgserver.example",
			"http://img7.imgserver.example",
			"http://img8.imgserver.example"
	};
	/**
	 * Used instead of IMG_SERVER_URL when imgUrlLoad is called with isCdnServer true, by the same
	 * random pick.
	 */
	public static final String[] CDN_IMG_SERVER_URL = {
			"http://img.cdnimg.example",
			"http://img1.cdnimg.example",
			"http://img2.cdnimg.example",
			"http://img3.cdnimg.example"
	};

	private static final String TAG = ImageUtil.class.getSimpleName();

	/**
	 * Returns "width*height|marker". With the "hd_picture_mode" preference unset or true, 200 and
	 * 300 give "200*300|H". The connectivity checks run only when the preference is explicitly
	 * false. Wi-Fi is tested first, so it yields "H" even on a fast link. If none of the three
	 * checks holds, the marker is empty and the result is "200*300|".
	 */
	public static String getGpx(int width, int height, Context mContext) {
		StringBuffer str = new StringBuffer("");
		String isH = "";
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		boolean hdMode = mSharedPreferences.getBoolean("hd_picture_mode", true);
		if(hdMode){
			isH = "H";
		}else{
			if (Connectivity.isConnectedWifi(mContext)) {
				isH = "H";
			} else if (Connectivity.isConnectedFast(mContext)) {
				isH = "W";
			} else if (Connectivity.isConnectedMobile(mContext)) {
				isH = "G";
			}
		}
		str.append(width).append("*").append(height).append("|").append(isH);

		return str.toString();
	}
	
	/**
	 * 
	 * @param url     图片url地址
	 * @param wid     图片显示宽度
	 * @param hig     图片显示高度
	 * @return
	 */

	public static String imgUrl(String url, String wid, String hig,
			Context mContext) {
	
		// Delegates with isCdnServer false, so the server comes from IMG_SERVER_URL; a blank url
		// returns null.
		return imgUrlLoad(url, wid, hig, mContext, false);
	}
	
	public static String cdnImgUrl(String url, String wid, String hig,
			Context mContext){
		
		// Same as imgUrl but draws from CDN_IMG_SERVER_URL. A source already in availableUrlsMap
		// keeps its stored server, whichever list it came from.
		return imgUrlLoad(url, wid, hig, mContext, true);
	}

	/**
	 * Builds the final URL in this order: quality marker, percent-decoding, server choice, cutting
	 * off an earlier suffix, then appending server, marker and size. Worked example: "/a/b.jpg",
	 * "200", "300", marker "W", server S, with the split at the dot, gives S +
	 * "/a/b_m1--w_200_h_300.jpg".
	 */
	private static String imgUrlLoad(String url, String wid, String hig,
			Context mContext, boolean isCdnServer){

		if(StringUtils.isBlank(url)){
			return null;
		}
		StringBuffer sb = new StringBuffer("");
		String isH = "";
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		boolean hdMode = mSharedPreferences.getBoolean("hd_picture_mode", true);
		// Same marker rules as getGpx: "H" when the preference is on or on Wi-Fi, "W" on a fast
		// link, "G" on mobile, otherwise empty.
		if(hdMode){
			isH = "H";
		}else{
			if (Connectivity.isConnectedWifi(mContext)) {
				isH = "H";
			} else if (Connectivity.isConnectedFast(mContext)) {
				isH = "W";
			} else if (Connectivity.isConnectedMobile(mContext)) {
				isH = "G";
			}
		}

		try {
			// The decoded string is the key for both maps and the base for the result. When
			// decoding throws, the url is used as passed in.
			url = URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			XLog.e(TAG, "imgUrl urldecode error:" + e.getMessage()
					+ "     decode string:[" + url + "]", e);
		}
		// "W" maps to "_m1" and "G" to "_m2"; "H" and the empty marker add nothing, so the
		// full-quality image has no marker.
		String hd = "";
		if (StringUtils.equals(isH, "W")) {
			hd = "_m1";
		} else if (StringUtils.equals(isH, "G")) {
			hd = "_m2";
		}

		String serverPath = "";
		Random ran = new Random();
		// The first build for a source fixes its server. Later builds, including ones with other
		// sizes, reuse it until a failure listener removes the entry.
		if(availableUrlsMap.containsKey(url)){
			serverPath = availableUrlsMap.get(url);
		}else{
			if(isCdnServer){
				int index = ran.nextInt(CDN_IMG_SERVER_URL.length);
				serverPath = CDN_IMG_SERVER_URL[index];
			}else{
				int index = ran.nextInt(IMG_SERVER_URL.length);
				serverPath = IMG_SERVER_URL[index];
			}
			availableUrlsMap.put(url, serverPath);
		}
		// first is the text before position last and end the text after it. When last is not below
		// url.length(), the final concatenation adds no dot or extension.
		int last = ImageUrlUtil.suffixDot(url);
		String first = StringUtils.substring(url, 0, last);
		String end = StringUtils.substring(url, last + 1, url.length());
		
		// An existing size suffix and quality marker are cut off so that a URL built earlier can
		// be passed back in without stacking a second suffix.
		if(first.contains("--w_") && first.contains("_h_")){
			int i = first.indexOf("--w_");
			first = first.substring(0, i);
			if(first.endsWith("_m1") || first.endsWith("_m2")){
				first = first.substring(0, first.length() - 3);
			}
		}

		// For a full address the server drawn above is still stored in availableUrlsMap, but it is
		// not used in the result.
		if(StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://")){ //完整地址不拼接服务器
			sb.append(first);
		}else{
			sb.append(serverPath).append(first);
		}
		if(!StringUtils.endsWith("png", end)){ //png不追加尺寸参数
			sb.append(hd);
			sb.append("--w_").append(wid).append("_h_").append(hig);
		}
		// The extension is re-attached after the size suffix, so the suffix sits between the name
		// and the extension.
		String url2 = sb.toString() + (last < url.length() ? "." + end : "");
		// Keyed by the returned URL because the failure listeners receive the URL that was loaded,
		// not the source path.
		allUrlsMap.put(url2, url);
		return url2;
	}

	/**
	 * Blocking HTTP fetch on the calling thread. The whole body is read in 1024-byte chunks into
	 * memory and then decoded. Any exception is printed and null is returned. Only the connect
	 * timeout of 5000 ms is set here.
	 */
	public static Bitmap urlToBitmap(String urlPath) {
		Bitmap bitmap = null;

		try {
			// 从网络上获取图片
			URL url = new URL(urlPath);
			HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
			conn.setConnectTimeout(5000);
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			byte[] data = baos.toByteArray();
			bitmap = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Built on the first call to getDefaultDisplayOptions and reused by every loader that calls
	 * it.
	 */
	private static DisplayImageOptions mDisplayImageOptions;
	public static DisplayImageOptions getDefaultDisplayOptions(){
		if (mDisplayImageOptions == null) {
			// Shows default_image while loading and on failure, caches in memory and on disk,
			// scales exactly, and uses RGB_565 at two bytes per pixel with a 20 ms fade-in.
			mDisplayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_image)// 设置图片下载失败在ImageView里默认的图片
					.showImageOnLoading(R.drawable.default_image)// 这里是设置正在加载的图片
					
					.resetViewBeforeLoading(true)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(20)).build();
		}
		
		return mDisplayImageOptions;
	}
	/**
	 * loadImage does not bind the ImageView, so the listener below sets the bitmap itself. It does
	 * so only if the view's tag, set to url here before the load starts, still equals the loaded
	 * URI.
	 */
	@SuppressWarnings("deprecation")
	public static void imageLoader2Default(Context mContext, String url,
			final ImageView mImageView, final View progress) {
		try {
			mImageView.setTag(url);
			ImageLoader.getInstance().loadImage(url, getDefaultDisplayOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if(progress != null)
						progress.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					if(progress != null)
						progress.setVisibility(View.GONE);
					// Drops the source's remembered server, so the next imgUrl or cdnImgUrl call
					// for it draws again at random. URLs not built by imgUrlLoad are not in
					// allUrlsMap and are ignored.
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
					switch (failReason.getType()) {
					case IO_ERROR:// 文件I/O 错误
						XLog.i(TAG, "IO_ERROR");
						break;
					case DECODING_ERROR:// 解码错误
						XLog.i(TAG, "DECODING_ERROR");
						break;
					case NETWORK_DENIED:// 网络被拒绝
						XLog.i(TAG, "NETWORK_DENIED");
						break;
					case OUT_OF_MEMORY:// 内存不足
						XLog.i(TAG, "OUT_OF_MEMORY");
						break;
					case UNKNOWN:// 未知的错误
						XLog.i(TAG, "UNKNOWN");
						break;
					}
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
						final Bitmap loadedImage) {
					if(progress != null)
						progress.setVisibility(View.GONE);
					// A view reused for another url has a different tag by now, so this older
					// result is discarded.
					if (imageUri != null && imageUri.equals(mImageView.getTag())) {
						mImageView.setImageBitmap(loadedImage);
					}
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * 显示网络图片
	 *
	 * @param mContext
	 * @param url
	 * @param mImageView
	 * @param progress 加载进度视图
	 */
	public static void displayImage(final Context mContext, final String url,
			final ImageView mImageView, final View progress) {
		try {
			mImageView.setTag(url);
			// displayImage binds the view itself. The listener also sets the bitmap when the
			// view's tag still equals the URI the loader reports.
			ImageLoader.getInstance().displayImage(url, mImageView, getDefaultDisplayOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if(progress != null)
						progress.setVisibility(View.VISIBLE);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
					// Every case only breaks, so the failure type has no effect here.
					switch (failReason.getType()) {
					case IO_ERROR:// 文件I/O 错误
						break;
					case DECODING_ERROR:// 解码错误
						break;
					case NETWORK_DENIED:// 网络被拒绝
						break;
					case OUT_OF_MEMORY:// 内存不足
						break;
					case UNKNOWN:// 未知的错误
						break;
					}
					if(progress != null)
						progress.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
						final Bitmap loadedImage) {
					if(progress != null)
						progress.setVisibility(View.GONE);
					if (imageUri != null && view != null && imageUri.equals(view.getTag())) {
						if(view instanceof ImageView){
							ImageView iv = (ImageView)view;
							iv.setImageBitmap(loadedImage);
						}
					}
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * 截取原图片路径
	 * @param url  原图片路径
	 * @return  返回处理后的路径
	 */
	public static String subImageUrl(String url){
		if(StringUtils.isNotBlank(url)){
			if(url.contains("--")){
				String endWidth = StringUtils.substring(url, url.lastIndexOf("."));
				url = url.substring(0, url.lastIndexOf("--"));
				url = url + endWidth;
			}			
		}else{
			url = "";
		}
		return url;
	}
	/**
	 *图片放大缩小显示图片
	 * @param context
	 * @param url
	 * @param mImageView
	 * @param progress
	 * @param mAttacher
	 */
	public static void imageLoader4ScaleImage(final Context context,
			 String url, final ImageView mImageView, final View progress, final PhotoViewAttacher mAttacher ) {
		try {
			
			// No tag is set, so on completion the bitmap is always applied. mAttacher.update()
			// follows so the zoom attacher works from the new image; mAttacher must be non-null by
			// then.
			ImageLoader.getInstance().displayImage(url, mImageView, getDefaultDisplayOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if(progress != null)
						progress.setVisibility(View.VISIBLE);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
					switch (failReason.getType()) {
					case IO_ERROR:// 文件I/O 错误
						break;
					case DECODING_ERROR:// 解码错误
						break;
					case NETWORK_DENIED:// 网络被拒绝
						break;
					case OUT_OF_MEMORY:// 内存不足
						break;
					case UNKNOWN:// 未知的错误
						break;
					}
					if(progress != null)
						progress.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
						final Bitmap loadedImage) {
					if(progress != null)
						progress.setVisibility(View.GONE);

						mImageView.setImageBitmap(loadedImage);
						mAttacher.update();
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * 同步显示图片
	 *
	 * @param mImageView
	 * @param url
	 */
	public static void syncDisplayImage(ImageView mImageView,String url) {
		try {
			// Built on every call with memory caching off. loadImageSync blocks the calling thread
			// until the load ends, then the result is set on the view.
			DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_image)// 设置图片下载失败在ImageView里默认的图片
					.showImageOnLoading(R.drawable.default_image)// 这里是设置正在加载的图片
					
					.resetViewBeforeLoading(true)
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(20)).build();
				mImageView.setImageBitmap(ImageLoader.getInstance().loadImageSync(url, mDisplayImageOptions));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static Bitmap loadDisplayImage(String url) {

		Bitmap bitmap=null;
		try {
			// Same options as syncDisplayImage. The bitmap is returned to the caller, or null if
			// the load throws.
			DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_image)// 设置图片下载失败在ImageView里默认的图片
					.showImageOnLoading(R.drawable.default_image)// 这里是设置正在加载的图片

					.resetViewBeforeLoading(true)
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(20)).build();
			bitmap = ImageLoader.getInstance().loadImageSync(url, mDisplayImageOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  bitmap;
	}


	/**
	 * 显示网络图片
	 *
	 * @param mContext
	 * @param url
	 * @param mImageView
	 * @param position
	 * @param progress 加载进度视图
	 */
	public static void displayImage4CycleBanner(final Context mContext, final String url,
								 final ImageView mImageView, final int position, final View progress) {
		try {
			// The position is appended so the same url at two banner slots gets distinct tags, for
			// example "u.jpg" and 2 give "u.jpg2".
			mImageView.setTag(url + position);
			ImageLoader.getInstance().displayImage(url, mImageView, getDefaultDisplayOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if(progress != null)
						progress.setVisibility(View.VISIBLE);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
											FailReason failReason) {
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
					if(progress != null)
						progress.setVisibility(View.GONE);
				
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
											  final Bitmap loadedImage) {
					if(progress != null)
						progress.setVisibility(View.GONE);
					// Compares against the captured url plus position, not the reported URI, so
					// the check matches the tag set above exactly.
					if ((url + position).equals(view.getTag())) {
						if(view instanceof ImageView){
							ImageView iv = (ImageView)view;
							iv.setImageBitmap(loadedImage);
						}
					}
				}

				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}





	/**
	 * 加载网络图片，用于CycleBanner展示
	 *
	 * @param context
	 * @param url
	 * @param mImageView
	 */
	public static void loadImage4CycleBanner(final Context context, final String url,
							   final ImageView mImageView,final int position, final View progress) {
		try {
			// Only the view is updated here; the progress view is not touched by this listener.
			mImageView.setTag(url + position);
			ImageLoader.getInstance().loadImage(url, getDefaultDisplayOptions(), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
											FailReason failReason) {
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
											  final Bitmap loadedImage) {

					// Built from the URI the loader reports, so the image is applied only when
					// that URI equals the url passed in.
					if ((imageUri + position).equals(mImageView.getTag())) {
						mImageView.setImageBitmap(loadedImage);
					}
				}

				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



/***
 * 不使用内存缓存
 * @param context
 * @param url
 * @param mImageView
 * @param progress
 */
	@SuppressWarnings("deprecation")
	public static void displayImage4NoCacheImMemory(Context context, String url,
			final ImageView mImageView, final View progress) {
		try {
			mImageView.setTag(url);
			// A per-call option set like the defaults but with memory caching off, so each display
			// reads from disk or the network.
			DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_image)// 设置图片下载失败在ImageView里默认的图片
					.showImageOnLoading(R.drawable.default_image)// 这里是设置正在加载的图片
					.resetViewBeforeLoading(true)
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(20)).build();
			ImageLoader.getInstance().displayImage(url, mImageView, displayImageOptions, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					if(allUrlsMap.containsKey(imageUri)){
						availableUrlsMap.remove(allUrlsMap.get(imageUri));
					}
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
						final Bitmap loadedImage) {
					// view is the ImageView that displayImage bound, and the tag it is compared to
					// was set before the load.
					if (imageUri != null && imageUri.equals(view.getTag())) {
						if(view instanceof ImageView){
							ImageView iv = (ImageView)view;
							iv.setImageBitmap(loadedImage);
						}
					}
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
									}
			});
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/***
	 * 不使用内存缓存
	 * @param context
	 * @param url
	 * @param mImageView
	 * @param progress
	 */
	@SuppressWarnings("deprecation")
	public static void imageLoader2NoCacheInMemory(Context context, String url,
										   final ImageView mImageView, final View progress) {
		try {
			mImageView.setTag(url);
			// Same no-memory-cache options, but used with loadImage, so the listener must apply
			// the bitmap itself.
			DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_image)// 设置图片下载失败在ImageView里默认的图片
					.showImageOnLoading(R.drawable.default_image)// 这里是设置正在加载的图片
					.resetViewBeforeLoading(true)
					.cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(20)).build();
			ImageLoader.getInstance().loadImage(url, displayImageOptions, 	new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
							if (progress != null)
								progress.setVisibility(View.VISIBLE);
						}
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							if (progress != null)
								progress.setVisibility(View.GONE);
							if(allUrlsMap.containsKey(imageUri)){
								availableUrlsMap.remove(allUrlsMap.get(imageUri));
							}
							switch (failReason.getType()) {
								case IO_ERROR:// 文件I/O 错误
									XLog.i(TAG, "IO_ERROR");
									break;
								case DECODING_ERROR:// 解码错误
									XLog.i(TAG, "DECODING_ERROR");
									break;
								case NETWORK_DENIED:// 网络被拒绝
									XLog.i(TAG, "NETWORK_DENIED");
									break;
								case OUT_OF_MEMORY:// 内存不足
									XLog.i(TAG, "OUT_OF_MEMORY");
									break;
								case UNKNOWN:// 未知的错误
									XLog.i(TAG, "UNKNOWN");
									break;
							}
						}
						@Override
						public void onLoadingComplete(String imageUri, View view,
								final Bitmap loadedImage) {
							if (progress != null)
								progress.setVisibility(View.GONE);
							// Checks mImageView's tag rather than view's, because loadImage
							// supplies no bound view of its own.
							if (StringUtils.isNotBlank(imageUri) && view != null
									&& imageUri.equals(mImageView.getTag())) {
								mImageView.setImageBitmap(loadedImage);
							}
					}

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {
					}
				});
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public static void readBitMap(Context context, int resId, ImageView iv){
		try {
			// RGB_565 halves memory against ARGB_8888. The purgeable and shareable flags are
			// passed to the decoder with the raw stream.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream raw = context.getResources().openRawResource(resId);
			try {
				iv.setImageBitmap(BitmapFactoryInstrumentation.decodeStream(raw, null, opt));
			} finally {
				try {
					// The finally block closes the stream even when decoding throws; errors from
					// close are ignored.
					raw.close();
				} catch (Exception ignored) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			syncDisplayImage(iv, "drawable://" + resId);
		}
	}

}
