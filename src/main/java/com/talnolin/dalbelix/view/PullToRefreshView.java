/*
 * Wraps one inflated scrolling child between two hidden text hints and turns a vertical drag at
 * its edges into a refresh callback. onInterceptTouchEvent takes over a gesture only once it
 * passes the touch slop toward an edge the content cannot scroll past. onTouchEvent then tracks
 * the signed drag, shows the matching hint and, on release beyond the pull distance, calls one
 * listener. The lock flags are read on every gesture.
 */
package com.talnolin.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a scrolling content and turns a pull past its top (down) or its bottom (up) into a
 * refresh: the header listener for a pull down, the footer listener for a pull up. The header
 * and footer name the goods a pull leads to.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Pull distance in dp; the constructor scales it by display density, so 60 at density 2.0
	 * gives 120 px.
	 */
	private static final int PULL_DP = 60;

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;
	private TextView mHeaderView;
	private TextView mFooterView;
	private String mHeaderGoodsName;
	private String mFooterGoodsName;
	/** No pull at all. */
	private boolean mLocked;
	/** No pull down (header). */
	private boolean mDownLocked;
	/** No pull up (footer). */
	private boolean mUpLocked;
	private final int mTouchSlop;
	private final int mPullDistance;
	private float mDownY;
	/**
	 * Signed drag since the last ACTION_DOWN, positive downward; it is reset to 0 on down and
	 * after every release or cancel.
	 */
	private float mPull;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPullDistance = (int) (PULL_DP * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mHeaderView = newHint();
		mFooterView = newHint();
		// The header goes in front of the inflated children and the footer after them, so a layout
		// with one content child ends up with three children and the content at index 1.
		addView(mHeaderView, 0);
		addView(mFooterView);
	}

	private TextView newHint() {
		TextView hint = new TextView(getContext());
		hint.setGravity(Gravity.CENTER);
		hint.setVisibility(View.GONE);
		return hint;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public void setHeaderGoodsName(String name) {
		mHeaderGoodsName = name;
	}

	public void setFooterGoodsName(String name) {
		mFooterGoodsName = name;
	}

	/** Turns both pulls off. */
	public void lock() {
		mLocked = true;
	}

	/** "up" turns the pull up off, "down" the pull down. */
	public void upDownLock(String direction) {
		if ("up".equals(direction)) {
			mUpLocked = true;
		} else if ("down".equals(direction)) {
			mDownLocked = true;
		}
	}

	/** Turns the pull down on again. */
	public void downUnlock() {
		mDownLocked = false;
	}

	private View getContent() {
		// With fewer than three children no content was inflated, and the intercept step then
		// leaves every touch to the children.
		return getChildCount() > 2 ? getChildAt(1) : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View content = getContent();
		if (mLocked || content == null) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			// canScrollVertically(-1) false means the content sits at its top, so a downward drag
			// past the slop becomes a header pull; the upward case checks the bottom with 1.
			if (dy > mTouchSlop && !mDownLocked && !content.canScrollVertically(-1)) {
				return true;
			}
			if (dy < -mTouchSlop && !mUpLocked && !content.canScrollVertically(1)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPull = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			mPull = ev.getY() - mDownY;
			mHeaderView.setVisibility(View.GONE);
			mFooterView.setVisibility(View.GONE);
			// Both hints were just hidden and showHint ignores null, so at most one shows: the
			// header for a downward pull, the footer for an upward one, each with its goods name
			// or an empty text.
			showHint(mPull > 0 && !mDownLocked ? mHeaderView : null, mHeaderGoodsName);
			showHint(mPull < 0 && !mUpLocked ? mFooterView : null, mFooterGoodsName);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mHeaderView.setVisibility(View.GONE);
			mFooterView.setVisibility(View.GONE);
			// Only a real release fires a listener; ACTION_CANCEL just hides the hints. With 120
			// px needed, a drag of +130 calls the header listener and a drag of -90 calls nothing.
			if (!mLocked && ev.getAction() == MotionEvent.ACTION_UP) {
				if (mPull >= mPullDistance && !mDownLocked && mOnHeaderRefreshListener != null) {
					mOnHeaderRefreshListener.onHeaderRefresh(this);
				} else if (mPull <= -mPullDistance && !mUpLocked && mOnFooterRefreshListener != null) {
					mOnFooterRefreshListener.onFooterRefresh(this);
				}
			}
			mPull = 0;
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void showHint(TextView hint, String goodsName) {
		if (hint != null) {
			hint.setText(goodsName == null ? "" : goodsName);
			hint.setVisibility(View.VISIBLE);
		}
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
