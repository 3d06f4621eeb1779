/*
 * Owns one android.hardware.Camera together with its open state, preview state, chosen preview
 * size and torch. The caller opens it on a surface with openDriver, starts the preview, then asks
 * for frames one at a time with requestPreviewFrame and for focus with requestAutoFocus; each
 * answer arrives as a Handler message. closeDriver stops the preview and releases the camera.
 * Every method except getCameraResolution is synchronized on the instance, so calls from different
 * threads do not interleave.
 */
package com.mireno.zxing.camera;

import android.app.Application;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen: opens it on a preview surface, hands preview frames to a
 * decoder, focuses and switches the torch.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Application mApplication;
    private Camera mCamera;
    private Point mCameraResolution;
    /**
     * Lets startPreview and stopPreview each act only once. Frame and focus requests are dropped
     * while no preview runs.
     */
    private boolean mPreviewing;
    private boolean mLightOn;

    public CameraManager(Application application) {
        mApplication = application;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    /** Opens the camera and shows its preview on the surface (the preview starts with startPreview). */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (mCamera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none; that null becomes an IOException here.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IOException("no camera");
            }
        }
        mCamera.setPreviewDisplay(holder);
        // Rotates only the on-screen preview by 90 degrees. Frame data stays in the camera's
        // landscape orientation, which is why the decoder rotates it.
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size best = bestPreviewSize(parameters.getSupportedPreviewSizes());
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            mCamera.setParameters(parameters);
        }
        // Read back from the camera rather than taken from best, so the resolution is set even
        // when no size was chosen.
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mCameraResolution = new Point(size.width, size.height);
    }

    /**
     * Picks the largest area among sizes no wider than 1920; e.g. from 1280x720, 1920x1080 and
     * 3840x2160 it picks 1920x1080. Returns null for a null list or when every size is wider.
     */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (s.width <= 1920 && (best == null || s.width * s.height > best.width * best.height)) {
                    best = s;
                }
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            // The preview is stopped first, which also clears any pending one-shot frame request
            // before release.
            stopPreview();
            mCamera.release();
            mCamera = null;
            // The torch goes off with the released camera, so the flag is reset to match.
            mLightOn = false;
        }
    }

    /** The preview size in the camera's own (landscape) orientation. */
    public Point getCameraResolution() {
        return mCameraResolution;
    }

    public synchronized void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            // Clears a pending frame request so no frame is delivered after the preview stops.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /** Sends the next preview frame (data, width, height) to handler as message what. */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (mCamera != null && mPreviewing) {
            // One-shot: each call yields at most one frame, so the receiver must ask again after
            // every frame.
            mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (handler != null && mCameraResolution != null) {
                        // Sends landscape width in arg1, height in arg2 and the raw bytes as obj,
                        // the layout CaptureActivityHandler's decode expects.
                        handler.obtainMessage(what, mCameraResolution.x, mCameraResolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Focuses once; the handler hears what when done. */
    public synchronized void requestAutoFocus(final Handler handler, final int what) {
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (handler != null) {
                            // Posts what after 1.5 seconds whatever success is, so a handler that
                            // re-requests focus on it refocuses at that pace.
                            handler.sendEmptyMessageDelayed(what, 1500);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // this camera cannot focus
            }
        }
    }

    public synchronized boolean isOpenLight() {
        return mLightOn;
    }

    public synchronized void openLight(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        // Records the state only after setParameters returns; if it throws, the flag keeps its old
        // value.
        mLightOn = on;
    }
}
