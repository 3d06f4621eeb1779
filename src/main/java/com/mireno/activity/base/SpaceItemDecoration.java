/*
 * Gives every item of a RecyclerView, first and last included, the same gap on one side chosen at
 * construction.
 */
package com.mireno.activity.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A gap of the given dp on one side of each list item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public enum DecorationType {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final int space;
    private final DecorationType type;

    public SpaceItemDecoration(int spaceDp, DecorationType type) {
        // dp is turned into pixels once, with the density at construction; for example 8 dp on a
        // density of 2 gives 16 px.
        this.space = SizeUtils.dp2px(spaceDp);
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only one side is set per item and the others are left untouched; a null type throws
        // NullPointerException at this switch.
        switch (type) {
            case LEFT:
                outRect.left = space;
                break;
            case TOP:
                outRect.top = space;
                break;
            case RIGHT:
                outRect.right = space;
                break;
            // default covers BOTTOM, the one enum value not listed above.
            default:
                outRect.bottom = space;
                break;
        }
    }
}
