/*
 * Fills one container view with a row of coupon cards and reports taps on cards that can still be
 * received. setData clears the container and then inflates one card per CardLnBean, in list order.
 * Each card is sized, then styled by card type, then by range code, and last by receive status.
 * The receive-status step runs last because it replaces the flag and card backgrounds chosen
 * before it. Taps go to the OnCouponClickListener given at construction, and only for cards whose
 * receive status is 0.
 */
package com.mireno.activity.ui.viewholder.theme;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireno.activity.R;
import com.mireno.activity.databinding.ThemeCouponItemBinding;
import com.mireno.activity.databinding.ThemeCouponItemContainerBinding;
import com.mireno.activity.ui.entity.CardLnBean;
import com.mireno.activity.util.DateUtils;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;

public class ThemeCouponViewContainerHolder extends BaseViewHolder {
    /**
     * Container binding whose layout child holds the inflated cards; it is reused on every setData
     * call.
     */
    private ThemeCouponItemContainerBinding binding;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnCouponClickListener listener;

    public ThemeCouponViewContainerHolder(ThemeCouponItemContainerBinding containerBinding, OnCouponClickListener listener) {
        super(containerBinding.getRoot());
        binding = containerBinding;
        this.listener = listener;
    }

    /**
     * A null list throws NullPointerException at the size call. An empty list leaves the container
     * empty.
     */
    public void setData(ArrayList<CardLnBean> dataBeans) {
        // Clearing first keeps a rebound holder from stacking the previous data's cards under the
        // new ones.
        binding.layout.removeAllViews();
        for (int i = 0; i < dataBeans.size(); i++) {
            // With attachToRoot set to true, each card is appended to binding.layout as it is
            // inflated, so cards appear in list order.
            ThemeCouponItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.theme_coupon_item, binding.layout, true);
            CardLnBean bean = dataBeans.get(i);

            // Each card is a third of the screen width less 21dp. For example, a 1080px screen at
            // density 3 gives 1080/3 - 63 = 297px.
            int width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(21);
            int nameWidth = ScreenUtils.getScreenWidth() / 4;
            int limitWidth = width - SizeUtils.dp2px(21);
            itemBinding.containerBg.getLayoutParams().width = width;
            boolean enable = false;
            // The card type is compared as text, so the int 50 matches the string "50".
            if ("50".equals(String.valueOf(bean.getCardType()))) {
                itemBinding.tvBrandsFlag.setText(R.string.free_shipping_coupon);
                itemBinding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_yellow);
                itemBinding.containerBg.setBackgroundResource(R.color.ffa549);
                itemBinding.tvPrice.setText(R.string.free_shipping_coupon);
            } else {
                if ("30".equals(String.valueOf(bean.getCardType()))) {
                    itemBinding.tvBrandsFlag.setText(R.string.discountcoupon);
                    itemBinding.containerBg.setBackgroundResource(R.color.f18a52);
                    // The span built next overwrites this text. It shows the formatted amount at
                    // 30sp, followed by the shippingcoupon string formatted with an empty argument
                    // at size 20 without the sp flag.
                    itemBinding.tvPrice.setText(StringUtils.getString(R.string.shippingcoupon, NumberUtil.formatCoupon(bean.getCardMoney())));
                    SpanUtils.with(itemBinding.tvPrice)
                            .append(NumberUtil.formatCoupon(bean.getCardMoney()))
                            .setFontSize(30, true)
                            .append(StringUtils.getString(R.string.shippingcoupon, "")).setFontSize(20)
                            .create();
                } else {
                    itemBinding.tvPrice.setText(StringUtils.getString(R.string.order_detail_money, NumberUtil.numberFormat(bean.getCardMoney())));
                    // A null range code matches neither "0" nor "1" and falls through to the
                    // coupon_single style.
                    if ("0".equals(bean.getRangeCode())) {
                        itemBinding.tvBrandsFlag.setText(R.string.coupon_all);
                        itemBinding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_red);
                        itemBinding.containerBg.setBackgroundResource(R.color.f8584f);
                    } else {
                        if ("1".equals(bean.getRangeCode())) {
                            itemBinding.tvBrandsFlag.setText(R.string.coupon_brand);
                            itemBinding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_yellow);
                            itemBinding.containerBg.setBackgroundResource(R.color.ffa549);
                        } else {
                            itemBinding.tvBrandsFlag.setText(R.string.coupon_single);
                            itemBinding.tvBrandsFlag.setBackgroundResource(R.drawable.bg_shape_red_packet_blue);
                            itemBinding.containerBg.setBackgroundResource(R.color.e87adfe);
                        }
                    }
                }
            }
            // A limit of exactly 0 shows the no-limit text. Any other value is formatted as a
            // money amount.
            if (bean.getCardLimitMoney() == 0) {
                itemBinding.tvTakeLimit.setText(R.string.coupon_no_limit);
            } else {
                itemBinding.tvTakeLimit.setText(StringUtils.getString(R.string.order_detail_money, NumberUtil.numberFormat(bean.getCardLimitMoney())));

            }
            itemBinding.tvBrandsName.setText(bean.getUseRangeText());
            itemBinding.tvUsed.setBackgroundResource(R.drawable.bg_shape_red_packet_red);
            // Both timestamps are formatted as yyyy-MM-dd and joined with "-" to give the validity
            // range.
            itemBinding.tvTime.setText(DateUtils.getDateByTamp(bean.getEffectDateTimes(), "yyyy-MM-dd") + "-" + DateUtils.getDateByTamp(bean.getExpireTimes(), "yyyy-MM-dd"));
            // Only status 0 enables tapping. Any other value shows the status view and greys the
            // card, replacing the backgrounds set above.
            if (bean.getReceviceStatus() == 0) {
                itemBinding.tvUsed.setText(StringUtils.getString(R.string.text_recieve));
                itemBinding.tvUsed.setBackgroundResource(R.drawable.shopping_bond_whole_audience_shape);
                itemBinding.status.setVisibility(View.GONE);
                enable = true;
            } else {
                itemBinding.tvUsed.setText(StringUtils.getString(R.string.text_recieved));
                itemBinding.tvUsed.setBackgroundResource(R.drawable.shopping_bond_unable_shape);
                itemBinding.status.setVisibility(View.VISIBLE);
                itemBinding.tvBrandsFlag.setBackgroundResource(R.drawable.shopping_bond_unable_shape);
                itemBinding.containerBg.setBackgroundResource(R.color.e999999);
            }
            // The flag is copied into a final local so the anonymous listener can capture it.
            boolean finalEnable = enable;
            itemBinding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on received cards, or taps made when no listener was given, do nothing.
                    if (finalEnable) {
                        if (listener != null) {
                            listener.couponClick(bean.getCardLn(), bean.getCardType());
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped card's cardLn and card type.
     */
    public interface OnCouponClickListener {
        void couponClick(String cardLn, int cardType);
    }
}
