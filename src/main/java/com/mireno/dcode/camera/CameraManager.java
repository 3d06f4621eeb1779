package com.mireno.dcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The camera of the scan screen (one for the whole app): opens it on the preview surface, hands
 * preview frames to the decoder and switches the torch.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

	private static CameraManager sCameraManager;

	private final Context mContext;
	private Camera mCamera;
	private boolean mPreviewing;
	private Rect mFramingRect;

	private CameraManager(Context context) {
		mContext = context;
	}

	public static void init(Context context) {
		if (sCameraManager == null) {
			sCameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return sCameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (mCamera == null) {
			mCamera = Camera.open();
			if (mCamera == null) {
				throw new IOException("no camera");
			}
			mCamera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
			mPreviewing = false;
		}
	}

	public void startPreview() {
		if (mCamera != null && !mPreviewing) {
			mCamera.startPreview();
			mPreviewing = true;
		}
	}

	public void stopPreview() {
		if (mCamera != null && mPreviewing) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mPreviewing = false;
		}
	}

	/** The next preview frame goes to the handler as message what: its data, width and height. */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (mCamera != null && mPreviewing) {
			mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}

	/** Switches the torch; the camera must be open. */
	public void openLight(boolean on) throws IOException {
		if (mCamera == null) {
			throw new IOException("camera not open");
		}
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(parameters);
	}

	/** The square in the middle of the screen where a code is read. */
	public Rect getFramingRect() {
		if (mFramingRect == null) {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			int side = Math.min(dm.widthPixels, dm.heightPixels) * 3 / 4;
			int left = (dm.widthPixels - side) / 2;
			int top = (dm.heightPixels - side) / 2;
			mFramingRect = new Rect(left, top, left + side, top + side);
		}
		return mFramingRect;
	}

	/** The luminance of a preview frame (YUV), all of it. */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
	}
}
