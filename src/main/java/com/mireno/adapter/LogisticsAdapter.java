/*
 * Lists a shipment's tracking steps, one vertical row built fresh on each call, with the step's
 * mark on top and its time below.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.model.TrackInfo;

import java.util.List;

/**
 * The steps of a shipment, newest first as given: what happened and when.
 */
public class LogisticsAdapter extends AbBaseAdapter<TrackInfo> {

    public LogisticsAdapter(Context context, List<TrackInfo> list) {
        super(context, list);
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        // The mark and time are shown as given, with no formatting, and rows follow mList's order
        // with no sorting here.
        TrackInfo info = mList.get(position);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView mark = new TextView(mContext);
        mark.setText(info.mark);
        row.addView(mark);
        TextView time = new TextView(mContext);
        time.setText(info.time);
        row.addView(time);
        return row;
    }
}
