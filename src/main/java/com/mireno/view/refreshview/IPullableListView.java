package com.mireno.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a PullToRefreshLayout.
 */
public class IPullableListView extends ListView implements PullToRefreshLayout.Pullable {

    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public IPullableListView(Context context) {
        super(context);
    }

    public IPullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the list may be pulled down to refresh and up to load more. */
    public void setMode(boolean canPullDown, boolean canPullUp) {
        mCanPullDown = canPullDown;
        mCanPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        return mCanPullDown && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return mCanPullUp && !canScrollVertically(1);
    }
}
