/*
 * A single callback that reports a style and a size as strings.
 */
package com.mireno.activity.ui.listener;

public interface OnSizeChangeListener {
    void onSizeChange(String style, String size);
}
