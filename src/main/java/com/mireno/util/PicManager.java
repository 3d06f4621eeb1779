package com.mireno.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Pictures downloaded once and kept on the SD card (paths relative to its root). */
public class PicManager {

	private static final int TIMEOUT = 10000;

	public PicManager(Context context) {
	}

	private static File sdFile(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/** The picture kept at path, or null. */
	public Bitmap getImgFromCache(String path) {
		if (path == null) {
			return null;
		}
		File file = sdFile(path);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	/** Downloads the picture; null when it can't be had. */
	public Bitmap getBitMapFromUrl(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Keeps the picture at path. */
	public void writePic2SDCard(Bitmap bitmap, String path) throws IOException {
		if (bitmap == null || path == null) {
			return;
		}
		File file = sdFile(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
