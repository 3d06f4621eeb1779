/*
 * Lists a member's VIP cards as single images, choosing each card's picture from its brand id. The
 * list is held by reference. setList swaps it and redraws, addCurrentPageData appends a page and
 * clearAll empties it; these last two need a non-null list.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mireno.activity.R;
import com.talnetra.bg.bean.user.ResultCardVipBean;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class VipCardListAdapter extends BaseAdapter {

	
	private List<ResultCardVipBean>	mResultCardVipBeans;
	private Activity				context;

	public VipCardListAdapter(Activity context, List<ResultCardVipBean> resultCardVipBeans) {
		super();
		this.context = context;
		this.mResultCardVipBeans = resultCardVipBeans;
	}

	public void setList(List<ResultCardVipBean> resultCardVipBeans) {
		this.mResultCardVipBeans = resultCardVipBeans;
		notifyDataSetChanged();
	}

	public List<ResultCardVipBean> getList() {
		return this.mResultCardVipBeans;
	}

	public void clearAll() {
		mResultCardVipBeans.clear();
		notifyDataSetChanged();
	}

	/**
	 * Pages are appended in arrival order, and nothing here removes duplicates.
	 */
	public void addCurrentPageData(List<ResultCardVipBean> currentPageData) {
		mResultCardVipBeans.addAll(currentPageData);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mResultCardVipBeans != null ? mResultCardVipBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list gives null here and zero in getCount, so no row is bound then.
		return mResultCardVipBeans != null ? mResultCardVipBeans.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_vip_card, null);
			viewHolder = new ViewHolder();
			viewHolder.list_view_itme_card_image = (ImageView) convertView.findViewById(R.id.list_view_itme_card_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ResultCardVipBean resultCardVipBean = mResultCardVipBeans.get(position);
		if(resultCardVipBean != null) {
			// The default image is set first, so a recycled row, or a card whose brand id matches
			// none of the six cases, never keeps the previous card's picture.
			viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.default_image);
			//Dalbelix(24)、Moomoo(25)、Qi(26)、Mckids(27)、Mb(28)、Mc(29)
			if(resultCardVipBean.getBrandId().equals("24")) {//Dalbelix(24)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_dalbelix);
			} else if(resultCardVipBean.getBrandId().equals("25")) {//Moomoo(25)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_moomoo);
			} else if(resultCardVipBean.getBrandId().equals("26")) {//Qi(26)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_qi);
			} else if(resultCardVipBean.getBrandId().equals("27")) {//Mckids(27)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_mckids);
			} else if(resultCardVipBean.getBrandId().equals("28")) {//Mb(28)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_mb);
			} else if(resultCardVipBean.getBrandId().equals("29")) {//Mc(29)
				viewHolder.list_view_itme_card_image.setImageResource(R.mipmap.vip_card_mc);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView list_view_itme_card_image;
	}
}
