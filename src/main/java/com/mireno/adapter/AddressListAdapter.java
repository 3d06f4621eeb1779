/*
 * Shows delivery addresses, each row giving consignee, phone, address, zip code and a default
 * marker. The backing list starts null, so the adapter reports zero rows until addAddress creates
 * and fills it. addAddress appends and clearAddress empties, and each then calls
 * notifyDataSetChanged. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mireno.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Address;
import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表页面收货地址列表适配器
 */
public class AddressListAdapter extends BaseAdapter {

    // Activity上下文
    private Context mContext;

    // 视图Factory
    private LayoutInflater mInflater;

    private AdapterView<?> mParent;

    private List<Address> mAddressList;

    private boolean isOperatable = false;

    public AddressListAdapter(final Context context, final AdapterView<?> parent) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mParent = parent;
    }

    @Override
    public int getCount() {

        return mAddressList != null ? mAddressList.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // No null check here; positions come from getCount, which stays 0 until addAddress has
        // created the list.
        return mAddressList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.address_item, null);
            vh.userName = (TextView) convertView.findViewById(R.id.user_name);
            vh.mobile = (TextView) convertView.findViewById(R.id.mobile);
            vh.address = (TextView) convertView.findViewById(R.id.address);
            vh.zipcode = (TextView) convertView.findViewById(R.id.zipcode);
            vh.defaultAddress = (TextView) convertView
                    .findViewById(R.id.default_address);

            convertView.setTag(vh);
            // The id is set only when the row is first inflated, so a recycled row keeps the
            // position it was created for.
            convertView.setId(position);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Address address = (Address) getItem(position);
        
        vh.userName.setText(mContext.getString(R.string.name, address.consignee));
        String mobile = address.mobile;
        String tel = address.tel;
        // An empty or null mobile falls back to tel, so mobile "" with tel "021" shows "021".
        vh.mobile.setText(mContext.getString(R.string.phone,
                !TextUtils.isEmpty(mobile) ? mobile : tel));
        vh.address.setText(mContext.getString(R.string.address, address.address));
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not the
        // address is the default.
        vh.defaultAddress.setVisibility(address.defaultAddress ? View.VISIBLE
                : View.INVISIBLE);
        String zipcode = address.zipcode;
        vh.zipcode.setText(mContext.getString(R.string.zipcode,
                TextUtils.isEmpty(zipcode) ? "暂无相关信息" : zipcode));

        return convertView;
    }
    
    /**
     * 增加收货地址
     * 
     * @param newList
     */
    public void addAddress(List<Address> newList) {
        // The list is created even when newList is null, but then no notification is sent; entries
        // are appended without removing duplicates.
        if (mAddressList == null) {
            mAddressList = new ArrayList<Address>();
        }

        if (newList != null) {
            mAddressList.addAll(newList);
            notifyDataSetChanged();
        }
    }
    
    /**
     * 清除地址列表
     */
    public void clearAddress() {
        // Does nothing before the first addAddress, while the list is still null.
        if (mAddressList != null) {
            mAddressList.clear();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {

        TextView userName;

        TextView mobile;

        TextView address;

        TextView zipcode;

        TextView defaultAddress;
    }

    /**
     * @param isOperatable
     *            要设置的 isOperatable
     */
    public void setOperatable(boolean isOperatable) {
        // Stores the flag and redraws the list through notifyDataSetChanged.
        this.isOperatable = isOperatable;
        notifyDataSetChanged();
    }

    /**
     * @return isOperatable
     */
    public boolean isOperatable() {
        return isOperatable;
    }

}
