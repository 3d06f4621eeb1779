/*
 * Feeds a month check-in calendar to a GridView. spaceLength blank cells come first so that day 1
 * lands in its weekday column, followed by one cell per CalendarBean. sign replaces the days,
 * stores the checked-in days and today's date, and redraws. Each cell is colored as checked in,
 * past or plain.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.ui.entity.CalendarBean;

import java.util.List;
import java.util.Map;

public class CheckinCalendarAdapter extends BaseAdapter {

    private Context context;
    /**
     * 用来控制GirdView的布局显示,满足当前的日历样式 项距离上方的偏移
     */
    private int spaceLength;
    private List<CalendarBean> list;
    private Map<String, Integer> checkedinMap;
    private int today;

    public CheckinCalendarAdapter(Context context, List<CalendarBean> list, int spaceLength) {
        this.list = list;
        this.spaceLength = spaceLength;
        this.context = context;
    }

    /**
     * Until this is called, checkedinMap is null and today is 0, so no day is marked or greyed.
     */
    public void sign(List<CalendarBean> list, Map<String, Integer> checkedinMap, int today) {
        this.checkedinMap = checkedinMap;
        this.list = list;
        this.today = today;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, blanks included. For example, 3 blanks and 30 days give
        // 33 cells.
        return list == null ? 0 : spaceLength + list.size();
    }

    @Override
    public Object getItem(int position) {
        // Leading blank cells have no item and return null.
        return position < spaceLength ? null : list.get(position - spaceLength);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every cell instead of reusing convertView, so no text color
        // or visibility carries over between cells.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_checkin_calendar, null);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_chekinday);
        View tvChekin = convertView.findViewById(R.id.tv_chekin);
        if (position < spaceLength) {
            //如果是属于7天分外的多余格子则不显示(这些多余格子是为了让日历格局填满7列的空间格局)
            tvNumber.setText("");
            tvChekin.setVisibility(View.INVISIBLE);
        } else {
            // With spaceLength 3, positions 0 to 2 are blank and position 3 shows index 0, the
            // first day.
            int index = position - spaceLength;//减去多余格子数
            if (index < list.size()) { //防止数组超出
                Object o = list.get(index);
                if (o instanceof CalendarBean) {
                    CalendarBean calendarBean = (CalendarBean) o;
                    tvNumber.setText(calendarBean.getDay_of_month() + "");
                    tvNumber.setTextColor(Color.parseColor("#333333"));
                    tvChekin.setVisibility(View.INVISIBLE);
                    // Check-ins are keyed by the day of month as a string, so day 5 matches key
                    // "5". A checked-in day stays red even when it falls before today. With today
                    // at 10, an unchecked day 7 turns grey while day 12 stays dark.
                    if (checkedinMap != null && checkedinMap.containsKey(calendarBean.getDay_of_month() + "")) {
                        //签到日高亮显示并显示签到标记
                        tvNumber.setTextColor(Color.parseColor("#f8584f"));
                        tvChekin.setVisibility(View.VISIBLE);
                    } else if (calendarBean.getDay_of_month() < today) {
                        tvNumber.setTextColor(Color.parseColor("#cfcfcf"));
                        tvChekin.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        return convertView;
    }
}
