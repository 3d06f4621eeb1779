/*
 * Shows messages in a list that grows through addMessageList and is dropped entirely by
 * clearMessageList. Rows are recycled, with a ViewHolder kept as each view's tag. Unread messages
 * show their title and type in bold with one colour, read messages in plain text with another. The
 * type label comes from getMsgTypeDesc, which combines the two type fields of a message.
 */
package com.mireno.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnolin.dalbelix.bean.Message;
import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<Message> mMessageList;
	
	public MessageListAdapter(Context context){
		this.mContext = context; 			
		this.mInflater = LayoutInflater.from(context);
		
	}
	
	/**
	 * Creates the backing list on first use. Pages are appended as they are, so duplicates are
	 * kept. A null argument still creates the empty list but does not trigger a redraw.
	 */
	public void addMessageList(List<Message> messageList)
	{
		if(mMessageList == null)
			mMessageList = new ArrayList<Message>();
		if(messageList != null)
		{
			mMessageList.addAll(messageList);
			notifyDataSetChanged();
		}
	}
	
	public void clearMessageList(){
		// Drops the list reference rather than emptying it, so getCount returns 0 and the next
		// addMessageList starts a new list.
		mMessageList = null;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mMessageList != null ? mMessageList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mMessageList != null ? mMessageList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Views are looked up only when a row is first inflated; a recycled row brings its holder
		// back through the tag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.message_item, null);
			vh = new ViewHolder();
			convertView.setTag(vh);
			vh.title = (TextView) convertView.findViewById(R.id.message_title);
			vh.type = (TextView) convertView.findViewById(R.id.message_type);
			vh.date = (TextView) convertView.findViewById(R.id.message_date);
			vh.readSign = (TextView) convertView.findViewById(R.id.message_read);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		
		Message message = (Message) getItem(position);
		// Both read states set the bold flag and the colour, because a recycled view still carries
		// the previous row's styling. An isRead value other than 0 or 1 keeps whatever style the
		// reused view had.
		if(message.isRead == 1)
		{
			vh.title.getPaint().setFakeBoldText(false);
			vh.type.getPaint().setFakeBoldText(false);
			ColorStateList csl = mContext.getResources().getColorStateList(R.color.mymsg_hasread);
			 vh.type.setTextColor(csl);
			 vh.title.setTextColor(csl);
			 
		}else if(message.isRead == 0)
		{
			vh.title.getPaint().setFakeBoldText(true);
			vh.type.getPaint().setFakeBoldText(true);
			 ColorStateList csl = mContext.getResources().getColorStateList(R.color.mymsg_notread);
			 vh.type.setTextColor(csl);
			 vh.title.setTextColor(csl);
			  
		}
		 
		vh.title.setText(message.title);		
		vh.date.setText(message.dateStr);
		vh.type.setText(getMsgTypeDesc(mContext,message.pmtype, message.msgType));
		return convertView;
	}
	
	/**
	 * pmtype 1, 2 or 3 picks the inform, message or announce label. A msgType of 2 then overrides
	 * it, so pmtype 3 with msgType 2 yields the redPackage label. When neither type matches, the
	 * method returns null.
	 */
	private static String getMsgTypeDesc(Context context, Integer pmtype,Integer msgType)
	{
		String result = null;
		if(pmtype != null){
		switch(pmtype){
		case 1:
			result = context.getString(R.string.inform);
			break;
		case 2:
			result = context.getString(R.string.message);
			break;
		case 3:
			result = context.getString(R.string.announce);
			break;
		default:
		}
		}
		if(msgType != null){
		switch(msgType)
		{
		case 2:
			result = context.getString(R.string.redPackage);
			break;
		default:
		}
		}
		return result;
	}
	
	
	private class ViewHolder {
        TextView title;
        TextView type;
        TextView date;
        TextView readSign;
    }
}
