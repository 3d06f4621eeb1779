package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view that shows its picture cut to a circle (user avatars): the N screens' name for
 * com.mireno.view.CircleImageView, which draws it.
 */
public class CircleImageView extends com.mireno.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
