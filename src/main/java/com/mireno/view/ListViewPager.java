/*
 * ViewPager for use inside a vertically scrolling parent. dispatchTouchEvent feeds every event to
 * a gesture detector before normal dispatch. When a drag is at least as vertical as horizontal,
 * the parent is allowed to intercept; otherwise the pager keeps the gesture.
 * IllegalArgumentException from ViewPager's own touch handling is caught and reported as unhandled
 * (false).
 */
package com.mireno.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ListViewPager extends ViewPager {
	
	private GestureDetector mGestureDetector;
	
	int mLastMotionX, mLastMotionY;
	
	public ListViewPager(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}
	
	public ListViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}
	
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			try {
				// Ties count as vertical: for example, distanceX = 3 and distanceY = -3 returns
				// true.
				if (Math.abs(distanceY) >= Math.abs(distanceX)) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}			
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean res = false;
		try {
			res= super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
        	ex.printStackTrace();
        }
		return res;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean res = false;
		try {
			res = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
		return res;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean res = false;
		try
		{
			// let the parent intercept vertical scrolls, keep horizontal ones for the pager
			if (mGestureDetector.onTouchEvent(ev)) {
				// A down event or a tap is not a scroll, so the detector returns false and the
				// pager claims the gesture until the first scroll step decides.
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
	
			res = super.dispatchTouchEvent(ev);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return res;
	}
	
}
