/*
 * Runs the daily sign-in screen. initView shows a count of 0 and a month calendar built from the
 * device date, then asks the presenter for sign-in info. sendSignInInfoBean redraws the month,
 * calendar, streak count, tips and points from the server's current time and sign map. It also
 * enables the sign button only when today is not yet signed. A sign-in success or failure
 * schedules a check on system notification permission. If notifications are off, a tip dialog is
 * shown and a flag is set. The next onResume that finds notifications enabled clears the flag and
 * requests a reward. Pending handler tasks are dropped in onDestroy.
 */
package com.mireno.activity.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityCheckinBinding;
import com.mireno.activity.dialog.SignInSuccessDialog;
import com.mireno.activity.dialog.ThemeNotificationTipDialog;
import com.mireno.activity.ui.adapter.CheckinCalendarAdapter;
import com.mireno.activity.ui.entity.SignInInfoBean;
import com.mireno.activity.ui.entity.SignInResultBean;
import com.mireno.activity.ui.iView.ICheckinView;
import com.mireno.activity.ui.presenter.CheckinPresnenter;
import com.mireno.activity.util.CalendarUtils;
import com.mireno.activity.util.FastClickUtil;

import java.util.Date;

/**
 * @Description 用戶签到
 */
public class CheckinActivity extends BaseActivity<ActivityCheckinBinding, CheckinPresnenter> implements ICheckinView {

    private String integralShopUrl;
    private CheckinCalendarAdapter mCheckinCalendarAdapter;

