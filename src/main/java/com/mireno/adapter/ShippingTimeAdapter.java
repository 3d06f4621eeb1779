/*
 * Shows shipping-time options as text rows with a checkbox image on the right, each checked or not
 * from that item's isCheckd flag. The list arrives after construction: setList only stores it,
 * while updateDataSet stores it and also tells the list view to redraw.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.bean.ShippingTime;

import java.util.List;

public class ShippingTimeAdapter extends BaseAdapter {

    private List<ShippingTime> mShippingTimeList;

    private Context context;

    public ShippingTimeAdapter(Context c) {
        this.context = c;
    }

    public void setList(List<ShippingTime> payTimeList) {
        mShippingTimeList = payTimeList;
    }

    /**
     * These three are null-safe before a list is set; getView reads the list directly, since the
     * list view asks it for rows only while getCount is above zero.
     */
    @Override
    public int getCount() {
        return mShippingTimeList == null ? 0 : mShippingTimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mShippingTimeList == null ? null : mShippingTimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mShippingTimeList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_method_item, null);
            h = new ViewHolder();
            h.tv_leftview = (TextView) convertView.findViewById(R.id.name);
            h.iv_rightview = (ImageView) convertView.findViewById(R.id.check);
            // The icon id comes from the com.mbcore resource class rather than the app's own R.
            h.icon = (ImageView) convertView.findViewById(com.mbcore.R.id.icon);
            h.desc = (TextView) convertView.findViewById(R.id.desc);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        // The layout's icon and description are hidden on every bind, leaving only the label and
        // checkbox visible.
        h.icon.setVisibility(View.GONE);
        h.desc.setVisibility(View.GONE);

        h.tv_leftview.setText(mShippingTimeList.get(position).getShippingTimeString());

        // The checkbox image is set in both branches, so a reused row never keeps another item's
        // checked state.
        if (mShippingTimeList.get(position).isCheckd()) {
            h.iv_rightview.setImageResource(R.drawable.checkbox_pressed);
        } else {
            h.iv_rightview.setImageResource(R.drawable.checkbox_normal);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tv_leftview;
        public ImageView iv_rightview;
        ImageView icon;
        TextView desc;
    }

    public void updateDataSet(List<ShippingTime> shippingTimeList) {
        this.mShippingTimeList = shippingTimeList;
        notifyDataSetChanged();
    }
}
