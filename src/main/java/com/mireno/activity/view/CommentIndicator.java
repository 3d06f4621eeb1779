/*
 * Draws a horizontally centred row of page dots with one dot highlighted. setLength only stores
 * the count, and nothing is drawn until setIndex rebuilds every dot from scratch, so call
 * setLength before setIndex.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;

public class CommentIndicator extends LinearLayout {

    private int length;
    private int index;

    public CommentIndicator(Context context) {
        super(context);
        init();
    }

    public CommentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getIndex() {
        return index;
    }

    /**
     * An index outside 0 to length-1 leaves every dot unchecked; with length 3 and index 1 the row
     * reads unchecked, checked, unchecked.
     */
    public void setIndex(int index) {
        this.index = index;
        removeAllViews();
        for (int i = 0; i < length; i++) {
            View view = getItem(index, i);
            addView(view);
        }
    }

    /**
     * Each dot is 5dp square with 3.5dp of margin on both sides, so dots sit 12dp apart centre to
     * centre.
     */
    private View getItem(int index, int i) {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        params.setMarginStart(SizeUtils.dp2px(3.5f));
        params.setMarginEnd(SizeUtils.dp2px(3.5f));
        view.setLayoutParams(params);
        view.setBackgroundResource(index == i ?
                R.drawable.comment_indicator_checked_shape
                : R.drawable.comment_indicator_unchecked_shape);
        return view;
    }

}
