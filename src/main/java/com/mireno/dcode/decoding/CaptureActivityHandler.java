/*
 * Drives barcode scanning between the thread that builds it and a decode thread of its own. The
 * constructor sets reader hints, starts the decode thread and the preview, and asks for one frame.
 * Each frame is decoded on the decode thread and the outcome posted back here, where a failure
 * asks for the next frame and a success ends the loop and hands the Result to the activity.
 * CameraManager must be initialised with its camera open before construction.
 */
package com.mireno.dcode.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mireno.dcode.activity.CaptureActivity;
import com.mireno.dcode.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the scan: preview frames are decoded one after another on a thread of their own until a
 * code is read, which goes to the screen's handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * DECODE goes to the decode thread's handler; the other two come back to this one.
	 */
	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;

	private final CaptureActivity mActivity;
	private final HandlerThread mDecodeThread;
	private final Handler mDecodeHandler;
	private final MultiFormatReader mReader = new MultiFormatReader();
	private boolean mRunning = true;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		mActivity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// Null or empty means all three families: the nine linear formats, QR and Data Matrix.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		mReader.setHints(hints);
		mDecodeThread = new HandlerThread("decode");
		mDecodeThread.start();
		mDecodeHandler = new Handler(mDecodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == DECODE) {
					decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				}
			}
		};
		// Preview first: requestPreviewFrame does nothing unless the camera is previewing.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
					CameraManager.get().buildLuminanceSource(data, width, height)));
			result = mReader.decodeWithState(bitmap);
		} catch (ReaderException e) {
			// nothing in this frame
		} finally {
			// Reset after every attempt, hit or miss, so no state carries over to the next frame.
			mReader.reset();
		}
		// Posted to this handler, so the outcome is handled on the constructing thread, not the
		// decode thread; a null result means nothing was read.
		Message message = obtainMessage(result == null ? DECODE_FAILED : DECODE_SUCCEEDED, result);
		message.sendToTarget();
	}

	@Override
	public void handleMessage(Message message) {
		// Drops outcomes that arrive after a success or after quitSynchronously.
		if (!mRunning) {
			return;
		}
		if (message.what == DECODE_SUCCEEDED) {
			// Cleared first so only one result reaches handleDecode.
			mRunning = false;
			mActivity.handleDecode((Result) message.obj, null);
		} else if (message.what == DECODE_FAILED) {
			// One-shot request: one frame at a time is in flight, and frames between attempts are
			// not queued.
			CameraManager.get().requestPreviewFrame(mDecodeHandler, DECODE);
		}
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(mDecodeHandler, DECODE);
		mActivity.drawViewfinder();
	}

	/** Stops the preview and the decoding, waiting for the decoding thread to end. */
	public void quitSynchronously() {
		// Order matters: flag, preview stop, looper quit, a join bounded at 500 ms, then queued
		// outcomes removed so none is handled later.
		mRunning = false;
		CameraManager.get().stopPreview();
		Looper looper = mDecodeThread.getLooper();
		if (looper != null) {
			looper.quit();
		}
		try {
			mDecodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
