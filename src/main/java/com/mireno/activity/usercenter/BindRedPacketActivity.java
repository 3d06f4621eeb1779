/*
 * Lets a signed-in user bind a red packet using a card number and, for short numbers, a password.
 * Text watchers on both fields decide whether the password row is shown and whether the bind
 * button is enabled. The click listener sends a BindCardRequest of type PACKAGE through
 * MemberService.bindCard and passes mHandler to receive the reply. When binding succeeds, a stored
 * "bonusCount" goes up by one before the page finishes with RESULT_OK. onDestroy removes queued
 * messages and drops the handler.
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
 * 绑定红包
 */
public class BindRedPacketActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    /** 输入红包卡号 */
    @ViewInject(R.id.input_bonus_id)
    private EditText et_cardNo;
    /** 输入红包密码 */
    @ViewInject(R.id.input_bonus_password)
    private EditText et_cardPwd;
    /** 立即绑定 */
    @ViewInject(R.id.bind_bonus)
    private Button bind;
    @ViewInject(R.id.ll_bind_red_container)
    private LinearLayout ll_bind_red_container;
    @ViewInject(R.id.bind_bonus_password_layout)
    private LinearLayout bind_bonus_password_layout;

    /**
     * Built at the start of onAbCreate from the base class's mBaseGsonService, before any listener
     * that uses it is attached.
     */
    private MemberService mbService;
    /**
     * SharedPreferences used for "userId" when binding and for "bonusCount" after a successful
     * bind.
     */
    private SharedPreferences sp;

    // 是否正在加载
    private boolean isShowing = false;
    // 是否需要输入密码
    private boolean needPassword = false;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_red_packet;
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
        mbService = new MemberService(mBaseGsonService);
        tv_activity_title.setText("绑定红包");
        // A tap on the title bar closes the page with no result set.
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        // 初始化立即绑定按钮
        bind.setEnabled(false);
        // Disabled and gray until the watchers below see enough input.
        bind.setBackgroundResource(R.drawable.select_gray_btn);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = et_cardNo.getText().toString().trim();
                // More than 14 trimmed characters (15 or 16) means no password is needed; 14 or
                // fewer means one is required. The flag is worked out again here from the text
                // being sent.
                if(cardNo.length()>14){
                    needPassword=false;
                }else{
                    needPassword=true;
                }
                String cardPwd = et_cardPwd.getText().toString().trim();
                String userId = sp.getString("userId",null);
                // Requires a non-empty number, plus a non-empty password when one is needed. For
                // example, a 12-character number with a blank password shows the toast below.
                if(!StringUtils.isEmpty(cardNo)&& (!needPassword || !StringUtils.isEmpty(cardPwd))){
                    // With no stored userId the tap is only logged and no request is made.
                    if(userId==null){
                        XLog.i("BindBonusActivity", "userId为空");
                        return;
                    }
                    BindCardRequest request = new BindCardRequest();
                    request.setCardNo(cardNo);
                    request.setCardPwd(cardPwd);
                    request.setUserId(userId);
                    // PACKAGE marks the request as a red packet; the coupon screen sends COUPON
                    // through the same call.
                    request.setCardType(CardType.PACKAGE);//红包
                    //加载
                    showLoadingDialog();
                    // An exception from bindCard is caught and only its message is printed to
                    // standard output; no toast follows.
                    try{
                        mbService.bindCard(mHandler,request,needPassword);
                    }catch(Exception e){
                        System.out.print(e.getMessage());
                    }
                }else{
                    Toast.makeText(BindRedPacketActivity.this, "卡号或密码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. Over 14 trimmed characters, the button is enabled and the
                // password row is hidden regardless of the password field.
                if(et_cardNo.getText().toString().trim().length()>14){
                    bind.setEnabled(true);
                    bind.setBackgroundResource(R.drawable.select_red_btn);
                    needPassword = false;
                    bind_bonus_password_layout.setVisibility(View.GONE);
                    // Beyond 16 characters the text is cut to its first 16. The resulting setText
                    // runs this watcher again at length 16, which does not cut, so it stops there.
                    // The cursor then moves to the end.
                    if(et_cardNo.getText().toString().trim().length()>16){
                        et_cardNo.setText(et_cardNo.getText().toString().substring(0,16));
                        et_cardNo.setSelection(et_cardNo.length());
                        showToast(mContext,"卡号最多16位",Toast.LENGTH_SHORT);
                    }
                }else{
                    // For 14 characters or fewer, the password row is shown and the button is
                    // enabled only when both fields are non-blank.
                    needPassword=true;
                    bind_bonus_password_layout.setVisibility(View.VISIBLE);
                    if(et_cardNo.getText().toString().trim().length()>0 && et_cardPwd.getText().toString().trim().length()>0){
                        bind.setEnabled(true);
                        bind.setBackgroundResource(R.drawable.select_red_btn);
                    }else{
                        bind.setEnabled(false);
                        bind.setBackgroundResource(R.drawable.select_gray_btn);
                    }
                }
            }
        });
        et_cardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks only at whether both fields are non-blank; card length plays no part here.
                if(et_cardNo.getText().toString().trim().length()>0 && et_cardPwd.getText().toString().trim().length()>0){
                    bind.setEnabled(true);
                    bind.setBackgroundResource(R.drawable.select_red_btn);
                }else{
                    bind.setEnabled(false);
                    bind.setBackgroundResource(R.drawable.select_gray_btn);
                }
            }
        });
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Receives bindCard replies; it is cleared and set to null in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(){
        // Every message first hides the overlay. SUCCESS with isOk "0" updates bonusCount, shows
        // msg, sets RESULT_OK and closes the page. SUCCESS with any other isOk shows a non-blank
        // msg. ERROR and WARN show obj's text when present. Other codes only hide the overlay.
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response != null) {
                        // 成功码为"0"
                        if (StringUtils.equals(response.getIsOk(),
                                "0")) {
                            // -1 is the default when the key is absent, and in that case the count
                            // is left unset. A stored 3 becomes 4; apply writes the change in the
                            // background.
                            int bonusCount = sp.getInt("bonusCount",-1);
                            if(bonusCount != -1){
                                sp.edit().putInt("bonusCount", bonusCount+1).apply();
                            }
                            showToast(BindRedPacketActivity.this, response.getMsg(),Toast.LENGTH_SHORT);
                            BindRedPacketActivity.this.setResult(RESULT_OK);
                            BindRedPacketActivity.this.finish();
                        } else if (StringUtils.isNotBlank(response.getMsg())) {
                            showToast(BindRedPacketActivity.this, "" + response.getMsg(),Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (msg != null && msg.obj != null) {
                            showToast(BindRedPacketActivity.this,  msg.obj.toString(),Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if(msg!=null && msg.obj!=null){
                        showToast(BindRedPacketActivity.this, msg.obj.toString(),Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    };

    public void showLoadingDialog() {
        if (!isShowing) {
            isShowing = true;
            showLoadingAnimationLayout(ll_bind_red_container);
        }
    }

    public void dismissLoadingDialog() {
        // Skipped when nothing is shown, so handleMessage can call it for every reply.
        if (isShowing) {
            isShowing = false;
            dismissLoadingAnimationLayout(ll_bind_red_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all pending callbacks and messages before the reference is dropped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }
}
