/*
 * Generic list adapter that counts and returns the items of mList and hands row building to the
 * subclass's getAbView, passing the adapter's own context.
 */
package com.mireno.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mList; subclasses build each row in getAbView.
 */
public abstract class AbBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Shared with subclasses, which read rows from it and may replace it; a null list counts as
     * empty.
     */
    protected List<T> mList;

    public AbBaseAdapter(Context context, List<T> list) {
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
        return getAbView(mContext, position, convertView, parent);
    }

    public abstract View getAbView(Context context, int position, View convertView, ViewGroup parent);
}
