/*
 * Loads bitmaps for list positions, first from a local cache keyed by a path derived from the
 * image URL. Otherwise it downloads on a five-thread pool and writes the result to the SD card.
 * Results, from cache or download, reach ImgCallback.refresh on the thread that called loadImg,
 * through a Handler created there. The synchronized set holds URLs being downloaded, so one URL is
 * fetched by one task at a time.
 */
package com.mireno.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImgLoader {

	private HashSet<String> set = new HashSet<String>();

	private ExecutorService threadPool = Executors.newFixedThreadPool(5);
	private PicManager manager;
	private Context ctx;

	public ImgLoader(Context ctx) {
		this.ctx = ctx;
		manager = new PicManager(ctx);
	}

	/**
	 * 
	 * 1 根据url加载图片
	 * 
	 * 2 实现优化功能：1 缓存机制 2 线程池
	 * 
	 * 3 加载完成后通过callback回调
	 * 
	 * @param url
	 * @param callback
	 */
	public Bitmap loadImg(final int position, final String imgurlPath,
			final String url, final ImgCallback callback) throws MException {

		// new Handler() binds to the calling thread's Looper, so loadImg must be called on a
		// Looper thread such as the UI thread.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				Bitmap bitmap = (Bitmap) msg.obj;

				callback.refresh(bitmap, position);
			}

		};
		// Called outside the try, so its MException for a missing SD card or low space propagates
		// to the caller.
		final String localUrl = getSDCardUrl(imgurlPath, url);
		Bitmap bitmap = null;
		try {
			bitmap = manager.getImgFromCache(localUrl);
			if (null == bitmap) {
				boolean added;
				synchronized (set) {
					added = set.add(url);
				}
				// When the URL is already downloading, no task is queued and this position gets no
				// callback from this call.
				if (added) {
					threadPool.submit(new Runnable() {
						@Override
						public void run() {
							Bitmap bitmap = manager.getBitMapFromUrl(url);
							try {
								manager.writePic2SDCard(bitmap, localUrl);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The bitmap is sent even if writing it failed; the URL is freed
							// afterwards so a later call can fetch it again.
							Message msg = handler.obtainMessage(0, bitmap);
							handler.sendMessage(msg);
							synchronized (set) {
								set.remove(url);
							}
						}
					});
				}
			} else {
				Message msg = handler.obtainMessage(0, bitmap);
				handler.sendMessage(msg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns the cached bitmap immediately, or null while a download is pending.
		return bitmap;
	}

	public interface ImgCallback {
		void refresh(Bitmap bitmap, int position);
	}

	public String getSDCardUrl(String imgurlPath, String url)
			throws MException {
		if (!ActivityUtil.validSdCard()) {
			throw new MException(MException.NOT_SD_CARD);
		}
		if (!ActivityUtil.isSpaceEnough()) {
			throw new MException(MException.NOT_ENOUGHT_SPACE);
		}

		String sdCardUrl = null;
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + imgurlPath;
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}

		String[] strtemp;
		if (null != url && !"null".equals(url)) {
			strtemp = url.split("/");
			String strName;
			// Example: url ".../img/photo.jpg" with imgurlPath "/app/pic" gives
			// "/app/pic/photo.imgs"; the result stays null when url is null or the text "null".
			strName = strtemp[strtemp.length - 1].split("\\.")[0];
			sdCardUrl = imgurlPath + "/" + strName + ".imgs";
		}
		return sdCardUrl;
	}
}
