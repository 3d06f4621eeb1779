/*
 * Binds free-shipping coupon cards for one of three tabs chosen by setTabFlag: 1 shows the plain
 * orange style, 2 a gray used style, and any other value a gray expired style. Separately, a
 * Runnable on a Handler advances systemDate by one second and reposts itself every second. It
 * starts in the constructor, restarts when the adapter attaches to a RecyclerView or that view
 * rejoins a window, and stops on detachment from either. Each restart removes pending callbacks
 * first, so restarts do not stack a second loop.
 */
package com.mireno.activity.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterFreePostCardItemBinding;
import com.mireno.activity.ui.entity.FreePostCradBean;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.MCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class FreePostCardAdapter extends BaseSingleHolderAdapter<FreePostCradBean.ResultsBean, FreePostCardAdapter.ViewHolder> {

    /**
     * Tab flag read by setData; it defaults to the first, plain style.
     */
    private int mIsUsedOrExpiry = 1;

    private ConcurrentHashMap<TextView, MCountDownTimer> countDownTimers =
            new ConcurrentHashMap<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private Date systemDate = new Date();
    private Date date = new Date();
    private Handler handler = new Handler();
    /**
     * Each run adds 1000 ms to systemDate and schedules itself again, so the loop continues until
     * removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            systemDate.setTime(systemDate.getTime() + 1000);
            System.out.println("-------->>" + systemDate.getTime());
            handler.postDelayed(this, 1000);
        }
    };

    public FreePostCardAdapter(List<FreePostCradBean.ResultsBean> list) {
        super(list);
        // Fixes formatting to GMT+8 regardless of the device's time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Starts ticking at once; onAttachedToRecyclerView later replaces this pending post rather
        // than adding a second one.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_free_post_card_item));
    }

    /**
     * The list leaves the window when its screen is destroyed; the ticking stops then and starts
     * again if it comes back.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacks(runnable);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is registered only while the adapter is attached, so it can pause the tick
        // when the list leaves the window.
        recyclerView.addOnAttachStateChangeListener(windowListener);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        // Stopping here as well ends the loop when the adapter is swapped out, even if the view
        // stays on screen.
        handler.removeCallbacks(runnable);
    }


    /**
     * Only stores the flag; rows already bound keep their look until the caller refreshes the
     * adapter.
     */
    public void setTabFlag(int isUsedOrExpiry) {
        this.mIsUsedOrExpiry = isUsedOrExpiry;
    }

    /**
     * True when time lies after the current clock and less than 86400 ahead of it, both in the
     * milliseconds of System.currentTimeMillis.
     */
    private boolean judgeTimes(long time) {
        return time - System.currentTimeMillis() < 86400L && time > System.currentTimeMillis();
    }

    class ViewHolder extends BaseViewHolder<FreePostCradBean.ResultsBean, AdapterFreePostCardItemBinding>
            implements View.OnClickListener {

        public ViewHolder(AdapterFreePostCardItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(FreePostCradBean.ResultsBean item, int position) {
            super.setData(item, position);

            //最大优惠券宽度
            int couponOuterMaxWidth = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(21);
            //最大优惠券内容区宽度
            int couponContainerMaxWidth = ScreenUtils.getScreenWidth() / 4;
            SizeUtils.dp2px(21);

            // Example: on a 1080 px wide screen at density 3, this is 1080 / 3 - 63 = 297 px.
            binding.containerBg.getLayoutParams().width = couponOuterMaxWidth;

            // The orange and yellow defaults are set on every bind because a recycled view may
            // still carry the gray of a used or expired card.
            binding.containerBg.setBackgroundResource(R.color.ffa549);
            int imageRes = R.drawable.bg_shape_red_packet_yellow;
            binding.tvBrandsFlag.setBackgroundResource(imageRes);

            if (mIsUsedOrExpiry == 1) {
                binding.imUserStatus.setVisibility(View.GONE);
            } else if (mIsUsedOrExpiry == 2) {
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_used);
                int colorRes = R.color.e999999;
                binding.containerBg.setBackgroundResource(colorRes);

                imageRes = R.drawable.bg_shape_red_packet_gray;
                binding.tvBrandsFlag.setBackgroundResource(imageRes);
            } else {
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_expire);
                binding.containerBg.setBackgroundResource(R.color.e999999);

                imageRes = R.drawable.bg_shape_red_packet_gray;
                binding.tvBrandsFlag.setBackgroundResource(imageRes);
            }

            binding.tvPrice.setText("包邮券");

            if (item.getCardLimitMoney() == 0) {
                binding.tvTakeLimit.setText("无门槛使用");
            } else {
                // A nonzero limit reads as a minimum spend, formatted by NumberUtil.formatDecimal.
                binding.tvTakeLimit.setText("满" + NumberUtil.formatDecimal(item.getCardLimitMoney()) + "可用");
            }
            // Null or empty range text becomes an empty string before it reaches setText.
            binding.tvBrandsName.setText(StringUtils.isEmpty(item.getUseRangeText()) ? "" : item.getUseRangeText());
            // Both timestamps are millisecond values rendered as yyyy.MM.dd and joined with a
            // dash.
            binding.tvTime.setText(TimeUtils.millis2String(item.getEffectDateTimes(), "yyyy.MM.dd") + "-" + TimeUtils.millis2String(item.getExpireTimes(), "yyyy.MM.dd"));
            binding.tvTime.setTextColor(context.getResources().getColor(R.color.e666666));
        }

        @Override
        public void onClick(View v) {

        }
    }
}
