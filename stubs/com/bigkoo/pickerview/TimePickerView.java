// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// the 3.x day picker (year, month, day wheels), with its own listener type.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Date;

/**
 * Always lays out year, month and day wheels and ignores the Type argument, unlike the library's
 * 3.x picker, whose type chooses which wheels appear.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelTime wheelTime;
    private OnTimeSelectListener listener;

    /** textSize in sp. */
    public TimePickerView(Context context, Type type, int textSize) {
        super(context);
        wheelTime = new WheelTime(context);
        wheelTime.setTextSize(textSize);
        wheelTime.setDate(new Date());
        addWheel(wheelTime.year);
        addWheel(wheelTime.month);
        addWheel(wheelTime.day);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setRange(int startYear, int endYear) {
        wheelTime.setRange(startYear, endYear);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        setOutSideCancelable(cancelable);
    }

    public void setTime(Date date) {
        wheelTime.setDate(date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm(View confirm) {
        if (listener != null) {
            listener.onTimeSelect(wheelTime.getDate());
        }
    }
}
