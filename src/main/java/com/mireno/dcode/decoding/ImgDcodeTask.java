/*
 * Decodes a one-dimensional, QR or Data Matrix barcode from an image URI on a background thread
 * and reports progress to a Handler. onPreExecute sends what=0. doInBackground first reads only
 * the image bounds for logging, then decodes the full bitmap. It shrinks wide images, binarizes
 * them and runs the reader configured in the constructor. onPostExecute sends what=1 with the
 * decoded text under the "text" key, or what=2 when anything along the way yields no result.
 */
package com.mireno.dcode.decoding;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.dcode.camera.RGBLuminanceSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 图片解码异步任务
 * 
 */
public class ImgDcodeTask extends AsyncTask<Uri, Object, Result> {

	private final String TAG = "ImgDcodeTask";

	/**
	 * Filled by getFileType with the MIME type, width and height, and used here only for the log
	 * line in doInBackground.
	 */
	Map<String, Serializable> imgParams;

	Handler handler;
	File file;
	/**
	 * 内容处理
	 */
	ContentResolver cr;
	Bitmap sourceBitmap;

	private final MultiFormatReader multiFormatReader;
	/**
	 * 解码格式Map
	 */
	private final Hashtable<DecodeHintType, Object> hints;

	/**
	 * 一二维解码格式
	 */
	private final Vector<BarcodeFormat> decodeFormats;

	public ImgDcodeTask(Handler handler, ContentResolver cr) {
		this.handler = handler;
		this.cr = cr;

		// The hint table restricts the reader to the three format groups added below, and setHints
		// fixes that set for every later decodeWithState call on this reader.
		multiFormatReader = new MultiFormatReader();
		hints = new Hashtable<DecodeHintType, Object>(3);
		decodeFormats = new Vector<BarcodeFormat>();
		decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
		decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
		decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		multiFormatReader.setHints(hints);

	}

	/**
	 * 获取图片信息
	 * 
	 * @param selectedImage
	 */
	private void getFileType(Uri selectedImage) {
		BitmapFactory.Options opts1 = new BitmapFactory.Options();
		// Bounds-only decoding fills outMimeType, outWidth and outHeight without allocating
		// pixels. If the stream cannot be decoded, the width and height stay at -1 and the MIME
		// type stays null, and those values are still stored.
		opts1.inJustDecodeBounds = true;
		imgParams = new LinkedHashMap<String, Serializable>();
		InputStream in = null;
		try {
			in = cr.openInputStream(selectedImage);
			BitmapFactory.decodeStream(in, null,
					opts1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}

		imgParams.put("fileType", opts1.outMimeType);
		imgParams.put("fileWidth", opts1.outWidth);
		imgParams.put("fileHeight", opts1.outHeight);
	}

	@Override
	protected Result doInBackground(Uri... params) {
		// Only the first URI is used, and a missing URI leads to message 2 in onPostExecute.
		if (params == null || params.length <= 0)
			return null;
		getFileType(params[0]);
		XLog.e(TAG, imgParams.toString());
		// 将内容生成位图
		InputStream in = null;
		// The stream is reopened because the bounds pass already consumed and closed the first
		// one.
		try {
			in = cr.openInputStream(params[0]);
			sourceBitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			XLog.e(TAG, e.getMessage(), e);
			return null;
		} finally {
			closeQuietly(in);
		}
		// decodeStream returns null for data it cannot decode as an image, which is reported as
		// message 2.
		if (sourceBitmap == null)
			return null;
		sourceBitmap = getSmallBitMap(sourceBitmap);
		LuminanceSource source = new RGBLuminanceSource(sourceBitmap);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		Result rawResult = null;
		try {
			// Only NotFoundException is caught, and it leaves rawResult null so that the failure
			// message is sent.
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (NotFoundException e) {
			XLog.e(TAG, e.getMessage(), e);
		}
		return rawResult;
	}

	@Override
	protected void onPostExecute(Result result) {
		// Message codes: 0 is sent at start, 1 carries the decoded text in the bundle, and 2 means
		// no image or no barcode was found.
		if (result == null) {
			handler.sendEmptyMessage(2);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("text", result.getText());
			Message msg = new Message();
			msg.setData(bundle);
			msg.what = 1;
			handler.sendMessage(msg);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		handler.sendEmptyMessage(0);
		super.onPreExecute();
	}

	/**
	 * 图片缩放
	 * 
	 * @param bitmap
	 * @return
	 */
	private static Bitmap getSmallBitMap(Bitmap bitmap) {
		if (null == bitmap) {
			return null;
		}
		int width = bitmap.getWidth();
		// Widths above 500 are scaled by a tier. For example, 800 px × 0.5 gives 400, 1500 px ×
		// 0.3 gives 450, and 3000 px × 0.1 gives 300. Images 500 px wide or less are kept as they
		// are.
		if (width > 500) {
			if (width > 500 && width <= 1000) {
				bitmap = small(bitmap, 0.5f, 0.5f);
			} else if (width > 1000 && width <= 2000) {
				bitmap = small(bitmap, 0.3f, 0.3f);
			} else {
				bitmap = small(bitmap, 0.1f, 0.1f);
			}
		}
		return bitmap;
	}

	private static Bitmap small(Bitmap bitmap, float x, float y) {
		Matrix matrix = new Matrix();
		matrix.postScale(x, y);
		// Both axes use the same factor, so the aspect ratio is kept, and filtering is on so the
		// downscaled pixels are smoothed.
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * Null-tolerant close, so the finally blocks work even when openInputStream failed before
	 * assigning the stream.
	 */
	private static void closeQuietly(InputStream in) {
		if (in == null)
			return;
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
