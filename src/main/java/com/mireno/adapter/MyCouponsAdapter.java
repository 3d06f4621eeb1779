/*
 * Binds member coupons whose kind is fixed at construction: 20 for red packets showing an amount
 * in yuan, 30 for discount coupons showing a rate, and 50 for free-shipping cards. Every row shows
 * a validity range built from its effect and expire dates. The kind then decides whether the
 * channel code or the range code sets the label, background and colours. Any other kind shows only
 * the dates. The backing list is created in the constructor and changed in place by the add and
 * clean methods, each of which refreshes the view.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.talnetra.bg.bean.member.MCardCoupon;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class MyCouponsAdapter extends BaseAdapter {
	private Context context;
	private List<MCardCoupon> list;
	/**
	 * Read on every bind; only 20, 30 and 50 have branches.
	 */
	private int mType;

	public MyCouponsAdapter(Context context,int type) {
		this.context =context;
		list = new ArrayList<MCardCoupon>();
		mType = type;
	}

	/**
	 * Appends the page and refreshes the view. A null list would be replaced first, although the
	 * constructor already creates one.
	 */
	public void addCurrentCollectionList(List<MCardCoupon> curlist) {
		if (list == null) {
			list = new ArrayList<MCardCoupon>();
		}
		list.addAll(curlist);
		notifyDataSetChanged();
	}
	/**
	 * Removes each element that equals one in curlist, as defined by MCardCoupon's equals.
	 */
	public void cleanCurrentOrderList(List<MCardCoupon> curlist){
		list.removeAll(curlist);
		notifyDataSetChanged();
	}
	public void cleanAll() {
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
			// Views are inflated and looked up once; recycled views reuse the holder stored as
			// their tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_item_user_conpons, null);
			holder = new ViewHolder();
			holder.coupon_rate = (TextView) convertView.findViewById(R.id.coupons_rate);
			holder.coupons_rate_unit = (TextView) convertView.findViewById(R.id.coupons_rate_unit);
			holder.coupons_avilable_date = (TextView) convertView.findViewById(R.id.coupons_avilable_date);
			holder.coupon_type = (TextView) convertView.findViewById(R.id.coupon_type);
			holder.coupons_arrow = (ImageView) convertView.findViewById(R.id.coupons_arrow);
			holder.rl_coupons_right_layout=(RelativeLayout) convertView.findViewById(R.id.rl_coupons_right_layout);
			holder.ll_channel_layout=(LinearLayout) convertView.findViewById(R.id.ll_channel_layout);
			holder.coupons_tips = (TextView) convertView.findViewById(R.id.coupons_tips);
			holder.red_package_channel=(TextView) convertView.findViewById(R.id.red_package_channel);
			holder.coupons_arrow=(ImageView) convertView.findViewById(R.id.coupons_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden by default. Only range codes 2 and 1 of kinds 20 and 30 show it again.
		holder.coupons_arrow.setVisibility(View.GONE);
		MCardCoupon mCardCoupon = null;
		// A position past the end skips all binding below and leaves the recycled row's text as it
		// was.
		if (position < list.size()) {
			mCardCoupon = list.get(position);
		}
		if (mCardCoupon != null) {
			String effectDate = mCardCoupon.getEffectDateStr();
			String expireDate = mCardCoupon.getExpireTimeStr();
			// Each date must be non-null and at least ten characters long, or the call throws.
			// Dashes become dots in both dates, and the two ten-character parts are joined with a
			// dash.
			String avilable_date = effectDate.replace('-', '.').substring(0, 10) + "-" + expireDate.replace('-', '.').substring(0, 10);
			holder.coupons_avilable_date.setText(avilable_date);

			String rangeCode = mCardCoupon.getRangeCode();

			// For red packets, the channel line is shown and the unit is set to yuan.
			if (mType ==20) {// 红包
				holder.ll_channel_layout.setVisibility(View.VISIBLE);
				holder.coupons_rate_unit.setText("元");
				
				// Channel code 1 means pc, 2 or 4 means app, 3 means wap, and anything else means
				// unrestricted. getChannelCode must be non-null.
				if(mCardCoupon.getChannelCode().equals("1")){
					holder.red_package_channel.setText("pc专享");
				}else if(mCardCoupon.getChannelCode().equals("2") || mCardCoupon.getChannelCode().equalsIgnoreCase("4")){
					holder.red_package_channel.setText("app专享");
				}else if(mCardCoupon.getChannelCode().equalsIgnoreCase("3")){
					holder.red_package_channel.setText("wap专享");
				}else{
					holder.red_package_channel.setText("不限渠道");
				}


				// Drops trailing fraction zeros and a trailing dot from toString(), for example
				// "50.0" to "50" and "50.5" stays "50.5".
				String cardMoney = mCardCoupon.getCardMoney().toString();
				// The dot check keeps whole numbers intact; without it, "50" would lose its zero
				// and show as "5".
				StringBuilder sbCardMoney = new StringBuilder(cardMoney.indexOf('.') >= 0
						? cardMoney.replaceAll("0+$", "").replaceAll("\\.$", "") : cardMoney);
				holder.coupon_rate.setText(sbCardMoney.toString());
				// intValue drops any fraction from the minimum spend, so 99.9 shows as 99.
				holder.coupons_tips.setText("满"+mCardCoupon.getCardLimitMoney().intValue()+"可用");
				 // Range codes: 2 is single product, 1 is brand, 0 is store-wide. Any other code
				 // clears the type text but keeps the background and colours of the recycled row.
				 // rangeCode must be non-null.
				 if (rangeCode.equalsIgnoreCase("2")) {					
						// 单品
						holder.coupons_arrow.setVisibility(View.VISIBLE);
						holder.coupon_type.setText("指定单品");
						holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.red_package_right_product);					
						holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.product_packages_color));
						holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.product_packages_color));
					}  else if (rangeCode.equalsIgnoreCase("1")) {
						// 品牌
						holder.coupon_type.setText("指定品牌");
						holder.coupons_arrow.setVisibility(View.VISIBLE);
						holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.red_package_right_brand);
						holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.brand_packages_color));
						holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.brand_packages_color));
					}  else if (rangeCode.equalsIgnoreCase("0")) {
					// 全场
					holder.coupon_type.setText("全场红包");
					holder.coupons_arrow.setVisibility(View.GONE);
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.red_package_right_all);
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.all_packages_color));
					holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.all_packages_color));
				} else {
					holder.coupon_type.setText("");
				}
			} else if (mType==30) { // 优惠券
				// Discount coupons hide the channel line and use the discount unit beside the
				// rate.
				holder.ll_channel_layout.setVisibility(View.GONE);
				holder.coupons_rate_unit.setText("折");
				String cardMoney = mCardCoupon.getCardMoney().toString();
				// Shown as toString() gives it, so a fractional rate keeps its digit, for example "8.5".
				StringBuilder coupon_rate = new StringBuilder(cardMoney);
				holder.coupon_rate.setText(coupon_rate);
				// Uses the same range codes as red packets, but with no final else. An unknown
				// code keeps the type text, background and colours of the recycled row.
				if (rangeCode.equalsIgnoreCase("2")) {
					// 单品
					holder.coupons_arrow.setVisibility(View.VISIBLE);
					holder.coupon_type.setText("单品券");
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.coupon_right_product);
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.product_coupons_color));
					holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.product_coupons_color));
				} else if (rangeCode.equalsIgnoreCase("1")) {
					// 品牌
					holder.coupon_type.setText("品牌券");
					holder.coupons_arrow.setVisibility(View.VISIBLE);
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.coupon_right_brand);
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.brand_coupons_color));
					holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.brand_coupons_color));
				} else if (rangeCode.equalsIgnoreCase("0")) {
					// 全场
					holder.coupon_type.setText("全场券");					
					holder.coupons_arrow.setVisibility(View.GONE);
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.coupon_right_all);
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.all_coupons_color));
					holder.coupons_rate_unit.setTextColor(context.getResources().getColor(R.color.all_coupons_color));
				}
			} else if (mType== 50){// 免邮券
				// Free-shipping cards hide the channel text, unit and arrow, and show fixed text
				// at 18sp in place of an amount.
				holder.red_package_channel.setVisibility(View.GONE);
				holder.coupons_rate_unit.setVisibility(View.GONE);				
				holder.coupons_arrow.setVisibility(View.GONE);
				holder.coupon_rate.setText("抵扣运费");
				holder.coupon_rate.setTextSize(18);
				holder.coupons_tips.setText("满"+mCardCoupon.getCardLimitMoney().intValue()+"可用");
				// The channel code picks the label, text colour and background, with codes mapped
				// as for red packets. getChannelCode must be non-null.
				if(mCardCoupon.getChannelCode().equals("1")){
					holder.coupon_type.setText("pc专享");
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.pc_free_post_card_color));
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.free_post_card_right_pc);
				}else if(mCardCoupon.getChannelCode().equals("2") || mCardCoupon.getChannelCode().equalsIgnoreCase("4")){
					holder.coupon_type.setText("app专享");	
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.app_free_post_card_color));
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.free_post_card_right_app);
				}else if(mCardCoupon.getChannelCode().equalsIgnoreCase("3")){
					holder.coupon_type.setText("wap专享");
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.wap_free_post_card_color));
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.free_post_card_right_wap);
				}else{
					holder.coupon_type.setText("不限渠道");
					holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.all_free_post_card_color));
					holder.rl_coupons_right_layout.setBackgroundResource(R.drawable.free_post_card_right_all);
				}
			}
		}

		return convertView;
	}

	/**
	 * Holds the row's views, looked up once per inflated view and kept as that view's tag.
	 */
	class ViewHolder {
		TextView coupons_rate_unit;
		TextView coupon_rate;
		TextView coupons_avilable_date;
		TextView coupon_type;
		ImageView coupons_arrow;
		RelativeLayout rl_coupons_right_layout;
		LinearLayout ll_channel_layout;
		TextView coupons_tips;
		TextView red_package_channel;
	}
}
