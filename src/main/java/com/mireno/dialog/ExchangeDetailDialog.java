/*
 * Shows a full-width dialog anchored to the bottom of the screen that reveals rows describing how
 * a goods item can be exchanged. The constructor sizes the window, stores the info, and calls
 * initView, which looks up every row view and hands each ExchangeItem to updateViewByItem. That
 * method picks a row by the item's integer type and fills its text. Rows that no item matches keep
 * the visibility set in the layout. The confirm view and a second call to show both dismiss the
 * dialog.
 */
package com.mireno.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.bean.GoodsDetailExchangeInfo;
import com.mireno.util.AndroidUtil;

@SuppressLint("NewApi")
public class ExchangeDetailDialog extends Dialog{
	private LinearLayout ll_self;
	private TextView tv_self_title;
	private TextView tv_self;
	private View v_ll_self;
	private LinearLayout ll_packet;
	private View v_ll_packet;
	private TextView tv_packet;
	private LinearLayout ll_integral;
	private TextView tv_integral;
	private View v_ll_integral;
	private LinearLayout ll_third;
	private View v_ll_third;
	private TextView tv_third;
	private LinearLayout ll_detail;
	private View v_ll_detail;
	private TextView tv_quality;
	private LinearLayout ll_quality;
	private TextView tv_confirm;
	
	/**
	 * Must be assigned before initView runs, because initView reads it to decide which rows to
	 * reveal.
	 */
	private GoodsDetailExchangeInfo goodsDetailExchangeInfo;
	private int imgWidth;
	private int imgHidth;
	public ExchangeDetailDialog(Activity context,GoodsDetailExchangeInfo info) {
		super(context,R.style.myDialog);
		
		// 设置布局文件
		setContentView(R.layout.dialog_exchange_detail);
		// 获取对话框当前的参数值
		Window window = getWindow();
		// Unlike the centred dialogs, a touch outside this bottom dialog cancels it.
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置对话框的宽度
		int screenWidth = AndroidUtil.getScreenWidth(context);
		params.width = screenWidth;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		
		this.goodsDetailExchangeInfo = info;
		initView();
	}

	private void initView() {
		ll_self = (LinearLayout) findViewById(R.id.ll_self);
		tv_self_title = (TextView) findViewById(R.id.tv_self_title);
		tv_self = (TextView) findViewById(R.id.tv_self);
		v_ll_self = findViewById(R.id.v_ll_self);
		
		ll_packet = (LinearLayout) findViewById(R.id.ll_packet);
		v_ll_packet = findViewById(R.id.v_ll_packet);
		tv_packet = (TextView) findViewById(R.id.tv_packet);
		
		ll_integral= (LinearLayout) findViewById(R.id.ll_integral);
		tv_integral =(TextView) findViewById(R.id.tv_integral);
		v_ll_integral = findViewById(R.id.v_ll_integral);
		
		ll_third = (LinearLayout) findViewById(R.id.ll_third);
		v_ll_third= findViewById(R.id.v_ll_third);
		tv_third= (TextView) findViewById(R.id.tv_third);
		
		ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
		
		v_ll_detail= findViewById(R.id.v_ll_detail);
		tv_quality= (TextView) findViewById(R.id.tv_quality);
		ll_quality = (LinearLayout) findViewById(R.id.ll_quality);
		
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		
		// A null info object or an empty item list leaves every row exactly as the layout defines
		// it.
		if(goodsDetailExchangeInfo!=null&&goodsDetailExchangeInfo.getExchangeItems()!=null&&goodsDetailExchangeInfo.getExchangeItems().size()>0){
			// Items are applied in list order, so a later item of the same type overwrites the
			// text an earlier one set.
			for(int i=0;i<goodsDetailExchangeInfo.getExchangeItems().size();i++){
				GoodsDetailExchangeInfo.ExchangeItem item = goodsDetailExchangeInfo.getExchangeItems().get(i);
				updateViewByItem(item);
			}
		}
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void updateViewByItem(GoodsDetailExchangeInfo.ExchangeItem item) {
		// Types 0 and 1 share the same row and fill both its title and its detail text.
		switch (item.getType()) {
		case 0:
		case 1:
			ll_self.setVisibility(View.VISIBLE);
			tv_self.setVisibility(View.VISIBLE);
			tv_self_title.setText(item.getTitle());
			tv_self.setText(item.getDetail());
			v_ll_self.setVisibility(View.VISIBLE);
			break;
		case 2:
			// A type 2 item is shown only when its title equals this exact literal; every other
			// type 2 item is skipped.
			if(item.getTitle().equals("不可用红包")){
				ll_packet.setVisibility(View.VISIBLE);
				v_ll_packet.setVisibility(View.VISIBLE);
				tv_packet.setText(item.getTitle());
			}
			break;
		// Type 3 shows the item's title, while type 4 shows its detail instead.
		case 3:
			ll_integral.setVisibility(View.VISIBLE);
			v_ll_integral.setVisibility(View.VISIBLE);
			tv_integral.setText(item.getTitle());
			break;
		case 4:
			ll_third.setVisibility(View.VISIBLE);
			v_ll_third.setVisibility(View.VISIBLE);
			tv_third.setText(item.getDetail());
			break;
		case 5:
			// Type 5 only reveals its row and divider and sets no text from the item.
			ll_detail.setVisibility(View.VISIBLE);
			v_ll_detail.setVisibility(View.VISIBLE);
			break;
		case 6:
			
			ll_quality.setVisibility(View.VISIBLE);
			tv_quality.setVisibility(View.VISIBLE);
			tv_quality.setText(item.getDetail());
			break;
		// Unknown types change nothing.
		default:
			break;
		}
	}

	@Override
	public void show() {
		// Calling show while the dialog is visible closes it instead, so repeated calls alternate
		// between opening and closing.
		if(this.isShowing()){
			dismiss();
		}else{
			super.show();
		}
	}

}
