/*
 * Pop-up shown under an anchor view that lets the user choose one of two time ranges for the order
 * list: the last three months or earlier. Each choice recolours the two labels and shows the tick
 * icon beside the chosen row. It then sends an empty message to the caller's Handler (0 for the
 * first row, 1 for the second) and closes. Tapping below the top 80 dp, or calling showPopupWindow
 * while the pop-up is open, closes it and sends 2.
 */
package com.mireno.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

/**
 * 订单中心的下拉选择框
 */
public class OrderTimeSelectDialog extends PopupWindow {
	private Activity mContext;
	private Handler mHandler;

	private View contentView;
	private ImageView mImg_three_month_ago, mImg_three_month;//按钮
	private TextView tv_three_month_ago, tv_three_month;//文本

	/**
	 * True when the first row is selected. It is set from the constructor and on each row tap.
	 */
	private boolean isFirst = false;//是否为第一行，即是否为最近三个月

	/**
	 * boolean值为是否为最近三个月
	 */
	@SuppressLint("InflateParams")
	public OrderTimeSelectDialog(Activity context, boolean isThreeMonth, final Handler handler) {
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_order_time_select, null);
		mContext = context;
		mHandler = handler;

		setContentView(contentView);
		// The full-screen size lets the area outside the two rows receive touches, which the touch
		// listener below uses to close the pop-up.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// The pop-up is neither focusable nor outside-touchable, so it closes only through the row
		// taps, the touch listener and showPopupWindow.
		setFocusable(false);
		setOutsideTouchable(false);
		update();
		
		this.isFirst = isThreeMonth;
		
		tv_three_month = (TextView) contentView.findViewById(R.id.tv_three_month);
		tv_three_month_ago = (TextView) contentView.findViewById(R.id.tv_three_month_ago);

		mImg_three_month = (ImageView) contentView.findViewById(R.id.img_three_month);
		mImg_three_month_ago = (ImageView) contentView.findViewById(R.id.img_three_month_ago);

		//更新选中状态
		updateSelectedFirst(isThreeMonth);

		tv_three_month.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//把第一个文本置为选中状态
				updateSelectedFirst(true);
				isFirst = true;
				//发送消息通知，更新化数据
				handler.sendEmptyMessage(0);
				//消失窗口
				dismiss();
			}
		});

		tv_three_month_ago.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//把第二个文本置为选中状态
				updateSelectedFirst(false);
				isFirst = false;
				//发送消息通知，更新化数据
				handler.sendEmptyMessage(1);
				//消失窗口
				dismiss();
			}
		});
		
		//透明区域的点击事件
		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch lower than 80 dp from the top of the content view counts as a tap on the
				// transparent area. Returning false leaves the event unconsumed.
				if (event.getY() > AndroidUtil.dip2px(mContext, 80)) {
					dismiss();
					handler.sendEmptyMessage(2);
				}
				return false;
			}
		});
	}

	/**
	 * 选中文本状态更改，以及是否显示小图标
	 */
	private void updateSelectedFirst(boolean bool) {
		// true highlights the first row and shows its icon; false does the same for the second
		// row, so exactly one icon is visible at a time.
		if (bool) {
			//将TextView的颜色改变，Button的显示状态也改成GONE 与 VISIBLE
			tv_three_month.setTextColor(mContext.getResources().getColor(R.color.order_pop_tv_color_selected));
			tv_three_month_ago.setTextColor(mContext.getResources().getColor(R.color.order_pop_tv_color_unselected));

			mImg_three_month.setVisibility(View.VISIBLE);
			mImg_three_month_ago.setVisibility(View.GONE);
		} else {
			tv_three_month.setTextColor(mContext.getResources().getColor(R.color.order_pop_tv_color_unselected));
			tv_three_month_ago.setTextColor(mContext.getResources().getColor(R.color.order_pop_tv_color_selected));

			mImg_three_month.setVisibility(View.GONE);
			mImg_three_month_ago.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * 
	 * @Description: view显示
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// Acts as a toggle: a second call while the pop-up is showing closes it and sends 2, the
		// same message as a tap outside.
		if (!isShowing()) {
			showAsDropDown(parent, 0, 0);
		} else {
			mHandler.sendEmptyMessage(2);
			dismiss();
		}
	}

}
