/*
 * Builds one list row per Ship of an order: a collapsible block of goods names with dividers, then
 * the order's amount and time block, then that shipment's tracking entries. Each getView call
 * inflates a fresh row and fills it. The title's click listener toggles the goods names and
 * dividers of that row only, using lists and a one-element flag that the listener captures. One
 * listener, set through setOnClickListener, is attached to each row's cancel button and amount
 * block when the row is drawn, so it must be set before rows are drawn. The amount and time come
 * from the single OrderInfo, so every row shows the same totals.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.OrderInfo;
import com.mireno.model.Ship;
import com.mireno.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterforOrderTrack extends BaseAdapter {
	private LayoutInflater mInflater;
	private View.OnClickListener mOnClickListener;
	private List<TextView> listLineView;
	private List<TextView> listNameView;
	boolean isNoneVisible=true;
	Context ctx;
	List<Ship> listShip;
	int count=0;
	private OrderInfo orderInfo;

	public AdapterforOrderTrack(final Context context, final List<Ship> listShip,final OrderInfo orderInfo) {
		super();
		ctx = context;
		mInflater = LayoutInflater.from(context);
		this.listShip=listShip;
		this.orderInfo=orderInfo;
		listLineView=new ArrayList<TextView>();
		listNameView=new ArrayList<TextView>();
	}

	@Override
	public int getCount() {
		return listShip.size();
	}

	/**
	 * Returns the position itself rather than the Ship, so callers wanting the Ship must index
	 * listShip.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setOnClickListener(final View.OnClickListener mOnClickListener) {
		this.mOnClickListener = mOnClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Ship ship = listShip.get(position);
		// Name and divider views of this row only, so the title toggles just this row.
		final List<TextView> listNameView = new ArrayList<TextView>();
		final List<TextView> listLineView = new ArrayList<TextView>();
		// A one-element array, because the listener below can only capture effectively final
		// locals yet must flip this flag; it starts true to match the names being shown when the
		// row is built.
		final boolean[] rowNamesVisible = {true};
		// A new row is inflated on every call instead of reusing convertView, since the loops
		// below append views and a reused row would still hold the goods and tracking entries it
		// showed before.
		convertView = mInflater.inflate(R.layout.listview_detail_item, null);
		RelativeLayout rlNameTitle = (RelativeLayout)convertView.findViewById(R.id.nameTitle);
		final LinearLayout linearLayoutGoodsName = (LinearLayout)convertView.findViewById(R.id.linearLayoutGoodsName);
		TextView cancelBtn = (TextView) convertView
				.findViewById(R.id.cancelOrderBtn);
		// The cancel button is shown only when the order's payStatus and orderStatus and this
		// ship's status all equal "0"; otherwise it keeps the visibility from the layout.
		if (orderInfo!=null&&orderInfo.payStatus.equals("0")&&orderInfo.orderStatus.equals("0") && ship.status.equals("0")) {
			cancelBtn.setVisibility(View.VISIBLE);
		} 
		cancelBtn.setOnClickListener(mOnClickListener);
		/*****************此处用来显示商品名称******************/
		for (int i = 0; i < ship.goods.size(); i++) {
			TextView textViewName = new TextView(ctx);
			textViewName.setMinHeight(ctx.getResources().getDimensionPixelSize(R.dimen.list_item_normal_height));
			textViewName.setPadding(10, 0, 0, 0);
			setText(textViewName);
			// Runs after setText, so this gravity replaces the left-plus-vertical-center gravity
			// that setText applied.
			textViewName.setGravity(Gravity.CENTER_VERTICAL);
			textViewName.setText(listShip.get(position).goods.get(i).goodsName);
			linearLayoutGoodsName.addView(textViewName);	
			listNameView.add(textViewName);
			TextView tvline = new TextView(ctx);
			tvline.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 1));
			tvline.setBackgroundResource(R.color.divide_color);
			linearLayoutGoodsName.addView(tvline);
			listLineView.add(tvline);
		}
		View timeAndMoney = mInflater.inflate(R.layout.order_time_money, null);
		RelativeLayout llOrderAndTime = (RelativeLayout)timeAndMoney.findViewById(R.id.llOrderandTime);
		TextView textViewOrderTime = (TextView)timeAndMoney.findViewById(R.id.textViewOrderTime);
		TextView textViewAccount = (TextView)timeAndMoney.findViewById(R.id.textViewAccount);
		TextView textViewPayAccount = (TextView)timeAndMoney.findViewById(R.id.textViewPayAccount);
		textViewAccount.setText("订单金额：￥"+ActivityUtil.getStringPrice(orderInfo.totalFee));
		textViewPayAccount.setText("应付金额：￥"+ActivityUtil.getStringPrice(orderInfo.totalPayable));
		/*****************点击订单查看订单详情******************/
		llOrderAndTime.setOnClickListener(mOnClickListener);
		// The time is shown only when addTime is not the string "null"; addTime must be non-null.
		if(!orderInfo.addTime.equals("null")){
			textViewOrderTime.setText("成交时间："+orderInfo.addTime);
		}
		// Appended after the goods loop, so the amount block sits below the last divider in the
		// same layout; it is not in the toggle lists and stays visible when the names are hidden.
		linearLayoutGoodsName.addView(timeAndMoney);
		/*****************此处开始显示物流信息******************/
		final LinearLayout LinearLayoutTranInfo = (LinearLayout)convertView.findViewById(R.id.LinearLayoutTranInfo);
		if (ship.shipDetail != null) {
			for (int i = 0; i < ship.shipDetail.size(); i++) {
				LinearLayout LinearLayoutTrack = new LinearLayout(ctx);
				LinearLayoutTrack.setGravity(Gravity.CENTER_VERTICAL);
				ImageView imageView = new ImageView(ctx);
				imageView.setImageResource(R.drawable.order_track);
				imageView.setPadding(10, 0, 0, 0);
				TextView textViewName = new TextView(ctx);
				setText(textViewName);
				textViewName.setPadding(10, 0, 0, 0);
				String sText = null;
				String time = listShip.get(position).shipDetail.get(i).time;
				// A time that is empty, or "null" in any letter case, leaves only the mark;
				// otherwise time and mark are joined by a line break, so time "NULL" with mark
				// "Sent" shows just "Sent".
				if (TextUtils.isEmpty(time)
						|| "null".equals(time.toLowerCase())) {
					sText = listShip.get(position).shipDetail.get(i).mark;
				} else {
					sText = time
							+ "\n"
							+ listShip.get(position).shipDetail.get(i).mark;
				}
				textViewName.setText(sText);
				LinearLayoutTrack.addView(imageView);
				LinearLayoutTrack.addView(textViewName);
				LinearLayoutTranInfo.addView(LinearLayoutTrack);
				// Dividers between tracking entries are added only when the adapter holds more
				// than one ship; with a single ship the entries stack without lines.
				if(listShip.size()!=1){
					TextView tvline = new TextView(ctx);
					tvline.setLayoutParams(new LayoutParams(
							LayoutParams.MATCH_PARENT, 1));
					tvline.setBackgroundResource(R.color.divide_color);
					LinearLayoutTranInfo.addView(tvline);
				}
			}
		}
		/********************************展开/收起箭头********************************/
		final ImageView tVHideAndDisplay=(ImageView) convertView.findViewById(R.id.tVHideAndDisplay);
		// The arrow is reset to down for each new row, and each row keeps its own shown state.
		tVHideAndDisplay.setImageResource(R.drawable.down_arrow);
		rlNameTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// rowNamesVisible true means the names are shown. The toggle acts on the views
				// collected in this row's lists.
				if (!rowNamesVisible[0]) {
					if (listNameView!=null&&listNameView.size()!=0) {
						tVHideAndDisplay.setImageResource(R.drawable.down_arrow);
						for (int i = 0; i < listNameView.size(); i++) {		
							listNameView.get(i).setVisibility(View.VISIBLE);
						}
					}
					if (listLineView!=null&&listLineView.size()!=0) {
						for (int i = 0; i < listLineView.size(); i++) {
							listLineView.get(i).setVisibility(View.VISIBLE);
						}
					}
					rowNamesVisible[0]=true;
				} else {
					// In the hide branch the arrow always turns right, while in the show branch it
					// turns down only when name views exist.
					tVHideAndDisplay.setImageResource(R.drawable.right_arrow);
					if (listNameView!=null&&listNameView.size()!=0) {
						for (int i = 0; i < listNameView.size(); i++) {		
							listNameView.get(i).setVisibility(View.GONE);
						}
					}
					if (listLineView!=null&&listLineView.size()!=0) {
						for (int i = 0; i < listLineView.size(); i++) {
							listLineView.get(i).setVisibility(View.GONE);
						}
					}
					rowNamesVisible[0]=false;
				}
			}
		});
		return convertView;
	}
	/**
	 * Despite its name this sets no text: it styles the view as full width, wrapped height, black
	 * bold type, left and vertically centered.
	 */
	private void setText(TextView textViewText) {
		textViewText.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textViewText.setTextColor(Color.BLACK);
		textViewText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textViewText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	/**
	 * Parses status as a decimal int, so non-numeric text throws NumberFormatException; 0 through
	 * 5 map to fixed labels, and any other number, such as "7", yields the prefix with an empty
	 * label.
	 */
	private CharSequence getState(String status) {
		int s = Integer.parseInt(status);
		String statusstr = "";
		switch (s) {
		case 0:
			statusstr = "未发货";
			break;
		case 1:
			statusstr = "备货中";
			break;
		case 2:
			statusstr = "部分发货";
			break;
		case 3:
			statusstr = "已发货";
			break;
		case 4:
			statusstr = "部分收货";
			break;
		case 5:
			statusstr = "客户已收货";
			break;
		}
		return "包裹状态:" + statusstr;
	}
}
