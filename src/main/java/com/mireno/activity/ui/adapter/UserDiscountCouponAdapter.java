/*
 * Renders discount coupon rows and styles each row by a tab flag that setTabFlag stores: 1 for
 * active, 2 for used, and any other value for expired. setTabFlag only stores the flag and
 * triggers no refresh, so rows already bound keep their old style until they are bound again. Each
 * view holder registers one attach-state listener on its row. That listener counts attached rows
 * and runs a once-a-second handler tick that advances systemDate while at least one row is on
 * screen. setData fills in the discount, the spend threshold, the range text and the validity
 * dates.
 */
package com.mireno.activity.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterUserDiscountCouponItemBinding;
import com.mireno.activity.ui.entity.DiscountCouponBean;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.view.MCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class UserDiscountCouponAdapter extends BaseSingleHolderAdapter<DiscountCouponBean.ResultsBean, UserDiscountCouponAdapter.ViewHolder> {

    /**
     * Tab flag read by setData. It starts at 1, so rows use the orange active styling until
     * setTabFlag changes it.
     */
    private int mIsUsedOrExpiry = 1;

    private ConcurrentHashMap<TextView, MCountDownTimer> countDownTimers = new ConcurrentHashMap<>();
    /**
     * Formats time as hours, minutes and seconds. The constructor pins it to GMT+8, so the output
     * does not depend on the device time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    /**
     * Clock that the runnable moves forward in 1000 ms steps. It starts at construction time and
     * stands still while no row is attached, so it can fall behind the real clock.
     */
    private Date systemDate = new Date();
    private Date date = new Date();

    private Handler handler = new Handler();
    /**
     * Adds 1000 ms to systemDate and then reposts itself. While at least one row is attached to a
     * window, it ticks once a second on the handler until it is removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            systemDate.setTime(systemDate.getTime() + 1000);
            System.out.println("-------->>" + systemDate.getTime());
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Number of row views now attached to a window. It lets any number of visible rows share a
     * single tick loop.
     */
    private int attachedRows = 0;

    private final View.OnAttachStateChangeListener rowAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Only the change from 0 to 1 starts the loop. Removing pending callbacks first keeps
            // at most one tick queued.
            if (attachedRows++ == 0) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The last row has left the window, so ticking stops. The count stays right only if
            // every attach is matched by a detach on this listener.
            if (--attachedRows == 0) {
                handler.removeCallbacks(runnable);
            }
        }
    };

    public UserDiscountCouponAdapter(List<DiscountCouponBean.ResultsBean> headerBeans) {
        super(headerBeans);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
    }

    @Override
    public UserDiscountCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserDiscountCouponAdapter.ViewHolder((AdapterUserDiscountCouponItemBinding)getHolderBinding(parent, R.layout.adapter_user_discount_coupon_item));
    }


    /**
     * 1----》有效券
     * 2----》已经使用
     * 其他----》过期
     *
     * @param flag
     */
    public void setTabFlag(int flag) {
        this.mIsUsedOrExpiry = flag;

    }

    private boolean judgeTimes(long time) {
        long r = time - System.currentTimeMillis();
        return r < 86400 && time > System.currentTimeMillis();
    }

    class ViewHolder extends BaseViewHolder<DiscountCouponBean.ResultsBean, AdapterUserDiscountCouponItemBinding> implements View.OnClickListener {


        public ViewHolder(AdapterUserDiscountCouponItemBinding binding) {
            super(binding);
            // The listener is added once per holder, not on each bind, so recycling a holder
            // neither stacks listeners nor skews attachedRows.
            binding.getRoot().addOnAttachStateChangeListener(rowAttachListener);
        }


        @Override
        public void onClick(View v) {

        }

        @Override
        public void setData(DiscountCouponBean.ResultsBean coupon, int position) {
            super.setData(coupon, position);
            int width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(21);
            int imageWidth = ScreenUtils.getScreenWidth() / 4;
            int margin = SizeUtils.dp2px(21);
            // The background is one third of the screen width less 21 dp. On a 1080 px screen at
            // density 3 that is 360 - 63 = 297 px.
            binding.containerBg.getLayoutParams().width = width;

            if ("0".equals(coupon.getRangeCode())) {
            } else if ("1".equals(coupon.getRangeCode())) {
            } else {
            }

            // These are the default active colors. The used and expired branches below overwrite
            // them with gray, so this must run before those branches.
            binding.containerBg.setBackgroundResource(R.color.f18a52);

            binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_yellow_f18a52);
            if(mIsUsedOrExpiry == 1){
                binding.imUserStatus.setVisibility(View.GONE);

            }else if(mIsUsedOrExpiry == 2){
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_used);

                binding.containerBg.setBackgroundResource(R.color.e999999);

                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_gray);

            }else{
                binding.imUserStatus.setVisibility(View.VISIBLE);
                binding.imUserStatus.setImageResource(R.mipmap.icon_coupon_expire);
                binding.containerBg.setBackgroundResource(R.color.e999999);

                binding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_gray);

            }

            binding.tvBrandsFlag.setText(R.string.discountcoupon);

            // Card money is shown as a discount rate followed by 折, not as a currency amount.
            binding.tvPrice.setText(NumberUtil.formatDecimal(coupon.getCardMoney()) +"折");
            // A limit of exactly zero means there is no minimum spend. Any other value shows the
            // required spend, formatted by NumberUtil.formatDecimal inside 满…可用.
            if (coupon.getCardLimitMoney() == 0.00) {
                binding.tvTakeLimit.setText("无门槛使用");
            } else {
                binding.tvTakeLimit.setText("满" + NumberUtil.formatDecimal(coupon.getCardLimitMoney()) + "可用");
            }
            binding.tvBrandsName.setText(StringUtils.isEmpty(coupon.getUseRangeText()) ? "" : coupon.getUseRangeText());

            // The validity range runs from the effect time to the expire time, each formatted as
            // year.month.day and joined by a dash.
            binding.tvTime.setText(TimeUtils.millis2String(coupon.getEffectDateTimes(), "yyy.MM.dd") + "-" + TimeUtils.millis2String(coupon.getExpireTimes(), "yyy.MM.dd"));
            binding.tvTime.setTextColor(context.getResources().getColor(R.color.e666666));

        }
    }
}
