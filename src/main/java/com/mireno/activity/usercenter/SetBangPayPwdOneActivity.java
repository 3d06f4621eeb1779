/*
 * Collects a four-digit payment password on an on-screen keypad twice and, if both entries match,
 * caches it with its related flags under the current user's id. Keypad taps go through onClick to
 * clickEvent, which writes each digit into the next slot of tvs, using count as the cursor. A
 * watcher on each slot swaps its holder's background between filled and empty. round tracks
 * whether the user is making the first entry or the confirmation. password_first and
 * password_second collect the four digits of each round. A mismatch clears only the confirmation,
 * so the first entry is kept.
 */
package com.mireno.activity.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.service.util.BGUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置邦购支付密码
 */
public class SetBangPayPwdOneActivity extends AbBaseFragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_activity_title)
	private TextView title;

	/**
	 * Prompt text that changes once the first entry is complete.
	 */
	private TextView tv_input_tipTextView;

	/**
	 * The four digit slots. Each is paired with the rl_pwdN holder whose background shows whether
	 * it is filled.
	 */
	private TextView password_one;

	private TextView password_two;

	private TextView password_three;

	private TextView password_four;

	private RelativeLayout rl_pwd1;

	private RelativeLayout rl_pwd2;

	private RelativeLayout rl_pwd3;

	private RelativeLayout rl_pwd4;

	/**
	 * Keypad keys. onClick maps each one to its digit string.
	 */
	private TextView button_one;

	private TextView button_two;

	private TextView button_three;

	private TextView button_four;

	private TextView button_five;

	private TextView button_six;

	private TextView button_seven;

	private TextView button_eight;

	private TextView button_nine;

	private TextView button_zero;

	/**
	 * Backspace key. It clears the last filled slot of the current entry.
	 */
	private RelativeLayout rl_delete;

	/**
	 * Number of filled slots, from 0 to 4, which is also the index of the next slot to fill.
	 */
	private int count = 0;

	/**
	 * The slots in fill order, added in initView. It must exist before initView runs.
	 */
	private List<TextView> tvs = null;

	/**
	 * Set in round 1 by joining the four slot texts; it is never reset afterwards.
	 */
	private String password_first = "";

	/**
	 * Set in round 2 and reset to "" when it does not match password_first.
	 */
	private String password_second = "";

	private SharedPreferences sp;

	/**
	 * 1 during the first entry and 2 during confirmation; it never goes past 2.
	 */
	private int round = 1;

	@ViewInject(R.id.ll_title_layout)
	private RelativeLayout ll_title_layout; // 返回按钮

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_set_bangpay_pwd_one;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void registerBroadcast() {

	}

	@Override
	protected void unregisterBroadcast() {

	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return "设置密码";
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
		TAG = SetBangPayPwdOneActivity.class.getSimpleName();
		title.setText("支付密码设置");
		ll_title_layout.setOnClickListener(this);
		title.setOnClickListener(this);
		// Logs an analytics event each time the screen is created.
		TCAgent.onEvent(SetBangPayPwdOneActivity.this, "设置密码"); // 统计设置邦购支付密码
		// Created before initView, which adds the slots to it.
		tvs = new ArrayList<TextView>();
		initView();
		initOnClick();
	}

	@Override
	protected void networkConnectted() {

	}

	@Override
	protected void networkDisconnectted() {

	}

	private void initOnClick() {
		button_one.setOnClickListener(this);
		button_two.setOnClickListener(this);
		button_three.setOnClickListener(this);
		button_four.setOnClickListener(this);
		button_five.setOnClickListener(this);
		button_six.setOnClickListener(this);
		button_seven.setOnClickListener(this);
		button_eight.setOnClickListener(this);
		button_nine.setOnClickListener(this);
		button_zero.setOnClickListener(this);
		rl_delete.setOnClickListener(this);

	}

	private void initView() {

		tv_input_tipTextView = (TextView) findViewById(R.id.set_pwd_title);

		password_one = (TextView) findViewById(R.id.set_pwd_tv_pwd1);
		rl_pwd1 = (RelativeLayout) findViewById(R.id.set_pwd_rl_pwd1);
		// Decides from the new text: any non-empty value shows the filled drawable. Delete and the
		// mismatch reset depend on setText("") to turn a slot back to empty.
		password_one.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					rl_pwd1.setBackgroundResource(R.drawable.icon_passcode_filled);
				} else {
					rl_pwd1.setBackgroundResource(R.drawable.icon_passcode_empty);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		password_two = (TextView) findViewById(R.id.set_pwd_tv_pwd2);
		rl_pwd2 = (RelativeLayout) findViewById(R.id.set_pwd_rl_pwd2);
		password_two.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					rl_pwd2.setBackgroundResource(R.drawable.icon_passcode_filled);
				} else {
					rl_pwd2.setBackgroundResource(R.drawable.icon_passcode_empty);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		password_three = (TextView) findViewById(R.id.set_pwd_tv_pwd3);
		rl_pwd3 = (RelativeLayout) findViewById(R.id.set_pwd_rl_pwd3);
		password_three.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					rl_pwd3.setBackgroundResource(R.drawable.icon_passcode_filled);
				} else {
					rl_pwd3.setBackgroundResource(R.drawable.icon_passcode_empty);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		password_four = (TextView) findViewById(R.id.set_pwd_tv_pwd4);
		rl_pwd4 = (RelativeLayout) findViewById(R.id.set_pwd_rl_pwd4);
		password_four.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					rl_pwd4.setBackgroundResource(R.drawable.icon_passcode_filled);
				} else {
					rl_pwd4.setBackgroundResource(R.drawable.icon_passcode_empty);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		button_one = (TextView) findViewById(R.id.bt_number_1);
		button_two = (TextView) findViewById(R.id.bt_number_2);
		button_three = (TextView) findViewById(R.id.bt_number_3);
		button_four = (TextView) findViewById(R.id.bt_number_4);
		button_five = (TextView) findViewById(R.id.bt_number_5);
		button_six = (TextView) findViewById(R.id.bt_number_6);
		button_seven = (TextView) findViewById(R.id.bt_number_7);
		button_eight = (TextView) findViewById(R.id.bt_number_8);
		button_nine = (TextView) findViewById(R.id.bt_number_9);
		button_zero = (TextView) findViewById(R.id.bt_number_0);
		rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);

		// This order fixes the fill order and the order in which the digits are joined into the
		// password.
		tvs.add(password_one);
		tvs.add(password_two);
		tvs.add(password_three);
		tvs.add(password_four);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Tapping either the back area or the title closes the screen.
		case R.id.ll_title_layout:// 回退按钮
		case R.id.tv_activity_title:
			finish();
			break;
		case R.id.bt_number_1:
			clickEvent("1");
			break;
		case R.id.bt_number_2:
			clickEvent("2");
			break;
		case R.id.bt_number_3:
			clickEvent("3");
			break;
		case R.id.bt_number_4:
			clickEvent("4");
			break;
		case R.id.bt_number_5:
			clickEvent("5");
			break;
		case R.id.bt_number_6:
			clickEvent("6");
			break;
		case R.id.bt_number_7:
			clickEvent("7");
			break;
		case R.id.bt_number_8:
			clickEvent("8");
			break;
		case R.id.bt_number_9:
			clickEvent("9");
			break;
		case R.id.bt_number_0:
			clickEvent("0");
			break;
		case R.id.rl_delete:
			// With count at 3, it drops to 2 and clears the third slot. At 0 nothing happens.
			// Digits already taken from a finished round cannot be deleted.
			if (count > 0) {
				count--;
				tvs.get(count).setText("");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Ignores taps once four slots are filled. Every path that fills the fourth slot either resets
	 * count or closes the screen.
	 */
	private void clickEvent(String number) {
		if (count < 4) {
			tvs.get(count).setText(number);
			count++;

			// The fourth digit completes the entry, so the slots are read in order. Pressing 1, 2,
			// 3, 4 in round 1 gives password_first "1234".
			if (count == 4) {
				int textViewSize = tvs.size();
				for (int i = 0; i < textViewSize; i++) {
					// Round 1 clears each slot as it is read so the confirmation starts blank.
					// Round 2 leaves the digits shown.
					if (round == 1) {
						password_first += tvs.get(i).getText().toString().trim();
						tvs.get(i).setText("");
					} else if (round == 2) {
						password_second += tvs.get(i).getText().toString().trim();
					}
				}

				// Logs only which round finished, not the digits.
				XLog.e("password", round == 1 ? "password_first entered" : "passwrod_second entered");

				if (round == 1) {
					tv_input_tipTextView.setText("请再次输入四位支付密码");
					// Resetting count sends the next key press to the first slot for the
					// confirmation.
					count = 0;
					round++;

				} else if (round == 2) {
					// Matching compares the two joined four-character strings.
					if (password_first.equals(password_second)) {
						// 支付密码加密后保存在本地
						sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
						String userId = sp.getString("userId", null);
						// Without a stored userId nothing is cached, but the success toast still
						// shows and the screen closes.
						if (userId != null) {
							// Entries in the "bangpay" store are keyed by userId plus a suffix.
							// For a userId "u1" they are "u1", "u1lockMode", "u1bangPayPwd" and
							// "u1mobile".
							SharedPreferencesHelper.cacheObject(mContext, "bangpay", userId, Boolean.valueOf(true));
							SharedPreferencesHelper.cacheObject(mContext, "bangpay", userId + "lockMode", "number");
							// If BGUtil.encodeDES throws, the stack trace is printed and the other
							// entries are still written, without the password entry.
							try {
								SharedPreferencesHelper.cacheObject(mContext, "bangpay", userId + "bangPayPwd", BGUtil.encodeDES(userId, password_second));
							} catch (Exception e) {
								e.printStackTrace();
							}
							SharedPreferencesHelper.cacheObject(mContext, "bangpay", userId + "mobile", sp.getString("mobile", null));
						}
						showToast(SetBangPayPwdOneActivity.this, "设置成功", Toast.LENGTH_SHORT);
						SetBangPayPwdOneActivity.this.finish();

					} else {
						// On mismatch the slots are cleared, count returns to 0 and
						// password_second is emptied. round stays 2 and password_first is kept, so
						// the user only repeats the confirmation.
						for (int i = 0; i < tvs.size(); i++) {
							tvs.get(i).setText("");
						}
						count = 0;
						password_second = "";
						showToast(SetBangPayPwdOneActivity.this, "两次密码输入不同，请重新输入", Toast.LENGTH_SHORT);
					}

				}

			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}


}
