/*
 * Verifies the user's current phone number before it is changed: the number from the launching
 * intent is shown, an SMS code is requested for it, and the typed code is sent back for checking.
 * Each request has its own Handler, which first removes the loading overlay shown for it and then
 * acts on the result. A successful code request starts a 60-second countdown on the request
 * button, driven by a Runnable posted to the first handler. A successful check opens
 * BindPhoneActivity with the number and closes this screen.
 */
package com.mireno.activity.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.activity.settings.BindPhoneActivity;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;
import com.talnetra.bg.bean.user.UserInfo;

public class CheckOriginalPhoneNumberActivity extends AbBaseFragmentActivity {

    /**
     * Created in onAbCreate before any click listener is attached, so the click handlers never see
     * it as null.
     */
    private UserService userService;//用户API服务类
    @ViewInject(R.id.et_check_original_phone_number_identifying_code)
    private EditText      identifyingCode;            //输入验证码
    @ViewInject(R.id.btn_check_original_phone_number_access_identifying_code)
    private Button accessIdenCode;            //获取验证码的按钮
    @ViewInject(R.id.tv_check_original_phone_number_cellphone_number)
    private TextView    tv_originalPhoneNumber;        //原始手机号码
    @ViewInject(R.id.btn_check_original_phone_number_commit_bind_request)
    private Button commitBindRequest;        //提交绑定请求
    @ViewInject(R.id.tv_activity_title)                      
    private TextView           title;            //标题栏中间的文字
    @ViewInject(R.id.ll_title_layout)                              
    private RelativeLayout ll_title_layout;            //标题栏
    @ViewInject(R.id.fl_check_original_phone_root_layout)                                           
    private FrameLayout fl_check_original_phone_root_layout; //根标签
    @ViewInject(R.id.rl_check_original_phone_number_cellphone_layout)
    private RelativeLayout rl_check_original_phone_number_cellphone_layout; //输入手机号码的layout
    /**
     * Read again from the number TextView on each click, not from the intent, so both requests use
     * the number actually on screen.
     */
    private String         mobile;                     //手机号码
    /**
     * Countdown ticks already shown, from 0 to 60. The runnable resets it when it finishes, and
     * any failed code request resets it too.
     */
    private int            count            = 0;                        //倒计时已经过的秒数
    /**
     * Each flag pairs one show of an overlay with one dismiss in its handler, so repeated taps add
     * no second overlay. The request itself is still sent on every tap.
     */
    private boolean        isShowLoadDialog          = false;  //是否已经显示对话框
    private boolean  isShowLoadAnimationDialog          = false; //是否已经显示加载动画的对话框
    /**
     * 验证码
     */
    private String checkNum;
    /**
     * Replaced by the "original_phone_number" extra in onAbCreate, which is null when the
     * launching intent lacks that extra.
     */
    private String mOriginalPhoneNumber = "";
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the title bar (close), the code button (request a code) and the
            // commit button (verify the code).
            switch (v.getId()) {
                case R.id.ll_title_layout://关闭当前界面
                    finish();
                    break;
                case R.id.btn_check_original_phone_number_access_identifying_code://获取验证码
                    mobile = tv_originalPhoneNumber.getText().toString().trim();
                    if (!StringUtils.isEmpty(mobile)) {
                        if (!isShowLoadDialog) {
                            showLoadingLayout(fl_check_original_phone_root_layout, "获取验证码", false, true);
                            isShowLoadDialog = true;
                        }
                        // The reply arrives on mCheckPhoneNumberHandler. The current user's id
                        // goes with the number, and the code assumes a logged-in user.
                        userService.checkOriginalMobileNumber(mCheckPhoneNumberHandler, mobile, UserService.getCurrentUser(CheckOriginalPhoneNumberActivity.this).getUserId());
                    } else {
                        showToast(CheckOriginalPhoneNumberActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT);
                    }
                    break;
                case R.id.btn_check_original_phone_number_commit_bind_request://提交绑定的请求
                    // The code is trimmed, so surrounding spaces do not count toward its length.
                    checkNum = identifyingCode.getText().toString().trim();
                    UserInfo userInfo = UserService.getCurrentUser(CheckOriginalPhoneNumberActivity.this);
                    String userId = userInfo.getUserId();
                    mobile = tv_originalPhoneNumber.getText().toString().trim();
                    if (!StringUtils.isEmpty(checkNum)) {
                        // The request is sent only when AndroidUtil.isZipCode accepts the code.
                        // Otherwise a toast says the code must be six digits.
                        if (AndroidUtil.isZipCode(checkNum)) {
                            if (!isShowLoadAnimationDialog) {
                                showLoadingAnimationLayout(fl_check_original_phone_root_layout);
                                isShowLoadAnimationDialog = true;
                            }
                            // The reply goes to mCheckOriginalMobileBindPhoneHandler, which
                            // dismisses the animation overlay shown just above.
                            userService.CheckOriginalPhoneWithPhoneNumberAndCheckNum(mCheckOriginalMobileBindPhoneHandler, mobile, checkNum, userId);
                        } else {
                            showToast(CheckOriginalPhoneNumberActivity.this, "验证码为6位数字", Toast.LENGTH_SHORT);
                        }
                    } else {
                        showToast(CheckOriginalPhoneNumberActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    };


    /**
     * 获取验证码runnable
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows 60 - count and then increments. The first tick shows "60s", and at
            // count 59 it shows "1s" and count becomes 60. The next tick restores the button,
            // about 60 seconds after the start.
            if (count < 60) {// 判断时间转数是否小于60次
                accessIdenCode.setText("重新获取" + (60 - count) + "s");
                count++;
                // Posts itself again on the same handler. A posted Runnable runs directly and
                // never reaches handleMessage, so ticks do not dismiss overlays or show toasts.
                mCheckPhoneNumberHandler.postDelayed(this, 1000); //设置定时器的轮询时间为1S，每隔1s执行run()方法的内容
                accessIdenCode.setEnabled(false);
                accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            } else {

                // Clears any other queued tick, so only this final run restores the button.
                mCheckPhoneNumberHandler.removeCallbacks(runnable);//满足条件时移除定时器
                count = 0;//将计数器值置0
                accessIdenCode.setEnabled(true);
                accessIdenCode.setText(getResources().getString(R.string.access_identifying_code));//设置获取验证码文字的提示
                // The background is cleared before the red drawable is set.
                accessIdenCode.setBackgroundResource(0);//首先让背景清空
                accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);//设置绑定时的背景
                rl_check_original_phone_number_cellphone_layout.invalidate();//View无效

            }
        }
    };

    /**
     * 获取原手机号验证码请求的回调
     */
    @SuppressLint("HandlerLeak")
    public Handler mCheckPhoneNumberHandler = new Handler() {
        // Handles the reply to the code request, whatever its outcome.
        public void handleMessage(Message msg) {
            // The overlay is dismissed before the switch, so every result, including codes with no
            // case, clears it.
            if (isShowLoadDialog) {//如果已经显示了对话框
                dismissLoadingLayout(fl_check_original_phone_root_layout);
                isShowLoadDialog = false;
            }
            switch (msg.what) {

                case 17: // 请求执行成功
                    CheckMobileNumberResponse checkMobileNumberResponse = (CheckMobileNumberResponse) msg.obj;
                    if (checkMobileNumberResponse != null) {
                        // Only an isOk of "0" counts as success. Any other value shows the server
                        // message, when it is not blank.
                        if (checkMobileNumberResponse.getIsOk().equals("0")) {
                            showToast(CheckOriginalPhoneNumberActivity.this, checkMobileNumberResponse.getResult(), Toast.LENGTH_SHORT);
                            // Removing pending ticks before posting keeps one countdown running.
                            // Without it, a second success would run two timers at double speed.
                            mCheckPhoneNumberHandler.removeCallbacks(runnable);
                            // A delay of 0 runs the first tick at once, so the button turns gray
                            // and disabled right away.
                            mCheckPhoneNumberHandler.postDelayed(runnable, 0);
                        } else {
                            if (StringUtils.isNotBlank(checkMobileNumberResponse.getMsg())) {
                                showToast(CheckOriginalPhoneNumberActivity.this, "" + checkMobileNumberResponse.getMsg(), Toast.LENGTH_SHORT);
                            }
                            mCheckPhoneNumberHandler.removeCallbacks(runnable);
                            count = 0;
                        }
                    } else {
                        // Reached when msg.obj is null, so this toast never shows, and only the
                        // countdown is reset.
                        if (msg != null && msg.obj != null) {
                            showToast(CheckOriginalPhoneNumberActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                        }
                        mCheckPhoneNumberHandler.removeCallbacks(runnable);
                        count = 0;
                    }
                    break;
                // Failure cases stop any countdown and reset count, but the button keeps its
                // current text and enabled state.
                case 0: // 请求失败
                case 18:
                    mCheckPhoneNumberHandler.removeCallbacks(runnable);
                    count = 0;
                    if (msg != null && msg.obj != null) {
                        showToast(CheckOriginalPhoneNumberActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                // Sends the user to login. No countdown or toast is handled.
                case 21: // 请求执行未知用户
                    UIDataUtil.goLogin(CheckOriginalPhoneNumberActivity.this);
                    break;
            }
        }
    };

    /**
     * 校验原手机号验证码请求的回调
     */
    @SuppressLint("HandlerLeak")
    public Handler mCheckOriginalMobileBindPhoneHandler = new Handler() {
        // Handles the reply to the code check. It uses ResponseCode constants for the message
        // codes.
        public void handleMessage(Message msg) {
            // As in the other handler, the overlay is dismissed first for every result.
            if (isShowLoadAnimationDialog) {//如果已经显示了对话框
                dismissLoadingAnimationLayout(fl_check_original_phone_root_layout);
                isShowLoadAnimationDialog = false;
            }
            switch (msg.what) {
                case ResponseCode.ERROR: // 请求失败
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null) {
                        showToast(CheckOriginalPhoneNumberActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS: // 请求执行成功
                    CheckMobileNumberResponse checkMobileNumberResponse = (CheckMobileNumberResponse) msg.obj;
                    if (checkMobileNumberResponse != null) {
                        // On success the number shown, not the intent value, is passed on as
                        // "mobile", together with a "from" marker that BindPhoneActivity can read.
                        if (checkMobileNumberResponse.getIsOk().equals("0")) {
                            showToast(CheckOriginalPhoneNumberActivity.this, "验证成功", Toast.LENGTH_SHORT);
                            //进入填写新手机号码的页面
                            Intent it = new Intent(CheckOriginalPhoneNumberActivity.this, BindPhoneActivity.class);
                            String tempNumber = tv_originalPhoneNumber.getText().toString().trim();
                            it.putExtra("mobile", tempNumber);
                            it.putExtra("from", "changeBindPhoneNumber");
                            // Request code 102 matches the check in onActivityResult.
                            startActivityForResult(it, 102);
                            // Closes this screen right after starting the next one, so back
                            // navigation skips it.
                            finish();
                        } else {
                            if (StringUtils.isNotBlank(checkMobileNumberResponse.getMsg())) {
                                showToast(CheckOriginalPhoneNumberActivity.this, "" + checkMobileNumberResponse.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    } else if (msg != null && msg.obj != null) {
                        showToast(CheckOriginalPhoneNumberActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    } 
                    break;
                
                // An unknown user is sent to login without any toast.
                case ResponseCode.RELOGIN: // 请求执行未知用户
                    UIDataUtil.goLogin(CheckOriginalPhoneNumberActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The number must be placed in the TextView before initBindView, which reads that view to
        // set the buttons.
        Intent intent = getIntent();
        title.setText("验证原手机号");
        ll_title_layout.setOnClickListener(mOnClickListener);
        // Uses mBaseGsonService from the base activity, so the service shares its setup.
        userService = new UserService(mBaseGsonService);
        if (intent != null) {
            mOriginalPhoneNumber = intent.getStringExtra("original_phone_number");
            tv_originalPhoneNumber.setText(mOriginalPhoneNumber);
        }
        initBindView();
        initOnClickListener();
    }
    /**
     * Only the two buttons get listeners here. The title bar gets its listener in onAbCreate.
     */
    private void initOnClickListener() {
        accessIdenCode.setOnClickListener(mOnClickListener);//获取验证码
        commitBindRequest.setOnClickListener(mOnClickListener);// 绑定手机号码
    }
    /**
     * 初始化绑定界面的原始状态，原始状态获取验证码和绑定按钮的样式，并加上文本监听
     */
    public void initBindView() {
        // Attaches the watcher that re-checks the commit button after each edit to the code field.
        identifyingCode.addTextChangedListener(mEditText2);
        // A blank number leaves the code button gray and disabled, so no request can be made.
        if (StringUtils.isNotBlank(tv_originalPhoneNumber.getText().toString())) {
            accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
            accessIdenCode.setEnabled(true);
        } else {
            accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            accessIdenCode.setEnabled(false);
        }
        // The code field is empty at creation, so this normally disables the commit button until
        // the watcher enables it.
        if (StringUtils.isNotBlank(tv_originalPhoneNumber.getText().toString()) && StringUtils.isNotBlank(identifyingCode.getText().toString())) {
            commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
            commitBindRequest.setEnabled(true);

        } else {
            commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
            commitBindRequest.setEnabled(false);
        }
    }
    /**
     * 绑定界面的验证码和手机号
     */
    TextWatcher mEditText2 = new TextWatcher() {
        // Set on every change but never read in this class.
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The commit button is enabled only for exactly 6 code characters and an 11-character
            // number. For example, 5 or 7 characters keep it gray.
            if (identifyingCode.getText().length() == 6 && tv_originalPhoneNumber.getText().length() == 11) {
                commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                commitBindRequest.setEnabled(true);
            } else {
                commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                commitBindRequest.setEnabled(false);
            }
        }
    };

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

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_check_original_phone_number;
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes only when the BindPhoneActivity request reports RESULT_OK. Any other result
        // leaves this screen open.
        if (requestCode == 102) {//绑定手机号页面返回
            if(resultCode == RESULT_OK){
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending countdown ticks and queued replies on both handlers, so none of them
        // touch views after this activity is destroyed.
        if (mCheckOriginalMobileBindPhoneHandler != null) {
            mCheckOriginalMobileBindPhoneHandler.removeCallbacksAndMessages(null);
        }
        if (mCheckPhoneNumberHandler != null) {
            mCheckPhoneNumberHandler.removeCallbacksAndMessages(null);
        }

    }
}
