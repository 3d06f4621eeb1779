package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that is as tall as all its rows, so it can sit inside a scrolling page: the N screens' name
 * for com.mireno.view.NoScrollGridView, which measures it.
 */
public class NoScrollGridView extends com.mireno.view.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
