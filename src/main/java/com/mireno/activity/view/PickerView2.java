package com.mireno.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.ui.entity.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of regions (CityBean names): the chosen one sits in the middle, dragging up or down
 * moves the choice one row per row height, and letting go tells the listener.
 */
public class PickerView2 extends View {

    public interface onSelectListener {
        void onSelect(CityBean text);
    }

    private final List<CityBean> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight = SizeUtils.dp2px(36);
    private int selected;
    private float downY;
    private int downSelected;
    private onSelectListener listener;

    public PickerView2(Context context) {
        this(context, null);
    }

    public PickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<CityBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = center + (i - selected) * rowHeight;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            boolean current = i == selected;
            paint.setColor(current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setTextSize(SizeUtils.sp2px(current ? 16 : 13));
            canvas.drawText(String.valueOf(data.get(i).getRegionName()), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = Math.round((downY - event.getY()) / rowHeight);
                selected = Math.max(0, Math.min(data.size() - 1, downSelected + moved));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
