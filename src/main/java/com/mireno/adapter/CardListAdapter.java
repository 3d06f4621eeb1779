/*
 * Shows CardInfo entries as rows, inflating a new row for every call. A card whose type is "card"
 * shows its money as a whole-number value with a 折 suffix and hides the description. Other cards
 * show a ￥ amount and an "order over X, minus Y" line. Both dates are cut to their first ten
 * characters. The context-only constructor leaves the list null, so the count is 0 until
 * changeCardList supplies one.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.CardInfo;
import com.mireno.util.ActivityUtil;

import java.util.ArrayList;

public class CardListAdapter extends BaseAdapter {
	private ArrayList<CardInfo> mCardList;
	private LayoutInflater mInflater;
	private Context mContext;

	public CardListAdapter(ArrayList<CardInfo> contentList, Context context) {
		mCardList = contentList;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public CardListAdapter(Context context){
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	@Override
	public int getCount() {
		return mCardList != null ? mCardList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCardList != null ? mCardList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		CardInfo cardInfo = (CardInfo) getItem(position);
		vh = new ViewHolder();
		// convertView is ignored, so the holder built here is used only for this bind.
		convertView = mInflater.inflate(R.layout.red_packet_item, null);
		
		int windowWidth = ActivityUtil.getDisplayMetrics(mContext).widthPixels;
		// On screens wider than 480px, the id block is set to wrap its content and given left
		// gravity with 5px margins on three sides.
		if (windowWidth > 480) {
			LinearLayout itemIdView = (LinearLayout) convertView.findViewById(R.id.itemId_LL);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(5, 5, 0, 5);
			itemIdView.setLayoutParams(params);
			itemIdView.setGravity(Gravity.LEFT);
		}		
		
		vh.cardNumber = (TextView) convertView.findViewById(R.id.cardNumber);
		vh.money = (TextView) convertView.findViewById(R.id.money);
		vh.rechargeDate = (TextView) convertView.findViewById(R.id.rechangeDate);
		vh.dec = (TextView) convertView.findViewById(R.id.dec);
		vh.overdueDate = (TextView) convertView.findViewById(R.id.overdueDate);
		convertView.setTag(vh);
		// The row's view id is set to its list position.
		convertView.setId(position);
		if (cardInfo != null) {
			vh.cardNumber.setText(mContext.getString(R.string.cardNumber, cardInfo.getCardNo()));
			// getCardType must not be null, or equals throws.
			if(cardInfo.getCardType().equals("card")){
				String moneyStr;
				// getCardMoney must parse as a number, or Double.valueOf throws
				// NumberFormatException; for example, "8.5" becomes 8 and shows as "8折".
				Double doubleValue = Double.valueOf(cardInfo.getCardMoney());
				moneyStr = String.valueOf(doubleValue.intValue());
				vh.money.setText(moneyStr + "折");
				vh.dec.setVisibility(View.GONE);
			} else {
				vh.money.setText("￥" + cardInfo.getCardMoney());
				// For example, a limit of 100 and money of 10 gives "(订单满100减10)".
				vh.dec.setText("(订单满" + cardInfo.getCardLimitMoney() + "减" + cardInfo.getCardMoney() + ")".replaceAll(" ", ""));
			}
			// Both date strings must have at least ten characters, or substring throws; a value
			// like yyyy-MM-dd HH:mm:ss keeps its yyyy-MM-dd part.
			vh.rechargeDate.setText(mContext.getString(R.string.rechargeDate, cardInfo.getEffectData().substring(0, 10)));
			vh.overdueDate.setText(mContext.getString(R.string.overdueDate, cardInfo.getExpireTime().substring(0, 10)));
		}

		return convertView;
	}
	
	private class ViewHolder{
		TextView cardNumber;
		TextView money;
		TextView rechargeDate;
		TextView dec;
		TextView overdueDate;
	}
	
	public void changeCardList(ArrayList<CardInfo> newList) {
		mCardList = newList;
		notifyDataSetChanged();
	}

}
