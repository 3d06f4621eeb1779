/*
 * Shows a countdown split into hour, minute and second fields, driven by an Android CountDownTimer
 * that ticks once per second. Colours and a shared digit background come from XML attributes. Font
 * size and colour can also be overridden later by a JSON style string. When a running countdown
 * ends, the fields read 00 and the registered CountDownCallback is told. Detaching the view
 * cancels the timer so ticks stop touching the layout.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.StoreHotzoneCountDownBinding;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.ZoneCountDownStyleBean;
import com.mireno.activity.util.GsonUtil;

/**
 * 专区倒计时
 */
public class HotZoneCountDownView extends BaseView<StoreHotzoneCountDownBinding> {
    /**
     * Timer started by the latest setRemainTime call with a positive time. It stays null until
     * then, and onDetachedFromWindow cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Invoked only from onFinish, so it fires when a positive countdown runs out, not when
     * setRemainTime receives zero or less.
     */
    private CountDownCallback callback;

    public HotZoneCountDownView(Context context) {
        super(context);
    }

    public HotZoneCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotZoneCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.store_hotzone_count_down;
    }

    @Override
    protected int[] setupStyleable() {
        return R.styleable.View;
    }

    @Override
    protected void setViewFromTypedArray(TypedArray typedArray) {
        super.setViewFromTypedArray(typedArray);
        binding.colon.setTextColor(typedArray.getColor(R.styleable.View_viewColonColor, getResources().getColor(R.color.e333333)));
        binding.colon1.setTextColor(typedArray.getColor(R.styleable.View_viewColonColor, getResources().getColor(R.color.e333333)));

        // All three digit fields share viewTextColor, falling back to e333333 when the attribute
        // is absent.
        binding.hour.setTextColor(typedArray.getColor(R.styleable.View_viewTextColor, getResources().getColor(R.color.e333333)));
        binding.minute.setTextColor(typedArray.getColor(R.styleable.View_viewTextColor, getResources().getColor(R.color.e333333)));
        binding.second.setTextColor(typedArray.getColor(R.styleable.View_viewTextColor, getResources().getColor(R.color.e333333)));
        // The drawable at this styleable index, when present, becomes the background of all three
        // digit fields. The colons keep their own background.
        if (typedArray.getDrawable(2) != null) {
            Drawable specialBg = typedArray.getDrawable(2);
            binding.hour.setBackground(specialBg);
            binding.minute.setBackground(specialBg);
            binding.second.setBackground(specialBg);
        }
        // Colon colors are set again from viewColonColor; when it is unset, black overrides the
        // e333333 default applied above.
        binding.colon.setTextColor(typedArray.getColor(R.styleable.View_viewColonColor, getResources().getColor(R.color.black)));
        binding.colon1.setTextColor(typedArray.getColor(R.styleable.View_viewColonColor, getResources().getColor(R.color.black)));
    }


    /**
     * times is in milliseconds, as CountDownTimer expects. A positive value starts a timer with a
     * 1000 ms interval. Zero or less shows 00 at once and never calls the callback.
     */
    public void setRemainTime(long times) {
        if (times > 0) {
            countDownTimer = new CountDownTimer(times, 1000) {
                public void onTick(long millis) {
                    // Example: millis 3725000 gives 3725 s, so hours = 1, minutes = 125 / 60 = 2
                    // and seconds = 5, which displays as 01:02:05.
                    long seconds = millis / 1000;
                    long hours = seconds / 3600;
                    long minutes = (seconds % 3600) / 60;
                    seconds = seconds % 60;

                    // The hour field is capped so it never exceeds two digits. For example, 360000
                    // s is 100 h and displays as 99.
                    if (hours > 99) {
                        hours = 99;
                    }

                    // Values below 10 get a leading zero, so 7 shows as "07".
                    binding.hour.setText(hours > 9 ? String.valueOf(hours) : "0" + hours);
                    binding.minute.setText(minutes > 9 ? String.valueOf(minutes) : "0" + minutes);
                    binding.second.setText(seconds > 9 ? String.valueOf(seconds) : "0" + seconds);
                }

                // The last onTick can fire above zero, so the fields are reset to 00 here before
                // the callback runs.
                public void onFinish() {
                    showFinish();
                    if (callback != null) {
                        callback.onCountDownFinish();
                    }
                }
            }.start();
        } else {
            showFinish();
        }

    }


    /**
     * Any exception is swallowed, including invalid JSON or a colour string Color.parseColor
     * rejects. A size already applied then stays in place. A null or empty style changes nothing.
     */
    public void setStyle(String style) {
        if (!StringUtils.isEmpty(style)) {
            try {
                ZoneCountDownStyleBean countDownStyleBean = GsonUtil.json2Object(style, ZoneCountDownStyleBean.class);
                // Only a positive fontSize is applied, so 0 keeps the current size.
                if (countDownStyleBean.getFontSize() > 0) {
                    setTextColorSize(countDownStyleBean.getFontSize());
                }
                if (!StringUtils.isEmpty(countDownStyleBean.getFontColor())) {
                    setTextColor(countDownStyleBean.getFontColor());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * TextView.setTextSize(float) treats the value as sp. All five fields, colons included, get
     * the same size.
     */
    public void setTextColorSize(int size) {
        binding.hour.setTextSize(size);
        binding.minute.setTextSize(size);
        binding.second.setTextSize(size);
        binding.colon1.setTextSize(size);
        binding.colon.setTextSize(size);
    }

    /**
     * An unparsable colour makes Color.parseColor throw IllegalArgumentException. When this is
     * called directly rather than through setStyle, that exception reaches the caller.
     */
    public void setTextColor(String color) {
        binding.hour.setTextColor(Color.parseColor(color));
        binding.minute.setTextColor(Color.parseColor(color));
        binding.second.setTextColor(Color.parseColor(color));
        binding.colon1.setTextColor(Color.parseColor(color));
        binding.colon.setTextColor(Color.parseColor(color));
    }

    /**
     * Only rewrites the text and does not cancel a running timer, so a later tick would overwrite
     * it.
     */
    public void showFinish() {
        binding.hour.setText("00");
        binding.minute.setText("00");
        binding.second.setText("00");
    }

    public void setOnCountDownListener(CountDownCallback countDownListener) {
        this.callback = countDownListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when no positive countdown was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
