/*
 * Lets a signed-in user bind a coin card by entering its number and password, then sends the bind
 * request and shows the server's answer. Two text watchers share the checkNumber counter to switch
 * the bind button between enabled (red) and disabled (gray). The click handler reads the user id
 * saved in the "banggouser" preferences and calls MemberService.bindCard with mHandler as the
 * callback. mHandler removes the loading layer, shows a toast and closes the screen on success.
 * onDestroy drops queued messages and nulls mHandler so later replies are ignored.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.MemberService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.request.BindCardRequest;
import com.talnetra.bg.bean.request.CardType;

/**
 * 功能描述：绑定邦购币账户
 */
public class BindUserCoinActivity extends AbBaseFragmentActivity {

	@ViewInject(R.id.bind_bgb)
	private Button bind_bgcoin;
	@ViewInject(R.id.input_bgb_id)
	private EditText et_cardNo;
    @ViewInject(R.id.ll_bind_coin_container)
    private LinearLayout ll_bind_coin_container;
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.input_bgb_password)
	private EditText et_cardPwd;
	private SharedPreferences sp;
	private MemberService mbService;
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_bind_user_coin;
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
		return null;
	}

	@Override
	protected void onAbCreate(Bundle savedInstanceState) {
        tv_activity_title.setText("绑定邦购币");
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		// The user id read on each click comes from this preference file under the key "userId";
		// nothing in this screen writes it.
		sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		// 判断试 checkNubber ！=2 时 绑定按钮为不可用状态
		bind_bgcoin.setEnabled(false); // 按钮不可以使用
		// Only NewWatcher turns the button back on, once checkNumber reaches 2.
		bind_bgcoin.setBackgroundResource(R.drawable.select_gray_btn); // 按钮是gray色
                                                                       // 的背景颜色
		bind_bgcoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are trimmed, so input of only spaces counts as empty and is refused
				// with a toast before any request is made.
				String cardNo = et_cardNo.getText().toString().trim();// 邦购币卡号
				String cardPwd = et_cardPwd.getText().toString().trim();// 卡密码
				String userId = sp.getString("userId", null);
				if (StringUtils.isEmpty(cardNo)
						|| StringUtils.isEmpty(cardPwd)) {
					Toast.makeText(BindUserCoinActivity.this, "卡号或密码不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// With no saved user id the click is only logged: no toast appears and no
					// loading layer is shown.
					if (userId == null) {
						// 记录日志
						XLog.i("BindBanggoubiActivity", "userId为空");
					} else {
						//传入服务器所需参数
						BindCardRequest request = new BindCardRequest();
						request.setCardNo(cardNo);
						request.setCardPwd(cardPwd);
						request.setUserId(userId);
						request.setCardType(CardType.COIN);
					    //与服务器交互的请求
						showLoadingDialog();
						// showLoadingDialog runs first so isShowing is set; mHandler's
						// dismissLoadingDialog clears it when the reply arrives.
						mbService.bindCard(mHandler, request,true);
					}
				}
			}

		});
		et_cardNo.addTextChangedListener(new NewWatcher());
		et_cardPwd.addTextChangedListener(new NewWatcher());
		// Created last in onAbCreate, but read only inside the click handler, which cannot fire
		// before onAbCreate returns.
		mbService = new MemberService(mBaseGsonService);
	}

	@Override
	protected void networkConnectted() {
	}

	@Override
	protected void networkDisconnectted() {
	}

	/**
	 * Shared by both watchers: each field adds 1 when it goes from empty to non-empty, so text in
	 * both fields brings it to 2.
	 */
	public int checkNumber = 0; // 计数器
	private boolean isShowing = false;

	// 监听输入框文本变化
	private class NewWatcher implements TextWatcher {
		/**
		 * check is true while this field has text; check_ stays true until the current non-empty
		 * stretch has been counted, so one watcher adds at most 1 per stretch.
		 */
		private boolean check = false;
		private boolean check_ = true;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 判断文本输入长度是否大于零
			if (s.length() > 0) {
				check = true;
			} else if (s.length() == 0) {
				check_ = true;
				check = false;
			}
			if (check) { // 输入框内文本长度大于零
				if (check_) { // 每次检测到文本变化，如果开始监听有变化。
					++checkNumber; // 检测到卡号和密码，都有变化，此时checkNumebr的值应该 =2
					check_ = !check_; // 开关一关闭，有变化只会在改变checkNumber数。

					if (checkNumber == 2) { // 输入两个文本的时候，改变按钮可使用状态。
						bind_bgcoin.setEnabled(true);
						bind_bgcoin.setBackgroundResource(R.drawable.select_red_btn);
					}
				}
			} else {
				// 输入框内没有数据，CheckNunber 变量-1 不为2,所有按钮仍不可以使用。
				--checkNumber;
				// Each report of empty text subtracts 1; e.g. both fields filled gives 2, clearing
				// the number gives 1 and the button turns gray, and retyping the number adds 1
				// back to 2.
				if (checkNumber < 2) {
					bind_bgcoin.setEnabled(false);
					bind_bgcoin
							.setBackgroundResource(R.drawable.select_gray_btn);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	public void showLoadingDialog() {
        // isShowing keeps the loading layer from being added twice if the user taps again before a
        // reply.
        if (!isShowing) {
            isShowing = true;
            showLoadingAnimationLayout(ll_bind_coin_container);
        }
    }

    public void dismissLoadingDialog() {
        if (isShowing) {
            isShowing = false;
            dismissLoadingAnimationLayout(ll_bind_coin_container);
        }
    }
    @SuppressLint("HandlerLeak")
    public Handler mHandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// onDestroy sets mHandler to null, so a message delivered after that returns here
        	// without touching the destroyed views.
        	if (mHandler == null) {
        		return;
        	}
        	// Runs for every message while the screen is alive, so the loading layer is removed whatever the outcome.
        	dismissLoadingDialog();
            switch (msg.what) {
            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                // 错误提示
                if (msg != null && msg.obj != null) {
                    showToast(BindUserCoinActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                }
                break;
            case ResponseCode.SUCCESS:
            	// 绑卡请求返回
            	BaseResponse result = (BaseResponse) msg.obj;
        		if (result != null) {
        			// An isOk of "0" marks success: the server message is shown and the screen
        			// closes; any other value shows the message only when it is not blank.
        			if (StringUtils.equals(result.getIsOk(), "0")) {
        				showToast(BindUserCoinActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
        				finish();
        			} else if (StringUtils.isNotBlank(result.getMsg())){
        				showToast(BindUserCoinActivity.this, ""+result.getMsg(), Toast.LENGTH_SHORT);
        			}
        		} else {
        			 if (msg != null && msg.obj != null) {
                         showToast(BindUserCoinActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                     }
        		}
        		break;
            default:

                break;
            }

        }
    };
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if(mHandler != null) {
            // Passing null removes every pending message and callback on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        
    }
}
