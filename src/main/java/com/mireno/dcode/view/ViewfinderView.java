package com.mireno.dcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mireno.dcode.camera.CameraManager;

/**
 * Darkens the preview around the reading square and frames it; after a scan it shows the picture
 * read.
 */
public final class ViewfinderView extends View {

	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xff00ff00;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap mResultBitmap;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CameraManager manager = CameraManager.get();
		if (manager == null) {
			return;
		}
		Rect frame = manager.getFramingRect();
		int width = getWidth();
		int height = getHeight();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(MASK_COLOR);
		canvas.drawRect(0, 0, width, frame.top, mPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
		canvas.drawRect(0, frame.bottom, width, height, mPaint);
		if (mResultBitmap != null) {
			canvas.drawBitmap(mResultBitmap, null, frame, mPaint);
		}
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(FRAME_COLOR);
		canvas.drawRect(frame, mPaint);
	}

	/** Back to the empty square for the next scan. */
	public void drawViewfinder() {
		mResultBitmap = null;
		invalidate();
	}

	/** Shows the picture of the code read; null shows nothing. */
	public void drawResultBitmap(Bitmap barcode) {
		mResultBitmap = barcode;
		invalidate();
	}
}
