/*
 * A RecyclerView that decides during each gesture whether its parent may intercept touches. It
 * blocks the parent on press, and on every move it keeps blocking only while it can still scroll
 * in the dominant direction. It releases the parent on lift or cancel, and always passes the event
 * on to the normal RecyclerView dispatch.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Touch-down coordinates, used as the origin for every later move in the same gesture.
     */
    private int startX, startY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true); //通知父控件不要拦截touch事件
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy hold the current position, not a distance. The direction checked below
                // is start minus current, so moving left from x=100 to x=60 gives 40 and asks
                // whether the list can scroll further toward its right end.
                int dx = (int) ev.getX();
                int dy = (int) ev.getY();
                if (Math.abs(dx - startX) > Math.abs(dy - startY)) {
                    //横向滑动，自身能横向滚动时不让父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - dx));
                } else {
                    //纵向滑动，自身能纵向滚动时不让父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - dy));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // Released on lift just as on cancel.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
