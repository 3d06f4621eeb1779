/*
 * Shows a user's saved addresses, each with the receiver name, a full address line, a phone
 * number, and badges for default and employee addresses. The list is the caller's own object, kept
 * by reference. The add and clear methods change it in place and refresh the view, while setList
 * swaps it without a refresh. When the screen is opened from an order, the row whose address id
 * matches the one saved under "addressId" in preferences shows its icon.
 */
package com.mireno.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.talnetra.bg.bean.user.UserAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdapter extends BaseAdapter {
	private Context context;
	private List<UserAddressBean> list;
	/**
	 * Unboxed in getView, so it must not be null.
	 */
	private Boolean fromOrder;
	private String province;
	private String city;
	private String district;
	private SharedPreferences sp;

	public MyAddressAdapter(Context context, List<UserAddressBean> list,Boolean fromOrder) {
		this.context = context;
		this.list = list;
		this.fromOrder =fromOrder;
		// The preference is read again on every bind, so a changed id shows on the next redraw.
		sp= context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
	}

	/**
	 * Removes every element that equals one in curList, as defined by UserAddressBean's equals.
	 */
	public void clearCurrentPageData(List<UserAddressBean> curList) {
		list.removeAll(curList);
		notifyDataSetChanged();
	}

	/**
	 * A null list is replaced with a new empty one before the page is added.
	 */
	public void addCurrentPageData(List<UserAddressBean> curList) {
		if (list == null) {
			list = new ArrayList<UserAddressBean>();
		}
		list.addAll(curList);
		notifyDataSetChanged();
	}

	public void clearAllData() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_address_list_item, null);
			holder = new ViewHolder();
			holder.receiver_name = (TextView) convertView.findViewById(R.id.reciever_name);
			holder.default_onshow = (TextView) convertView.findViewById(R.id.default_onshow);
			holder.inner_onshow = (TextView) convertView.findViewById(R.id.inner_onshow);
			holder.tv_my_address = (TextView) convertView.findViewById(R.id.tv_my_address);
			holder.default_icon = (ImageView) convertView.findViewById(R.id.default_icon);
			holder.tv_contact_num = (TextView) convertView.findViewById(R.id.tv_contact_num);
			holder.default_onshow.setVisibility(View.GONE);
			holder.inner_onshow.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserAddressBean bean = null;
		// A position past the end skips binding and leaves the recycled row showing what it held
		// before.
		if (position < list.size()) {

			bean = list.get(position);
		}
		if (bean != null) {
			// Both flags are unboxed by the if statements below, so they must be non-null.
			Boolean isDefault = bean.isIsdefault();
			Boolean isEmployee = bean.isEmployees();
			holder.receiver_name.setText(bean.getConsignee());

			if (isDefault) {
				holder.default_onshow.setVisibility(View.VISIBLE);
			} else {
				holder.default_onshow.setVisibility(View.GONE);
			}
			if (isEmployee) {
				holder.inner_onshow.setVisibility(View.VISIBLE);
			} else {
				holder.inner_onshow.setVisibility(View.GONE);
			}

			// Province, city and district are held in fields only as scratch for this bind, and
			// are joined to the street address with no separator.
			province = bean.getProvinceName();
			city = bean.getCityName();
			district = bean.getDistrictName();
			
			holder.tv_my_address.setText(province +city+district+bean.getAddress());
			holder.tv_contact_num.setText(bean.getMobile());
			
			if(fromOrder){
				// Falls back to an empty string when no id was saved. Unmatched rows use INVISIBLE
				// rather than GONE, so the icon's space is kept and rows stay aligned.
				String oldAddressId=sp.getString("addressId", "");
				if(oldAddressId.equals(bean.getAddressId())){
					holder.default_icon.setVisibility(View.VISIBLE);
				}else{
					holder.default_icon.setVisibility(View.INVISIBLE);
				}
			}

		}

		return convertView;

	}
	
	public List<UserAddressBean> getList() {
		return list;
	}

	/**
	 * Replaces the list without notifying, so the caller must call notifyDataSetChanged itself.
	 */
	public void setList(List<UserAddressBean> list) {
		this.list = list;
	}

	public class ViewHolder {
		TextView receiver_name;// 收货人姓名
		public TextView tv_my_address;// 收货人地址
		public TextView tv_contact_num;// 联系人联系方式
		TextView default_onshow;// 默认显示
		TextView inner_onshow;// 内购显示
		public ImageView default_icon;

	}
}
