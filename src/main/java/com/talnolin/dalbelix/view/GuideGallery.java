package com.talnolin.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.mireno.activity.ActivityIndexThrid;

import java.util.Timer;

/**
 * The home page's picture wall: it moves one picture per fling, and on its own every few seconds
 * (the home page's timer task); a finger on it holds the automatic turning.
 */
@SuppressWarnings("deprecation")
public class GuideGallery extends Gallery {

	private static final long TURN_PERIOD = 5000;

	private ActivityIndexThrid mActivity;
	private Timer mTimer;

	public GuideGallery(Context context) {
		super(context);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts turning the pictures with the activity's timer task. */
	public void setImageActivity(ActivityIndexThrid activity) {
		mActivity = activity;
		if (mTimer == null) {
			mActivity.timeTaks = mActivity.new ImageTimerTask();
			mTimer = new Timer(true);
			mTimer.schedule(mActivity.timeTaks, TURN_PERIOD, TURN_PERIOD);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean toLeft = e1 != null && e2 != null && e2.getX() > e1.getX();
		onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mActivity != null && mActivity.timeTaks != null) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				mActivity.timeTaks.timeCondition = false;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				synchronized (mActivity.timeTaks) {
					mActivity.timeTaks.timeCondition = true;
					mActivity.timeTaks.notifyAll();
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDetachedFromWindow();
	}
}