    private SignInSuccessDialog mSignInSuccessDialog;
    private ThemeNotificationTipDialog themeNotificationTipDialog;
    /**
     * Set when the tip is shown and cleared before the reward request, so one tip leads to at most
     * one reward request.
     */
    private boolean showNotificationTip = false;
    /**
     * The Handler is created with the activity on the main thread, so posted tasks run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected CheckinPresnenter setupPresenter() {
        return new CheckinPresnenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_checkin;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);

        // A placeholder count of 0 is shown until the server info arrives.
        binding.tvTipsStr1.setText(Html.fromHtml("已连续签到<big><big><strong>0<strong></big></big>天"));
        binding.tvYearMonth.setText(CalendarUtils.getCurFormatTime("yyyy年MM月"));

        // The first calendar uses the device date; sendSignInInfoBean redraws it from the server
        // date.
        mCheckinCalendarAdapter = new CheckinCalendarAdapter(this,
                CalendarUtils.getCalendar(),
                CalendarUtils.getSpaceLength());
        binding.gridCalendar.setAdapter(mCheckinCalendarAdapter);
        binding.gridCalendar.setFocusable(false);

        //请求用户签到打卡状态
        presenter.getUserSignInInfo();
    }

    private void showTipDialog(){
        // The dialog is created lazily and reused, and the isShowing check keeps it from being
        // shown twice.
        if(themeNotificationTipDialog == null){
            themeNotificationTipDialog = new ThemeNotificationTipDialog(CheckinActivity.this);
        }
        if(!themeNotificationTipDialog.isShowing()) {
            themeNotificationTipDialog.show();
        }
    }

    private void checkTipDialog(){
        // The tip appears only when notifications are disabled for the app.
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
            showTipDialog();
            showNotificationTip = true;
        }
    }

    @Override
    public void onClick(View v) {
        // A fast repeat click is dropped for every button, including back.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.ll_checkin_curintegral: //我的积分
                ActivityUtils.startActivity(IntergralActivity.class);
                break;

            case R.id.ll_integralshop: //积分商城
                ActivityUtils.startActivity(IntegralMallActivity.class);
                break;

            case R.id.fl_checkin_centercircle: //签到
                //去签到
                presenter.userSignIn("7.2.2");
                break;

            case R.id.tv_edit_or_sure: //规则
                ActivityUtils.startActivity(UserCheckinRuleActivity.class);
                break;
        }
    }

    /**
     * Called from sendSignInResultBean after a successful sign-in.
     */
    private void signInSuccess(){
        showToast("签到成功");
        // The tip check is posted to run 1000 ms later; the screen stays free meanwhile.
        handler.postDelayed(this::checkTipDialog, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reward request is sent only after a tip was shown and the user has since enabled
        // notifications.
        if(showNotificationTip){
            //检测权限是否已经打开
            if(NotificationManagerCompat.from(this).areNotificationsEnabled()){
                showNotificationTip = false;
                presenter.appNoticeReward();
            }
        }
    }

    @Override
    public void sendSignInInfoBean(SignInInfoBean signInInfo) {
        //展示签到信息

        String currentFormatTime = CalendarUtils.format(signInInfo.getCurrentTime(),"yyyy-MM-dd","yyyy年MM月");
        // The day number is turned into a string key; for example, if today() returns 5, key "5"
        // in the sign map means already signed.
        int currentDay = CalendarUtils.today(signInInfo.getCurrentTime(),"yyyy-MM-dd");

        // A null sign map is treated as not signed today, which leaves the button clickable.
        if(signInInfo.getSignMap()!=null&&signInInfo.getSignMap().containsKey(String.valueOf(currentDay))){
            binding.tvGoSignin.setText("已签到");
            binding.flCheckinCentercircle.setClickable(false);
        }else{
            //签到打卡日历 可签到
            binding.tvGoSignin.setText("签到");
            binding.flCheckinCentercircle.setClickable(true);
        }

        binding.tvYearMonth.setText(currentFormatTime);
        Date curDate = CalendarUtils.getDate(signInInfo.getCurrentTime(),"yyyy-MM-dd");
        mCheckinCalendarAdapter.sign(CalendarUtils.getCalendar(curDate), signInInfo.getSignMap(),currentDay);

        // The streak count comes from the server and replaces the 0 placeholder.
        String bigTitle = "已连续签到<big><big><strong>"+signInInfo.getContinuousCount()+"<strong></big></big>天";
        binding.tvTipsStr1.setText(Html.fromHtml(bigTitle));

        // An empty or null tip hides its view and clears its text, so an earlier tip does not
        // linger.
        if(!TextUtils.isEmpty(signInInfo.getTips_str2())){
            binding.tvTipsStr2.setVisibility(View.VISIBLE);
            binding.tvTipsStr2.setText(signInInfo.getTips_str2());
        }else{
            binding.tvTipsStr2.setVisibility(View.GONE);
            binding.tvTipsStr2.setText("");
        }
        if(!TextUtils.isEmpty(signInInfo.getTips_str3())){
            binding.tvTipsStr3.setVisibility(View.VISIBLE);
            binding.tvTipsStr3.setText(signInInfo.getTips_str3());
        }else{
            binding.tvTipsStr3.setVisibility(View.GONE);
            binding.tvTipsStr3.setText("");
        }

        //设置用户积分
        UserCenter.getUserInfo().setPoints(signInInfo.getPoints());
        // Points are also written into UserCenter's user info just above, so other screens reading
        // it see the new total.
        binding.tvMyIntegral.setText(String.valueOf(signInInfo.getPoints()));
        integralShopUrl = signInInfo.getPoints_url();
    }



    @Override
    public void sendSignInResultBean(SignInResultBean result) {
        //签到成功 后 再次刷新 签到界面
        // The refresh request is posted to go out 500 ms later. The success toast and tip check
        // follow, and the button is disabled at once so it cannot be tapped again before the new
        // info arrives.
        handler.postDelayed(() -> presenter.getUserSignInInfo(), 500);
        signInSuccess();
        binding.flCheckinCentercircle.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending task, so a delayed refresh or tip check does not run
        // after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void appNoticeReward( String mssage) {
        // The presenter's message is shown as given.
        showToast(mssage);
    }

    @Override
    public void showSiginInFail() {
        // A failed sign-in also leads to the notification tip check, posted to run 1000 ms later.
        handler.postDelayed(this::checkTipDialog, 1000);
    }
}
