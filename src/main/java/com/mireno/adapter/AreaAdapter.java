/*
 * Holds the regions for a picker list, one plain text row each, and keeps only entries that have
 * both an id and a name; callers fill it with addRegionFilter and empty it with clear.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnetra.bg.bean.member.ZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions (province, city or district) to choose from, a name per row.
 */
public class AreaAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Filled only by addRegionFilter, so every element has a non-null id and name, which getView
     * relies on when it reads the name.
     */
    private final List<ZoneBean> mZones = new ArrayList<ZoneBean>();

    public AreaAdapter(Context context) {
        mContext = context;
    }

    /** Adds the regions that have an id and a name. */
    public void addRegionFilter(List<ZoneBean> zones) {
        if (zones == null) {
            return;
        }
        for (ZoneBean zone : zones) {
            if (zone != null && zone.getRegionId() != null && zone.getRegionName() != null) {
                // Appends, so a second call without clear keeps the earlier regions; neither
                // method calls notifyDataSetChanged, so the list redraws only when the caller asks
                // it to.
                mZones.add(zone);
            }
        }
    }

    public void clear() {
        mZones.clear();
    }

    @Override
    public int getCount() {
        return mZones.size();
    }

    @Override
    public ZoneBean getItem(int position) {
        return mZones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setPadding(30, 30, 30, 30);
        tv.setText(getItem(position).getRegionName());
        return tv;
    }
}
