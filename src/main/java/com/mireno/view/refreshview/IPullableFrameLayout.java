/*
 * A FrameLayout that answers PullToRefreshLayout's pull checks from two caller-set flags alone. It
 * never looks at a scroll position, and both flags start true, so by default it can be pulled both
 * down and up.
 */
package com.mireno.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Any content inside a PullToRefreshLayout; it may be pulled as the caller allows.
 */
public class IPullableFrameLayout extends FrameLayout implements PullToRefreshLayout.Pullable {

    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public IPullableFrameLayout(Context context) {
        super(context);
    }

    public IPullableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPullDown(boolean canPullDown) {
        mCanPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        // Returns the flag alone, whereas the grid and recycler versions also require their list
        // to sit at the matching edge.
        return mCanPullDown;
    }

    @Override
    public boolean canPullUp() {
        return mCanPullUp;
    }
}
