/*
 * Lists filter entries with one row each, showing the filter's name and its currently shown value.
 * Rows are recycled through a holder kept in the view tag, and the data comes from mList held by
 * the base adapter.
 */
package com.mireno.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilter;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;

import java.util.List;

public class GoodsFilterGatherAdapter extends AbBaseAdapter<SubFilter> {

    public GoodsFilterGatherAdapter(Context context, List<SubFilter> list) {
        super(context, list);
    }

    @Override
    public View getAbView(Context context, int position, View convertView,
                          ViewGroup parent) {
        ViewHodler hodler = null;
        // The holder saves the findViewById lookups whenever a row view is recycled.
        if (convertView == null) {
            hodler = new ViewHodler();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_filter_gather, null);

            hodler.name = (TextView) convertView
                    .findViewById(R.id.tv_filter_gather_name);

            hodler.value = (TextView) convertView
                    .findViewById(R.id.tv_filter_gather_value);

            hodler.options = (ImageView) convertView
                    .findViewById(R.id.iv_filter_gather_options);

            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        // A null or empty shown value writes an empty string, so a recycled row does not keep the
        // previous row's value.
        if (!TextUtils.isEmpty(mList.get(position).getShowName())) {
            hodler.value.setText(mList.get(position).getShowName());
        } else {
            hodler.value.setText("");
        }

        hodler.name.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHodler {
        TextView name;
        TextView value;
        ImageView options;
    }

}
