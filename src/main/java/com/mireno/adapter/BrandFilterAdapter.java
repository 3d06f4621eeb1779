/*
 * Shows a list of brands grouped by their sort letter, where each row is a name and the first row
 * of each letter group also gets the letter as a header. The SectionIndexer methods decide the
 * header: a row's section is its letter's first character, and the row starts a group when a scan
 * from the top finds it first for that section. updateListView swaps in a new list and redraws.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.bean.BrandsSortModel;

import java.util.List;

/**
 * Brands sorted by their letter; the first brand of each letter shows the letter above it.
 */
public class BrandFilterAdapter extends AbBaseAdapter<BrandsSortModel> implements SectionIndexer {

    public BrandFilterAdapter(Context context, List<BrandsSortModel> list) {
        super(context, list);
    }

    public void updateListView(List<BrandsSortModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        BrandsSortModel model = mList.get(position);
        // For brands A, A, B the sections are 65, 65, 66; the first 65 is found at 0 and the first
        // 66 at 2, so rows 0 and 2 get headers and row 1 does not.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            TextView letter = new TextView(mContext);
            letter.setPadding(30, 10, 30, 10);
            letter.setText(model.getSortLetters());
            row.addView(letter);
        }
        TextView name = new TextView(mContext);
        name.setPadding(30, 30, 30, 30);
        name.setText(model.getName());
        row.addView(name);
        return row;
    }

    /** The first character of the letter of the brand at position. */
    @Override
    public int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        return letters == null || letters.length() == 0 ? -1 : letters.charAt(0);
    }

    /** The position of the first brand whose letter starts with section, or -1. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
