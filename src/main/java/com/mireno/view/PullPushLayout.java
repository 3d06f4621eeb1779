package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scroll view with a header (the first view of its content) that reports how far the header has
 * been scrolled away: onSlide with an alpha from 0 (header fully shown) to 255 (scrolled past),
 * and the direction of each move.
 */
public class PullPushLayout extends ScrollView {

    public interface OnTouchEventMoveListener {
        void onSlideUp(int originalHeaderHeight, int headerHeight);

        void onSlideDwon(int originalHeaderHeight, int headerHeight);

        void onSlide(int alpha);
    }

    private OnTouchEventMoveListener mListener;

    public PullPushLayout(Context context) {
        super(context);
    }

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventMoveListener(OnTouchEventMoveListener listener) {
        mListener = listener;
    }

    private int headerHeight() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View header = ((ViewGroup) getChildAt(0)).getChildAt(0);
            return header.getHeight();
        }
        return getHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        int height = headerHeight();
        int shown = Math.max(0, height - t);
        if (t > oldt) {
            mListener.onSlideUp(height, shown);
        } else if (t < oldt) {
            mListener.onSlideDwon(height, shown);
        }
        int alpha = height <= 0 ? 255 : Math.min(255, t * 255 / height);
        mListener.onSlide(alpha);
    }
}
