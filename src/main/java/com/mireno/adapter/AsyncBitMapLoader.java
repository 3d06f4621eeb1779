package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.mireno.util.FileUtil;
import com.mireno.util.MException;

import java.util.HashMap;

/**
 * 下载图片的工具类
 */
public class AsyncBitMapLoader {

	private HashMap<String, Bitmap> bitMap = new HashMap<String, Bitmap>();

	private HashMap<String, Uri> uriMap = new HashMap<String, Uri>();

	public AsyncBitMapLoader(Context ctx) {
	}

	public interface ImageCallback {

		public void imageLoaded(Bitmap imageBitmap, String imageUrl);
	}

	public Bitmap loadBitmap(final String imageUrl, final ImageCallback imageCallback) {

		if (bitMap.containsKey(imageUrl)) {
			Bitmap bitmap = bitMap.get(imageUrl);
			if (bitmap != null) {
				return bitmap;
			}
		}
		// Created on the calling thread, which must have a Looper. imageLoaded runs on that
		// thread.
		final Handler handler = new Handler() {

			public void handleMessage(Message message) {

				imageCallback.imageLoaded((Bitmap) message.obj, imageUrl);

			}

		};
		new Thread() {

			public void run() {

				try {
					// A URL is fetched at most once per instance. After its URI is recorded, later
					// calls decode the file at that URI. Nothing is sent when the URI is null
					// or MException is thrown, so the callback may never run.
					Uri uri = null;
					if (uriMap != null) {
						synchronized (uriMap) {
							uri = uriMap.get(imageUrl);
							if (uri == null) {
								uri = FileUtil.getSinglUriPerPath("/dalbelix/content/list", imageUrl);
								if (uri != null) {
									uriMap.put(imageUrl, uri);
								}
							}
						}
						
						BitmapFactory.Options opt = new BitmapFactory.Options();
						if (uri != null) {
                            String imgPath= uri.getPath();
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opt);
                          
							Message message = handler.obtainMessage(0, bitmap);
							handler.sendMessage(message);
						}	
					}
				} catch (MException e) {
					e.printStackTrace();
				}
			}
		}.start();
		// The bitmap arrives only through the callback.
		return null;
	}
}
