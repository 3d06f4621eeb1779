/*
 * Collects a phone number and a six-digit code for a user who arrives with a third-party account
 * bean, then passes both on to FinishRegisterStepActivity. onAbCreate reads the user type and its
 * bean from the intent. The get-code button validates the number and calls
 * checkMobileNumberIsRegisted, whose reply goes to mGetVerifyCodeHandler; a good reply starts the
 * 60-tick countdown in runnable. The next button calls registeViaMobileNumber, whose reply goes to
 * mCheckVerifyCodeHandler; a good reply forwards the type, bean and number. The handlers, runnable
 * and watchers share count, mobile and the two loading flags, and all of them run on the main
 * thread.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.member.ResultAlipayUserBean;
import com.talnetra.bg.bean.member.ResultQqUserBean;
import com.talnetra.bg.bean.member.ResultWxUserBean;
import com.talnetra.bg.bean.response.CheckMobileNumberResponse;

/**
 * 第三方账号授权后绑定到手机
 */
public class ThirdPartyAccountBindPhoneActivity extends AbBaseFragmentActivity {

  // 倒计时
  private int        count             = 0;
  // 验证码
  private String     checkNum;
  // 手机号
  private String     mobile;
  // 用户服务
  private UserService userService;
  // 是否显示进度框
  private boolean    isShowLoadDialog  = false;
  /**
   * Set while the loading animation for the bind request is on screen. mCheckVerifyCodeHandler
   * clears it on every reply, whatever the reply code is.
   */
  private boolean    isShowLoadAnimationDialog = false;
  /**
   * The injected views below are used from onAbCreate onward with no null checks, so they must be
   * bound before onAbCreate runs.
   */
  @ViewInject(R.id.ll_title_layout)
  private RelativeLayout ll_title_layout;
  @ViewInject(R.id.tv_activity_title)
  private TextView
                         title;
  /**
   * Used only to redraw the phone row when the countdown ends.
   */
  @ViewInject(R.id.rl_cellphone_layout)
  private RelativeLayout
                         rl_cellphone_layout;
  @ViewInject(R.id.cellphone_number)
  private EditText
                         cellphoneNumber;
  /**
   * Its enabled state, background and label are driven by mEditText and runnable. Whichever of the
   * two runs last decides what the user sees.
   */
  @ViewInject(R.id.access_identifying_code)
  private Button
                         accessIdenCode;
  @ViewInject(R.id.identifying_code)
  private EditText
                         identifyingCode;
  /**
   * onAbCreate relabels this button "下一步". It stays disabled until mEditText2 sees a 6-character
   * code with an 11-character number.
   */
  @ViewInject(R.id.commit_bind_request)
  private Button
                         commitBindRequest;
  /**
   * Both loading overlays are attached to and removed from this root, so the show and dismiss
   * calls must pass the same view.
   */
  @ViewInject(R.id.fl_bind_phone_root_layout)
  private FrameLayout
                         fl_bind_phone_root_layout;

  /**
   * The layout is given only by this resource ID.
   */
  @Override
  protected int getLayoutResID() {
    return R.layout.activity_bind_phone;
  }

  /**
   * No ready-made view object is supplied.
   */
  @Override
  protected View getLayoutView() {
    return null;
  }

  /**
   * Connectivity changes are ignored. A failed request shows up only through the reply codes the
   * two handlers receive.
   */
  @Override
  protected void networkDisconnectted() {
  }

  @Override
  protected void networkConnectted() {
  }

