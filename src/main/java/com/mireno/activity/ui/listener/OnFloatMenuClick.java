/*
 * Menu click callbacks plus a sorted search; OnThemeFilterMenuClick extends this interface.
 */
package com.mireno.activity.ui.listener;

public interface OnFloatMenuClick {
    void chooseTypeClick();
    void openFilter();

    /**
     * sortType and sortField are boxed and may be null; stock is a primitive int and cannot be.
     */
    void filterSearch(Integer sortType, Integer sortField, int stock);
}
