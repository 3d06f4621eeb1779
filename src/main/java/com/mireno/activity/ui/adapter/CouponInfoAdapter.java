/*
 * Lists the coupons that can be claimed on a product detail dialog. Each row shows an amount, a
 * range label, a validity period and a take button. A tap on the take button of an unclaimed row
 * (status "0") passes the card type and ln to ITakeCardListener and records the row in
 * tempPosition. The caller then calls setItemStatus to mark that row as received (status "1") and
 * redraw the list.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.DialogDetailCardItemBinding;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.listener.ITakeCardListener;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

public class CouponInfoAdapter extends BaseSingleHolderAdapter<ProductInfoBean.ProductCardInfoBean.CardListBean, CouponInfoAdapter.ViewHolder> {
    /**
     * Position of the last row whose take button was tapped while unclaimed; it is 0 before any
     * tap. setItemStatus reads it.
     */
    private int tempPosition;
    private ITakeCardListener mITakeCardListener;

    public CouponInfoAdapter(List<ProductInfoBean.ProductCardInfoBean.CardListBean> data, ITakeCardListener listener) {
        super(data);
        this.mITakeCardListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.dialog_detail_card_item));
    }

    /**
     * Writes status "1" to the item at tempPosition, then redraws every row so it shows the
     * received style. tempPosition must be a valid index into the current data.
     */
    public void setItemStatus() {
        for (int i = 0; i < getItemCount(); i++) {
            ProductInfoBean.ProductCardInfoBean.CardListBean item = getItem(tempPosition);
            item.setStatusX("1");
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<ProductInfoBean.ProductCardInfoBean.CardListBean, DialogDetailCardItemBinding> implements View.OnClickListener {
        public ViewHolder(DialogDetailCardItemBinding binding) {
            super(binding);
        }


        @Override
        public void setData(ProductInfoBean.ProductCardInfoBean.CardListBean bean, int position) {
            super.setData(bean, position);
            // The amount is shown after a "¥" prefix, formatted by NumberUtil.numberFormat.
            binding.tvItemDiscountPrice.setText("¥" + NumberUtil.numberFormat(bean.getCardMoney()));
            if (bean.getRangeCode() == 0) {
                binding.tvCardType.setText("全场券");
                binding.tvCardType.setBackgroundResource(R.drawable.bg_shape_card_type_red);
            } else if (1 == bean.getRangeCode()) {
                binding.tvCardType.setText("品牌券");
                binding.tvCardType.setBackgroundResource(R.drawable.bg_shape_card_type_yellow);
            } else {
                binding.tvCardType.setText("单品券");
                binding.tvCardType.setBackgroundResource(R.drawable.bg_shape_card_type);
            }
            // Status "0" is the red, claimable style with the received flag hidden. Status "1"
            // greys the text and backgrounds, including the type label set just above, and shows
            // the flag.
            if ("0".equals(bean.getStatusX())) {
                binding.tvTake.setText(R.string.get_it_now);
                binding.tvTake.setTextColor(context.getResources().getColor(R.color.ff6a6a));
                binding.tvItemDiscountPrice.setTextColor(context.getResources().getColor(R.color.ff6a6a));
                binding.tvCardDate.setTextColor(context.getResources().getColor(R.color.ff6a6a));
                binding.getRoot().setBackgroundResource(R.drawable.bg_shape_card_item);
                binding.tvTakeFlag.setVisibility(View.GONE);
            } else if ("1".equals(bean.getStatusX())) {
                binding.tvTake.setText(R.string.received);
                binding.tvTake.setTextColor(context.getResources().getColor(R.color.e999999));
                binding.tvItemDiscountPrice.setTextColor(context.getResources().getColor(R.color.e999999));
                binding.tvCardDate.setTextColor(context.getResources().getColor(R.color.e999999));
                binding.getRoot().setBackgroundResource(R.drawable.bg_shape_card_item_gray);
                binding.tvCardType.setBackgroundResource(R.drawable.bg_shape_card_type_gray);
                binding.tvTakeFlag.setVisibility(View.VISIBLE);
            }


            // A new listener is set on every bind, so it always captures this row's bean and
            // position rather than those of an earlier row in a recycled view.
            binding.tvTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(bean.getStatusX())) {
                        //领取优惠券
                        if (null != mITakeCardListener) {
                            mITakeCardListener.onTakeCard(bean.getCardType(), bean.getLn());
                        }
                        // Recorded after the listener call, for a later setItemStatus.
                        tempPosition = position;
                    }


                }
            });

            // Both times are strings of epoch milliseconds; Long.parseLong throws if either is not
            // numeric. If either is null, the date text is left as it was.
            if (null != bean.getActiveTime() && null != bean.getExpireTime()) {
                String activeTime = TimeUtils.millis2String(Long.parseLong(bean.getActiveTime()), "yyyy.MM.dd");
                String expireTime = TimeUtils.millis2String(Long.parseLong(bean.getExpireTime()), "yyyy.MM.dd");
                binding.tvCardDate.setText("使用期限：" + activeTime + "-" + expireTime);
            }

        }

        @Override
        public void onClick(View v) {

        }
    }
}