  /**
   * Sets up the title and button label, the listeners and the service, then restores the user type
   * and its bean. The service must exist before any click, because both buttons call it directly.
   */
  @Override
  protected void onAbCreate(Bundle savedInstanceState) {
    title.setText(getResources().getString(R.string.bind_phone_title));
    commitBindRequest.setText("下一步");
    ll_title_layout.setOnClickListener(mOnClickListener);
    // Built around the inherited mBaseGsonService. Both requests go through this one instance.
    userService = new UserService(mBaseGsonService);
    initBindView();
    initOnClickListener();
    // Bundle.getInt returns 0 when "userType" is missing, so no bean is read in that case and all
    // three bean fields stay null.
    Intent intent = getIntent();
    if(intent!=null){
      Bundle bundle = intent.getExtras();
      mUserType = bundle.getInt("userType");
      // The cast shows the mapping: 1 gives ResultWxUserBean, 2 gives ResultAlipayUserBean and 3
      // gives ResultQqUserBean. mCheckVerifyCodeHandler uses the same numbers to write the bean
      // back out under "userBaseInfo".
      if(mUserType==1){
        weixinUser = (ResultWxUserBean) bundle.getSerializable("userBaseInfo");
      }else if(mUserType==2){
        alipayUser = (ResultAlipayUserBean) bundle.getSerializable("userBaseInfo");
      }else if(mUserType == 3){
        qqUser = (ResultQqUserBean) bundle.getSerializable("userBaseInfo");
      }
    }
  }

  /**
   * Both buttons share mOnClickListener with the title layout, and that listener picks the action
   * by view ID.
   */
  private void initOnClickListener() {
    accessIdenCode.setOnClickListener(mOnClickListener);
    commitBindRequest.setOnClickListener(mOnClickListener);
  }

  /**
   * No broadcasts are used.
   */
  @Override
  protected void registerBroadcast() {
  }

  @Override
  protected void unregisterBroadcast() {
  }

  /**
   * Attaches the two watchers and sets the first state of both buttons from the field contents.
   */
  public void initBindView() {
    cellphoneNumber.addTextChangedListener(mEditText);
    identifyingCode.addTextChangedListener(mEditText2);
    // This first check only asks whether the text is non-blank, while the watchers later require
    // exactly 11 and 6 characters. A number already present here enables the button whatever its
    // length.
    if (StringUtils.isNotBlank(cellphoneNumber.getText().toString())) {
      accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
      accessIdenCode.setEnabled(true);
    } else {
      accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
      accessIdenCode.setEnabled(false);
    }
    if (StringUtils.isNotBlank(cellphoneNumber.getText().toString()) && StringUtils.isNotBlank(identifyingCode.getText().toString())) {
      commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
      commitBindRequest.setEnabled(true);
    } else {
      commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
      commitBindRequest.setEnabled(false);
    }
  }

  /** 手机号码输入框监听 **/
  TextWatcher mEditText = new TextWatcher() {
                          private CharSequence temp;

                          @Override
                          public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
                            this.temp = s;
                          }

                          @Override
                          public void beforeTextChanged(CharSequence s, int start, int count,
                              int after) {
                          }

