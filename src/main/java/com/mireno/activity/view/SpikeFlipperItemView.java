/*
 * Builds one item row from a HorseBean: a circle-cropped avatar loaded with Glide, the bean's
 * text, and a relative age such as minutes or days ago computed by getTime.
 */
package com.mireno.activity.view;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewSpikeFlipperItemBinding;
import com.mireno.activity.ui.entity.HorseBean;

public class SpikeFlipperItemView extends BaseView<ViewSpikeFlipperItemBinding> {
    public SpikeFlipperItemView(Context context, HorseBean horseBean) {
        super(context);
        // With a null bean the row keeps its layout defaults.
        if (horseBean == null) {
            return;
        }
        Glide.with(context).load(horseBean.getAvatarUrl()).circleCrop().into(binding.image);
        binding.title.setText(horseBean.getContent());
        //需要转换下
        binding.time.setText(getTime(horseBean));
    }

    private String getTime(HorseBean horseBean){
        // Seconds between the bean's current time and its parsed last update date; getTimeSpan
        // returns the absolute difference, so the order of the two does not matter.
        long tem = TimeUtils.getTimeSpan(horseBean.getCurrentTime(),TimeUtils.string2Millis(horseBean.getLastUpdateDate()),1000);
        // Example: 90,000 s is 25 hours, so 1 day ago; 5,400 s gives 1 hour ago and 150 s gives 2
        // minutes ago.
        if(tem>=3600){
            if(tem/3600>=24){
                return tem/3600/24+getContext().getString(R.string.day_ago);
            }else {
                return tem/3600+getContext().getString(R.string.hour_ago);
            }
        }else if (tem>=60){
           return (tem % 3600) / 60 + getContext().getString(R.string.minute_ago);
        }else {
            return tem+getContext().getString(R.string.second_ago);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_spike_flipper_item;
    }
}
