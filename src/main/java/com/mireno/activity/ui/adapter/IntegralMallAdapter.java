/*
 * Binds exchangeable items into tiles, each showing the points it needs, a spending threshold and
 * a validity range. Each tile's label, background colour and price text depend on one adapter-wide
 * mode, 1 to 4, set through setTabFlag. Every holder reads that shared mode when it binds and
 * again when its button is clicked. A mode change therefore reaches visible rows only once they
 * are rebound, while a click on an older row reports the new mode. The button passes the goods id
 * and a coupon-type string to the callback given to the constructor.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterIntegralMallItemBinding;
import com.mireno.activity.ui.entity.PointInfoBean;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

public class IntegralMallAdapter extends BaseSingleHolderAdapter<PointInfoBean.ListBean, IntegralMallAdapter.ViewHolder> {
    private OnSendIntegralInfo mOnSendIntegralInfo;
    /**
     * Defaults to 1. A value outside 1 to 4 matches no branch in setData, so a recycled tile keeps
     * the label, background and price left by its previous binding.
     */
    private  int  mIsCouponType =1;//1是邦购币 2是优惠券 3是折扣券 4是包邮券

    public IntegralMallAdapter(List<PointInfoBean.ListBean> data, OnSendIntegralInfo onSendIntegralInfo) {
        super(data);
        mOnSendIntegralInfo = onSendIntegralInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterIntegralMallItemBinding binding = getHolderBinding(parent, R.layout.adapter_integral_mall_item);
        return new ViewHolder(binding);
    }
    //1是邦购币 2是优惠券 3是折扣券 4是包邮券
    public void  setTabFlag(int pIsCouponType){
        // Only stores the mode and triggers no refresh, so rows already on screen keep their old
        // look until they are bound again.
        mIsCouponType = pIsCouponType;
    }
    class ViewHolder extends BaseViewHolder<PointInfoBean.ListBean, AdapterIntegralMallItemBinding> implements View.OnClickListener {


        public ViewHolder(AdapterIntegralMallItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(PointInfoBean.ListBean bean, int position) {
            super.setData(bean, position);
            int screenWidth = ScreenUtils.getScreenWidth();
            // Each tile is a third of the screen less 21dp; on a 1080 px wide screen at density 3
            // that is 360 - 63 = 297 px.
            int width =  screenWidth / 3 - SizeUtils.dp2px(21);
            int height = (screenWidth / 4) ;
            int heightTv = SizeUtils.dp2px(21);

            ViewGroup.LayoutParams linearLayoutParams = binding.containerBg.getLayoutParams();
            linearLayoutParams.width = width;
            if (mIsCouponType == 1) {
                binding.tvBrandsFlag.setText("邦购币");
                binding.containerBg.setBackgroundResource(R.color.e0091ff);
                // A zero price is written directly as 0 without going through formatDecimal; other
                // prices are formatted first.
                binding.tvPrice.setText(bean.getGoodsPrice() == 0 ? "0元" : NumberUtil.formatDecimal((bean.getGoodsPrice())) + "元");
                binding.tvBrandsName.setText(" ");

            } else if (mIsCouponType == 2) {
                // Codes "0" and "1" pick the two named styles; any other code, null included,
                // falls to the last branch because equals is called on the literal.
                if ("0".equals(bean.getRangeCode())) {
                    binding.tvBrandsFlag.setText("全场券");
                    binding.containerBg.setBackgroundResource(R.color.ff4554);
                } else if ("1".equals(bean.getRangeCode())) {
                    binding.tvBrandsFlag.setText("品牌券");
                    binding.containerBg.setBackgroundResource(R.color.f18a52);
                } else {
                    binding.tvBrandsFlag.setText("单品券");
                    binding.containerBg.setBackgroundResource(R.color.e87adfe);
                }

                binding.tvPrice.setText("¥" + NumberUtil.formatDecimal((bean.getCardMoney())));
                // StringUtils.isEmpty counts null as empty, so a missing range text also becomes a
                // single space.
                binding.tvBrandsName.setText(StringUtils.isEmpty(bean.getUseRangeText()) ? " " : bean.getUseRangeText());
            } else if (mIsCouponType == 3) {
                binding.tvBrandsFlag.setText("打折券");
                binding.containerBg.setBackgroundResource(R.color.f18a52);
                binding.tvPrice.setText(NumberUtil.formatDecimal((bean.getCardMoney())) + "折");
                binding.tvBrandsName.setText(StringUtils.isEmpty(bean.getUseRangeText()) ? " " : bean.getUseRangeText());
            } else if (mIsCouponType == 4) {
                binding.tvBrandsFlag.setText("包邮券");
                binding.containerBg.setBackgroundResource(R.color.f7ab41);
                binding.tvPrice.setText("包邮券");
                binding.tvBrandsName.setText(StringUtils.isEmpty(bean.getUseRangeText()) ? " " : bean.getUseRangeText());
            }
            // Runs in every mode, mode 1 included: a zero limit shows the no-threshold text, and
            // any other limit is formatted into the spend-at-least text.
            if (bean.getCardLimitMoney() == 0) {
                binding.tvTakeLimit.setText("无门槛使用");
            } else {
                binding.tvTakeLimit.setText("满" + NumberUtil.formatDecimal((bean.getCardLimitMoney())) + "可用");

            }
            binding.tvIntegralNum.setText(String.valueOf(bean.getNeedpoints()));
            // TimeUtils formats through SimpleDateFormat, where a three-letter year field still
            // prints the full year.
            binding.tvTime.setText(TimeUtils.millis2String(bean.getStartTimes(), "yyy.MM.dd") + "-" +  TimeUtils.millis2String(bean.getEndTimes(), "yyy.MM.dd"));
            binding.tvTime.setTextColor(context.getResources().getColor(R.color.e666666));

            // A new listener is attached on each bind so a recycled tile reports the bean it now
            // shows.
            binding.tvUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that FastClickUtil flags as too quick are dropped before the
                    // callback.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    if (mOnSendIntegralInfo != null) {
                        mOnSendIntegralInfo.sendIntegralInfo(String.valueOf(bean.getGoodsId()),getCouponType());

                    }
                }
            });
        }

        // 包邮券 tab is sent to the callback as type "5"
        private String getCouponType() {
            // Modes 1 to 3 are sent as their own digit, for example mode 2 gives "2"; only mode 4
            // is remapped.
            if(mIsCouponType==4){
                return "5";
            }else {
                return String.valueOf(mIsCouponType);
            }

        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Receives the tapped item's goods id as text and the string from getCouponType.
     */
    public interface OnSendIntegralInfo {
        void sendIntegralInfo(String goodsId,String couponType);
    }
}
