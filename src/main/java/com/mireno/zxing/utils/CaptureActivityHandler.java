/*
 * Runs a decode loop between the camera and a background thread. The constructor limits the reader
 * to the formats of the chosen mode, starts a decode thread and the preview, and requests the
 * first frame and focus. Each frame is rotated, cropped and decoded on the decode thread, which
 * posts success or failure back to this main-thread handler. A failure requests the next frame; a
 * success goes to the activity, and frames stop until restart_preview arrives. Focus requests keep
 * repeating through AUTO_FOCUS messages until quitSynchronously stops everything.
 */
package com.mireno.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mireno.activity.R;
import com.mireno.zxing.activity.CaptureActivity;
import com.mireno.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs the scan: asks the camera for frames, decodes each on a background thread within the
 * screen's crop frame, and hands the first result to the screen. restart_preview starts again.
 */
public class CaptureActivityHandler extends Handler {

    /** Decode modes: one-dimensional barcodes, QR codes, or both (768). */
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;

    /**
     * DECODE goes to the decode thread; the other codes come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;

    private final CaptureActivity mActivity;
    private final CameraManager mCameraManager;
    private final HandlerThread mDecodeThread;
    private final Handler mDecodeHandler;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Cleared by quitSynchronously so messages still queued after it are ignored.
     */
    private boolean mRunning;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        mActivity = activity;
        mCameraManager = cameraManager;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // Bit test on the mode: BARCODE_MODE adds the nine 1D formats and QRCODE_MODE adds QR; a
        // mode with neither bit leaves the format set empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        mReader.setHints(hints);
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        // decode runs on this handler, so frame rotation and decoding stay off the main thread.
        mDecodeHandler = new Handler(mDecodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        mRunning = true;
        // The preview must run before frames or focus are requested, since CameraManager drops
        // both otherwise.
        mCameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        if (!mRunning) {
            return;
        }
        if (msg.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (msg.what == DECODE_SUCCEEDED) {
            // No new frame is requested here, so decoding pauses after a result until
            // restart_preview.
            mActivity.handleDecode((Result) msg.obj, msg.getData());
        } else if (msg.what == DECODE_FAILED) {
            // Frame requests are one-shot, so each failed frame has to ask for the next one.
            mCameraManager.requestPreviewFrame(mDecodeHandler, DECODE);
        } else if (msg.what == AUTO_FOCUS) {
            // Re-arms focus on each delayed AUTO_FOCUS, so focusing repeats about every 1.5
            // seconds.
            mCameraManager.requestAutoFocus(this, AUTO_FOCUS);
        }
    }

    private void restartPreviewAndDecode() {
        mCameraManager.requestPreviewFrame(mDecodeHandler, DECODE);
        mCameraManager.requestAutoFocus(this, AUTO_FOCUS);
    }

    /** Decodes the portrait image of a landscape frame, within the crop frame when there is one. */
    private void decode(byte[] data, int width, int height) {
        // Turns the landscape frame 90 degrees clockwise: pixel (x, y) moves to row x, column
        // height - 1 - y; e.g. with width 4 and height 3, pixel (0, 0) lands at index 2.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After the turn the image is portrait, so the new width is the frame height.
        int w = height;
        int h = width;
        Rect crop = mActivity.getCropRect();
        // Falls back to the whole image when the activity gives no crop, an empty one, or one
        // reaching past the rotated image's right or bottom edge.
        if (crop == null || crop.isEmpty() || crop.right > w || crop.bottom > h) {
            crop = new Rect(0, 0, w, h);
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h, crop.left, crop.top,
                    crop.width(), crop.height(), false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // nothing in this frame
        } finally {
            // decodeWithState keeps state between calls, so it is reset after every frame, whether
            // a code was found or not.
            mReader.reset();
        }
        if (result != null) {
            Message message = obtainMessage(DECODE_SUCCEEDED, result);
            // Attaches an empty Bundle so handleDecode gets a non-null data object.
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    /** Stops the preview and the decoding thread; later frames are dropped. */
    public void quitSynchronously() {
        // Set first so results the decode thread posts while stopping are ignored.
        mRunning = false;
        mCameraManager.stopPreview();
        // quit drops frames still queued for the decode thread; join waits up to 500 ms for a
        // decode in progress.
        mDecodeThread.quit();
        try {
            mDecodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Clears queued success, failure and focus messages of this handler.
        removeCallbacksAndMessages(null);
    }
}
