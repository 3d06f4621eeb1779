// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry):
// a bar from a minimum to a maximum, filled up to the progress, with a thumb there (the left
// seek bar) and a text bubble over it. When enabled the thumb can be dragged.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final float density;
    private float min = 0;
    private float max = 100;
    private float progress;
    private int unselectedColor = Color.LTGRAY;
    private int selectedColor = Color.DKGRAY;
    private String indicatorText;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /**
     * Any pair is accepted in this stub, and when max is not above min the thumb stays at the left
     * end; the library's RangeSeekBar throws IllegalArgumentException when max is not greater than
     * min.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(progress);
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setProgressColor(int unselectedColor, int selectedColor) {
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setIndicatorText(String text) {
        this.indicatorText = text;
        invalidate();
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float indicatorHeight() {
        return paint.getTextSize() * 2;
    }

    /** The length of the bar itself, in pixels; the bar is centred in the view. */
    public int getProgressWidth() {
        return (int) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    private float thumbX() {
        float left = (getMeasuredWidth() - getProgressWidth()) / 2f;
        float fraction = max > min ? (progress - min) / (max - min) : 0;
        return left + getProgressWidth() * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (indicatorHeight() + 3 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getMeasuredWidth() - getProgressWidth()) / 2f;
        float cy = getPaddingTop() + indicatorHeight() + 1.5f * thumbRadius();
        float half = 2 * density;
        paint.setColor(unselectedColor);
        rect.set(left, cy - half, left + getProgressWidth(), cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        float x = thumbX();
        paint.setColor(selectedColor);
        rect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, paint);
        if (!leftSeekBar.visible) {
            return;
        }
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        if (indicatorText != null) {
            float w = paint.measureText(indicatorText) + 2 * thumbRadius();
            paint.setColor(leftSeekBar.indicatorBackgroundColor);
            rect.set(x - w / 2, getPaddingTop(), x + w / 2, getPaddingTop() + indicatorHeight());
            canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
            paint.setColor(Color.WHITE);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(indicatorText, x, rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getProgressWidth() <= 0) {
            return false;
        }
        float left = (getMeasuredWidth() - getProgressWidth()) / 2f;
        // A touch only moves the thumb in this stub; the library's RangeSeekBar also reports the
        // change to its OnRangeChangedListener.
        setProgress(min + (event.getX() - left) / getProgressWidth() * (max - min));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
