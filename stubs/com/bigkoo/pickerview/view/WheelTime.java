// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by any registry):
// three wheels, year, month and day, kept to a range of dates; the days follow the month shown.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Offers only year, month and day wheels, without the library's hour, minute, second or lunar
 * wheels.
 */
public class WheelTime {

    public final WheelView year;
    public final WheelView month;
    public final WheelView day;
    private Calendar start;
    private Calendar end;

    public WheelTime(Context context) {
        year = new WheelView(context);
        month = new WheelView(context);
        day = new WheelView(context);
        month.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        setRange(1900, 2100);
        year.setOnItemSelectedListener(index -> updateDays());
        month.setOnItemSelectedListener(index -> updateDays());
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public void setRange(int startYear, int endYear) {
        Calendar s = Calendar.getInstance();
        s.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar e = Calendar.getInstance();
        e.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        setRange(s, e);
    }

    public void setRange(Calendar startDate, Calendar endDate) {
        Date current = start == null ? null : getDate();
        start = (Calendar) startDate.clone();
        end = (Calendar) endDate.clone();
        year.setAdapter(new ArrayWheelAdapter<>(numbers(start.get(Calendar.YEAR), end.get(Calendar.YEAR))));
        if (current != null) {
            setDate(current);
        }
        updateDays();
    }

    public void setCyclic(boolean cyclic) {
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
    }

    public void setTextSize(float size) {
        year.setTextSize(size);
        month.setTextSize(size);
        day.setTextSize(size);
    }

    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        month.setCurrentItem(c.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void updateDays() {
        int selected = day.getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setAdapter(new ArrayWheelAdapter<>(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        day.setCurrentItem(selected);
    }

    /** The picked day, kept within the range. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        // Only the year wheel follows the range, so months and days outside it in the first or
        // last year stay pickable and are clamped here, and picking a day before the start returns
        // the start day; the library narrows those wheels instead.
        if (c.before(start)) {
            return start.getTime();
        }
        if (c.after(end)) {
            return end.getTime();
        }
        return c.getTime();
    }
}
