/*
 * Drives a flash-sale panel through SpikePresenter. initData requests the slot list, and
 * onSecondListReturn passes it to recheckTime, which shows the first slot's countdown and the next
 * slot's start and then requests that slot's goods. onSecondGoodsListReturn fills the recycler
 * view with the goods. When the countdown ends, onCountDownFinish refetches the goods and sets
 * isFinish; a later empty slot list, such as one fetched through update, then hides the panel and
 * notifies the outer callback. Tapping the panel opens the sale page for logged-in users and the
 * login flow otherwise.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseRequestView;
import com.mireno.activity.databinding.FragmentStoreSeckillBinding;
import com.mireno.activity.ui.activity.SpikeActivity;
import com.mireno.activity.ui.adapter.StoreSeckillAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.SpikeItemBean;
import com.mireno.activity.ui.entity.SpikeTimeBean;
import com.mireno.activity.ui.iView.ISpikeView;
import com.mireno.activity.ui.presenter.SpikePresenter;
import com.mireno.activity.util.ActivityUtil;

import java.util.List;

public class StoreSeckillView extends BaseRequestView<FragmentStoreSeckillBinding, SpikePresenter> implements ISpikeView, CountDownCallback {
    private Context mContext;
    private ResultByThemeCode.MallPlateContentBeanListBean beanListBean;
    /**
     * The slot shown on the left. Its scode keys both the goods request and the adapter built from
     * the response.
     */
    private SpikeTimeBean spikeTimeBean = null;
    private CountDownCallback countDownCallback;
    /**
     * Set when a countdown ends and cleared the next time an empty slot list arrives, so the
     * hide-and-notify step runs once per finished countdown.
     */
    private boolean isFinish = false;


    public StoreSeckillView(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    public StoreSeckillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
    }

    public StoreSeckillView(Context context, ResultByThemeCode.MallPlateContentBeanListBean bean, CountDownCallback countDownCallback) {
        super(context);
        this.mContext = context;
        this.beanListBean = bean;
        this.countDownCallback = countDownCallback;
        initData();
    }

    @Override
    protected SpikePresenter setupPresenter() {
        return new SpikePresenter(this);
    }

    /**
     * Every constructor calls this method, so each instance requests the slot list as soon as it
     * is built.
     */
    private void initData() {
        binding.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCenter.isLogin()) {
                    Intent intent = new Intent(mContext, SpikeActivity.class);
                    mContext.startActivity(intent);
                }else {
                    ActivityUtil.startLogin();
                }
            }
        });
        binding.countDownView.setOnCountDownListener(this);
        presenter.getSecondList();
    }

    public void update() {
        presenter.getSecondList();
    }

    private void recheckTime(List<SpikeTimeBean> list) {
        // For a null or empty list, the panel is hidden and the callback told only if a countdown
        // has finished since the last check. Otherwise the panel is left as it is.
        if (isListEmpty(list)) {
            if (isFinish) {
                isFinish = false;
                countDownCallback.onCountDownFinish();
                binding.rootView.setVisibility(GONE);
            }
            return;
        }
        binding.rootView.setVisibility(VISIBLE);
        spikeTimeBean = list.get(0);
        if (spikeTimeBean == null) {
            return;
        }
        binding.timeLeft.setText(getTime(spikeTimeBean.getStartTime()));
        long startTime = TimeUtils.string2Millis(spikeTimeBean.getStartTime());
        long currentTime;
        // A positive server time is preferred, so the countdown does not depend on the device
        // clock. The device clock is the fallback.
        if (spikeTimeBean.getCurrentTime() > 0) {
            currentTime = spikeTimeBean.getCurrentTime();
        } else {
            currentTime = System.currentTimeMillis();
        }
        // A slot whose start has passed is running, so the countdown targets its end time.
        // Example: end 15:00 and current 14:20 give 2,400,000 ms.
        if (startTime < currentTime) {
            binding.countDownView.setRemainTime(TimeUtils.string2Millis(spikeTimeBean.getEndTime()) - currentTime);
            binding.countDownView.setText(mContext.getResources().getString(R.string.from_end));
            binding.statusLeft.setText(mContext.getResources().getString(R.string.spike_now));
        } else {
            // Slot not started yet: count down to its start. Example: start 14:00 and current time
            // 13:45 give 900,000 ms.
            binding.countDownView.setRemainTime(startTime - currentTime);
            binding.countDownView.setText(mContext.getResources().getString(R.string.from_start));
            binding.statusLeft.setText(mContext.getResources().getString(R.string.about_start));
        }

        // The goods are requested only after spikeTimeBean has been set, because the request uses
        // its scode.
        getSecondGoodsList();

        // The right side shows the next slot's start time and whether it has begun, judged against
        // the same currentTime. Without a second slot, that side is hidden.
        if (list.size() > 1 && list.get(1) != null) {
            SpikeTimeBean bean = list.get(1);
            binding.timeRight.setText(getTime(bean.getStartTime()));
            binding.groupRight.setVisibility(VISIBLE);
            if (TimeUtils.string2Millis(bean.getStartTime()) < currentTime) {
                binding.statusRight.setText(R.string.spike_now);
            } else {
                binding.statusRight.setText(R.string.about_start);
            }
        } else {
            binding.groupRight.setVisibility(GONE);
        }

    }

    private void getSecondGoodsList(){
        // Requests page 1 with a page size of 100.
        presenter.getSecondGoodsList(spikeTimeBean.getScode(), 1, 100);
    }

    @Override
    public boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
    private String getTime(String time) {
        // Reformats a time string from the library's default date pattern to hour and minute only,
        // for example 14:00.
        return TimeUtils.date2String(TimeUtils.string2Date(time), "HH:mm");
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_seckill;
    }

    @Override
    public void onCountDownFinish() {
        // Refreshes the goods for the same slot. The slot list itself is reloaded only by update
        // or by a new instance.
        getSecondGoodsList();
        isFinish = true;
    }

    @Override
    public void onSecondListReturn(List<SpikeTimeBean> result) {
        recheckTime(result);
    }

    @Override
    public void onHorseRaceListReturn(List<HorseBean> result) {

    }

    @Override
    public void onSecondGoodsListReturn(SpikeItemBean result) {
        // The adapter is rebuilt on every response and tagged with the scode of the slot current
        // at that moment.
        StoreSeckillAdapter adapter = new StoreSeckillAdapter(result.getList());
        adapter.setScode(spikeTimeBean.getScode());
        binding.recyclerview.setAdapter(adapter);
    }
}
