/*
 * Binds a member card to the current user from a card number and password typed into two fields.
 * The afterTextChanged of each field calls checkButtonStatus, which enables the red button only
 * when neither field is empty. A click, when a user id is known and no request is pending, shows
 * the loading layer and calls UserService.bindVipCardList with mHandler. mHandler removes the
 * layer, then on success shows the server message, returns RESULT_OK and closes, or opens login on
 * a RELOGIN code. The isShowing flag links the click, the loading helpers and the handler so a new
 * request cannot start while one is pending.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;

public class BindVIPCardActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    @ViewInject(R.id.et_activity_bind_vip_card_username)
    private EditText et_activity_bind_vip_card_username;

    @ViewInject(R.id.et_activity_bind_vip_card_password)
    private EditText et_activity_bind_vip_card_password;

    @ViewInject(R.id.btn_activity_bind_vip_card_button)
    private Button btn_activity_bind_vip_card_button;

    private UserService userService;

    @ViewInject(R.id.fl_bind_vip_card)
    private FrameLayout fl_bind_vip_card;

    private boolean isShowing = false;

    /**
     * Stays empty when no user is logged in at creation, and the click handler then sends nothing.
     */
    private String userId = "";

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        title.setText("绑定会员卡");
        userService = new UserService(mBaseGsonService);
        // The user id is read only here, so a login that happens while this screen is open is not
        // picked up.
        if (UserService.getCurrentUser(this) != null) {
            userId = UserService.getCurrentUser(this).getUserId();
        }
        // Called before the watchers are attached so the button starts in the state matching the
        // fields' initial text.
        checkButtonStatus();
        ll_title_layout.setOnClickListener(mOnClickListener);
        btn_activity_bind_vip_card_button.setOnClickListener(mOnClickListener);
        et_activity_bind_vip_card_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
        et_activity_bind_vip_card_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
    }

    /**
     * Runs after every edit of either field, so the button reflects both fields together; text is
     * checked as typed, without trimming.
     */
    private void checkButtonStatus() {
        if (StringUtils.isEmpty(et_activity_bind_vip_card_username.getText().toString()) || StringUtils.isEmpty(et_activity_bind_vip_card_password.getText().toString())) {
            btn_activity_bind_vip_card_button.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            btn_activity_bind_vip_card_button.setEnabled(false);
        } else {
            btn_activity_bind_vip_card_button.setBackgroundResource(R.drawable.register_red_rectangle_circle_corner_button);
            btn_activity_bind_vip_card_button.setEnabled(true);
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_activity_bind_vip_card_button:
                    // Sets isShowing itself instead of calling showLoadingDialog, so a second tap
                    // before the reply is ignored; the field text is sent untrimmed.
                    if (StringUtils.isNotBlank(userId) && !isShowing) {
                        showLoadingAnimationLayout(fl_bind_vip_card, false);
                        isShowing = true;
                        userService.bindVipCardList(mHandler, userId, et_activity_bind_vip_card_username.getText().toString()
                                , et_activity_bind_vip_card_password.getText().toString());
                    }
                    break;
                case R.id.ll_title_layout:
                    finish();
                    break;
            }
        }
    };

    public void showLoadingDialog() {
        if (!isShowing) {
            // Looks the container up again if injection left it null and shows the layer only if
            // it was found; isShowing is set either way.
            if (fl_bind_vip_card == null) {
                fl_bind_vip_card = (FrameLayout) findViewById(R.id.fl_bind_vip_card);
            }
            isShowing = true;
            if (fl_bind_vip_card != null) {
                showLoadingAnimationLayout(fl_bind_vip_card, false);
            }
        }
    }

    public void dismissLoadingDialog() {
        // Called for every handler message, so the button can send again after any reply.
        if (isShowing) {
            isShowing = false;
            dismissLoadingAnimationLayout(fl_bind_vip_card);
        }

    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_vip_card;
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

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch, so the layer is removed for every code, including ones with
            // no case.
            dismissLoadingDialog();
            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // 错误提示
                    if (msg != null && msg.obj != null) {
                        showToast(BindVIPCardActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    // 绑定会员卡请求返回
                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response != null) {
                        // isOk "0" means bound: the starting screen receives RESULT_OK before
                        // finish closes this one; other values show the message only when not
                        // blank.
                        if (StringUtils.equals(response.getIsOk(), "0")) {
                            showToast(BindVIPCardActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
                            setResult(RESULT_OK);
                            finish();
                        } else if (StringUtils.isNotBlank(response.getMsg())) {
                            showToast(BindVIPCardActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (msg != null && msg.obj != null) {
                            showToast(BindVIPCardActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.RELOGIN:
                    // 需要重新登录
                    UIDataUtil.goLogin(BindVIPCardActivity.this);
                    break;
            }
        }
    };
}
