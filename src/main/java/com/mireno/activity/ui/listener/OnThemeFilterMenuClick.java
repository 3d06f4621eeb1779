/*
 * Adds a tab-click callback, carrying the selected position, to those of OnFloatMenuClick.
 */
package com.mireno.activity.ui.listener;

public interface OnThemeFilterMenuClick extends OnFloatMenuClick {

    void onThemeTabClick(int tabSelectPosition);

}
