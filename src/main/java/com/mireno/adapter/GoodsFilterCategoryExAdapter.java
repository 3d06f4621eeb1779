/*
 * Feeds a two-level expandable list of category filters: each top-level Subs is a group, and its
 * getSubs list gives that group's children. Group rows show the name with a down or right arrow
 * depending on the expanded state. The group named "全部分类" is the exception: it shows a tick when
 * checked and no icon otherwise. Child rows show a red name with a tick when checked, or a black
 * name with no tick otherwise. Both kinds of row reuse recycled views through holders stored in
 * the view tag.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.Subs;
import com.mireno.activity.R;

import java.util.List;

public class GoodsFilterCategoryExAdapter extends BaseExpandableListAdapter {

    private List<Subs> subs;
    private Context context;

    public GoodsFilterCategoryExAdapter(List<Subs> subs, Context context) {
        this.subs = subs;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return subs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must have a non-null children list, or counting throws.
        return subs.get(groupPosition).getSubs().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subs.get(groupPosition).getSubs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are bare positions and hasStableIds returns false, so an id only identifies a row
        // within the current data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHodler hodler = null;
        // A fresh view is inflated and its holder is stored as the tag; a recycled view gives its
        // holder back through getTag.
        if (convertView == null) {
            hodler = new GroupViewHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_filter_category_group, null);

            hodler.group_name = (TextView) convertView
                    .findViewById(R.id.tv_filter_category_group_name);

            hodler.expand_child = (ImageView) convertView
                    .findViewById(R.id.iv_filter_category_group_options);

            convertView.setTag(hodler);
        } else {
            hodler = (GroupViewHodler) convertView.getTag();
        }
        Subs s = subs.get(groupPosition);
        if (s != null) {
            // String concatenation turns a null name into the text "null" rather than throwing.
            hodler.group_name.setText("" + s.getCateName());
            // 设置分类文字的颜色
            hodler.group_name.setTextColor(context.getResources().getColor(R.color.black));
            // The icon is made visible on every bind because the all-categories branch below can
            // hide it on a recycled view.
            hodler.expand_child.setVisibility(View.VISIBLE);
            if (isExpanded) {
                hodler.expand_child.setImageResource(R.drawable.arrow_down);
            } else {
                hodler.expand_child.setImageResource(R.drawable.right);
            }
            // This branch runs after the arrow was set and overrides it: a checked group gets the
            // tick icon and red text, and an unchecked one hides the icon and keeps black text.
            if ("全部分类".equals(s.getCateName())) {
                if (s.isChecked()) {
                    hodler.expand_child.setImageResource(R.drawable.filter_ok);
                    hodler.group_name.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    hodler.expand_child.setVisibility(View.GONE);
                    hodler.group_name.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ChildViewHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_filter_category_child, null);
            hodler.child_name = (TextView) convertView
                    .findViewById(R.id.tv_filter_category_child_name);
            hodler.ischecked = (ImageView) convertView
                    .findViewById(R.id.iv_filter_category_child_ischecked);
            convertView.setTag(hodler);
        } else {
            hodler = (ChildViewHodler) convertView.getTag();

        }
        Subs s = subs.get(groupPosition).getSubs().get(childPosition);
        hodler.child_name.setText("" + s.getCateName());
        // Both branches set the color and the tick visibility, so a recycled row never keeps the
        // previous row's checked look.
        if (s.isChecked()) {
            hodler.child_name.setTextColor(context.getResources().getColor(R.color.red));
            hodler.ischecked.setVisibility(View.VISIBLE);
        } else {
            hodler.child_name.setTextColor(context.getResources().getColor(R.color.black));
            hodler.ischecked.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child click callbacks reach the list's listener.
        return true;
    }

    class GroupViewHodler {
        TextView group_name;
        ImageView expand_child;
    }

    class ChildViewHodler {
        TextView child_name;
        ImageView ischecked;
    }

}
