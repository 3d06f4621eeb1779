/*
 * Lists the values under one filter. Each row shows a value's name, and checked values are marked
 * with red text and a visible tick. Rows are recycled through a holder stored in the view tag, and
 * the data comes from mList in the base adapter.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;

import java.util.List;

public class GoodsFilterSubValueAdapter extends AbBaseAdapter<SubFilterValue> {

    public GoodsFilterSubValueAdapter(Context context,
                                      List<SubFilterValue> list) {
        super(context, list);
    }

    @Override
    public View getAbView(Context context, int position, View convertView,
                          ViewGroup parent) {
        ViewHodler hodler = null;
        // Only a new row inflates the layout and looks up its views; recycled rows take the stored
        // holder.
        if (convertView == null) {
            hodler = new ViewHodler();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_filter_subvalue, null);

            hodler.name = (TextView) convertView
                    .findViewById(R.id.tv_filter_subvalue_name);

            hodler.ischecked = (ImageView) convertView
                    .findViewById(R.id.iv_filter_subvalue_ischecked);

            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.name.setText(mList.get(position).getName());
        // Both branches set the color and the tick visibility, so a recycled row never carries
        // over the previous row's checked state.
        if (mList.get(position).isChecked()) {
            hodler.name.setTextColor(context.getResources().getColor(R.color.red));
            hodler.ischecked.setVisibility(View.VISIBLE);
        } else {
            hodler.name.setTextColor(context.getResources().getColor(R.color.black));
            hodler.ischecked.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHodler {
        TextView name;
        ImageView ischecked;
    }

}
