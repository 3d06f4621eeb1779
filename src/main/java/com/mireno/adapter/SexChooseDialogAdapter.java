/*
 * Backs a dialog list of sex options. Each SexCheckBean in the caller's list becomes one row
 * showing its label and a checkbox image that reflects the bean's checked flag. The adapter keeps
 * that list by reference and only reads the flags, so changes made to those beans show on the next
 * redraw.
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
import com.mireno.bean.SexCheckBean;

import java.util.List;

public class SexChooseDialogAdapter extends BaseAdapter {

    private Context mContext;
    private List<SexCheckBean> mSexList;

    public SexChooseDialogAdapter(Context activity, List<SexCheckBean> sexList) {
        this.mContext = activity;
        this.mSexList = sexList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return mSexList != null ? mSexList.size() : 0;
    }

    @Override
    public SexCheckBean getItem(int position) {
        return mSexList != null ? mSexList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A fresh view is inflated, and its two child views cached in a tag
        // holder, only when no old view is offered.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_choose_item, null);
            holder = new ViewHolder();
            holder.tv_sex_chooose = (TextView) convertView.findViewById(R.id.tv_sex_chooose);
            holder.iv_sex_chooose = (ImageView) convertView.findViewById(R.id.iv_sex_chooose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SexCheckBean sexBean = mSexList.get(position);
        holder.tv_sex_chooose.setText(sexBean.getSex());
        // Checked beans get the pressed drawable and unchecked beans get the normal one. Both
        // branches set an image, so a recycled row never keeps the previous row's mark.
        if (sexBean.isChecked()) {
            mSexList.get(position).setChecked(true);
            holder.iv_sex_chooose.setImageResource(R.drawable.checkbox_pressed);

        } else {
            mSexList.get(position).setChecked(false);
            holder.iv_sex_chooose.setImageResource(R.drawable.checkbox_normal);

        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_sex_chooose;
        public ImageView iv_sex_chooose;
    }
}
