/*
 * A RecyclerView that allows a pull only when its flag is set and the list cannot scroll further
 * in that direction. isBottom supplies the lower edge test for canPullUp and can also be called
 * directly.
 */
package com.mireno.view.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A recycler view inside a PullToRefreshLayout.
 */
public class IPullableRecyclerView extends RecyclerView implements PullToRefreshLayout.Pullable {

    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public IPullableRecyclerView(Context context) {
        super(context);
    }

    public IPullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPulldown(boolean canPullDown) {
        mCanPullDown = canPullDown;
    }

    public void setCanPullup(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    /** True when the list cannot scroll further down. */
    public boolean isBottom() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean canPullDown() {
        return mCanPullDown && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // Uses isBottom. A list whose content fits on screen can scroll neither way, so both pulls
        // are allowed for it when the flags are set.
        return mCanPullUp && isBottom();
    }
}
