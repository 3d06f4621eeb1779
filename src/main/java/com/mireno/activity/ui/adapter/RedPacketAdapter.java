/*
 * Shows coupon cards for one of three tabs chosen by setTabFlag: unused, used or expired. Each
 * card is coloured by its range code, and turns gray when used or expired. Its time line shows
 * either a live countdown, when an unused coupon expires within 24 hours, or its effective and
 * expiry dates. Countdown timers sit in a SparseArray keyed by the hash of the bound time view, so
 * a recycled row cancels its old timer before starting another. A handler advances systemDate each
 * second from construction; removeAdapter stops it, cancels timers and nulls the handler and
 * runnable that new countdowns are given.
 */
package com.mireno.activity.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterRedPacketItemBinding;
import com.mireno.activity.dialog.TipsDialog;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.entity.RedPacketBean;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.MCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RedPacketAdapter extends BaseSingleHolderAdapter<RedPacketBean.ResultsBean, RedPacketAdapter.ViewHolder> {

    /**
     * Any value other than 1 or 2 is rendered as the expired tab.
     */
    private int mIsUsedOrExpiry=1;//1未使用，2:已使用，3:已失效

    /**
     * Formatter handed to each countdown timer; its zone is pinned to GMT+8 in the constructor.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private Date systemDate = new Date();
    private Date date = new Date();
    private Handler handler = new Handler();
    /**
     * Advances systemDate by one second and reposts itself, so it keeps running once a second
     * until its callbacks are removed. The same runnable is also passed to every countdown timer.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long systemTime = systemDate.getTime() + 1000;
            systemDate.setTime(systemTime);
            System.out.println("-------->>" + systemDate.getTime());
            handler.postDelayed(this, 1000);
        }
    };
    private SparseArray<MCountDownTimer> countDownTimers = new SparseArray<>();

    public RedPacketAdapter(List<RedPacketBean.ResultsBean> list) {
        super(list);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_red_packet_item));
    }

    /**
     * Binds through the two-argument setData so the holder also receives the row position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(list.get(position),position);
    }

    /**
     * Does not refresh rows itself; the new tab takes effect on the next bind.
     */
    public void setTabFlag(int mIsUsedOrExpiry){
        this.mIsUsedOrExpiry=mIsUsedOrExpiry;
    }

    private void resetAdapter() {
        if (null != handler) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * Stops the ticking runnable and cancels timers before the fields are nulled, since both steps
     * need the handler and runnable.
     */
    public void removeAdapter() {
        resetAdapter();
        cancelAllTimer();
        handler = null;
        runnable = null;
        systemDate = null;
        date = null;
    }

    class ViewHolder extends BaseViewHolder<RedPacketBean.ResultsBean, AdapterRedPacketItemBinding> implements View.OnClickListener {

        /**
         * Keeps the layout's original button text so a recycled row that showed the not-started
         * text can be restored.
         */
        private final CharSequence startedText;

        public ViewHolder(AdapterRedPacketItemBinding binding) {
            super(binding);
            startedText = binding.tvUsed.getText();
        }

        @Override
        public void setData(RedPacketBean.ResultsBean bean,int position) {
            super.setData(bean, position);

            //未开始红包显示提示文字
            if(!isStart()){
                binding.tvUsed.setText(context.getText(R.string.not_started_yet));
            }else{
                binding.tvUsed.setText(startedText);
            }

            // Card width is a third of the screen minus 21 dp. For example, a 1080 px screen at
            // density 3 gives 360 − 63 = 297 px.
            int dp21 = SizeUtils.dp2px(21);
            int cardWidth = ScreenUtils.getScreenWidth() / 3 - dp21;
            int screenWidth2 = ScreenUtils.getScreenWidth() / 4;
            int dp9 = SizeUtils.dp2px(21);
            binding.containerBg.getLayoutParams().width = cardWidth;
            // Codes "0" and "1" pick the red and yellow styles; any other code, including null,
            // falls to the blue style.
            if("0".equals(bean.getRangeCode())){//全场
                binding.tvBrandsFlag.setText("全场券");
                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_red);
                binding.containerBg.setBackgroundResource(R.color.f8584f);
            }else if("1".equals(bean.getRangeCode())){//品牌
                binding.tvBrandsFlag.setText("品牌券");
                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_yellow);
                binding.containerBg.setBackgroundResource(R.color.ffa549);
            }else{//单品
                binding.tvBrandsFlag.setText("单品券");
                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_blue);
                binding.containerBg.setBackgroundResource(R.color.e87adfe);
            }
            // The used and expired branches run after the range styling and override its
            // backgrounds with gray.
            if(mIsUsedOrExpiry==1){
                binding.imUserStatus.setVisibility(View.GONE);
                binding.tvUsed.setVisibility(View.VISIBLE);
            }else if(mIsUsedOrExpiry==2){//已使用
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_used);
                binding.containerBg.setBackgroundResource(R.color.e999999);
                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_gray);
                binding.tvUsed.setVisibility(View.INVISIBLE);
            }else{//已失效
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_expire);
                binding.containerBg.setBackgroundResource(R.color.e999999);
                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_gray);
                binding.tvUsed.setVisibility(View.INVISIBLE);
            }


            binding.tvPrice.setText("¥"+ NumberUtil.formatDecimal(bean.getCardMoney()));
            if(0 == bean.getCardLimitMoney()){
                binding.tvTakeLimit.setText("无门槛使用");
            }else {
                binding.tvTakeLimit.setText("满" + NumberUtil.formatDecimal(bean.getCardLimitMoney()) + "可用");
            }
            binding.tvUsed.setBackgroundResource(R.drawable.bg_shape_red_packet_red);
            binding.tvBrandsName.setText(StringUtils.isEmpty(bean.getUseRangeText())?"":bean.getUseRangeText());
            // A timer already tied to this row's time view is cancelled, detached and dropped
            // first, so a recycled row never keeps ticking a previous coupon's countdown.
            if(mIsUsedOrExpiry==1){
                    MCountDownTimer countDownTimer = countDownTimers.get(binding.tvTime.hashCode());
                    if (countDownTimer!=null){
                        countDownTimer.cancel();
                        countDownTimer.detach();
                        countDownTimers.remove(binding.tvTime.hashCode());
                    }
                // An expiry time of 0 blanks the time line.
                if(bean.getExpireTimes()!=0){
                    // Within the next 24 hours a countdown starts from the remaining milliseconds;
                    // an expiry 90 minutes away starts at 5,400,000 ms. Any other expiry shows the
                    // date range in gray text.
                    if(judgeTimes(bean.getExpireTimes())){
                        countDownTimers.put(binding.tvTime.hashCode(),
                                (MCountDownTimer) new MCountDownTimer(bean.getExpireTimes()-System.currentTimeMillis(), sdf, handler, runnable,binding.tvTime).start());
                        binding.tvTime.setTextColor(context.getResources().getColor(R.color.f8584f));
                    }else {
                        binding.tvTime.setText(DateUtils.getDateByTamp(bean.getEffectDateTimes(),"yyyy.MM.dd") + "-"
                                +DateUtils.getDateByTamp(bean.getExpireTimes(),"yyyy.MM.dd"));//有效日期
                        binding.tvTime.setTextColor(context.getResources().getColor(R.color.e666666));
                    }
                }else{
                    binding.tvTime.setText("");
                }
            }else {
                // On the used and expired tabs every running timer is cancelled; they stay in the
                // map.
                cancelAllTimer();
                binding.tvTime.setText(DateUtils.getDateByTamp(bean.getEffectDateTimes(),"yyyy.MM.dd") + "-"
                        +DateUtils.getDateByTamp(bean.getExpireTimes(),"yyyy.MM.dd"));//有效日期
                binding.tvTime.setTextColor(context.getResources().getColor(R.color.e666666));
            }


            binding.tvUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps are dropped before any other check.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    //未开始红包按钮不可点击
                    if(!isStart()){
                        return;
                    }
                    Intent intent = new Intent(context, SearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    if(mIsUsedOrExpiry==1){//仅可用的红包才有跳转
                        if("0".equals(bean.getRangeCode())){//全场
                            bundle.putString("word", "");
                        }else if("1".equals(bean.getRangeCode())){//品牌
                            // Comma-separated range values are passed with "|" as separator, so
                            // "a,b" becomes "a|b".
                            bundle.putString("bc", bean.getRangeValue().replaceAll(",","|"));
                        }else {
                            bundle.putString("productId",bean.getRangeValue().replaceAll(",","|"));
                        }
                        bundle.putBoolean("isFromCoupon", true);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

        }

        //判断是否开始
        private boolean isStart(){
            // A coupon counts as started once its effective timestamp is at or before the current
            // time.
            return Long.valueOf(bean.getEffectDateTimes())<=System.currentTimeMillis();
        }

        @Override
        public void onClick(View view) {
            // Opens a tips dialog with the coupon's usable-range text.
            TipsDialog.show(context,"可用范围",
                    bean.getUseRangeText(),
                    "我知道了");
        }
    }

    /**
     * Cancels without removing entries, so a later bind can still find, detach and drop a row's
     * timer.
     */
    private void cancelAllTimer() {
        if (countDownTimers == null) {
            return;
        }
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            MCountDownTimer cpt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cpt != null) {
                cpt.cancel();
            }
        }
    }

    // 是否在未来 24 小时内到期
    private boolean judgeTimes(long mss) {
        // True only when mss is strictly in the future and less than 86,400,000 ms away. An expiry
        // 25 hours ahead fails the first test; one already past fails the second.
        return (mss - System.currentTimeMillis()) < 1000 * 60 * 60 * 24
                && mss > System.currentTimeMillis();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot, not the coupon.
        return position;
    }
}
