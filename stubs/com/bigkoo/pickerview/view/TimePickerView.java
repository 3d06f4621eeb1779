// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// a picker of a day (year, month, day wheels).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;
    private final OnTimeSelectListener listener;

    /** Made by TimePickerBuilder; a null range keeps the default one, a null date means today. */
    public TimePickerView(Context context, OnTimeSelectListener listener, String title, boolean cyclic,
                          boolean outSideCancelable, Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        wheelTime = new WheelTime(context);
        addWheel(wheelTime.year);
        addWheel(wheelTime.month);
        addWheel(wheelTime.day);
        setTitleText(title);
        setOutSideCancelable(outSideCancelable);
        if (startDate != null && endDate != null) {
            wheelTime.setRange(startDate, endDate);
        }
        wheelTime.setCyclic(cyclic);
        wheelTime.setDate((date != null ? date : Calendar.getInstance()).getTime());
    }

    @Override
    protected void onConfirm(View confirm) {
        if (listener != null) {
            listener.onTimeSelect(wheelTime.getDate(), confirm);
        }
    }
}
