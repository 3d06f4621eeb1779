/*
 * Binds spike-list items into goods cards through BaseSingleHolderAdapter, showing each item's
 * name, second price, struck-out market price and a square picture. The picture's side is the
 * screen width less 38dp, divided by 2.5, and the first card gets a narrower left margin than the
 * rest. A tap opens the spike goods page with the code set through setScode when the user is
 * logged in, and opens login otherwise. A sold-out overlay appears once the second-stock
 * percentage reaches 100.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.FragmentStoreItem4ItemBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.entity.SpikeListBean;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreSeckillAdapter extends BaseSingleHolderAdapter<SpikeListBean, StoreSeckillAdapter.AreaViewHolder> {


    /**
     * Empty until setScode is called, so a tap before that passes an empty string rather than
     * null.
     */
    private String scode = "";

    /**
     * The context is not kept; the adapter starts with an empty list.
     */
    public StoreSeckillAdapter(Context context) {
        super(new ArrayList<>());

    }

    public StoreSeckillAdapter(List<SpikeListBean> list) {
        super(list);
    }

    public void update(ArrayList<SpikeListBean> arrayList) {
        resetList(arrayList);
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AreaViewHolder(getHolderBinding(viewGroup, R.layout.fragment_store_item4_item));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder areaHolder, int i) {
        areaHolder.setData(list.get(i), i);
    }

    public class AreaViewHolder extends BaseViewHolder<SpikeListBean, FragmentStoreItem4ItemBinding> {
        /**
         * Read from the layout when the holder is created, before any bind changes it, so a holder
         * first used at position 0 can later restore the normal margin.
         */
        private final int defaultLeftMargin;

        public AreaViewHolder(FragmentStoreItem4ItemBinding itemBinding) {
            super(itemBinding);
            defaultLeftMargin = ((RelativeLayout.LayoutParams) itemBinding.imgTitle.getLayoutParams()).leftMargin;
        }

        @Override
        public void setData(final SpikeListBean spikeListBean, final int position) {
            super.setData(spikeListBean, position);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imgTitle.getLayoutParams();
            // Both branches set the margin because a holder can move between the first and later
            // positions when it is recycled.
            if (position == 0) {
                params.leftMargin = SizeUtils.dp2px(5);
            } else {
                params.leftMargin = defaultLeftMargin;
            }
            binding.name.setText(spikeListBean.getProductName());
            binding.priceNew.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(spikeListBean.getSecondPrice())));
            binding.priceOld.setText(context.getString(R.string.order_detail_money, NumberUtil.formatMoney(spikeListBean.getMarketPrice())));
            if (NumberUtil.formatMoney(spikeListBean.getMarketPrice()).equals(NumberUtil.formatMoney(spikeListBean.getSecondPrice()))){
                binding.priceOld.setVisibility(View.GONE);
            }else{
                binding.priceOld.setVisibility(View.VISIBLE);
            }
            binding.priceOld.getPaint().setFlags(binding.priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The division is in floating point and then rounded; at 1080px and density 3 it gives
            // (1080 - 114) / 2.5 = 386.4, so 386px.
            int imgWidth = (int) Math.round((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 2.5);
            params.width = imgWidth;
            params.height = imgWidth;
            String url = ImageUrlUtil.getImageUrl(spikeListBean.getImgUrl(), imgWidth, imgWidth);
            GlideUtil.loadImage(binding.imgTitle, url, GlideUtil.HolderType.DEFAULT_IMAGE);
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked when the card is tapped, not when it is bound.
                    if (UserCenter.isLogin()) {
                        GoodsDetailsActivity.startSpike(scode, spikeListBean.getProductId());
                    } else {
                        ActivityUtil.startLogin();
                    }
                }
            });

            binding.imgNostock.setVisibility(View.GONE);
            // The percentage is a fraction scaled by 100 and truncated, so 0.999 gives 99 and no
            // overlay, while 1.0 gives 100 and shows it.
            if(Double.valueOf(spikeListBean.getSecondStockPercent()*100.0).intValue() >= 100){
                binding.imgNostock.setVisibility(View.VISIBLE);
            }
        }
    }
}
