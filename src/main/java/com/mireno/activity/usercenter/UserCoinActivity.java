/*
 * Shows the signed-in user's balance. Each time the screen resumes it asks the user service for
 * the money figures, and mHandler writes the reply into three amount labels, a shortened headline
 * total and a circular gauge. The user id is read from private preferences in onAbCreate, and the
 * reply handler saves the total back into those same preferences. showLoadingDialog and
 * dismissLoadingDialog bracket each request through the isShowing and isFirstLoading flags, so the
 * first load uses a full loading layout and later reloads use an animation layout. onDestroy drops
 * queued messages and clears the handler.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.CircleProgressView;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.GetUserMoneyResponse;

public class UserCoinActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.iv_user_coin_back)
    private ImageView iv_user_coin_back;
    //合计余额
    @ViewInject(R.id.fund_total)
    private TextView tv_totalMoney;
    //可用余额
    @ViewInject(R.id.fund_available)
    private TextView availableMoney;
    //在途金额
    @ViewInject(R.id.fund_frozen)
    private TextView tv_frozenMoney;
    @ViewInject(R.id.display_total_money)
    private TextView display_total_money;

    @ViewInject(R.id.btn_bindbanggo_coin_bind)
    private Button btn_bindbanggo_coin_bind;
    @ViewInject(R.id.circleProgressView)
    private CircleProgressView mCircleProgressView;
    @ViewInject(R.id.fl_user_coin_container)
    private FrameLayout fl_user_coin_container;
    /**
     * Keeps show and dismiss paired: a second show while one is up does nothing, and a dismiss
     * with nothing showing is ignored.
     */
    private boolean isShowing = false;
    /**
     * Stays true until the first reply is handled, so only the initial request uses the full
     * loading layout.
     */
    private boolean isFirstLoading = true;
    private String userId;
    private UserService uService;
    /**
     * Opened in onAbCreate to read the user id; the reply handler also writes the latest total
     * into it.
     */
    private SharedPreferences sp;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            // Runs for every message code, so the loading view goes away whether the request
            // succeeded, failed or needs a new login.
            UserCoinActivity.this.dismissLoadingDialog();
            switch (msg.what) {

                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(UserCoinActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof GetUserMoneyResponse) {
                        GetUserMoneyResponse response = (GetUserMoneyResponse) msg.obj;

                        if (response != null) {
                            // Only isOk equal to "0" with a non-null result counts as data;
                            // otherwise the server message, if not blank, is shown as a toast.
                            if (StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null) {
                                double available = response.getResult().getAvailableSurplus();//可用
                                double frozen = response.getResult().getFrozenSurplus();//在途
                                double totalMoney = response.getResult().getTotalMoney();//总额
                                // The total is stored as a float under "userMoney", so the stored
                                // copy can be rounded compared with the double shown on screen.
                                sp.edit().putFloat("userMoney", (float) totalMoney).commit();
                                availableMoney.setText(AndroidUtil.numberFormat(available) + "");
                                tv_frozenMoney.setText(AndroidUtil.numberFormat(frozen) + "");
                                tv_totalMoney.setText(AndroidUtil.numberFormat(totalMoney) + "");

                                //处理真实显示数据
                                if ((AndroidUtil.numberFormat(totalMoney) + "").length() > 8) {
                                    display_total_money.setText(AndroidUtil.numberFormat(totalMoney).substring(0, 7) + "...");
                                } else {
                                    display_total_money.setText(AndroidUtil.numberFormat(totalMoney) + "");
                                }

                                // The gauge uses the total as its maximum and the available amount
                                // as progress, so the filled share is the part of the money that
                                // is not in transit.
                                mCircleProgressView.setMaxProgress((float) totalMoney);
                                mCircleProgressView.setProgress((float) available);
                            } else {
                                if (StringUtils.isNotBlank(response.getMsg())) {
                                    showToast(UserCoinActivity.this, response.getMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            if (msg != null && msg.obj != null) {
                                showToast(UserCoinActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    break;
                case ResponseCode.RELOGIN:
                    UIDataUtil.goLogin(UserCoinActivity.this);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The service is built once and reused on later resumes.
        if (uService == null) {
            uService = new UserService(mBaseGsonService);
        }
        // Without a stored user id no request is made and no loading view appears, so the labels
        // keep their layout defaults.
        if (userId != null) {
            showLoadingDialog();
            uService.getUserMoney(mHandler, userId);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user_coin;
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
    protected void onAbCreate(Bundle arg0) {
        iv_user_coin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCoinActivity.this.finish();
            }
        });
        btn_bindbanggo_coin_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCoinActivity.this, BindUserCoinActivity.class);
                startActivity(intent);
            }
        });
        sp = getSharedPreferences("banggouser", Context.MODE_PRIVATE);
        // The id stays null when the key is absent, which turns off the balance request in
        // onResume.
        userId = sp.getString("userId", null);
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    public void showLoadingDialog() {
        if (!isShowing) {
            isShowing = true;
            if (isFirstLoading) {
                showLoadingLayout(fl_user_coin_container);
            } else {
                showLoadingAnimationLayout(fl_user_coin_container);
            }
        }

    }

    /**
     * Mirrors the choice made in showLoadingDialog: the flag is cleared only here, after the full
     * layout has been removed, so the next show picks the animation layout.
     */
    public void dismissLoadingDialog() {

        if (isShowing) {
            isShowing = false;
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoadingLayout(fl_user_coin_container);
            } else {
                dismissLoadingAnimationLayout(fl_user_coin_container);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing pending messages and nulling the handler stops queued replies from reaching
            // the views of a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
