/*
 * Renders each filter value as a text cell a third of the screen wide and half as tall, with
 * checked values drawn in red through an HTML font tag. Rows are reused through a ViewHodler
 * stored as the view's tag.
 */
package com.mireno.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.util.AndroidUtil;

import java.util.List;

public class SearchGoodsListFilterValueAdapter extends AbBaseAdapter<SubFilterValue> {

    public SearchGoodsListFilterValueAdapter(Context context,
                                             List<SubFilterValue> list) {
        super(context, list);
    }

    @Override
    public View getAbView(Context context, final int position, View convertView,
                          ViewGroup parent) {
        ViewHodler hodler = null;
        // A new row is inflated and its TextView looked up only when there is no view to reuse.
        // Otherwise the holder is read back from the tag.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_goods_list_filter_value, null);
            hodler.mFilterValue = (TextView) convertView.findViewById(R.id.tv_filter_value);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // A 1080px-wide screen gives cells of 360 x 180.
        int w = AndroidUtil.getScreenWidth(mContext) / 3;
        hodler.mFilterValue.setLayoutParams(new LinearLayout.LayoutParams(w, w / 2));
        // The plain name is always set first, so a reused cell that was checked loses its red text
        // when its value is not checked.
        hodler.mFilterValue.setText(mList.get(position).getName());
        if (mList.get(position).isChecked()) {
            String format = "<font color=\"red\">%s</font>";
            // The name is placed into the font markup and converted by Html.fromHtml, so it is
            // parsed as HTML.
            String name = (String.format(format, mList.get(position).getName()));
            hodler.mFilterValue.setText(Html.fromHtml(name));
        }
        return convertView;
    }

    /**
     * Holds the single TextView so reused rows skip findViewById.
     */
    class ViewHodler {
        TextView mFilterValue;

    }
}
