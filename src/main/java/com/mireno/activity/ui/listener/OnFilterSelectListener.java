package com.mireno.activity.ui.listener;

import com.mireno.activity.ui.entity.QueryBuilder;

public interface OnFilterSelectListener {
    /**
     * Both select and clear receive a QueryBuilder.
     */
    void select(QueryBuilder query);

    void clear(QueryBuilder query);
}
