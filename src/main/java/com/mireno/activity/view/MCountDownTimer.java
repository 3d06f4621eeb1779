/*
 * A countdown that writes the time left into a TextView once per second and clears the view when
 * finished. The constructor also reschedules a caller-supplied Runnable on the given Handler for
 * one second later. The caller must still call start. detach drops the view and formatter
 * references.
 */
package com.mireno.activity.view;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class MCountDownTimer extends CountDownTimer {
    private TextView tvTimer; //计时器控件
    private SimpleDateFormat sdf;

    public MCountDownTimer(long millisInFuture, SimpleDateFormat sdf, Handler handler, Runnable runnable, TextView tvTimer) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000);
        this.sdf = sdf;
        this.tvTimer = tvTimer;
        // Removing first leaves only this one pending posting of the runnable.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long day = millisUntilFinished / 86400000;//天
        // Hours include any whole days remaining. For example, 3,723,000 ms shows 01:02:03.
        long hour = millisUntilFinished / 3600000;//小时
        long minute = millisUntilFinished % 3600000 / 60000;//分钟
        long second = (millisUntilFinished % 60000 / 1000);//秒

        String hourStr = String.valueOf(hour);
        // Pads single digits to two. Hours of 100 or more print all their digits.
        if (String.valueOf(hour).length() == 1) {
            hourStr = "0" + hour;
        }

        String minuteStr = String.valueOf(minute);
        if (String.valueOf(minute).length() == 1) {
            minuteStr = "0" + minute;
        }

        String secondStr = String.valueOf(second);
        if (String.valueOf(second).length() == 1) {
            secondStr = "0" + second;
        }
        tvTimer.setText("剩余时间：" + hourStr + ":" + minuteStr + ":" + secondStr);
    }

    @Override
    public void onFinish() {
        // Clears the text at the end instead of showing zeros.
        tvTimer.setText("");
    }

    public void detach(){
        tvTimer = null;
        sdf = null;
    }
}
