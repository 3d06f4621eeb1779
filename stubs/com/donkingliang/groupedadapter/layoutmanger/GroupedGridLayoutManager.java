// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served by any registry):
// a grid for a grouped list: headers and footers take a whole row, each child the span that
// getChildSpanSize gives (1 unless overridden).
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.judgeType(position) != GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    return getSpanCount();
                }
                int g = adapter.getGroupPositionForPosition(position);
                int span = getChildSpanSize(g, adapter.getChildPositionForPosition(g, position));
                return Math.max(1, Math.min(span, getSpanCount()));
            }
        });
    }

    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
