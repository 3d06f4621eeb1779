/*
 * Shows a remaining time as separate two-digit hour, minute and second boxes next to a text label,
 * styled from XML attributes or setters. setRemainTime cancels any running timer, then starts a
 * CountDownTimer whose one-second ticks rewrite the three boxes and whose finish calls the
 * CountDownCallback registered through setOnCountDownListener. The timer is the only mutable state
 * besides the callback: stop and onDetachedFromWindow cancel it, and since a cancelled
 * CountDownTimer never reaches onFinish, the callback fires only when a countdown runs out.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewSpikeCountDownBinding;
import com.mireno.activity.ui.callback.CountDownCallback;

public class SpikeCountDownView extends BaseView<ViewSpikeCountDownBinding> {
    private CountDownCallback callback;

    public SpikeCountDownView(Context context) {
        super(context);
    }

    public SpikeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpikeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] setupStyleable() {
        return R.styleable.View;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_spike_count_down;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray array) {
        super.setViewFromTypedArray(array);
        // The label colour falls back to e999999 when viewTextColor is not set.
        binding.content.setTextColor(array.getColor(R.styleable.View_viewTextColor,
                getResources().getColor(R.color.e999999)));
        // The three boxes are recoloured only when the attribute at styleable index 4 reads back
        // as a non-blank string; otherwise they keep their layout colours, and white is only
        // getColor's fallback.
        if (!StringUtils.isTrimEmpty(array.getString(4))) {
            binding.hour.setTextColor(array.getColor(4,
                    getResources().getColor(R.color.white)));
            binding.minute.setTextColor(array.getColor(4,
                    getResources().getColor(R.color.white)));
            binding.second.setTextColor(array.getColor(4,
                    getResources().getColor(R.color.white)));
        }
        if (!StringUtils.isTrimEmpty(array.getString(R.styleable.View_viewTitle))) {
            binding.content.setText(array.getString(R.styleable.View_viewTitle));
        }

        // One Drawable instance from index 2 is set on all three boxes, so they share its state.
        if (array.getDrawable(2) != null) {
            Drawable drawable=array.getDrawable(2);
            binding.hour.setBackground(drawable);
            binding.minute.setBackground(drawable);
            binding.second.setBackground(drawable);
        }
        // Both colons share viewColonColor and default to black.
        binding.colon.setTextColor(array.getColor(R.styleable.View_viewColonColor,
                getResources().getColor(R.color.black)));
        binding.colon1.setTextColor(array.getColor(R.styleable.View_viewColonColor,
                getResources().getColor(R.color.black)));
    }

    /**
     * Builds a fresh fill with 2dp rounded corners on each call; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private GradientDrawable getDrawable(String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(SizeUtils.dp2px(2));
        return shape;
    }

    /**
     * Each box gets its own drawable from getDrawable, unlike the single shared one from XML.
     */
    public void setBackgroundColor(String colorString) {
        if (!isEmpty(colorString)) {
            binding.hour.setBackground(getDrawable(colorString));
            binding.minute.setBackground(getDrawable(colorString));
            binding.second.setBackground(getDrawable(colorString));
        }
    }

    public void setText(String conent) {
        if (!StringUtils.isTrimEmpty(conent)) {
            binding.content.setText(conent);
        }
    }

    /**
     * Unlike setText, which ignores blank input, this clears the label and hides it with GONE;
     * setText never changes visibility back.
     */
    public void setNoText() {
        binding.content.setText("");
        binding.content.setVisibility(GONE);
    }

    private CountDownTimer countDownTimer;

    public void setRemainTime(long remainTime) {
        // Cancels the previous timer first so two timers never write to the same boxes.
        stop();
        // The sign is dropped, so -5000 runs the same 5 s countdown as 5000; only 0 takes the else
        // branch and shows 00 00 00.
        if (Math.abs(remainTime) > 0) {
            countDownTimer = new CountDownTimer(Math.abs(remainTime), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms is 3725 s, giving second 5, minute 2 and hour 1, shown
                    // as 01, 02, 05. Hours are not wrapped at 24, so 100 hours shows 100.
                    long second = millisUntilFinished / 1000L % 60; //秒
                    long minute = millisUntilFinished / 1000L / 60 % 60;
                    long hour = millisUntilFinished / 1000L / 60 / 60;
                    binding.hour.setText(hour > 9 ? String.valueOf(hour) : "0" + hour);
                    binding.minute.setText(minute > 9 ? String.valueOf(minute) : "0" + minute);
                    binding.second.setText(second > 9 ? String.valueOf(second) : "0" + second);
                }

                @Override
                public void onFinish() {
                    // The listener is optional, so finishing without one does nothing.
                    if (callback != null) {
                        callback.onCountDownFinish();
                    }
                }
            }.start();
        } else {
            binding.hour.setText("00");
            binding.minute.setText("00");
            binding.second.setText("00");
        }
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setOnCountDownListener(CountDownCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
