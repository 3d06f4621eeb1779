/*
 * Shows a group-buy confirmation dialog in which the user must retype a four-character security
 * code before the item is added to the cart. onCreate reads the intent extras, builds the views
 * and listeners, then fetches a code; when state is 2 it also fetches the remaining time and
 * starts a countdown through handler message 3. A matching code enables the confirm button only
 * while state is 3, which comes from the extras, from the time request or from the countdown
 * finishing. Confirm sends a cart request, and on success handler message 2 opens the order screen
 * with the total price and city, then closes this dialog. Each background task returns either its
 * result or the caught StopException as an Object, and onPostExecute branches on its type.
 */
package com.mireno.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.net.MBDataManager;
import com.talnolin.dalbelix.net.MBGoupDataManager;
import com.talnolin.dalbelix.net.result.AddCartResult;
import com.talnolin.dalbelix.net.result.GetSecurityCodeResult;
import com.talnolin.dalbelix.net.result.GetTeamGoodsTimeResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;

public class GroupBuyLimitDialog extends MyActivity {
	private Context mContext = this;
	private LinearLayout layout_yanzheng_ll;
	private EditText yanzheng_num_ed;
	private TextView checking_show_tv;
	private Button confirm_btn;
	private TextView teamName_tv;
	private TextView teamPrice_tv;
	private TextView time_tv;
	private TextView cancel_btn;

	private ProgressDialog pd;
	/**
	 * Starts empty so the comparisons in the text watcher work before any code arrives; a
	 * four-character entry can never equal "", so confirm stays disabled until a code is loaded.
	 */
	private String checkCode = "";
	private String goodsSn;
	private String teamType;
	/**
	 * Milliseconds until the activity starts, first taken from extra "R" and later replaced by the
	 * server's R value before the countdown starts.
	 */
	private long r_time;
    
	private String sizeCode;
	private String colorCode;
	private String teamName;
	private String teamPrice;
	private int id;
	private String citys;
    /**
     * 2 means not started yet (countdown shown), 3 means started (confirm can be enabled), and any
     * other value is shown as ended.
     */
    private int state;

	CountDownTimer countDown;

