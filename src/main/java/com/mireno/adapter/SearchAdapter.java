/*
 * Shows search words as rows of search_listview_item: the word's value on the left and, depending
 * on the bean's getC value, a number on the right or a grey word. setList copies the given words
 * into a new list, while updateListContent adopts the caller's list by reference; both notify the
 * list view. Until one of them runs, the adapter has no list and reports zero rows.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireno.activity.R;
import com.talnetra.bg.bean.search.WordBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    private List<WordBean> mWordListBeans;

    private Context context;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into a list the adapter owns, so later edits to the argument do not
     * show up. A null argument makes addAll throw. Each call fills a new list, so a list adopted
     * by updateListContent is never cleared or refilled here.
     */
    public void setList(List<WordBean> wordListBeans) {
        if (mWordListBeans == null) {
            mWordListBeans = new ArrayList<WordBean>();
        }
        mWordListBeans = new ArrayList<WordBean>();
        mWordListBeans.addAll(wordListBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWordListBeans != null ? mWordListBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mWordListBeans != null ? mWordListBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mWordListBeans != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.search_listview_item, null);
            holder = new ViewHolder();
            holder.tv_leftview = (TextView) convertview.findViewById(R.id.search_left_view);
            holder.tv_rightview = (TextView) convertview.findViewById(R.id.search_right_view);
            // The right view starts hidden on a new row; getView then sets its visibility for
            // every item anyway.
            holder.tv_rightview.setVisibility(View.GONE);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        // Three cases: a positive value such as 12 shows "12" on the right with black text;
        // exactly -1 hides the right view and greys the word; null, zero or any other negative
        // hides it and keeps the text black. Each branch sets both color and visibility, so
        // recycled rows are fully reset.
        if (mWordListBeans.get(position).getC() != null && mWordListBeans.get(position).getC() > 0) {
            holder.tv_leftview.setTextColor(Color.BLACK);
            holder.tv_rightview.setVisibility(View.VISIBLE);
            holder.tv_rightview.setText(String.valueOf(mWordListBeans.get(position).getC()));
        } else if (mWordListBeans.get(position).getC() != null && mWordListBeans.get(position).getC() == -1) {
            holder.tv_rightview.setVisibility(View.GONE);
            holder.tv_leftview.setTextColor(Color.GRAY);
        } else {
            holder.tv_leftview.setTextColor(Color.BLACK);
            holder.tv_rightview.setVisibility(View.GONE);
        }

        holder.tv_leftview.setText(mWordListBeans.get(position).getValue());

        return convertview;
    }

    public class ViewHolder {
        public TextView tv_leftview;
        public TextView tv_rightview;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show after the next
     * notifyDataSetChanged; a null list gives zero rows.
     */
    public void updateListContent(List<WordBean> list) {
        mWordListBeans = list;
        notifyDataSetChanged();
    }

}
