/*
 * Watches each touch gesture from down to up. A downward drag past a threshold, with the list
 * already at its top, shows the header and calls onRefresh; an upward drag past it at the end of
 * the list calls onLoadMore. mRefreshing blocks both actions until stopRefresh() hides the header,
 * so the listener must call it when its refresh ends. Every touch is still passed on to ListView,
 * so normal scrolling keeps working.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top (and, when enabled, loads more when pulled up
 * at its end); a header shows the last refresh time.
 */
public class ContentListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTrigger;
    private final TextView mHeader;
    private String mRefreshTime = "";

    public ContentListView(Context context) {
        this(context, null);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The threshold is four touch slops, so a tap or a small drag triggers neither action.
        mTrigger = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(GONE);
        // The header is added as not selectable so that it takes no clicks. As the first row, it
        // shifts adapter positions by one in item listeners.
        addHeaderView(mHeader, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
        mHeader.setText("最后更新：" + time);
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // Only the distance between down and up is measured, not the path in between. A
                // load-more drag is also ignored while a refresh is running.
                if (!mRefreshing && mListener != null) {
                    if (dy > mTrigger && mPullRefreshEnable && !canScrollVertically(-1)) {
                        mRefreshing = true;
                        mHeader.setText("正在刷新..." + (mRefreshTime.length() > 0 ? "  " + mRefreshTime : ""));
                        mHeader.setVisibility(VISIBLE);
                        mListener.onRefresh();
                    } else if (dy < -mTrigger && mPullLoadEnable && !canScrollVertically(1)) {
                        mListener.onLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
