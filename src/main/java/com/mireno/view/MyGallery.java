package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Gallery;

import com.talnolin.dalbelix.util.XLog;

/**
 * Gallery that moves one item per fling by turning each fling into a DPAD key press. It takes over
 * touches from its children once a horizontal move starts.
 */
public class MyGallery extends Gallery {
	
	/**
	 * No drag is in progress.
	 */
	private final static int TOUCH_STATE_REST = 0;

	/**
	 * The user is currently dragging horizontally.
	 */
	private final static int TOUCH_STATE_SCROLLING = 1;

	/**
	 * x-coordinate of the last touch event
	 */
	private float mLastMotionX;

	/**
	 * y-coordinate of the last touch event
	 */
	private float mLastMotionY;

	/**
	 * Whether the user is currently dragging 
	 */
	private int mTouchState = TOUCH_STATE_REST;

	/**
	 * The distance a touch can wander before we think the user is scrolling
	 */
	private int mTouchSlop;
	
	int width=0;
	public MyGallery(Context context, AttributeSet attrSet) {

		super(context, attrSet);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		final int kEvent;

		// A finger moving right counts as "left" and maps to DPAD_LEFT, the previous item.
		if (isScrollingLeft(e1, e2)) { // check if scrolling left
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		} else { // otherwise scrolling right
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(kEvent, null);
		
		return true;
	}
	/**
	 * Any exception, such as a null e1, returns false, so the fling then goes right.
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		boolean bRet = false;
		try {
			bRet = ( e2.getX() > e1.getX());
		} catch (Exception e) {
			XLog.i("", "error.");
			
			e.printStackTrace();
		}
		return bRet;
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		/*
		 * This method JUST determines whether we want to intercept the motion. If
		 * we return true, onTouchEvent will be called and we do the actual
		 * scrolling there.
		 */

		/*
		 * Shortcut the most recurring case: the user is in the dragging state
		 * and he is moving his finger. We want to intercept this motion.
		 */
		final int action = ev.getAction();
		if ((action == MotionEvent.ACTION_MOVE)
				&& (mTouchState != TOUCH_STATE_REST)) {
			return true;
		}

		final float x = ev.getX();
		final float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			/*
			 * mTouchState is at rest here, otherwise the shortcut would have
			 * caught it. Any horizontal movement from the down touch starts
			 * a drag.
			 */

			/*
			 * Locally do absolute value. mLastMotionX is set to the x value of
			 * the down event.
			 */
			final int xDiff = (int) Math.abs(mLastMotionX - x);
			// The int cast truncates, so a move needs at least one whole pixel. For example, 0.8
			// px gives xDiff 0 and is not intercepted.
			if (xDiff > 0) {
				mTouchState = TOUCH_STATE_SCROLLING;
			}

			break;

		case MotionEvent.ACTION_DOWN:
			/*
			 * Remember location of down touch. ACTION_DOWN always refers to
			 * pointer index 0.
			 */
			mLastMotionX = x;
			mLastMotionY = y;

			// Each down event resets the state, so every gesture starts from rest.
			mTouchState=TOUCH_STATE_REST;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			/* Release the drag */
			XLog.i("", "~33~ccc~");
			mTouchState = TOUCH_STATE_REST;
			break;
		}

		/*
		 * The only time we want to intercept motion events is if we are in the
		 * drag mode.
		 */
		return mTouchState != TOUCH_STATE_REST;
	}

}
