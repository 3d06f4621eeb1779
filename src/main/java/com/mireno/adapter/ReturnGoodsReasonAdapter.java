/*
 * Lists return reasons for a selection dialog, one row per ReturnGoodsReasonForDialog in the
 * feedback_type_item layout. Each row shows the reason text and a checkbox image that follows the
 * bean's checked flag. The adapter keeps its own reference to the list it also passes to
 * AbBaseAdapter. setList replaces that list without a refresh, and updateListContent replaces it
 * and calls notifyDataSetChanged. Rows are recycled through a ViewHolder in each view's tag.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.bean.ReturnGoodsReasonForDialog;

import java.util.List;

/**
 * 退货原因选择Adapter
 * 
 */
public class ReturnGoodsReasonAdapter extends AbBaseAdapter {

    private List<ReturnGoodsReasonForDialog> mList;
    private Context context;

    public ReturnGoodsReasonAdapter(Context cx, List<ReturnGoodsReasonForDialog> list) {
        super(cx, list);
        context = cx;
        mList = list;
    }

    /**
     * Does not notify the list view; call notifyDataSetChanged afterwards or use
     * updateListContent.
     */
    public void setList(List<ReturnGoodsReasonForDialog> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.feedback_type_item, null);
            holder = new ViewHolder();
            holder.feedback_type_check = (ImageView) convertview.findViewById(R.id.feedback_type_check);
            holder.feedback_type_name = (TextView) convertview.findViewById(R.id.feedback_type_name);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        
        // A position beyond the list leaves the recycled row unchanged; the list must be non-null
        // here.
        if(position<mList.size()){
        	// getReturnGoodsReason must be non-null for each shown item, since its content is read
        	// directly.
        	holder.feedback_type_name.setText(mList.get(position).getReturnGoodsReason().getReasonContent());
        	// Both branches set the image so a reused row never keeps another reason's check
        	// state.
        	if (mList.get(position).isChecked()) {
        		holder.feedback_type_check.setImageResource(R.drawable.checkbox_pressed);
        	} else {
        		holder.feedback_type_check.setImageResource(R.drawable.checkbox_normal);
        	}
        }

        return convertview;
    }

    public class ViewHolder {
        public TextView feedback_type_name;
        public ImageView feedback_type_check;
    }

    public void updateListContent(List<ReturnGoodsReasonForDialog> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null; this adapter's rows come only from getView.
     */
    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        return null;
    }

}
