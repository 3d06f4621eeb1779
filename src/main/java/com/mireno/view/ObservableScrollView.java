/*
 * Forwards a ScrollView's scroll and touch events to two kinds of listener. A single
 * OnScrollListener gets each change plus whether the view sits at the top, at the bottom or
 * between. Any number of state listeners get each change, and an idle or touch state from finger
 * down and up. onScrollChanged lets the ScrollView act first and then notifies, while onTouchEvent
 * notifies first and then lets the ScrollView do the scrolling.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that reports its scrolling to listeners.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy);

        /** Scrolled back to the top. */
        void onScroll2Top();

        /** Scrolled to the end. */
        void onScroll2Bottom();

        /** Scrolled somewhere between. */
        void onScroll2Other();
    }

    public interface OnScrollStateChangeListener {
        void onScrolled(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy);

        /** newState: one of the SCROLL_STATE_ values. */
        void onScrollStateChanged(ObservableScrollView view, int newState);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    private OnScrollListener mOnScrollListener;
    /**
     * Listeners are called in the order they were added; adding one twice calls it twice.
     */
    private final List<OnScrollStateChangeListener> mStateListeners = new ArrayList<OnScrollStateChangeListener>();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void addOnScrollListener(OnScrollStateChangeListener listener) {
        mStateListeners.add(listener);
    }

    /** True when the content is scrolled to its end. */
    public boolean is2Bottom() {
        // canScrollVertically(1) is false once no more downward scrolling is possible.
        return !canScrollVertically(1);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(this, x, y, oldx, oldy);
            // Top is tested first, so content too short to scroll reports top, not bottom.
            if (y <= 0) {
                mOnScrollListener.onScroll2Top();
            } else if (is2Bottom()) {
                mOnScrollListener.onScroll2Bottom();
            } else {
                mOnScrollListener.onScroll2Other();
            }
        }
        for (OnScrollStateChangeListener l : mStateListeners) {
            l.onScrolled(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Moves report no state; a lift or cancel reports idle even if a fling is still under way,
        // and later onScrolled calls follow it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int state = action == MotionEvent.ACTION_DOWN ? SCROLL_STATE_TOUCH_SCROLL : SCROLL_STATE_IDLE;
            for (OnScrollStateChangeListener l : mStateListeners) {
                l.onScrollStateChanged(this, state);
            }
        }
        return super.onTouchEvent(ev);
    }
}
