package com.mireno.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mireno.activity.goods.GoodsDetailActivity;

/**
 * Two stacked pages (its first and second child): once the first page is scrolled to its bottom,
 * pulling up shows the second; pulling down at the top of the second goes back. The title bar
 * drawables are fully shown on the second page and return to the last slide alpha on the first.
 */
public class ScrollViewContainer extends FrameLayout {

    private GoodsDetailActivity.OnPagerChangeListener mListener;
    private Drawable mNavBar;
    private Drawable mBack;
    private Drawable mBag;
    private ImageView mBtnBack;
    private ImageView mBag2;
    private Handler mHandler;
    private boolean mBottom;
    private boolean mSecondPage;
    private int mLastAlpha;
    private float mDownY;
    private final int mTrigger;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnPagerChangeListener(GoodsDetailActivity.OnPagerChangeListener listener) {
        mListener = listener;
    }

    public void setDrawable(Drawable navBar, Drawable back, Drawable bag, ImageView btnBack, ImageView ivBag,
            Handler handler) {
        mNavBar = navBar;
        mBack = back;
        mBag = bag;
        mBtnBack = btnBack;
        mBag2 = ivBag;
        mHandler = handler;
    }

    /** Whether the first page is scrolled to its bottom, so that pulling up may turn the page. */
    public void setBottomScrollChange(boolean isBottom) {
        mBottom = isBottom;
    }

    /** The title bar alpha to come back to on the first page. */
    public void setLastAlpha(int alpha) {
        mLastAlpha = alpha;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        showPage();
    }

    private void showPage() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        View second = getChildCount() > 1 ? getChildAt(1) : null;
        if (first != null) {
            first.setVisibility(mSecondPage ? INVISIBLE : VISIBLE);
        }
        if (second != null) {
            second.setVisibility(mSecondPage ? VISIBLE : INVISIBLE);
        }
    }

    /** Back to the first page. */
    public void goTop() {
        turnTo(false);
    }

    private void turnTo(boolean secondPage) {
        if (mSecondPage == secondPage) {
            return;
        }
        mSecondPage = secondPage;
        showPage();
        int alpha = secondPage ? 255 : mLastAlpha;
        if (mNavBar != null) {
            mNavBar.setAlpha(alpha);
        }
        if (mBack != null) {
            mBack.setAlpha(255 - alpha);
        }
        if (mBag != null) {
            mBag.setAlpha(255 - alpha);
        }
        if (mBtnBack != null) {
            mBtnBack.invalidate();
        }
        if (mBag2 != null) {
            mBag2.invalidate();
        }
        if (mListener != null) {
            final boolean second = secondPage;
            Runnable notify = new Runnable() {
                @Override
                public void run() {
                    if (mListener == null) {
                        return;
                    }
                    if (second) {
                        mListener.secondpage();
                    } else {
                        mListener.firstpage();
                    }
                }
            };
            if (mHandler != null) {
                mHandler.post(notify);
            } else {
                notify.run();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View second = getChildCount() > 1 ? getChildAt(1) : null;
            if (!mSecondPage && mBottom && dy < -mTrigger) {
                return true;
            }
            return mSecondPage && second != null && !second.canScrollVertically(-1) && dy > mTrigger;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            turnTo(ev.getY() < mDownY);
        }
        return true;
    }

    /** Lets go of the screen's listener, handler and views. */
    public void onDestroy() {
        mListener = null;
        mHandler = null;
        mBtnBack = null;
        mBag2 = null;
        mNavBar = null;
        mBack = null;
        mBag = null;
    }
}
