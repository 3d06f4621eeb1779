/*
 * Floating panel with customer service, share and back-to-top controls that the user can drag
 * around the screen; on release it slides horizontally to the nearer side. Taps still reach the
 * child controls, because the drag only takes over once the finger moves beyond the touch slop.
 * From then on, this view's own touch listener moves it. Callers get the child views through the
 * getters to attach their own actions.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;

public class GoodsDetailCustomerServiceView extends FrameLayout implements View.OnTouchListener {
    /**
     * Pointer position at ACTION_DOWN in this view's local coordinates, used to measure how far
     * the finger has moved since.
     */
    private float x=0;
    private float y=0;
    /**
     * Offset from the raw pointer position to the view's position, so that while dragging, view X
     * = raw pointer X + lastX.
     */
    private float lastX;
    private float lastY;

    private TextView mTv_customer_Service;
    private TextView mTv_to_top;
    private ImageView mIv_customer_share;

    public GoodsDetailCustomerServiceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailCustomerServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsDetailCustomerServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_detail_customer_service,this);
        mTv_customer_Service = findViewById(R.id.tv_customer_Service);
        mTv_to_top = findViewById(R.id.tv_to_top);
        mIv_customer_share = findViewById(R.id.iv_customer_share);
        // The listener is set on the view itself, so it handles the events this view gets after
        // intercepting, or when no child takes the touch.
        setOnTouchListener(this);
    }

    public TextView getmTvCustomerService() {
        return mTv_customer_Service;
    }

    public ImageView getmIv_customer_share() {
        return mIv_customer_share;
    }

    public TextView getTvToTop(){
        return mTv_to_top;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                // The offset is recorded here because once a move is intercepted, onTouch only
                // sees the later events, not this ACTION_DOWN.
                lastX = getX() - ev.getRawX();
                lastY = getY() - ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of more than touchSlop in either direction on either axis counts as a
                // drag; returning true takes the rest of the gesture away from the child.
                if (ev.getX() - x > touchSlop ||
                        x - ev.getX() > touchSlop ||
                        ev.getY() - y > touchSlop ||
                        y - ev.getY() > touchSlop) {
                    return true;
                }
                break;
            default:
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float xx = event.getRawX();
        float yy = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = getX() - xx;
                lastY = getY() - yy;
                break;
            case MotionEvent.ACTION_UP:
                // Turns the final raw X into the view's left edge X.
                xx += lastX;
                move2Edge(xx);
                break;
            case MotionEvent.ACTION_MOVE:
                // Zero duration makes the view follow the finger at once.
                animate().x(xx + lastX).y(yy + lastY).setDuration(0).start();
                break;
        }
        return true;
    }

    private void move2Edge(float xx) {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Compares the left edge, not the center, with half the screen width. With a width of
        // 1080, a left edge at 540 or more snaps right to 1080 minus the measured width; anything
        // less snaps to 0. Only X is animated, so the view stays at the height where it was
        // dropped.
        boolean leftOrRight = (xx >= Integer.valueOf(screenWidth / 2).floatValue());
        int moveToX = !leftOrRight ? 0 : screenWidth - getMeasuredWidth();
        animate()
                .x(moveToX)
                .setDuration(500)
                .start();
    }
}
