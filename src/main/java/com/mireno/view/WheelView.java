/*
 * Shows a scrolling wheel of adapter items. Touch goes through a GestureDetector: drags move the
 * items directly, and flings drive a Scroller whose frames the animation runnable feeds to
 * doScroll. On the touch path the current item changes only in doScroll, which keeps
 * scrollingOffset within about half an item of rest. When motion stops, justify scrolls that
 * offset back to zero and finishScrolling tells the scroll listeners. onDraw paints the middle
 * band and the rows around the current item from these same two values.
 */
package com.mireno.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.mireno.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items: visibleItems rows, the current item in the middle row
 * on a band. Drags and flings turn it; when it stops it snaps to the item nearest the middle.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    /** How far the items are moved down from their rest place, within half an item. */
    private int scrollingOffset;
    /**
     * Set on the first drag and cleared in finishScrolling, so the scroll listeners hear start and
     * finish once each per run.
     */
    private boolean isScrolling;
    /**
     * True while the snap animation runs, so its end finishes the scroll rather than snapping
     * again.
     */
    private boolean justifying;
    /**
     * Last Scroller y fed to doScroll; the Scroller starts from 0, so each frame passes only the
     * change since the previous one.
     */
    private int lastScrollY;
    private int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Row height is fixed at 40 dp; measuring, scrolling and drawing all use it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling or snap.
                scroller.forceFinished(true);
                removeCallbacks(animation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current y, so a downward drag gives a
                // positive delta that moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Fling travel is capped at the height of all items in either direction; doScroll
                // clamps at the ends as well.
                int range = adapter.getItemsCount() * itemHeight;
                lastScrollY = 0;
                justifying = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
                postOnAnimation(animation);
                return true;
            }
        });
    }

    /** Runs the fling or the snap one frame at a time; a fling ends in a snap. */
    private final Runnable animation = new Runnable() {
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // While the Scroller runs, the next frame is posted; a finished fling then snaps, and
            // a finished snap ends the scroll.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (justifying) {
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes index the current item; the changed listeners hear it when it differs. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Moves the items delta pixels down; the item nearest the middle becomes the current one. */
    private void doScroll(int delta) {
        int count = adapter.getItemsCount();
        int offset = scrollingOffset + delta;
        // Example: itemHeight 40, currentItem 5, offset 10 + 15 = 25: round(0.625) = 1, so pos is
        // 4 and rest is 25 - 40 = -15; the previous item becomes current, drawn 15 px above the
        // middle.
        int pos = currentItem - Math.round((float) offset / itemHeight);
        int rest = offset - (currentItem - pos) * itemHeight;
        // Past the first or last item, the wheel stops there with no offset.
        if (pos < 0 || pos == 0 && rest > 0) {
            pos = 0;
            rest = 0;
        }
        if (pos >= count || pos == count - 1 && rest < 0) {
            pos = count - 1;
            rest = 0;
        }
        // setCurrentItem zeroes the offset, so the remainder must be stored after it.
        setCurrentItem(pos);
        scrollingOffset = rest;
        invalidate();
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Snaps the current item back to the middle row. */
    private void justify() {
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        // Scrolls -scrollingOffset over 200 ms, bringing the current item back to the middle.
        scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
        postOnAnimation(animation);
    }

    private void finishScrolling() {
        justifying = false;
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        // When the detector does not handle the lift, as when a drag ends without a fling, the
        // wheel snaps here; a fling snaps when its animation ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (adapter != null) {
            // A maximum length of -1 means as wide as the widest item.
            int length = adapter.getMaximumLength();
            // Scans the items only when no positive maximum length is given.
            for (int i = 0; length <= 0 && i < adapter.getItemsCount(); i++) {
                width = Math.max(width, paint.measureText(adapter.getItem(i)));
            }
            // A positive length is taken as that many widths of "0".
            width = length > 0 ? length * paint.measureText("0") : width;
        }
        // Leaves one itemHeight of room on each side of the text.
        setMeasuredDimension(
                resolveSize((int) width + 2 * itemHeight, widthMeasureSpec),
                resolveSize(visibleItems * itemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = (getHeight() - itemHeight) / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, top, getWidth(), top + itemHeight, paint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text in the row, shifted by scrollingOffset: ascent is negative, so
        // (itemHeight - ascent - descent) / 2 puts the glyphs mid-row.
        float baseline = top + scrollingOffset + (itemHeight - fm.ascent - fm.descent) / 2;
        // One extra row beyond each edge covers rows that are partly shown while the offset is not
        // zero; with 5 visible items, i runs from -3 to 3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(i == 0 ? Color.RED : Color.GRAY);
                canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline + i * itemHeight, paint);
            }
        }
    }
}
