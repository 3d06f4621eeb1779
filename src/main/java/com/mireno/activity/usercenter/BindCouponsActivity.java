/*
 * Lets a signed-in user bind a discount coupon using a card number and, for short numbers, a
 * password. Two text watchers keep the password row's visibility, the needPassword flag and the
 * bind button's enabled state matched to the typed lengths. The click listener works out
 * needPassword again, reads the stored userId and passes a BindCardRequest and mHandler to
 * MemberService.bindCard. Replies arrive as messages on mHandler, which hides the loading overlay
 * shown before the call, then finishes with RESULT_OK, shows a message or opens login. onDestroy
 * clears pending messages and sets destroyed, so replies that arrive later are ignored.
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
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.request.BindCardRequest;
import com.talnetra.bg.bean.request.CardType;

/**
 * 绑定打折券
 */
public class BindCouponsActivity extends AbBaseFragmentActivity{
    @ViewInject(R.id.tv_activity_title)
    private TextView tv_activity_title;
    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    /** 输入打折券卡号 */
    @ViewInject(R.id.input_coupons_id)
    private EditText et_cardNo;
    /** 输入打折券密码 */
    @ViewInject(R.id.input_coupons_password)
    private EditText et_cardPwd;
    /** 立即绑定 */
    @ViewInject(R.id.bind_coupons)
    private Button bind;
    @ViewInject(R.id.ll_bind_coupons_container)
    private LinearLayout ll_bind_coupons_container;
    @ViewInject(R.id.bind_coupons_password)
    private LinearLayout bind_coupons_password;
    /**
     * Created in onAbCreate from the base class's mBaseGsonService; only the bind click listener
     * calls it, and its replies come back on mHandler.
     */
    private MemberService mbService;
    /**
     * SharedPreferences opened in onAbCreate; the click listener reads "userId" from it, with null
     * when the key is absent.
     */
    private SharedPreferences sp;

    // 是否正在加载
    private boolean isShowing = false;
    // 是否需要输入密码
    private boolean needPassword = false;
    // 页面是否已销毁
    private boolean destroyed = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_coupons;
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
        tv_activity_title.setText("绑定打折券");
        // Tapping the title bar closes the page without setting a result.
        ll_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        // 初始化立即绑定按钮
        bind.setEnabled(false);
        // The button starts gray and disabled; only the text watchers below turn it red and enable
        // it.
        bind.setBackgroundResource(R.drawable.select_gray_btn);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length of the trimmed card number decides whether a password is needed:
                // 15 or 16 characters need none, 14 or fewer need one. It is worked out again here
                // from the current text, so the flag passed to bindCard matches the number being
                // sent.
                String cardNo = et_cardNo.getText().toString().trim();
                if(cardNo.length()>14){
                    needPassword=false;
                }else{
                    needPassword=true;
                }
                String cardPwd = et_cardPwd.getText().toString().trim();
                String userId = sp.getString("userId", null);
                // Goes ahead when the card number is non-empty and either no password is needed or
                // one was typed. For example, a 10-character number with an empty password falls
                // through to the toast below.
                if (!StringUtils.isEmpty(cardNo) && (!needPassword || !StringUtils.isEmpty(cardPwd))) {
                    // With no stored userId the tap is only logged: no request is sent, no overlay
                    // appears and the user sees no message.
                    if(userId==null){
                        XLog.i("BindCouponsActivity","userId为空");
                        return;
                    }
                    BindCardRequest request = new BindCardRequest();
                    request.setCardNo(cardNo);
                    // The password text is set even when needPassword is false; the flag itself
                    // goes to bindCard as a separate argument.
                    request.setCardPwd(cardPwd);
                    request.setUserId(userId);
                    request.setCardType(CardType.COUPON);
                    // The overlay is shown before the call, so the dismissLoadingDialog at the top
                    // of handleMessage has something to hide.
                    showLoadingDialog();
                    mbService.bindCard(mHandler,request,needPassword);
                } else {
                    Toast.makeText(BindCouponsActivity.this, "卡号或密码不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Assigned after the click listener is attached; that listener reads mbService only when a
        // tap runs.
        mbService = new MemberService(mBaseGsonService);

        et_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // Runs after every edit of the card number. Over 14 trimmed characters, the button
              // is enabled and the password row is hidden. For example, typing a 17th character
              // cuts the text back to 16. That setText fires this watcher again with length 16,
              // which takes this branch without cutting, so the watcher does not loop.
              if(et_cardNo.getText().toString().trim().length()>14){
                  bind.setEnabled(true);
                  bind.setBackgroundResource(R.drawable.select_red_btn);
                  needPassword = false;
                  bind_coupons_password.setVisibility(View.GONE);
                  if(et_cardNo.getText().toString().trim().length()>16){
                      et_cardNo.setText(et_cardNo.getText().toString().trim().substring(0,16));
                      // Puts the cursor at the end, because setText would otherwise leave it at
                      // the start.
                      et_cardNo.setSelection(et_cardNo.length());
                      showToast(mContext,"卡号最多16位",Toast.LENGTH_SHORT);
                  }
              }else{
                  // For 14 characters or fewer, the password row is shown and the button is
                  // enabled only when both fields hold non-blank text.
                  needPassword=true;
                  bind_coupons_password.setVisibility(View.VISIBLE);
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
                // Checks only that both fields are non-blank, not the card length.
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

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Receives the replies that bindCard posts. onDestroy sets it to null after clearing its
     * queue.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(){
        // Each message first hides the overlay, then msg.what picks the branch. On SUCCESS, a
        // BaseResponse whose isOk is "0" shows its msg, returns RESULT_OK and closes the page; any
        // other isOk shows msg only if it is non-blank. ERROR and WARN show obj's text when obj is
        // present. RELOGIN opens login. Any other code only hides the overlay.
        @Override
        public void handleMessage(Message msg) {
            // Set in onDestroy; a reply handled after the page is gone does nothing.
            if (destroyed) {
                return;
            }
            dismissLoadingDialog();
            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response != null) {
                        // 成功码为"0"
                        if (StringUtils.equals(response.getIsOk(),
                                "0")) {
                            showToast(BindCouponsActivity.this, response.getMsg(),Toast.LENGTH_SHORT);
                            BindCouponsActivity.this.setResult(RESULT_OK);
                            BindCouponsActivity.this.finish();
                        } else if (StringUtils.isNotBlank(response.getMsg())) {
                            showToast(BindCouponsActivity.this, response.getMsg(),Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (msg != null && msg.obj != null) {
                            showToast(BindCouponsActivity.this, msg.obj.toString(),Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(BindCouponsActivity.this, msg.obj.toString(),Toast.LENGTH_SHORT);
                    }
                    break;
                // 跳转登录
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(BindCouponsActivity.this);
                    break;
            }
        }
    };


    /**
     * isShowing stops the overlay from being added twice if taps repeat before a reply arrives;
     * dismissLoadingDialog clears it.
     */
    public void showLoadingDialog() {
        if (!isShowing) {
            isShowing = true;
            showLoadingAnimationLayout(ll_bind_coupons_container);
        }
    }

    /**
     * Does nothing when no overlay is shown, so every handler message can call it.
     */
    public void dismissLoadingDialog() {
        if (isShowing) {
            isShowing = false;
            dismissLoadingAnimationLayout(ll_bind_coupons_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; handleMessage checks it before touching any view.
        destroyed = true;
        if(mHandler!=null){
            // A null token removes every pending callback and message for this handler; the field
            // is then dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
