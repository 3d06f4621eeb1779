/*
 * A GridView that lets PullToRefreshLayout start a pull only when the caller's flag allows that
 * direction and the grid sits at the matching edge of its scroll range. The two setters change the
 * flags at any time, and both start true.
 */
package com.mireno.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid inside a PullToRefreshLayout.
 */
public class IPullableHeaderGridView extends GridView implements PullToRefreshLayout.Pullable {

    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public IPullableHeaderGridView(Context context) {
        super(context);
    }

    public IPullableHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPulldown(boolean canPullDown) {
        mCanPullDown = canPullDown;
    }

    public void setCanPullup(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        // canScrollVertically(-1) is false only when the grid can scroll no further up, so with
        // the flag set a pull down begins once the top is reached.
        return mCanPullDown && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return mCanPullUp && !canScrollVertically(1);
    }
}