                          @Override
                          public void afterTextChanged(Editable s) {
                            mGetVerifyCodeHandler.removeCallbacks(runnable);
                            count = 0;
                            accessIdenCode.setText(getResources().getString(R.string.access_identifying_code));
                            // Only the length is checked here: 10 or 12 characters disable the
                            // button. The real format check is AndroidUtil.IsMobilePhone in the
                            // click handler.
                            if (cellphoneNumber.getText().length() == 11) {
                              accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                              accessIdenCode.setEnabled(true);
                            } else {
                              accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                              accessIdenCode.setEnabled(false);
                            }
                          }
                        };
  /** 验证码输入框监听 **/
  TextWatcher       mEditText2      = new TextWatcher() {
                                      private CharSequence temp;

                                      @Override
                                      public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                                        this.temp = s;
                                      }

                                      @Override
                                      public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                                      }

                                      @Override
                                      public void afterTextChanged(Editable s) {

                                        if (identifyingCode.getText().length() == 6
                                            && cellphoneNumber.getText().length() == 11) {
                                          commitBindRequest.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                                          commitBindRequest.setEnabled(true);
                                        } else {
                                          commitBindRequest.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                                          commitBindRequest.setEnabled(false);
                                        }
                                      }
                                    };
  private OnClickListener                               mOnClickListener=new OnClickListener() {

    @Override
    public void onClick(View v) {
        // Each of the three IDs registered in onAbCreate and initOnClickListener has its own case.
        // Any other ID falls through and does nothing.
        switch (v.getId()) {
          case R.id.ll_title_layout:
            // Tapping the title bar closes the screen without sending anything.
            finish();
            break;
          case R.id.access_identifying_code:
            // The trimmed number is stored in mobile. mCheckVerifyCodeHandler later forwards the
            // value stored by the next-button tap, not whatever the field holds when the reply
            // arrives.
            mobile = cellphoneNumber.getText().toString().trim();
            XLog.i("mobile", mobile);
            // An empty number and a badly formed one get different toasts, and neither sends a
            // request.
            if (!StringUtils.isEmpty(mobile)) {
              if (AndroidUtil.IsMobilePhone(mobile)) {
                // The flag keeps repeated taps from stacking a second loading layout or sending a
                // second request while one is pending. The reply handler clears the flag.
                if (!isShowLoadDialog) {
                  showLoadingLayout(fl_bind_phone_root_layout, "获取验证码...", false, true);
                  isShowLoadDialog = true;
                  userService.checkMobileNumberIsRegisted(mGetVerifyCodeHandler, mobile);
                }
              } else {
                showToast(ThirdPartyAccountBindPhoneActivity.this, "请输入有效的手机号码", Toast.LENGTH_SHORT);
              }
            } else {
              showToast(ThirdPartyAccountBindPhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT);
            }
            break;
          case R.id.commit_bind_request:
            // Both values are read again here, so the request uses what the fields hold at tap
            // time even if the watchers' button state is out of date.
            mobile = cellphoneNumber.getText().toString().trim();
            checkNum = identifyingCode.getText().toString().trim();
            // Checks run in order: number format, then empty code, then code length. For example,
            // a valid number with "12345" shows "验证码为6位数字". Only the length is checked, so six
            // letters would still be sent.
            if (!AndroidUtil.IsMobilePhone(mobile)) {
              showToast(ThirdPartyAccountBindPhoneActivity.this, "手机号码格式不正确", Toast.LENGTH_SHORT);
            } else if (!StringUtils.isEmpty(checkNum)) {
              if (checkNum.length() == 6) {
                // As with the code request, the overlay flag also keeps a second request from
                // being sent while one is pending.
                if (!isShowLoadAnimationDialog) {
                  showLoadingAnimationLayout(fl_bind_phone_root_layout);
                  isShowLoadAnimationDialog = true;
                  userService.registeViaMobileNumber(mCheckVerifyCodeHandler, mobile, checkNum);
                }
              } else {
                showToast(ThirdPartyAccountBindPhoneActivity.this, "验证码为6位数字",
                    Toast.LENGTH_SHORT);
              }
            } else {
              showToast(ThirdPartyAccountBindPhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            }
            break;
        }
      }
  };
  /**
   * 0 until onAbCreate reads the intent. Any value other than 1, 2 or 3 forwards "userType" with
   * no "userBaseInfo".
   */
  private int mUserType = 0;
  /**
   * 支付宝用户信息
   */
  private ResultAlipayUserBean alipayUser = null;
  /**
   * Each of these bean fields is filled only when mUserType selects it and is otherwise left null.
   */
  private ResultWxUserBean weixinUser;
  private ResultQqUserBean qqUser = null;
  /**
   * 检查验证码handler
   */
  @SuppressLint("HandlerLeak")
  public Handler                                        mCheckVerifyCodeHandler = new Handler() {

                                                          // Receives the reply to registeViaMobileNumber. The
                                                          // overlay is dismissed before the code is examined,
                                                          // so the next button can send again even after a
                                                          // reply code with no case below.
                                                          @Override
                                                          public void handleMessage(Message msg) {
                                                            if (isShowLoadAnimationDialog) {
                                                              dismissLoadingAnimationLayout(fl_bind_phone_root_layout);
                                                              isShowLoadAnimationDialog = false;
                                                            }
                                                            switch (msg.what) {
                                                              case ResponseCode.SUCCESS:
                                                                CheckMobileNumberResponse numberResponse = (CheckMobileNumberResponse) msg.obj;
                                                                if (null != numberResponse) {
                                                                  // Only when getIsOk() returns "0" does the flow move
                                                                  // on. Any other value gives a fixed toast, and the
                                                                  // user stays here to retry.
                                                                  if (numberResponse.getIsOk().equals("0")) {
                                                                    showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                        numberResponse.getResult(),
                                                                        Toast.LENGTH_SHORT);
                                                                    Intent intent = new Intent(
                                                                        ThirdPartyAccountBindPhoneActivity.this,
                                                                        FinishRegisterStepActivity.class);
                                                                    // Uses the same "userType" and "userBaseInfo" keys
                                                                    // that onAbCreate reads, and adds "thirdParty" as
                                                                    // true and the stored mobile for the next screen.
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putInt("userType", mUserType);
                                                                    if (mUserType == 1) {
                                                                      bundle.putSerializable(
                                                                          "userBaseInfo", weixinUser);
                                                                    } else if (mUserType == 2) {
                                                                      bundle.putSerializable(
                                                                          "userBaseInfo", alipayUser);
                                                                    } else if (mUserType == 3) {
                                                                      bundle.putSerializable(
                                                                          "userBaseInfo", qqUser);
                                                                    }
                                                                    bundle.putBoolean("thirdParty",
                                                                        true);
                                                                    bundle.putString("mobile", mobile);
                                                                    intent.putExtras(bundle);
                                                                    // Started for a result with request code 110, so
                                                                    // this activity stays on the back stack below the
                                                                    // next screen.
                                                                    startActivityForResult(intent,
                                                                        110);
                                                                  } else {
                                                                    showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                        "验证码错误或已过期",
                                                                        Toast.LENGTH_SHORT);
                                                                  }
                                                                } else if (msg != null
                                                                    && msg.obj != null) {
                                                                  showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                      msg.obj.toString(),
                                                                      Toast.LENGTH_SHORT);
                                                                }
                                                                break;
                                                              // Error and warning replies show the text of msg.obj
                                                              // when there is one. With no payload they only
                                                              // dismiss the overlay.
                                                              case ResponseCode.ERROR:
                                                              case ResponseCode.WARN:
                                                                if (msg != null && msg.obj != null) {
                                                                  showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                      msg.obj.toString(),
                                                                      Toast.LENGTH_SHORT);
                                                                }
                                                                break;
                                                            }
                                                          }

                                                        };

  /**
   * 相隔60s在获取验证码按钮上倒计时
   */
  Runnable                                              runnable                = new Runnable() {
                                                                                      // Each run shows the time left and posts itself
                                                                                      // again 1000 ms later. With count at 0 the label
                                                                                      // reads "重新获取60s"; at count 59 it reads "重新获取1s";
                                                                                      // the run at count 60 resets everything, about 60
                                                                                      // seconds after the start.
                                                                                      @Override
                                                                                      public void run() {
                                                                                        if (count < 60) {
                                                                                          accessIdenCode.setText("重新获取"
                                                                                              + (60 - count)
                                                                                              + "s");
                                                                                          count++;
                                                                                          // The next tick is scheduled before the button is
                                                                                          // disabled, and both happen on the main thread, so
                                                                                          // no tick can run in between.
                                                                                          mGetVerifyCodeHandler.postDelayed(this, 1000);
                                                                                          // Disabling on each tick undoes an enable made by
                                                                                          // mEditText, but only when the number is not edited
                                                                                          // during the countdown, because an edit removes the
                                                                                          // pending tick.
                                                                                          accessIdenCode.setEnabled(false);
                                                                                          accessIdenCode.setBackgroundResource(R.drawable.gray_rectangle_circle_corner_button);
                                                                                        } else {
                                                                                          // This removes any second copy that may have been
                                                                                          // queued, so the countdown always ends with count
                                                                                          // back at 0 and the button enabled.
                                                                                          mGetVerifyCodeHandler.removeCallbacks(runnable);
                                                                                          count = 0;
                                                                                          accessIdenCode.setEnabled(true);
                                                                                          accessIdenCode.setText(getResources().getString(R.string.access_identifying_code));
                                                                                          accessIdenCode.setBackgroundResource(0);
                                                                                          accessIdenCode.setBackgroundResource(R.drawable.red_rectangle_circle_corner_button);
                                                                                          rl_cellphone_layout.invalidate();
                                                                                        }
                                                                                      }
                                                                                    };
  /**
   * 获取验证码handler
   */
  @SuppressLint("HandlerLeak")
  public Handler                                        mGetVerifyCodeHandler   = new Handler() {

                                                          // Receives the reply to checkMobileNumberIsRegisted.
                                                          // Like the other handler, it dismisses the loading
                                                          // layout first so the get-code button can send again
                                                          // whatever the reply code is.
                                                          @Override
                                                          public void handleMessage(Message msg) {
                                                            if (isShowLoadDialog) {
                                                              dismissLoadingLayout(fl_bind_phone_root_layout);
                                                              isShowLoadDialog = false;
                                                            }
                                                            switch (msg.what) {
                                                              // Only code 17 carries a CheckMobileNumberResponse.
                                                              // Codes 0 and 18 carry at most a message object.
                                                              case 17:
                                                                CheckMobileNumberResponse numberResponse = (CheckMobileNumberResponse) msg.obj;
                                                                if (null != numberResponse) {
                                                                  if (numberResponse.getIsOk().equals("0")) {
                                                                    // A delay of 0 runs the first tick on the next pass
                                                                    // of the message queue, so the "60s" label appears
                                                                    // just after this toast.
                                                                    mGetVerifyCodeHandler.postDelayed(
                                                                        runnable, 0);
                                                                    showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                        numberResponse.getResult(),
                                                                        Toast.LENGTH_SHORT);
                                                                  } else {
                                                                    // For any value other than "0", the countdown is
                                                                    // stopped and getMsg() is shown if it is not blank.
                                                                    // Otherwise the reply passes silently, apart from
                                                                    // the dismissed loading layout.
                                                                    mGetVerifyCodeHandler.removeCallbacks(runnable);
                                                                    count = 0;
                                                                    if (StringUtils.isNotBlank(numberResponse.getMsg())) {
                                                                      showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                          "" + numberResponse.getMsg(),
                                                                          Toast.LENGTH_SHORT);
                                                                    }
                                                                  }
                                                                } else {
                                                                  // With no response object, the countdown is stopped
                                                                  // and count is reset. Any message text is shown as
                                                                  // is.
                                                                  mGetVerifyCodeHandler.removeCallbacks(runnable);
                                                                  count = 0;
                                                                  if (msg != null && msg.obj != null) {
                                                                    showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                        msg.obj.toString(),
                                                                        Toast.LENGTH_SHORT);
                                                                  }
                                                                }
                                                                break;
                                                              case 0:
                                                              case 18:
                                                                // These codes stop any countdown and reset count, so
                                                                // the button can be used again once its text watcher
                                                                // or the next tick re-enables it.
                                                                mGetVerifyCodeHandler.removeCallbacks(runnable);
                                                                count = 0;
                                                                if (msg != null && msg.obj != null) {
                                                                  showToast(ThirdPartyAccountBindPhoneActivity.this,
                                                                      msg.obj.toString(),
                                                                      Toast.LENGTH_SHORT);
                                                                }
                                                                break;
                                                            }
                                                          }

                                                        };

  /**
   * Removing the runnable stops the 1000 ms self-reposting, which would otherwise keep touching
   * this activity's views after it is destroyed.
   */
  @Override
  protected void onDestroy() {
    mGetVerifyCodeHandler.removeCallbacks(runnable);
    super.onDestroy();
  }

  /**
   * No analytics page tag is given for this screen.
   */
  @Override
  protected String getMobclickAgentPagerTag() {
    return null;
  }

}
