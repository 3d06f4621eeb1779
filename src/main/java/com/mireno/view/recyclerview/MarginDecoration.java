/*
 * Insets every recycler view item by one fixed pixel margin on all four sides.
 */
package com.mireno.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same margin (px) around every item of a recycler view.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginDecoration(Context context, int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their margin, so 8 px gives a 16 px gap between items but
        // only 8 px at the outer edges.
        outRect.set(margin, margin, margin, margin);
    }
}
