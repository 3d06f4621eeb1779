/*
 * Reports a filter change as a filter type and a list position.
 */
package com.mireno.activity.ui.callback;

public interface FilterCallback {

    void onFilterChanged(int filterType, int position);

}
