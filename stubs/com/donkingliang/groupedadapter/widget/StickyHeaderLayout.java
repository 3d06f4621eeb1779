// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served by any registry):
// a frame around the RecyclerView of a grouped list that keeps the header of the group at the top
// of the list pinned there while the group scrolls under it, pushed up by the next header.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private FrameLayout stickyContainer;
    private BaseViewHolder stickyHolder;
    private int stickyType;
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Any child is accepted here and only the first RecyclerView is adopted, unlike the
        // library's StickyHeaderLayout, which throws IllegalArgumentException unless its one
        // direct child is a RecyclerView.
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    updateSticky();
                }
            });
            stickyContainer = new FrameLayout(getContext());
            stickyContainer.setVisibility(GONE);
            super.addView(stickyContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateSticky() {
        if (!(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        View first = recyclerView.getChildAt(0);
        int position = recyclerView.getChildAdapterPosition(first);
        int group = position == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(position);
        boolean headerInPlace = group >= 0 && position == adapter.getPositionForGroup(group) && first.getTop() >= 0;
        if (group < 0 || !adapter.hasHeader(group) || headerInPlace) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        int type = adapter.getHeaderViewType(group);
        if (stickyHolder == null || stickyType != type) {
            stickyHolder = (BaseViewHolder) adapter.onCreateViewHolder(stickyContainer, type);
            stickyType = type;
            stickyGroup = -1;
            stickyContainer.removeAllViews();
            stickyContainer.addView(stickyHolder.itemView);
        }
        if (stickyGroup != group) {
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyContainer.setVisibility(VISIBLE);
        float translation = 0;
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int p = recyclerView.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && p > position
                    && adapter.judgeType(p) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                translation = Math.min(0, child.getTop() - stickyContainer.getHeight());
                break;
            }
        }
        stickyContainer.setTranslationY(translation);
    }
}
