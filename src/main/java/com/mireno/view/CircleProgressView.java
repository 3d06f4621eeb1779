/*
 * Draws a light grey full ring with a red arc over it that starts at the top and sweeps clockwise
 * by the share of progress in the maximum. Both setters redraw at once.
 */
package com.mireno.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with progress / maxProgress.
 */
public class CircleProgressView extends View {

    private float mMaxProgress = 100;
    private float mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side but at least 4 px, so a 120-px view gets 10.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 12f);
        // The oval is inset by the full stroke width; because a stroke is centred on its path,
        // this keeps the ring inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.RED);
        // Progress above the maximum is capped at a full turn, and a maximum of zero or below
        // draws no arc. For example, 30 of 120 sweeps 90 degrees.
        float sweep = mMaxProgress <= 0 ? 0 : 360f * Math.min(mProgress, mMaxProgress) / mMaxProgress;
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
    }
}
