package com.mireno.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The A-Z index beside a brand list: touching a letter tells the listener, and the optional text
 * view shows the touched letter while the finger is down.
 */
public class SidebarView extends View {

    public interface OnLetterClickedListener {
        void onLetterClicked(String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterClickedListener listener;
    private TextView textView;

    public SidebarView(Context context) {
        this(context, null);
    }

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(SizeUtils.sp2px(10));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setArrLetters(List<String> arr) {
        letters.clear();
        letters.addAll(arr);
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
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(index, letters.size() - 1));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textView != null) {
                textView.setVisibility(GONE);
            }
            return true;
        }
        if (textView != null) {
            textView.setText(letters.get(index));
            textView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLetterClicked(letters.get(index));
        }
        return true;
    }
}
