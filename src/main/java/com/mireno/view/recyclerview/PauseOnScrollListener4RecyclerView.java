package com.mireno.view.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Pauses image loading while a recycler view is flung and resumes it when it settles.
 */
public class PauseOnScrollListener4RecyclerView extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView.getContext()).pauseRequests();
        } else {
            Glide.with(recyclerView.getContext()).resumeRequests();
        }
    }
}
