/*
 * Builds a banner that cycles a list of HorseBean items in a flipper while a countdown runs toward
 * an end time. The constructor fills the flipper first, then sets the countdown's remaining time
 * to the end time minus a reference clock. Countdown events go to a CountDownCallback through
 * setOnCountDownListener, and flipping stops when the view leaves the window.
 */
package com.mireno.activity.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewFlipTimeBinding;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.HorseBean;

import java.util.List;

public class FlipTimeView extends BaseView<ViewFlipTimeBinding> {

    private long currentTime;

    public FlipTimeView(Context context, String endTime, String now, List<HorseBean> list) {
        super(context);
        addFlipperItem(list);
        // A positive "now" value is used in preference to the device clock. Long.valueOf throws
        // NumberFormatException on a non-numeric string. This assignment replaces any value that
        // addFlipperItem stored.
        currentTime = Long.valueOf(now)>0?Long.valueOf(now):System.currentTimeMillis();
        // For example, an end time 60 000 ms after currentTime gives a remaining time of 60 000.
        binding.countDownView.setRemainTime(TimeUtils.string2Millis(endTime)-currentTime);
    }


    @Override
    protected int setupLayoutId() {
        return R.layout.view_flip_time;
    }

    private SpikeFlipperItemView getItemView(HorseBean bean){
        return new SpikeFlipperItemView(getContext(),bean);
    }
    private ConstraintLayout.LayoutParams getParams(){
        // Each item gets a fresh params object, and the margins are in pixels.
        ConstraintLayout.LayoutParams params =new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin=10;
        params.bottomMargin=10;
        return params;
    }
    private void addFlipperItem(List<HorseBean> list){
        // A null or empty list adds no items and leaves the flipper stopped. Flipping starts only
        // when at least one item exists.
        if (CollectionUtils.isNotEmpty(list)){
            for (HorseBean item:list) {
                binding.flipper.addView(getItemView(item),getParams());
                if (item.getCurrentTime() > currentTime) {
                    currentTime = item.getCurrentTime();
                }
            }
            binding.flipper.startFlipping();
        }else{
            binding.flipper.stopFlipping();
        }
    }

    public void setOnCountDownListener(CountDownCallback callback){
        binding.countDownView.setOnCountDownListener(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the flipper's timed switching once the view leaves the window.
        binding.flipper.stopFlipping();
    }
}
