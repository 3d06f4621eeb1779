package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.model.TrackInfo;

import java.util.List;

/**
 * The steps of a shipment, newest first as given: what happened and when.
 */
public class LogisticsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TrackInfo> mList;

    public LogisticsAdapter(Context context, List<TrackInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
