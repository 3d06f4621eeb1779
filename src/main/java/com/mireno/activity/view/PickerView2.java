/*
 * Draws up to five region names around a centre row and lets a vertical drag move the selection.
 * Touch moves add up into a pixel offset. Each time the offset passes half a row, the selected
 * index steps and the offset is pulled back by a row; onDraw shifts the rows by whatever is left.
 * On release the offset resets and the listener receives the region now selected.
 */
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
 * 地区选择器的一列（CitySelector）：显示地区名，上下拖动换选中项，松手时回调选中的地区。
 */
public class PickerView2 extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final List<CityBean> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float lastY;
    /**
     * Pixel shift of all rows during a drag; it stays within about half a row either way, except
     * at the first or last item.
     */
    private float offset;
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
        // A new list always starts at its first item with no drag shift.
        selected = 0;
        offset = 0;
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

    private float itemHeight() {
        // A fifth of the height; the floor of 1 avoids a zero row height before layout.
        return Math.max(1, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            boolean current = i == 0;
            paint.setColor(current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setTextSize(SizeUtils.sp2px(current ? 16 : 13));
            // Baseline for row i, centred on its slot: with height 500 each row is 100, so row +1
            // is centred at 350 plus the offset, and subtracting half of descent plus ascent
            // centres the glyphs on that line.
            float y = centerY + i * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index).getRegionName(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down past half a row brings the previous item to the centre: with h
                // 100, an offset of 60 becomes selected − 1 and offset −40. At the first or last
                // item the offset just keeps growing.
                while (offset > h / 2 && selected > 0) {
                    selected--;
                    offset -= h;
                }
                while (offset < -h / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onSelectListener {
        void onSelect(CityBean region);
    }
}
