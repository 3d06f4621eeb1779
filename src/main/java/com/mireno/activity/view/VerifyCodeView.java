/*
 * Text button that, once countDown is called, disables itself and shows a re_get_code countdown
 * updated once per second by a Handler, then re-enables with register_get_code. Delayed handler
 * messages drive the loop, while isCountDown and time persist across detach, so reattaching
 * resumes from the remaining seconds.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;

public class VerifyCodeView extends AppCompatTextView {

    /**
     * Starting at 60 and showing 0 as well, the text passes through 61 values before the END
     * message resets it one second later.
     */
    private static final int COUNT_DOWN_TIME = 60;
    private static final int MESSAGE_START = 0x01;
    private static final int MESSAGE_END = 0x02;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_START:
                    setText(getContext().getString(R.string.re_get_code, time));
                    if (time > 0) {
                        time--;
                        sendEmptyMessageDelayed(MESSAGE_START, 1000);
                    } else {
                        sendEmptyMessageDelayed(MESSAGE_END, 1000);
                    }
                    break;
                case MESSAGE_END:
                    isCountDown = false;
                    setText(R.string.register_get_code);
                    setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };
    private int time;
    private boolean isCountDown;

    public VerifyCodeView(Context context) {
        super(context);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed every pending message, so a countdown still marked active is restarted
        // with a fresh START; removing START first avoids a double tick.
        if (isCountDown) {
            handler.removeMessages(MESSAGE_START);
            handler.sendEmptyMessage(MESSAGE_START);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void init(){
        setTextSize(14);
        setText(R.string.register_get_code);
        getPaint().setFakeBoldText(true);
        setTextColor(ColorUtils.getColor(R.color.ff4554));
    }

    public void countDown() {
        // Calls while a countdown runs are ignored, so repeated taps do not restart it.
        if(!isCountDown){
            setEnabled(false);
            isCountDown = true;
            time = COUNT_DOWN_TIME;
            handler.sendEmptyMessage(MESSAGE_START);
        }
    }

    public void finishCountDown(){
        isCountDown = false;
        setText(R.string.register_get_code);
        setEnabled(true);
        time = 0;
        // drop the pending tick so the countdown text does not come back
        handler.removeMessages(MESSAGE_START);
        // The reset is applied directly above, so any END already queued is dropped and cannot
        // reset a countdown started afterwards.
        handler.removeMessages(MESSAGE_END);
    }
}
