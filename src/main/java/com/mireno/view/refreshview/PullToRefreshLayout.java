/*
 * Stacks a hidden header label, the inflated content and a hidden footer label vertically, and
 * turns a vertical drag longer than four touch slops into a refresh or a load.
 * onInterceptTouchEvent records where the finger went down and takes over a move only while idle
 * and only when the Pullable child allows that direction; onTouchEvent then acts on the release.
 * Starting a refresh or load sets the state and calls the OnRefreshListener, and the caller ends
 * it with refreshFinished or loadFinihsed. Those hide the labels, return the layout to idle and
 * tell the OnClosedListener, while loadOver's no-more flag blocks further loads.
 */
package com.mireno.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh and pull-to-load-more around one content view (a {@link Pullable}, e.g. an
 * IPullableListView): dragging down at the top calls onRefreshing, dragging up at the bottom
 * calls onLoadding; the caller ends either with refreshFinished / loadFinihsed.
 */
public class PullToRefreshLayout extends LinearLayout {

    /** What a content view tells the layout about its scroll position. */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    public interface OnRefreshListener {
        void onRefreshing(PullToRefreshLayout pullToRefreshLayout);

        void onLoadding(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Told when a refresh or load has been finished. */
    public interface OnClosedListener {
        void onClosed();
    }

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private OnRefreshListener mOnRefreshListener;
    private OnClosedListener mOnClosedListener;
    /**
     * IDLE, REFRESHING or LOADING. Touch pulls are acted on only while IDLE, so a drag cannot
     * start a second refresh or load before the first is finished.
     */
    private int mState = IDLE;
    /**
     * Set by loadOver. While true, pulling up starts no load.
     */
    private boolean mNoMore;
    /**
     * Once hiddenFooter has set it, nothing in this class clears it, so the no-more text is not
     * shown again.
     */
    private boolean mFooterHidden;
    /**
     * Y of the last ACTION_DOWN. Both the intercept and the release measure the drag distance from
     * it.
     */
    private float mDownY;
    private final int mTrigger;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Drag distance needed to count as a pull: four touch slops, e.g. a slop of 8 px gives 32
        // px.
        mTrigger = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mHeader = label(context, "正在刷新...");
        mFooter = label(context, "正在加载...");
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setText(text);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The labels are added here, after the XML children exist, so the header lands at index 0
        // and the footer after the content; adding them in the constructor would place both before
        // the content.
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mOnClosedListener = listener;
    }

    /**
     * Returns the first child implementing Pullable, or null. The header and footer are plain
     * TextViews, so the loop passes over them.
     */
    private Pullable content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Pullable) {
                return (Pullable) v;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is never intercepted, so the child still receives it and can scroll; only its Y
        // is kept.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == IDLE) {
            float dy = ev.getY() - mDownY;
            Pullable p = content();
            if (p == null) {
                return false;
            }
            // Example with mTrigger 32: a move 40 px down is intercepted when canPullDown is true,
            // while a move of 20 px is not; upward moves also need mNoMore false.
            return (dy > mTrigger && p.canPullDown()) || (dy < -mTrigger && p.canPullUp() && !mNoMore);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == IDLE) {
            float dy = ev.getY() - mDownY;
            Pullable p = content();
            // The checks are repeated at release, where a null content counts as pullable. A
            // release within mTrigger of the down point, in either direction, does nothing.
            if (dy > mTrigger && (p == null || p.canPullDown())) {
                setRefreshing(true);
            } else if (dy < -mTrigger && (p == null || p.canPullUp()) && !mNoMore) {
                startLoading();
            }
        }
        // Returns true for every event so the layout keeps getting the rest of a gesture it has
        // taken over.
        return true;
    }

    /** Shows the header and asks the listener to refresh. */
    public void setRefreshing(boolean refreshing) {
        // False ends any refresh at once as a success instead of starting one.
        if (!refreshing) {
            refreshFinished(SUCCEED);
            return;
        }
        mState = REFRESHING;
        mHeader.setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefreshing(this);
        }
    }

    private void startLoading() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onLoadding(this);
        }
    }

    public void refreshFinished(int refreshResult) {
        // Hides the header, then close returns the state to IDLE so the next pull can start.
        mHeader.setVisibility(GONE);
        close();
    }

    /** Ends a refresh; isOver: there is nothing more to load. */
    public void refreshFinished(int refreshResult, boolean isOver) {
        // loadOver runs first, so the no-more state and footer text are settled before the
        // OnClosedListener hears onClosed.
        loadOver(isOver);
        refreshFinished(refreshResult);
    }

    /** Ends a load; isOver: there is nothing more to load. */
    public void loadFinihsed(int loadResult, boolean isOver) {
        loadOver(isOver);
        // The footer stays visible only to show the no-more text, i.e. when isOver is true and the
        // footer was not hidden.
        if (!mNoMore || mFooterHidden) {
            mFooter.setVisibility(GONE);
        }
        close();
    }

    /** With true, pulling up no longer loads and the footer says so. */
    public void loadOver(boolean isOver) {
        // With false the footer is hidden but its text is kept. startLoading sets the loading text
        // again before the footer is next shown.
        mNoMore = isOver;
        if (isOver && !mFooterHidden) {
            mFooter.setText("没有更多了");
            mFooter.setVisibility(VISIBLE);
        } else if (!isOver) {
            mFooter.setVisibility(GONE);
        }
    }

    public void hiddenFooter() {
        mFooterHidden = true;
        mFooter.setVisibility(GONE);
    }

    private void close() {
        // Shared end of refresh and load. The state is IDLE before the listener runs, so the
        // listener may start a new refresh.
        mState = IDLE;
        if (mOnClosedListener != null) {
            mOnClosedListener.onClosed();
        }
    }
}
