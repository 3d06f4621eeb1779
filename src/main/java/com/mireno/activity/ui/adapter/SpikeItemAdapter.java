/*
 * Binds SpikeListBean products into data-binding cards showing image, title, sale point and
 * prices. A single isSpike flag, set at construction or through setSpikeListBeans, applies to
 * every row. It decides whether the stock progress group is shown and which text the button
 * carries. Taps reach the holder through the binding's listener variable. The holder then passes
 * the bound item's product code to ItemClickCallback.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterSpikeItemLayoutBinding;
import com.mireno.activity.ui.entity.SpikeListBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SpikeItemAdapter extends BaseSingleHolderAdapter<SpikeListBean, SpikeItemAdapter.ViewHolder> {

    private ItemClickCallback callback;

    /**
     * Shared by all rows. Changing it only takes effect after the rows are rebound, which
     * setSpikeListBeans triggers with notifyDataSetChanged.
     */
    private boolean isSpike;

    public SpikeItemAdapter(boolean isSpike, List<SpikeListBean> list, ItemClickCallback callback) {
        super(list);
        this.isSpike = isSpike;
        this.callback = callback;
    }

    /**
     * Replaces the base adapter's list contents in place and redraws every row. The list argument
     * must not be null, since addAll would then throw.
     */
    public void setSpikeListBeans(boolean isSpike, List<SpikeListBean> list) {
        this.isSpike = isSpike;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSpikeItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_spike_item_layout, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends BaseViewHolder<SpikeListBean, AdapterSpikeItemLayoutBinding> implements View.OnClickListener {

        private SpikeListBean bean;

        public ViewHolder(AdapterSpikeItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SpikeListBean item) {
            this.bean = item;
            // The image is loaded with only its left corners rounded, by 3dp.
            GlideUtil.loadImage(binding.image, item.getImgUrl(), GlideUtil.HolderType.SQUARE_IMAGE,
                    RoundedCornersTransformation.CornerType.LEFT, SizeUtils.dp2px(3));
            binding.title.setText("");
            // The title is "brand | product". A null part shows as the text "null", because
            // String.format prints it that way.
            binding.title.setText(String.format("%s | %s", item.getBrandName(), item.getProductName()));

            // A null or empty sale point hides the content view entirely instead of leaving a
            // blank line.
            if (TextUtils.isEmpty(item.getSalePoint())) {
                binding.content.setVisibility(View.GONE);
            } else {
                binding.content.setVisibility(View.VISIBLE);
                binding.content.setText(item.getSalePoint());
            }

            // Defaults are reset first because holders are recycled. The spike branch below may
            // then hide the button or show the no-stock view again.
            binding.noStock.setVisibility(View.GONE);
            binding.button.setEnabled(true);
            if (isSpike) {
                // The stock fraction becomes a truncated percentage, so 0.876 gives 87.
                // Floating-point rounding can lower it by one; for example, 0.29 * 100 gives
                // 28.999… and so 28.
                int value = Double.valueOf(item.getSecondStockPercent() * 100).intValue();
                binding.progress.setProgress(value);
                // A value of 90 or more shows the almost-sold-out text. Below 90 it shows the
                // number followed by the percent-sign resource, for example "87%".
                binding.status.setText(value >= 90 ? context.getString(R.string.almost_sold_out) :
                        String.format("%d%s", value,context.getString(R.string.percent_sign)));
                binding.progressGroup.setVisibility(View.VISIBLE);
                //可直接售卖但无库存
                if (value >= 100) {
                    binding.status.setText(context.getString(R.string.almost_sold_out_all));
                    binding.button.setEnabled(false);
                    binding.noStock.setVisibility(View.VISIBLE);
                } else {
                    binding.noStock.setVisibility(View.GONE);
                }
            } else {
                binding.progressGroup.setVisibility(View.GONE);
            }

            binding.price.setText(String.format("¥%s", NumberUtil.formatMoney(item.getSecondPrice())));
            // The struck-through price appears only when getSalesPrice is above getSecondPrice.
            // SpanUtils builds the struck text from getMarketPrice.
            if (item.getSalesPrice() > item.getSecondPrice()) {
                binding.expiredPrice.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.expiredPrice)
                        .append(String.format("¥%s", NumberUtil.formatMoney(item.getMarketPrice())))
                        .setStrikethrough()
                        .create();
            } else {
                binding.expiredPrice.setVisibility(View.GONE);
            }
            // The button reads as buy in spike mode and as not-started otherwise. It stays enabled
            // either way unless stock reached 100.
            binding.button.setText(isSpike ? context.getString(R.string.spike_buy) :
                    context.getString(R.string.not_started_yet));
            // The holder is the layout's listener, so clicks declared in the binding call onClick
            // below.
            binding.setListener(this);
        }

        @Override
        public void onClick(View v) {
            // bean is the item from the latest setData call, so the callback gets the product code
            // of the row currently shown.
            if (callback != null) {
                callback.onDetailClicked(bean.getProductCode());
            }
        }
    }

    public interface ItemClickCallback {
        void onDetailClicked(String productCode);
    }
}
