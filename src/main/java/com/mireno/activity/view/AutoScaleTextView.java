/*
 * Keeps a single-line view's text within its inner width. The constructor records the starting
 * text size, and every size change or text change runs fit again. fit steps the paint's size down
 * a pixel at a time and then applies the result, never going below half the starting size.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line tag whose text shrinks (down to half its size) until it fits the view's width.
 */
public class AutoScaleTextView extends AppCompatTextView {
    /**
     * Text size in px, read once at construction; every fit starts from it, so text can grow back
     * after it shrank.
     */
    private float preferredSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferredSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || preferredSize <= 0) {
            return;
        }
        float size = preferredSize;
        getPaint().setTextSize(size);
        // From 40px the loop tries 39, 38 and so on, and stops at the first size whose measured
        // text fits, or at 20px.
        while (size > preferredSize / 2 && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
