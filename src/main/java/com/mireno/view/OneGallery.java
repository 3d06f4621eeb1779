/*
 * Turns each fling into a single step: a rightward swipe acts as the left arrow key and any other
 * swipe as the right, so one fling moves one item whatever its speed.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/** A gallery that a fling moves by one picture only. */
@SuppressWarnings("deprecation")
public class OneGallery extends Gallery {

	public OneGallery(Context context) {
		super(context);
	}

	public OneGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A null event counts as a leftward swipe.
		boolean toLeft = e1 != null && e2 != null && e2.getX() > e1.getX();
		onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
