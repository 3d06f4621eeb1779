/*
 * Draws a list of letters spaced evenly down the view's height and maps each touch's y to one of
 * them. While a finger is down or moving, the letter under it goes into the optional hint view,
 * which is shown, and to the listener. Lifting or cancelling only hides the hint.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Column of index letters; touching one reports it (and shows it in the hint text, if set).
 */
public class SidebarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnLetterClickedListener listener;
    private TextView textView;

    public interface OnLetterClickedListener {
        void onLetterClicked(String letter);
    }

    public SidebarView(Context context) {
        this(context, null);
    }

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 10 times the screen density, i.e. 10dp in pixels.
        paint.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    public void setArrLetters(List<String> letters) {
        // The given list is kept as is; null becomes an empty list, so drawing and touch code can
        // rely on isEmpty.
        this.letters = letters == null ? new ArrayList<>() : letters;
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnLetterClickedListener(OnLetterClickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Each letter gets an equal cell with its baseline three quarters down: height 260 and
            // 26 letters give 10px cells and baselines at 7.5, 17.5 and so on.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // y 125 of 260 with 26 letters gives 12.5, truncated to 12; the clamp maps touches dragged
        // above or below the view to the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textView != null) {
                textView.setVisibility(GONE);
            }
            return true;
        }
        String letter = letters.get(index);
        if (textView != null) {
            textView.setText(letter);
            textView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLetterClicked(letter);
        }
        // Down and move events each report again, so a drag within one cell reports the same
        // letter many times.
        return true;
    }
}
