/*
 * Renders coupons, held as PackageForCartAttach entries, as rows of the my_coupons_list_item
 * layout: a validity range built from the effect and expire date strings, a channel label followed
 * by the spend threshold and discount, the amount with a ¥ sign, a range tip, and a checkbox.
 * Disabled coupons get a grey background, grey text and a disabled checkbox; enabled ones get
 * white and red, with a checkbox that follows the checked flag. The list starts null and is set
 * only by setRedList, which does not notify, so the caller must call notifyDataSetChanged
 * afterwards. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.bean.PackageForCartAttach;

import java.util.List;

public class RedPacketAdapter  extends BaseAdapter {
    private Context context;
    private List<PackageForCartAttach> redList;
    

		/**
		 * No list is set here, so getCount reports zero until setRedList is called.
		 */
		public RedPacketAdapter(Context context) {
	        this.context = context;
	    }

	    public void setRedList(List<PackageForCartAttach> list) {
	        redList = list;
	    }
	    
	    @Override
	    public int getCount() {
	        return redList != null ? redList.size() : 0;
	    }

	    @Override
	    public Object getItem(int position) {
	        return redList != null ? redList.get(position) : null;
	    }

	    @Override
	    public long getItemId(int position) {
	        return redList != null ? position : 0;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        final ViewHolder holder;
	        if (convertView == null) {
	            convertView = LayoutInflater.from(context).inflate(R.layout.my_coupons_list_item, null);
	            holder = new ViewHolder();
	            holder.coupons_list_item = (RelativeLayout) convertView.findViewById(R.id.coupons_list_item);
	            holder.coupon_rate = (TextView) convertView.findViewById(R.id.coupons_rate);
	            holder.coupons_tips = (TextView) convertView.findViewById(R.id.coupons_tips);
	            holder.red_package_channel = (TextView) convertView.findViewById(R.id.red_package_channel);
	            holder.coupons_avilable_date = (TextView) convertView.findViewById(R.id.coupons_avilable_date);
	            holder.coupons_arrow = (ImageView) convertView.findViewById(R.id.coupons_arrow);
	            holder.iv_redpackage_checked = (ImageView) convertView.findViewById(R.id.iv_redpackage_checked);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	        // 右边箭头不显示
	        holder.coupons_arrow.setVisibility(View.GONE);
	        
	        // A position past the end of the list leaves redPacket null, and the recycled row is
	        // returned with whatever it last showed.
	        PackageForCartAttach redPacket = null;
	        if(position<redList.size()){
	        	redPacket = redList.get(position);
	        }
	        if (redPacket != null) {
	        	String effectDate = redPacket.getPackageForCart().getEffectDateStr();
	        	String expireDate = redPacket.getPackageForCart().getExpireTimeStr();
	        	// Each date string has '-' turned into '.' and is cut to its first 10 characters,
	        	// so a value in yyyy-MM-dd HH:mm:ss form becomes yyyy.MM.dd, and the two dates are
	        	// joined by '-'. A string shorter than 10 characters throws
	        	// StringIndexOutOfBoundsException.
	        	String availableDate = effectDate.replace('-', '.').substring(0, 10)+"-"+expireDate.replace('-', '.').substring(0, 10);
	            // 优惠券有效期
	            holder.coupons_avilable_date.setText("有效期"+availableDate);
	            // 优惠券渠道
	            holder.red_package_channel.setVisibility(View.VISIBLE);
	            // Codes "1" to "4" pick a channel-only label and any other code shows the
	            // unrestricted label; a null code throws on the equals call.
	            if(redPacket.getPackageForCart().getChannelCode().equals("1")){
	            	 holder.red_package_channel.setText("web专享");
	            } else if(redPacket.getPackageForCart().getChannelCode().equals("2")){
	            	holder.red_package_channel.setText("手机专享");
	            }else if(redPacket.getPackageForCart().getChannelCode().equalsIgnoreCase("3")){
	            	holder.red_package_channel.setText("wap专享");
	            }else if(redPacket.getPackageForCart().getChannelCode().equalsIgnoreCase("4")){
	            	holder.red_package_channel.setText("pad专享");
	            }else{
	            	holder.red_package_channel.setText("不限渠道");
	            }
	            // The dot check below keeps whole amounts intact: without it, "100" would lose its
	            // zeros and show as "1".
	            String cardMoneyStr = redPacket.getPackageForCart().getCardMoney().toString() ;
	            // Drops trailing fraction zeros and a trailing dot from the amount's string form,
	            // so "50.0" shows as "50" and "50.50" as "50.5".
	            StringBuilder cardMoney = new StringBuilder(cardMoneyStr.indexOf('.') >= 0
	                    ? cardMoneyStr.replaceAll("0+$", "").replaceAll("\\.$", "") : cardMoneyStr);
	            // 优惠券金额
	            holder.coupon_rate.setText("¥" + cardMoney.toString());
	            // 优惠券门槛
	            Integer limitPrice = redPacket.getPackageForCart().getCardLimitMoney().intValue();
	            // Appends the threshold to the channel label set just above, so that label must be
	            // written first, giving for instance "手机专享  (订单满200减50)". The threshold goes
	            // through intValue, which drops any fraction, so 199.9 shows as 199.
	            holder.red_package_channel.setText(holder.red_package_channel
	                    .getText().toString()
	                    + "  (订单满"
	                    + limitPrice
	                    + "减"
	                    + cardMoney.toString() + ")");
	            
	            // Only codes "0", "1" and "2" set the tip. Any other code clears it.
	            String rangeCode = redPacket.getPackageForCart().getRangeCode();
	            if (rangeCode.equalsIgnoreCase("2")) {
	                // 单品可用
	                holder.coupons_tips.setText("单品可用");
	            } else if (rangeCode.equalsIgnoreCase("1")) {
	                // 品牌可用
	                holder.coupons_tips.setText("品牌可用");
	            } else if (rangeCode.equalsIgnoreCase("0")) {
	                // 全场可用
	                holder.coupons_tips.setText("全场可用");
	            } else {
	                holder.coupons_tips.setText("");
	            }

	            // 可用 / 不可用
	            if (!redPacket.isDisable()) {
	                // Colors are set on both branches at every bind, since a recycled row may have
	                // been styled for the other state.
	                holder.coupons_list_item.setBackgroundColor(context.getResources().getColor(R.color.white));
	                holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.red));
	                holder.coupons_tips.setTextColor(context.getResources().getColor(R.color.e333333));
	                if (redPacket.isCheckd()) {
	                    holder.iv_redpackage_checked.setImageResource(R.drawable.checkbox_pressed);
	                } else {
	                    holder.iv_redpackage_checked.setImageResource(R.drawable.checkbox_normal);
	                }
	            } else {
	                // A disabled coupon shows the disabled checkbox whatever its checked flag
	                // says.
	                holder.coupons_list_item.setBackgroundColor(context.getResources().getColor(R.color.cf7f7f7));
	                holder.iv_redpackage_checked.setImageResource(R.drawable.checkbox_disable);
	                holder.coupon_rate.setTextColor(context.getResources().getColor(R.color.e919191));
	                holder.coupons_tips.setTextColor(context.getResources().getColor(R.color.e919191));
	            }
	        }
	        return convertView;
	    }

	    class ViewHolder {
	        RelativeLayout coupons_list_item;
	        TextView coupons_tips;
	        TextView coupon_rate;
	        TextView coupons_avilable_date;
	        TextView red_package_channel;
	        ImageView iv_redpackage_checked;
	        ImageView coupons_arrow;
	    }	
}
