/*
 * Two click callbacks: one for a SearchWordBean entry and one for a SearchHotKey.
 */
package com.mireno.activity.ui.listener;

import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.entity.SearchWordBean;

public interface OnSearchSelectListener {
    void click(SearchWordBean wordBean);

    void clickHot(SearchHotKey hotKey);
}