	/**
	 * Created on the main thread, so the background tasks' results reach the views here: 0 shows
	 * the code, 1 shows the refresh prompt, 2 opens the order screen and 3 starts the countdown.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0:
				checking_show_tv.setText(checkCode);
				break;
			case 1:
				checking_show_tv.setText("点击刷新");
				break;
			case 2:
				// Total is unit price times quantity, e.g. teamPrice "39.5" with buyNumber 2 gives
				// 79.0.
				double price =  Double.parseDouble(teamPrice)*buyNumber;
				XLog.i("~price~", "~price::" + price);
				
				Intent intent =new Intent();
				intent.setClass(GroupBuyLimitDialog.this,
						GroupWriteOrderActivity.class);
				intent.putExtra("account", price );
				intent.putExtra("city", citys );
				startActivity(intent);
				finish();
				break;		
			case 3:  // 倒计时
				// Runs for r_time minus 500 ms and ticks once per second; it is cancelled in
				// onDestroy.
				countDown = new CountDownTimer(r_time - 500, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {

						// Splits whole seconds into units, e.g. 90061 s gives day 1, hour 1, min
						// 1, second 1, shown as "1天1小时1分1秒".
						long time = millisUntilFinished / 1000;
						long day = time/86400;
					    long hour = (time - 24*day*3600) / 3600;  
				        long min = (time - 24*day*3600 - 3600 * hour) / 60;  
				        long second = time - 24*day*3600 - 3600 * hour - 60 * min;
				        
				        String tt = "";
				        // Leading zero units are dropped: days only when above 0, hours only when
				        // there are no days and hours are above 0; minutes and seconds always
				        // appear.
				        if(day > 0){
				        	tt = day + "天" + hour + "小时" + min + "分" + second + "秒";
				        }else if(hour > 0){
				        	tt = hour + "小时" + min + "分" + second + "秒";
				        }else{
				        	tt = min + "分" + second + "秒";
				        }
						time_tv.setText(tt);

					}

					@Override
					public void onFinish() {
						time_tv.setText("活动已开始");
						state = 3;//重置状态为进行中
					    // Setting the same text again fires the TextWatcher, so a code the user
					    // already typed correctly now enables confirm because state has just
					    // become 3.
					    String text = yanzheng_num_ed.getText().toString().trim();
					    yanzheng_num_ed.setText(text);
						
					}
				};
				countDown.start(); 
				break;
			}
		}
	};
	/**
	 * Replaced by the "num" extra whenever extras exist, and getInt gives 0 when that key is
	 * absent.
	 */
	private int buyNumber = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.group_buy_limit_dialog);
		// Must run before setInitYanzheng, which reads teamName, teamPrice, state and id from the
		// fields filled here.
		setWhichDialog();
		setInitYanzheng();

		GetSecurityCodeTask task = new GetSecurityCodeTask();
		task.execute();

	}
	
	public void setWhichDialog() {
		layout_yanzheng_ll = (LinearLayout) findViewById(R.id.layout_yanzheng_ll);

		// With no extras every field keeps its default, so state 0 leads to the "ended" text.
		Bundle bundle = getIntent().getExtras();
		
		if (bundle != null) {
			bundle.getString("which");
			goodsSn = bundle.getString("goodsSn");
			teamType = bundle.getString("teamType");
			r_time = bundle.getLong("R");
			sizeCode = bundle.getString("sizeCode");
			colorCode = bundle.getString("colorCode");
			teamName = bundle.getString("teamName");
			teamPrice = bundle.getString("teamPrice");
			id = bundle.getInt("id");
			buyNumber = bundle.getInt("num");
			citys = bundle.getString("city");
			state = bundle.getInt("state");
		}
	}

	public void setInitYanzheng() {
		teamName_tv = (TextView) findViewById(R.id.teamName_tv);
		teamName_tv.setText("" + teamName);
		teamPrice_tv = (TextView) findViewById(R.id.teamPrice_tv);
		teamPrice_tv.setText("￥" + ActivityUtil.getStringPrice(teamPrice));
		time_tv = (TextView) findViewById(R.id.time_tv);
		
		yanzheng_num_ed = (EditText) findViewById(R.id.yanzheng_num_ed);

		// Only the not-yet-started state asks the server for the remaining time.
		if(state == 2){
			CheckTeamGoodsTimeTask timaTask = new CheckTeamGoodsTimeTask();
			timaTask.execute();
		}else if(state == 3){
			time_tv.setText("活动已开始");	
		}else{
			time_tv.setText("活动已结束");
		}
	
		checking_show_tv = (TextView) findViewById(R.id.checking_show_tv);
		// Tapping the code view requests a new code and disables confirm, because the old entry no
		// longer matches.
		checking_show_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirm_btn.setClickable(false);
				confirm_btn.setTextColor(0xffaaaaaa);
				confirm_btn
						.setBackgroundResource(R.drawable.img_btn_submit_disabled);

				yanzheng_num_ed.setText("");
				GetSecurityCodeTask task = new GetSecurityCodeTask();
				task.execute();
			}

		});
		// 关闭按钮
		cancel_btn = (TextView) findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		// 确认按钮
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		confirm_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				TuanAddCartTask	addtask = new TuanAddCartTask();
				addtask.execute();

			}

		});
		// setOnClickListener makes a view clickable, so this call must come after it to keep
		// confirm disabled until the watcher enables it.
		confirm_btn.setClickable(false);

		
		yanzheng_num_ed.addTextChangedListener(new TextWatcher() {
			//在原有文字改变过程中执行
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String checkingNum = yanzheng_num_ed.getText().toString().trim();
				// Acts only at exactly four characters and ignores case, so "AB3X" matches a code
				// "aB3x". A wrong entry is cleared, which calls this watcher again with an empty
				// field and disables confirm.
				if (checkingNum.length() == 4 && !checkCode.equalsIgnoreCase(checkingNum)) {
					displayToast(GroupBuyLimitDialog.this, "验证码不正确，请重新输入！");
					yanzheng_num_ed.setText("");
					Animation shakeAnim = AnimationUtils.loadAnimation(GroupBuyLimitDialog.this,
							R.anim.shake_y);
					checking_show_tv.startAnimation(shakeAnim);
				} else if (checkingNum.length() == 4 && checkCode.equalsIgnoreCase(checkingNum)) {
					// A correct code typed before the start leaves the button as it was, disabled.
					if (state == 3) {// 活动开始后
						confirm_btn.setClickable(true);
						confirm_btn
								.setBackgroundResource(R.drawable.group_red_btn_selector);
						confirm_btn.setTextColor(0xffffffff);
					}
				} else {
					confirm_btn.setClickable(false);
					confirm_btn.setTextColor(0xffaaaaaa);
					confirm_btn
							.setBackgroundResource(R.drawable.img_btn_submit_disabled);
				}
				
			}

			//在原有文字改变前执行
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			//在原有文字改变后执行
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so onTick and onFinish no longer touch the views after the activity is
		// gone.
		if (countDown != null) {
			countDown.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Fetches the activity status and remaining time for id; status 2 stores R and starts the
	 * countdown, status 3 marks the activity as started, and any other status changes nothing.
	 */
	class CheckTeamGoodsTimeTask extends AsyncTask<String, Object, Object> {

		@Override
		protected Object doInBackground(String... params) {
			GetTeamGoodsTimeResult result = new GetTeamGoodsTimeResult();
			try {
				result = MBGoupDataManager.getInstance(mContext)
						.GetTeamGoodsTime(String.valueOf(id));
			} catch (StopException e) {
				e.printStackTrace();
				// The exception is returned instead of thrown so that onPostExecute, on the UI
				// thread, can show its error text.
				return e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (result instanceof GetTeamGoodsTimeResult) {
				GetTeamGoodsTimeResult timeResult = (GetTeamGoodsTimeResult) result;
				if (timeResult != null) {
					int states = timeResult.status;
					if (2 == states) {

						r_time = timeResult.R;
						mHandler.sendEmptyMessage(3);

					} else if (3 == states) {
						time_tv.setText("活动已开始");
                        state = 3;
					}

				}

			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				createDialog(GroupBuyLimitDialog.this, e.getErrorCodeDesc(),
						null, false, null, null).show();

			} else {
				createDialog(GroupBuyLimitDialog.this, "开团倒计时获取失败.", null, false,
						null, null).show();
			}
		}

	}

	class GetSecurityCodeTask extends AsyncTask<String, Object, Object> {

		@Override
		protected void onPreExecute() {

			// pd is shared with TuanAddCartTask; each task stores its own progress dialog here and
			// dismisses whatever dialog the field holds.
			pd = ProgressDialog.show(GroupBuyLimitDialog.this, "", ActivityUtil
					.getStr(GroupBuyLimitDialog.this, R.string.load));

		}

		@Override
		protected Object doInBackground(String... params) {
			String userId = CacheData.getUserId(mContext);
			GetSecurityCodeResult getSecurityCodeResult = null;
			try {
				getSecurityCodeResult = MBDataManager.getInstance(
						GroupBuyLimitDialog.this).getSecurityCode(userId,  "4","","");

			} catch (StopException e) {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				e.printStackTrace();
				return e;
			}

			return getSecurityCodeResult;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}

			if (result instanceof GetSecurityCodeResult) {

				GetSecurityCodeResult secresult = (GetSecurityCodeResult) result;
				// A code is accepted only when action is "getOk"; any other reply shows an error
				// and the refresh prompt, so the user can tap to retry.
				if (secresult != null && "getOk".equalsIgnoreCase(secresult.action)) {
					checkCode = secresult.checkCode;
					mHandler.sendEmptyMessage(0);
				} else if (result instanceof StopException) {
					StopException e = (StopException) result;
					createDialog(GroupBuyLimitDialog.this,
							e.getErrorCodeDesc(), null, false, null, null)
							.show();
					mHandler.sendEmptyMessage(1);
				} else {
					createDialog(GroupBuyLimitDialog.this, "验证码加载失败.", null,
							false, null, null).show();
					mHandler.sendEmptyMessage(1);
				}

			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				createDialog(GroupBuyLimitDialog.this, e.getErrorCodeDesc(),
						null, false, null, null).show();
				mHandler.sendEmptyMessage(1);
			} else {
				createDialog(GroupBuyLimitDialog.this, "返回数据为空.", null, false,
						null, null).show();
				mHandler.sendEmptyMessage(1);
			}

		}

	}

	// 加到购物车
	class TuanAddCartTask extends AsyncTask<String, Object, Object> {

		@Override
		protected void onPreExecute() {

			pd = ProgressDialog.show(GroupBuyLimitDialog.this, "", ActivityUtil
					.getStr(GroupBuyLimitDialog.this, R.string.load));
		}

		@Override
		protected Object doInBackground(String... params) {

			// Builds the cart item as text with unquoted keys and every value quoted, e.g. id 12
			// and buyNumber 2 appear as id:"12" and goods_number:"2".
			String cartInfo = String
					.format("{id:\"%s\",goods_sn:\"%s\",color_code:\"%s\",size_code:\"%s\",goods_number:\"%s\"}",
							id, goodsSn, colorCode, sizeCode,
							buyNumber);

			try {
				AddCartResult result = MBDataManager.getInstance(GroupBuyLimitDialog.this).tuanAddCart(CacheData.getUserId(mContext),cartInfo);
				return result;
			} catch (StopException e) {
				e.printStackTrace();
				return e;
			}

		}

		@Override
		protected void onPostExecute(Object result) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (result instanceof AddCartResult) {
				AddCartResult addresult = (AddCartResult) result;
				// The order screen opens only when rsc is "1001" and goodsCount is not 0; with
				// "1001" and a count of 0 the progress dialog just closes.
				if ("1001".equalsIgnoreCase(addresult.rsc)) {
					int goodsCount = addresult.goodsCount;
					if (goodsCount != 0) {
						mHandler.sendEmptyMessage(2);
						
					}
				} else {
					createDialog(GroupBuyLimitDialog.this, addresult.msg, null,
							false, null, null).show();
				}
			} else if (result instanceof StopException) {
				StopException e = (StopException) result;
				createDialog(GroupBuyLimitDialog.this, e.getErrorCodeDesc(),
						null, false, null, null).show();
			} else {
				createDialog(GroupBuyLimitDialog.this, "加入购物车失败.", null, false,
						null, null).show();
			}
		}

	}

}
