package com.mireno.activity.ui.listener;

import com.mireno.activity.ui.entity.QueryBuilder;

public interface OnFilterSelectListener {
    /**
     * Both select and clear receive a QueryBuilder, named login2 here.
     */
    void select(QueryBuilder login2);

    void clear(QueryBuilder login2);
}
