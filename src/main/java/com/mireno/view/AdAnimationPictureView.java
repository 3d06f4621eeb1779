/*
 * Full-screen SurfaceView intro animation: a bitmap is stretched to the canvas and zoomed
 * slightly, under a black overlay that fades out, after which the zoom shrinks back.
 * surfaceCreated starts a draw thread that runs run(), and run() calls onCanvasDraw once per
 * frame. The loop stops when isRunning is cleared by the animation end, surfaceDestroyed or
 * recycle. The animation state is static, shared by all instances, and reset in the constructor.
 */
package com.mireno.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mireno.util.AndroidUtil;

public class AdAnimationPictureView extends SurfaceView implements SurfaceHolder.Callback,Runnable {
	SurfaceHolder mSurfaceHolder;
	Bitmap mBackground;
	int mScreenHeight;
	int mScreenWidth;
	int mBackgroundWidth;
	int mBackgroundHeight;
	/**
	 * Extra scale added to the fill scale; starts at 0.1, i.e. a 10% zoom.
	 */
	static float offset  = 0.1f;
	static float speed = 0.0009f;
	static int alpha = 224;
	static volatile boolean isRunning;
	volatile Thread mDrawThread;
	
	public AdAnimationPictureView(Context context, Bitmap bitmap)
	{
		super(context);
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		
		mBackground = bitmap;
		
		mScreenHeight = AndroidUtil.getScreenHeight(context);
		mScreenWidth = AndroidUtil.getScreenWidth(context);
		
		mBackgroundWidth = mBackground.getWidth();
		mBackgroundHeight = mBackground.getHeight();
		
		// The statics are reset here because an earlier instance may have left them at their end
		// values.
		isRunning = true;
		offset = 0.1f;
		speed = 0.0009f;
		alpha = 224;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
		
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		isRunning = true;
		mDrawThread = new Thread(this);
		mDrawThread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isRunning = false;
		// Nulling the thread makes the running loop's identity check fail, so the old thread exits
		// even if a new surface starts another.
		mDrawThread = null;
	}
	
	void onCanvasDraw(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			
			float xscale = canvas.getWidth() * 1.0f / mBackgroundWidth;
			float yscale = canvas.getHeight() * 1.0f / mBackgroundHeight;
			
			Matrix matrix = new Matrix();
			// Scales about the bitmap's centre, then shifts that centre to the canvas centre, so
			// the image fills the canvas with the extra zoom.
			matrix.postScale(xscale + offset, yscale + offset, mBackgroundWidth / 2,
					mBackgroundHeight / 2);
			matrix.postTranslate((canvas.getWidth() - mBackgroundWidth) / 2,
					(canvas.getHeight() - mBackgroundHeight) / 2);
			canvas.drawBitmap(mBackground, matrix, paint);
			
			// once the dark overlay has fully faded, shrink the zoom until it reaches zero
			if (alpha == 0) {
				if (offset >= 0.0f) {
					offset = offset - speed;
				} else {
					isRunning = false;
				}
			}
			
			paint.setARGB(alpha, 0, 0, 0);
			canvas.drawRect(0, 0, mScreenWidth, mScreenHeight, paint);
			
			if(alpha > 0) {
				// Alpha falls from 224 by 4 per frame, reaching 0 after 56 frames. The zoom then
				// shrinks by 0.0009 per frame, and after about 112 more frames offset goes
				// negative and the loop stops.
				alpha -= 4;
			} else {
				alpha = 0;
			}
		}
	}

	@Override
	public void run()
	{
		Canvas mCanvas;
		while (isRunning && mDrawThread == Thread.currentThread()) {
			mCanvas = null;
			try {
				mCanvas = mSurfaceHolder.lockCanvas();
				synchronized (mSurfaceHolder)
				{
					onCanvasDraw(mCanvas);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Unlocking in finally posts the canvas even when drawing throws, so the surface
				// is not left locked.
				if (mCanvas != null) {
					try {
						mSurfaceHolder.unlockCanvasAndPost(mCanvas);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Clears the flag first so the draw thread leaves its loop before drawing again from the
	 * recycled bitmap.
	 */
	public void recycle() {
		isRunning = false;
		if (mBackground != null && !mBackground.isRecycled()) {
			mBackground.recycle();
			mBackground = null;
		}
	}
	
}
