// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served by any registry):
// a RecyclerView adapter over groups, each shown as an optional header, its children and an
// optional footer, in that order. Subclasses say how many groups and children there are and
// bind each kind of row.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Never yields TYPE_EMPTY, so no empty row appears and getEmptyView is never called, whereas the
 * library can show an empty view when that is turned on.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** A blank view for the empty state. */
    public View getEmptyView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private int groupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += groupItemCount(g);
        }
        return count;
    }

    /** The group a list position falls in, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            start += groupItemCount(g);
            if (position < start) {
                return g;
            }
        }
        return -1;
    }

    /** The list position of a group's first row (its header, when it has one). */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += groupItemCount(g);
        }
        return position;
    }

    /** The child index a list position stands for in its group, or -1 for a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int child = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for a list position. */
    public int judgeType(int position) {
        int g = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(g);
        if (hasHeader(g) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(g) && offset == groupItemCount(g) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        int g = getGroupPositionForPosition(position);
        switch (judgeType(position)) {
            case TYPE_HEADER:
                return getHeaderViewType(g);
            case TYPE_FOOTER:
                return getFooterViewType(g);
            default:
                return getChildViewType(g, getChildPositionForPosition(g, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the layout from the view type alone, so a header or footer given another type by
        // an overridden getHeaderViewType or getFooterViewType gets getChildLayout; the library
        // picks by the row's position instead.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    /**
     * Binds rows without the library's header, footer and child click listeners, which this
     * adapter lacks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int g = getGroupPositionForPosition(position);
        switch (judgeType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((BaseViewHolder) holder, g);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((BaseViewHolder) holder, g);
                break;
            default:
                onBindChildViewHolder((BaseViewHolder) holder, g, getChildPositionForPosition(g, position));
                break;
        }
    }
}
