/*
 * Binds a list of PayMethod beans to rows of the pay_method_item layout. Each row shows the
 * method's pay name, a checkbox image that follows its checked flag, and an icon with a short
 * description picked from its pay code. The adapter keeps its own reference to the list it also
 * hands to AbBaseAdapter, and getCount, getItem and getView read only that reference. setList
 * swaps the list without a refresh, while updateListContent swaps it and calls
 * notifyDataSetChanged. Rows are reused through a ViewHolder stored in each view's tag.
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
import com.mireno.bean.PayMethod;

import java.util.List;

/**
 * 付款方式Adapter
 * 
 */
public class PayMethodAdapter extends AbBaseAdapter {

    /**
     * A null list gives zero rows and null items, but getView dereferences this list whenever it
     * is called.
     */
    private List<PayMethod> mList;
    private Context context;

    public PayMethodAdapter(Context cx, List<PayMethod> list) {
        super(cx, list);
        context = cx;
        mList = list;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view itself or use
     * updateListContent instead.
     */
    public void setList(List<PayMethod> list) {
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
            convertview = LayoutInflater.from(context).inflate(R.layout.pay_method_item, null);
            holder = new ViewHolder();
            holder.tv_leftview = (TextView) convertview.findViewById(R.id.name);
            holder.iv_rightview = (ImageView) convertview.findViewById(R.id.check);
            // The icon id comes from the com.mbcore R class, not this app's R, so the inflated
            // layout needs a view with that id for the icon to be set.
            holder.iv_icon = (ImageView) convertview.findViewById(com.mbcore.R.id.icon);
            holder.tv_desc = (TextView) convertview.findViewById(R.id.desc);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        holder.tv_leftview.setText(mList.get(position).getSystemPayment().getPayName());
        // The checkbox image is set in both branches so a recycled row never keeps another item's
        // checked state.
        if (mList.get(position).isCheckd()) {
            holder.iv_rightview.setImageResource(R.drawable.checkbox_pressed);
        } else {
            holder.iv_rightview.setImageResource(R.drawable.checkbox_normal);
        }
        // The constant is on the left, so a null pay code fails both matches instead of throwing.
        // Any code other than "alipay" or "weixin" (in any case) clears the icon and
        // description, so a recycled row does not keep another method's.
        if("alipay".equalsIgnoreCase(mList.get(position).getSystemPayment().getPayCode())){
        	holder.iv_icon.setImageResource(R.drawable.alipay_icon);
        	holder.tv_desc.setText("推荐支付宝用户使用");
        } else if("weixin".equalsIgnoreCase(mList.get(position).getSystemPayment().getPayCode())){
        	holder.iv_icon.setImageResource(R.drawable.pay_wechat);
        	holder.tv_desc.setText("推荐微信用户使用");
        } else {
        	holder.iv_icon.setImageDrawable(null);
        	holder.tv_desc.setText("");
        }

        return convertview;
    }

    public class ViewHolder {
        public TextView tv_leftview;
        public ImageView iv_rightview;
        public TextView tv_desc;
        public ImageView iv_icon;
    }

    public void updateListContent(List<PayMethod> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null; getView here inflates its own rows and never calls this.
     */
    @Override
    public View getAbView(Context context, int position, View convertView, ViewGroup parent) {
        return null;
    }

}
