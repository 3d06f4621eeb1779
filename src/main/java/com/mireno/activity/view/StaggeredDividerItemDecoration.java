/*
 * Gives each item of a staggered grid a bottom gap of space, and splits the gap between columns in
 * half between neighbours.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of a two-column staggered list: space (px) below each item and between the columns.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredDividerItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Column 0 gets half a gap on its right and other columns half on their left, so two
            // columns end up space apart; with integer halving, an odd space of 9 gives 4 + 4 = 8.
            outRect.left = span == 0 ? 0 : space / 2;
            outRect.right = span == 0 ? space / 2 : 0;
        }
        outRect.bottom = space;
    }
}
