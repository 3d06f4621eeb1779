/*
 * Shows the delivery options as checkable rows reading each method's name and price, with the
 * check taken from the method's own flag; setList swaps the data and redraws.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.mireno.bean.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways of delivery to choose from, with their price; the chosen one is checked.
 */
public class ShippingMethodAdapter extends BaseAdapter {

    private final Context mContext;
    private List<ShippingMethod> mList = new ArrayList<ShippingMethod>();

    public ShippingMethodAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<ShippingMethod> list) {
        // A null list becomes an empty one, so getCount and getView never see null; a non-null
        // list is kept as given.
        mList = list == null ? new ArrayList<ShippingMethod>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
        CheckedTextView tv = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : new CheckedTextView(mContext);
        tv.setPadding(30, 30, 30, 30);
        ShippingMethod method = mList.get(position);
        // The name, two spaces, then the price to two decimals, so a price of 8 reads "name
        // ¥8.00".
        tv.setText(method.getSysShipping().getShippingName() + "  ¥"
                + String.format("%.2f", method.getSysShipping().getShippingPrice()));
        // A reused CheckedTextView gets both its text and its check reset here, so no state
        // carries over from its last row.
        tv.setChecked(method.isCheckd());
        return tv;
    }
}
